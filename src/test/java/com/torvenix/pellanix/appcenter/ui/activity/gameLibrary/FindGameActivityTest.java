/*
 * Robolectric tests that open the find-game page through its router link and run it against the
 * stub server. They check the filter grids it fills, the list page that its find button opens, the
 * reset and error-retry paths, and a screen rotation with the more sheet open. Each test starts
 * the stub server in setUp and stops it in tearDown, and reads the requests that server logged
 * within the same test. The cell helper finds grid items by their label text, so every assertion
 * depends on the labels the stub returns rather than on item positions.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.gamelibrary.FindGameMoreFragment;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The find-game link shows the server's filters; a type (its features reload) and a tag, then 找游戏, list the games that match. */
@RunWith(RobolectricTestRunner.class)
public class FindGameActivityTest {

    @Before
    public void setUp() {
        // The page's loads go to this server, and the failed-load test stops it on purpose to
        // force the error page.
        StubServer.start();
        // Zeroes the last time that ViewClickUtils keeps, so state from an earlier test does not
        // carry into this test's clicks.
        ViewClickUtils.setLastTime(0L);
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next setUp starts from a fresh server.
        StubServer.stop();
    }

    @Test
    public void aPickedTypeAndTagFindTheirGames() throws Exception {
        // The bare host activity only gives the router a context, and the intent the router fires
        // is taken with nextStarted and opened with AppDriver.open.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.find.game", null);
        Intent intent = AppDriver.nextStarted();
        // Confirms that the link resolves to FindGameActivity before the opened activity is cast
        // to it.
        assertEquals(FindGameActivity.class.getName(), intent.getComponent().getClassName());
        FindGameActivity page = (FindGameActivity) AppDriver.open(intent);

        // The tag grid and the type grid are filled separately, so the wait needs a cell in each
        // grid before any click; the assert fails if the wait gives up.
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTagRecycler, "消除") != null
                && cell(page.getBinding().findGameTypeRecycler, "休闲益智") != null, 50, 10000));
        // Picking a type reloads the feature grid (findGameTag2Recycler), so the wait needs 无限体力
        // present and 满V gone, which holds only once the type's own features replace the full
        // list.
        cell(page.getBinding().findGameTypeRecycler, "休闲益智").performClick();
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTag2Recycler, "无限体力") != null
                && cell(page.getBinding().findGameTag2Recycler, "满V") == null, 50, 10000));
        cell(page.getBinding().findGameTagRecycler, "消除").performClick();
        // Selection is checked through isSelected on the cell and is waited on, because the state
        // may be applied after the click returns.
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTagRecycler, "消除").isSelected(), 50, 5000));
        // 找游戏 builds the list page's intent from the chosen type and tag.
        page.getBinding().findGameFind.performClick();

        Intent found = AppDriver.nextStarted();
        assertEquals(CommonGameCategoryActivity.class.getName(), found.getComponent().getClassName());
        // In the stub data, tag 消除 is id 3 and type 休闲益智 is id 2; both travel as string extras and
        // reach the server below as gameTagId=3 and customCategoryId=2.
        assertEquals("3", found.getStringExtra("tagId"));
        assertEquals("2", found.getStringExtra("customCategoryId"));
        Activity list = AppDriver.open(found);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("萌宠消消乐"), 50, 10000));
        // The list must hold 萌宠消消乐 and not 剑影江湖, so an answer that ignored the filters would fail
        // this check.
        assertTrue(!AppDriver.texts(list.getWindow().getDecorView()).contains("剑影江湖"));
        // The request log comes from the handle that StubServer.start() returns; each entry reads
        // as a method plus path and is matched here by prefix.
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/game-tag/list")));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("gameTagId=3") && r.contains("customCategoryId=2")));
    }

    /** Opened with no tag chosen (tagId 0), the list is the first tag's (仙侠), the one shown selected. */
    @Test
    public void withNoTagChosenTheFirstTagsGamesAreListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With customCategoryId and tagId both 0, the page falls back to the first tag, and the
        // request's gameTagId=1 confirms this.
        PageJumpRouter.jumpByUrl(host, "bm://page.classification?customCategoryId=0&tagId=0", null);
        Activity list = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("星海征途"), 50, 10000));
        assertTrue(!AppDriver.texts(list.getWindow().getDecorView()).contains("萌宠消消乐"));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("gameTagId=1")));
    }

    @Test
    public void resetBringsBackTheFirstTypesFeatures() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.find.game", null);
        FindGameActivity page = (FindGameActivity) AppDriver.open(AppDriver.nextStarted());
        // the types and the filters (every game's features) come in two answers; a late filters
        // answer would put every feature back after the reset
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTypeRecycler, "休闲益智") != null
                && cell(page.getBinding().findGameTagRecycler, "消除") != null, 50, 10000));
        // The type is narrowed first so that the reset has something to undo.
        cell(page.getBinding().findGameTypeRecycler, "休闲益智").performClick();
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTag2Recycler, "无限体力") != null, 50, 10000));
        // The click comes only after the narrowed features show, so the reset acts on the picked
        // type's grid.
        page.getBinding().findGameReset.performClick();
        // The first type's features include 满V but not 无限体力, and the wait needs both halves so it
        // cannot pass on the picked type's grid.
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTag2Recycler, "满V") != null
                && cell(page.getBinding().findGameTag2Recycler, "无限体力") == null, 50, 10000));
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndItsRetryLoadsTheFilters() throws Exception {
        // With the server down before the page opens, its first loads fail and the
        // bm_load_net_error text appears.
        StubServer.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.find.game", null);
        FindGameActivity page = (FindGameActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = page.getWindow().getDecorView();
        // The message is read from resources, so the check follows the string resource.
        String failed = page.getString(R.string.bm_load_net_error);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains(failed), 50, 10000));

        // Restarted before the retry tap, so the filters below can come only from the retry's own
        // requests.
        StubServer.start();
        // Tapping net_err_root is the retry action on the error page.
        decor.findViewById(R.id.net_err_root).performClick();
        assertTrue(AppDriver.waitUntil(() -> cell(page.getBinding().findGameTagRecycler, "仙侠") != null, 50, 10000));
        // Once the filters are in, the error text must be gone from the window.
        assertTrue(!AppDriver.texts(decor).contains(failed));
    }

    /** Turned while the 更多 sheet is up: the page comes back with its filters and the sheet, its tags lost, closes. */
    @Test
    public void turningTheScreenWithTheMoreSheetUpKeepsThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.find.game", null);
        // Built through a controller on the router's intent instead of AppDriver.open, so that
        // recreate() below can stand in for the rotation.
        ActivityController<FindGameActivity> controller = Robolectric.buildActivity(FindGameActivity.class, AppDriver.nextStarted()).setup();
        FindGameActivity page = controller.get();
        // Waits for the moreBottomSheet field to be assigned before the sheet is used.
        assertTrue(AppDriver.waitUntil(() -> page.moreBottomSheet != null, 50, 10000));
        // as the grid's 更多 cell shows it (the stand-in's few tags leave that cell out)
        page.moreBottomSheet.showWithEntity(page.getSupportFragmentManager(), "", page.classify);
        // A non-null getDialog means the sheet's dialog exists, so the sheet is up when the
        // rotation happens.
        assertTrue(AppDriver.waitUntil(() -> page.moreBottomSheet.getDialog() != null, 50, 10000));
        controller.recreate();
        // recreate replaces the instance, so the new page must come from controller.get(), not
        // from the old reference.
        FindGameActivity turned = controller.get();
        // The new page must load the tags again and hold no FindGameMoreFragment in its fragment
        // manager.
        assertTrue(AppDriver.waitUntil(() -> cell(turned.getBinding().findGameTagRecycler, "消除") != null
                && turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FindGameMoreFragment), 50, 10000));
    }

    /** The grid cell (the item's root) whose label reads text, or null. */
    private static View cell(ViewGroup grid, String text) {
        // Only the grid's current children are scanned, so cells not yet added are not found, and
        // callers wait for a non-null result.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            for (String t : AppDriver.texts(item)) {
                // Matching uses exact equality, so a label that merely contains the text does not
                // match.
                if (t.equals(text)) return item;
            }
        }
        // Returns null when no child matches, including when the grid is empty.
        return null;
    }
}
