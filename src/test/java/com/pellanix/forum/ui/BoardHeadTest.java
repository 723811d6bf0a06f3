/*
 * Opens a board's detail page the way the mine tab's link does, then checks its header, the
 * essence tab and the board's information page. openBoard fetches the web page's HTML, finds the
 * goBoradDetailActivity onclick and calls that bridge method by reflection with its two arguments.
 * It then waits until the header is visible and the board's list holds two posts. Another test
 * opens the detail page directly with forumId "99" and checks that the header stays GONE after the
 * details request. Each test runs against a fresh StubServer, and the assertions read its request
 * log.
 */
package com.pellanix.forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import web.view.WebViewActivity;

/**
 * A board's web page (the mine tab's 星海征途社区) opens the board page (through the bridge) under its header; the
 * header's essence tab and the board's information page.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardHeadTest {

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
    public void theHeaderShowsTheBoardAndItsEssenceTabKeepsTheEssencePosts() throws Exception {
        BoradDetailActivity page = openBoard();
        View head = page.findViewById(R.id.borad_head);
        List<String> texts = AppDriver.texts(head);
        assertTrue(texts.toString(), texts.contains("星海征途"));
        // "帖子 2" matches the two posts the list holds once openBoard returns.
        assertTrue(texts.toString(), texts.contains("帖子 2"));
        // the pinned post, and one moderator's head
        assertTrue(texts.toString(), texts.contains("新手入门攻略（持续更新）"));
        // The one moderator appears as a single child view of moderator_list.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.moderator_list)).getChildCount());

        head.findViewById(R.id.tv_essence).performClick();
        // The essence tab shows up as a post_list request carrying sort_order=1, matched as
        // substrings of the recorded requests.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs/post_list") && r.contains("sort_order=1")), 20, 20000));
        View list = page.findViewById(R.id.recyclerView);
        // The wait needs the regular post gone and the pinned one present, so a list that is still
        // unfiltered fails it.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(list).contains("求组队刷星域Boss")
                && AppDriver.texts(list).contains("新手入门攻略（持续更新）"), 20, 20000));
    }

    @Test
    public void theBoardTappedOpensItsInformation() throws Exception {
        BoradDetailActivity page = openBoard();
        page.findViewById(R.id.rl_boradinfo).performClick();
        Intent next = AppDriver.nextStarted();
        // The board id is passed on as the string extra b_forum_id, "1" for this board.
        assertEquals("1", next.getStringExtra("b_forum_id"));
        Activity info = AppDriver.open(next);
        // The information text arrives after the page opens, so the description is waited for and
        // the board name is checked only after it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(info.getWindow().getDecorView()).contains("星海征途玩家交流区"), 20, 20000));
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("星海征途"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/forum_information") && r.contains("b_forum_id=1")));
    }

    @Test
    public void aBoardNotFoundKeepsItsHeaderHidden() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // Id "99" is the board-not-found case under test, opened directly rather than from the web
        // page.
        bundle.putString("forumId", "99");
        ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(host);
        BoradDetailActivity page = (BoradDetailActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("bbs/forums_detail") && r.contains("forum_id=99")), 20, 20000));
        // The condition is never true, so this call waits out its full limit, giving the screen
        // time to act on the reply before visibility is checked.
        AppDriver.waitUntil(() -> false, 20, 300);
        assertEquals(View.GONE, page.headView.getVisibility());
    }

    /** The board's web page (the mine tab's 星海征途社区), whose 进入版块 button calls the bridge as its onclick says. */
    private static BoradDetailActivity openBoard() throws Exception {
        AppDriver.tapMineEntry(AppDriver.openMain(), "星海征途社区");
        WebViewActivity web = (WebViewActivity) AppDriver.open(AppDriver.nextStarted());
        // The HTML is fetched again from the URL the WebView last loaded, because Robolectric's
        // WebView does not run the page's script.
        String url = shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl();
        String html;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        // The method name is fixed, and the two captured arguments are passed as written; for
        // example, ('a','b c') gives a and b c.
        Matcher call = Pattern.compile("onclick=\"android\\.goBoradDetailActivity\\('(\\w+)','([^']+)'\\)\"").matcher(html);
        assertTrue(html, call.find());
        Object bridge = shadowOf(web.pageContext.currentWebView()).getJavascriptInterface("android");
        bridge.getClass().getMethod("goBoradDetailActivity", String.class, String.class).invoke(bridge, call.group(1), call.group(2));
        BoradDetailActivity page = (BoradDetailActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.headView.getVisibility() == View.VISIBLE
                && page.boardFragment.adapter != null && page.boardFragment.adapter.getData().size() == 2, 20, 20000));
        assertFalse(AppDriver.texts(page.findViewById(R.id.recyclerView)).contains("大家最近在玩什么游戏？"));
        return page;
    }
}
