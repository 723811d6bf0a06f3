/*
 * Reaches the video search screen from the main screen's video tab and checks its hot words, a
 * keyword search and the opening of a found game. A StubServer is started and stored key-values
 * are cleared before each test. The first test comes through the launch flow and accepts the
 * privacy dialog to reach the main screen, while the second uses AppDriver.openMain. openSearch
 * does the shared part, from the tab's search icon to the opened search screen.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.braroria.fragment.BraroRiaFragment;
import app.dialog2.PrivacyPolicyDialog;
import app.util.KvStore;
import stubserver.StubServer;

/** The video home's search button opens the search; the hot words show, a keyword finds videos and games; a found game opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GVSearchActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Clearing stored values before the server starts means each test begins with nothing kept
        // from a previous one.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static Dialog privacyDialog() {
        // Walks every dialog shown so far and returns the privacy dialog only while it is still
        // showing, or null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static GVSearchActivity openSearch(MainActivity main) throws Exception {
        AppDriver.tapMineEntry(main, "短视频");
        // One-element arrays let the wait lambdas hand back what they found, since a lambda can
        // read a captured local but cannot reassign it.
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        home[0].searchIcon.performClick();
        Intent[] search = new Intent[1];
        // Each check takes the next started intent, so intents for other screens are used up until
        // the search screen's intent comes.
        assertTrue(AppDriver.waitUntil(() -> (search[0] = AppDriver.nextStarted()) != null
                && search[0].getComponent().getClassName().equals(GVSearchActivity.class.getName()), 50, 5000));
        return (GVSearchActivity) AppDriver.open(search[0]);
    }

    @Test
    public void theSearchButtonShowsHotWordsAndAKeywordFindsVideos() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        // The intent started after the privacy dialog is accepted is opened as the main screen.
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        GVSearchActivity page = openSearch((MainActivity) AppDriver.open(next[0]));
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("漂移教学"), 50, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET video/hot_search_word_list")));

        ((EditText) page.findViewById(R.id.et_gv_search_key)).setText("星海");
        page.findViewById(R.id.tv_gv_search).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 20000));
        assertEquals(1, page.videos.size());
        // A search replaces the hot words: exactly one video is found and the hot-word block is
        // gone.
        assertEquals(View.GONE, page.findViewById(R.id.gv_search_hot_layout).getVisibility());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/search_video?")
                && r.contains("content=")));
        // Game results are awaited apart from the videos and must hold exactly one game with that
        // name.
        assertTrue(AppDriver.waitUntil(() -> page.games.size() == 1 && "星海征途".equals(page.games.get(0).getName()), 50, 10000));
    }

    @Test
    public void aFoundGameOpensItsPage() throws Exception {
        GVSearchActivity page = openSearch((MainActivity) AppDriver.openMain());
        ((EditText) page.findViewById(R.id.et_gv_search_key)).setText("星海");
        page.findViewById(R.id.tv_gv_search).performClick();
        View gameList = page.findViewById(R.id.rv_gv_search_game);
        // tapped is asked until it finds the game row, then asked once more to get the row to
        // click.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(gameList, "星海征途") != null, 50, 20000));
        AppDriver.tapped(gameList, "星海征途").performClick();
        Intent[] details = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (details[0] = AppDriver.nextStarted()) != null
                && details[0].getComponent().getClassName().equals(BmAppDetailActivity.class.getName()), 50, 5000));
        // The started detail intent must carry the game's id, 1, as its appId extra.
        assertEquals("1", details[0].getStringExtra("appId"));
    }
}
