/*
 * End-to-end Robolectric tests of the trading tab and the pages it opens, run against a StubServer
 * that is started before each test and stopped after it. Each test either launches the app to its
 * main screen or commits a BmTransactionFragment into a bare activity. It then clicks entries,
 * opens each started intent with AppDriver.open, and polls with AppDriver.waitUntil until the
 * expected texts appear. Assertions cover both the views' texts and the request lines the server
 * recorded. The private helpers find the showing privacy or price-drop dialog and the trading-tab
 * fragment, while findList locates the RecyclerView that shows a given text.
 */
package accounttransaction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity;
import com.torvenix.accounttransaction.ui.activity.OfficialSelectionActivity;
import com.torvenix.accounttransaction.ui.activity.PurchaseRecordActivity;
import com.torvenix.accounttransaction.ui.activity.SuperValueActivity;
import stubserver.StubServer;

/** The trading tab (from the main screen's bottom bar) shows the official selection and the accounts on sale, and a followed account that got cheaper. */
@RunWith(RobolectricTestRunner.class)
public class BmTransactionFragmentTest {

    /**
     * Tests read received() by substring, or by exact match at the pull-off-shelves check, to
     * learn which requests the app made.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Stopped after every test, pairing with the start in setUp.
        StubServer.stop();
    }

    @Test
    public void tradingTabListsAccountsAndRemindsOfAPriceDrop() throws Exception {
        // Clears the stored key-values so the launch starts from empty storage; the test then
        // expects the privacy dialog before the main screen.
        app.util.KvStore.clearAll();
        // AppDriver.signIn keeps only the token, which lets the launched app's requests run as the
        // signed-in user.
        AppDriver.signIn("player01", "abc123");
        AppDriver.launch();
        AppDriver.waitUntil(() -> privacy() != null, 0, 8000);
        // Confirming the privacy dialog lets the launch go on and start its next activity, which
        // is polled for below.
        privacy().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        android.content.Intent[] next = new android.content.Intent[1];
        // nextStarted yields null until some activity has been started, so the loop ends on the
        // first started intent.
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        // The cast fails with ClassCastException if the started activity is not the main screen.
        com.torvenix.pellanix.mvp.ui.activity.MainActivity main = (com.torvenix.pellanix.mvp.ui.activity.MainActivity) AppDriver.open(next[0]);

        // the trading tab of the bottom bar
        main.findViewById(com.torvenix.pellanix.R.id.tag_transaction).performClick();
        BmTransactionFragment[] tab = new BmTransactionFragment[1];
        // Both the fragment and its binding can be null until the tab's fragment is added and its
        // view is created, so both are polled.
        AppDriver.waitUntil(() -> (tab[0] = tradingTab(main)) != null && tab[0].getBinding() != null, 20, 10000);
        RecyclerView picks = tab[0].getBinding().recyclerView;
        // A single wait covers every asynchronous load that later steps need: the list row, the
        // reminder dialog, the cached buyer notes and the activity config. The buy page reads the
        // last two when it opens.
        AppDriver.waitUntil(() -> picks.getAdapter() != null && AppDriver.texts(picks).contains("铁血战线 开服号 VIP5")
                && priceDrop() != null
                // the buyer notes and the activity config the buy page reads when it opens (each by a request of its own)
                && app.download.okhttp.CacheManager.getInstance(main).getString("copyWrite") != null
                && !android.text.TextUtils.isEmpty(app.util.ConfigUtils.getConfig("bm_anniversary_config")), 20, 20000);

        // the official selection: the two accounts on sale, the most recharged first
        assertEquals(2, picks.getAdapter().getItemCount());
        // Reads the texts of the whole tab, not just the list, because the two titles are asserted
        // anywhere within it.
        List<String> texts = AppDriver.texts(tab[0].getBinding().getRoot());
        assertTrue(texts.toString(), texts.contains("星海征途 满级账号 全图鉴"));
        assertTrue(texts.toString(), texts.contains("铁血战线 开服号 VIP5"));

        // the followed account got cheaper (799 -> 688): the reminder shows it and the server learns it was read
        Dialog dialog = priceDrop();
        assertTrue("no price-drop dialog", dialog != null);
        // The dialog's texts come from its window's decor view, since the dialog is not part of
        // the activity's view tree.
        List<String> dialogTexts = AppDriver.texts(dialog.getWindow().getDecorView());
        assertTrue(dialogTexts.contains("前往购买"));
        // The read report goes out after the dialog shows, so it is polled for rather than
        // asserted at once.
        AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("goods-expect-price/buyer-read")), 20, 20000);
        assertTrue(server.received().stream().anyMatch(r -> r.contains("goods-info/sale/latest")));
        // the drops were asked for once; the treasure tab is on
        assertEquals(1, server.received().stream().filter(r -> r.contains("goods-expect-price/cheaper-list")).count());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("keys=treasure_show_switch")));
        // The indicator is visible when the treasure switch, requested above, is on.
        assertEquals(android.view.View.VISIBLE, tab[0].getBinding().magicIndicator.getVisibility());

        // 前往购买 → 立即购买: the buy page's 买家须知 lists the buyer notes of the notice fetched with the tab
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Gives the installed package a signature, which the buy path reads from the package
        // manager; the same step appears, with its reason, in superValueRowBuysTheAccount.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0102030405060708")};
        // The dialog's confirm button carries 前往购买 and opens the goods page.
        dialog.findViewById(com.torvenix.pellanix.accounttransaction.R.id.tv_confirm).performClick();
        com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity goods =
                (com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // ¥688 is the dropped price from the reminder, so the goods page shows the new price
        // rather than 799.
        AppDriver.waitUntil(() -> AppDriver.texts(goods.getWindow().getDecorView()).contains("¥688"), 20, 20000);
        goods.getBinding().submitButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 20, 20000));
        com.torvenix.accounttransaction.ui.activity.BuyNowActivity buy = (com.torvenix.accounttransaction.ui.activity.BuyNowActivity) AppDriver.open(next[0]);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null && AppDriver.texts(AppDriver.showingDialog().getWindow()
                .getDecorView()).contains("购买成功后小号转入您的主号，可在“我的小号”中查看。"), 20, 20000));
        // the channels carry the welfare of the activity config fetched with the tab
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(buy.getBinding().rvPayChannel).contains("周年庆 支付宝支付返5%"), 20, 20000));
    }

    /**
     * Returns the first PrivacyPolicyDialog that is still showing, or null. The shown-dialog list
     * can keep dialogs that have since been dismissed, so each one is checked with isShowing.
     */
    private static Dialog privacy() {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof app.dialog2.PrivacyPolicyDialog && d.isShowing()) return d;
        }
        return null;
    }

    /**
     * Identifies the reminder by its heading text rather than its class. Windows that are null are
     * skipped before their decor view is read.
     */
    private static Dialog priceDrop() {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && AppDriver.texts(d.getWindow().getDecorView()).contains("您关注的商品降价了～")) return d;
        }
        return null;
    }

    /**
     * Searches only the activity's top-level fragments and returns null until the tab's fragment
     * has been added.
     */
    private static BmTransactionFragment tradingTab(AppCompatActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BmTransactionFragment) return (BmTransactionFragment) f;
        }
        return null;
    }

    /** "view more" on the official selection opens its own page with the same accounts. */
    @Test
    public void viewMoreOpensTheOfficialSelectionPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // right after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab layout turning visible is used as the sign that the tab has finished loading.
        AppDriver.waitUntil(() -> tab.getBinding().tabLayout.getVisibility() == android.view.View.VISIBLE, 20, 20000);

        // The click on this view starts the official selection page, as the next assertion checks.
        tab.getBinding().amountText.performClick();
        android.content.Intent page = AppDriver.nextStarted();
        assertEquals(OfficialSelectionActivity.class.getName(), page.getComponent().getClassName());
        OfficialSelectionActivity selection = (OfficialSelectionActivity) AppDriver.open(page);
        RecyclerView list = selection.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星海征途 满级账号 全图鉴"), 20, 20000);

        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("星海征途 满级账号 全图鉴"));
        // 688 is the price shown for the account in this list.
        assertTrue(texts.toString(), texts.contains("688"));
        // signed out, a pick opens the goods page
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This test does no sign-in, and the row still opens the goods page.
        assertEquals(com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** The menu's super-value entry lists the cheap accounts on sale; a price range narrows them; the records list what was bought. */
    @Test
    public void superValuePageFiltersByPriceRange() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The condition is already true, so this call only gives AppDriver a turn before the
        // click.
        AppDriver.waitUntil(() -> true, 0, 0);

        // This entry starts the super-value page, as the next assertion checks.
        tab.getBinding().priceText.performClick();
        android.content.Intent page = AppDriver.nextStarted();
        assertEquals(SuperValueActivity.class.getName(), page.getComponent().getClassName());
        SuperValueActivity superValue = (SuperValueActivity) AppDriver.open(page);
        RecyclerView accounts = superValue.getBinding().itemList;
        // Despite its name, this list holds the price ranges, four of them once loaded.
        RecyclerView ranges = superValue.getBinding().recordList;
        // Waits for both lists, since the range click below needs the ranges and the count check
        // needs the accounts.
        AppDriver.waitUntil(() -> ranges.getAdapter().getItemCount() == 4
                && AppDriver.texts(accounts).contains("飞车1区、疾风"), 20, 20000);
        assertEquals(2, accounts.getAdapter().getItemCount());
        // the newest first
        assertTrue(AppDriver.texts(accounts).toString(), AppDriver.texts(accounts).contains("飞车1区、疾风"));

        // 50-100元
        ranges.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.waitUntil(() -> accounts.getAdapter().getItemCount() == 1 && AppDriver.texts(accounts).contains("60"), 20, 20000);
        List<String> texts = AppDriver.texts(accounts);
        assertTrue(texts.toString(), texts.contains("60"));
        // The range's lower bound of 50 is sent as startAmount=5000, that is 50 × 100.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("super-value-account/list") && r.contains("startAmount=5000")));

        // the purchase records: the signed-in user's bought account
        AppDriver.signIn("player01", "abc123");
        // The sign-in just above happens before this click, so the records page lists that user's
        // purchases.
        superValue.getBinding().titleText.performClick();
        android.content.Intent records = AppDriver.nextStarted();
        assertEquals(PurchaseRecordActivity.class.getName(), records.getComponent().getClassName());
        PurchaseRecordActivity recordPage = (PurchaseRecordActivity) AppDriver.open(records);
        AppDriver.waitUntil(() -> AppDriver.texts(recordPage.getBinding().recyclerView).contains("交易成功"), 20, 20000);
        List<String> bought = AppDriver.texts(recordPage.getBinding().recyclerView);
        // -250 is the amount shown for the bought account.
        assertTrue(bought.toString(), bought.contains("角色区服：星河二区") && bought.contains("-250"));
    }

    /** The menu's transaction record opens the signed-in seller's listings by state: under review, then closed. */
    @Test
    public void transactionRecordListsTheClosedListings() throws Exception {
        // Signed in first, because the record page lists the signed-in seller's own listings.
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);

        // This frame starts the transaction record page.
        tab.getBinding().overlayFrame.performClick();
        android.content.Intent page = AppDriver.nextStarted();
        assertEquals(BmMyTransactionActivity.class.getName(), page.getComponent().getClassName());
        BmMyTransactionActivity record = (BmMyTransactionActivity) AppDriver.open(page);
        // the first tab: the applications under review, the rejected one with its reason
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("截图与描述不符"), 20, 20000);
        // The first tab shows both the pending application and the rejected one, the latter with
        // its reason.
        List<String> audit = AppDriver.texts(record.getBinding().viewPager);
        assertTrue(audit.toString(), audit.contains("极速飞车 传说车库满改") && audit.contains("待审核") && audit.contains("已驳回"));

        // Index 3 is the closed tab; the other tests use 1 for on sale and 2 for sold.
        record.getBinding().viewPager.setCurrentItem(3);
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("萌宠消消乐 500关存档"), 20, 20000);
        List<String> texts = AppDriver.texts(record.getBinding().viewPager);
        assertTrue(texts.toString(), texts.contains("萌宠消消乐 500关存档"));
        assertTrue(texts.toString(), texts.contains("已关闭"));
        // Confirms the closed tab's rows came from its own request.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("my-goods/closed")));
        // a closed listing opens its details, with the reason it was taken off the shelf
        findList(record.getBinding().viewPager, "萌宠消消乐 500关存档").findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opened as a plain Activity, since only its window's texts are read.
        android.app.Activity closed = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(closed.getWindow().getDecorView()).contains("卖家已下架。"), 20, 20000));
        assertTrue(AppDriver.texts(closed.getWindow().getDecorView()).toString(), AppDriver.texts(closed.getWindow().getDecorView()).contains("原因：价格设置有误"));
        // the first tab again shows its list
        record.getBinding().viewPager.setCurrentItem(0);
        // Switching back checks that the first tab still shows its list after the pager has moved
        // away from it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("极速飞车 传说车库满改"), 20, 20000));
    }

    /** A listing on sale opens its details from the seller's record (its description and price); bargaining is turned on. */
    @Test
    public void listingOnSaleShowsItsDetailsAndTakesOffers() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);

        tab.getBinding().overlayFrame.performClick();
        BmMyTransactionActivity record = (BmMyTransactionActivity) AppDriver.open(AppDriver.nextStarted());
        // Tab 1 holds the listings on sale.
        record.getBinding().viewPager.setCurrentItem(1);
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("铁血战线 开服号 VIP5"), 20, 20000);
        // The pager can hold several lists, so findList picks the one showing this listing before
        // its first row is clicked.
        RecyclerView onSale = findList(record.getBinding().viewPager, "铁血战线 开服号 VIP5");
        onSale.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent page = AppDriver.nextStarted();
        // The listing's id travels to the details page as a string extra.
        assertEquals("2", page.getStringExtra("id"));
        com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity details =
                (com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity) AppDriver.open(page);
        android.view.View root = details.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("开服第一天创建。"), 20, 20000);
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.contains("开服第一天创建。"));
        // The price may sit inside a longer text, so any text containing 128 passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("128")));

        // This click toggles bargaining; the app answers with a toast and a modify-bargain
        // request.
        details.getBinding().numberText.performClick();
        AppDriver.waitUntil(() -> "议价已开启".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20, 20000);
        assertEquals("议价已开启", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("goods-info/modify-bargain")));

        // taken off the shelf for the first of the reasons offered
        Thread.sleep(1100);
        // The reason popup needs the activity's commonAdapter, so the wait holds the click until
        // it is set.
        assertTrue(AppDriver.waitUntil(() -> details.commonAdapter != null, 20, 20000));
        details.getBinding().orderText.performClick();
        // The popup is not in the activity's view tree; the application shadow hands back the
        // latest one shown.
        android.widget.PopupWindow reasons = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Three reasons are offered.
        assertEquals(3, ((RecyclerView) reasons.getContentView().findViewById(com.torvenix.pellanix.accounttransaction.R.id.recyclerView)).getAdapter().getItemCount());
        // Keeps this tap more than a second after the last, since the app drops a tap within a
        // second of the previous one.
        Thread.sleep(1100);
        reasons.getContentView().findViewById(com.torvenix.pellanix.accounttransaction.R.id.tv_complete).performClick();
        // An exact match on the method and path, unlike the substring checks elsewhere.
        assertTrue(AppDriver.waitUntil(() -> server.received().contains("POST api/account-trans/v1/goods/pull-off-shelves"), 20, 20000));
    }

    /** The seller's sold tab lists the sold account with the amount received after the fee; the order is marked read and opens its details. */
    @Test
    public void soldTabListsTheSoldAccount() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);

        tab.getBinding().overlayFrame.performClick();
        BmMyTransactionActivity record = (BmMyTransactionActivity) AppDriver.open(AppDriver.nextStarted());
        // Tab 2 holds the sold orders.
        record.getBinding().viewPager.setCurrentItem(2);
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("剑影江湖 百级侠客"), 20, 20000);
        List<String> texts = AppDriver.texts(record.getBinding().viewPager);
        // 120 yuan, the fee 6 (the minimum), 114 received
        assertTrue(texts.toString(), texts.contains("交易完成") && texts.contains("120") && texts.contains("手续费:6元") && texts.contains("114"));
        // The seller-read report is sent after the list loads, so it is polled for before it is
        // asserted.
        AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("orders/seller-read")), 20, 20000);
        assertTrue(server.received().stream().anyMatch(r -> r.contains("orders/seller-read")));

        // the sold order opens its details: the account's description
        findList(record.getBinding().viewPager, "剑影江湖 百级侠客").findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent page = AppDriver.nextStarted();
        // The order number travels to the details page as the orderNo extra.
        assertEquals("T2", page.getStringExtra("orderNo"));
        android.app.Activity details = AppDriver.open(page);
        AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("百级，轻功满。"), 20, 20000);
        assertTrue(AppDriver.texts(details.getWindow().getDecorView()).contains("百级，轻功满。"));
        // the stamp of a sold account
        android.graphics.drawable.Drawable stamp = ((com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity) details).getBinding().cardImage.getIconImageView().getDrawable();
        // A null drawable maps to 0 so the assertion fails with a value instead of a
        // NullPointerException; getCreatedFromResId gives the resource the drawable was loaded
        // from.
        assertEquals(com.torvenix.pellanix.accounttransaction.R.drawable.sold_bg, stamp == null ? 0 : org.robolectric.Shadows.shadowOf(stamp).getCreatedFromResId());
    }

    /** A super-value row buys its account: the buy screen takes its price in coins and opens the order. */
    @Test
    public void superValueRowBuysTheAccount() throws Exception {
        // A second account, so this buyer differs from the seller of the earlier tests.
        AppDriver.signIn("player02", "abc456");
        // the real-name state that the app's sign-in keeps (AppDriver.signIn keeps only the token)
        app.download.okhttp.SystemUserCache.companion.putCommonRealNameStatus(1);
        app.download.okhttp.SystemUserCache.companion.putCommonAdultStatus(1);
        // installed, and so signed (the real-name check sends the signed package's tag)
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0102030405060708")};
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // commitNow has already created the binding, so the click needs no wait.
        tab.getBinding().priceText.performClick();
        SuperValueActivity superValue = (SuperValueActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView accounts = superValue.getBinding().itemList;
        AppDriver.waitUntil(() -> AppDriver.texts(accounts).contains("飞车1区、疾风"), 20, 20000);
        // The first row is the newest account, whose id 102 is checked on the started intent.
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent[] page = new android.content.Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (page[0] = AppDriver.nextStarted()) != null, 20, 20000));
        assertEquals("102", page[0].getStringExtra("id"));
        com.torvenix.accounttransaction.ui.activity.BuyNowActivity buy = (com.torvenix.accounttransaction.ui.activity.BuyNowActivity) AppDriver.open(page[0]);
        AppDriver.waitUntil(() -> AppDriver.texts(buy.getBinding().rvPayChannel).contains("支付宝支付"), 20, 20000);
        assertTrue(AppDriver.texts(buy.getWindow().getDecorView()).contains("极速飞车"));
        // the coins cover the price (taps a second apart: the app drops a tap within a second of the last)
        Thread.sleep(1100);
        buy.getBinding().buyButton.performClick();
        Thread.sleep(1100);
        AppDriver.waitUntil(() -> true, 0, 0);
        // Pays with coins; the confirm dialog then shows 15元, the price the coins cover.
        buy.getBinding().btnBmbPay.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("15元"), 20, 20000));
        // The confirm button's id comes from the basecommons module, where this dialog's layout
        // lives.
        AppDriver.showingDialog().findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> (page[0] = AppDriver.nextStarted()) != null, 20, 20000));
        // Paying opens the new order, passing its number S2.
        assertEquals("S2", page[0].getStringExtra("orderNo"));
        android.app.Activity order = AppDriver.open(page[0]);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(order.getWindow().getDecorView()).contains("极速飞车"), 20, 20000));
    }

    /** The sale list's game filter lists the games the user played; the one picked narrows the list to its accounts. */
    @Test
    public void gameFilterNarrowsTheSaleList() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SmallAccountTransactionListFragment[] sale = new SmallAccountTransactionListFragment[1];
        // The sale list is a child fragment of the tab, so it is looked up in the tab's child
        // fragment manager.
        AppDriver.waitUntil(() -> (sale[0] = (SmallAccountTransactionListFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmallAccountTransactionListFragment).findFirst().orElse(null)) != null
                && sale[0].getBinding() != null && AppDriver.texts(sale[0].getBinding().recyclerView).contains("星海征途 满级账号 全图鉴"), 20, 20000);
        // The filter opens the game search page.
        sale[0].getBinding().filterText.performClick();
        com.torvenix.accounttransaction.ui.activity.GameSearchActivity search =
                (com.torvenix.accounttransaction.ui.activity.GameSearchActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView games = search.getBinding().resultList;
        AppDriver.waitUntil(() -> AppDriver.texts(games).contains("铁血战线"), 20, 20000);
        // a name no played game has: the empty state instead of the loading view; clearing lists them again
        search.getBinding().bannerInclude.searchInput.setText("无此游戏");
        // The search head's text view runs the search on the typed keyword.
        search.getBinding().bannerInclude.searchText.performClick();
        // The list must hold exactly the single empty-state text, so a leftover game row would
        // fail the check.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(games).equals(java.util.Arrays.asList("暂无相关数据")), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-played/search") && r.contains("keyword=")));
        Thread.sleep(1100); // the app drops a tap within a second of the last, on the wall clock
        // Clearing the input runs the search again with an empty keyword, which lists every played
        // game.
        search.getBinding().bannerInclude.clearButton.performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(games).contains("铁血战线"), 20, 20000);
        // on the shelf, with the recharge of the user's sub-accounts
        List<String> texts = AppDriver.texts(games);
        // The row shows the game's total recharge and the user's own, both 86.05 here, and no
        // off-shelf mark.
        assertTrue(texts.toString(), !texts.contains("已下架") && texts.contains("游戏累计充值86.05元，我的充值86.05元"));
        // Clicks the visible row whose texts contain the game's name, since its position in the
        // list is not fixed.
        for (int i = 0; i < games.getChildCount(); i++) {
            if (AppDriver.texts(games.getChildAt(i)).contains("铁血战线")) games.getChildAt(i).performClick();
        }
        // Picking a game finishes the search page and hands the choice back to the sale list.
        assertTrue(search.isFinishing());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(sale[0].getBinding().recyclerView).contains("铁血战线 开服号 VIP5"), 20, 20000));
        assertEquals(java.util.Arrays.asList("铁血战线"), AppDriver.texts(sale[0].getBinding().filterText));
        assertTrue(!AppDriver.texts(sale[0].getBinding().recyclerView).contains("星海征途 满级账号 全图鉴"));
        // The narrowed sale list is requested with the picked game's id, 4.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("goods-info/sale/latest") && r.contains("gameId=4")));
    }

    /** The menu's 交易须知 and 联系客服 open their help pages, which answer with their titles. */
    @Test
    public void menuHelpRowsOpenTheirPages() throws Exception {
        AppCompatActivity main = (AppCompatActivity) AppDriver.openMain();
        main.findViewById(com.torvenix.pellanix.R.id.tag_transaction).performClick();
        BmTransactionFragment[] tab = new BmTransactionFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (tab[0] = tradingTab(main)) != null && tab[0].getBinding() != null, 20, 10000));
        // Rows and titles are paired by index, so the first row's page must carry the first title.
        android.view.View[] rows = {tab[0].getBinding().buttonText, tab[0].getBinding().subtitleText};
        String[] titles = {"交易须知", "联系客服"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            web.view.WebViewActivity web = (web.view.WebViewActivity) AppDriver.open(AppDriver.nextStarted());
            // The URL that the page's WebView last loaded, which is fetched again directly below.
            String url = org.robolectric.Shadows.shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl();
            // Fetches the URL with a fresh OkHttp client; try-with-resources closes the response
            // even when an assertion fails.
            try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                // The URL is the failure message, so a wrong page names itself.
                assertEquals(url, 200, page.code());
                assertTrue(page.body().string().contains("<h1>" + titles[i] + "</h1>"));
            }
        }
    }

    /** The list under root that shows text (also used by the record page's tests). */
    static RecyclerView findList(android.view.View root, String text) {
        // A RecyclerView whose texts contain the text is returned itself, so an outer matching
        // list wins over any list nested inside it.
        if (root instanceof RecyclerView && AppDriver.texts(root).contains(text)) return (RecyclerView) root;
        // RecyclerView is also a ViewGroup, so a list without the text is still searched through
        // its children.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order; the first match found ends the search.
                RecyclerView found = findList(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no list under root shows the text, which makes the callers' chained row lookup
        // throw a NullPointerException.
        return null;
    }
}
