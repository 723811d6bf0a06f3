/*
 * Robolectric tests for the buyer pages of the transaction record screen, each run against a stub
 * server started for that test. openRecord signs in, hosts a BmTransactionFragment in a bare
 * AppCompatActivity, taps the fragment's overlay frame, and opens the started
 * BmMyTransactionActivity. Each test then moves the record's pager to a page index, checks the
 * rows loaded from the server, and follows the first row to the page it starts. setUp also gives
 * the app's package a signature before any page reads it.
 */
package accounttransaction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity;
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The transaction record's buyer tabs, 已购买 and 小号夺宝, from the trading tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordBuyerTabsTest {

    /**
     * Kept so the tests can check which requests the stub server received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // installed, and so signed (the treasure page's real-name check sends the signed package's tag)
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the signatures array on the app's own package info through Robolectric's shadow
        // package manager, so code that reads the package's signatures finds one entry.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0102030405060708")};
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static BmMyTransactionActivity openRecord() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // A plain activity hosts the tab, so the record can be reached without going through
        // MainActivity; setup() drives the activity up to resumed.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        // commitNow attaches the fragment synchronously, so its binding can be used two lines
        // later.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);
        // The overlay frame's tap starts the record activity; its intent is taken with nextStarted
        // and launched with open.
        tab.getBinding().overlayFrame.performClick();
        return (BmMyTransactionActivity) AppDriver.open(AppDriver.nextStarted());
    }

    /** 已购买 lists the bought account with the count and the money spent; the row opens the order's page. */
    @Test
    public void purchasedTabListsTheBoughtAccount() throws Exception {
        BmMyTransactionActivity record = openRecord();
        assertTrue(AppDriver.texts(record.getBinding().magicIndicator).contains("已购买"));
        // Index 4 is expected to be the 已购买 page, as the row texts waited for next confirm.
        record.getBinding().viewPager.setCurrentItem(4);
        // The result of this wait isn't asserted; if the rows never load, the assertion on the
        // texts fails instead.
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("剑影江湖 小号"), 20, 20000);
        List<String> texts = AppDriver.texts(record.getBinding().viewPager);
        // Passing the collected texts as the message prints everything that was shown when the
        // check fails.
        assertTrue(texts.toString(), texts.contains("共购买小号") && texts.contains("交易成功") && texts.contains("-30"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("orders/my-purchased/total")));

        // The list is found by a text it shows, and the row at adapter position 0 is the bought
        // account.
        BmTransactionFragmentTest.findList(record.getBinding().viewPager, "剑影江湖 小号").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(TransactionDetailsActivity.class.getName(), page.getComponent().getClassName());
        // The order number travels in the orderNo extra, and the details request checked below
        // must carry the same value.
        assertEquals("T1", page.getStringExtra("orderNo"));
        android.app.Activity details = AppDriver.open(page);
        AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("区服 : 江湖1服"), 20, 20000);
        List<String> shown = AppDriver.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("区服 : 江湖1服") && shown.contains("T1"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("orders/my-purchased/details") && r.contains("orderNo=T1")));

        // 捡漏小号: the super-value account bought
        AlreadyPurchasedFragment purchased = (AlreadyPurchasedFragment) record.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlreadyPurchasedFragment).findFirst().get();
        purchased.getBinding().viewPager.setCurrentItem(1);
        // the total spent above the row
        AppDriver.waitUntil(() -> java.util.Collections.frequency(AppDriver.texts(purchased.getBinding().viewPager), "-250") == 2, 20, 20000);
        List<String> superValue = AppDriver.texts(purchased.getBinding().viewPager);
        assertTrue(superValue.toString(), superValue.contains("共捡漏小号") && superValue.contains("星河二区、流光")
                && java.util.Collections.frequency(superValue, "-250") == 2);
    }

    /** 小号夺宝 lists the user's draw with the codes bought; the row opens the treasure's page. */
    @Test
    public void treasureTabListsTheUsersDraws() throws Exception {
        BmMyTransactionActivity record = openRecord();
        // Index 5 is expected to be the 小号夺宝 page.
        record.getBinding().viewPager.setCurrentItem(5);
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("已购夺宝码3个"), 20, 20000);
        List<String> texts = AppDriver.texts(record.getBinding().viewPager);
        assertTrue(texts.toString(), texts.contains("星海征途 满级账号 夺宝") && texts.contains("进行中"));

        BmTransactionFragmentTest.findList(record.getBinding().viewPager, "已购夺宝码3个").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(TakeTreasureDetailActivity.class.getName(), page.getComponent().getClassName());
        TakeTreasureDetailActivity detail = (TakeTreasureDetailActivity) AppDriver.open(page);
        // The remaining count 92/100 appears only after the treasure page has loaded its data from
        // the server.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("剩余92/100人次"), 20, 20000));
    }
}
