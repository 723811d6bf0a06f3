/*
 * Covers the forgot-password page, reached either straight by its route or through the login
 * page's link. A user name the server knows finishes the page and starts FindPasswordByTelActivity
 * with that account's phone and status "reset". An unknown name only shows and then closes the
 * loading dialog. The page then stays as it was, with no new activity, no toast and the input
 * kept.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.ViewClickUtils;
import stubserver.StubServer;

/**
 * Forgot password: a user name the server knows leads on to the phone reset page with that account's phone;
 * one that no one holds closes the loading and leaves the page as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class InputUserInfoForFindPasswordActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aKnownUserNameOpensThePhoneResetWithItsPhone() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/InputUserInfoForFindPasswordActivity").navigation(launcher);
        // The page is built from the intent the route started, so it gets the same extras a real
        // navigation would give it.
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        InputUserInfoForFindPasswordActivity page = Robolectric.buildActivity(InputUserInfoForFindPasswordActivity.class, started).setup().get();

        page.getBinding().inputEditText.setText("player01");
        // Advances the main looper's clock by 500 ms, running what was posted in that time, before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.getBinding().button.performClick();

        // The lookup answers asynchronously. The page finishing marks that the next page was
        // started.
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FindPasswordByTelActivity.class.getName(), next.getComponent().getClassName());
        // 13800000001 is the phone the stub server holds for player01, and it is passed on under
        // "key_tel".
        assertEquals("13800000001", next.getStringExtra("key_tel"));
        assertEquals("reset", next.getStringExtra("status"));
    }

    @Test
    public void anUnknownAccountClosesTheLoadingAndStaysOnThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        login.getBinding().tvFindPassword.performClick();
        InputUserInfoForFindPasswordActivity page = (InputUserInfoForFindPasswordActivity) AppDriver.open(AppDriver.nextStarted());

        page.getBinding().inputEditText.setText("nobody42");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Resetting to 0 means the tap cannot count as a repeat of the tvFindPassword click made
        // just before.
        ViewClickUtils.setLastTime(0L); // the no-repeat click time is shared by every view
        page.getBinding().button.performClick();

        // Captured right after the tap, while the dialog showing the loading string is still up.
        Dialog loading = AppDriver.shownDialogWith(page.getString(R.string.loading));
        assertNotNull(loading);
        // Waits for that same dialog to close, once the failed lookup has returned.
        assertTrue(AppDriver.waitUntil(() -> !loading.isShowing(), 50, 10_000));
        // No other dialog follows the loading dialog. The later checks confirm there is no
        // navigation or toast, and that the typed name is kept.
        assertNull(AppDriver.showingDialog());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("nobody42", page.getBinding().inputEditText.getText().toString());
    }
}
