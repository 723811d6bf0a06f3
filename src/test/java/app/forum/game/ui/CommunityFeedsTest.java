/*
 * Drives the community games and resources tabs against a stub server started before each test and
 * stopped after it, by adding each fragment to a bare AppCompatActivity through show. Each test
 * waits for the stub's data to reach the tab's RecyclerView, then checks the rendered texts, the
 * requests the server logged, and the intents that taps start, read one at a time through
 * AppDriver.nextStarted. The retry test stops the server so the first load fails, and the
 * rebinding test edits the adapter's data directly and rebinds one row.
 */
package app.forum.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.forum.find.search.ui.activity.SearchActivity;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.forum.resources.ui.ResourcesFragment;
import stubserver.StubServer;

/**
 * The community's games and resources tabs. Nothing in the app hosts them (the community page
 * is not in the tree), so each is laid on a plain activity as its page would lay it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedsTest {

    /**
     * Reassigned whenever a test starts the server again, so later received() calls go through the
     * handle that start last returned.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // StubServer.stop is static, so it also covers a server that a test restarted itself.
        StubServer.stop();
    }

    /**
     * Builds and sets up a bare activity, then adds the tab under android.R.id.content with
     * commitNow, so the fragment's views exist on return and findViewById on the host reaches
     * them.
     */
    private static AppCompatActivity show(Fragment tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    @Test
    public void gamesTabListsThePostsAndARowOpensItsPost() {
        GameFragment tab = GameFragment.newInstance();
        AppCompatActivity host = show(tab);
        RecyclerView list = host.findViewById(R.id.rlv_fragment_game_post);
        // The wait's result is asserted, so a timeout fails the test here instead of running on
        // against an empty list.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("大家最近在玩什么游戏？"), 20, 20000));

        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("求组队刷星域Boss"));
        assertTrue(texts.toString(), texts.contains("山海客"));
        assertTrue(texts.toString(), texts.contains("综合讨论"));
        // the tab asks for the posts only (list_state 2): the videos stay out
        assertFalse(texts.toString(), texts.contains("星海征途 Boss 速通"));
        // The request log must hold the posts call for the first page (page_start=0) with
        // list_state=2.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/discovery_interface_list")
                && r.contains("list_state=2") && r.contains("page_start=0")));
        // the forum layout page's banner heads the list
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("社区征文 分享你的攻略"), 20, 5000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("api/layout/pages/forum")));
        // a banner page opens its link: the game's details
        GamePostFragment feed = (GamePostFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView pages = (RecyclerView) feed.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(feed.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent details = AppDriver.nextStarted();
        assertEquals(BmAppDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getExtras().getString("appId"));

        // The row at adapter position 1 must start the topic page with topic id 3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getExtras().getString("topicId"));

        // the search bar opens the community search
        host.findViewById(R.id.cl_fragment_game_search).performClick();
        assertEquals(SearchActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void gamesTabThatCouldNotLoadRetries() {
        // Stopping the server before the tab is shown makes its first request fail, so the list
        // shows the default load-failure page.
        StubServer.stop();
        AppCompatActivity host = show(GameFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.rlv_fragment_game_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("加载失败"), 20, 20000));

        // The server is restarted and its handle stored before the retry tap, so the retried
        // request succeeds; the last assertion checks the failure page left the list.
        server = StubServer.start();
        host.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("大家最近在玩什么游戏？"), 20, 20000));
        assertFalse(AppDriver.texts(list).contains("加载失败"));
    }

    @Test
    public void resourcesTabListsTheSelectedPostsUnderTheBulletinsAndTakesALike() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = show(ResourcesFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.rlv_resources);
        // the pinned post is a bulletin over the list (its own request), and an essence post in it
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("1520次浏览")
                && AppDriver.texts(list).stream().filter("新手入门攻略（持续更新）"::equals).count() == 2, 20, 20000));

        List<String> texts = AppDriver.texts(list);
        assertEquals(texts.toString(), 2, texts.stream().filter("新手入门攻略（持续更新）"::equals).count());
        assertTrue(texts.toString(), texts.contains("夜雨听风"));
        assertFalse(texts.toString(), texts.contains("求组队刷星域Boss"));
        // The selected-posts list must be asked for from its first page.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/selected_list") && r.contains("page_start=0")));

        // the bulletins sit in the list's header, so the first post is row 1
        CheckBox like = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_post_thumbs_num);
        // Clicking the like box must send a praise request for target 1 with type 1, after which
        // the box's text must read 87.
        like.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("bbs_four/data_praise")
                && r.contains("target_id=1") && r.contains("type=1")), 20, 20000));
        assertEquals("87", like.getText().toString());

        // The same row, clicked as a whole, opens topic 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getExtras().getString("topicId"));
    }

    @Test
    public void resourcesRowReboundToAPostWithoutTitleOrTimeShowsNeither() {
        // The fragment reference is kept so its adapter can be reached directly.
        ResourcesFragment tab = ResourcesFragment.newInstance();
        AppCompatActivity host = show(tab);
        RecyclerView list = host.findViewById(R.id.rlv_resources);
        // The wait also needs row 1's holder to exist, since that holder is rebound below.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("1520次浏览")
                && list.findViewHolderForAdapterPosition(1) != null, 20, 20000));

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // Data index 0 is the post shown at adapter position 1, past the header; it is replaced by
        // a bean parsed from JSON holding only an id, so Gson leaves its title and time fields at
        // their defaults.
        tab.adapter.getData().set(0, new Gson().fromJson("{\"id\":9}", ResourcesBean.SelectedPostListBean.class));
        // Rebinding that holder must render the absent title and creation time as empty text.
        tab.adapter.bindViewHolder((BaseViewHolder) row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_post_title)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_post_content_create_time)).getText().toString());
    }
}
