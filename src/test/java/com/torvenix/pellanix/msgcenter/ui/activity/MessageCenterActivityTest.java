package com.torvenix.pellanix.msgcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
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

import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.msgcenter.tabsub.ReplyAndLikeFragment;
import app.msgcenter.tabsub.SysMsgSubFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** J43: the bell's route opens the message centre, whose first tab lists the signed-in user's replies. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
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
            JsonObject user = find(JsonParser.parseString(response.body().string()));
            SystemUserCache.companion.putToken(user.get("token").getAsString());
        }
    }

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
    public void messageCentreListsTheRepliesTheServerAnswers() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/MessageCenterActivity").navigation(host);

        Intent page = AppDriver.nextStarted();
        assertEquals(MessageCenterActivity.class.getName(), page.getComponent().getClassName());
        MessageCenterActivity centre = (MessageCenterActivity) AppDriver.open(page);

        ReplyAndLikeFragment replies = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == ReplyAndLikeFragment.class) replies = (ReplyAndLikeFragment) f;
        }
        ReplyAndLikeFragment tab = replies;
        assertTrue(tab != null);
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !tab.messageAdapter.getData().isEmpty();
        }, 20, 20000);

        assertEquals(1, tab.messageAdapter.getData().size());
        assertEquals("夜雨听风 回复了你", tab.messageAdapter.getData().get(0).getTitle());
        RecyclerView list = tab.getBinding().recyclerView;
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("夜雨听风 回复了你"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-message/list") && r.contains("type=1")));
    }

    @Test
    public void categoryListShowsTheNoticesOfItsSubType() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/MsgSubListActivity")
                .withString("type", "2").withString("targetId", "1").withString("title", "平台公告").navigation(host);

        MsgSubListActivity list = (MsgSubListActivity) AppDriver.open(AppDriver.nextStarted());
        SysMsgSubFragment sub = (SysMsgSubFragment) list.getSupportFragmentManager().findFragmentById(com.torvenix.pellanix.usercenter.R.id.fragment_container);
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !sub.getMAdapter().getData().isEmpty();
        }, 20, 20000);

        assertEquals("平台公告", list.getBinding().actionBar.getMiddleTitle().getText().toString());
        assertEquals(2, sub.getMAdapter().getData().size());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-message/sub-list") && r.contains("subType=1")));
    }
}
