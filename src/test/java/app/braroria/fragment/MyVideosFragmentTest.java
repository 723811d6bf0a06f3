package app.braroria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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

    private static void show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void inReviewTabListsMyVideosWithTheReasonOfARejection() throws Exception {
        AppDriver.signIn("player01", "abc123");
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
        AppDriver.signIn("player01", "abc123");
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
