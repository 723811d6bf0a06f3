/*
 * Robolectric tests for the short-video library page, opened through its router link while the
 * stub server runs. One test picks a tag from the second row and the other picks a feature in the
 * filter pop-up, and each checks the game rows left and the request that narrowed them. The games
 * helper reads names from the adapter's data and skips rows without app info, such as the subject
 * row. The item helper finds a current child whose texts include a label.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.center.adapter.GameShortVideoAdapter;
import app.util.KvStore;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The short-video library link shows the server's tags, its games and the recommended subject; a tag narrows the games to its own. */
@RunWith(RobolectricTestRunner.class)
public class GameShortVideoLibraryActivityTest {

    @Before
    public void setUp() {
        // The page's tags, games and subject all load from this server.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aTagShowsItsGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The short-video library link is resolved by the router and checked by class name before
        // the page is opened.
        PageJumpRouter.jumpByUrl(host, "bm://page.shortVideoLibrary", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(GameShortVideoLibraryActivity.class.getName(), intent.getComponent().getClassName());
        GameShortVideoLibraryActivity page = (GameShortVideoLibraryActivity) AppDriver.open(intent);

        // Waits for both the tag row and the full game list, so the later tag click narrows a list
        // that has already loaded.
        assertTrue(AppDriver.waitUntil(() -> item(page.getBinding().secondRecyclerView, "消除") != null
                && games(page).contains("剑影江湖"), 50, 10000));
        // This name is checked among the rendered texts of the list rather than in the adapter
        // data.
        assertTrue(AppDriver.texts(page.getBinding().recyclerView).contains("星海征途"));
        assertTrue(games(page).contains("萌宠消消乐"));
        // the recommended subject (config app_recommend_strategy) goes in as the second row
        GameShortVideoAdapter rows = (GameShortVideoAdapter) page.getBinding().recyclerView.getAdapter();
        // Index 1 is the second row, and the size check comes before get(1) so that the read never
        // goes out of bounds.
        assertTrue(AppDriver.waitUntil(() -> rows.getData().size() > 1 && rows.getData().get(1).getSubjectEntity() != null, 50, 10000));
        assertEquals("精选合集", rows.getData().get(1).getSubjectEntity().getSubject().getName());
        // Four subject items, matching the pageSize=4 in the app-data request checked next.
        assertEquals(4, rows.getData().get(1).getSubjectEntity().getSubjectContent().size());
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list")
                && r.contains("dataId=5") && r.contains("pageSize=4")));

        item(page.getBinding().secondRecyclerView, "消除").performClick();
        // games() drops the rows that are not apps, so the list equals exactly [萌宠消消乐] once the
        // narrowed answer is in.
        assertTrue(AppDriver.waitUntil(() -> games(page).equals(List.of("萌宠消消乐")), 50, 10000));
        // The adapter data can change before the views are bound, so the rendered text is waited
        // on separately.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getBinding().recyclerView).contains("萌宠消消乐"), 50, 5000));
        // The tag item shows its selection on its item_tag_name view.
        assertTrue(item(page.getBinding().secondRecyclerView, "消除").findViewById(R.id.item_tag_name).isSelected());
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("gameTagId=3")));
    }

    @Test
    public void aFeaturePickedInThePopUpNarrowsTheGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.shortVideoLibrary", null);
        GameShortVideoLibraryActivity page = (GameShortVideoLibraryActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> item(page.getBinding().secondRecyclerView, "消除") != null
                && games(page).contains("剑影江湖"), 50, 10000));

        // Zeroed before each of the two clicks here, because waits and other clicks run between
        // them.
        ViewClickUtils.setLastTime(0L);
        page.getBinding().contentLayout.performClick();
        // The shadow application records the most recent PopupWindow shown, which is how the test
        // reaches the filter pop-up.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ViewGroup features = pop.getContentView().findViewById(R.id.feature_recycler);
        // The feature cells load inside the pop-up after it opens, so they are waited on.
        assertTrue(AppDriver.waitUntil(() -> item(features, "无限体力") != null, 50, 5000));
        item(features, "无限体力").performClick();
        ViewClickUtils.setLastTime(0L);
        // tv_confirm applies the picked feature.
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();

        assertTrue(AppDriver.waitUntil(() -> games(page).equals(List.of("萌宠消消乐")), 50, 10000));
        // The request carries featurePropertyId=2 and no gameTagId, so a feature pick filters on
        // its own, without the earlier tag.
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("featurePropertyId=2") && !r.contains("gameTagId")));
        // the first pick is kept among the recent visits
        assertTrue(String.valueOf(KvStore.getString("game_short_video_recent_visits")).contains("无限体力"));
    }

    /** The names of the games the list holds, in order. */
    private static List<String> games(GameShortVideoLibraryActivity page) {
        List<String> out = new ArrayList<>();
        // Rows with null app info are skipped, so the subject row never adds a name.
        for (GameShortVideoEntity row : ((GameShortVideoAdapter) page.getBinding().recyclerView.getAdapter()).getData()) {
            if (row.getAppInfoEntity() != null) out.add(row.getAppInfoEntity().getApp().getName());
        }
        return out;
    }

    /** The row item whose text reads text, or null. */
    private static View item(ViewGroup list, String text) {
        // Any text in the child's subtree equal to text counts as a match, and only current
        // children are searched; returns null if none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppDriver.texts(child).contains(text)) return child;
        }
        return null;
    }
}
