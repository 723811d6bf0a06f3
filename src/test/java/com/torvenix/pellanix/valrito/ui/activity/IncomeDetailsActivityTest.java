/*
 * Checks that a user with no friend income sees the empty state on the income details page.
 * player03 is signed in, and the invite page is routed to and opened. Its income details link is
 * clicked once it exists. The next started intent must name IncomeDetailsActivity, and once opened
 * that page must show 暂无收入明细 and contain the empty_root view.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Income details, opened from the invite page, of a user whose friends brought no income. */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void noIncomeShowsTheEmptyPage() throws Exception {
        AppDriver.signIn("player03", "abc789");
        ArouterUtils.navigateWithBundle(null, "/userCenter/InvitingFriendsActivity");
        InvitingFriendsActivity invite = (InvitingFriendsActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = invite.getWindow().getDecorView();
        // The click waits until the link exists in the window, because the page may not have it
        // right after opening.
        assertTrue(AppDriver.waitUntil(() -> decor.findViewById(R.id.tv_income_details) != null, 20, 10000));
        decor.findViewById(R.id.tv_income_details).performClick();

        // The intent's target is checked first, and the page is only then created through
        // AppDriver.open.
        Intent intent = AppDriver.nextStarted();
        assertEquals(IncomeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        IncomeDetailsActivity income = (IncomeDetailsActivity) AppDriver.open(intent);
        View page = income.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("暂无收入明细"), 20, 10000));
        assertNotNull(page.findViewById(R.id.empty_root));
    }
}
