/*
 * Reaches my short-video homepage by tapping my own head in the feed, then checks its released,
 * in-review, likes, comments and drafts tabs. A StubServer is started for each test and stored
 * values are cleared. openMyPage runs the path: launch, privacy dialog, sign-in as player01 and
 * the video tab, then a feed that must hold two videos. Before the head is tapped it may like the
 * other user's video or comment under it, so those tabs have something to list. Started intents
 * are drained before each click whose intent is then read, so nextStarted returns that click's
 * screen.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.braroria.fragment.BraroRiaFragment;
import app.braroria.fragment.VideoHomeFragment;
import app.dialog2.PrivacyPolicyDialog;
import app.util.KvStore;
import braroria.data.BraroRiaDaoProvider;
import stubserver.StubServer;

/** One's own head in the video feed opens my short-video homepage with my works' tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyPlayActivityForumTest {
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the start, signed in as player01, the feed's row of my own video opens my page. */
    private static MyPlayActivityForum openMyPage() throws Exception {
        return openMyPage(false);
    }

    /** likeFirst: the other user's video (id 1) is liked in the feed before. */
    private static MyPlayActivityForum openMyPage(boolean likeFirst) throws Exception {
        return openMyPage(likeFirst, null);
    }

    /** comment: written under the other user's video (id 1) from the feed before. */
    private static MyPlayActivityForum openMyPage(boolean likeFirst, String comment) throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        AppDriver.signIn("player01", "abc123");
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        VideoHomeFragment feed = home[0].videoPresenter;
        // The feed must hold exactly two videos, because the positions used below are mine and 1 -
        // mine.
        assertTrue(AppDriver.waitUntil(() -> feed.adapter != null && feed.adapter.getData().size() == 2, 50, 20000));
        // mine is the position of the video with id 2. If the first video's id is 2, mine is 0 and
        // the other video is at 1; otherwise mine is 1 and the other is at 0.
        int mine = feed.adapter.getData().get(0).getId() == 2 ? 0 : 1;
        if (likeFirst) {
            feed.recyclerView.getLayoutManager().findViewByPosition(1 - mine).findViewById(R.id.gv_video_item_like).performClick();
            // The like is done once its count reads 211, which the likes test later sees go back
            // to 210.
            assertTrue(AppDriver.waitUntil(() -> feed.adapter.getData().get(1 - mine).getLike_num() == 211, 50, 10000));
        }
        if (comment != null) {
            // Each call takes one started intent, so the empty loop ends with none left and the
            // comment screen's intent comes next.
            while (AppDriver.nextStarted() != null) { }
            feed.recyclerView.getLayoutManager().findViewByPosition(1 - mine).findViewById(R.id.gv_video_item_comment).performClick();
            GVCommentActivity comments = (GVCommentActivity) AppDriver.open(AppDriver.nextStarted());
            comments.commentInput.setText(comment);
            comments.findViewById(R.id.gv_comment_send).performClick();
            // The comment counts as sent once its text shows on the comment screen.
            assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(comments.getWindow().getDecorView()).contains(comment), 50, 10000));
        }
        // After the scroll, the wait repeats until the layout manager returns a view for my row,
        // and only then is its head clicked.
        feed.recyclerView.scrollToPosition(mine);
        View[] row = new View[1];
        assertTrue(AppDriver.waitUntil(() -> (row[0] = feed.recyclerView.getLayoutManager().findViewByPosition(mine)) != null, 50, 5000));
        while (AppDriver.nextStarted() != null) { }
        row[0].findViewById(R.id.gv_video_item_head).performClick();
        Intent opened = AppDriver.nextStarted();
        assertEquals(MyPlayActivityForum.class.getName(), opened.getComponent().getClassName());
        return (MyPlayActivityForum) AppDriver.open(opened);
    }

    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void myPageListsMyReleasedVideosAndThoseInReview() throws Exception {
        MyPlayActivityForum page = openMyPage();
        View root = page.getWindow().getDecorView();
        // My name and my released video both show on first opening.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星河旅人")
                && AppDriver.texts(root).contains("极速飞车 漂移教学"), 50, 10000));
        // The profile request carries user_id=10001, the signed-in user's id, which the drafts
        // test also gives to its own draft.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_interface?") && r.contains("user_id=10001")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_release_list?")));

        // Switching to the in-review list selects the audit text, and the rejection reason is
        // matched as part of a longer text.
        page.findViewById(R.id.rl_gv_issue_audit).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 新手入门"), 50, 10000));
        assertTrue(page.issueFragment.auditText.isSelected());
        assertTrue(AppDriver.texts(root).stream().anyMatch(t -> t.contains("视频内容与游戏无关")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_examine_list?")));
    }

    /** The likes tab lists the videos I liked; taking a like back there reaches the server. */
    @Test
    public void myLikesTabListsALikedVideoAndALikeIsTakenBack() throws Exception {
        // The page opens after the other user's video is liked, so the likes tab lists that video
        // with 211 likes.
        MyPlayActivityForum page = openMyPage(true);
        page.findViewById(R.id.gv_my_play_tab_favorite).performClick();
        View list = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星海征途 Boss 速通")
                && AppDriver.texts(list).contains("夜雨听风") && AppDriver.texts(list).contains("211"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_like_list?")));

        // Tapping the like count on the first row takes the like back: 211 becomes 210, and the
        // request names video 1 with flag=2.
        page.favoriteFragment.recyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.rl_gv_favorite_item_likenum).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("210"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("video_id=1") && r.contains("flag=2")));

        // a tip from the likes tab shows on its row
        while (AppDriver.nextStarted() != null) { }
        page.favoriteFragment.recyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.rl_gv_favorite_item_rewardnum).performClick();
        // The tip screen opened from the row shows a balance of 120 before an amount is chosen.
        GVShangActivity tip = (GVShangActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tip.getWindow().getDecorView()).contains("我的八门豆：120"), 50, 10000));
        // Clicks only the child whose text equals 5八门豆 exactly; other children, text views or not,
        // are left alone.
        for (int i = 0; i < tip.amountLayout.getChildCount(); i++) {
            View amount = tip.amountLayout.getChildAt(i);
            if (amount instanceof android.widget.TextView && "5八门豆".contentEquals(((android.widget.TextView) amount).getText())) amount.performClick();
        }
        // The likes tab's first row must come to show 5 as its tip count.
        android.widget.TextView tipped = page.favoriteFragment.recyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_gv_favorite_item_rewardnum);
        assertTrue(AppDriver.waitUntil(() -> "5".contentEquals(tipped.getText()), 50, 10000));
    }

    /** The comments tab lists the comments I wrote, under their videos. */
    @Test
    public void myCommentsTabListsMyComment() throws Exception {
        // The comment 学到了 is written under video 1 from the feed before my page opens.
        MyPlayActivityForum page = openMyPage(false, "学到了");
        page.findViewById(R.id.gv_my_play_tab_comment).performClick();
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("学到了"), 50, 10000));
        // The commented video's title is matched as part of a longer text.
        assertTrue(AppDriver.texts(root).stream().anyMatch(t -> t.contains("星海征途 Boss 速通")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_comment_list?") && r.contains("user_id=10001")));

        // a comment opens its video
        while (AppDriver.nextStarted() != null) { }
        page.commentFragment.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoFromCommentActivity.class.getName(), video.getComponent().getClassName());
        // The opened video is the one commented on, id 1.
        assertEquals("1", video.getStringExtra("id"));
    }

    /** The drafts tab lists my drafts kept on the device (not another user's); a long press deletes one after asking. */
    @Test
    public void aDraftIsListedAndDeleted() throws Exception {
        BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().deleteAll();
        VideoUploadBean draft = new VideoUploadBean();
        // 10001 is the signed-in player01's id, so this draft is mine; the second draft's 10002
        // belongs to another user.
        draft.setUserId(10001);
        draft.setDescription("周末的漂移练习");
        draft.setCompressPath("/nowhere/draft.mp4");
        draft.setUploadTime("2026-12-01 10:00");
        draft.setSaveDrafts(true);
        // the device's database outlives a test: drafts that earlier tests saved are dropped first
        BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().deleteAll();
        BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().insert(draft);
        VideoUploadBean others = new VideoUploadBean();
        others.setUserId(10002);
        others.setDescription("别人的草稿");
        others.setCompressPath("/nowhere/other.mp4");
        others.setUploadTime("2026-12-02 10:00");
        others.setSaveDrafts(true);
        BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().insert(others);

        MyPlayActivityForum page = openMyPage();
        View root = page.getWindow().getDecorView();
        page.findViewById(R.id.rl_gv_issue_drafts).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("周末的漂移练习"), 50, 10000));
        // Of the two stored drafts only mine counts, so the drafts count reads (1) and the other
        // description is absent.
        assertEquals("(1)", page.issueFragment.draftsCount.getText().toString());
        assertTrue(!AppDriver.texts(root).contains("别人的草稿"));

        // a draft opens on the publish page
        while (AppDriver.nextStarted() != null) { }
        // Tapping the draft starts the publish screen with the draft's stored path as video_path;
        // that screen is not opened, and the long press below still goes to this page's list.
        page.issueFragment.draftFragment.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Intent publish = AppDriver.nextStarted();
        assertEquals(VideoReleaseActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("/nowhere/draft.mp4", publish.getStringExtra("video_path"));

        page.issueFragment.draftFragment.recyclerView.getLayoutManager().findViewByPosition(0).performLongClick();
        // The long press asks through a dialog. After confirming, the count reads (0) and one row
        // remains in the store, the other user's draft.
        Dialog ask = AppDriver.showingDialog();
        ask.findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "(0)".contentEquals(page.issueFragment.draftsCount.getText()), 50, 5000));
        assertEquals(1, BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().count());
    }
}
