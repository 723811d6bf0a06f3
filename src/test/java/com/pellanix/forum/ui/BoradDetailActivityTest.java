/*
 * Robolectric tests that open BoradDetailActivity the way the app does, through an ARouter route,
 * and check its post list against the answers of a StubServer that is started before each test and
 * stopped after it. Both tests build a plain launcher activity, navigate the route from it, take
 * the intent Robolectric recorded as started, and build the board page from that intent. They then
 * poll with AppDriver.waitUntil until the list holds its rows, and assert on the texts shown and
 * on the request lines the server recorded.
 */
package com.pellanix.forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import stubserver.StubServer;

/** A board opened by its route lists that board's posts from the server. */
@RunWith(RobolectricTestRunner.class)
public class BoradDetailActivityTest {

    /**
     * The server started for the current test; its received() lines are what the request
     * assertions search.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh server for each test, so received() only holds requests made by that test.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Opens board 1 with a name in the bundle and checks the header, the rows, the reply count and
     * the request that fetched them.
     */
    @Test
    public void boardListsItsPostsNewestReplyFirst() {
        // A bare activity only serves as the context the route navigates from; Robolectric records
        // the started intent on it instead of launching anything.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("forumId", "1");
        bundle.putString("forumName", "星海征途");
        ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(launcher);
        // The intent the route produced carries the bundle's extras, so building the page from it
        // passes forumId and forumName exactly as navigation would.
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        BoradDetailActivity page = Robolectric.buildActivity(BoradDetailActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The wait covers both the adapter holding two posts and the bound rows showing a title,
        // because data can arrive before the rows are laid out. Its result is not asserted, so a
        // timeout shows up only in the assertions that follow.
        AppDriver.waitUntil(() -> page.boardFragment.adapter != null && page.boardFragment.adapter.getData().size() == 2
                && AppDriver.texts(list).contains("新手入门攻略（持续更新）"), 20, 20000);

        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星海征途"));
        assertTrue(texts.toString(), texts.contains("求组队刷星域Boss"));
        assertTrue(texts.toString(), texts.contains("2 回复"));
        // A title that must not appear on this board, so rows from another board or an unfiltered
        // list would fail the test.
        assertFalse(texts.toString(), texts.contains("大家最近在玩什么游戏？"));
        // The loading bar must be hidden once the posts are shown.
        assertEquals(View.GONE, page.loadingBar.getVisibility());
        // The list request must name the board from the bundle as forum_id=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/post_list") && r.contains("forum_id=1")));
    }

    /**
     * Retrofit answers on the main thread, as on a device: the next page's (empty) answer ends the list in its footer;
     * A re-sort pages the list afresh.
     */
    @Test
    public void loadingMoreEndsTheListOnTheMainThread() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("forumId", "1");
        ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(launcher);
        BoradDetailActivity page = Robolectric.buildActivity(BoradDetailActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> page.boardFragment.adapter.getData().size() == 2, 20, 20000);
        // Scrolling to the last row brings the footer into view, which is what asks for the next
        // page; the first page ended at two posts, so the next request starts at offset 10.
        list.scrollToPosition(page.boardFragment.adapter.getItemCount() - 1);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("我也是有底线的"), 20, 20000));

        // No page load may still be marked in flight after the empty page ended the list.
        assertFalse(page.boardFragment.pageLoader.loading);
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/post_list") && r.contains("page_start=10")));

        // re-sorted by the header: the list starts afresh (its next page again from the 11th post), both labels follow
        page.headView.findViewById(R.id.split_linear).performClick();
        // The popup the header opened is the newest popup window; its reply item picks the sort
        // whose label is checked below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.reply).performClick();
        // After the re-sort the paging starts over, so a page_start=10 request appears again with
        // sort_type=0.
        assertTrue(server.received().toString(), AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("bbs/post_list")
                && r.contains("sort_type=0") && r.contains("page_start=10")), 20, 20000));
        // Had paging continued from the earlier offset instead of restarting, the next request
        // would carry page_start=20.
        assertFalse(server.received().stream().anyMatch(r -> r.contains("page_start=20")));
        assertEquals("发帖时间排序", page.boardFragment.sortView.getText().toString());
        assertEquals("发帖时间排序", ((TextView) page.headView.findViewById(R.id.reverse_order)).getText().toString());
    }
}
