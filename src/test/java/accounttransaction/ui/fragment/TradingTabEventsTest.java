/*
 * Robolectric tests that drive the app against a stub server, started before each test and stopped
 * after it, and check how the main screen's trading tab follows actions taken on other pages. One
 * test opens a goods page from a game's trading list, taps 查看更多 in its footer, and expects
 * MainActivity to be started again with the trading tab checked and its pager on the treasure
 * page. The other opens a listing from the trading tab's sale list, withdraws it through the
 * reason popup, and expects the list to drop it. The two private helpers look up the tab and its
 * sale list fragment and return null until these exist, so they can be polled inside waitUntil
 * conditions.
 */
package accounttransaction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.AppDetailsTransactionTabTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.model.EmptyBeanC;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The trading tab follows what the user did on other pages: 查看更多 under a goods page's treasures, a listing withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class TradingTabEventsTest {

    /**
     * Kept so the tests can read the requests the stub server received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // A sticky event stays on the default EventBus after a test, and EventBus delivers sticky
        // events to subscribers that register later, so it is removed here to keep it from
        // reaching the next test.
        EventBus.getDefault().removeStickyEvent(EmptyBeanC.class);
        StubServer.stop();
    }

    /** 查看更多 under the treasures of a goods page (reached from a game's 交易 tab) opens the trading tab, never opened before, on its 活动 page. */
    @Test
    public void viewMoreUnderTheTreasuresOpensTheTradingTabsTreasurePage() throws Exception {
        AppDriver.signIn("player02", "abc456");
        MainActivity main = (MainActivity) AppDriver.openMain();
        AppDetailsTransactionTabTest.row(AppDetailsTransactionTabTest.openTradingTab(), "星海征途 满级账号 全图鉴").performClick();
        CommodityDetailsActivity details = (CommodityDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // A one-element array lets the lambda below store the footer view it found, because a
        // lambda can only capture effectively final locals.
        View[] more = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // Scrolling to the last item on each poll brings the adapter's footer into the layout,
            // so its 查看更多 view can be found once the footer exists.
            details.getBinding().detailRecyclerView.scrollToPosition(details.homeAdapter.getItemCount() - 1);
            return details.homeAdapter.getFooterLayout() != null
                    && (more[0] = AppDriver.tapped(details.homeAdapter.getFooterLayout(), "查看更多")) != null;
        }, 20, 20000));
        ViewClickUtils.setLastTime(0L);
        more[0].performClick();

        // The tap starts MainActivity rather than a new page, and the check reads the class of the
        // next started intent.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        BmTransactionFragment[] tab = new BmTransactionFragment[1];
        // The condition holds only once the tab fragment and its binding exist, the pager is on
        // index 1, a request with keys=treasure_show_switch reached the server, and the indicator
        // shows 小号夺宝, which are the titles set from that config.
        assertTrue(AppDriver.waitUntil(() -> (tab[0] = tradingTab(main)) != null && tab[0].getBinding() != null
                && tab[0].getBinding().viewPager.getCurrentItem() == 1
                && server.received().stream().anyMatch(r -> r.contains("keys=treasure_show_switch"))
                && AppDriver.texts(tab[0].getBinding().magicIndicator).contains("小号夺宝"), 20, 20000));
        // The checked tag_transaction button shows that the main screen's bottom bar switched to
        // the trading tab.
        assertTrue(((android.widget.CompoundButton) main.findViewById(com.torvenix.pellanix.R.id.tag_transaction)).isChecked());
        // the pager stays on its second page, titled as the treasure config says once it came
        assertEquals(java.util.Arrays.asList("小号交易", "小号夺宝"), AppDriver.texts(tab[0].getBinding().magicIndicator));
        assertEquals(1, tab[0].getBinding().viewPager.getCurrentItem());
    }

    /** The seller withdraws his account from its page, opened from the trading tab's list; the list drops it. */
    @Test
    public void aWithdrawnListingLeavesTheTradingList() throws Exception {
        AppDriver.signIn("player01", "abc123");
        MainActivity main = (MainActivity) AppDriver.openMain();
        main.findViewById(com.torvenix.pellanix.R.id.tag_transaction).performClick();
        SmallAccountTransactionListFragment[] sale = new SmallAccountTransactionListFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (sale[0] = saleList(main)) != null && sale[0].getBinding() != null
                && AppDriver.texts(sale[0].getBinding().recyclerView).contains("铁血战线 开服号 VIP5"), 20, 20000));
        RecyclerView list = sale[0].getBinding().recyclerView;
        ViewClickUtils.setLastTime(0L);
        // Only the rows currently attached as children are searched; the wait above ensures that
        // the target row is among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains("铁血战线 开服号 VIP5")) list.getChildAt(i).performClick();
        }
        TransactionDetailsActivity details = (TransactionDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // the page and the reasons it offers for 下架 (without them the popup sends nothing)
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("开服第一天创建。")
                && details.commonAdapter != null, 20, 20000));

        // 下架, for the first of the reasons offered
        ViewClickUtils.setLastTime(0L);
        details.getBinding().orderText.performClick();
        // Robolectric's application shadow records the most recently shown popup window, which
        // here is the list of reasons opened by orderText.
        android.widget.PopupWindow reasons = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewClickUtils.setLastTime(0L);
        reasons.getContentView().findViewById(com.torvenix.pellanix.accounttransaction.R.id.tv_complete).performClick();
        // The list captured before the details page opened is polled in place, so the fragment
        // under the activity must refresh itself after the pull-off-shelves POST.
        assertTrue(AppDriver.waitUntil(() -> server.received().contains("POST api/account-trans/v1/goods/pull-off-shelves")
                && !AppDriver.texts(list).contains("铁血战线 开服号 VIP5"), 20, 20000));
        // The other listing must still be shown, so the list was refreshed and not simply emptied.
        assertTrue(AppDriver.texts(list).contains("星海征途 满级账号 全图鉴"));
    }

    /**
     * Returns the first BmTransactionFragment among the main activity's top-level fragments, or
     * null before it has been added.
     */
    private static BmTransactionFragment tradingTab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BmTransactionFragment) return (BmTransactionFragment) f;
        }
        return null;
    }

    private static SmallAccountTransactionListFragment saleList(MainActivity main) {
        BmTransactionFragment tab = tradingTab(main);
        // Returns null until the tab's view has been created, so a caller that polls keeps waiting
        // instead of searching a tab that isn't ready.
        if (tab == null || tab.getView() == null) return null;
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SmallAccountTransactionListFragment) return (SmallAccountTransactionListFragment) f;
        }
        return null;
    }
}
