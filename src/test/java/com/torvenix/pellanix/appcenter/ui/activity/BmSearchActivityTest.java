/*
 * Exercises the search page through its fragment slot R.id.fl_layout, which holds either the
 * keyword page (SearchKeyFragment) or the result list (AppSearchListFragment). The tests open the
 * page by ARouter path, from the web-games page's right button, or by a direct intent with a hint
 * word. They type, submit through IME_ACTION_SEARCH and tap suggestions. They check the visible
 * texts, the searchByKeyword requests the stub server received and the search history table. The
 * last test checks that closing the page with typed but unsearched text posts a report-search
 * request.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.AppSearchListFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.SearchKeyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The search page shows the hot list, suggests games for typed text, and a tapped suggestion lists its games; the web games' search. */
@RunWith(RobolectricTestRunner.class)
public class BmSearchActivityTest {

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

    /**
     * Returns whichever fragment fills R.id.fl_layout at the moment of the call. Callers re-read
     * it on each poll because the page swaps it when a search runs.
     */
    private static Fragment page(BmSearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
    }

    @Test
    public void typedTextSuggestsGamesAndATappedSuggestionListsThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The word extra becomes the search box's hint, not its text, as the assertion below
        // checks.
        ARouter.getInstance().build("/appCenter/BmSearchActivity").withString("word", "星海征途").navigation(host);
        // nextStarted yields the intent ARouter started from host; opening that intent builds the
        // activity.
        Intent intent = AppDriver.nextStarted();
        assertEquals(BmSearchActivity.class.getName(), intent.getComponent().getClassName());
        BmSearchActivity search = (BmSearchActivity) AppDriver.open(intent);
        assertEquals("星海征途", search.getBinding().viewSearch.etSearch.getHint().toString());

        // the hot list of the search layout page, under the (empty) history
        assertTrue(AppDriver.waitUntil(() -> page(search) instanceof SearchKeyFragment
                && ((SearchKeyFragment) page(search)).mAdapter != null
                && !((SearchKeyFragment) page(search)).mAdapter.getData().isEmpty(), 20, 20000));
        // The hot list is checked through one of its game names, once the adapter has data.
        assertTrue(AppDriver.texts(search.getWindow().getDecorView()).contains("萌宠消消乐"));

        // typing shows the games whose names hold the text
        search.getBinding().viewSearch.etSearch.setText("剑");
        // The suggestions fill a second adapter, fuzzySearchAdapter, on the same keyword page; the
        // wait polls for it to hold data.
        assertTrue(AppDriver.waitUntil(() -> page(search) instanceof SearchKeyFragment
                && ((SearchKeyFragment) page(search)).fuzzySearchAdapter != null
                && !((SearchKeyFragment) page(search)).fuzzySearchAdapter.getData().isEmpty(), 20, 20000));
        SearchKeyFragment suggestions = (SearchKeyFragment) page(search);
        // Exactly one suggestion is expected for 剑, the one whose master name is 剑影江湖.
        assertEquals(1, suggestions.fuzzySearchAdapter.getData().size());
        assertEquals("剑影江湖", suggestions.fuzzySearchAdapter.getData().get(0).getMasterName());

        // a tapped suggestion fills the box, lists its games and goes into the history
        suggestions.getBinding().keyRecyclerView.getChildAt(0).performClick();
        // The result list replaces the keyword page. 剑影江湖，精彩不停 is text the result page shows for
        // the tapped word.
        assertTrue(AppDriver.waitUntil(() -> page(search) instanceof AppSearchListFragment
                && AppDriver.texts(search.getWindow().getDecorView()).contains("剑影江湖，精彩不停"), 20, 20000));
        assertEquals("剑影江湖", search.getBinding().viewSearch.etSearch.getText().toString());
        assertTrue(AppDriver.texts(search.getWindow().getDecorView()).contains("仙侠 · 410M"));
        // The request URL is percent-encoded, so it is decoded before the Chinese keyword is
        // looked for.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app/searchByKeyword")
                && URLDecoder.decode(r, StandardCharsets.UTF_8).contains("keyword=剑影江湖")));
        // The tapped word must be saved as the key of a SearchEntity row in the local database.
        assertTrue(BamenDBManager.getInstance().getDaoSession().getSearchEntityDao().loadAll().stream()
                .anyMatch(e -> "剑影江湖".equals(e.getKey())));
    }

    @Test
    public void theWebGamesSearchListsWebGamesAndPlayOpensTheGamesWebAddress() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/H5GameHomePageActivity").navigation(host);
        H5GameHomePageActivity games = (H5GameHomePageActivity) AppDriver.open(AppDriver.nextStarted());
        // The web-games page's right action-bar button opens the search page. The terminal=h5
        // check below shows the search then asks for web games.
        games.getBinding().actionBar.getRightBtn().performClick();
        BmSearchActivity search = (BmSearchActivity) AppDriver.open(AppDriver.nextStarted());
        search.getBinding().viewSearch.etSearch.setText("飞车");
        // Submits the way the keyboard's search key does.
        search.getBinding().viewSearch.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(search.getWindow().getDecorView()).contains("开始玩"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app/searchByKeyword") && r.contains("terminal=h5")));

        // findViewById returns the first match, so this is the first row's progress button. For a
        // web game its label reads 开始玩, and tapping it starts a web view rather than a download.
        android.view.View row = search.findViewById(R.id.bpb_item_down);
        ((com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) row).label.performClick();
        Intent play = AppDriver.nextStarted();
        assertEquals("web.view.WebViewActivity", play.getComponent().getClassName());
        // The url must start at the stub server's address and port, so the game's address comes
        // from server data.
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").startsWith("http://127.0.0.1:" + StubServer.port() + "/h5/game/speed"));
    }

    /**
     * Builds the search page directly with a word extra, skipping ARouter. The host activity is
     * built but not set up; it only gives the intent a Context.
     */
    private static ActivityController<BmSearchActivity> openWithHint(String word) {
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), BmSearchActivity.class).putExtra("word", word);
        return Robolectric.buildActivity(BmSearchActivity.class, intent).setup();
    }

    @Test
    public void blankBoxSearchesTheHintAndAWordWithoutGamesShowsTheNote() {
        BmSearchActivity search = openWithHint("星海征途").get();
        // An empty box searches the hint word, so the results for 星海征途 appear.
        search.getBinding().viewSearch.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(search.getWindow().getDecorView()).contains("星海征途，精彩不停"), 20, 20000));
        // The request must carry source=3 along with the decoded hint as keyword.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app/searchByKeyword") && r.contains("source=3")
                && URLDecoder.decode(r, StandardCharsets.UTF_8).contains("keyword=星海征途")));

        // A word that matches no game shows the empty-result note instead of a list.
        search.getBinding().viewSearch.etSearch.setText("无此游戏");
        search.getBinding().viewSearch.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(search.getWindow().getDecorView()).contains("没有找到相关游戏，换个词试试"), 20, 20000));
    }

    @Test
    public void wordLeftUnsearchedIsReportedWhenThePageCloses() {
        ActivityController<BmSearchActivity> page = openWithHint("星海征途");
        // Typed but never submitted; pausing, stopping and destroying the page must still post a
        // report-search request.
        page.get().getBinding().viewSearch.etSearch.setText("铁 血");
        page.pause().stop().destroy();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/app/report-search")), 20, 20000));
    }
}
