package com.torvenix.forum.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** J100: another user's forum space shows their head from the server and that I follow them. */
@RunWith(RobolectricTestRunner.class)
public class ForumUserActivityTest {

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
    public void otherUsersSpaceShowsTheirHeadAndMyFollow() throws Exception {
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
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(launcher, ForumUserActivity.class).putExtra("byUserId", "10003");
        ForumUserActivity page = Robolectric.buildActivity(ForumUserActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> page.userData != null, 20, 20000);

        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertTrue(texts.toString(), texts.contains("TA的社区"));
        assertTrue(texts.toString(), texts.contains("关注 0 · 粉丝 1"));
        assertEquals(View.VISIBLE, page.followView.getVisibility());
        assertEquals("已关注", page.followView.getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_header_data") && r.contains("user_id=10003")));
    }

    /** J100: the replies tab of a user's space lists their comments on posts; a row opens the post. */
    @Test
    public void repliesTabListsTheUsersCommentsAndOpensThePost() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(launcher, ForumUserActivity.class).putExtra("byUserId", "10001");
        ForumUserActivity page = Robolectric.buildActivity(ForumUserActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rlv_fragment_reply_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("感谢分享，很实用！"), 20, 20000));

        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("在版块 星海征途 回复了帖子"));
        assertTrue(texts.toString(), texts.contains("@夜雨听风 新手入门攻略（持续更新）"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_comment_data")
                && r.contains("user_id=10001") && r.contains("list_state=2")));

        list.getChildAt(0).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("topicId"));
    }
}
