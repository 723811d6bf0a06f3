package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ArouterUtils;
import stubserver.StubServer;

/** J66: my platform coins show the balance; 明细 lists the coins' income and expenditure, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyEightGateCoinActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static boolean laidOutShows(View decor, String text) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 1500);
        return AppDriver.texts(decor).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void balanceAndItsDetailsShown() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/MyEightGateCoinActivity");
        Activity coins = AppDriver.open(AppDriver.nextStarted());
        View decor = coins.getWindow().getDecorView();
        // the balance: 12850 cents in the user's wallet
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "128.50"), 20, 10000));

        ((BamenActionBar) decor.findViewById(R.id.action_bar)).getRightTitle().performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(RevenueExpenditureActivity.class.getName(), intent.getComponent().getClassName());
        Activity details = AppDriver.open(intent);
        View detailsDecor = details.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(detailsDecor, "星海征途-月卡"), 20, 10000));
        assertTrue(AppDriver.texts(detailsDecor).contains("-71.50"));
        assertTrue(AppDriver.texts(detailsDecor).contains("+200.00"));
    }
}
