/*
 * Walks from the login page into SMS sign-in and through it for the number that belongs to
 * player02. The phone is typed, a code is requested, and the test waits for the sent toast. Then
 * the code computed from the number is entered with the agreement ticked and submitted. The test
 * passes when the page finishes and SystemUserCache holds player02, a true login status and a
 * non-empty token.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivityVerificationLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/** From the sign-in page to SMS sign-in: the code is sent to the phone, then signs that user in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeLoginActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A tap a little after the one before: the app drops taps closer than 0.4 s apart. */
    private static void tap(View view) throws InterruptedException {
        // The sleep blocks in real time, leaving 50 ms beyond the 0.4 s window.
        Thread.sleep(450);
        view.performClick();
    }

    @Test
    public void smsCodeSignsThePhoneOwnerIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        tap(login.getBinding().tvSmsLogin);
        Intent page = AppDriver.nextStarted();
        // The class check fails fast if the SMS link opened some other page.
        assertEquals(VerificationCodeLoginActivity.class.getName(), page.getComponent().getClassName());
        VerificationCodeLoginActivity sms = (VerificationCodeLoginActivity) AppDriver.open(page);

        // This number must be one StubServer links to player02, as the user-name assertion below
        // requires.
        String phone = "13800000002";
        ActivityVerificationLoginBinding binding = sms.getBinding();
        binding.phoneInput.setText(phone);
        tap(binding.sendCodeText);
        assertTrue(AppDriver.waitUntil(
                () -> "验证码已发送到您的手机".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));

        // the stand-in's code for a number
        binding.codeInput.setText(String.format("%04d", Math.abs(phone.hashCode()) % 10000));
        binding.agreeCheckBox.setChecked(true);
        tap(binding.submitButton);

        // The page finishing marks a completed sign-in; the cache checks then confirm whose
        // session it is.
        assertTrue(AppDriver.waitUntil(sms::isFinishing, 50, 10_000));
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertEquals("player02", user.userName);
        assertTrue(user.getLoginStatus());
        assertTrue(user.token != null && !user.token.isEmpty());
    }
}
