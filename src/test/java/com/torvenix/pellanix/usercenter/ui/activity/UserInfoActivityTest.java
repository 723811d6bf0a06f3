/*
 * Tests the profile page after a real sign-in on the app's login page. profileAfterSignIn routes
 * to the login page from a bare host activity and submits the account with the agreement ticked.
 * After the login page finishes, it routes to the profile and skips started intents until one
 * targets UserInfoActivity, since the sign-in may start other pages. The certification tests read
 * the label for the account's real-name state. The crop test checks that a cancelled crop sends no
 * upload request.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.usercenter.binding.ActivityLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/** The profile of a user who signed in shows the real-name state that the account has on record. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static UserInfoActivity profileAfterSignIn(String account, String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityLoginBinding form = login.getBinding();
        form.etUsername.setText(account);
        form.etPassword.setText(password);
        form.cbAgreement.setChecked(true);
        form.btnLogin.performClick();
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        ARouter.getInstance().build("/userCenter/UserInfoActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        while (page != null && !UserInfoActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = AppDriver.nextStarted();
        }
        return (UserInfoActivity) AppDriver.open(page);
    }

    @Test
    public void realNameOnRecordShowsCertified() throws Exception {
        UserInfoActivity profile = profileAfterSignIn("player01", "abc123");
        assertEquals("已认证", profile.getBinding().nicknameText.getText().toString());
    }

    @Test
    public void noRealNameShowsNotCertified() throws Exception {
        UserInfoActivity profile = profileAfterSignIn("player02", "abc456");
        assertEquals("未认证", profile.getBinding().nicknameText.getText().toString());
    }

    @Test
    public void cancelledCropUploadsNoAvatar() throws Exception {
        UserInfoActivity profile = profileAfterSignIn("player01", "abc123");
        StubServer server = StubServer.start();
        // Feeding a picked-image result straight into onActivityResult makes the page start a
        // crop. Its intent is found by an outputX extra of 100, read with 0 as the default for
        // intents that lack it.
        profile.onActivityResult(profile.choosePictureCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = AppDriver.nextStarted();
        while (crop != null && crop.getIntExtra("outputX", 0) != 100) {
            crop = AppDriver.nextStarted();
        }
        // Answering the crop with RESULT_CANCELED and no data is the case under test.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // assertFalse on waitUntil means no request containing get-upload-info arrived during the
        // two seconds polled.
        assertFalse(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("get-upload-info")), 50, 2000));
    }
}
