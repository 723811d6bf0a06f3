package com.torvenix.accounttransaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.PageJumpRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** A treasure's detail page, opened by its route, shows the account, the codes left and who joined. */
@RunWith(RobolectricTestRunner.class)
public class TakeTreasureDetailActivityTest {

    @Before
    public void setUp() {
        server = StubServer.start();
        // installed, and so signed (the real-name check sends the signed package's tag)
        Context context = RuntimeEnvironment.getApplication();
        // Edits the package info that the shadow package manager holds for the app itself, so
        // later lookups of the app's own package see the signature array set next.
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        installed.signatures = new Signature[] {new Signature("0102030405060708")};
    }

    private StubServer server;

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void detailShowsTheTreasureFromTheServer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The id extra selects the treasure; the buy test's link carries the same id, so both
        // tests read the same treasure.
        ARouter.getInstance().build("/transaction/TakeTreasureDetailActivity")
                .withString(TakeTreasureDetailActivity.EXTRA_ID, "20261201001").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(TakeTreasureDetailActivity.class.getName(), page.getComponent().getClassName());

        TakeTreasureDetailActivity detail = (TakeTreasureDetailActivity) AppDriver.open(page);
        // 100 codes in all, 3 + 5 bought
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("剩余92/100人次"), 20, 20000));
        List<String> texts = AppDriver.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星海征途满级账号夺宝"));
        assertTrue(texts.toString(), texts.contains("星海征途"));
        assertTrue(texts.toString(), texts.contains("进行中"));
        RecyclerView records = detail.getBinding().recyclerView;
        // The records list is awaited on its own rather than assumed filled once the header texts
        // show.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(records).contains("山海客"), 20, 20000));
        assertTrue(AppDriver.texts(records).contains("星河旅人"));
    }

    /** A drawn treasure's link shows its lucky code and winner. */
    @Test
    public void aDrawnTreasureShowsItsResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This link carries a different id from the other tests, and its detail comes back drawn,
        // with a lucky code and a winner.
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://goods.treasure.detail?id=20261101001", null);
        TakeTreasureDetailActivity detail = (TakeTreasureDetailActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("中奖用户：山海客"), 20, 20000));
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("幸运号码：10000008"));
    }

    @Test
    public void codesBoughtFromTheTreasureLinkAreShown() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://goods.treasure.detail?id=20261201001", null);
        TakeTreasureDetailActivity detail = (TakeTreasureDetailActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("剩余92/100人次"), 20, 20000));

        // The wait below accepts only a dialog holding a count field that reads 1, which passes
        // over any other dialog showing first.
        detail.findViewById(R.id.btn_treasure).performClick();
        // 97 more codes for this user by the limit, 92 left in the term: 92 may be bought
        // a loading dialog may show first
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.showingDialog().findViewById(R.id.tv_count) instanceof TextView
                && ((TextView) AppDriver.showingDialog().findViewById(R.id.tv_count)).getText().toString().equals("1"), 20, 20000));
        Dialog buy = AppDriver.showingDialog();
        buy.findViewById(R.id.btn_plus).performClick();
        // One press of the plus button makes the count 2, and the total of 20 means 10 per code.
        assertTrue(AppDriver.texts(buy.getWindow().getDecorView()).contains("合计：20八门币"));
        // Confirming buys both codes: the result dialog lists 10000009 and 10000010, and the
        // remaining count falls from 92 to 90.
        buy.findViewById(R.id.btn_confirm).performClick();

        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("您的夺宝码：10000009,10000010"), 20, 20000));
        // startsWith lets the logged buy request carry a query string.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/account-trans/v1/treasure/buy")));
        // the page reloads with the codes taken
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("剩余90/100人次"), 20, 20000));
    }
}
