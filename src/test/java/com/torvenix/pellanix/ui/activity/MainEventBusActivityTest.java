package com.torvenix.pellanix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.usercenter.service.LoginService;
import com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.dialog2.PrivacyPolicyDialog;
import app.download.okhttp.SystemUserCache;
import app.update.dialog.UpdateInfoDialogFragment;
import app.ui.util.LoginReporter;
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

    /** From the launcher: the splash starts the sign-in service, which signs in before the main screen opens. */
    private static MainActivity start() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> showing(PrivacyPolicyDialog.class) != null, 0, 8000));
        showing(PrivacyPolicyDialog.class).findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(LoginService.class, started).create().startCommand(0, 1);
        assertTrue(AppDriver.waitUntil(() -> SystemUserCache.getSystemUserCache() != null && SystemUserCache.getSystemUserCache().getLoginStatus(), 50, 10_000));
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        return (MainActivity) AppDriver.open(next[0]);
    }

    private static boolean counts(MainActivity main, int id, String count) {
        TextView view = main.findViewById(id);
        return view.isShown() && count.equals(view.getText().toString());
    }

    /** The account registered at the first start is shown with its password in the main screen's pop-ups, without a welcome back; 我知道了 closes it. */
    @Test
    public void theAccountRegisteredAtTheFirstStartIsShown() throws Exception {
        OnekeyRegisterDialog dialog = registeredAccountDialog();
        String name = SystemUserCache.getSystemUserCache().userName;
        String password = SystemUserCache.getSystemUserCache().getPassword();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).containsAll(
                Arrays.asList("用户名：" + name, "密码：" + password, "我知道了", "保存到相册")));
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_i_know).performClick();
        assertFalse(dialog.isShowing());
    }

    /** 保存到相册 saves the dialog as a picture, says so and closes the dialog. */
    @Test
    public void theRegisteredAccountIsSavedToTheAlbum() throws Exception {
        OnekeyRegisterDialog dialog = registeredAccountDialog();
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_save_to_album).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(OnekeyRegisterDialog.SAVE_PIC_DIR).listFiles((dir, file) -> file.endsWith(".png"));
        assertTrue(saved != null && saved.length > 0 && saved[saved.length - 1].length() > 0);
        assertTrue(AppDriver.waitUntil(() -> !dialog.isShowing(), 50, 5_000));
        for (File file : saved) file.delete();
    }

    /** The start-up auto-registration's dialog, shown once the pop-ups before it are closed. */
    private OnekeyRegisterDialog registeredAccountDialog() throws Exception {
        // external storage mounted, as on a device: the dialog saves its picture there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the stand-in on its data with the app's channel listed for auto_register
        StubServer server = AppDriver.startServerListingTheChannelForAutoRegister();

        // the splash starts the login service once the terms are agreed to; it registers and signs in, then the main screen
        MainActivity main = start();

        // the pop-ups before it in the queue are closed as they come (the update's by 下次再说)
        assertTrue(AppDriver.waitUntil(() -> {
            UpdateInfoDialogFragment update = (UpdateInfoDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
            Dialog shown = AppDriver.showingDialog();
            if (update != null && update.getDialog() != null && update.getDialog().isShowing()) update.getBinding().tvNextTime.performClick();
            else if (shown != null && !(shown instanceof OnekeyRegisterDialog)) shown.dismiss();
            return showing(OnekeyRegisterDialog.class) != null;
        }, 50, 15_000));
        OnekeyRegisterDialog dialog = showing(OnekeyRegisterDialog.class);
        assertTrue(AppDriver.waitUntil(() -> dialog.getWindow().getDecorView().getWidth() > 0, 20, 5_000));
        // an account made a moment ago is no lapsed user: no welcome-back pop-up among those shown
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/activity-new/v1/lost-user-feedback/info")));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof app.dialog2.NewRecurringUserDialog));
        return dialog;
    }

    /** A one-key sign-in from the mine tab's head counts as a sign-in on the main screen: the tab shows the unread count. */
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
            // the new account's password is set before the test ends, not in the next one
            assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof app.dialog.UserPasswordDialog, 50, 10_000));
        } finally {
            OneKeyLoginManager.setCarrierToken(null);
        }
    }

    /** At a signed-in user's start the start-up sign-in counts on the main screen: the mine tab and the home bell show the unread count, the trading red dot is asked once. */
    @Test
    public void aSignedInStartShowsTheUnreadCount() throws Exception {
        StubServer server = StubServer.start();
        LoginReporter.saveRecord("player02", "abc456", "", "", "", "", "");
        MainActivity main = start();
        assertTrue(AppDriver.waitUntil(() -> counts(main, R.id.tv_message_count, "3") && counts(main, R.id.tv_message_unReadCount, "3"), 50, 10_000));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET api/account-trans/v1/common/function-badge")), 50, 10_000));
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("GET api/account-trans/v1/common/function-badge")).count());
    }

    /** After 退出登录 the home bell shows no count, as the mine tab does. */
    @Test
    public void aSignOutClearsTheHomeBell() throws Exception {
        StubServer.start();
        LoginReporter.saveRecord("player02", "abc456", "", "", "", "", "");
        MainActivity main = start();
        assertTrue(AppDriver.waitUntil(() -> counts(main, R.id.tv_message_unReadCount, "3"), 50, 10_000));
        while (AppDriver.nextStarted() != null) {
            // what the start opened
        }
        main.findViewById(R.id.tag_my).performClick();
        AppDriver.waitUntil(() -> false, 0, 200);
        main.findViewById(R.id.tv_setting).performClick();
        ((SettingActivity) AppDriver.open(AppDriver.nextStarted())).getBinding().logoutText.performClick();
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.tv_message_unReadCount).getVisibility() != View.VISIBLE
                && main.findViewById(R.id.tv_message_count).getVisibility() != View.VISIBLE, 50, 5000));
    }
}
