package com.torvenix.pellanix.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.okhttp.SystemUserCache;
import app.ui.util.LoginReporter;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.UserStorage;
import app.util.KvStore;
import stubserver.StubServer;

/** J48: sign in with account and password on /userCenter/LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static LoginActivity openLogin() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        return (LoginActivity) AppDriver.open(page);
    }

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

        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertNotNull(user);
        assertFalse(TextUtils.isEmpty(user.token));
        assertTrue(user.getLoginStatus());
        assertEquals("player01", user.userName);
        assertEquals(10001L, user.id);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.token, LoginReporter.query().getToken());
        assertEquals("player01", UserStorage.loadUsers().get(0).getUsername());
        assertEquals("abc123", UserStorage.loadUsers().get(0).getPassword());
    }

    @Test
    public void wrongPasswordKeepsThePageAndSignsNobodyIn() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "player01", "wrong");

        assertTrue(AppDriver.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        assertFalse(login.isFinishing());
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertTrue(user == null || TextUtils.isEmpty(user.token));
    }

    @Test
    public void emptyPasswordIsRefusedOnThePage() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "player01", "");

        assertEquals("密码不能为空", login.getBinding().tvPasswordError.getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheAgreementOnTheFirstTap() throws Exception {
        LoginActivity login = openLogin();
        login.getBinding().tvUserAgreement.performClick();

        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.ui.activity.NativeWebViewActivity", page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
    }
}
