package com.torvenix.pellanix.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.CommentListFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.MyAppointmentFragment;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import java.time.Duration;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** Collecting a game on its details page puts it among my collected games; my played games list too. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {

    /**
     * Kept from setUp so each test can read the requests its own fresh server received.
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

    @Test
    public void aCollectedGameIsListedInMyGames() throws Exception {
        // Signs in before any page opens, so the details and my-games pages load as player01.
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=3", null);
        BmAppDetailActivity details = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        TextView name = details.getBinding().headerView.findViewById(R.id.tv_app_name);
        // The header showing the game's name marks that the details for appId 3 have loaded. Polls
        // every 20 ms for up to 20 s.
        assertTrue(AppDriver.waitUntil(() -> "萌宠消消乐".equals(name.getText().toString()), 20, 20000));
        // The action bar's right title is the collect toggle. Its text switching to the cancel
        // label is awaited before moving on.
        details.getBinding().actionBar.getRightTitle().performClick();
        assertTrue(AppDriver.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // Kept to tap again at the end, once my-games has been checked; the details activity stays
        // alive meanwhile.
        TextView collect = details.getBinding().actionBar.getRightTitle();
        assertTrue(AppDriver.waitUntil(() -> "取消收藏".equals(collect.getText().toString()), 20, 5000));

        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        // The decor view covers every page the ViewPager has built, so a text found here may come
        // from a tab other than the one shown.
        View root = games.getWindow().getDecorView();
        // the first tab: the games I played
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途"), 20, 20000));
        // Index 1 is the collected tab; openTab turns this same pager to indices 2 and 4.
        ViewPager pager = find(root, ViewPager.class);
        pager.setCurrentItem(1);
        // the second: the games I collected, newest first
        // (the played tab may list the game just browsed too: wait for the collected list itself)
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("萌宠消消乐")
                && AppDriver.texts(root).contains("剑影江湖"), 20, 20000));
        // Exactly one collect request: the single tap sent one request, with no repeat.
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("POST api/app-surround/v1/user-favorite/collect")).count());

        // back on the details, a second tap takes the game out of my collection
        collect.performClick();
        assertTrue(AppDriver.waitUntil(() -> "收藏".equals(collect.getText().toString()), 20, 20000));
        // Only that a cancel was sent is checked, not how many.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-surround/v1/user-favorite/cancel")));
    }

    @Test
    public void aReservationShowsItsGameAndIsCancelled() throws Exception {
        AppDriver.signIn("player01", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Tab 2 holds MyAppointmentFragment. The returned view is that fragment's root, so texts
        // are searched within the reservations page only.
        View list = openTab(2, MyAppointmentFragment.class);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("铁血战线"), 20, 20000));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first row is the reservation; its delete button opens a confirm dialog whose confirm
        // button sends the cancel.
        rows.getChildAt(0).findViewById(R.id.txt_delete).performClick();
        // Read right after the click without waiting, so the tap must show the dialog
        // synchronously.
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        // the game's reservation is cancelled on the server, so the reloaded list no longer has it
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(list).contains("铁血战线"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/new-game/subscription-cancel")));
    }

    @Test
    public void aReservationRowShowsItsOnlineTimeAndItsButtonCancels() throws Exception {
        AppDriver.signIn("player01", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        View list = openTab(2, MyAppointmentFragment.class);
        // the row carries its booking: the game's online time and the booked button
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("上线时间：12月20日 10:00")
                && AppDriver.texts(list).contains("已预约"), 20, 20000));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Here the cancel goes through the row's progress button, which shows the booked label,
        // instead of the delete button. It leads to the same confirm dialog and request.
        rows.getChildAt(0).findViewById(R.id.item_down).findViewById(R.id.id_btn_progressButton_button).performClick();
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(list).contains("铁血战线"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/new-game/subscription-cancel")));
    }

    @Test
    public void myCommentsStopPagingAfterAShortPage() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // Tab 4 holds CommentListFragment.
        View list = openTab(4, CommentListFragment.class);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("玩了一周，养成系统有点肝。"), 20, 20000));
        RecyclerView rows = list.findViewById(R.id.app_common_recyclerview);
        // Five rounds of a 720 by 1280 measure and layout, each followed by 500 ms of main-looper
        // time, give the list every chance to reach its end and ask for more. A short first page
        // must stop that.
        for (int i = 0; i < 5; i++) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Any my-comment request with pageNum=2 would mean the list paged past a short first page,
        // so the count must be zero.
        assertEquals(0, server.received().stream().filter(r -> r.contains("comment/my-comment") && r.contains("pageNum=2")).count());
    }

    @Test
    public void thePlayedGamesReloadInTheChosenOrder() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(games.getWindow().getDecorView()).contains("星海征途"), 20, 20000));
        // 评分 reloads my played games sorted by it
        games.playFragment.getView().findViewById(R.id.radio_score).performClick();
        // The reload is recognized by a GET of the played-games list carrying sort=1.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("GET api/app-surround/v1/user-play-app/list") && r.contains("sort=1")), 20, 20000));
    }

    /** Opens my games from its link and turns to the tab, returning the view of its page once shown. */
    private static View openTab(int index, Class<? extends Fragment> page) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        // The tab is chosen before its fragment exists; the loop below waits for the pager to
        // create it and give it a view.
        find(games.getWindow().getDecorView(), ViewPager.class).setCurrentItem(index);
        // A one-element array lets the lambda hand out the view it found, since a captured local
        // must be effectively final.
        View[] shown = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : games.getSupportFragmentManager().getFragments()) {
                // Each poll rescans all fragments and keeps the last matching one with a view. If
                // none appears within 20 s, the assertion fails.
                if (page.isInstance(f) && f.getView() != null) shown[0] = f.getView();
            }
            return shown[0] != null;
        }, 20, 20000));
        return shown[0];
    }

    /**
     * Checks the view itself first, then its children in order, recursing. It returns the first
     * match or null, and callers use the result without a null check.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
