package com.torvenix.pellanix.usercenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialog2.PrivacyPolicyDialog;
import app.usercenter.vm.RealNameVM;
import com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity;
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity;
import com.torvenix.pellanix.usercenter.ui.activity.setting.MessageSwitchActivity;
import com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity;
import app.ui.util.LoginReporter;
import app.util.KvStore;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.pellanix.usercenter.service.LoginService;
import stubserver.StubServer;

/** The mine tab shows the signed-in user, the balances and the server's menu; each entry opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MineFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.setCarrierToken(null);
        StubServer.stop();
    }

    private static MainActivity openMineTab() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> showing() != null, 0, 8000));
        showing().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        while (AppDriver.nextStarted() != null) {
            // what the start opened
        }
        main.findViewById(R.id.tag_my).performClick();
        AppDriver.waitUntil(() -> false, 0, 200);
        return main;
    }

    private static PrivacyPolicyDialog showing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return (PrivacyPolicyDialog) dialog;
        }
        return null;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesTheirPageAndTheMenuOpensItsPages() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // as the sign-in page keeps it
        app.download.okhttp.SystemUserCache.companion.putNickname("星河旅人");
        MainActivity main = openMineTab();

        assertTrue(AppDriver.waitUntil(() -> "星河旅人".equals(text(main, R.id.tv_nickname)), 50, 10000));
        // the head shows the cache at once; the user name comes with the server's details
        assertTrue(AppDriver.waitUntil(() -> "用户名：player01".equals(text(main, R.id.tv_username)), 50, 10000));
        // the achievement value (成就值), not the beans
        assertTrue(AppDriver.waitUntil(() -> "6".equals(text(main, R.id.tv_points)), 50, 10000));
        RecyclerView menu = menu(main);
        // the head, then the four groups with their thirteen entries
        assertTrue(AppDriver.waitUntil(() -> menu.getAdapter().getItemCount() == 18, 50, 10000));
        List<String> shown = AppDriver.texts(menu);
        assertTrue(shown.contains("我的服务") && shown.indexOf("我的服务") < shown.indexOf("我的游戏"));

        entry(menu, "我的游戏").performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity", page.getComponent().getClassName());
        entry(menu, "返利申请").performClick();
        page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", page.getComponent().getClassName());
        assertTrue(AppDriver.texts(AppDriver.open(page).getWindow().getDecorView()).contains("申请记录"));

        // the tab's red points (their own request): without the "vip" one the tap cancels nothing
        assertTrue(AppDriver.waitUntil(() -> app.common.constant.CommonConstants.Companion.getSdkConfig() != null
                && app.common.constant.CommonConstants.Companion.getSdkConfig().isVipUnread(), 50, 10000));
        main.findViewById(R.id.tv_vip_center).performClick();
        page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", page.getComponent().getClassName());
        // its head: the user's name, growth value, the way to the next level and the progress
        android.app.Activity vip = AppDriver.open(page);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(vip.getWindow().getDecorView()).contains("距离V3还需成长值150"), 50, 10000));
        List<String> head = AppDriver.texts(vip.findViewById(com.torvenix.pellanix.usercenter.R.id.name_text).getRootView());
        assertTrue(head.toString(), head.containsAll(java.util.Arrays.asList("星河旅人", "成长值：50", "成长值 50/200")));
        android.widget.ProgressBar progress = vip.findViewById(com.torvenix.pellanix.usercenter.R.id.progress_bar);
        assertEquals(5000, progress.getProgress());
        assertEquals(20000, progress.getMax());
        // the VIP centre had a red point (function-badge "vip"): opening it cancels it
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST api/platform/v1/function-badge/cancel")), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/platform/v1/user-item/list")));
    }

    /** The mine tab's list: its head, then the menu. */
    private static RecyclerView menu(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.requireView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    /** The menu entry (icon, name, red point) named name. */
    private static View entry(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.tv);
            if (label != null && name.contentEquals(label.getText())) return menu.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theEntriesTheServerFlagsShowARedPointOrTheirNumberUntilOpened() throws Exception {
        AppDriver.signIn("player01", "abc123");
        MainActivity main = openMineTab();
        RecyclerView menu = menu(main);
        assertTrue(AppDriver.waitUntil(() -> entry(menu, "我的礼包") != null
                && entry(menu, "我的礼包").findViewById(R.id.iv_managerHasRedPoint).getVisibility() == View.VISIBLE, 50, 10000));
        assertNotEquals(View.VISIBLE, entry(menu, "我的游戏").findViewById(R.id.iv_managerHasRedPoint).getVisibility());
        assertTrue(AppDriver.waitUntil(() -> "3".contentEquals(((TextView) entry(menu, "我的账单").findViewById(R.id.tv_red_number)).getText()), 50, 10000));

        // opening the entry cancels its red point: back on the tab it is gone
        entry(menu, "我的礼包").performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST api/platform/v1/function-badge/cancel")), 50, 10000));
        main.findViewById(R.id.tag_home).performClick();
        main.findViewById(R.id.tag_my).performClick();
        assertTrue(AppDriver.waitUntil(() -> entry(menu, "我的礼包").findViewById(R.id.iv_managerHasRedPoint).getVisibility() != View.VISIBLE, 50, 10000));
    }

    @Test
    public void theAdvertOverTheMenuOpensItsLink() throws Exception {
        MainActivity main = openMineTab();
        RecyclerView menu = menu(main);
        assertTrue(AppDriver.waitUntil(() -> menu.findViewById(R.id.banner) != null && menu.findViewById(R.id.banner).isShown()
                && pages(menu.findViewById(R.id.banner)) != null, 50, 10000));
        pages(menu.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.valrito.ui.activity.InvitingFriendsActivity", page.getComponent().getClassName());
    }

    /** The banner's pages (the list inside its pager), once one is laid out. */
    private static RecyclerView pages(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount() > 0 ? (RecyclerView) view : null;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            RecyclerView found = pages(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void withTheNumberRemindersOffAnEntryWithUnreadShowsARedPointInstead() throws Exception {
        AppDriver.signIn("player01", "abc123");
        MainActivity main = openMineTab();
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = (SettingActivity) AppDriver.open(AppDriver.nextStarted());
        settings.getBinding().subtitleText.performClick();
        MessageSwitchActivity messages = (MessageSwitchActivity) AppDriver.open(AppDriver.nextStarted());
        AppDriver.waitUntil(() -> false, 0, 450);
        messages.getBinding().toggleComponent.performClick();
        assertEquals("打开后，我的页面展示数字提醒", messages.getBinding().descriptionText.getText().toString());

        main.findViewById(R.id.tag_home).performClick();
        main.findViewById(R.id.tag_my).performClick();
        RecyclerView menu = menu(main);
        assertTrue(AppDriver.waitUntil(() -> entry(menu, "我的账单") != null
                && entry(menu, "我的账单").findViewById(R.id.iv_managerHasRedPoint).getVisibility() == View.VISIBLE, 50, 10000));
        assertNotEquals(View.VISIBLE, entry(menu, "我的账单").findViewById(R.id.tv_red_number).getVisibility());
    }

    /** The head's 实名认证 opens the form; a malformed ID number is refused, a good one verifies the user, whose row then shows the record masked. */
    @Test
    public void theRealNameRowVerifiesTheUser() throws Exception {
        AppDriver.signIn("player02", "abc456");
        MainActivity main = openMineTab();
        // the tab asks which verification this account takes (1: with the phone's code); the row passes it on
        assertTrue(AppDriver.waitUntil(() -> Integer.valueOf(1).equals(app.download.okhttp.UserInfoCache.getAuthenticationType()), 50, 10000));
        main.findViewById(R.id.tv_real_name).performClick();
        RealNameActivity form = (RealNameActivity) AppDriver.open(AppDriver.nextStarted());
        // the form first fills in what is on record (nothing here): typing before that answer lands is overwritten
        RealNameVM vm = form.getActivityViewModel(RealNameVM.class);
        assertTrue(AppDriver.waitUntil(() -> vm.getEtUserName().getValue() != null, 50, 10000));

        // this account's verification asks for the phone and the code sent to it
        String phone = "13800000002";
        form.getBinding().nameInput.setText("李四");
        form.getBinding().phoneInput.setText(phone);
        form.getBinding().subtitleText.performClick();
        assertTrue(AppDriver.waitUntil(() -> "验证码已发送到您的手机".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 50, 10000));
        form.getBinding().codeInput.setText(String.format("%04d", Math.abs(phone.hashCode()) % 10000));
        form.getBinding().idCardInput.setText("1101011990");
        form.getBinding().submitButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.showedToast("姓名或身份证号有误"), 50, 10000));
        assertFalse(form.isFinishing());

        form.getBinding().idCardInput.setText("11010119900307123X");
        form.getBinding().submitButton.performClick();
        assertTrue(AppDriver.waitUntil(form::isFinishing, 50, 20000));
        assertTrue(ShadowToast.showedToast("实名认证成功"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/user/v3/user-authentication/real-name")));

        // verified, the row shows the name and ID number on record, masked
        assertTrue(AppDriver.waitUntil(() -> Integer.valueOf(1).equals(app.download.okhttp.UserInfoCache.getRealNameState()), 50, 10000));
        main.findViewById(R.id.tv_real_name).performClick();
        AuthenticationMsgActivity record = (AuthenticationMsgActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> "身份证：110***********123X".equals(record.getBinding().idCardText.getText().toString()), 50, 10000));
        assertEquals("姓    名：李*", record.getBinding().nameText.getText().toString());
    }

    @Test
    public void signedOutAvatarAsksForTheSignIn() throws Exception {
        MainActivity main = openMineTab();
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        assertEquals(View.GONE, main.findViewById(R.id.ll_username).getVisibility());

        main.findViewById(R.id.iv_avatar).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", page.getComponent().getClassName());
    }

    /** A one-key sign-in from the head shows the user there at once, without a change of tab. */
    @Test
    public void aOneKeySignInShowsTheUserInTheHead() throws Exception {
        MainActivity main = openMineTab();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.setCarrierToken("CARRIER-TOKEN-13700000007");
        main.findViewById(R.id.iv_avatar).performClick();

        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.ll_username).getVisibility() == View.VISIBLE, 50, 10000));
        assertEquals("用户名：" + app.download.okhttp.SystemUserCache.getSystemUserCache().userName, text(main, R.id.tv_username));
        assertNotEquals("登录/注册", text(main, R.id.tv_nickname));
        // the new account's password is set before the test ends, not in the next one
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof app.dialog.UserPasswordDialog, 50, 10000));
    }

    /** Runs the sign-in service that the start started, as the system does. */
    private static void runStartedSignIn() {
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(LoginService.class, started).create().startCommand(0, 1);
    }

    private long signIns() {
        return server.received().stream().filter(r -> r.startsWith("POST api/user/v1/login/phone-or-username")).count();
    }

    /** 退出登录 holds at the next start: the start signs no one in, and the sign-in page offers the last username. */
    @Test
    public void aSignOutHoldsAtTheNextStart() throws Exception {
        MainActivity main = openMineTab();
        main.findViewById(R.id.iv_avatar).performClick();
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        login.getBinding().etUsername.setText("player01");
        login.getBinding().etPassword.setText("abc123");
        login.getBinding().cbAgreement.setChecked(true);
        login.getBinding().btnLogin.performClick();
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        while (AppDriver.nextStarted() != null) {
            // what the sign-in opened
        }
        main.findViewById(R.id.tv_setting).performClick();
        ((SettingActivity) AppDriver.open(AppDriver.nextStarted())).getBinding().logoutText.performClick();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the first start's
        }

        AppDriver.launch();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity again = (MainActivity) AppDriver.open(next[0]);
        runStartedSignIn();
        // with nothing to sign in with, the service asks last whether this channel registers a new account
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET api/user/v1/channel-whiter-list/check")), 50, 10000));
        assertEquals(1, signIns());
        again.findViewById(R.id.tag_my).performClick();
        AppDriver.waitUntil(() -> false, 0, 200);
        assertEquals("登录/注册", text(again, R.id.tv_nickname));
        again.findViewById(R.id.iv_avatar).performClick();
        LoginActivity page = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("player01", page.getBinding().etUsername.getText().toString());
        assertEquals("", page.getBinding().etPassword.getText().toString());
    }

    /** When the start's sign-in is refused (the saved password is no longer the account's), the head on screen shows the user signed out. */
    @Test
    public void aRefusedSignInAtTheStartSignsTheHeadOut() throws Exception {
        AppDriver.signIn("player01", "abc123");
        LoginReporter.saveRecord("player01", "old-password", "", "", "", "", "");
        MainActivity main = openMineTab();
        // the tab's own user details have landed: none lands after the start's sign-in clears the user
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.ll_username).isShown()
                && "用户名：player01".equals(text(main, R.id.tv_username)), 50, 10000));

        runStartedSignIn();
        assertTrue(AppDriver.waitUntil(() -> "登录/注册".equals(text(main, R.id.tv_nickname)), 500, 15000));
        assertFalse(main.findViewById(R.id.ll_username).isShown());
        // the test's own sign-in, then the start's two tries
        assertEquals(3, signIns());
    }
}
