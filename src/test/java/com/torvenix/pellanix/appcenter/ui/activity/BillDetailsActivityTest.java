package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.okhttp.SystemUserCache;
import app.util.ArouterUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** A bill tapped in the bill list opens its details, with one deduction row for each code of its combination. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static void signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            SystemUserCache.companion.putToken(content.getAsJsonObject("userToken").get("token").getAsString());
            SystemUserCache.companion.putId(content.getAsJsonObject("userDetail").get("userId").getAsLong());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    @Test
    public void aBillPaidWithCoinsAndAVoucherShowsBothDeductions() throws Exception {
        signIn();
        ArouterUtils.navigateWithBundle(null, "/appCenter/MyBillActivity");
        MyBillActivity bills = (MyBillActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> row(bills.getWindow().getDecorView(), "星海征途-648元宝") != null, 20, 20000));
        row(bills.getWindow().getDecorView(), "星海征途-648元宝").performClick();

        Intent intent = AppDriver.nextStarted();
        assertEquals(BillDetailsActivity.class.getName(), intent.getComponent().getClassName());
        BillDetailsActivity page = (BillDetailsActivity) AppDriver.open(intent);
        assertEquals("星海征途-648元宝", page.getBinding().tvTransname.getText().toString());
        assertEquals("B202401050001", page.getBinding().tvOrderno.getText().toString());
        // combination "1,3": the coin row and the voucher row, not the coin-card row nor the web row
        assertEquals(View.VISIBLE, page.getBinding().llbmb.getVisibility());
        assertEquals("-600.00", page.getBinding().text1bmb.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().llcoupon.getVisibility());
        assertEquals("-48.00", page.getBinding().text1coupon.getText().toString());
        assertEquals(View.GONE, page.getBinding().llbmbcard.getVisibility());
        assertEquals(View.GONE, page.getBinding().llWeb.getVisibility());
    }

    /** The list row (a direct child of a RecyclerView) that holds a text view showing the text. */
    private static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View child = v;
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            return child.getParent() instanceof RecyclerView ? child : null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
