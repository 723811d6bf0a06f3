/*
 * Robolectric tests drive the achievement page against the local StubServer. Every test first
 * posts a login over plain OkHttp and stores the returned token and a logged-in flag in
 * SystemUserCache, then opens the page by its ARouter path. Before acting, each test waits for the
 * page to fill its lists and its value text. The tests then tap rows or links and check the new
 * texts, the next started activity, or the request log kept by the server. The value text starting
 * at "6" is the baseline that the claim arithmetic is checked against.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivityLeadingTheWayBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The achievement centre lists the user's monthly and accumulated tasks; claiming one credits its value. */
@RunWith(RobolectricTestRunner.class)
public class LeadingTheWayActivityTest {

    /**
     * Handle returned by StubServer.start; the tests use it only to read received(), the log of
     * requests the app made.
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

    /**
     * Posts the fixed account to the login endpoint and stores the token found anywhere in the
     * JSON reply. It must run before open(), so the login state is in place when the page starts
     * loading.
     */
    private static void signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        // Try-with-resources closes the response. If the reply holds no token, find returns null
        // and the next line throws NullPointerException, which fails the test there.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject token = find(JsonParser.parseString(response.body().string()));
            SystemUserCache.companion.putToken(token.get("token").getAsString());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    /**
     * Depth-first search over nested JSON objects that returns the first object whose "token"
     * member is a primitive. Arrays and primitives yield null because only objects are entered.
     * Example: for {"data":{"token":"t1"}}, the top object lacks "token", so the search recurses
     * into "data" and returns {"token":"t1"}.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }

    /**
     * A bare host activity gives ARouter a context to navigate from. AppDriver records the intent
     * instead of launching it, so the test checks the target class and then has AppDriver build
     * the activity.
     */
    private static LeadingTheWayActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LeadingTheWayActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(LeadingTheWayActivity.class.getName(), page.getComponent().getClassName());
        return (LeadingTheWayActivity) AppDriver.open(page);
    }

    @Test
    public void claimingAReachedTaskCreditsItsValue() throws Exception {
        signIn();
        LeadingTheWayActivity page = open();
        ActivityLeadingTheWayBinding binding = page.getBinding();
        RecyclerView accumulated = binding.recyclerView;
        // Polls with the step and limit passed to waitUntil until the accumulated list has its two
        // rows and the value text reads "6"; the later sums start from that value.
        assertTrue(AppDriver.waitUntil(() -> accumulated.getChildCount() == 2
                && "6".equals(binding.firstText.getText().toString()), 20, 10_000));

        assertEquals(2, binding.secondRecyclerView.getChildCount());
        assertTrue(AppDriver.texts(binding.secondRecyclerView).contains("每日签到(5/20次)"));
        assertTrue(AppDriver.texts(accumulated).contains("累计点评(3/3条)"));
        // Only the second accumulated row, the reached task, offers the 领取 claim text.
        assertTrue(AppDriver.texts(accumulated.getChildAt(1)).contains("领取"));

        // the reached task 累计点评 (resets once claimed): +15 achievement value
        View reached = accumulated.getChildAt(1);
        // Tapping the reached row sends the claim, and the value text must go from 6 to 21 (6 +
        // 15).
        reached.performClick();
        assertTrue(AppDriver.waitUntil(() -> "21".equals(binding.firstText.getText().toString()), 20, 10_000));
        // The result dialog confirms both the 15 credited and the progress reset.
        Dialog dialog = AppDriver.showingDialog();
        assertNotNull(dialog);
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("已领取15成就，“累计点评”任务进度已重置"));
        // The server logs entries as the method followed by the path without its leading slash,
        // and this exact string must be present.
        assertTrue(server.received().contains("POST api/achievement/v1/achievement-task/accumulated-task/draw"));
    }

    @Test
    public void aTaskNotReachedOffersNoClaim() throws Exception {
        signIn();
        LeadingTheWayActivity page = open();
        ActivityLeadingTheWayBinding binding = page.getBinding();
        RecyclerView accumulated = binding.recyclerView;
        assertTrue(AppDriver.waitUntil(() -> accumulated.getChildCount() == 2
                && "6".equals(binding.firstText.getText().toString()), 20, 10_000));

        // 累计签到 is at 12 of 30 days: tapping it leads to the sign-in, no claim is sent
        assertTrue(AppDriver.texts(accumulated.getChildAt(0)).contains("累计签到(12/30天)"));
        // The first row is still in progress, so tapping it must not claim.
        assertTrue(AppDriver.texts(accumulated.getChildAt(0)).contains("进行中"));
        accumulated.getChildAt(0).performClick();
        // The predicate never holds, so this is only a pause (its result is ignored) that gives
        // any stray claim request time to reach the server before its absence is checked.
        AppDriver.waitUntil(() -> false, 20, 500);
        assertTrue(server.received().stream().noneMatch(r -> r.contains("accumulated-task/draw")));
        // With no claim sent, the value is still the baseline of 6.
        assertEquals("6", binding.firstText.getText().toString());
    }

    @Test
    public void achievementPathLinkListsTheLevels() throws Exception {
        signIn();
        LeadingTheWayActivity page = open();
        ActivityLeadingTheWayBinding binding = page.getBinding();
        RecyclerView accumulated = binding.recyclerView;
        // This test only needs the rows to exist and does not wait for the value text.
        assertTrue(AppDriver.waitUntil(() -> accumulated.getChildCount() == 2, 20, 10_000));

        // a growth member (VIP level above 0) sees the link on the first accumulated task
        accumulated.getChildAt(0).findViewById(com.torvenix.pellanix.usercenter.R.id.tv_go_achievement_way).performClick();
        // The link on the first row starts AllAchievementActivity, which is opened to check its
        // level list.
        Intent next = AppDriver.nextStarted();
        assertEquals(AllAchievementActivity.class.getName(), next.getComponent().getClassName());
        AllAchievementActivity levels = (AllAchievementActivity) AppDriver.open(next);
        RecyclerView list = levels.getBinding().recyclerView;
        // The level list shows three rows, including the 200 threshold and the +500 reward texts
        // checked below.
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() == 3, 20, 10_000));
        assertTrue(AppDriver.texts(list).contains("累计获得200成就值"));
        assertTrue(AppDriver.texts(list).contains("+500成就值"));
    }

    @Test
    public void detailsLinkShowsTheStatementByTab() throws Exception {
        signIn();
        LeadingTheWayActivity page = open();
        ActivityLeadingTheWayBinding binding = page.getBinding();
        assertTrue(AppDriver.waitUntil(() -> "6".equals(binding.firstText.getText().toString()), 20, 10_000));

        // secondText is the details link, and it starts AchievementValueDetailsActivity.
        binding.secondText.performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(AchievementValueDetailsActivity.class.getName(), next.getComponent().getClassName());
        AchievementValueDetailsActivity details = (AchievementValueDetailsActivity) AppDriver.open(next);
        // Fragment 0 is the tab listing all records. Its adapter data holds three entries, and the
        // newest, at index 0, is 兑换卡片.
        usercenter.coins.details.AchievementValueFragment all = (usercenter.coins.details.AchievementValueFragment) details.fragments.get(0);
        assertTrue(AppDriver.waitUntil(() -> all.mAdapter.getData().size() == 3, 20, 10_000));
        assertEquals("兑换卡片", all.mAdapter.getData().get(0).getTransName());

        // the expenditure tab lists only what was spent
        details.getBinding().viewPager.setCurrentItem(2);
        // The fragment is fetched only after the pager is moved to index 2, so its load has been
        // triggered by the switch.
        usercenter.coins.details.AchievementValueFragment spent = (usercenter.coins.details.AchievementValueFragment) details.fragments.get(2);
        assertTrue(AppDriver.waitUntil(() -> spent.mAdapter.getData().size() == 1, 20, 10_000));
        // The expenditure tab's list request must carry transFlag=expenditure, which filters the
        // statement on the server.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("list-details") && r.contains("transFlag=expenditure")));
    }
}
