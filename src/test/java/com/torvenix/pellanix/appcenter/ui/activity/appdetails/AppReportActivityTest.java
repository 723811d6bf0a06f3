/*
 * Drives the game report page and the sharer's tip list in Robolectric, with each page talking to
 * a local stub server that setUp starts and tearDown stops around every test. The report test
 * signs in with a direct OkHttp login call: find digs the token out of the JSON reply, and the
 * token goes into SystemUserCache before the page is opened. The test then works the page's views
 * through its binding and checks the requests the stub logged through server.received(). Page data
 * loads asynchronously, so every check on it goes through AppDriver.waitUntil.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.ui.binding.ActivityAppReportBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Reporting a shared game sends the chosen reason (an infringement report needs a contact); the sharer's tips are listed. */
@RunWith(RobolectricTestRunner.class)
public class AppReportActivityTest {

    /**
     * Kept so the tests can read the log of requests the stub has received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void infringementReportNeedsAContactAndIsThenSent() throws Exception {
        // The token is put straight into the cache rather than signing in through the UI, so it
        // must be there before the page opens.
        SystemUserCache.companion.putToken(signIn());
        // The page is opened directly by intent, with the game's name, download count and size
        // plus the two target ids as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppReportActivity.class)
                .putExtra("gameName", "剑影江湖").putExtra("gameDownloads", 12345).putExtra("gameSize", "1.2G")
                .putExtra("targetId", 2L).putExtra("targetUserId", 10003L);
        AppReportActivity page = (AppReportActivity) AppDriver.open(intent);
        ActivityAppReportBinding binding = page.getBinding();
        assertTrue(AppDriver.waitUntil(() -> page.adapter.getData().size() == 4, 20, 20000));
        // The download extra is shown in units of ten thousand: 12345 is 1.2345 万, displayed as
        // 1.2万人在玩.
        assertEquals("1.2万人在玩", binding.submitText.getText().toString());

        // Taps the second reason, the one that needs a contact, through a real laid-out row rather
        // than calling the adapter.
        RecyclerViewClick.row(binding.reportRecycler, 1);
        binding.contentEdit.setText("");
        binding.actionBar.getRightTitle().performClick();
        // Runs the work posted to the main thread, so a finish caused by the click would have
        // happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // With the content field empty, the submit is refused and the page stays open.
        assertFalse(page.isFinishing());

        binding.contentEdit.setText("qq 800000");
        binding.contactEdit.setText("未经授权转载");
        binding.actionBar.getRightTitle().performClick();
        // A successful submit is seen as the page finishing.
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST") && r.contains("report/user-report")));
        // the contact is sent beside the report, and may arrive after the page has closed
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST") && r.contains("modifyContact")), 0, 20000));
    }

    @Test
    public void sharerTipsAreListedNewestFirst() throws Exception {
        // The tip list needs no sign-in and is opened straight on share id 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.RewardRecordActivity.class).putExtra("targetId", 1L);
        com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.RewardRecordActivity page =
                (com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.RewardRecordActivity) AppDriver.open(intent);
        androidx.recyclerview.widget.RecyclerView list = page.getBinding().recyclerView;
        // The adapter may be attached only after the data arrives, so it is null-checked before
        // its rows are counted.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 20, 20000));
        com.torvenix.pellanix.download.bean.ShareRewardBean first =
                ((app.center.adapter.ShareRewardAdapter) list.getAdapter()).getData().get(0);
        // The first row must be the newest tip, whose comment the stub serves as 辛苦了.
        assertEquals("辛苦了", first.getComment());
    }

    /** Taps a row of the reasons list the way a finger does. */
    static final class RecyclerViewClick {
        /**
         * Measures the list at 720 px wide and at most 1280 px high, then lays it out. Without a
         * layout pass, findViewHolderForAdapterPosition returns null for the row and the click
         * throws.
         */
        static void row(androidx.recyclerview.widget.RecyclerView list, int position) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 1280);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /**
     * Posts the form login to the stub's user endpoint, parses the reply with Gson and returns the
     * token field of the first object that holds one. If no object holds a primitive token, find
     * returns null and the get throws, failing the test.
     */
    private static String signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        // try-with-resources closes the response body after it is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return find(JsonParser.parseString(response.body().string())).get("token").getAsString();
        }
    }

    /**
     * Searches depth first through nested objects only; arrays and primitives give null, so a
     * token inside an array is never found. For example, {"data":{"token":"t"}} yields the inner
     * object.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        // The token must be a primitive; an object-valued token key is searched into like any
        // other child.
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }
}
