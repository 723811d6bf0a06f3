/*
 * Starts the payment page with a goods id and an amount, waits for the pay channels to load from
 * StubServer, and chooses the first channel. The order number saved in the companion object shows
 * the purchase was ordered. Pausing and resuming the page then brings up a prompt, and its
 * negative button queries the order, which is reported as failed while the page stays open. The
 * saved order number is shared static state, so it is cleared before each test.
 */
package com.torvenix.pellanix.basecommons.ui;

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
 * The secure payment page: it lists the pay service's channels; choosing one orders the purchase,
 * and back on the page the order is queried: the pay stand-in never pays, so it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPaymentActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The pending order number lives in the companion, so a value left by an earlier test
        // would make the wait below pass too early.
        ThirdPartyPaymentActivity.Companion.setPendingOrderNo(null);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void unpaidOrderIsReportedAsFailed() {
        // The extras are read by their key strings, goodsId and needRechargeAmount, so the keys
        // must match exactly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyPaymentActivity.class)
                .putExtra("goodsId", "5").putExtra("needRechargeAmount", "6.00");
        ActivityController<ThirdPartyPaymentActivity> controller = Robolectric.buildActivity(ThirdPartyPaymentActivity.class, intent).setup();
        ThirdPartyPaymentActivity page = controller.get();
        RecyclerView channels = page.getBinding().recyclerView;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(channels).contains("支付宝支付"), 20, 20000));

        // Advances the main looper clock by 2.5 s before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // An order number is stored only once the buy request has returned.
        assertTrue(AppDriver.waitUntil(() -> ThirdPartyPaymentActivity.Companion.getPendingOrderNo() != null, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("POST api/platform/v1/sinicization/buy-from-order")));

        // back from the pay app: "I have not paid" queries the order
        controller.pause().resume();
        // The resume after the pause shows the prompt that asks whether the order was paid.
        AlertDialog prompt = (AlertDialog) AppDriver.showingDialog();
        assertNotNull(prompt);
        // Runs pending main-thread work so the dialog's buttons are set up before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Passes 500 and 10000 to the wait, so the order query has time to run before the toast
        // text is compared.
        assertTrue(AppDriver.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 500, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("sdk/queryOrder")));
        // A failed payment keeps the user on the page, so it is not finishing.
        assertEquals(false, page.isFinishing());
    }
}
