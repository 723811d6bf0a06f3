/*
 * Checks that saving a nickname while StubServer is down closes the loading dialog and leaves the
 * edit page open. The page is opened on its nickname form with fragment_flag 5 after player01
 * signs in. The server is stopped only after the text is typed, so the form loads while the server
 * still answers.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.KvStore;
import stubserver.StubServer;

/** A profile edit whose request fails closes its "加载中…" dialog and keeps the form. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void nicknameSaveThatCannotReachTheServerClosesItsLoading() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class).putExtra("fragment_flag", 5);
        UpdateUserInfoActivity page = (UpdateUserInfoActivity) AppDriver.open(form);
        AppDriver.waitUntil(() -> false, 0, 300);
        ((EditText) page.findViewById(R.id.et_update_nickname)).setText("新昵称");
        StubServer.stop();

        // The save action is the action bar's right title, not a button inside the form.
        page.getBamenActionBar().getRightTitle().performClick();
        // the sign-in's pop-ups may show beside it, and a refused connection may close it before the click returns
        Dialog loading = AppDriver.shownDialogWith(page.getString(R.string.loading));
        assertNotNull(loading);
        // The dialog must close within ten seconds, no other dialog may remain, and the page must
        // not finish.
        assertTrue(AppDriver.waitUntil(() -> !loading.isShowing(), 50, 10_000));
        assertNull(AppDriver.showingDialog());
        assertTrue(!page.isFinishing());
    }
}
