package com.torvenix.pellanix.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.usercenter.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import app.dialog2.PrivacyPolicyDialog;
import app.download.okhttp.SystemUserCache;
import app.update.dialog.UpdateInfoDialogFragment;
import app.util.DeviceInfoUtil;
import app.util.KvStore;
import stubserver.StubServer;
import ui.widget.OnekeyRegisterDialog;

/** The main screen takes the sign-in events: a sign-in of any kind, and the account made at the first start. */
@RunWith(RobolectricTestRunner.class)
public class MainEventBusActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    /** J46, J4: the account registered at the first start is shown with its password in the main screen's pop-ups, without a welcome back. */
    @Test
    public void theAccountRegisteredAtTheFirstStartIsShown() throws Exception {
        // the stand-in on its data with the app's channel listed for auto_register
        Path data = Files.createTempFile("data", ".json");
        String listed = "{\"code\": \"auto_register\", \"channel\": \"" + DeviceInfoUtil.getChannelForMode(RuntimeEnvironment.getApplication()) + "\"}, ";
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs", "server", "data.json")), StandardCharsets.UTF_8)
                .replace("\"channelWhitelist\": [", "\"channelWhitelist\": [" + listed).getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", data.toString());
        StubServer server = StubServer.start();
        System.clearProperty("stubserver.data");

        // the splash starts the login service once the terms are agreed to; it registers and signs in
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> showing(PrivacyPolicyDialog.class) != null, 0, 8000));
        showing(PrivacyPolicyDialog.class).findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(LoginService.class, started).create().startCommand(0, 1);
        assertTrue(AppDriver.waitUntil(() -> SystemUserCache.getSystemUserCache() != null && SystemUserCache.getSystemUserCache().getLoginStatus(), 50, 10_000));
        // then the main screen
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);

        // the pop-ups before it in the queue are closed as they come (the update's by 下次再说)
        assertTrue(AppDriver.waitUntil(() -> {
            UpdateInfoDialogFragment update = (UpdateInfoDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
            Dialog shown = AppDriver.showingDialog();
            if (update != null && update.getDialog() != null && update.getDialog().isShowing()) update.getBinding().tvNextTime.performClick();
            else if (shown != null && !(shown instanceof OnekeyRegisterDialog)) shown.dismiss();
            return showing(OnekeyRegisterDialog.class) != null;
        }, 50, 15_000));
        String name = SystemUserCache.getSystemUserCache().userName;
        String password = SystemUserCache.getSystemUserCache().getPassword();
        assertTrue(AppDriver.texts(showing(OnekeyRegisterDialog.class).getWindow().getDecorView()).containsAll(
                Arrays.asList("用户名：" + name, "密码：" + password)));
        // an account made a moment ago is no lapsed user: no welcome-back pop-up among those shown
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/activity-new/v1/lost-user-feedback/info")));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof app.dialog2.NewRecurringUserDialog));
    }

    /** J47: a one-key sign-in from the mine tab's head counts as a sign-in on the main screen: the tab shows the unread count. */
    @Test
    public void aOneKeySignInShowsTheUnreadCountOnTheMineTab() throws Exception {
        StubServer.start();
        MainActivity main = (MainActivity) AppDriver.openMain();
        main.findViewById(R.id.tag_my).performClick();
        AppDriver.waitUntil(() -> false, 0, 200);
        OneKeyLoginManager.setCarrierToken("CARRIER-TOKEN-13700000007");
        try {
            main.findViewById(R.id.iv_avatar).performClick();
            TextView count = main.findViewById(R.id.tv_message_count);
            // the three notices to everyone, none read yet
            assertTrue(AppDriver.waitUntil(() -> count.isShown() && "3".equals(count.getText().toString()), 50, 10_000));
        } finally {
            OneKeyLoginManager.setCarrierToken(null);
        }
    }
}
