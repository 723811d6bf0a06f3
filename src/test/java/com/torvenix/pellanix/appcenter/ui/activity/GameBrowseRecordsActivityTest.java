/*
 * Checks the browse-records page. Viewing a game must put it first, and a full page of records
 * must keep load-more open even when one record lacks its game. The first test signs in and opens
 * game 4's page, so a report-behavior request goes out. It then reaches the records from the mine
 * tab and reads the game names in adapter order. The second test drives BrowseRecordsViewModel
 * directly: it feeds the view model's live data two pages of ten records and reads the adapter's
 * load-more status.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.util.ArouterUtils;
import app.util.KvStore;
import app.util.PageJumpRouter;
import appcenter.vm.BrowseRecordsViewModel;
import stubserver.StubServer;

/** The mine tab's 浏览记录 opens the browse records, which list the games the signed-in user looked at, newest first. */
@RunWith(RobolectricTestRunner.class)
public class GameBrowseRecordsActivityTest {

    @Before
    public void setUp() {
        // Cleared before the server starts, so no stored value from an earlier test carries over.
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void theGamesLookedAtShowNewestFirst() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a game just viewed comes before the ones viewed earlier
        PageJumpRouter.jumpByUrl(host, "bm://app.details?appId=4", null);
        AppDriver.open(AppDriver.nextStarted());
        // The detail page reports the view to the server; waiting for that request makes sure the
        // record exists before the records are fetched.
        assertTrue(AppDriver.waitUntil(() -> StubServer.start().received().stream()
                .anyMatch(r -> r.startsWith("POST api/app-new/v1/user/report-behavior")), 50, 10000));
        MainActivity main = (MainActivity) AppDriver.openMain();
        main.findViewById(R.id.tag_my).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(main.getWindow().getDecorView(), "浏览记录") != null, 50, 10000));
        AppDriver.tapped(main.getWindow().getDecorView(), "浏览记录").performClick();
        GameBrowseRecordsActivity page = (GameBrowseRecordsActivity) AppDriver.open(AppDriver.nextStarted());
        // At least four entries are awaited, though only entries with an app info are read below,
        // three of them.
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter.getData().size() >= 4, 50, 10000));
        List<String> rows = new ArrayList<>();
        for (GameBrowseRecordsEntity e : page.mAdapter.getData()) {
            if (e.getAppInfoEntity() != null) rows.add(e.getAppInfoEntity().app.name);
        }
        // 铁血战线, the game just viewed, comes first; the other two follow in the order the server
        // returns them.
        assertEquals("[铁血战线, 星海征途, 剑影江湖]", rows.toString());
    }

    /** A full page of ten records keeps loading more, though one of them has no game. */
    @Test
    public void aFullPageWithARecordWithoutItsGameLoadsMore() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // Navigates by route with no host context; nextStarted still yields the started intent.
        ArouterUtils.navigateWithBundle(null, "/appCenter/GameBrowseRecordsActivity");
        GameBrowseRecordsActivity page = (GameBrowseRecordsActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter.getData().size() >= 3, 50, 10000));
        // Borrows the app info of a loaded row so the records built below have a game to show.
        AppInfoEntity game = page.mAdapter.getData().get(1).getAppInfoEntity();
        // ViewModelProvider with the page as owner returns the instance the page already holds, so
        // values set here reach its adapter.
        BrowseRecordsViewModel viewModel = new ViewModelProvider(page).get(BrowseRecordsViewModel.class);
        // A full first page of ten records; setPage(2) marks the next value as the second page.
        viewModel.getLiveData().setValue(records(game));
        viewModel.setPage(2);
        List<BrowseHistoryEntity> second = records(game);
        // The second page still has ten records, but only nine games; load-more must end as
        // Complete because the page was full.
        second.get(4).setApp(null);
        viewModel.getLiveData().setValue(second);
        assertEquals(LoadMoreStatus.Complete, page.mAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /** Ten records of that game, viewed earlier. */
    private static List<BrowseHistoryEntity> records(AppInfoEntity game) {
        // All ten records share the same time and game, so only their count matters to the
        // load-more check.
        List<BrowseHistoryEntity> records = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BrowseHistoryEntity record = new BrowseHistoryEntity();
            record.setCreateTime("2025-01-06 21:10:00");
            record.setApp(game);
            records.add(record);
        }
        return records;
    }
}
