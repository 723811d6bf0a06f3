package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import appcenter.ui.adapter.HomeMultipleItemAdapter;
import stubserver.StubServer;

/** A new-game tab-list link opens the new-game page on its 新游首发 tab, listing the server's new games; the home 新游 tab links to its 新游预约 tab and to the 新游首发 launch list. */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theLinkOpensTheFirstReleaseTabWithTheNewGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.newGameTabList", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(NewGameActivity.class.getName(), intent.getComponent().getClassName());
        NewGameActivity page = (NewGameActivity) AppDriver.open(intent);

        RecyclerView list = page.findViewById(R.id.new_game_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 4, 50, 10000));
        assertEquals("[铁血战线, 剑影江湖, 极速飞车, 萌宠消消乐]", names(list).toString());
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("新游首发"));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/list-new-game")));
    }

    /** The home 新游 tab's menu opens the 新游预约 tab; booking the game coming soon sets its reminder at its launch time. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void theNewGameTabsMenuOpensTheReservationsWhereAGameIsBooked() throws Exception {
        Intent intent = reservationsFromTheMenu();
        NewGameActivity page = (NewGameActivity) AppDriver.open(intent);
        assertEquals(2, page.getBinding().viewPager.getCurrentItem());

        RecyclerView list = laidOutReservations(page);
        assertEquals("[铁血战线, 剑影江湖, 极速飞车]", names(list).toString());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_appointment).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list.findViewHolderForAdapterPosition(2).itemView).contains("已预约"), 50, 10000));
        try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)) {
            assertTrue(events.moveToFirst());
            assertEquals("极速飞车", events.getString(events.getColumnIndex("title")));
            assertEquals(LocalDateTime.of(2099, 1, 1, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    events.getLong(events.getColumnIndex("dtstart")));
        }
        // the server keeps the booking: the page opened again shows it booked
        RecyclerView again = laidOutReservations((NewGameActivity) AppDriver.open(intent));
        assertTrue(AppDriver.texts(again.findViewHolderForAdapterPosition(2).itemView).contains("已预约"));
    }

    /** Two games booked one right after the other both show booked. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void twoGamesBookedInARowBothShowBooked() throws Exception {
        RecyclerView list = laidOutReservations((NewGameActivity) AppDriver.open(reservationsFromTheMenu()));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        second.findViewById(R.id.tv_appointment).performClick();
        ViewClickUtils.setLastTime(0L);
        third.findViewById(R.id.tv_appointment).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(second).contains("已预约")
                && AppDriver.texts(third).contains("已预约"), 50, 10000));
    }

    /** The home 新游 tab's menu opens the launch list on its column (data_id 4211). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void theNewGameTabsMenuOpensTheLaunchList() throws Exception {
        View decor = AppDriver.openMain().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "新游") != null, 100, 15000));
        AppDriver.tapped(decor, "新游").performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "新游首发") != null, 100, 15000));
        AppDriver.tapped(decor, "新游首发").performClick();
        NewTourLaunchActivity page = (NewTourLaunchActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.findViewById(R.id.new_tour_launch_list);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 1, 50, 10000));
        assertEquals("[萌宠消消乐]", names(list).toString());
    }

    /** The 新游首发 page's (page.newGamePublish) game rows: a row that showed 星海征途's video and is bound to a game without one plays nothing on a tap of its cover. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void aRowReboundToAGameWithoutVideoPlaysNothing() throws Exception {
        RecyclerView list = launchList();
        HomeMultipleItemAdapter adapter = (HomeMultipleItemAdapter) list.getAdapter();
        int[] rows = videoAndPlainRows(adapter);
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(rows[0]);

        // the row is bound again, now to a game without a video
        adapter.setData(rows[0], adapter.getData().get(rows[1]));
        layOut(list);
        assertSame(row, list.findViewHolderForAdapterPosition(rows[0]));
        ViewGroup container = row.itemView.findViewById(R.id.player_container);
        container.findViewById(R.id.thumb).performClick();
        assertEquals(1, container.getChildCount());
    }

    /** The same page's video column (template category39): a row that showed 星海征途's video and is bound to a game without one hides its player. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
    public void aVideoColumnReboundToAGameWithoutVideoHidesItsPlayer() throws Exception {
        RecyclerView list = launchList();
        HomeMultipleItemAdapter adapter = (HomeMultipleItemAdapter) list.getAdapter();
        int[] rows = videoAndPlainRows(adapter);
        AppInfoEntity withVideo = adapter.getData().get(rows[0]).appInfoData;
        AppInfoEntity without = adapter.getData().get(rows[1]).appInfoData;
        adapter.setData(rows[0], column(withVideo));
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(rows[0]);
        View player = row.itemView.findViewById(R.id.player_container);
        assertEquals(View.VISIBLE, player.getVisibility());

        adapter.setData(rows[0], column(without));
        layOut(list);
        assertSame(row, list.findViewHolderForAdapterPosition(rows[0]));
        assertEquals(View.GONE, player.getVisibility());
    }

    /** Opens the 新游首发 page (page.newGamePublish) and returns its list, with no item animator. */
    private static RecyclerView launchList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.newGamePublish", null);
        RecyclerView list = AppDriver.open(AppDriver.nextStarted()).findViewById(R.id.recycler_view);
        list.setItemAnimator(null);
        return list;
    }

    /** Waits for the page's game rows; returns a row whose game has a video and one whose game has none. */
    private static int[] videoAndPlainRows(HomeMultipleItemAdapter adapter) throws Exception {
        int[] rows = {-1, -1};
        assertTrue(AppDriver.waitUntil(() -> {
            List<HomeMultipleTypeModel> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).appInfoData == null || !"newGameList".equals(data.get(i).type)) continue;
                if (data.get(i).appInfoData.appVideo != null) rows[0] = i; else rows[1] = i;
            }
            return rows[0] >= 0 && rows[1] >= 0;
        }, 50, 10000));
        return rows;
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
    }

    /** A one-game video column, as the server sends template category, order style 39. */
    private static HomeMultipleTypeModel column(AppInfoEntity game) {
        BmHomeAppInfoEntity entry = new BmHomeAppInfoEntity();
        entry.setApp(game.getApp());
        entry.setAppVideo(game.getAppVideo());
        HomeMultipleTypeModel model = new HomeMultipleTypeModel("category39");
        model.setHomeAppInfoDatas(Collections.singletonList(entry));
        return model;
    }

    /** Signs in and taps 新游预约 in the home 新游 tab's menu; returns the page's start. */
    private static Intent reservationsFromTheMenu() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        AppDriver.signIn("player01", "abc123");
        View decor = AppDriver.openMain().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "新游") != null, 100, 15000));
        AppDriver.tapped(decor, "新游").performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "新游预约") != null, 100, 15000));
        AppDriver.tapped(decor, "新游预约").performClick();
        return AppDriver.nextStarted();
    }

    /** Waits for the reservations' three games and lays the list out. */
    private static RecyclerView laidOutReservations(NewGameActivity page) throws Exception {
        RecyclerView list = page.findViewById(R.id.new_game_appointment_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 3, 50, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : ((BaseQuickAdapter<AppInfoEntity, ?>) list.getAdapter()).getData()) {
            names.add(e.app.name);
        }
        return names;
    }
}
