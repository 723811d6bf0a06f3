package app.braroria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** J106: my short-video pages list my videos in review and a user's comments from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosFragmentTest {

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
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            SystemUserCache.companion.putToken(content.getAsJsonObject("userToken").get("token").getAsString());
            SystemUserCache.companion.putId(content.getAsJsonObject("userDetail").get("userId").getAsLong());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    private static void show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void inReviewTabListsMyVideosWithTheReasonOfARejection() throws Exception {
        signIn();
        AuditFragment audit = new AuditFragment();
        show(audit);
        AppDriver.waitUntil(() -> audit.audits != null && audit.audits.size() == 2
                && AppDriver.texts(audit.recyclerView).contains("极速飞车 赛道彩蛋"), 20, 20000);

        List<String> texts = AppDriver.texts(audit.recyclerView);
        assertTrue(texts.toString(), texts.contains("星海征途 新手入门"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("视频内容与游戏无关")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_examine_list")));
    }

    @Test
    public void commentsTabListsTheUsersCommentsUnderTheirVideos() throws Exception {
        signIn();
        CommentFragment comments = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("userId", "10002");
        comments.setArguments(args);
        show(comments);
        AppDriver.waitUntil(() -> AppDriver.texts(comments.recyclerView).contains("太强了！"), 20, 20000);

        List<String> texts = AppDriver.texts(comments.recyclerView);
        assertEquals(1, comments.recyclerView.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("星海征途 Boss 速通")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_comment_list") && r.contains("user_id=10002")));
    }
}
