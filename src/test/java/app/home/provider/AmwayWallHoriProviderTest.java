package app.home.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog2.PrivacyPolicyDialog;
import app.util.KvStore;
import appcenter.ui.adapter.HomeMultipleItemAdapter;
import stubserver.StubServer;

/**
 * The home feed: its amway wall shows the players' post cards, which open the posts of their games; a game's cards follow
 * its download; its menu row opens the pages its entries link to.
 */
@RunWith(RobolectricTestRunner.class)
public class AmwayWallHoriProviderTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        // the next test starts the app as on a first run again
        KvStore.clearAll();
    }

    private static PrivacyPolicyDialog privacy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return (PrivacyPolicyDialog) dialog;
        }
        return null;
    }

    /** Starts the app, agrees to the terms and opens the main screen the splash starts. */
    private static Activity startMain() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacy() != null, 0, 8000));
        privacy().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        return AppDriver.open(next[0]);
    }

    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMultipleItemAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeFeedShowsTheAmwayWallRow() throws Exception {
        Activity main = startMain();
        View decor = main.getWindow().getDecorView();

        int[] row = {-1};
        assertTrue(AppDriver.waitUntil(() -> {
            RecyclerView list = feed(decor);
            if (list == null) return false;
            List<?> data = ((HomeMultipleItemAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if ("amwayWall".equals(((HomeMultipleTypeModel) data.get(i)).type)) row[0] = i;
            }
            return row[0] >= 0;
        }, 100, 10000));
        RecyclerView list = feed(decor);
        assertEquals(2000, list.getAdapter().getItemViewType(row[0]));
        list.scrollToPosition(row[0]);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("玩家安利墙"), 20, 5000));
        List<String> texts = AppDriver.texts(decor);
        assertTrue(texts.toString(), texts.contains("新手入门攻略（持续更新）"));
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertTrue(texts.toString(), texts.contains("剧情党强烈推荐"));

        // a post card opens the post; the wall's title opens the whole wall
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        AppDriver.tapped(decor, "新手入门攻略（持续更新）").performClick();
        Intent post = AppDriver.nextStarted();
        assertEquals("com.pellanix.forum.ui.TopicActivityForum", post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("topicId"));
        // the card of a game opens a post about that game (a tap within 400 ms, real time, is dropped)
        AppDriver.waitUntil(() -> false, 0, 450);
        AppDriver.tapped(decor, "剧情党强烈推荐").performClick();
        com.pellanix.forum.ui.TopicActivityForum page = (com.pellanix.forum.ui.TopicActivityForum) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getWindow().getDecorView())
                .contains("剑影江湖的主线剧情一环扣一环，喜欢看故事的朋友一定要玩。"), 20, 20000));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("剧情党强烈推荐"));
        AppDriver.tapped(decor, "玩家安利墙").performClick();
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity",
                AppDriver.nextStarted().getComponent().getClassName());
    }

    /** A game downloaded from one card shows its state on every card of that game. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void aGameInTwoCardsShowsItsDownloadOnBoth() throws Exception {
        Activity main = startMain();
        View decor = main.getWindow().getDecorView();
        // 星海征途 stands in the 热门推荐 row and in the 新游上架 list; the screen is tall enough for both
        List<BmDetailProgressNewButton> buttons = new ArrayList<>();
        assertTrue(AppDriver.waitUntil(() -> {
            buttons.clear();
            if (feed(decor) != null) cards(feed(decor), "星海征途", buttons);
            return buttons.size() == 2;
        }, 100, 15000));

        ShadowEnvironment.addExternalDir(new File(main.getCacheDir(), "sdcard").getAbsolutePath());
        buttons.get(0).label.performClick();
        // the cards' labels follow by the progress event that the download thread posts after it stores the state
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.contains(1) && AppInfoCache.getAppInfo(1).getState() == 5
                && "安装".equals(buttons.get(0).label.getText().toString()) && "安装".equals(buttons.get(1).label.getText().toString()), 20, 30000));
        AppDriver.waitUntil(() -> false, 20, 200);
        assertEquals("安装", buttons.get(0).label.getText().toString());
        assertEquals("安装", buttons.get(1).label.getText().toString());
    }

    /** Each entry of the feed's menu row opens its page, which shows what the server holds for it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void theMenuRowOpensItsPages() throws Exception {
        View decor = AppDriver.openMain().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> feed(decor) != null && AppDriver.tapped(feed(decor), "热门分类") != null, 100, 15000));
        RecyclerView feed = feed(decor);
        String pkg = "com.torvenix.pellanix.appcenter.ui.activity.";
        String[][] entries = {
                {"开服表", pkg + "openService.OpenServiceActivity", "即将开服"},
                {"找游戏", pkg + "gameLibrary.FindGameActivity", "休闲益智"},
                {"专题", pkg + "AllTopicsActivity", "经典角色扮演合集"},
                {"模组精选", pkg + "GameModActivity", "极速飞车"},
                {"MOD", pkg + "homepage.ThreeLevelClassificationActivity", "热门模组"},
                {"模组选游戏", pkg + "ModChooseGameActivity", "萌宠消消乐"},
                {"好游视频", pkg + "BraroRiaMoreActivity", "剑影江湖"},
                {"视频推荐", pkg + "BraroRiaListMoreActivity", "剑影江湖"},
                {"网页游戏", pkg + "H5GameHomePageActivity", "热门网页游戏"},
                {"热门分类", pkg + "homepage.HomeHotClassifyActivity", "热门分类"}};
        Activity page = null;
        for (String[] entry : entries) {
            AppDriver.tapped(feed, entry[0]).performClick();
            Intent intent = AppDriver.nextStarted();
            assertEquals(entry[0], entry[1], intent.getComponent().getClassName());
            View shown = (page = AppDriver.open(intent)).getWindow().getDecorView();
            assertTrue(entry[0] + ": " + AppDriver.texts(shown),
                    AppDriver.waitUntil(() -> AppDriver.texts(shown).contains(entry[2]), 50, 15000));
        }
        // the popular categories: the rows of the server's page, each opening its column
        RecyclerView rows = page.findViewById(com.torvenix.pellanix.appcenter.R.id.hot_classify_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() == 2, 50, 10000));
        rows.getChildAt(1).performClick();
        Intent column = AppDriver.nextStarted();
        assertEquals(pkg + "BmMoreActivity", column.getComponent().getClassName());
        assertEquals("单机", column.getStringExtra("title"));
        assertEquals(4, column.getIntExtra("manage_dataid", 0));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/layout/pages/hotClassify")));
    }

    /** The download buttons of the cards (row or list items) that show the game. */
    private static void cards(View view, String game, List<BmDetailProgressNewButton> out) {
        if (view instanceof BmRecommendAppItemH && view.isShown() && AppDriver.texts(view).contains(game)) {
            out.add(((BmRecommendAppItemH) view).getBtn());
        } else if (view instanceof BmRecommendAppItemV && view.isShown() && AppDriver.texts(view).contains(game)) {
            out.add(((BmRecommendAppItemV) view).getDownBtn());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i), game, out);
            }
        }
    }
}
