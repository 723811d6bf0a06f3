package com.torvenix.accounttransaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.accounttransaction.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * "立即购买" on the goods page opens the buy screen with the pay channels; a channel and the
 * confirmation create the order at the stand-in, the pay stand-in leaves it unpaid, and on return
 * "我未支付" queries the order and the screen tells that the payment failed.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        BuyNowActivity.currentOrderNo = null;
        // installed, and so signed (the real-name check sends the signed package's tag)
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature("0102030405060708")};
    }

    private long payOrders() {
        return server.received().stream().filter(r -> r.equals("POST api/account-trans/v1/orders/pay-order")).count();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The last shown TextView under root with that text (a dialog's button comes after its title). */
    private static View withText(View root, String text) {
        View found = null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = withText(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    @Test
    public void buyFromGoodsPageLeavesOrderUnpaid() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Intent goods = new Intent().setClassName("com.torvenix.pellanix", CommodityDetailsActivity.class.getName()).putExtra("id", "1");
        Activity details = AppDriver.open(goods);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥688"), 20, 20000));
        View buy = withText(details.getWindow().getDecorView(), "立即购买");
        assertNotNull(buy);
        buy.performClick();
        // the buy passes the module real-name check first (the stand-in's switch is off: no gate)
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/user/v2/user-authentication/module/check-user")));
        Intent page = started[0];
        assertEquals(BuyNowActivity.class.getName(), page.getComponent().getClassName());

        ActivityController<BuyNowActivity> controller = Robolectric.buildActivity(BuyNowActivity.class, page).setup();
        BuyNowActivity screen = controller.get();
        RecyclerView channels = screen.getBinding().rvPayChannel;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(channels).contains("支付宝支付"), 20, 20000));
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("星海征途 满级账号 全图鉴"));

        shadowOf(Looper.getMainLooper()).idle();
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay).performClick();
        // the goods is still on sale at the launch price: the confirmation shows the price
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog d = AppDriver.showingDialog();
            return d != null && AppDriver.texts(d.getWindow().getDecorView()).contains("688元");
        }, 20, 20000));
        Dialog confirm = AppDriver.showingDialog();
        View ok = withText(confirm.getWindow().getDecorView(), "确认购买");
        assertNotNull(ok);
        ok.performClick();
        assertTrue(AppDriver.waitUntil(() -> BuyNowActivity.currentOrderNo != null, 20, 20000));
        String orderNo = BuyNowActivity.currentOrderNo;
        assertTrue(orderNo, orderNo.startsWith("PO"));
        assertTrue(payOrders() > 0);

        // back from the (stand-in) pay app: asked whether it was paid; "not paid" queries the order
        controller.pause().resume();
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog d = AppDriver.showingDialog();
            return d != null && AppDriver.texts(d.getWindow().getDecorView()).contains("请确认支付是否已完成");
        }, 20, 20000));
        withText(AppDriver.showingDialog().getWindow().getDecorView(), "我未支付").performClick();
        assertTrue(AppDriver.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 100, 20000));
        assertTrue(server.received().contains("GET taurus/api/sdk/queryOrder?orderNo=" + orderNo));
        assertTrue(!screen.isFinishing());
    }

    /** The buyer's coins (fetched with the sign-in) pay the whole price; the order's page opens. */
    @Test
    public void coinsPayTheWholePriceAndTheOrderOpens() throws Exception {
        AppDriver.signIn("player02", "abc456");
        Activity details = AppDriver.open(new Intent().setClassName("com.torvenix.pellanix", CommodityDetailsActivity.class.getName()).putExtra("id", "2"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥128"), 20, 20000));
        withText(details.getWindow().getDecorView(), "立即购买").performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 20000));
        BuyNowActivity screen = (BuyNowActivity) AppDriver.open(started[0]);
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET taurus/api/user/getUserExtend?token=")), 20, 20000));
        AppDriver.waitUntil(() -> AppDriver.texts(screen.getBinding().rvPayChannel).contains("支付宝支付"), 20, 20000);
        // taps a second apart (the app drops a tap within a second of the last, on the wall clock)
        Thread.sleep(1100);
        screen.getBinding().buyButton.performClick();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getBinding().btnBmbPay.isShown());
        screen.getBinding().btnBmbPay.performClick();
        assertTrue(AppDriver.waitUntil(() -> dialogShows("128元"), 20, 20000));
        withText(AppDriver.showingDialog().getWindow().getDecorView(), "确认购买").performClick();
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 20000));
        assertEquals("T3", started[0].getStringExtra("orderNo"));
        Activity order = AppDriver.open(started[0]);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(order.getWindow().getDecorView()).contains("开服第一天创建。"), 20, 20000));

        // sold: the main screen's trading tab offers it no more, in 官方精选 nor in 最新出售 (the other goods in both)
        Activity main = AppDriver.openMain();
        main.findViewById(com.torvenix.pellanix.R.id.tag_transaction).performClick();
        View screen2 = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> java.util.Collections.frequency(AppDriver.texts(screen2), "星海征途 满级账号 全图鉴") == 2, 20, 20000));
        assertTrue(!AppDriver.texts(screen2).contains("铁血战线 开服号 VIP5"));
    }

    @Test
    public void failedRealNameCheckLeavesTheCachedStateToDecide() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // a session the server no longer knows: the check fails; nothing cached says real-named
        app.download.okhttp.SystemUserCache.companion.putToken("expired");
        Intent goods = new Intent().setClassName("com.torvenix.pellanix", CommodityDetailsActivity.class.getName()).putExtra("id", "1");
        Activity details = AppDriver.open(goods);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("¥688"), 20, 20000));
        withText(details.getWindow().getDecorView(), "立即购买").performClick();
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog d = AppDriver.showingDialog();
            return d != null && AppDriver.texts(d.getWindow().getDecorView()).contains("购买小号需先完成实名认证。");
        }, 20, 20000));
        assertEquals(null, AppDriver.nextStarted());
    }

    private static Intent buyIntent(String id, String price) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuyNowActivity.class)
                .putExtra("id", id).putExtra("goodsTitle", "铁血战线 开服号 VIP5").putExtra("goodsPrice", price);
    }

    private static boolean dialogShows(String text) {
        Dialog d = AppDriver.showingDialog();
        return d != null && AppDriver.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** A price changed since the goods page: no order, the screen offers only to go back. */
    @Test
    public void changedPriceMakesNoOrder() throws Exception {
        AppDriver.signIn("player01", "abc123");
        long ordersBefore = payOrders();
        BuyNowActivity screen = Robolectric.buildActivity(BuyNowActivity.class, buyIntent("2", "100")).setup().get();
        RecyclerView channels = screen.getBinding().rvPayChannel;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(channels).contains("微信支付"), 20, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pay).performClick();
        assertTrue(AppDriver.waitUntil(() -> dialogShows("商品价格已变动，请返回商品详情重新确认"), 20, 20000));
        withText(AppDriver.showingDialog().getWindow().getDecorView(), "返回商品详情").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, BuyNowActivity.currentOrderNo);
        assertEquals(ordersBefore, payOrders());
    }
}
