/*
 * Robolectric tests drive the user-name registration page against the local StubServer. register()
 * fills the fields, ticks the agreement, submits, and returns the bind-phone question that follows
 * a successful registration. Declining that question finishes the page, and confirming it opens
 * phone binding. setUp resets the app-wide no-repeat click time before each test so that earlier
 * taps cannot swallow a click. One test stops and restarts the server to check that one-key
 * registration works again after a failed try.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.LoginReporter;
import app.usercenter.binding.RegisterByUsernameBinding;
import app.util.UserStorage;
import app.util.ViewClickUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import ui.widget.OnekeyRegisterDialog;

/** Register with a user name and password; a name against the rule is refused on the page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterByUserNameActivityTest {

    @Before
    public void setUp() {
        // the no-repeat click window is shared by all views of the process
        ViewClickUtils.setLastTime(0L);
        // The server starts after the click reset, so each test begins with the server up.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A bare host activity lets ARouter navigate. The recorded intent is checked and then opened
     * by AppDriver.
     */
    private static RegisterByUserNameActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/RegisterByUserNameActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(RegisterByUserNameActivity.class.getName(), page.getComponent().getClassName());
        return (RegisterByUserNameActivity) AppDriver.open(page);
    }

    /** Registers name and password on the page; the question to bind a phone is then on screen. */
    private static Dialog register(RegisterByUserNameActivity page, String name, String password) {
        RegisterByUsernameBinding binding = page.getBinding();
        // the page reads the user name from passwordInput and the password from usernameInput
        binding.passwordInput.setText(name);
        binding.usernameInput.setText(password);
        // The agreement must be ticked before submitting.
        binding.agreeCheckBox.setChecked(true);
        binding.submitButton.performClick();
        // the progress dialog shows first; the question follows the server's answer
        String question = "注册成功！绑定手机号可用于找回密码，是否现在绑定？";
        // Polls until a shown dialog holds the bind question. Matching on its text skips the
        // progress dialog that appears first.
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog shown = AppDriver.showingDialog();
            return shown != null && AppDriver.texts(shown.getWindow().getDecorView()).contains(question);
        }, 20, 10_000));
        // The question dialog is still the one showing and is returned for the caller to answer.
        return AppDriver.showingDialog();
    }

    @Test
    public void newNameRegistersAndCanSignIn() throws Exception {
        RegisterByUserNameActivity page = open();
        Dialog dialog = register(page, "newuser01", "pw123456");
        // Declining to bind finishes the page, and the new user must then be in UserStorage.
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_cancel).performClick();
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 5_000));
        assertTrue(UserStorage.loadUsers().stream().anyMatch(u -> "newuser01".equals(u.getUsername())));

        // A login with the new name and password must answer with status 200.
        Request login = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "newuser01").add("password", "pw123456").build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"status\":200"));
        }
    }

    @Test
    public void bindingAPhoneAfterRegisteringSignsInWithThePasswordKept() throws Exception {
        RegisterByUserNameActivity page = open();
        // Confirming the bind question leads to the phone binding page.
        register(page, "newuser02", "pw654321").findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();

        // The one-element array lets the polling lambda keep the intent it received.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 20, 10_000));
        assertEquals(BindTelActivity.class.getName(), next[0].getComponent().getClassName());
        // LoginReporter keeps the password just registered, for the binding step that follows.
        assertEquals("pw654321", LoginReporter.query().getPassword());
    }

    @Test
    public void oneKeyRegisterWorksAgainAfterAFailedTry() throws Exception {
        RegisterByUserNameActivity page = open();
        RegisterByUsernameBinding binding = page.getBinding();
        binding.agreeCheckBox.setChecked(true);
        // The server is stopped before the tap, so the one-key register request fails.
        StubServer.stop();
        // passwordHint is the one-key register trigger on this page.
        binding.passwordHint.performClick();
        // the progress dialog closes when the request has failed
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() == null, 20, 10_000));

        // Restarting the server and clearing the click time allow a second tap right away; without
        // the reset, the tap could fall inside the no-repeat window and be dropped.
        StubServer.start();
        ViewClickUtils.setLastTime(0L);
        binding.passwordHint.performClick();
        // After the earlier failure, the second try must reach the OnekeyRegisterDialog.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof OnekeyRegisterDialog, 20, 10_000));
    }

    @Test
    public void nameAgainstTheRuleIsRefusedOnThePage() throws Exception {
        RegisterByUserNameActivity page = open();
        RegisterByUsernameBinding binding = page.getBinding();
        // "1ab" breaks the rule twice: it is 3 characters long and starts with a digit. It goes
        // into passwordInput, the field the page reads the name from.
        binding.passwordInput.setText("1ab");
        binding.usernameInput.setText("pw123456");
        binding.submitButton.performClick();

        // The rule message is shown in subtitleText right after the click, with no wait needed.
        assertEquals("用户名为6-16位字母或数字，且以字母开头", binding.subtitleText.getText().toString());
        assertTrue(binding.subtitleText.isShown());
    }
}
