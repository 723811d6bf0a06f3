package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The VIP gift's secure payment page, opened with the extras VipGiftDetailsActivity passes: it
 * shows the price and the pay service's channels; choosing one orders the gift, and back on the
 * page the order is queried: the pay stand-in never pays, so the purchase fails.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurePaymentActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        SecurePaymentActivity.companion.setTradeNo(null);
        SecurePaymentActivity.companion.setGiftOrderNo(null);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void giftOrderStaysUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurePaymentActivity.class)
                .putExtra("amount", 600L).putExtra("priceStr", "6.00").putExtra("giftBagId", 7);
        ActivityController<SecurePaymentActivity> controller = Robolectric.buildActivity(SecurePaymentActivity.class, intent).setup();
        SecurePaymentActivity page = controller.get();
        assertEquals("6.00", page.getBinding().textView1.getText().toString());
        RecyclerView channels = page.getBinding().recyclerView;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(channels).contains("支付宝支付"), 20, 20000));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppDriver.waitUntil(() -> SecurePaymentActivity.companion.getTradeNo() != null, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("POST api/app-surround/v1/gift-bag/order")));

        // back from the pay app: "I have not paid" queries the order after three seconds
        controller.pause().resume();
        AlertDialog prompt = (AlertDialog) AppDriver.showingDialog();
        assertNotNull(prompt);
        shadowOf(Looper.getMainLooper()).idle();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppDriver.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 200, 15000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("sdk/queryOrder")));
        assertEquals(false, page.isFinishing());
    }
}
