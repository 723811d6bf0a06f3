/*
 * Walks from the card pack to a platform voucher's details. It signs in, opens the pack by route,
 * waits for the voucher preview, and taps the vouchers' "more" to open CashCouponActivity. There
 * the platform tab must list the voucher, with the count on its tab. The row holding the voucher
 * text is found and clicked, which opens VoucherDetailsActivity; its title, validity range and
 * issuer are then checked.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.CashCouponActivity;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ArouterUtils;
import stubserver.StubServer;

/** The card pack's vouchers, the platform ones listed first; one tapped shows its details. */
@RunWith(RobolectricTestRunner.class)
public class CashCouponActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Fixes the decor at 360 by 1500 and lays it out, so the list rows exist before texts are
     * gathered. It matches by substring.
     */
    private static boolean laidOutShows(View decor, String text) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 1500);
        return AppDriver.texts(decor).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void platformVoucherListedAndItsDetailsShown() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/CouponPackageActivity");
        android.app.Activity pack = AppDriver.open(AppDriver.nextStarted());
        View packDecor = pack.getWindow().getDecorView();
        // The pack's preview shows this voucher title once the server has answered.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(packDecor, "全平台通用 满10减2"), 20, 10000));
        packDecor.findViewById(R.id.coupon_more_layout).performClick();

        Intent intent = AppDriver.nextStarted();
        assertEquals(CashCouponActivity.class.getName(), intent.getComponent().getClassName());
        CashCouponActivity coupons = (CashCouponActivity) AppDriver.open(intent);
        View decor = coupons.getWindow().getDecorView();
        // the platform tab: the platform voucher (2 yuan off 10), counted on its tab
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "全平台游戏可用"), 20, 10000));
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "平台券(1)"), 20, 10000));
        // Unlike laidOutShows, contains on the text list needs an exact, whole text.
        assertTrue(AppDriver.texts(decor).contains("满10元可用"));

        // row climbs from the voucher's text view up to its list item, so the click is made on the
        // whole item.
        View row = row(decor, "全平台游戏可用");
        row.performClick();
        Intent details = AppDriver.nextStarted();
        assertEquals(VoucherDetailsActivity.class.getName(), details.getComponent().getClassName());
        android.app.Activity page = AppDriver.open(details);
        View pageDecor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(pageDecor, "全平台通用 满10减2"), 20, 10000));
        // Exact texts on the details page: the validity range and the issuer label.
        assertTrue(AppDriver.texts(pageDecor).contains("2024/12/01-2099/12/31"));
        assertTrue(AppDriver.texts(pageDecor).contains("平台发放"));
    }

    /** The list row (a direct child of a RecyclerView) that holds a text view showing the text. */
    private static View row(View v, String text) {
        // Only a shown text view whose full text is equal to the given text counts, so hidden
        // views or longer texts never match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            View child = v;
            // Climbs parents until the next parent is a RecyclerView, or until a parent is not a
            // View, as at the window root.
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            // A match that is not inside a list gives null. That text view is not a ViewGroup, so
            // the search goes on with the next sibling.
            return child.getParent() instanceof RecyclerView ? child : null;
        }
        // Searches depth-first in child order, and the first row found wins.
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
