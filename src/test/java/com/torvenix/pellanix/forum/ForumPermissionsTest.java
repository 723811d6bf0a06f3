/*
 * Signs in through the real LoginActivity with a password and checks the forum permissions stored
 * in CommonConstants' header map. A moderator's sign-in fills the map with board-right keys set to
 * "1". A user without rights leaves it null even after the permissions request was sent. The
 * stored sign-in state and the map are shared, so both are cleared before the StubServer starts.
 */
package com.torvenix.pellanix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.constant.CommonConstants;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/** Signing in with a password fetches the user's forum permissions, which the post menus read. */
@RunWith(RobolectricTestRunner.class)
public class ForumPermissionsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Clears any stored session, so the sign-in below is a fresh one.
        KvStore.clearAll();
        // The header map is static; clearing it lets the null check in the no-rights test mean
        // that nothing was stored for this sign-in.
        CommonConstants.Companion.setHeaderMap(null);
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reaches the login page through the ARouter path from a plain host, as the app does, and
     * returns the page so callers can wait on it.
     */
    private static LoginActivity signIn(String account, String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityLoginBinding binding = login.getBinding();
        binding.etUsername.setText(account);
        binding.etPassword.setText(password);
        // The agreement box must be ticked, or the login button is not expected to send the
        // request.
        binding.cbAgreement.setChecked(true);
        binding.btnLogin.performClick();
        return login;
    }

    @Test
    public void aModeratorsSignInKeepsTheirBoardRights() throws Exception {
        signIn("player03", "abc789");
        // The map is filled only after the sign-in and the permissions request have both returned.
        assertTrue(AppDriver.waitUntil(() -> CommonConstants.Companion.getHeaderMap() != null, 50, 10_000));
        // These two keys hold this moderator's board rights; each is expected to be "1".
        assertEquals("1", CommonConstants.Companion.getHeaderMap().get("4_1_1_3"));
        assertEquals("1", CommonConstants.Companion.getHeaderMap().get("4_1_1_6"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET bbs/get_qx_str")));
    }

    @Test
    public void aUserWithoutRightsKeepsNone() throws Exception {
        LoginActivity login = signIn("player01", "abc123");
        // The page finishes after a successful sign-in; the permissions request may still be on
        // its way.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10_000));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET bbs/get_qx_str")), 50, 10_000));
        // The condition never holds, so this call only lets time pass for a late response to be
        // handled before the null check.
        AppDriver.waitUntil(() -> false, 50, 500);
        assertNull(CommonConstants.Companion.getHeaderMap());
    }
}
