package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.okhttp.SystemUserCache;
import app.ui.util.LoginReporter;
import app.util.KvStore;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The SMS code → a new password while signed in, for the signed-in account or another. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static Activity next() throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 50, 10_000));
        return AppDriver.open(next[0]);
    }

    private static void tap(Activity page, int id) {
        ViewClickUtils.setLastTime(0L);
        page.findViewById(id).performClick();
    }

    /** From the launcher, signs in as player02 on the 我的 tab's avatar; answers the main screen. */
    private static Activity signedInAsPlayer02() throws Exception {
        Activity main = AppDriver.openMain();
        main.findViewById(com.torvenix.pellanix.R.id.tag_my).performClick();
        AppDriver.waitUntil(() -> false, 0, 200);
        main.findViewById(com.torvenix.pellanix.R.id.iv_avatar).performClick();
        LoginActivity login = (LoginActivity) next();
        login.getBinding().etUsername.setText("player02");
        login.getBinding().etPassword.setText("abc456");
        login.getBinding().cbAgreement.setChecked(true);
        login.getBinding().btnLogin.performClick();
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        while (AppDriver.nextStarted() != null) {
            // what the sign-in opened
        }
        return main;
    }

    /** On the phone page: the code the stand-in sends to tel, then new789 on the reset page. */
    private static void resetByPhone(Activity byTel, String tel) throws Exception {
        tap(byTel, R.id.id_btn_activity_findByTel_getIdentifyingCode);
        assertTrue(AppDriver.waitUntil(() -> "验证码已发送到您的手机".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        // the stand-in's code for the number
        ((EditText) byTel.findViewById(R.id.et_find_by_tel_code)).setText(String.format("%04d", Math.abs(tel.hashCode()) % 10000));
        tap(byTel, R.id.id_btn_activity_findByTel_confirm);
        Activity reset = next();
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("new789");
        tap(reset, R.id.btn_reset_password_submit);
        assertTrue(AppDriver.waitUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
    }

    /** 修改密码 → 忘记密码？: the saved sign-in record takes the new password, so a later start signs in with it. */
    @Test
    public void theNewPasswordIsSavedForTheNextSignIn() throws Exception {
        Activity main = signedInAsPlayer02();
        main.findViewById(com.torvenix.pellanix.R.id.tv_setting).performClick();
        Activity settings = next();
        tap(settings, R.id.ll_modify_password);
        Activity form = next();
        tap(form, R.id.tv_forget_password);
        resetByPhone(next(), "13800000002");

        assertEquals("player02", LoginReporter.query().getUsername());
        assertEquals("new789", LoginReporter.query().getPassword());
    }

    /** 个人资料 → 切换账号 → 忘记密码 for player01: the signed-in player02's record and cached password keep abc456. */
    @Test
    public void anotherAccountsResetLeavesTheRecord() throws Exception {
        Activity main = signedInAsPlayer02();
        main.findViewById(com.torvenix.pellanix.R.id.iv_avatar).performClick();
        Activity profile = next();
        profile.findViewById(R.id.id_tv_activity_setting_logout).performClick();
        Activity login = next();
        tap(login, R.id.tv_find_password);
        Activity input = next();
        ((EditText) input.findViewById(R.id.et_find_pwd_account)).setText("player01");
        tap(input, R.id.btn_find_pwd_next);
        resetByPhone(next(), "13800000001");

        assertEquals("player02", LoginReporter.query().getUsername());
        assertEquals("abc456", LoginReporter.query().getPassword());
        assertEquals("abc456", SystemUserCache.getSystemUserCache().getPassword());
    }
}
