/*
 * Tests the comment detail page reached from a game's comment tab, against a stub server and
 * several signed-in accounts. openComment routes to the game's detail page, switches its pager to
 * the comment tab and taps the row holding the given text. list measures and lays out the page's
 * recycler view so its rows exist for lookup, and row, shows and replyBox find a row, a text or
 * the reply sheet. The tests cover loading replies, liking, replying, a user without a bound
 * phone, lighting a reply, recreation with a sheet up, and a link to a deleted comment. Most wait
 * for the identity answer before any tap.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.appdetails.tabs.AppDetailsCommentFragment;
import app.appdetails.tabs.IlluminateCommentDialog;
import app.appdetails.tabs.ReplyCommentDialog;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** A comment's page from the detail page's comment tab: the comment and its replies, a reply, a like, lighting a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // ViewClickUtils keeps its last accepted tap time in static state shared by all tests, so
        // zeroing it stops the first tap here from being dropped as a repeat of an earlier test's
        // tap.
        ViewClickUtils.setLastTime(0L);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aCommentsPageShowsItsRepliesAndTakesAReplyAndALike() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity page = openComment("画面很精致，剧情也不错。");
        // the replies, and the identity's answer (a reply tap before it is ignored)
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("同感，剧情确实不错！")
                && shows(list(page), "回复  @星河旅人  ：第三章的剧情最好看。")
                && ((CommentDetailsActivity) page).getViewModel().getIdentityLiveData$pellanix().getValue() != null, 20, 20000));
        assertTrue(AppDriver.texts(list(page)).contains("画面很精致，剧情也不错。"));
        // The reply list must have been requested for commentId=1, the comment whose row was
        // tapped.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("reply/app/list") && r.contains("commentId=1")));

        // the header's like: 3 likes become 4, and the like reaches the server
        View head = list(page).getChildAt(0);
        // The time is zeroed again before each tap because the taps follow each other within the
        // throttle window.
        ViewClickUtils.setLastTime(0L);
        head.findViewById(R.id.comment_detail_star_img_iv).performClick();
        assertTrue(AppDriver.waitUntil(() -> "4".equals(((TextView) head.findViewById(R.id.comment_detail_star)).getText().toString()), 20, 20000));
        assertTrue(server.received().contains("POST api/comment/v1/praise/app"));

        // a reply from the bar at the bottom
        ViewClickUtils.setLastTime(0L);
        // The bottom bar opens the reply sheet under the tag replyCommentFragment; replyBox waits
        // until that sheet and its binding exist.
        page.findViewById(R.id.bottom_reply).performClick();
        ReplyCommentDialog dialog = replyBox(page);
        dialog.binding.commentEdit.setText("主线剧情我打了三遍");
        ViewClickUtils.setLastTime(0L);
        dialog.binding.submitButton.performClick();
        // Success is judged by the latest toast text, not by the sheet closing.
        assertTrue(AppDriver.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // the list read again from the server shows the reply
        assertTrue(server.received().contains("POST api/comment/v2/reply/app"));
        // The new reply only shows once the list has been fetched again, so this wait comes after
        // the POST check.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("主线剧情我打了三遍"), 20, 20000));
    }

    @Test
    public void aUserWithoutABoundPhoneIsAskedToBindOneBeforeReplying() throws Exception {
        AppDriver.signIn("player03", "abc789");
        Activity page = openComment("玩了一周，养成系统有点肝。");
        // The identity request is awaited first, then its answer below, so the reply tap cannot
        // land between the two.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("light-comment/get-identity")), 20, 20000));
        // the reply follows the identity's answer, not its request
        assertTrue(AppDriver.waitUntil(() -> ((CommentDetailsActivity) page).getViewModel().getIdentityLiveData$pellanix().getValue() != null, 20, 20000));
        // A condition that is never true makes the wait run to its limit, giving the page a short
        // pause to apply the identity answer before the tap.
        AppDriver.waitUntil(() -> false, 100, 500);
        ViewClickUtils.setLastTime(0L);
        page.findViewById(R.id.bottom_reply).performClick();
        Dialog bind = AppDriver.showingDialog();
        // The tap must stop at the phone check: a dialog offering 立即绑定 is showing, and the reply
        // sheet was never added.
        assertTrue(bind != null && AppDriver.texts(bind.getWindow().getDecorView()).contains("立即绑定"));
        assertNull(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("replyCommentFragment"));
    }

    @Test
    public void aLightCommentJudgeMakesAReplyASelectedOne() throws Exception {
        AppDriver.signIn("player02", "abc456");
        Activity page = openComment("画面很精致，剧情也不错。");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("同感，剧情确实不错！"), 20, 20000));
        // This wait is not asserted; only the wait for the identity value on the next line has to
        // succeed.
        AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("light-comment/get-identity")), 20, 20000);
        assertTrue(AppDriver.waitUntil(() -> ((CommentDetailsActivity) page).getViewModel().getIdentityLiveData$pellanix().getValue() != null, 20, 20000));
        AppDriver.waitUntil(() -> false, 100, 500);
        View reply = row(list(page), "同感，剧情确实不错！");
        // A long press on the reply's like icon opens the lighting sheet; a plain tap is not used
        // here.
        reply.findViewById(R.id.comment_detail_item_star_img_iv).performLongClick();
        IlluminateCommentDialog[] sheet = new IlluminateCommentDialog[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // The sheet is looked up by its fragment tag on each poll, and its binding must exist
            // because the confirm button is read from it right after.
            sheet[0] = (IlluminateCommentDialog) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("illuminateCommentFragment");
            return sheet[0] != null && sheet[0].getBinding() != null;
        }, 20, 20000));
        sheet[0].getBinding().confirmText.performClick();
        assertTrue(AppDriver.waitUntil(() -> "你已为ta点亮".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().contains("POST api/comment/v1/light-comment/add"));
        // The row is looked up again after the toast because the list may have rebound its
        // children, and the lit marker must then be visible on it.
        assertEquals(View.VISIBLE, row(list(page), "同感，剧情确实不错！").findViewById(R.id.comment_detail_item_illuminated).getVisibility());
    }

    /** Turned while the lighting sheet is up: the page comes back and the sheet, its listener lost, closes. */
    @Test
    public void turningTheScreenWithTheLightingSheetUpKeepsThePage() throws Exception {
        AppDriver.signIn("player02", "abc456");
        Activity opened = openComment("画面很精致，剧情也不错。");
        // A second instance is built from the first page's intent through an ActivityController,
        // so that recreate can later rebuild it as a screen turn would.
        ActivityController<CommentDetailsActivity> controller = Robolectric.buildActivity(CommentDetailsActivity.class, opened.getIntent()).setup();
        CommentDetailsActivity page = controller.get();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("同感，剧情确实不错！")
                && page.getViewModel().getIdentityLiveData$pellanix().getValue() != null, 20, 20000));
        row(list(page), "同感，剧情确实不错！").findViewById(R.id.comment_detail_item_star_img_iv).performLongClick();
        assertTrue(AppDriver.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("illuminateCommentFragment") != null, 20, 20000));
        // recreate destroys and rebuilds the activity; the new instance must show the list again
        // while the restored sheet is gone.
        controller.recreate();
        CommentDetailsActivity turned = controller.get();
        assertTrue(AppDriver.waitUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("illuminateCommentFragment") == null
                && AppDriver.texts(list(turned)).contains("同感，剧情确实不错！"), 20, 20000));
    }

    /** Turned while the reply box is up: the page comes back and the box, its sender lost, closes. */
    @Test
    public void turningTheScreenWithTheReplyBoxUpKeepsThePage() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity opened = openComment("画面很精致，剧情也不错。");
        ActivityController<CommentDetailsActivity> controller = Robolectric.buildActivity(CommentDetailsActivity.class, opened.getIntent()).setup();
        CommentDetailsActivity page = controller.get();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("同感，剧情确实不错！")
                && page.getViewModel().getIdentityLiveData$pellanix().getValue() != null, 20, 20000));
        ViewClickUtils.setLastTime(0L);
        page.findViewById(R.id.bottom_reply).performClick();
        // This only waits for the sheet to be shown; nothing is typed before the turn.
        replyBox(page);
        controller.recreate();
        CommentDetailsActivity turned = controller.get();
        assertTrue(AppDriver.waitUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("replyCommentFragment") == null
                && AppDriver.texts(list(turned)).contains("同感，剧情确实不错！"), 20, 20000));
    }

    @Test
    public void aLinkToACommentThatIsGoneShowsThatItHasDisappeared() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Comment id 999 has no comment behind it, yet the page must still open and show a
        // placeholder row instead of the comment.
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.comments.details?bmCommentId=999", null);
        Activity page = AppDriver.open(AppDriver.nextStarted());
        assertEquals(CommentDetailsActivity.class, page.getClass());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list(page)).contains("该评论已消失"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("reply/app/list") && r.contains("commentId=999")));
        // With the comment gone, the bottom reply bar is hidden so no reply can be started.
        assertEquals(View.GONE, page.findViewById(R.id.bottom_reply).getVisibility());
    }

    /** Opens the game's comment tab from its link and the comment from its row. */
    private static Activity openComment(String text) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity details = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = details.findViewById(R.id.view_pager);
        // The pager is filled after loading, so a count above 1 ensures the comment tab at index 1
        // exists before it is selected.
        assertTrue(AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 20, 20000));
        pager.setCurrentItem(1);
        View[] row = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // The comment tab is found by type among the detail page's fragments once its view
            // exists. Rows are scanned on every poll, and the last child whose texts include the
            // wanted text is kept.
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppDetailsCommentFragment && f.getView() != null) {
                    // list(View) also measures and lays out the tab's list, so its children exist
                    // to be scanned.
                    RecyclerView comments = list(f.getView());
                    for (int i = 0; i < comments.getChildCount(); i++) {
                        if (AppDriver.texts(comments.getChildAt(i)).contains(text)) row[0] = comments.getChildAt(i);
                    }
                }
            }
            return row[0] != null;
        }, 20, 20000));
        row[0].performClick();
        Activity page = AppDriver.open(AppDriver.nextStarted());
        assertEquals(CommentDetailsActivity.class, page.getClass());
        return page;
    }

    /**
     * Only children currently laid out are scanned; a missing row fails the test with an
     * AssertionError that names the text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        // Non-breaking spaces in the rendered text are turned into plain spaces before the exact
        // match, so a line like "回复  @星河旅人  ：…" can be compared as written in the test.
        return AppDriver.texts(view).stream().anyMatch(t -> t.replace('\u00a0', ' ').equals(text));
    }

    private static ReplyCommentDialog replyBox(Activity page) {
        ReplyCommentDialog[] box = new ReplyCommentDialog[1];
        // The box is returned only when both the fragment and its binding exist, so callers can
        // use the binding at once.
        assertTrue(AppDriver.waitUntil(() -> {
            box[0] = (ReplyCommentDialog) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("replyCommentFragment");
            return box[0] != null && box[0].binding != null;
        }, 20, 20000));
        return box[0];
    }

    private static RecyclerView list(Activity page) {
        return list(page.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // An exact 720 by 4000 measure and layout make the list create child views for its rows,
        // so they can be read right after; the large height fits many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }
}
