/*
 * Covers the web-games page: its 分类 tab, its 推荐 column 热门网页游戏 and that column's 更多 page, reached
 * by ARouter or from the home menu's 网页游戏 entry. Web games show 免安装 or 开始玩 instead of 下载. Each
 * play tap must start web.view.WebViewActivity with a url on the stub server's port. Small
 * recursive helpers find lists, labels and nested fragments in the view tree and fragment
 * managers, so the assertions can poll until these appear.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineCommentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.ActivityHomeH5Binding;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import stubserver.StubServer;

/** The web-games page's 分类 tab lists the web games of the chosen category, every tag and size; its 推荐 column holds the web games, whose 免安装 plays one; its 更多 lists them, and a game's page plays it. */
@RunWith(RobolectricTestRunner.class)
public class H5GameHomePageActivityTest {
    /**
     * Set in setUp so the assertions can read the requests the stub server received.
     */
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
    public void theCategoryTabListsTheWebGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/H5GameHomePageActivity").navigation(host);
        H5GameHomePageActivity page = (H5GameHomePageActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityHomeH5Binding binding = page.getBinding();
        // Turns straight to the third tab. Its list fragment sits in that tab's child fragment
        // manager, where games finds it.
        binding.viewPager.setCurrentItem(2);
        // One-slot array, so the lambda can keep the fragment it finds for use after the wait.
        PlayOnlineCommentFragment[] list = new PlayOnlineCommentFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (list[0] = games(page)) != null && list[0].getView() != null
                && shown(list[0]) > 0, 50, 15000));
        // the web games of the first web games' category (休闲益智), its first tag (消除, shown selected) and every size
        assertEquals(1, shown(list[0]));
        // The request must carry the default tag and category ids; it is not checked for a size
        // parameter.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("gameTagId=3") && r.contains("customCategoryId=2")));
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void theRecommendColumnsWebGamePlaysFromItsRow() throws Exception {
        android.view.View home = AppDriver.openMain().getWindow().getDecorView();
        // tapped yields a view holding the text, or null, so it serves as the wait condition
        // before the click.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(home, "网页游戏") != null, 100, 15000));
        AppDriver.tapped(home, "网页游戏").performClick();
        android.view.View page = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        // the column 热门网页游戏 holds the web games, each with 免安装 (no download)
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).containsAll(java.util.List.of("热门网页游戏", "萌宠消消乐网页版", "极速飞车网页版", "免安装")), 50, 15000));
        // No 下载 anywhere on the page shows that these games offer no download.
        assertTrue(!AppDriver.texts(page).contains("下载"));
        // The column request asks for dataId=71 with terminal=h5.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list")
                && r.contains("dataId=71") && r.contains("terminal=h5")));

        // the first row's 免安装 plays 萌宠消消乐网页版's web package
        AppDriver.tapped(page, "免安装").performClick();
        // The url must start at the stub server's port, so the address comes from the game's
        // server data.
        android.content.Intent web = AppDriver.nextStarted();
        assertEquals("web.view.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://127.0.0.1:" + StubServer.port() + "/h5/game/pet"));
    }

    @Test
    public void moreOfTheRecommendColumnListsItsWebGamesAndAGamesPagePlaysIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/H5GameHomePageActivity").navigation(host);
        android.view.View decor = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("热门网页游戏"), 50, 15000));
        // the title row's right text (更多) stands beside its left title
        ((android.view.ViewGroup) labelled(decor, "热门网页游戏").getParent()).getChildAt(2).performClick();
        // The 更多 page opens as a new activity, taken from nextStarted.
        android.view.View more = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        // the column's web games
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(more).containsAll(java.util.List.of("萌宠消消乐网页版", "极速飞车网页版")), 50, 15000));
        // 星海征途, a game outside this column, must not appear.
        assertTrue(!AppDriver.texts(more).contains("星海征途"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list")
                && r.contains("dataId=71") && r.contains("terminal=h5")));

        // a row opens the game's page, whose 开始玩 plays the game's web address
        ((RecyclerView) more.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row tap opens BmAppDetailActivity for the web game.
        BmAppDetailActivity details = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        BmDetailProgressNewButton play = details.getBinding().includedComments.progressButton;
        // On the detail page the progress button itself is clicked once its label reads 开始玩,
        // whereas the list tests click the label.
        assertTrue(AppDriver.waitUntil(() -> "开始玩".equals(play.label.getText().toString()), 50, 15000));
        play.performClick();
        android.content.Intent web = AppDriver.nextStarted();
        assertEquals("web.view.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://127.0.0.1:" + StubServer.port() + "/h5/game/pet"));
    }

    /** From the home menu's 网页游戏, the 分类 tab shows the web game's row: its 开始玩 plays it, the row opens its page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void aCategoryRowPlaysTheWebGameAndOpensItsPage() throws Exception {
        android.view.View home = AppDriver.openMain().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(home, "网页游戏") != null, 100, 15000));
        AppDriver.tapped(home, "网页游戏").performClick();
        android.view.View page = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        // Switches tab by its visible label, not through the pager.
        AppDriver.tapped(page, "分类").performClick();
        // webGames is null until the tab's list exists, so that is checked before searching inside
        // it.
        assertTrue(AppDriver.waitUntil(() -> webGames(page) != null && AppDriver.tapped(webGames(page), "萌宠消消乐网页版") != null, 50, 15000));
        android.view.View row = AppDriver.tapped(webGames(page), "萌宠消消乐网页版");
        // A non-zero height shows the row was laid out, not only bound.
        assertTrue(row.getHeight() > 0 && AppDriver.texts(row).contains("开始玩"));

        AppDriver.tapped(row, "开始玩").performClick();
        android.content.Intent web = AppDriver.nextStarted();
        assertEquals("web.view.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://127.0.0.1:" + StubServer.port() + "/h5/game/pet"));

        // The same row, tapped outside its button, opens the game's page.
        row.performClick();
        android.view.View details = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(details).contains("萌宠消消乐网页版"), 50, 15000));
    }

    /** The 分类 tab's list (the 推荐 tab shows the same game). */
    private static android.view.View webGames(android.view.View view) {
        // Returns the first RecyclerView in depth-first order whose adapter is a GameListAdapter,
        // or null when there is none.
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof com.torvenix.pellanix.appcenter.ui.adapter.GameListAdapter) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = webGames(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null when there is
     * none.
     */
    private static android.view.View labelled(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = labelled(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Number of rows in the fragment's recycler_view, or 0 before its adapter is set. Assumes the
     * adapter is a BaseQuickAdapter.
     */
    private static int shown(PlayOnlineCommentFragment games) {
        RecyclerView list = games.getView().findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Looks one level down: the child fragments of each top-level fragment. Returns the first
     * PlayOnlineCommentFragment, or null until a tab has created one.
     */
    private static PlayOnlineCommentFragment games(H5GameHomePageActivity page) {
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof PlayOnlineCommentFragment) return (PlayOnlineCommentFragment) f;
            }
        }
        return null;
    }
}
