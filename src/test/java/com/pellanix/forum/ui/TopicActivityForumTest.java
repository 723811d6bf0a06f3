/*
 * Robolectric tests of the forum's post page, TopicActivityForum, reached either by the board's
 * route or by the app's full start (privacy terms, home feed, game detail, community tab). They
 * drive the reply dialog, likes, tips, drafts, comment replies, deletion, sharing, complaints and
 * the moderator actions. They assert on shown texts, toasts, page fields and the request lines a
 * StubServer records. setUp clears stored values and the header map before each test starts a
 * server, so sign-in and drafts from one test do not carry into the next. Helpers find views by
 * their shown text, and results from started activities are fed back by hand with receiveResult.
 */
package com.pellanix.forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.appdetails.tabs.AppCommunityFragment;
import app.forum.reply.CommentReplyDialog;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import app.forum.view.TopicContentView;
import app.util.KvStore;
import appcenter.ui.adapter.HomeMultipleItemAdapter;
import stubserver.StubServer;

/**
 * A post opened from the start (home, the game's 社区 tab) or from its board shows its body and
 * comments; a comment (with pictures, a linked post, a named user), a reply, a like and a tip reach the server;
 * the tip shows in the bean statements of both users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TopicActivityForumTest {

    /**
     * The server of the current test; every request assertion searches its received() lines.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Clears values kept on the device, such as a saved draft, so keepsAnUnsentCommentAsADraft
        // sees only its own.
        KvStore.clearAll();
        // Resetting the header map to null makes its becoming non-null a signal that a sign-in in
        // this test succeeded; signInByPassword waits on exactly that.
        app.common.constant.CommonConstants.Companion.setHeaderMap(null);
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The board's list opens the post page of the post tapped. */
    private TopicActivityForum openPostFromBoard() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("forumId", "1");
        ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(launcher);
        BoradDetailActivity board = Robolectric.buildActivity(BoradDetailActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView boardList = board.findViewById(R.id.recyclerView);
        // Rows must be bound before childWith can find one, since it only looks at laid-out
        // children.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(boardList).contains("新手入门攻略（持续更新）"), 20, 20000));
        childWith(boardList, "新手入门攻略（持续更新）").performClick();
        // The tap starts the post page through an intent, which is built into a real activity
        // below, not launched.
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        TopicActivityForum page = Robolectric.buildActivity(TopicActivityForum.class, started).setup().get();
        // The page counts as open only once a known comment shows in its list.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.recyclerView).contains("第三章的副本怎么打？"), 20, 20000));
        return page;
    }

    /** The reply dialog the page shows. */
    private static CommentReplyDialog replyDialog(androidx.fragment.app.FragmentActivity page) {
        // A one-element array lets the polling lambda hand the dialog out, because a lambda can
        // only capture effectively final locals.
        CommentReplyDialog[] found = new CommentReplyDialog[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                // A dialog only counts once it is added and its edit text exists, so callers never
                // type into a dialog whose view is not built yet; if several match, the last one
                // in the manager's list wins.
                if (f instanceof CommentReplyDialog && f.isAdded() && ((CommentReplyDialog) f).editText != null) {
                    found[0] = (CommentReplyDialog) f;
                }
            }
            return found[0] != null;
        }, 20, 5000));
        return found[0];
    }

    /**
     * From the launcher: the privacy terms agreed, the home feed's game 星海征途 opens its detail
     * page, whose 社区 tab lists its board's posts; the post tapped opens its page.
     */
    private TopicActivityForum openPostFromStart() throws Exception {
        AppDriver.launch();
        // The first dialog after launch is the privacy terms, whose confirm button agrees to them.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        // Agreeing starts the next activity; the intent is caught here and opened as the main
        // page.
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        Activity main = AppDriver.open(next[0]);
        View decor = main.getWindow().getDecorView();
        RecyclerView[] feed = new RecyclerView[1];
        // The feed is looked for again on each poll, since it may not exist until the main page
        // has built its tabs, and it counts only once the game's text has a clickable view.
        assertTrue(AppDriver.waitUntil(() -> (feed[0] = feed(decor)) != null && clickable(feed[0], "星海征途") != null, 100, 10000));
        // Draining the started intents leaves the queue empty, so the nextStarted() after the tap
        // below returns the detail page and not something the start-up opened.
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        clickable(feed[0], "星海征途").performClick();
        BmAppDetailActivity detail = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = detail.findViewById(com.torvenix.pellanix.appcenter.R.id.view_pager);
        // Stays -1 until the indicator shows the 社区 label; its index in the indicator's texts is
        // used as the pager page.
        int[] index = {-1};
        assertTrue(AppDriver.waitUntil(() -> (index[0] = AppDriver.texts(
                detail.findViewById(com.torvenix.pellanix.appcenter.R.id.magic_indicator)).indexOf("社区")) >= 0, 20, 20000));
        pager.setCurrentItem(index[0]);
        AppCommunityFragment[] tab = new AppCommunityFragment[1];
        // The tab fragment is created by the pager, so it is looked for until it exists with a
        // view that shows the post's title.
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppCommunityFragment && f.getView() != null) tab[0] = (AppCommunityFragment) f;
            }
            return tab[0] != null && AppDriver.texts(tab[0].getView()).contains("新手入门攻略（持续更新）");
        }, 20, 20000));
        RecyclerView posts = tab[0].getView().findViewById(com.torvenix.pellanix.appcenter.R.id.rv_community);
        // The last tap time is set to zero before each tap in these tests, so the tap is not
        // measured against an earlier one.
        app.util.ViewClickUtils.setLastTime(0L);
        clickable(posts, "新手入门攻略（持续更新）").performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        TopicActivityForum page = Robolectric.buildActivity(TopicActivityForum.class, started).setup().get();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.recyclerView).contains("第三章的副本怎么打？"), 20, 20000));
        return page;
    }

    /** The home feed's list. */
    private static RecyclerView feed(View view) {
        // The feed is told apart from other lists by its adapter type; the search is depth first
        // and returns the first match.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMultipleItemAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view that reacts to a tap around the text shown. */
    private static View clickable(View root, String text) {
        // The text must match exactly; from the matching TextView the walk goes up through the
        // parents to the first one with a click listener.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
            // A matching text without a clickable ancestor yields null here, and the search goes
            // on with the siblings of the branch it came from.
            return null;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the laid-out row whose texts include the given text; rows scrolled out of view are
     * not children and so are not found.
     */
    private static View childWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text the list shows, so a wrong title or an unbound list is
        // visible in the message.
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts(list));
    }

    @Test
    public void readsThePostCommentsAndLikes() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromStart();

        // The tip count loads after the body, so it is waited for before the texts are read.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.recyclerView).contains("1人打赏"), 20, 20000));
        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("新手入门攻略（持续更新）"));
        assertTrue(texts.toString(), texts.contains("开局先完成主线，第三章后再去挑战副本。"));
        assertTrue(texts.toString(), texts.contains("感谢分享，很实用！"));

        // the bar opens the reply dialog; what it sends shows among the comments once it closes
        page.replyBar.performClick();
        CommentReplyDialog reply = replyDialog(page);
        // The dialog's tag tells which kind of reply it sends; from the post's bar it is a reply
        // to the post.
        assertEquals(CommentReplyDialog.TYPE_REPLY_POST, reply.getTag());
        reply.editText.setText("第三章先刷装备再打。");
        reply.submitView.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.recyclerView).contains("第三章先刷装备再打。"), 20, 20000));
        assertTrue(AppDriver.waitUntil(() -> !reply.isAdded(), 20, 5000));
        // The comment request must name the post as b_post_id=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/comment") && r.contains("b_post_id=1")));

        // sending reloads the comments (more than once): the like waits until no reload is in flight
        long[] loads = {-1, 0};
        AppDriver.waitUntil(() -> {
            long n = server.received().stream().filter(r -> r.contains("bbs/comment_list")).count();
            long now = System.currentTimeMillis();
            if (n != loads[0]) {
                loads[0] = n;
                loads[1] = now;
            }
            // True once the count has not changed for over 1.5 s. The result is not asserted, so
            // if reloads never settle the test goes on after 15 s.
            return now - loads[1] > 1500;
        }, 20, 15000);
        // The row is looked up only after the reloads, since a reload may bind new row views.
        View firstComment = childWith(page.recyclerView, "感谢分享，很实用！");
        app.util.ViewClickUtils.setLastTime(0L);
        firstComment.findViewById(R.id.vote_dig_up).performClick();
        // The like must reach the server as upvote_state=1 for comment 1 before the count is
        // checked.
        assertTrue(server.received().toString(), AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs/upvote_detail") && r.contains("b_comment_id=1") && r.contains("upvote_state=1")), 20, 20000));
        // the row shows the new count (the list may have been bound anew, so the row is looked up again)
        boolean shown = AppDriver.waitUntil(() -> {
            for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
                List<String> row = AppDriver.texts(page.recyclerView.getChildAt(i));
                // The new count is matched as the text "5" within the same row as the comment.
                if (row.contains("感谢分享，很实用！") && row.contains("5")) return true;
            }
            return false;
        }, 20, 20000);
        assertTrue(AppDriver.texts(page.recyclerView).toString(), shown);
    }

    @Test
    public void commentsWithAPicture() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromBoard();
        page.replyBar.performClick();
        CommentReplyDialog reply = replyDialog(page);
        // The uploader is set some time after the dialog appears, and the picture cannot be sent
        // before it exists.
        assertTrue(AppDriver.waitUntil(() -> reply.uploader != null, 20, 10000));

        // the picture button opens the picker; the picture chosen is uploaded and shows under the text
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        reply.picButton.performClick();
        Intent pick = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // A real 64 by 48 PNG in the cache directory serves as the chosen picture; its file URI is
        // returned as the picker's result.
        java.io.File picture = new java.io.File(page.getCacheDir(), "shot.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // Uploading happens before the picture joins the dialog's list, so this waits on the
        // adapter count.
        assertTrue(AppDriver.waitUntil(() -> reply.photoAdapter.getItemCount() == 1, 50, 20000));
        String address = reply.images.get(0).getI_img_url();
        // The width recorded for the picture is the bitmap's 64, kept as a string.
        assertEquals("64", reply.images.get(0).getI_width());

        reply.editText.setText("附上我的通关截图");
        reply.submitView.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.recyclerView).contains("附上我的通关截图"), 20, 20000));
        // The sent comment must carry the uploaded address as its first picture; commentViews'
        // keys are the comments the adapter shows.
        boolean withPicture = AppDriver.waitUntil(() -> page.adapter.commentViews.keySet().stream().anyMatch(c ->
                c.list_b_img != null && !c.list_b_img.isEmpty() && address.equals(c.list_b_img.get(0).b_img_url)), 20, 10000);
        assertTrue(address, withPicture);
        // The upload is found as a PUT line whose last path segment ends the address: a line
        // ending in "/x.png" gives "x.png", which the address must end with.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("PUT ") && address.endsWith(r.substring(r.lastIndexOf('/') + 1).trim())));
    }

    @Test
    public void linksAPostAndNamesAUserInAComment() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromBoard();
        page.replyBar.performClick();
        CommentReplyDialog reply = replyDialog(page);

        // 添加帖子: the posts found by a keyword; the one tapped is linked in the text
        reply.subjectButton.performClick();
        Intent pickPost = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // The picker activity is built from the intent the dialog started; its result is delivered
        // to the page by hand with receiveResult.
        ReplyAddPostActivity posts = Robolectric.buildActivity(ReplyAddPostActivity.class, pickPost).setup().get();
        posts.keywordEdit.setText("攻略");
        posts.findViewById(R.id.tv_search).performClick();
        RecyclerView postList = posts.findViewById(R.id.rv_items);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(postList).contains("新手入门攻略（持续更新）"), 20, 20000));
        assertTrue(AppDriver.texts(postList).contains("#星海征途#"));
        childWith(postList, "新手入门攻略（持续更新）").performClick();
        Shadows.shadowOf(page).receiveResult(pickPost, Activity.RESULT_OK, Shadows.shadowOf(posts).getResultIntent());
        // Picking the post puts a link carrying data-post-id="1" into the text.
        assertTrue(reply.editText.getText().toString(), reply.editText.getText().toString().contains("data-post-id=\"1\""));
        // The search request carries the keyword as percent-encoded UTF-8 in query_content.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/search_post_list") && r.contains("query_content=%E6%94%BB%E7%95%A5")));

        // @好友: the users found by nick; the one tapped is named in the text
        reply.atButton.performClick();
        Intent pickUser = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        ReplyAddUserActivity users = Robolectric.buildActivity(ReplyAddUserActivity.class, pickUser).setup().get();
        users.keywordEdit.setText("夜雨");
        users.findViewById(R.id.tv_search).performClick();
        ListView userList = users.findViewById(R.id.lv_items);
        // The search is done once exactly one user is listed; performItemClick(0) then picks that
        // user.
        assertTrue(AppDriver.waitUntil(() -> users.users.size() == 1, 20, 20000));
        Shadows.shadowOf(userList).performItemClick(0);
        Shadows.shadowOf(page).receiveResult(pickUser, Activity.RESULT_OK, Shadows.shadowOf(users).getResultIntent());
        // Picking the user puts a mention with the user's id and nick into the text.
        assertTrue(reply.editText.getText().toString().contains("data-user-id=\"10003\" data-user-name=\"夜雨听风\""));
    }

    @Test
    public void keepsAnUnsentCommentAsADraft() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromBoard();
        page.replyBar.performClick();
        CommentReplyDialog reply = replyDialog(page);
        reply.editText.setText("第三章还没打过，先存着");

        // closed unsent: 是否保存草稿? 保存 keeps it on the device for the post
        reply.dismiss();
        Dialog ask = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("是否保存草稿?"));
        app.util.ViewClickUtils.setLastTime(0L);
        ask.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> !reply.isAdded(), 20, 5000));

        page.replyBar.performClick();
        // A new dialog, not the dismissed one, must open with the kept text already in its edit
        // field.
        assertTrue(AppDriver.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommentReplyDialog && f != reply && ((CommentReplyDialog) f).editText != null
                        && "第三章还没打过，先存着".equals(((CommentReplyDialog) f).editText.getText().toString())) {
                    return true;
                }
            }
            return false;
        }, 20, 5000));
    }

    /** 我的资产, opened by its route: its texts once its bean statement lists the row named name. */
    private static List<String> beanStatement(Activity from, String name) throws Exception {
        // The route starts the assets page from the given activity; the started intent is opened
        // as a real activity.
        ARouter.getInstance().build("/userCenter/MyAssetsActivity").navigation(from);
        View decor = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        // the pager lays its pages out on a layout pass
        assertTrue(AppDriver.waitUntil(() -> {
            // Each poll measures and lays out the whole window at 360 by 1280, matching the screen
            // qualifiers, so the pager's pages get built and their texts can be read.
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 1280);
            return AppDriver.texts(decor).contains(name);
        }, 50, 10_000));
        return AppDriver.texts(decor);
    }

    @Test
    public void tipsThePostWithBeans() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromStart();
        // The first child of the post's list is the body view, which holds the tip button.
        TopicContentView body = (TopicContentView) page.recyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, body.getRewardButton().getVisibility());

        app.util.ViewClickUtils.setLastTime(0L);
        body.getRewardButton().performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof AlertDialog, 20, 20000));
        AlertDialog choose = (AlertDialog) AppDriver.showingDialog();
        ListView amounts = choose.getListView();
        // The amount dialog shows the signed-in user's bean balance of 120.
        assertTrue(AppDriver.texts(choose.getWindow().getDecorView()).contains("我的八门豆：120"));
        // The item at index 1 is the amount that reaches the server as bamen_dou=10.
        Shadows.shadowOf(amounts).performItemClick(1);

        assertTrue(AppDriver.waitUntil(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // The tip names the post (b_foreign_id=1), the reward type and the author being tipped.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/give_bamen_dou_v3") && r.contains("bamen_dou=10")
                && r.contains("b_foreign_id=1") && r.contains("reward_type=1") && r.contains("reward_user_id=10003")));
        // three tips by two people
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(body).contains("2人打赏"), 20, 20000));
        // 我的资产 lists the tip: an expense for the tipper, an income for the post's author
        assertTrue(beanStatement(page, "论坛打赏").contains("-10八门豆"));
        // Signing in as the second user lets the same page read that user's statement, which must
        // show the tip as income.
        AppDriver.signIn("player03", "abc789");
        assertTrue(beanStatement(page, "收到论坛打赏").contains("+10八门豆"));
    }

    @Test
    public void repliesToAComment() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromStart();
        app.util.ViewClickUtils.setLastTime(0L);
        // The reply link of a comment opens the comment's detail page instead of a dialog.
        childWith(page.recyclerView, "第三章的副本怎么打？").findViewById(R.id.review_reply).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), started.getComponent().getClassName());
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("夜雨听风 : 先把装备强化到+10再去。"), 20, 20000));
        // The detail page lists the one existing reply and its count.
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).contains("全部回复(1)"));

        detail.replyBar.performClick();
        CommentReplyDialog reply = replyDialog(detail);
        // From the detail page's bar the dialog answers the comment itself.
        assertEquals(CommentReplyDialog.TYPE_REPLY_COMMENT, reply.getTag());
        reply.editText.setText("多谢，今晚试试。");
        reply.submitView.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("星河旅人 : 多谢，今晚试试。"), 20, 20000));
        // The reply is sent for the comment it answers, b_comment_id=2.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/reply_comment") && r.contains("b_comment_id=2")));

        // a reply answers its author
        ListView replies = detail.findViewById(R.id.lv_replies);
        // Tapping a listed reply opens a dialog that answers that reply's author, as its hint
        // names.
        Shadows.shadowOf(replies).performItemClick(1);
        CommentReplyDialog answer = replyDialog(detail);
        assertEquals(CommentReplyDialog.TYPE_REPLY_COMMENT_COMMENT, answer.getTag());
        assertEquals("回复夜雨听风", answer.editText.getHint().toString());
        answer.editText.setText("强化材料去哪刷？");
        answer.submitView.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("星河旅人 : 回复 夜雨听风 : 强化材料去哪刷？"), 20, 20000));
        // the stand-in names the answered author from the request's by_user_id
        assertEquals(2, server.received().stream().filter(r -> r.contains("POST bbs/reply_comment")).count());
    }

    @Test
    public void deletesMyOwnComment() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromBoard();
        // The row's icon for own comments opens a popup whose delete item is tapped.
        childWith(page.recyclerView, "感谢分享，很实用！").findViewById(R.id.iv_del_complaint_comment).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.util.ViewClickUtils.setLastTime(0L);
        popup.getContentView().findViewById(R.id.tv_operate_del).performClick();
        // The delete item asks for confirmation before anything is sent.
        Dialog confirm = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定删除该回帖吗？"));
        app.util.ViewClickUtils.setLastTime(0L);
        confirm.findViewById(R.id.tv_confirm).performClick();

        // Deleting removes the row from the list, and the request names comment 1.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(page.recyclerView).contains("感谢分享，很实用！"), 20, 20000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/user_delete_comment") && r.contains("b_comment_id=1")));
    }

    /** The post page's menu (action bar): its item the user taps. */
    private static PopupWindow postMenu(TopicActivityForum page) {
        ((com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) page.findViewById(R.id.action_bar)).getRightBtn().performClick();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void sharesThePostToAPlatform() throws Exception {
        // Registering the package with the shadow package manager makes it count as installed;
        // sharingToAPlatformNotInstalledSaysSo registers none.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageOf("com.tencent.mm"));
        TopicActivityForum page = openPostFromStart();
        PopupWindow menu = postMenu(page);
        // a user without board rights sees no moderator's items
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.tv_setting_top).getVisibility());
        menu.getContentView().findViewById(R.id.tv_setting_share).performClick();

        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof android.app.AlertDialog, 20, 5000));
        android.app.AlertDialog board = (android.app.AlertDialog) AppDriver.showingDialog();
        assertTrue(AppDriver.texts(board.getWindow().getDecorView()).contains("分享到"));
        // The first platform in the share list is the installed one, so sharing succeeds.
        Shadows.shadowOf(board.getListView()).performItemClick(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share link is the post's page for id 1.
        assertTrue(page.topic.post_share_url.endsWith("/h5/post?id=1"));
    }

    /** Another's post is complained of from its menu (投诉), on the forum's complaint page. */
    @Test
    public void complainsOfThePostFromItsMenu() throws Exception {
        AppDriver.signIn("player01", "abc123");
        TopicActivityForum page = openPostFromBoard();
        // On another's post the menu's delete slot is labelled 投诉 and opens the complaint page
        // instead.
        android.widget.TextView complain = postMenu(page).getContentView().findViewById(R.id.tv_operate_del);
        assertEquals("投诉", complain.getText().toString());
        app.util.ViewClickUtils.setLastTime(0L);
        complain.performClick();
        com.torvenix.braroria.mvp.view.activity.VideoReportingActivity report =
                (com.torvenix.braroria.mvp.view.activity.VideoReportingActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView options = report.findViewById(R.id.rv_gv_report_options);
        // The options load from the server, and the title names the post's author.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(options).contains("广告引流")
                && "投诉 @夜雨听风".equals(report.titleView.getText().toString()), 20, 20000));
        // The first option is the one sent as reporting_id=1.
        options.getChildAt(0).performClick();
        report.findViewById(R.id.tv_gv_report_submit).performClick();

        // A sent complaint closes the complaint page.
        assertTrue(AppDriver.waitUntil(report::isFinishing, 20, 20000));
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        // The complaint names the post as b_foreign_id=1 with type=2.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/complaint?") && r.contains("b_foreign_id=1")
                && r.contains("type=2") && r.contains("reporting_id=1")));
    }

    @Test
    public void sharingToAPlatformNotInstalledSaysSo() throws Exception {
        TopicActivityForum page = openPostFromBoard();
        postMenu(page).getContentView().findViewById(R.id.tv_setting_share).performClick();
        android.app.AlertDialog board = (android.app.AlertDialog) AppDriver.showingDialog();
        // The item at index 2 is a platform with no installed package, so only a toast answers.
        Shadows.shadowOf(board.getListView()).performItemClick(2);
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    /** Signs in by password on the sign-in page, which keeps the user's forum permissions. */
    private static void signInByPassword(String account, String password) throws Exception {
        // A bare activity is only the context the route navigates from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity login =
                (com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity) AppDriver.open(AppDriver.nextStarted());
        login.getBinding().etUsername.setText(account);
        login.getBinding().etPassword.setText(password);
        // The agreement box must be checked for the login button to go ahead.
        login.getBinding().cbAgreement.setChecked(true);
        login.getBinding().btnLogin.performClick();
        // The header map, reset to null in setUp, becomes non-null once the sign-in succeeds.
        assertTrue(AppDriver.waitUntil(() -> app.common.constant.CommonConstants.Companion.getHeaderMap() != null, 50, 10_000));
    }

    @Test
    public void aModeratorTakesThePostOutOfTheEssence() throws Exception {
        // This user signs in on the sign-in page, which keeps forum permissions, so the menu
        // offers moderator items.
        signInByPassword("player03", "abc789");
        TopicActivityForum page = openPostFromStart();
        PopupWindow menu = postMenu(page);
        android.widget.TextView essence = menu.getContentView().findViewById(R.id.tv_setting_essence);
        assertEquals(View.VISIBLE, essence.getVisibility());
        // The post starts out as essence and pinned, so both items offer to cancel.
        assertEquals("取消精华贴", essence.getText().toString());
        assertEquals("取消置顶帖", ((android.widget.TextView) menu.getContentView().findViewById(R.id.tv_setting_top)).getText().toString());
        essence.performClick();

        assertTrue(AppDriver.waitUntil(() -> "取消精华成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/essence_audit") && r.contains("b_post_id=1") && r.contains("state=0")));
        // the menu opened again offers to set it
        page.loadTopic();
        assertTrue(AppDriver.waitUntil(() -> "0".equals(page.topic.essence_state), 20, 20000));
        // With essence_state now "0", the item offers to set essence again.
        assertEquals("设置精华贴", ((android.widget.TextView) postMenu(page).getContentView().findViewById(R.id.tv_setting_essence)).getText().toString());
    }

    @Test
    public void aModeratorDeletesThePost() throws Exception {
        signInByPassword("player03", "abc789");
        TopicActivityForum page = openPostFromStart();
        // For a moderator the delete item is shown on the post's menu.
        View delete = postMenu(page).getContentView().findViewById(R.id.tv_operate_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        app.util.ViewClickUtils.setLastTime(0L);
        delete.performClick();
        Dialog confirm = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定删除该帖子吗？"));
        app.util.ViewClickUtils.setLastTime(0L);
        confirm.findViewById(R.id.tv_confirm).performClick();

        assertTrue(AppDriver.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // The moderator's delete names the post as b_foreign_id=1 with delete_type=1001.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/qx_delete") && r.contains("b_foreign_id=1")
                && r.contains("delete_type=1001")));
        // The page marks the deletion in a static field, which is what is waited on.
        assertTrue(AppDriver.waitUntil(() -> TopicActivityForum.isPostDeleted, 20, 20000));
    }

    @Test
    public void aModeratorMovesThePostToAnotherBoard() throws Exception {
        signInByPassword("player03", "abc789");
        TopicActivityForum page = openPostFromStart();
        View move = postMenu(page).getContentView().findViewById(R.id.tv_post_migration);
        assertEquals(View.VISIBLE, move.getVisibility());
        move.performClick();
        // The move item starts the board chooser for a result, which is read from the page's
        // shadow.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ChooseBoradActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChooseBoradActivity chooser = Robolectric.buildActivity(ChooseBoradActivity.class, asked.intent).setup().get();
        ListView boards = chooser.findViewById(R.id.lv_boards);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(boards).contains("综合讨论"), 20, 20000));
        // The board is picked by its index among the list's texts, not by a fixed position.
        Shadows.shadowOf(boards).performItemClick(AppDriver.texts(boards).indexOf("综合讨论"));
        // The chooser's own result code and intent are handed back to the page by hand.
        Shadows.shadowOf(page).receiveResult(asked.intent, Shadows.shadowOf(chooser).getResultCode(),
                Shadows.shadowOf(chooser).getResultIntent());

        assertTrue(AppDriver.waitUntil(() -> "迁移成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/post_change_forum") && r.contains("b_post_id=1")
                && r.contains("forum_id=2")));
        // After the move the page's post shows the new board id, "2".
        assertTrue(AppDriver.waitUntil(() -> "2".equals(page.topic.b_forum_id), 20, 20000));
    }

    /**
     * A package record holding only a name, enough for the shadow package manager to list it as
     * installed.
     */
    private static android.content.pm.PackageInfo packageOf(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
