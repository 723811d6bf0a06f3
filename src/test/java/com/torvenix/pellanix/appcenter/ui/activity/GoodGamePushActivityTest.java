package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A notice's bm://notice.details link opens the good-game push page: its text and the games of its column. */
@RunWith(RobolectricTestRunner.class)
public class GoodGamePushActivityTest {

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
    public void theNoticeLinkShowsItsTextAndGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://notice.details?id=1", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(GoodGamePushActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = AppDriver.open(intent);
        View decor = page.getWindow().getDecorView();

        // The text and the games are awaited separately because they come from two requests.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("精选角色扮演与动作好游，快来体验。"), 50, 10000));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("剑影江湖"), 50, 10000));
        assertTrue(AppDriver.texts(decor).contains("星海征途"));
        assertFalse(AppDriver.texts(decor).contains("萌宠消消乐"));
        // The leading & keeps a parameter whose name merely ends in id from matching.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/new-message/v1/notice/details") && r.contains("&id=1")));
        // dataId=3 is not in the link, which carries only the notice id, so the page must take the
        // column from the notice details.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list") && r.contains("dataId=3")));
    }
}
