/*
 * Drives the game detail page under Robolectric against a StubServer that records every request,
 * and checks the community tab. It checks which posts the tab lists, that a like updates the count
 * and reaches the server, and that the essence filter and the sort popup each re-query the post
 * list. It also checks that a game with no board gets no community tab. Each test opens the page
 * through the app's own link router. openCommunityTab then finds the tab by its label in the
 * indicator, switches the ViewPager to it and polls until the fragment shows a known post. Request
 * checks match substrings of server.received(), so the order of the query parameters does not
 * matter.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.appdetails.tabs.AppCommunityFragment;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The detail page's community tab lists the posts of the game's board; a post opens the forum's post page. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsCommunityTabTest {

    /**
     * Set in setUp before each test and read by the request assertions; teardown uses the static
     * StubServer.stop instead of this field.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before every test and stopped after it, so each test runs against its own server
        // run.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theCommunityTabListsTheBoardsPostsAndAPostOpensItsPage() throws Exception {
        // Signs in before the page is opened, so the page loads for this account.
        AppDriver.signIn("player02", "abc456");
        View page = openCommunityTab().getView();
        assertTrue(AppDriver.texts(page).contains("新手入门攻略（持续更新）"));
        // another board's post stays out
        assertFalse(AppDriver.texts(page).contains("大家最近在玩什么游戏？"));
        // No wait is needed here, because openCommunityTab has already waited for a post to show,
        // which means the list request was made.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/post_list") && r.contains("forum_id=1") && r.contains("is_game=1")));

        // a like (5 before) counts at once and reaches the server
        CheckBox like = row(page, "求组队刷星域Boss").findViewById(R.id.cb_topic_thumbs_num);
        // This is the count before the click; the new count lands after performClick returns, so
        // it is polled with waitUntil instead of asserted at once.
        assertEquals("5", like.getText().toString());
        like.performClick();
        assertTrue(AppDriver.waitUntil(() -> "6".equals(like.getText().toString()), 20, 20000));
        // target_id=2 is the liked post's id, the same id the post page receives below as topicId
        // "2".
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs_four/data_praise") && r.contains("target_id=2") && r.contains("type=1")), 20, 20000));

        // Clicking the row itself, not its like box, opens the post; AppDriver.nextStarted gives
        // the intent that the click started.
        row(page, "求组队刷星域Boss").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getExtras().getString("topicId"));
    }

    @Test
    public void theEssenceTabKeepsTheEssencePosts() throws Exception {
        View page = openCommunityTab().getView();
        // Selecting the essence filter must send a post_list request with class_id=2 and then
        // narrow the shown list.
        page.findViewById(R.id.tv_essence).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs/post_list") && r.contains("class_id=2")), 20, 20000));
        // Both conditions sit in one wait, so a reload that keeps showing the non-essence post
        // fails the test.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(page).contains("求组队刷星域Boss")
                && AppDriver.texts(page).contains("新手入门攻略（持续更新）"), 20, 20000));
    }

    @Test
    public void theSortChoiceListsThePostsByPostingTime() throws Exception {
        View page = openCommunityTab().getView();
        TextView sort = page.findViewById(R.id.reverse_order);
        // The label shows the default order before any choice is made.
        assertEquals("回复时间排序", sort.getText().toString());
        sort.performClick();
        // the choice offered is the other order
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu's R.id.reply view offers the order that is not current, and its text is checked
        // before it is clicked.
        TextView other = popup.getContentView().findViewById(R.id.reply);
        assertEquals("发帖时间排序", other.getText().toString());
        other.performClick();
        // Choosing closes the popup and copies the choice into the sort label; the list is then
        // requested with sort_type=0 and filled again.
        assertFalse(popup.isShowing());
        assertEquals("发帖时间排序", sort.getText().toString());
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs/post_list") && r.contains("sort_type=0")), 20, 20000));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("求组队刷星域Boss"), 20, 20000));
    }

    @Test
    public void aGameWithoutABoardHasNoCommunityTab() throws Exception {
        // Game 2 has no board, but its detail page still loads its other tabs.
        BmAppDetailActivity detail = openDetail(2);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Waiting for more than one page in the adapter lets the tab set settle before the test
        // checks that the label is absent; the forums_detail request shows the page asked about a
        // board.
        assertTrue(AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/forums_detail")));
        assertFalse(AppDriver.texts(detail.findViewById(R.id.magic_indicator)).contains("社区"));
    }

    private static BmAppDetailActivity openDetail(int appId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=" + appId, null);
        return (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
    }

    private static AppCommunityFragment openCommunityTab() throws Exception {
        BmAppDetailActivity detail = openDetail(1);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // One-element arrays let the lambdas write results back, because locals captured by a
        // lambda must be effectively final.
        int[] index = {-1};
        // The label's position among the indicator's texts is used as the pager index, which
        // relies on the indicator showing only the tab labels, in page order.
        assertTrue(AppDriver.waitUntil(() -> (index[0] = AppDriver.texts(detail.findViewById(R.id.magic_indicator)).indexOf("社区")) >= 0, 20, 20000));
        pager.setCurrentItem(index[0]);
        AppCommunityFragment[] tab = new AppCommunityFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // Each poll scans every fragment and keeps the last community fragment that has a
            // view; the wait ends only once that view shows a known post, so callers always get a
            // loaded list.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppCommunityFragment && f.getView() != null) tab[0] = (AppCommunityFragment) f;
            }
            return tab[0] != null && AppDriver.texts(tab[0].getView()).contains("求组队刷星域Boss");
        }, 20, 20000));
        return tab[0];
    }

    /** The laid-out row of the post list showing the text. */
    private static View row(View page, String text) {
        // Only laid-out children are searched, so a row that is not on screen is not found and
        // raises AssertionError.
        RecyclerView list = page.findViewById(R.id.rv_community);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
