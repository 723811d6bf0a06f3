/*
 * Runs RealAuthenticationPostDialog for a signed-in user and checks what it does with the server's
 * real-name answer. Sign-in is done directly against StubServer's login endpoint with OkHttp, and
 * the token, user id and login flag are stored in SystemUserCache. The dialog is then started with
 * a module code and a forum id. A verified user makes it finish with RESULT_OK and the forum id.
 * An unverified user sees the reason and is led to the real-name page.
 */
package com.torvenix.pellanix.forum.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The real-name gate before posting asks the server about the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RealAuthenticationPostDialogTest {

    @Before
    public void setUp() {
        StubServer.start();
        // installed, and so signed, as on a device
        PackageInfo installed = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Sets a signature on the app's own package info, as a device install would have.
        installed.signatures = new Signature[] {new Signature("0102030405060708")};
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Bypasses the login UI: only the token, user id and login flag the dialog reads are stored,
     * taken from the content object of the login response.
     */
    private static void signIn(String account, String password) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", account).add("password", password).build())
                .build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            // Any field missing from the response makes these lookups throw, which fails the test
            // at sign-in rather than inside the dialog.
            SystemUserCache.companion.putToken(content.getAsJsonObject("userToken").get("token").getAsString());
            SystemUserCache.companion.putId(content.getAsJsonObject("userDetail").get("userId").getAsLong());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    private static RealAuthenticationPostDialog open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealAuthenticationPostDialog.class);
        // The module code selects which real-name check is asked about, and the forum id is
        // expected back in the result.
        intent.putExtra("moduleCode", "community_real_name_type");
        intent.putExtra("forumId", "1");
        return Robolectric.buildActivity(RealAuthenticationPostDialog.class, intent).setup().get();
    }

    @Test
    public void verifiedUserIsHandedBackWithTheBoard() throws Exception {
        signIn("player01", "abc123");
        RealAuthenticationPostDialog dialog = open();
        // The wait result is not asserted; the result code check below fails if the dialog never
        // finished.
        AppDriver.waitUntil(dialog::isFinishing, 20, 20000);

        ShadowActivity shadow = Shadows.shadowOf(dialog);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The forum id sent in comes back unchanged as a string extra, so the caller knows which
        // board to post in.
        assertEquals("1", shadow.getResultIntent().getStringExtra("forumId"));
    }

    @Test
    public void unverifiedUserIsToldWhyAndLedToTheRealNamePage() throws Exception {
        signIn("player02", "abc456");
        RealAuthenticationPostDialog dialog = open();
        // For an unverified user the dialog stays open and shows its container instead of
        // finishing.
        AppDriver.waitUntil(() -> dialog.getBinding().containerLayout.getVisibility() == View.VISIBLE, 20, 20000);

        assertTrue(dialog.getBinding().contentText.getText().toString().contains("身份证和手机号"));
        dialog.getBinding().confirmText.performClick();
        // The real-name page is started on the application's shadow, so its intent is read from
        // there.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", next.getComponent().getClassName());
    }
}
