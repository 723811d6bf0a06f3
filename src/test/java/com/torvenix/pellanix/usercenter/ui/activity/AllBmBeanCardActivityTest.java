/*
 * Walks through merging coin cards. It signs in, opens the card pack by route, and waits for a
 * card balance there. Tapping the card section's "more" opens AllBmBeanCardActivity, where merge
 * mode is turned on, two rows are checked and submitted, and the dialog is confirmed. The helper
 * laidOutShows forces a fixed-size layout before every text scan, because list rows exist only
 * after layout.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllBmBeanCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.ArouterUtils;
import stubserver.StubServer;

/** The card pack's coin cards, all of them listed, two merged into one on the server. */
@RunWith(RobolectricTestRunner.class)
public class AllBmBeanCardActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Measures the decor at exactly 360 by 1500 and lays it out, so the RecyclerView binds rows
     * into that height. It then matches by substring across all texts, so "35.50" is also found
     * inside a longer label.
     */
    private static boolean laidOutShows(View decor, String text) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 1500);
        return AppDriver.texts(decor).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void twoCardsChosenAreMergedIntoOne() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // A null context is passed, and the started intent is caught by nextStarted instead of
        // running on its own.
        ArouterUtils.navigateWithBundle(null, "/userCenter/CouponPackageActivity");
        android.app.Activity pack = AppDriver.open(AppDriver.nextStarted());
        View packDecor = pack.getWindow().getDecorView();
        // 35.50 is one card's balance, shown in the pack's preview once the server has answered.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(packDecor, "35.50"), 20, 10000));
        packDecor.findViewById(R.id.card_more_layout).performClick();

        Intent intent = AppDriver.nextStarted();
        assertEquals(AllBmBeanCardActivity.class.getName(), intent.getComponent().getClassName());
        AllBmBeanCardActivity cards = (AllBmBeanCardActivity) AppDriver.open(intent);
        View decor = cards.getWindow().getDecorView();
        // 50.00 is the second card's balance, which shows once the full list has loaded.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "50.00"), 20, 10000));

        // 合卡: choose both usable cards and submit
        cards.getBinding().actionBar.getRightTitle().performClick();
        RecyclerView list = decor.findViewById(R.id.recyclerView);
        // Lays the list out again after the mode change, so the rows are rebound with their check
        // boxes before getChildAt reads them.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "50.00"), 20, 1000));
        // The first two laid-out rows are the two usable cards whose balances were seen above.
        for (int i = 0; i < 2; i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.check_box);
            box.performClick();
        }
        decor.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 20, 10000));
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("2张平台币卡合并为一张余额85.50")));
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();

        assertTrue(AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("合卡成功"), 20, 10000));
        // After the merge the list refreshes: the 85.50 card is there and the 35.50 card is gone.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "85.50") && !laidOutShows(decor, "35.50"), 20, 10000));
    }
}
