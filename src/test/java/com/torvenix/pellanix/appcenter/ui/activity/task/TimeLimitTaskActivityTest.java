/*
 * Drives the activity centre's task entry from a bare host activity and checks the page that entry
 * opens. The route URL starts the activity centre, and a tap on its list container must start
 * TimeLimitTaskActivity. The opened page is then polled until the list has loaded. The StubServer
 * is started before each test and stopped after it, and its log of received requests shows which
 * endpoint the page called.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The activity centre's task entry opens the time-limited tasks running now, each with its games. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTaskActivityTest {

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
    public void theTaskEntryListsTheRunningTasks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.activity", null);
        ActivityCenter center = (ActivityCenter) AppDriver.open(AppDriver.nextStarted());
        // Resets the shared last-tap time so the click below is not dropped as a quick repeat of
        // an earlier tap.
        ViewClickUtils.setLastTime(0L);
        // The entry is reached through the view binding rather than by its text, and the click
        // only starts an intent that the driver hands back next.
        center.getBinding().listContainer.performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(TimeLimitTaskActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = AppDriver.open(intent);
        View decor = page.getWindow().getDecorView();

        // The task list is loaded asynchronously, so the content checks below read the decor view
        // only after the page title has appeared.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("新游体验"), 50, 10000));
        // each task with its reward and its games: a game to play, or the recharge reached so far
        assertTrue(AppDriver.texts(decor).containsAll(List.of("50八门豆", "萌宠消消乐", "充值达标", "5元代金券", "0/30")));
        // Only running tasks are expected, so the ended-tasks section must be absent.
        assertFalse(AppDriver.texts(decor).contains("已结束的任务"));
        // startsWith accepts any query string after the list endpoint's path.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/task/v1/time-limit-task/info/list")));
    }
}
