package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The browse records page, opened by its link, lists the games the signed-in user looked at, newest first. */
@RunWith(RobolectricTestRunner.class)
public class GameBrowseRecordsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theGamesLookedAtShowNewestFirst() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a game just viewed comes before the ones viewed earlier
        PageJumpRouter.jumpByUrl(host, "bm://app.details?appId=4", null);
        AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> StubServer.start().received().stream()
                .anyMatch(r -> r.startsWith("POST api/app-new/v1/user/report-behavior")), 50, 10000));
        PageJumpRouter.jumpByUrl(host, "bm://page.gameBrowseRecords", null);
        GameBrowseRecordsActivity page = (GameBrowseRecordsActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter.getData().size() >= 4, 50, 10000));
        List<String> rows = new ArrayList<>();
        for (GameBrowseRecordsEntity e : page.mAdapter.getData()) {
            if (e.getAppInfoEntity() != null) rows.add(e.getAppInfoEntity().app.name);
        }
        assertEquals("[铁血战线, 星海征途, 剑影江湖]", rows.toString());
    }
}
