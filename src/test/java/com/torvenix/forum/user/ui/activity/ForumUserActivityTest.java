/*
 * Opens ForumUserActivity, a user's forum space, against a StubServer started per test on a tall
 * 360x1280 dp screen, and checks its header and each of its four tabs. Most tests reach another
 * user's space the way a user would: through a board, a post, a comment's replies and the
 * commenter's head. They then pick a tab by index: 0 posts, 1 replies, 2 favourites, 3 follows.
 * Each tab test waits for its list, checks the rows and the list_state sent, and switches sub-tabs
 * where a tab has them, finding the shown list among lists with the same id. A tapped row must
 * start the expected screen with the expected extra.
 */
package com.torvenix.forum.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.CommentDetailActivity;
import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.download.okhttp.SystemUserCache;
import forum.user.favorite.FavoriteTabsFragment;
import forum.user.publish.fragment.PublishTabFragment;
import forum.user.reply.ui.ReplyTabsFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Another user's forum space shows their head from the server and that I follow them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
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
        // Signs player01 in by posting to the login endpoint directly and stores the token, user
        // id and login flag in SystemUserCache, so the page's requests go out as that user.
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
        // The result is not asserted; if userData never arrives, the text checks below fail and
        // print every text on screen.
        AppDriver.waitUntil(() -> page.userData != null, 20, 20000);

        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertTrue(texts.toString(), texts.contains("TA的社区"));
        assertTrue(texts.toString(), texts.contains("关注 0 · 粉丝 1"));
        // The follow button must show the followed state for user 10003 as seen by the signed-in
        // player01.
        assertEquals(View.VISIBLE, page.followView.getVisibility());
        assertEquals("已关注", page.followView.getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_header_data") && r.contains("user_id=10003")));
    }

    /** The mine tab's 我的社区 opens my space; its replies tab lists my comments on posts; a row opens the post. */
    @Test
    public void repliesTabListsTheUsersCommentsAndOpensThePost() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // The space is opened from the mine tab's 我的社区 entry; opened this way, page.own must be
        // true for it.
        AppDriver.tapMineEntry(AppDriver.openMain(), "我的社区");
        Intent opened = AppDriver.nextStarted();
        assertEquals(ForumUserActivity.class.getName(), opened.getComponent().getClassName());
        ForumUserActivity page = (ForumUserActivity) AppDriver.open(opened);
        assertTrue(page.own);
        RecyclerView list = page.findViewById(R.id.rlv_fragment_reply_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("感谢分享，很实用！"), 20, 20000));

        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("在版块 星海征途 回复了帖子"));
        assertTrue(texts.toString(), texts.contains("@夜雨听风 新手入门攻略（持续更新）"));
        // The first replies request is for user 10001 with list_state=0; the 帖子 sub-tab asks again
        // with list_state=2 (see the later test).
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_comment_data")
                && r.contains("user_id=10001") && r.contains("list_state=0")));

        list.getChildAt(0).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("topicId"));
    }

    /** After the screen turns, the posts tab shows its restored page alone, no fresh one on top. */
    @Test
    public void postsTabKeepsOnePageWhenTheScreenTurns() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(launcher, ForumUserActivity.class).putExtra("byUserId", "10003");
        // recreate() tears the activity down and builds it again from saved state, as a screen
        // turn does. The posts tab's child manager must then hold exactly one fragment, the
        // restored one, with no second one added.
        ForumUserActivity page = Robolectric.buildActivity(ForumUserActivity.class, intent).setup().recreate().get();
        PublishTabFragment posts = (PublishTabFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PublishTabFragment).findFirst().get();
        assertEquals(1, posts.getChildFragmentManager().getFragments().size());
    }

    /** The replies tab's 帖子 button lists the comments on posts. */
    @Test
    public void repliesTabPostButtonListsTheCommentsOnPosts() throws Exception {
        ForumUserActivity page = openCommenterSpace(1);
        ReplyTabsFragment replies = (ReplyTabsFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReplyTabsFragment).findFirst().get();
        // Clicking the sub-tab swaps the shown list; each sub-tab's list carries
        // rlv_fragment_reply_post, so the shown one is looked up through visibleList.
        replies.postRadio.performClick();
        AppDriver.waitUntil(() -> true, 0, 0);
        RecyclerView posts = visibleList(page, R.id.rlv_fragment_reply_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(posts).contains("感谢分享，很实用！"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_comment_data") && r.contains("list_state=2")));
    }

    /**
     * From a board's list: the post, a comment's replies, the commenter's head opens their space (here
     * 星河旅人's, user 10001, seen by 夜雨听风) on the given tab.
     */
    private ForumUserActivity openCommenterSpace(int tab) throws Exception {
        return openCommenterSpace("感谢分享，很实用！", "星河旅人", "10001", tab);
    }

    private ForumUserActivity openCommenterSpace(String comment, String nick, String userId, int tab) throws Exception {
        // Signs in as player03 before any screen is built, so every page below loads as that user.
        AppDriver.signIn("player03", "abc789");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("forumId", "1");
        ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(launcher);
        // Each screen is built from the intent the previous tap started, checking the chain from
        // board to post to comment detail to space one step at a time.
        BoradDetailActivity board = Robolectric.buildActivity(BoradDetailActivity.class, AppDriver.nextStarted()).setup().get();
        RecyclerView boardList = board.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(boardList).contains("新手入门攻略（持续更新）"), 20, 20000));
        childWith(boardList, "新手入门攻略（持续更新）").performClick();
        TopicActivityForum post = Robolectric.buildActivity(TopicActivityForum.class, AppDriver.nextStarted()).setup().get();
        assertTrue(AppDriver.texts(post.recyclerView).toString(), AppDriver.waitUntil(() -> AppDriver.texts(post.recyclerView).contains(comment), 20, 20000));
        // Resets ViewClickUtils' last click time so the reply tap, coming right after the row tap
        // on the board, is not affected by it.
        app.util.ViewClickUtils.setLastTime(0L);
        childWith(post.recyclerView, comment).findViewById(R.id.review_reply).performClick();
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, AppDriver.nextStarted()).setup().get();
        View head = detail.findViewById(R.id.rl_head_info_container);
        // The head container is tapped only once it shows the commenter's nick, so the tap happens
        // after the comment detail has loaded.
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).toString(), AppDriver.waitUntil(() -> AppDriver.texts(head).contains(nick), 20, 20000));
        head.performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(ForumUserActivity.class.getName(), started.getComponent().getClassName());
        // The started intent must name the commenter through byUserId before the space is built
        // from it.
        assertEquals(userId, started.getStringExtra("byUserId"));
        ForumUserActivity page = Robolectric.buildActivity(ForumUserActivity.class, started).setup().get();
        TabLayout tabs = page.findViewById(R.id.tl_forum_user);
        // The tab is selected on the returned page; callers wait for that tab's list themselves.
        tabs.getTabAt(tab).select();
        return page;
    }

    /**
     * Returns the first attached row showing the text. Rows not laid out are not children of the
     * list, so they are not found, and the error lists every text the list shows.
     */
    private static View childWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts(list));
    }

    /** The posts tab of a commenter's space lists what they published: a post, then their videos only. */
    @Test
    public void postsTabListsThePostsAndVideosTheUserPublished() throws Exception {
        ForumUserActivity page = openCommenterSpace(0);
        RecyclerView list = page.findViewById(R.id.rlv_fragment_publish_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("求组队刷星域Boss"), 20, 20000));
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("在版块 星海征途 发布了帖子"));
        assertTrue(texts.toString(), texts.contains("晚上八点在线，有一起的吗？"));
        assertTrue(texts.toString(), texts.contains("极速飞车 漂移教学"));
        // Posts are asked for with list_state=0; the rb_game_video sub-tab asks again with
        // list_state=1 and must show the video but not the post.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_release_data")
                && r.contains("user_id=10001") && r.contains("list_state=0")));

        page.findViewById(R.id.rb_game_video).performClick();
        AppDriver.waitUntil(() -> true, 0, 0);
        // The video sub-tab has its own list under the same id, so the shown one is picked.
        RecyclerView videos = visibleList(page, R.id.rlv_fragment_publish_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(videos).contains("极速飞车 漂移教学"), 20, 20000));
        assertTrue(AppDriver.texts(videos).toString(), !AppDriver.texts(videos).contains("求组队刷星域Boss"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_release_data") && r.contains("list_state=1")));
    }

    /** The favourites tab lists the posts and videos the user collected, with their authors; 短视频 the videos only, one reported from its menu; a row opens the post. */
    @Test
    public void favouritesTabListsTheCollectedPostsAndOpensOne() throws Exception {
        ForumUserActivity page = openCommenterSpace(2);
        RecyclerView list = page.findViewById(R.id.rlv_fragment_favorite_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星海征途 Boss 速通"), 20, 20000));
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("新手入门攻略（持续更新）"));
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertTrue(texts.toString(), texts.contains("星海征途"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_collection_data")
                && r.contains("user_id=10001") && r.contains("list_state=0")));

        // The favourites fragment is found by type; findFirst().get() throws if the tab's fragment
        // was never added.
        FavoriteTabsFragment favourites = (FavoriteTabsFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteTabsFragment).findFirst().get();
        favourites.videoButton.performClick();
        AppDriver.waitUntil(() -> true, 0, 0);
        RecyclerView videos = visibleList(page, R.id.rlv_fragment_favorite_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(videos).contains("星海征途 Boss 速通"), 20, 20000));
        assertTrue(AppDriver.texts(videos).toString(), !AppDriver.texts(videos).contains("新手入门攻略（持续更新）"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_collection_data") && r.contains("list_state=1")));

        // The collected video's menu 投诉 reports it as a video (state 1)
        videos.getChildAt(0).findViewById(R.id.iv_post_more_point).performClick();
        // The menu is the latest PopupWindow shown in the app; its complain item opens the report
        // page for the collected video.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_action_complain).performClick();
        com.torvenix.braroria.mvp.view.activity.VideoReportingActivity report =
                (com.torvenix.braroria.mvp.view.activity.VideoReportingActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView options = report.findViewById(R.id.rv_gv_report_options);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(options).contains("广告引流"), 20, 20000));
        options.getChildAt(0).performClick();
        report.findViewById(R.id.tv_gv_report_submit).performClick();
        assertTrue(AppDriver.waitUntil(report::isFinishing, 20, 20000));
        // The report must reach video/report with video_id=1 and state=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/report?") && r.contains("video_id=1") && r.contains("state=1")));

        // Back on the all sub-tab, the first row of the list found earlier is tapped and must open
        // topic 1.
        favourites.allButton.performClick();
        list.getChildAt(0).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("topicId"));
    }

    /** The follows tab lists what the people the user follows published; an author's head opens their space. */
    @Test
    public void followsTabListsWhatFollowedPeoplePublished() throws Exception {
        ForumUserActivity page = openCommenterSpace(3);
        RecyclerView list = page.findViewById(R.id.rlv_fragment_concerns);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星海征途 Boss 速通"), 20, 20000));
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("新手入门攻略（持续更新）"));
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertTrue(texts.toString(), !texts.contains("求组队刷星域Boss"));
        // The follows feed is asked for user 10001, the space's owner, not the signed-in player03.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/attention_interface_list") && r.contains("user_id=10001")));

        // Tapping the author block in the first row must open that author's space, user 10003.
        list.getChildAt(0).findViewById(R.id.include_user_with_label).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(ForumUserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10003", started.getStringExtra("byUserId"));
    }

    /** A user who collected nothing and follows nobody: the favourites and follows tabs show the empty page. */
    @Test
    public void emptyFavouritesAndFollowsShowTheEmptyPage() throws Exception {
        // Opens user 10002's space through 山海客's comment, on the favourites tab.
        ForumUserActivity page = openCommenterSpace("第三章的副本怎么打？", "山海客", "10002", 2);
        RecyclerView favourites = page.findViewById(R.id.rlv_fragment_favorite_post);
        // The empty text is read from the bm_load_no_data resource, so the check follows whatever
        // the app shows for no data.
        String empty = page.getString(R.string.bm_load_no_data);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(favourites).contains(empty), 20, 20000));
        // The follows list is checked by id even though the favourites tab is the one picked, so
        // it too must exist and have loaded.
        RecyclerView follows = page.findViewById(R.id.rlv_fragment_concerns);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(follows).contains(empty), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/attention_interface_list") && r.contains("user_id=10002")));
    }

    /** The shown one of the lists with this id (each sub-tab of a tab has its own). */
    private static RecyclerView visibleList(Activity page, int id) {
        // Collects every view with the id, then returns the first one that isShown, meaning it and
        // all its ancestors are visible and it is attached. A match that is not a RecyclerView
        // throws ClassCastException.
        List<View> found = new java.util.ArrayList<>();
        collect(page.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) return (RecyclerView) v;
        }
        throw new AssertionError("no list shown");
    }

    /**
     * Walks the tree depth first in child order, adding the view itself when its id matches and
     * still descending into it, so nested matches are found too.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, out);
        }
    }
}
