package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.usercenter.binding.ActivityRechargeBinding2;
import app.util.ArouterUtils;
import stubserver.StubServer;

/**
 * Recharging coins. The amount goes on when the server's recharge switch is on; a channel
 * tapped creates the order on the server, the pay plugin (stand-in) leaves it unpaid, and asked
 * on return, the order's query shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BmRechargeActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The page of that intent, once its pay channels are listed. */
    private static ActivityController<BmRechargeActivity> open(Intent intent) {
        ActivityController<BmRechargeActivity> controller = Robolectric.buildActivity(BmRechargeActivity.class, intent).setup();
        ActivityRechargeBinding2 binding = (ActivityRechargeBinding2) controller.get().getBinding();
        View decor = controller.get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return AppDriver.texts(binding.recyclerView).contains("支付宝支付");
        }, 20, 10000));
        return controller;
    }

    @Test
    public void aChannelTappedOrdersTheAmountAndAnUnpaidOrderShowsPaymentFailed() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/BmRechargeActivity");
        ActivityRechargeBinding2 binding = (ActivityRechargeBinding2) open(AppDriver.nextStarted()).get().getBinding();
        assertEquals("30", binding.etMoney.getText().toString());
        binding.etMoney.setText("66");

        // 下一步: the recharge switch is on, so the amount goes on to the recharge page
        // the app drops a tap within 2 s of the last one it took (anywhere in the app)
        Thread.sleep(2100);
        binding.btnNext.performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 10000));
        assertEquals(BmRechargeActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<BmRechargeActivity> controller = open(started[0]);
        BmRechargeActivity page = controller.get();
        ActivityRechargeBinding2 next = (ActivityRechargeBinding2) page.getBinding();
        assertEquals("66", next.etMoney.getText().toString());

        // a channel orders the amount; the pay plugin (stand-in) leaves it unpaid and says so
        next.recyclerView.getChildAt(0).performClick();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BmRechargeActivity.getOrderNo()).startsWith("BMB"), 20, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST taurus/api/bmb/pay/order/v3")));
        assertEquals("66", page.money);
        assertTrue(AppDriver.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 20, 5000));

        // back from the pay plugin: asked how it went, "not paid" queries the order
        controller.pause().resume();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 1000));
        AlertDialog prompt = (AlertDialog) AppDriver.showingDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppDriver.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 100, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET taurus/api/sdk/queryOrder?orderNo=BMB")));
    }
}
