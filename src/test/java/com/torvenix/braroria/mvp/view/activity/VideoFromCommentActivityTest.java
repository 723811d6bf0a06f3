/*
 * Drives VideoFromCommentActivity under Robolectric against a StubServer that each test starts
 * fresh, after wiping KvStore so no earlier sign-in carries over. The signed-in test reaches the
 * page from a message and waits for the video and its comment to load. It then hands the
 * TextureView a surface so playback prepares, likes the video, posts a comment, and checks both
 * the shown text and the requests the server logged. The signed-out test opens the page by link
 * and checks that the same taps change no text and send nothing.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.EditText;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.okhttp.SystemUserCache;
import app.util.KvStore;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A new-comment message (from the home tab's message centre) opens the video with its comments; a like and a comment reach the server and show. */
@RunWith(RobolectricTestRunner.class)
public class VideoFromCommentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Cleared before the server starts, so a token or login flag stored by an earlier test
        // cannot make this one signed in.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Routes the link from a bare host activity and takes the intent the router started. The
     * assertion fails the test unless that intent targets VideoFromCommentActivity, and only then
     * is it opened through AppDriver.
     */
    private static VideoFromCommentActivity open(String link) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, link, null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(VideoFromCommentActivity.class.getName(), intent.getComponent().getClassName());
        return (VideoFromCommentActivity) AppDriver.open(intent);
    }

    @Test
    public void theCommentLinkShowsTheVideoAndItsCommentsAndACommentIsPosted() throws Exception {
        VideoFromCommentActivity page = (VideoFromCommentActivity) MyFansActivityTest.openFromMessage("player03", "abc789", "山海客 评论了你的视频");
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("太强了！")
                && AppDriver.texts(root).contains("星海征途 Boss 速通"), 20, 20000));
        assertEquals(View.VISIBLE, page.commentPanel.getVisibility());
        assertTrue(AppDriver.texts(root).contains("@夜雨听风"));
        assertTrue(AppDriver.texts(root).contains("1条评论"));
        // the video plays through the ijkplayer stand-in once the screen's surface is up (Robolectric
        // draws no hardware layer, so the test hands the view its surface as a device would)
        page.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertTrue(AppDriver.waitUntil(() -> page.prepared && page.coverImage.getVisibility() == View.GONE, 20, 20000));

        page.likeText.performClick();
        // The label must change to the liked form with 211; the signed-out test shows 210 for
        // video 1 before any tap.
        assertTrue(AppDriver.waitUntil(() -> "已赞 211".contentEquals(page.likeText.getText()), 20, 20000));

        ((EditText) page.findViewById(R.id.gv_comment_input)).setText("学到了");
        page.findViewById(R.id.gv_comment_send).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("学到了")
                && AppDriver.texts(root).contains("2条评论"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/comment?") && r.contains("video_id=1")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("flag=1")));
    }

    @Test
    public void withoutSignInNothingIsLikedOrPosted() throws Exception {
        SystemUserCache.companion.putToken("");
        SystemUserCache.companion.putLoginStatus(false);
        VideoFromCommentActivity page = open("bm://video.play?id=1");
        // Waiting for the unliked label first proves the page has loaded, so an unchanged label
        // later means the tap was refused, not that the data was late.
        assertTrue(AppDriver.waitUntil(() -> "点赞 210".contentEquals(page.likeText.getText()), 20, 20000));
        page.likeText.performClick();
        ((EditText) page.findViewById(R.id.gv_comment_input)).setText("学到了");
        page.findViewById(R.id.gv_comment_send).performClick();
        // A condition that never holds makes waitUntil run out its limit, a short pause that gives
        // any request the taps might send time to reach the server.
        AppDriver.waitUntil(() -> false, 20, 300);

        assertEquals("点赞 210", page.likeText.getText().toString());
        assertTrue(server.received().stream().noneMatch(r -> r.contains("video/like?") || r.contains("video/comment?")));
    }
}
