/*
 * Checks that 立即邀请 on the invite page, for player01, opens the share board. After routing to and
 * opening the page, the test clicks btn_inviting once it exists. It polls until a showing dialog
 * holds 分享到 and checks that the dialog also lists 微信. It also checks that the server recorded a
 * GET of the invite-friends share endpoint.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ArouterUtils;
import stubserver.StubServer;

/** 立即邀请 of a user with a bound phone opens the share board with the invitation the server gives. */
@RunWith(RobolectricTestRunner.class)
public class InvitingFriendsActivityTest {
    /**
     * Kept to read the requests the stub server recorded.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void inviteNowOpensTheShareBoard() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/InvitingFriendsActivity");
        InvitingFriendsActivity invite = (InvitingFriendsActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = invite.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> decor.findViewById(R.id.btn_inviting) != null, 20, 10000));
        decor.findViewById(R.id.btn_inviting).performClick();

        assertTrue(AppDriver.waitUntil(() -> {
            // No dialog may be showing yet, so the null check lets the poll keep going instead of
            // failing.
            Dialog board = AppDriver.showingDialog();
            return board != null && AppDriver.texts(board.getWindow().getDecorView()).contains("分享到");
        }, 20, 10000));
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("微信"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/platform/v1/invite-friends/share")));
    }
}
