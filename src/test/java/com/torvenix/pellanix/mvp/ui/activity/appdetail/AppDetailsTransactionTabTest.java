/*
 * Checks the trading tab of game 1's detail page against a StubServer. The list must show only
 * game 1's goods. A row must open CommodityDetailsActivity for a buyer, but
 * TransactionDetailsActivity for the seller who listed it. openTradingTab and row are public
 * static. openTradingTab opens the page through the link router, finds the tab by its 交易 label in
 * the indicator, switches the pager and polls until the list shows a known account.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.appdetails.tabs.AppDetailsTransactionFragment;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The detail page's trading tab lists the game's accounts on sale; a row opens the account's page. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsTransactionTabTest {

    /**
     * Set in setUp and read by the request assertion; teardown stops the server through the static
     * call.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theTradingTabListsTheGamesAccountsOnSaleAndARowOpensItsPage() throws Exception {
        // The user signed in decides which page a row opens: player02 gets the goods page here,
        // while the seller in the next test gets the transaction page.
        AppDriver.signIn("player02", "abc456");
        AppDetailsTransactionFragment tab = openTradingTab();
        // only game 1's goods: 铁血战线's stays out
        assertTrue(!AppDriver.texts(tab.getView()).contains("铁血战线 开服号 VIP5"));
        // There is no wait here, because openTradingTab returns only once the list shows goods,
        // after the request was made.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("goods-info/sale/latest") && r.contains("gameId=1")));

        row(tab, "星海征途 满级账号 全图鉴").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The goods id travels as the String "1", and the game id as a long under game_id.
        assertEquals("1", next.getExtras().getString("id"));
        assertEquals(1L, next.getExtras().getLong("game_id"));
    }

    @Test
    public void theSellersOwnAccountOpensItsTransactionDetails() throws Exception {
        // player03 is taken to be the seller of this account, since the same row opens the
        // transaction details instead.
        AppDriver.signIn("player03", "abc789");
        AppDetailsTransactionFragment tab = openTradingTab();
        row(tab, "星海征途 满级账号 全图鉴").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getExtras().getString("id"));
        // The status extra is passed as a String, so it is compared to "2" and not to a number.
        assertEquals("2", next.getExtras().getString("status"));
    }

    public static AppDetailsTransactionFragment openTradingTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = page.findViewById(R.id.view_pager);
        int[] index = {-1};
        // The label's position among the indicator's texts is used as the pager index, which
        // relies on the indicator listing only the labels, in page order.
        assertTrue(AppDriver.waitUntil(() -> (index[0] = AppDriver.texts(page.findViewById(R.id.magic_indicator)).indexOf("交易")) >= 0, 20, 20000));
        pager.setCurrentItem(index[0]);
        AppDetailsTransactionFragment[] tab = new AppDetailsTransactionFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Keeps the last trading fragment that has a view; the wait ends once that view
                // shows the known account.
                if (f instanceof AppDetailsTransactionFragment && f.getView() != null) tab[0] = (AppDetailsTransactionFragment) f;
            }
            return tab[0] != null && AppDriver.texts(tab[0].getView()).contains("星海征途 满级账号 全图鉴");
        }, 20, 20000));
        return tab[0];
    }

    /** The laid-out row of the list showing the text. */
    public static View row(AppDetailsTransactionFragment tab, String text) {
        // Only laid-out children are searched, so a row that is not on screen raises
        // AssertionError.
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
