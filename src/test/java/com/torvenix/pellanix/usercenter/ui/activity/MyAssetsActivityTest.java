/*
 * One Robolectric test signs in over OkHttp, stores the token in SystemUserCache, and opens
 * MyAssetsActivity through ARouter. It then checks the bean balance and the statement rows the
 * page shows in its pager, using data served by the local StubServer.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivityMyAssetsBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** My assets shows the bean balance and the bean statement the server keeps for the user. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Depth-first search that returns the first JSON object holding a primitive "token" member, or
     * null when none exists, including for arrays and primitives.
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

    @Test
    public void balanceAndStatementShow() throws Exception {
        Request login = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            // This line is a chained call, so a reply without a token fails here with
            // NullPointerException before the page is opened.
            SystemUserCache.companion.putToken(find(JsonParser.parseString(response.body().string())).get("token").getAsString());
            SystemUserCache.companion.putLoginStatus(true);
        }

        // The host activity gives ARouter a context. AppDriver records the started intent, which
        // the test checks and then opens itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/MyAssetsActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(MyAssetsActivity.class.getName(), page.getComponent().getClassName());
        MyAssetsActivity assets = (MyAssetsActivity) AppDriver.open(page);
        ActivityMyAssetsBinding binding = assets.getBinding();

        TextView count = binding.tvBeanCount;
        // Polls every 50 until the balance view reads 120. contentEquals compares the CharSequence
        // without converting it first.
        assertTrue(AppDriver.waitUntil(() -> "120".contentEquals(count.getText()), 50, 10_000));
        // the 全部 page: the user's three statement rows, newest first
        // the pager lays its pages out on a layout pass
        android.view.View decor = assets.getWindow().getDecorView();
        // Measuring and laying out the decor at exactly 360x640 is repeated on every poll, because
        // the statement data can arrive after an earlier pass has already run.
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return AppDriver.texts(binding.viewPager).contains("兑换游戏礼包");
        }, 50, 10_000));
        List<String> texts = AppDriver.texts(binding.viewPager);
        // The wait above guarantees the newest row is present. An indexOf of -1 can therefore only
        // come from a missing 每日签到奖励, which fails this check.
        assertTrue(texts.indexOf("兑换游戏礼包") < texts.indexOf("每日签到奖励"));
        // Amounts carry their sign as a prefix: spending starts with -30 and income with +100.
        // startsWith allows any text after the number.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("-30")));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("+100")));
    }
}
