/*
 * Drives the account-trading goods details screen through AppDriver against StubServer. One test
 * reaches the screen from the trading tab's first pick and checks what it shows and where its game
 * row leads. The others download the game from that row, star the goods and set and then cancel a
 * price alert, and reload the page after it goes to the background. firstOfficialPick builds the
 * details intent for two of the tests by hosting the trading fragment alone in a bare activity and
 * tapping the first row.
 */
package com.torvenix.accounttransaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import accounttransaction.ui.fragment.BmTransactionFragment;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** An account of the official selection on the trading tab opens its goods details: game, title, price, screenshots. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsActivityTest {

    /**
     * Runs before every test, so each screen's requests on opening reach a running server.
     */
    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Pairs with setUp, so each test runs against a server started just for it.
        StubServer.stop();
    }

    /**
     * Also checks the intent the tab's tap starts, not only the page, so the list's wiring is
     * covered as well.
     */
    @Test
    public void officialSelectionOpensGoodsDetails() throws Exception {
        Intent page = firstOfficialPick();
        assertEquals(CommodityDetailsActivity.class.getName(), page.getComponent().getClassName());
        // The goods id travels as a string under "id".
        assertEquals("1", page.getStringExtra("id"));

        CommodityDetailsActivity details = (CommodityDetailsActivity) AppDriver.open(page);
        // The price text appears only once the page's data has loaded, so it marks the point where
        // the page is filled. The checks below read a single snapshot taken after it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥688"), 20, 20000));
        List<String> texts = AppDriver.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星海征途 满级账号 全图鉴"));
        assertTrue(texts.toString(), texts.contains("立即购买"));
        assertTrue(texts.toString(), texts.contains("商品详情"));
        // the account's description, its recharge (struck through) and the discount on it
        assertTrue(texts.toString(), texts.contains("角色满级，坐骑齐全。"));
        // This is consistent with the price over the recharge: 688 / 3200 = 0.215, which is 2.15
        // tenths, shown as 2.2.
        assertTrue(texts.toString(), texts.contains("约2.2折"));
        // The recharge shows twice, once in a sentence and once as the struck-through amount, so
        // both forms are checked.
        assertTrue(texts.toString(), texts.contains("累计充值3200元") && texts.contains("¥3200"));

        // the game's row opens the game's page
        details.headBinding.phoneText.performClick();
        Intent game = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", game.getComponent().getClassName());
        // The game page takes its id under "appId", not the "id" the goods page uses.
        assertEquals("1", game.getStringExtra("appId"));
    }

    /** From the launcher's trading tab, the goods' game row's 下载 downloads the game, and the button follows it to 安装. */
    @Test
    public void theGameRowsButtonDownloadsTheGame() throws Exception {
        // Uses the app's main screen rather than a bare host, so the trading tab is the one the
        // launcher builds.
        AppCompatActivity main = (AppCompatActivity) AppDriver.openMain();
        main.findViewById(com.torvenix.pellanix.R.id.tag_transaction).performClick();
        RecyclerView[] picks = new RecyclerView[1];
        // The fragment is found by type among those attached, and only once its binding is
        // non-null. The same poll also waits for the first goods title to appear in its list.
        assertTrue(AppDriver.waitUntil(() -> (picks[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BmTransactionFragment && ((BmTransactionFragment) f).getBinding() != null)
                .map(f -> ((BmTransactionFragment) f).getBinding().recyclerView).findFirst().orElse(null)) != null
                && AppDriver.texts(picks[0]).contains("星海征途 满级账号 全图鉴"), 20, 20000));
        // Lets the main looper run for half a second so the rows are laid out;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        picks[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        CommodityDetailsActivity details = (CommodityDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥688"), 20, 20000));

        // Gives the download an external storage directory under the cache dir to write into.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(details.getCacheDir(), "sdcard").getAbsolutePath());
        com.torvenix.pellanix.download.view.BmProgressButton button = details.headBinding.commodityHeadItem.downloadButton;
        button.performClick();
        // Passes only when the server has received the APK request and the button's label has
        // moved on to 安装. The larger last argument gives the download more time than the other
        // waits.
        assertTrue(AppDriver.waitUntil(() -> StubServer.start().received().stream().anyMatch(r -> r.contains("static/apk/com.example.starsea.apk"))
                && "安装".contentEquals(button.label.getText()), 20, 30000));
    }

    /** 推荐 stars the goods; a price-drop alert once set offers 不再提醒, which the server takes. */
    @Test
    public void starAndPriceAlertThatIsNotWantedAnyMore() throws Exception {
        // Starring and price alerts run as a signed-in user.
        AppDriver.signIn("player02", "abc456");
        CommodityDetailsActivity details = (CommodityDetailsActivity) AppDriver.open(new Intent()
                .setClassName("com.torvenix.pellanix", CommodityDetailsActivity.class.getName()).putExtra("id", "1"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥688"), 20, 20000));
        details.getBinding().badgeText.performClick();
        // A single tap on badgeText should raise its count to 1 and post to the star endpoint.
        assertTrue(AppDriver.waitUntil(() -> "推荐(1)".contentEquals(details.getBinding().badgeText.getText()), 20, 20000));
        assertTrue(StubServer.start().received().contains("POST api/account-trans/v1/goods/star"));

        // secondaryText opens the price-alert dialog. Entering 600, below the 688 price, and
        // confirming sets the alert, and a toast reports it.
        details.getBinding().secondaryText.performClick();
        android.app.Dialog expect = AppDriver.showingDialog();
        ((android.widget.EditText) expect.findViewById(com.torvenix.pellanix.basecommons.R.id.et_input)).setText("600");
        expect.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "设置成功~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20, 20000));
        // Tapping the same control again, now that an alert exists, offers 不再提醒. Confirming that
        // must send the cancel request.
        details.getBinding().secondaryText.performClick();
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("不再提醒"));
        AppDriver.showingDialog().findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> StubServer.start().received().contains("POST api/account-trans/v1/goods-info/cancel-price-remind"), 20, 20000));
    }

    /** This game's 夺宝 row under the goods page (price, recharge, sold as in the treasure list); back on the page (home key, then back) it reloads with no throw, the row under it once. */
    @Test
    public void comingBackKeepsTheGamesTreasuresOnce() throws Exception {
        // Built with an ActivityController rather than AppDriver.open, so the test can drive the
        // page's lifecycle by hand further down.
        ActivityController<CommodityDetailsActivity> page = Robolectric.buildActivity(CommodityDetailsActivity.class, firstOfficialPick()).setup();
        CommodityDetailsActivity details = page.get();
        RecyclerView list = details.getBinding().detailRecyclerView;
        // The treasure row lives in the adapter's footer, which is only laid out once scrolled to.
        // Each check therefore scrolls to the last item before reading the footer.
        BooleanSupplier footerShown = () -> {
            list.scrollToPosition(details.homeAdapter.getItemCount() - 1);
            return details.homeAdapter.getFooterLayout() != null
                    && AppDriver.texts(details.homeAdapter.getFooterLayout()).contains("星海征途 满级账号 夺宝");
        };
        assertTrue(AppDriver.waitUntil(footerShown, 20, 20000));
        List<String> row = AppDriver.texts(details.homeAdapter.getFooterLayout());
        // containsAll is used because the row also shows other texts.
        assertTrue(row.toString(), row.containsAll(List.of("10八门豆/码", "累计充值1500元", "已售8%")));

        RecyclerView treasures = details.homeAdapter.getFooterLayout().findViewById(com.torvenix.pellanix.accounttransaction.R.id.rv_treasure_list);
        // Keeps the adapter's current data object. The reload is detected when the adapter holds a
        // different object.
        Object shown = ((BaseQuickAdapter<?, ?>) treasures.getAdapter()).getData();
        // pause, stop, restart, start, resume is the sequence of pressing home and then coming
        // back.
        page.pause().stop().restart().start().resume();
        assertTrue(AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) treasures.getAdapter()).getData() != shown, 20, 20000));
        // The footer must still hold one child; a reload that added the row again would leave two.
        assertEquals(1, details.homeAdapter.getFooterLayout().getChildCount());
        assertTrue(AppDriver.waitUntil(footerShown, 20, 20000));
    }

    /** The trading tab's official selection, its first goods tapped: the intent that the tap starts. */
    private static Intent firstOfficialPick() throws Exception {
        // A bare host keeps the rest of the app out. commitNow attaches the fragment at once, so
        // its binding is ready on the next lines.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView picks = tab.getBinding().recyclerView;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(picks).contains("星海征途 满级账号 全图鉴"), 20, 20000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the tap's intent without opening it; each caller either opens it or builds it
        // with a controller.
        return AppDriver.nextStarted();
    }
}
