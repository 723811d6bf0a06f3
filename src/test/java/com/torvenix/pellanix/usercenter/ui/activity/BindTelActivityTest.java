/*
 * Binds a phone number to an account that is already signed in. The test signs player03 in by
 * posting the login form straight to the stub server with OkHttp, pulls the token out of the JSON
 * answer with find, and stores it in SystemUserCache. It then opens BindTelActivity through its
 * route. There it checks that confirming with no code shows the error text, requests a code for a
 * number, and confirms with a code computed from that number.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivityBindTelBinding;
import app.util.KvStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** A signed-in account without a phone binds one with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindTelActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Waits 450 ms of real time before each click, which keeps the test's taps spaced apart.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(450);
        view.performClick();
    }

    /**
     * Posts the form to the given path on the loopback address at the stub server's port and
     * returns the body as a string. Try-with-resources closes the response.
     */
    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/" + path).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Searches depth-first for the first JSON object whose "token" field is a primitive. Arrays
     * and primitives give null, so tokens inside arrays are not found. For example,
     * {"data":{"token":"t"}} gives the inner object.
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

    @Test
    public void codeBindsThePhone() throws Exception {
        String answer = post("api/user/v1/login/phone-or-username",
                new FormBody.Builder().add("accountNumber", "player03").add("password", "abc789").build());
        // A cached token and a true login status let the bind page act as signed in, without going
        // through the login screen.
        SystemUserCache.companion.putToken(find(JsonParser.parseString(answer)).get("token").getAsString());
        SystemUserCache.companion.putLoginStatus(true);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/BindTelActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(BindTelActivity.class.getName(), page.getComponent().getClassName());
        BindTelActivity bind = (BindTelActivity) AppDriver.open(page);
        ActivityBindTelBinding binding = bind.getBinding();

        tap(binding.confirmButton);
        // Runs the tasks posted on the main looper, so the error text's visibility has been
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.codeErrorText.getVisibility());

        String phone = "13900000003";
        binding.phoneInput.setText(phone);
        // Tapping cancelButton is what requests the SMS code, as the toast the test then waits for
        // shows.
        tap(binding.cancelButton);
        assertTrue(AppDriver.waitUntil(
                () -> "验证码已发送到您的手机".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));

        // The code is the absolute hash of the phone string modulo 10000, padded to four digits; a
        // remainder of 42 would become "0042". It must match the code the stub server accepts for
        // that number.
        binding.codeInput.setText(String.format("%04d", Math.abs(phone.hashCode()) % 10000));
        tap(binding.confirmButton);
        // A successful bind finishes the page, shows "绑定成功", and stores the phone in the cache as
        // tel.
        assertTrue(AppDriver.waitUntil(bind::isFinishing, 50, 10_000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SystemUserCache.getSystemUserCache().tel);
    }
}
