/*
 * Drives the app from launch into the list page of a home feed column and checks that page against
 * the stub server. The test confirms the start-up dialog, opens the next started activity, and
 * waits for the "热门推荐" title row and one of its games. It then taps the row's third child, which
 * must start BmMoreActivity, and checks the games listed and the list request for dataId=1. Last,
 * it taps a row into the game's page and uses that row's button to download the apk. Each test
 * starts a StubServer and stops it afterwards; the assertions read the requests the server
 * received.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomepageTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The "更多" of a home feed column opens the column's list of games, whose rows open and download a game. */
@RunWith(RobolectricTestRunner.class)
public class BmMoreActivityTest {

    /**
     * Set in setUp so the assertions can read the requests the stub server received during the
     * test.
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
     * Depth-first search of the view tree for a BmHomepageTitleView whose first child's text
     * equals left. It returns the first match in child order, or null when none is found, so it
     * can serve as a polling condition. The cast assumes child 0 of such a row is a TextView.
     */
    private static BmHomepageTitleView titleRow(View view, String left) {
        if (view instanceof BmHomepageTitleView
                && left.equals(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString())) {
            return (BmHomepageTitleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BmHomepageTitleView found = titleRow(((ViewGroup) view).getChildAt(i), left);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void moreOfAFeedColumnListsTheColumnsGames() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        // Confirming the start-up dialog lets start-up go on; the wait below then picks up the
        // activity it starts.
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        // One-slot array, so the lambda can store the intent it polls for; a local variable
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        Activity main = AppDriver.open(next[0]);
        View decor = main.getWindow().getDecorView();

        // the column's games show in the feed, under its title row
        assertTrue(AppDriver.waitUntil(() -> titleRow(decor, "热门推荐") != null
                && AppDriver.texts(decor).contains("铁血战线"), 100, 10000));
        // Emptying the started-intent queue here means the intent read after the click below
        // belongs to that click, not to an earlier start.
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        ((ViewGroup) titleRow(decor, "热门推荐")).getChildAt(2).performClick();
        Intent more = AppDriver.nextStarted();
        assertNotNull(more);
        assertEquals(BmMoreActivity.class.getName(), more.getComponent().getClassName());

        // The page's title field must hold the column's left title from the feed row it was opened
        // from.
        BmMoreActivity page = (BmMoreActivity) AppDriver.open(more);
        assertEquals("热门推荐", page.title);
        View pageDecor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(pageDecor).contains("剑影江湖"), 20, 20000));
        List<String> shown = AppDriver.texts(pageDecor);
        assertTrue(shown.contains("星海征途") && shown.contains("铁血战线"));
        // This game's absence shows the page lists only this column's games, not every game.
        assertFalse(shown.contains("萌宠消消乐"));
        // The list request must carry dataId=1, which ties the page to this column.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list") && r.contains("dataId=1")));

        // a row opens the game's page; its button downloads the game, and the row follows the download
        androidx.recyclerview.widget.RecyclerView list = pageDecor.findViewById(com.torvenix.pellanix.appcenter.R.id.recycler_view);
        // findViewByPosition returns only a view that is laid out, so the first row must already
        // be on screen.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("星海征途", ((TextView) row.findViewById(com.torvenix.pellanix.appcenter.R.id.tv_app_name)).getText().toString());
        row.performClick();
        Intent details = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", details.getComponent().getClassName());
        // Registers a directory under the cache dir as external storage under Robolectric, so the
        // download has a place to go.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(page.getCacheDir(), "sdcard").getAbsolutePath());
        ((com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) row.findViewById(
                com.torvenix.pellanix.appcenter.R.id.id_bpb_item_down)).label.performClick();
        // Passes once the server has been asked for the apk and the first row shows 安装. The row is
        // looked up again on each poll because the RecyclerView may bind a different view to
        // position 0.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("static/apk/com.example.starsea.apk"))
                && AppDriver.texts(list.getLayoutManager().findViewByPosition(0)).contains("安装"), 20, 30000));
    }
}
