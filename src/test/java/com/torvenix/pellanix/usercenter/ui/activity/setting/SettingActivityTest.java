/*
 * Tests the settings page and the pages it opens, each reached from a cold start. openSettings
 * launches the app, accepts the privacy dialog and opens the main screen. It drains the intents
 * that start queued, then taps the mine tab and its gear. accountPage signs in on the login page
 * first, then goes through openSettings to the account-and-security page. Tests pause in real time
 * where a page drops quick repeat taps. They check preferences, shown text, dialogs and the
 * requests StubServer logged.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.pellanix.usercenter.ui.activity.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.PrivacyPolicyDialog;
import app.update.dialog.UpdateInfoDialogFragment;
import app.download.okhttp.SettingsPrefs;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.util.CommonDataRefreshUtil;
import org.greenrobot.eventbus.EventBus;
import app.util.KvStore;
import com.umeng.socialize.UMShareAPI;
import stubserver.StubServer;
import ui.widget.VerifyCodeDialog;

/** The mine page's gear opens the settings; download settings are kept; signing out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set in setUp and read by tests that check which requests reached StubServer.
     */
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static SettingActivity openSettings() throws Exception {
        AppDriver.launch();
        // The privacy dialog may not be shown yet when launch returns, so the test polls for it
        // for up to eight seconds.
        assertTrue(AppDriver.waitUntil(() -> privacy() != null, 0, 8000));
        // The main screen's intent is awaited only after this confirm tap.
        privacy().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        // Draining the queue makes the later nextStarted return the settings intent rather than a
        // page the start opened.
        while (AppDriver.nextStarted() != null) {
            // what the start opened
        }
        main.findViewById(R.id.tag_my).performClick();
        // A short pause lets the mine tab appear before its gear is tapped.
        AppDriver.waitUntil(() -> false, 0, 200);
        main.findViewById(R.id.tv_setting).performClick();
        Intent settings = AppDriver.nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return (SettingActivity) AppDriver.open(settings);
    }

    private static PrivacyPolicyDialog privacy() {
        // getShownDialogs also keeps dialogs that have been dismissed, so only a
        // PrivacyPolicyDialog still showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return (PrivacyPolicyDialog) dialog;
        }
        return null;
    }

    @Test
    public void downloadSettingsKeepTheWifiOnlySwitch() throws Exception {
        SettingActivity settings = openSettings();
        // The current value is read first and the tap is expected to flip it, so the test holds
        // whatever the default is.
        boolean before = SettingsPrefs.isDownloadWifi(settings);
        // The titleText row leads to the download settings, as the class check below confirms.
        settings.getBinding().titleText.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(DownloadSettingActivity.class.getName(), page.getComponent().getClassName());
        DownloadSettingActivity download = (DownloadSettingActivity) AppDriver.open(page);

        download.findViewById(com.torvenix.pellanix.usercenter.R.id.tb_app_wifi_switch).performClick();
        assertEquals(!before, SettingsPrefs.isDownloadWifi(download));
    }

    @Test
    public void signingOutEndsTheSession() throws Exception {
        AppDriver.signIn("player01", "abc123");
        SettingActivity settings = openSettings();
        assertTrue(settings.getBinding().logoutText.isShown());

        settings.getBinding().logoutText.performClick();
        // isFinishing is checked right after the tap, so signing out must close the page before
        // the click returns.
        assertTrue(settings.isFinishing());
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        // The check passes with no cached user or with one whose loginStatus is false.
        assertFalse(user != null && user.loginStatus);
    }
    @Test
    public void messageSettingsSwitchTheMinePageBadges() throws Exception {
        SettingActivity settings = openSettings();
        boolean before = SettingsPrefs.isMessageDisplay(settings);
        settings.getBinding().subtitleText.performClick();
        MessageSwitchActivity messages = (MessageSwitchActivity) AppDriver.open(AppDriver.nextStarted());

        // the page drops a tap within 400 ms (real time) of the app's last one
        AppDriver.waitUntil(() -> false, 0, 450);
        messages.getBinding().toggleComponent.performClick();
        assertEquals(!before, SettingsPrefs.isMessageDisplay(messages));
        // The expected description depends on the value before the tap: true before expects the
        // first text, false the second.
        assertEquals(before ? "打开后，我的页面展示数字提醒" : "关闭后，我的页面不展示数字提醒",
                messages.getBinding().descriptionText.getText().toString());
    }

    @Test
    public void aboutUsShowsTheVersionAndChecksForAnUpdate() throws Exception {
        SettingActivity settings = openSettings();
        settings.getBinding().versionText.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(AboutUsActivity.class.getName(), page.getComponent().getClassName());
        AboutUsActivity about = (AboutUsActivity) AppDriver.open(page);
        // Only the 版本号： prefix is matched, so the test holds for any version string.
        assertTrue(about.getBinding().hotlineText.getText().toString().startsWith("版本号："));

        // the page drops a tap within 400 ms (real time) of the app's last one
        AppDriver.waitUntil(() -> false, 0, 450);
        about.getBinding().versionUpdate.performClick();
        // The update check shows first as a GET to the package-version endpoint, then as a
        // fragment tagged update.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("GET api/platform/v1/package-version/get")), 100, 10000));
        UpdateInfoDialogFragment[] update = new UpdateInfoDialogFragment[1];
        assertTrue("no update pop-up", AppDriver.waitUntil(() -> (update[0] = (UpdateInfoDialogFragment)
                about.getSupportFragmentManager().findFragmentByTag("update")) != null, 100, 10000));
    }

    /** The account-and-security page from the settings, after signing in on the app's own sign-in page. */
    private static AccountAndSafeActivity accountPage(String account, String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        login.getBinding().etUsername.setText(account);
        login.getBinding().etPassword.setText(password);
        login.getBinding().cbAgreement.setChecked(true);
        login.getBinding().btnLogin.performClick();
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        // The sign-in may queue further pages; draining them lets openSettings start from an empty
        // queue.
        while (AppDriver.nextStarted() != null) {
            // what the sign-in opened
        }
        SettingActivity settings = openSettings();
        assertTrue(settings.getBinding().accountLayout.isShown());
        settings.getBinding().accountLayout.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(AccountAndSafeActivity.class.getName(), page.getComponent().getClassName());
        return (AccountAndSafeActivity) AppDriver.open(page);
    }

    @Test
    public void accountAndSafetyShowsTheSignedInAccount() throws Exception {
        AccountAndSafeActivity account = accountPage("player01", "abc123");

        assertEquals("player01", account.getBinding().tvUserName.getText().toString());
        // player01's phone is shown with its middle four digits masked.
        assertEquals("138****0001", account.getBinding().tvUserPhone.getText().toString());
        // With a bound phone, the unbound tip stays hidden.
        assertFalse(account.getBinding().phoneUnboundTip.isShown());
    }

    /** A refreshed phone (CommonDataRefreshUtil's boxed -1006) redraws the phone line. */
    @Test
    public void aRefreshedPhoneRedrawsThePhoneLine() throws Exception {
        AccountAndSafeActivity account = accountPage("player03", "abc789");
        // The new number goes into UserInfoCache before the event is posted. The redraw then shows
        // 13900000003 masked as 139****0003.
        UserInfoCache.updatePhone("13900000003");
        EventBus.getDefault().post(CommonDataRefreshUtil.MESSAGE_REFRESH_PHONE_STATE);
        assertEquals("139****0003", account.getBinding().tvUserPhone.getText().toString());
    }

    @Test
    public void smsCheckWithoutABoundPhoneAsksToBindOne() throws Exception {
        AccountAndSafeActivity account = accountPage("player03", "abc789");
        // player03 has no bound phone, so the tip is shown.
        assertTrue(account.getBinding().phoneUnboundTip.isShown());

        // the rows drop a tap within a second (real time) of the last one
        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().swPhoneNumberCheck.performClick();
        Dialog dialog = AppDriver.showingDialog();
        // Instead of a request, the tap shows a dialog asking for a phone to be bound, and the
        // switch stays off.
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("开启交易短信验证需先绑定手机号"));
        assertFalse(account.getBinding().swPhoneNumberCheck.getChecked());
    }

    /** The trading SMS check switched on is kept by the server and switched off with the phone's code; a QQ account is bound to the user. */
    @Test
    public void accountPageTurnsTheSmsCheckOnAndBindsQq() throws Exception {
        AccountAndSafeActivity account = accountPage("player01", "abc123");
        // the rows drop a tap within a second (real time) of the last one
        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().swPhoneNumberCheck.performClick();
        // Success is the switch on with no dialog showing, plus a logged modify-verification
        // request.
        assertTrue(AppDriver.waitUntil(() -> account.getBinding().swPhoneNumberCheck.getChecked()
                && AppDriver.showingDialog() == null, 50, 10_000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/account-trans/v1/user-verification/modify-verification")));

        // switching it off takes the code sent to the bound phone
        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().swPhoneNumberCheck.performClick();
        // Switching off opens the activity's VerifyCodeDialog instead of sending a request at
        // once.
        VerifyCodeDialog check = account.mPhoneNumberCheckDialog;
        assertTrue(check.isShowing());
        AppDriver.waitUntil(() -> false, 0, 450);
        check.getCodeButton.performClick();
        // The get-code button is disabled once a code is sent, and that is what the test waits on.
        assertTrue(AppDriver.waitUntil(() -> !check.getCodeButton.isEnabled(), 50, 10_000));
        // The code is computed from player01's number 13800000001 by the same four-digit rule the
        // other tests use.
        check.verifyCodeInput.setText(String.format("%04d", Math.abs("13800000001".hashCode()) % 10000));
        AppDriver.waitUntil(() -> false, 0, 450);
        check.checkCodeButton.performClick();
        // Success is the switch off and the dialog closed, with a verifyCode check request logged.
        assertTrue(AppDriver.waitUntil(() -> !account.getBinding().swPhoneNumberCheck.getChecked() && !check.isShowing(), 50, 10_000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/public/v1/verifyCode/check")));

        // The platform account with this uid is set only for the QQ step. The finally block resets
        // it to null even when an assertion fails.
        UMShareAPI.setPlatformAccount(java.util.Collections.singletonMap("uid", "QQ-OPENID-10001"));
        try {
            AppDriver.waitUntil(() -> false, 0, 1050);
            account.getBinding().relativeQq.performClick();
            assertTrue(AppDriver.waitUntil(() -> "QQ绑定成功".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
            assertEquals("已绑定", account.getBinding().tvQqStatus.getText().toString());
        } finally {
            UMShareAPI.setPlatformAccount(null);
        }
    }

    /** 微信 asks WeChat; its cancel says 绑定失败, its code binds the WeChat account to the user. */
    @Test
    public void accountPageBindsWeChat() throws Exception {
        AccountAndSafeActivity account = accountPage("player01", "abc123");
        // WeChat must appear installed before the row is tapped.
        AppDriver.installWeChat();

        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().relativeWeChat.performClick();
        // The user-cancel answer leads to the 绑定失败 toast, checked right after the answer with no
        // wait, and the row does not show 已绑定.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        assertFalse("已绑定".equals(account.getBinding().tvWeChatStatus.getText().toString()));

        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().relativeWeChat.performClick();
        // The second try answers with ERR_OK and a code. That must lead to a request to the WeChat
        // authentication endpoint and the row showing 已绑定.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "WX-OPENID-10001");
        assertTrue(AppDriver.waitUntil(() -> "微信认证成功~".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        assertEquals("已绑定", account.getBinding().tvWeChatStatus.getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/user/v1/user-authentication/wechat")));
    }

    @Test
    public void smsCheckSwitchThatCannotReachTheServerClosesItsLoading() throws Exception {
        AccountAndSafeActivity account = accountPage("player01", "abc123");
        // The server stops after the page is open, so only the switch's own request fails.
        StubServer.stop();
        AppDriver.waitUntil(() -> false, 0, 1050);
        account.getBinding().swPhoneNumberCheck.performClick();
        // a refused connection may close it before the click returns, and a closed dialog shows no text
        Dialog loading = account.progressDialog;
        assertNotNull(loading);
        // Membership in getShownDialogs proves the dialog was shown even if it is already closed.
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        assertTrue(AppDriver.waitUntil(() -> !loading.isShowing(), 50, 10_000));
        // After the failed request, the switch stays off.
        assertFalse(account.getBinding().swPhoneNumberCheck.getChecked());
    }
}
