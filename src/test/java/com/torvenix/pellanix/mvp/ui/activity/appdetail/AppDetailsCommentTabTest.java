/*
 * Exercises a game detail page's comment tab against the stub server. openCommentTab routes a bare
 * host activity to the details link, and commentTab turns the pager to index 1 and waits until the
 * comment fragment has drawn an expected comment. Tests then drive likes, sorting and filtering,
 * the light-up sheet for a judge and a non-judge account, scoring, reporting, and a web game
 * reached from the home menu. Rows are read through the row and comment helpers and requests
 * through the server log. layout forces a 720x4000 measure and layout so rows exist as children
 * before they are read.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.appdetails.tabs.AppDetailsCommentFragment;
import app.appdetails.tabs.IlluminateCommentDialog;
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The detail page's comment tab: the game's comments with its scores, sorting, filtering, a like. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsCommentTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // the last tap of an earlier test, on its own clock
        ViewClickUtils.setLastTime(0L);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theCommentTabListsTheGamesCommentsAndALikeReachesTheServer() throws Exception {
        // Signs in an account whose like and report actions the stub accepts.
        AppDriver.signIn("player02", "abc456");
        AppDetailsCommentFragment tab = openCommentTab();
        View page = tab.getView();
        // the score summary: four comments (5, 4, 5, 3 stars) average 8.5 of 10
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("8.5"), 20, 20000));
        // Four raters match the four comments behind the 8.5 average.
        assertTrue(AppDriver.texts(page).contains("4人参与评分"));
        // The list request carries the app id 1 from the details link.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("comment/app/list") && r.contains("id=1")));

        // the first comment (画面很精致, liked 3 times by others) is liked: 4
        View row = row(page, "画面很精致，剧情也不错。");
        // The like count updates in the row at once, before the server's answer is awaited.
        row.findViewById(R.id.comment_item_star_img_iv).performClick();
        assertEquals("4", ((TextView) row.findViewById(R.id.comment_item_star)).getText().toString());
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/comment/v1/praise/app")), 20, 20000));
        // the list read again from the server keeps the like
        page.findViewById(R.id.tv_sort_latest).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("sortType=2")), 20, 20000));
        assertTrue(AppDriver.waitUntil(() -> "4".equals(((TextView) row(page, "画面很精致，剧情也不错。")
                .findViewById(R.id.comment_item_star)).getText().toString()), 20, 20000));
    }

    @Test
    public void theCommentsAreSortedByLikesAndFilteredToThoseWithPictures() throws Exception {
        AppDetailsCommentFragment tab = openCommentTab();
        View page = tab.getView();
        // Waits for a comment that only the unfiltered list holds, so its later absence shows the
        // filter worked.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(layout(page)).contains("剧情好，就是体力不太够用。"), 20, 20000));

        // Sorting by likes requests sortType=3.
        page.findViewById(R.id.tv_sort_hot).performClick();
        // the most liked first: 星图攻略 (9), then 画面很精致 (3), where the default order has the newest second
        assertTrue(AppDriver.waitUntil(() -> comment(page, 0).startsWith("星图攻略")
                && comment(page, 1).startsWith("画面很精致")
                && server.received().stream().anyMatch(r -> r.contains("comment/app/list") && r.contains("sortType=3")), 20, 20000));

        ViewClickUtils.setLastTime(0L); // the tabs take one tap in 400 ms
        // The pictures filter requests filterType=2 and drops the comment without pictures.
        page.findViewById(R.id.tv_image_text).performClick();
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(layout(page)).contains("剧情好，就是体力不太够用。")
                && AppDriver.texts(page).contains("星图攻略：三星关卡先升满主炮，再补护盾。"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("comment/app/list") && r.contains("filterType=2")));
    }

    @Test
    public void aLightCommentJudgeLightsUpAComment() throws Exception {
        AppDriver.signIn("player02", "abc456");
        AppDetailsCommentFragment tab = openCommentTab();
        View page = tab.getView();
        // A long click on the like icon starts the judge check instead of a like.
        row(page, "玩了一周，养成系统有点肝。").findViewById(R.id.comment_item_star_img_iv).performLongClick();
        IlluminateCommentDialog[] sheet = new IlluminateCommentDialog[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // The sheet is a child fragment of the tab. A non-null binding means its view has been
            // created.
            sheet[0] = (IlluminateCommentDialog) tab.getChildFragmentManager().findFragmentByTag("illuminateCommentFragment");
            return sheet[0] != null && sheet[0].getBinding() != null;
        }, 20, 20000));
        // The identity check is requested before the sheet shows.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("light-comment/get-identity")));
        // Tapping the sheet's text lights the comment, confirmed by a toast and the add POST.
        sheet[0].getBinding().contentText.performClick();
        assertTrue(AppDriver.waitUntil(() -> "你已为ta点亮".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/comment/v1/light-comment/add")));
    }

    @Test
    public void aUserWhoIsNoJudgeCannotLightUpAComment() throws Exception {
        // A different account that the stub does not treat as a judge.
        AppDriver.signIn("player01", "abc123");
        AppDetailsCommentFragment tab = openCommentTab();
        row(tab.getView(), "画面很精致，剧情也不错。").findViewById(R.id.comment_item_star_img_iv).performLongClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("light-comment/get-identity")), 20, 20000));
        // A pause so a sheet would have had time to appear before asserting that none did.
        AppDriver.waitUntil(() -> false, 200, 1000);
        assertNull(tab.getChildFragmentManager().findFragmentByTag("illuminateCommentFragment"));
    }

    @Test
    public void theUserScoresTheGameFromThePanel() throws Exception {
        // An account for which the score panel is shown.
        AppDriver.signIn("player03", "abc789");
        AppDetailsCommentFragment tab = openCommentTab();
        View page = tab.getView();
        assertTrue(AppDriver.waitUntil(() -> page.findViewById(R.id.linear_score).getVisibility() == View.VISIBLE
                && AppDriver.texts(page).contains("我认为《星海征途》游戏"), 20, 20000));
        // Tapping one option of the panel submits the score.
        page.findViewById(R.id.tv_fun).performClick();
        assertTrue(AppDriver.waitUntil(() -> "已评分，参与游戏评价可获得八门豆奖励！".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/comment/v1/user-score/submit")));
    }

    @Test
    public void aCommentIsReportedFromItsRow() throws Exception {
        AppDriver.signIn("player02", "abc456");
        AppDetailsCommentFragment tab = openCommentTab();
        // The report button starts CommentReportActivity with the comment's id.
        row(tab.getView(), "画面很精致，剧情也不错。").findViewById(R.id.comment_item_report).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(CommentReportActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1, started.getIntExtra("commentId", 0));

        Activity report = AppDriver.open(started);
        RecyclerView reasons = report.findViewById(R.id.first_list);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(layout(reasons)).contains("广告灌水"), 20, 20000));
        // Selects the first reason before submitting.
        reasons.getChildAt(0).performClick();
        report.findViewById(R.id.submit_text).performClick();
        // The report page finishes itself once the accusation is sent.
        assertTrue(AppDriver.waitUntil(report::isFinishing, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/comment/v1/accusation/add")));
    }

    /** A web game (the web-games page of the home menu lists it; it has no Android package) shows its comments too. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void aWebGamesCommentTabListsItsComments() throws Exception {
        // The qualifiers give a 360dp by 3000dp screen, so far more of the long home page is laid
        // out.
        View home = AppDriver.openMain().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(home, "网页游戏") != null, 100, 15000));
        AppDriver.tapped(home, "网页游戏").performClick();
        View webGames = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(webGames, "更多") != null, 50, 15000));
        AppDriver.tapped(webGames, "更多").performClick();
        Activity more = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(more.getWindow().getDecorView()).contains("萌宠消消乐网页版"), 50, 15000));
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // The first item's view holder exists once its text is drawn, and tapping it opens the web
        // game's details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        commentTab((BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted()), "网页版点开就能玩，不占手机空间。");
        // The web game's list request carries id=6.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("comment/app/list") && r.contains("id=6")));
    }

    /** Opens the game's details from its link and turns to its comment tab. */
    private AppDetailsCommentFragment openCommentTab() throws Exception {
        // A bare activity only serves as the context PageJumpRouter starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        return commentTab((BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted()), "画面很精致，剧情也不错。");
    }

    /** Turns the game's page to its comment tab, once it shows the comment. */
    private static AppDetailsCommentFragment commentTab(BmAppDetailActivity page, String comment) {
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The adapter must have more than one page so that index 1 exists.
        assertTrue(AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 20, 20000));
        // A null page title is accepted, so this only fails when a title is set and differs.
        assertEquals("评论", pager.getAdapter().getPageTitle(1) == null ? "评论" : pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        AppDetailsCommentFragment[] tab = new AppDetailsCommentFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not created yet are skipped. If more than one matches,
                // the last is kept.
                if (f instanceof AppDetailsCommentFragment && f.getView() != null) tab[0] = (AppDetailsCommentFragment) f;
            }
            return tab[0] != null && AppDriver.texts(layout(tab[0].getView())).contains(comment);
        }, 20, 20000));
        return tab[0];
    }

    /** The list laid out, its row showing the text. */
    private static View row(View page, String text) {
        // Only children already laid out are searched. When no row holds the text, an
        // AssertionError names it.
        RecyclerView list = layout(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of the list's n-th comment row (after the header), from 0. */
    private static String comment(View page, int n) {
        RecyclerView list = layout(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.comment_item_content);
            // n is decremented only on rows with a content view, so header rows are skipped. For
            // n=1 the first such row takes n to 0 and the second is returned. Too few rows return
            // "", which fails any startsWith check.
            if (content != null && n-- == 0) return content.getText().toString();
        }
        return "";
    }

    private static RecyclerView layout(View page) {
        // Accepts either the list itself or a page that contains a view with the recycler_view id.
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.recycler_view);
        // An exact 720x4000 pixel size binds many rows as children whatever the screen size, so
        // rows below the fold can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }
}
