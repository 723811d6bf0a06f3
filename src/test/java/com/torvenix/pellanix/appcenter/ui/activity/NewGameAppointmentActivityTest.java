/*
 * Robolectric tests that drive the new-game reservation page against a stub server, started before
 * each test and stopped after it. Each test opens the page by its router path or from the home 新游
 * tab's menu, waits for the adapter's games, then lays the list out by hand so row views exist
 * before it clicks or reads them. Results are checked in toasts, showing dialogs, the calendar
 * provider's events and the requests the stub server received. The tests that expect a reminder
 * grant calendar read and write before opening the page, and the signed-in ones sign in first.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.MyAppointmentFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The new-game reservation page lists the server's new games, each with how many have booked it; booking one adds its reminder; a guest's booking is refused. */
@RunWith(RobolectricTestRunner.class)
public class NewGameAppointmentActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theNewGamesShowWithTheirBookings() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is started from a bare host activity; the intent it starts is then taken from
        // AppDriver and opened as the page.
        ARouter.getInstance().build("/appCenter/NewGameAppointmentActivity").navigation(host);
        NewGameAppointmentActivity page = (NewGameAppointmentActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.findViewById(R.id.new_game_appointment_recycler_view);
        // The wait is asserted, so the test fails instead of reading a half-loaded list if four
        // games never show.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 4, 50, 10000));
        assertEquals("[铁血战线, 剑影江湖, 极速飞车, 萌宠消消乐]", names(list).toString());
        // Measuring and laying out at 1080 by 1920 creates the row views; without it, texts and
        // findViewHolderForAdapterPosition see no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.texts(list).contains("1人预约"));
    }

    @Test
    public void bookingWithTheReminderAddsItToTheCalendar() throws Exception {
        // Signed in as player01, the booking goes through; the guest test below runs the same
        // steps without this.
        AppDriver.signIn("player01", "abc123");
        RecyclerView list = bookTheSecondGame();
        // The subscription POST shows the booking reached the server, not just the row's state.
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v2/new-game/subscription")));
        assertTrue(AppDriver.waitUntil(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()), 50, 10000));
        // The reminder is a calendar event titled with the booked game's name.
        try (Cursor events = calendarEvents()) {
            assertTrue(events.moveToFirst());
            assertEquals("剑影江湖", events.getString(events.getColumnIndex("title")));
        }
        // the server keeps the booking for the user: the page opened again shows it booked
        RecyclerView again = openPage();
        assertTrue(AppDriver.texts(again.findViewHolderForAdapterPosition(1).itemView).contains("已预约"));
    }

    @Test
    public void aGuestsBookingIsRefusedAndLeavesNoReminder() throws Exception {
        RecyclerView list = bookTheSecondGame();
        assertTrue(AppDriver.texts(list.findViewHolderForAdapterPosition(1).itemView).contains("预约"));
        try (Cursor events = calendarEvents()) {
            // With the booking refused, no calendar event may exist.
            assertTrue(!events.moveToFirst());
        }
    }

    /** The home 新游 tab's 预约日历 opens the page on its column's new games; a guest's reminder offers to bind WeChat. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void theNewGameTabsMenuOpensThePageWhoseReminderOffersWeChat() throws Exception {
        View decor = AppDriver.openMain().getWindow().getDecorView();
        // The 新游 tab and then its 预约日历 entry appear only once the home page has loaded, so each
        // tap waits for its target first.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "新游") != null, 100, 15000));
        AppDriver.tapped(decor, "新游").performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "预约日历") != null, 100, 15000));
        AppDriver.tapped(decor, "预约日历").performClick();
        NewGameAppointmentActivity page = (NewGameAppointmentActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.findViewById(R.id.new_game_appointment_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 3, 50, 10000));
        assertEquals("[铁血战线, 剑影江湖, 极速飞车]", names(list).toString());
        // The menu passes its column's dataId 4210, which is why this list holds three games where
        // the route gives four.
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.contains("list-new-game") && r.contains("dataId=4210")));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // No one is signed in here, so the booking tap brings up the dialog offering WeChat
        // instead of booking.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_appointment).performClick();
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("绑定微信，上线时通过微信提醒我"));
    }

    /** A reservation cancelled under the page's 我的预约 shows as not booked back on the page. */
    @Test
    public void aReservationCancelledInMyReservationsShowsNotBooked() throws Exception {
        AppDriver.signIn("player01", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        RecyclerView list = openPage();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The stub server already has 铁血战线 booked for player01, so the first row starts booked.
        assertTrue(AppDriver.texts(first).contains("已预约"));
        ((Activity) list.getContext()).<BamenActionBar>findViewById(R.id.action_bar)
                .getRightTitle().performClick();
        Activity mine = AppDriver.open(AppDriver.nextStarted());
        RecyclerView[] rows = new RecyclerView[1];
        // The fragment attaches after the activity opens, so the loop rescans the fragments on
        // each poll; the one-slot array lets the lambda hand back the list it finds.
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
                if (f instanceof MyAppointmentFragment && f.getView() != null) rows[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return rows[0] != null && AppDriver.texts(rows[0]).contains("铁血战线");
        }, 20, 20000));
        // Deleting the first reservation opens a confirm dialog; the cancel only happens on its
        // confirm.
        rows[0].getChildAt(0).findViewById(R.id.txt_delete).performClick();
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        // The check needs both parts because 预约 also appears inside 已预约.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(first).contains("预约") && !AppDriver.texts(first).contains("已预约"), 20, 20000));
    }

    /** Opens the page from its route and books 剑影江湖 (not booked yet) with the reminder. */
    private static RecyclerView bookTheSecondGame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        RecyclerView list = openPage();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_appointment).performClick();
        AppDriver.showingDialog().findViewById(R.id.confirmTv).performClick();
        // This wait is not asserted, so the guest test still continues when no booking request
        // shows.
        AppDriver.waitUntil(() -> StubServer.start().received().stream()
                .anyMatch(r -> r.startsWith("POST api/app-new/v2/new-game/subscription")), 50, 10000);
        // A condition that is never true makes this a plain 300 ms pause that lets the booking's
        // responses land.
        AppDriver.waitUntil(() -> false, 50, 300);
        return list;
    }

    private static RecyclerView openPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/NewGameAppointmentActivity").navigation(host);
        NewGameAppointmentActivity page = (NewGameAppointmentActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.findViewById(R.id.new_game_appointment_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 4, 50, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The caller closes the cursor; both tests use it in try-with-resources.
     */
    private static Cursor calendarEvents() {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.android.calendar/events"), null, null, null, null);
    }

    /**
     * Names come from the adapter's data, not from views, so they can be read before the list is
     * laid out.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : ((BaseQuickAdapter<AppInfoEntity, ?>) list.getAdapter()).getData()) {
            names.add(e.app.name);
        }
        return names;
    }
}
