/*
 * Tests the page where an account created by SMS sign-in picks a user name and password.
 * quickSignIn talks to StubServer directly over OkHttp. It requests a code, sends back the code
 * computed from the phone number, and pulls the token out of the JSON reply with find. It then
 * stores that token with a signed-in flag in SystemUserCache. open reaches the page through its
 * ARouter path and returns the started activity. Each test submits the form and judges the outcome
 * by signing in against the server with post.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivitySetAccountPwBinding;
import app.util.ViewClickUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** After a quick (SMS) sign-in the new account sets its user name and password and signs in with them. */
@RunWith(RobolectricTestRunner.class)
public class SetAccountPwActivityTest {

    @Before
    public void setUp() {
        // the no-repeat click window is shared by all views of the process
        ViewClickUtils.setLastTime(0L);
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Posts the form to StubServer's port on the loopback address and returns the body as text.
     * The try block closes the response. OkHttp does not throw on an HTTP error status, so callers
     * inspect the body instead.
     */
    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/" + path).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Signs a new phone in with its SMS code, as the code login does; the account has no password yet. */
    private static String quickSignIn(String phone) throws Exception {
        post("api/public/v1/verifyCode/send", new FormBody.Builder().add("mobile", phone).build());
        // The server is expected to accept a four-digit code derived from the number: the absolute
        // hash mod 10000, zero-padded, so a remainder of 42 becomes "0042".
        String code = String.format("%04d", Math.abs(phone.hashCode()) % 10000);
        String answer = post("v1/api/user/login/smsCaptcha", new FormBody.Builder().add("phone", phone).add("smsCaptcha", code).build());
        String token = find(JsonParser.parseString(answer)).get("token").getAsString();
        SystemUserCache.companion.putToken(token);
        SystemUserCache.companion.putLoginStatus(true);
        return token;
    }

    /**
     * Depth-first search for the first object holding a primitive token field at any depth. It
     * checks the object itself before its children, in entry order. Any non-object, arrays
     * included, ends that branch with null.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }

    private static SetAccountPwActivity open(String username) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("password", "");
        ARouter.getInstance().build("/userCenter/SetAccountPwActivity").with(extras).navigation(host);
        Intent page = AppDriver.nextStarted();
        // Under Robolectric the start is only recorded. Checking the target class first makes a
        // wrong route fail here rather than as a cast error.
        assertEquals(SetAccountPwActivity.class.getName(), page.getComponent().getClassName());
        return (SetAccountPwActivity) AppDriver.open(page);
    }

    @Test
    public void newNameAndPasswordAreSetAndSignedIn() throws Exception {
        quickSignIn("13900000021");
        SetAccountPwActivity page = open("u13900000021");
        ActivitySetAccountPwBinding binding = page.getBinding();
        assertEquals("u13900000021", binding.usernameInput.getText().toString());

        binding.usernameInput.setText("player21");
        binding.passwordInput.setText("pw212121");
        binding.btnRegisterNameCommit.performClick();

        // Success means three things: the page finishes, the cache takes the new name, and the
        // server accepts the new name and password at the password sign-in endpoint.
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 10_000));
        assertEquals("player21", SystemUserCache.getSystemUserCache().userName);
        assertTrue(post("api/user/v1/login/phone-or-username",
                new FormBody.Builder().add("accountNumber", "player21").add("password", "pw212121").build())
                .contains("\"status\":200"));
    }

    @Test
    public void takenNameIsRefusedAndThePageStays() throws Exception {
        quickSignIn("13900000022");
        SetAccountPwActivity page = open("u13900000022");
        ActivitySetAccountPwBinding binding = page.getBinding();
        binding.usernameInput.setText("player01");
        binding.passwordInput.setText("pw222222");
        binding.btnRegisterNameCommit.performClick();

        // A refused name gives no event to wait on, so the test pauses a full second before
        // checking that the page is still open.
        AppDriver.waitUntil(() -> false, 20, 1_000);
        assertFalse(page.isFinishing());
        // player01 still signs in with its own password, so the refusal left that account
        // unchanged.
        assertTrue(post("api/user/v1/login/phone-or-username",
                new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .contains("\"status\":200"));
    }
}
