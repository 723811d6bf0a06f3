package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ArouterUtils;
import stubserver.StubServer;

/** A bill tapped in the bill list opens its details, with one deduction row for each code of its combination. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailsActivityTest {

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
    public void aBillPaidWithCoinsAndAVoucherShowsBothDeductions() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/appCenter/MyBillActivity");
        MyBillActivity bills = (MyBillActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> row(bills.getWindow().getDecorView(), "星海征途-648元宝") != null, 20, 20000));
        row(bills.getWindow().getDecorView(), "星海征途-648元宝").performClick();

        Intent intent = AppDriver.nextStarted();
        assertEquals(BillDetailsActivity.class.getName(), intent.getComponent().getClassName());
        BillDetailsActivity page = (BillDetailsActivity) AppDriver.open(intent);
        assertEquals("星海征途-648元宝", page.getBinding().tvTransname.getText().toString());
        assertEquals("B202401050001", page.getBinding().tvOrderno.getText().toString());
        // combination "1,3": the coin row and the voucher row, not the coin-card row nor the web row
        assertEquals(View.VISIBLE, page.getBinding().llbmb.getVisibility());
        assertEquals("-600.00", page.getBinding().text1bmb.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().llcoupon.getVisibility());
        assertEquals("-48.00", page.getBinding().text1coupon.getText().toString());
        assertEquals(View.GONE, page.getBinding().llbmbcard.getVisibility());
        assertEquals(View.GONE, page.getBinding().llWeb.getVisibility());
    }

    /** The user's two bills are one short page: the list asks for no page after it. */
    @Test
    public void aShortFirstPageEndsLoadingMore() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/appCenter/MyBillActivity");
        MyBillActivity bills = (MyBillActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = bills.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> row(decor, "剑影江湖-月卡") != null, 20, 20000));
        // lay the list out a few times: a load-more footer that is bound asks for the next page
        AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return false;
        }, 20, 1500);
        assertEquals(1, server.received().stream().filter(r -> r.contains("consume/bill")).count());
        assertEquals(2, bills.myBillAdapter.getData().size());
    }

    /** The list row (a direct child of a RecyclerView) that holds a text view showing the text. */
    private static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View child = v;
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            return child.getParent() instanceof RecyclerView ? child : null;
        }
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
