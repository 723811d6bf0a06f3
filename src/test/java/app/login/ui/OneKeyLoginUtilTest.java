/*
 * Starts the app from a cleared key-value store, accepts the privacy dialog and opens the main
 * screen, then posts OneKeyLoginEvent on the default EventBus. With a carrier token set, the
 * flash-login and set-password requests must reach the stub server, the user cache must be signed
 * in with that number, and the password dialog must show the user name; without a token, the
 * account page opens and no flash request is sent. The carrier token is static, so tearDown resets
 * it to null.
 */
package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.UserPasswordDialog;
import app.dialog2.PrivacyPolicyDialog;
import app.download.okhttp.SystemUserCache;
import app.util.KvStore;
import stubserver.StubServer;

/**
 * The carrier one-key sign-in that the main screen opens when the app asks for a sign-in (a
 * token refused with 40100 posts OneKeyLoginEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginUtilTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Clearing the store makes launch act as a first run, which is why startMain expects the
        // privacy dialog.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        OneKeyLoginManager.setCarrierToken(null);
        StubServer.stop();
    }

    /**
     * Waits for the privacy dialog, confirms it, then polls nextStarted until the splash starts an
     * activity and opens that intent as the main screen.
     */
    private static MainActivity startMain() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> showing(PrivacyPolicyDialog.class) != null, 0, 8000));
        showing(PrivacyPolicyDialog.class).findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        return (MainActivity) AppDriver.open(next[0]);
    }

    /**
     * Returns the first shown dialog of the type that is still showing, or null; dialogs shown
     * before and since dismissed are skipped.
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    @Test
    public void carrierNumberSignsInAndANewAccountGetsItsPassword() throws Exception {
        startMain();
        // Drains the started-intent queue so nextStarted afterwards returns only what the event
        // causes.
        while (AppDriver.nextStarted() != null) {
            // what the start opened
        }
        OneKeyLoginManager.setCarrierToken("CARRIER-TOKEN-13700000007");
        EventBus.getDefault().post(new OneKeyLoginEvent());

        assertTrue(AppDriver.waitUntil(() -> showing(UserPasswordDialog.class) != null, 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST v1/api/user/login/phone-flash")));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST v1/api/user/password/setPassword")));
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertTrue(user.getLoginStatus());
        assertEquals("13700000007", user.tel);
        // The dialog's texts are joined, so the user name matches even inside a longer text.
        assertTrue(String.join(" ", AppDriver.texts(showing(UserPasswordDialog.class).getWindow().getDecorView())).contains(user.userName));
    }

    @Test
    public void withoutACarrierNumberTheAccountPageOpens() throws Exception {
        startMain();
        while (AppDriver.nextStarted() != null) {
            // what the start opened
        }
        EventBus.getDefault().post(new OneKeyLoginEvent());
        // A condition that never holds turns this into a plain wait for the event to be handled.
        AppDriver.waitUntil(() -> false, 0, 300);

        Intent next = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.received().stream().anyMatch(r -> r.contains("phone-flash")));
    }
}
