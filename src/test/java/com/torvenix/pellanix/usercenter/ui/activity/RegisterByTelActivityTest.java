/*
 * Robolectric tests fill the phone registration page and drive it against the local StubServer. A
 * new phone asks for a code, and the test types the code computed by codeFor with a password and
 * ticks the agreement. It then checks that the page finishes, that UserStorage holds the user, and
 * that the server accepts a login. A phone already registered gets a question offering sign-in,
 * and an empty code is refused on the page without a request.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByTelBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.UserStorage;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Register with a phone number, its SMS code and a password; a registered phone is sent to sign in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterByTelActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A bare host activity gives ARouter a context. The recorded intent is checked and then opened
     * through AppDriver.
     */
    private static RegisterByTelActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/RegisterByTelActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(RegisterByTelActivity.class.getName(), page.getComponent().getClassName());
        return (RegisterByTelActivity) AppDriver.open(page);
    }

    /** The code the stand-in server sends to a phone. */
    private static String codeFor(String phone) {
        // Takes the absolute String.hashCode of the phone modulo 10000 and zero-pads it to four
        // digits. Example: a hash of 42 gives 42 % 10000 = 42, formatted as "0042".
        return String.format("%04d", Math.abs(phone.hashCode()) % 10000);
    }

    @Test
    public void newPhoneRegistersAndCanSignIn() throws Exception {
        RegisterByTelActivity page = open();
        ActivityRegisterByTelBinding binding = page.getBinding();
        binding.phoneEdit.setText("13900000009");
        binding.getCodeText.performClick();
        // Waiting for the get-code button to turn disabled confirms the send step went through
        // before the code is typed.
        assertTrue(AppDriver.waitUntil(() -> !binding.getCodeText.isEnabled(), 20, 10_000));

        binding.codeEdit.setText(codeFor("13900000009"));
        binding.passwordEdit.setText("pw9999");
        // The agreement box must be ticked for the submit to go ahead.
        binding.agreementCheckBox.setChecked(true);
        binding.nextButton.performClick();
        // The page finishing is the sign that registration succeeded.
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 10_000));
        assertTrue(UserStorage.loadUsers().stream().anyMatch(u -> "13900000009".equals(u.getUsername())));

        // A login against the server with the new phone and password must answer with status 200,
        // matched as a substring of the raw body.
        Request login = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "13900000009").add("password", "pw9999").build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"status\":200"));
        }
    }

    @Test
    public void passwordIsRegisteredWithoutTheSpacesAroundIt() throws Exception {
        RegisterByTelActivity page = open();
        ActivityRegisterByTelBinding binding = page.getBinding();
        binding.phoneEdit.setText("13900000019");
        binding.getCodeText.performClick();
        assertTrue(AppDriver.waitUntil(() -> !binding.getCodeText.isEnabled(), 20, 10_000));

        binding.codeEdit.setText(codeFor("13900000019"));
        // The password is typed with a trailing space.
        binding.passwordEdit.setText("pw9999 ");
        binding.agreementCheckBox.setChecked(true);
        binding.nextButton.performClick();
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 10_000));
        // The stored password is "pw9999", so the space around it was removed before registering.
        assertTrue(UserStorage.loadUsers().stream().anyMatch(u -> "13900000019".equals(u.getUsername())
                && "pw9999".equals(u.getPassword())));
    }

    @Test
    public void registeredPhoneIsOfferedTheSignIn() throws Exception {
        RegisterByTelActivity page = open();
        ActivityRegisterByTelBinding binding = page.getBinding();
        // This phone is already registered on the server.
        binding.phoneEdit.setText("13800000001");
        binding.getCodeText.performClick();
        // the progress dialog shows first; the question follows the server's answer
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog dialog = AppDriver.showingDialog();
            return dialog != null && AppDriver.texts(dialog.getWindow().getDecorView()).contains("该手机号已注册，是否前往登录？");
        }, 20, 10_000));
        // The button stays enabled because no code was sent for a registered phone.
        assertTrue(binding.getCodeText.isEnabled());
    }

    @Test
    public void emptyCodeIsRefusedOnThePage() throws Exception {
        RegisterByTelActivity page = open();
        ActivityRegisterByTelBinding binding = page.getBinding();
        binding.phoneEdit.setText("13900000009");
        // The click happens with no code typed, and the error is read right after without waiting,
        // since the check is made on the page.
        binding.nextButton.performClick();

        assertEquals("验证码不能为空", binding.codeErrorText.getText().toString());
        assertTrue(binding.codeErrorText.isShown());
    }
}
