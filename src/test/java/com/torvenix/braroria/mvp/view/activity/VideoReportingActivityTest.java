/*
 * Covers VideoReportingActivity, the report page, against a StubServer started per test. One test
 * opens the page through its ARouter path for a video and taps submit with no reason picked,
 * checking that the page stays open and no report request goes out. The other walks from a forum
 * board to a post and opens a comment's menu, whose item starts the report page. It then chooses
 * the first reason and checks that the page finishes and the server got a bbs complaint with the
 * expected ids.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The report page: a forum comment reported from its menu; without a reason nothing is sent (a video reported: VideoHomeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoReportingActivityTest {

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
     * Builds the route with a video_id bundle, reads the intent ARouter started from the launcher
     * through its Robolectric shadow, and sets up the page from that intent. It returns only after
     * the reasons list shows the 广告引流 row, so callers know the options have loaded.
     */
    private static VideoReportingActivity open(String videoId) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        ARouter.getInstance().build("/braroRia/VideoReportingActivity").with(bundle).navigation(launcher);
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        VideoReportingActivity page = Robolectric.buildActivity(VideoReportingActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_gv_report_options);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("广告引流"), 20, 20000));
        return page;
    }

    @Test
    public void withoutAReasonNothingIsSent() throws Exception {
        AppDriver.signIn("player01", "abc123");
        VideoReportingActivity page = open("1");
        page.findViewById(R.id.tv_gv_report_submit).performClick();
        // The never-true wait is a short pause, giving a request sent by the reasonless submit
        // time to arrive before the checks.
        AppDriver.waitUntil(() -> false, 20, 300);

        // A sent report finishes the page (see the other test), so a page still open shows that
        // the submit was refused.
        assertFalse(page.isFinishing());
        assertFalse(server.received().stream().anyMatch(r -> r.contains("video/report?")));
    }

    /** A forum comment is reported from its 投诉 menu on the post page (state "3"): the forum's complaint names it. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void aPostsCommentIsReportedFromItsMenu() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/forum/BoradDetailActivity").withString("forumId", "1").navigation(launcher);
        BoradDetailActivity board = (BoradDetailActivity) AppDriver.open(Shadows.shadowOf(launcher).getNextStartedActivity());
        RecyclerView posts = board.findViewById(com.torvenix.pellanix.forum.R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(posts).contains("新手入门攻略（持续更新）"), 20, 20000));
        childWith(posts, "新手入门攻略（持续更新）").performClick();
        TopicActivityForum post = (TopicActivityForum) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(post.recyclerView).contains("第三章的副本怎么打？"), 20, 20000));

        // The complaint icon sits inside the comment's row; the menu it opens is a PopupWindow,
        // read back from the application shadow as the latest one shown.
        childWith(post.recyclerView, "第三章的副本怎么打？").findViewById(com.torvenix.pellanix.forum.R.id.iv_del_complaint_comment).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // ViewClickUtils keeps the time of the last click; setting it to 0 keeps the icon tap just
        // before from affecting this menu tap.
        app.util.ViewClickUtils.setLastTime(0L);
        menu.getContentView().findViewById(com.torvenix.pellanix.forum.R.id.tv_operate_del).performClick();
        VideoReportingActivity page = (VideoReportingActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView options = page.findViewById(R.id.rv_gv_report_options);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(options).contains("广告引流"), 20, 20000));
        // The first reason row is picked, so submit has a reason to send.
        options.getChildAt(0).performClick();
        page.findViewById(R.id.tv_gv_report_submit).performClick();

        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        // The complaint must go to bbs/complaint with these exact b_foreign_id, type and
        // reporting_id values.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/complaint?")
                && r.contains("b_foreign_id=2") && r.contains("type=3") && r.contains("reporting_id=1")));
    }

    /**
     * Returns the first attached row whose texts contain the string. A RecyclerView holds only the
     * rows it has laid out, so a row out of reach is not found, and the error lists every text the
     * list shows.
     */
    private static View childWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts(list));
    }
}
