/*
 * Drives LoginActivity under Robolectric. Each test opens the page by its ARouter route and then
 * fills and taps the form or a social-login icon. It then polls with AppDriver.waitUntil until the
 * page finishes or a toast or dialog appears. Success is checked in SystemUserCache, LoginReporter
 * and UserStorage. setUp clears KvStore and starts StubServer before every test, and tearDown
 * stops it, so each test begins signed out against a running server. Tests that stop the server
 * themselves rely on that order.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.base.config.AppConfig;
import app.download.okhttp.SystemUserCache;
import app.ui.util.LoginReporter;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.UserStorage;
import app.util.KvStore;
import stubserver.StubServer;

/** Sign in with account and password on /userCenter/LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Dropping whatever a previous test stored means UserStorage.loadUsers().get(0) below can
        // only be this test's account.
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that stopped or restarted the server themselves.
        StubServer.stop();
    }

    /**
     * Navigates by route from a bare host activity rather than building LoginActivity directly, so
     * the route mapping is tested too. AppDriver.nextStarted yields the intent the navigation
     * started, and AppDriver.open creates the activity from it.
     */
    private static LoginActivity openLogin() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        // Fails with a clear message when the route starts another class, before the cast below
        // could throw.
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        return (LoginActivity) AppDriver.open(page);
    }

    /**
     * Ticks the agreement box before tapping sign-in. Callers then poll for the outcome, since the
     * reply comes from StubServer rather than within the click.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        ActivityLoginBinding binding = login.getBinding();
        binding.etUsername.setText(account);
        binding.etPassword.setText(password);
        binding.cbAgreement.setChecked(true);
        binding.btnLogin.performClick();
    }

    @Test
    public void signInStoresTheTokenAndTheAccount() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "player01", "abc123");

        // Polls every 50 ms for up to 10 s. The page finishing marks success, and only after that
        // are the cached user and the toast checked.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertNotNull(user);
        assertFalse(TextUtils.isEmpty(user.token));
        assertTrue(user.getLoginStatus());
        assertEquals("player01", user.userName);
        // The id and phone number are what StubServer answers for player01, copied by the sign-in
        // into the cached user.
        assertEquals(10001L, user.id);
        assertEquals("13800000001", user.tel);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The same token must also be recorded by LoginReporter, and the account with its password
        // saved as UserStorage's first entry.
        assertEquals(user.token, LoginReporter.query().getToken());
        assertEquals("player01", UserStorage.loadUsers().get(0).getUsername());
        assertEquals("abc123", UserStorage.loadUsers().get(0).getPassword());
    }

    @Test
    public void wrongPasswordKeepsThePageAndSignsNobodyIn() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "player01", "wrong");

        // A failed sign-in keeps the page open, so the test waits for the error toast instead of
        // for finishing.
        assertTrue(AppDriver.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        assertFalse(login.isFinishing());
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        // Either no cached user or one without a token counts as nobody signed in.
        assertTrue(user == null || TextUtils.isEmpty(user.token));
    }

    @Test
    public void signInThatCannotReachTheServerClosesItsDialog() throws Exception {
        LoginActivity login = openLogin();
        // Stopping the server after the page is open makes the sign-in request fail. The progress
        // dialog must then be dismissed rather than left showing, and the page must stay.
        StubServer.stop();
        signIn(login, "player01", "abc123");

        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() == null, 50, 10_000));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedOnThePage() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "player01", "");

        // The empty password is refused on the page itself, so the error text is there right after
        // the click, with no waiting.
        assertEquals("密码不能为空", login.getBinding().tvPasswordError.getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheAgreementOnTheFirstTap() throws Exception {
        LoginActivity login = openLogin();
        // No pause precedes this tap, unlike the social-login taps, so this expects the first tap
        // on a fresh page to start the agreement web page at once.
        login.getBinding().tvUserAgreement.performClick();

        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.ui.activity.NativeWebViewActivity", page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
    }
    @Test
    public void unknownAccountIsOfferedTheRegistration() throws Exception {
        LoginActivity login = openLogin();
        // StubServer knows this phone number as no account. Instead of a toast, the page shows a
        // dialog asking to register, found by searching the dialog's view texts.
        signIn(login, "13912345678", "abc123");

        assertTrue(AppDriver.waitUntil(() -> {
            android.app.Dialog dialog = AppDriver.showingDialog();
            return dialog != null && AppDriver.texts(dialog.getWindow().getDecorView()).contains("该账号尚未注册，是否立即注册？");
        }, 50, 10_000));
        assertFalse(login.isFinishing());
    }

    /** QQ hands back the account it authorized; the app signs in with it at the stand-in server. */
    @Test
    public void qqSignInSignsInTheAccountBoundToTheQqAccount() throws Exception {
        // This map is what UMShareAPI hands back as the authorized QQ account; StubServer binds
        // its uid to player03, id 10003.
        java.util.Map<String, String> qq = new java.util.HashMap<>();
        qq.put("uid", "QQ-OPENID-10003");
        qq.put("name", "QQ昵称");
        qq.put("gender", "男");
        com.umeng.socialize.UMShareAPI.setPlatformAccount(qq);
        try {
            LoginActivity login = openLogin();
            login.getBinding().cbAgreement.setChecked(true);
            // A 450 ms idle wait, because the page drops a tap within 400 ms of the app's previous
            // one.
            AppDriver.waitUntil(() -> false, 0, 450);
            login.getBinding().ivQq.performClick();

            assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
            assertEquals(10003L, SystemUserCache.getSystemUserCache().id);
            assertEquals("player03", SystemUserCache.getSystemUserCache().userName);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared in finally so this account cannot leak into later tests even when an
            // assertion fails; the refused-by-default QQ test expects none set.
            com.umeng.socialize.UMShareAPI.setPlatformAccount(null);
        }
    }

    /**
     * 微信 asks WeChat for a code; its refusal signs nobody in, a code that can't reach the
     * server closes 正在登录…, and a code signs in the account it is bound to.
     */
    @Test
    public void weChatSignInSignsInTheAccountOfItsCode() throws Exception {
        // Three phases share one page and run in order: WeChat denies, then the server is down,
        // then a code succeeds. Each phase begins with askWeChat.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // installed, and so signed
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0102030405060708")};
        AppDriver.installWeChat();
        LoginActivity login = openLogin();
        login.getBinding().cbAgreement.setChecked(true);

        askWeChat(login);
        // A denied authorization leaves no dialog, checked straight after the answer.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertNull(AppDriver.showingDialog());

        askWeChat(login);
        // Stopped after askWeChat, so the settings request already got through but the code's
        // sign-in cannot reach the server. The loading dialog must close, the page stay, and
        // nobody be signed in.
        StubServer.stop();
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "WX-CODE-20001");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() == null, 50, 10_000));
        assertFalse(login.isFinishing());
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertTrue(user == null || !user.getLoginStatus());

        // A new server is kept so its received requests show the code went to the WeChat login
        // endpoint; StubServer binds WX-OPENID-10003 to player03.
        StubServer server = StubServer.start();
        askWeChat(login);
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "WX-OPENID-10003");
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST v1/api/user/login/wechat")));
        assertEquals("player03", SystemUserCache.getSystemUserCache().userName);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 微信; the page asks the server for WeChat's settings, then WeChat for a code. */
    private static void askWeChat(LoginActivity login) {
        // the page drops a tap within 400 ms (real time) of the app's last one
        AppDriver.waitUntil(() -> false, 0, 450);
        login.getBinding().ivWechat.performClick();
        // The flag turning true marks that the settings reply arrived and WeChat was asked; only
        // then may a test deliver WeChat's answer.
        assertTrue(AppDriver.waitUntil(() -> AppConfig.isWechatAuthLogin, 50, 10_000));
    }

    @Test
    public void qqSignInRefusedByDefaultSignsNobodyIn() throws Exception {
        LoginActivity login = openLogin();
        login.getBinding().cbAgreement.setChecked(true);
        // the page drops a tap within 400 ms (real time) of the app's last one
        AppDriver.waitUntil(() -> false, 0, 450);
        login.getBinding().ivQq.performClick();

        // With no QQ account set, authorization fails. The test waits up to 5 s for the failure
        // toast and checks the page stays open.
        assertTrue(AppDriver.waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 50, 5_000));
        assertFalse(login.isFinishing());
    }
}
