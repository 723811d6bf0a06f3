/*
 * Robolectric tests for the open-server schedule page, opened through its router link while the
 * stub server runs. One test checks the coming tab's entries for the first date and the opened
 * server on the history tab. The other taps 添加提醒 and reads the new event back from the calendar
 * provider. entries formats the coming tab's adapter data as name, area and open time, and returns
 * an empty list until that fragment's view and adapter exist, so that waits can poll it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.openService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/**
 * The open-server link opens the schedule; its 即将开服 tab lists the server's servers of the first date still to open,
 * its 历史开服 tab the opened ones, marked 已开服.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenServiceActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theComingTabListsTheServersOfTheFirstDate() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.openService", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(OpenServiceActivity.class.getName(), intent.getComponent().getClassName());
        OpenServiceActivity page = (OpenServiceActivity) AppDriver.open(intent);

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppDriver.waitUntil(() -> entries(page).size() == 2, 50, 10000));
        // Each entry is the name, area and open time joined by spaces, for example 剑影江湖 S101
        // 2099-01-01 10:00.
        assertEquals("[剑影江湖 S101 2099-01-01 10:00, 铁血战线 S12 2099-01-01 14:00]", entries(page).toString());
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("即将开服"));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-surround/v1/kaifu/date-tab")));
        // The list request carries date=2099-01-01, the first date, which comes from the date-tab
        // answer checked above.
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-surround/v1/kaifu/list")
                && r.contains("date=2099-01-01")));

        // 历史开服: an opened server (openServiceStatus 1) offers no reminder
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        // fragments index 2 matches pager item 2, the history tab, and its view is read after the
        // switch.
        View history = page.fragments.get(2).getView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(history).contains("星海征途"), 50, 10000));
        // An opened server shows 已开服 and never 添加提醒.
        assertTrue(AppDriver.texts(history).contains("已开服") && !AppDriver.texts(history).contains("添加提醒"));
    }

    /** 添加提醒 on a coming server puts it in the calendar, and the button then offers to cancel. */
    @Test
    public void addingAReminderPutsTheServerInTheCalendar() throws Exception {
        // Both calendar permissions are granted up front, so that the reminder click already holds
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.openService", null);
        OpenServiceActivity page = (OpenServiceActivity) AppDriver.open(AppDriver.nextStarted());
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppDriver.waitUntil(() -> entries(page).size() == 2, 50, 10000));
        RecyclerView list = page.fragments.get(1).getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Measured and laid out by hand at 1080x1920 so that the RecyclerView binds view holders;
        // without this, findViewHolderForAdapterPosition can return null.
        list.layout(0, 0, 1080, 1920);
        // Position 0 is 剑影江湖, the first coming entry.
        TextView reminder = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reminder);
        assertEquals("添加提醒", reminder.getText().toString());
        reminder.performClick();

        // The view holder is looked up again on each poll, because the item may be rebound when
        // its label changes.
        assertTrue(AppDriver.waitUntil(() -> "取消提醒".equals(((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_reminder)).getText().toString()), 50, 5000));
        try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)) {
            assertTrue(events.moveToFirst());
            // The first event's title must be the game name of the server that was tapped.
            assertEquals("剑影江湖", events.getString(events.getColumnIndex("title")));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> entries(OpenServiceActivity page) {
        List<String> out = new ArrayList<>();
        View root = page.fragments.get(1).getView();
        // The root is null until the fragment's view exists, and the list then stays empty.
        RecyclerView list = root == null ? null : root.findViewById(R.id.recycler_view);
        if (list == null || list.getAdapter() == null) return out;
        for (AppInfoEntity e : ((BaseQuickAdapter<AppInfoEntity, ?>) list.getAdapter()).getData()) {
            // Built from e.app.name, e.kaifu.area and e.kaifu.openTime in that order, matching the
            // expected string above.
            out.add(e.app.name + " " + e.kaifu.area + " " + e.kaifu.openTime);
        }
        return out;
    }
}
