/*
 * Drives the old-password form of UpdateUserInfoActivity after AppDriver signs player02 in.
 * openForm opens the activity with fragment_flag 3 and pauses 300 ms so the form can appear.
 * submit fills the old and new fields and taps confirm. One test expects a success toast, a
 * request to the change endpoint, and a sign-in with the new password. The other expects the
 * refusal toast and no dialog left showing.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import app.util.KvStore;
import stubserver.StubServer;

/** Change the password knowing the old one; a wrong old one is refused by the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {
    /**
     * Kept from setUp so a test can read the requests StubServer received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static UpdateUserInfoActivity openForm() throws Exception {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class).putExtra("fragment_flag", 3);
        UpdateUserInfoActivity page = (UpdateUserInfoActivity) AppDriver.open(form);
        AppDriver.waitUntil(() -> false, 0, 300);
        return page;
    }

    private static void submit(UpdateUserInfoActivity page, String oldPassword, String newPassword) {
        ((EditText) page.findViewById(R.id.id_et_updatePassword_old_password)).setText(oldPassword);
        ((EditText) page.findViewById(R.id.id_et_updatePassword_password)).setText(newPassword);
        page.findViewById(R.id.id_btn_updatePassword_confirm).performClick();
    }

    @Test
    public void newPasswordSignsInAgain() throws Exception {
        AppDriver.signIn("player02", "abc456");
        UpdateUserInfoActivity page = openForm();
        submit(page, "abc456", "new456");

        assertTrue(AppDriver.waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        // Checking the request log ties the toast to an actual call of the change endpoint.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST v1/api/user/password/modifyPasswordByOldPassword")));
        // the new password is the account's password now
        AppDriver.signIn("player02", "new456");
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        AppDriver.signIn("player02", "abc456");
        UpdateUserInfoActivity page = openForm();
        submit(page, "wrong", "new456");

        assertTrue(AppDriver.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 50, 10_000));
        // After the refusal, no dialog may remain showing.
        assertEquals(null, AppDriver.showingDialog());
    }
}
