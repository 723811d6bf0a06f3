/*
 * Robolectric tests sign in through AppDriver, open the platform coin page by route, and follow it
 * to the revenue and expenditure list, an entry's details, and the recharge page. Pages are read
 * by laying out the decor at a fixed size and collecting its texts in laidOutShows, which runs
 * inside waitUntil so layout repeats until the data has arrived. row() finds the list row that
 * holds a given text, so a tap reaches the row's own listener. The second test clears the cached
 * phone so that recharging first asks to bind one.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.okhttp.UserInfoCache;
import app.util.ArouterUtils;
import stubserver.StubServer;

/** My platform coins show the balance; 明细 lists the coins' income and expenditure, newest first. */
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

    /**
     * Forces a measure and layout at 360x1500. The tall height lets more list rows be created, and
     * the method then reports whether any collected text contains the given text as a substring.
     */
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
        // navigateWithBundle is given no context. The started intent is still picked up from
        // AppDriver and opened.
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
        // These are exact matches against the texts of the list just laid out: -71.50 for the
        // spending entry and +200.00 for the top-up.
        assertTrue(AppDriver.texts(detailsDecor).contains("-71.50"));
        assertTrue(AppDriver.texts(detailsDecor).contains("+200.00"));

        // an entry tapped shows its details: income is 平台币入账
        row(detailsDecor, "平台币充值").performClick();
        Intent entry = AppDriver.nextStarted();
        assertEquals(BmBeanDetailsActivity.class.getName(), entry.getComponent().getClassName());
        Activity page = AppDriver.open(entry);
        View pageDecor = page.getWindow().getDecorView();
        // The details page is ready once its record number text appears.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(pageDecor, "R202501020001"), 20, 10000));
        assertTrue(AppDriver.texts(pageDecor).contains("平台币入账"));
        assertTrue(AppDriver.texts(pageDecor).contains("+200.00"));
    }

    @Test
    public void rechargeWithoutPhoneAsksToBindFirst() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // The phone is cleared before the page opens, so the recharge tap finds no bound phone.
        UserInfoCache.Companion.updatePhone(null);
        ArouterUtils.navigateWithBundle(null, "/userCenter/MyEightGateCoinActivity");
        Activity coins = AppDriver.open(AppDriver.nextStarted());
        View decor = coins.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "128.50"), 20, 10000));
        // secondText is the recharge button on this page.
        decor.findViewById(R.id.secondText).performClick();
        // bmb_recharge is open, but no phone is bound: the prompt asks first; 下次再说 goes on to recharge
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 20, 10000));
        Dialog dialog = AppDriver.showingDialog();
        TextView later = dialog.findViewById(R.id.tv_cancel);
        assertEquals("下次再说", later.getText().toString());
        // the app drops a tap within 2 s of the last one it took (anywhere in the app)
        Thread.sleep(2100);
        // The sleep above puts this tap outside the app-wide window, so it is handled.
        later.performClick();
        // The one-element array lets the lambda store the intent it polled, because lambdas
        // capture only effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 10000));
        assertEquals(BmRechargeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** The list row (a direct child of a RecyclerView) that holds a text view showing the text. */
    private static View row(View v, String text) {
        // Only a shown TextView whose whole text equals the target counts as a match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            View child = v;
            // Climbs ancestors until the parent is a RecyclerView or stops being a View.
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            // Returns null when no RecyclerView sits above the match. Because a TextView is not a
            // ViewGroup, the caller then goes on with the next sibling.
            return child.getParent() instanceof RecyclerView ? child : null;
        }
        // Search is depth-first in child order, and the first match wins.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
