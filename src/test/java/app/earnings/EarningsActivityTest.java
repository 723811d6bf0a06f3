/*
 * Robolectric end-to-end tests of the earnings page reached from a user's short-video homepage,
 * backed by a StubServer. openFeed launches the app, accepts the privacy dialog, signs in and
 * opens the short-video home until its feed holds two videos. Tips are sent in GVShangActivity,
 * with the balance checked before and after. From the author's page the tests open
 * EarningsActivity, whose income, expense and video tabs are checked by text and by the requests
 * the stub received. A third test recreates the page on the video tab.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum;
import com.torvenix.braroria.mvp.view.activity.VideoFromCommentActivity;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.braroria.fragment.BraroRiaFragment;
import app.braroria.fragment.VideoHomeFragment;
import app.dialog2.PrivacyPolicyDialog;
import app.util.KvStore;
import stubserver.StubServer;

/** My earnings, from my short-video homepage: the tips I received and my videos' earnings. */
@RunWith(RobolectricTestRunner.class)
public class EarningsActivityTest {
    /**
     * Held so the tests can read the requests it received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Clears stored values so that sign-in and other saved state from earlier tests do not
        // carry over.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Static fields live on between tests in the same process, so the flag is set back to
        // false here.
        VideoHomeFragment.allowMobilePlay = false;
        StubServer.stop();
    }

    @Test
    public void aTipOnMyVideoShowsInMyEarnings() throws Exception {
        VideoHomeFragment feed = openFeed("player02", "abc456");

        // 山海客 tips 夜雨听风's video 5 beans
        View row = feed.recyclerView.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.gv_video_item_reward).performClick();
        GVShangActivity tip = (GVShangActivity) AppDriver.open(startedOf(GVShangActivity.class));
        // The balance goes from 50 to 45 after the 5-bean tip, so the two waits confirm the tip
        // was charged.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tip.getWindow().getDecorView()).contains("我的八门豆：50"), 50, 10000));
        clickText(tip.amountLayout, "5八门豆");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tip.getWindow().getDecorView()).contains("我的八门豆：45"), 50, 10000));

        // 夜雨听风 opens their own page from their video, then their earnings
        AppDriver.signIn("player03", "abc789");
        // The same feed row is used after switching accounts; tapping its head opens the author's
        // own page.
        row.findViewById(R.id.gv_video_item_head).performClick();
        MyPlayActivityForum mine = (MyPlayActivityForum) AppDriver.open(startedOf(MyPlayActivityForum.class));
        mine.findViewById(R.id.gv_my_play_earnings).performClick();
        EarningsActivity earnings = (EarningsActivity) AppDriver.open(startedOf(EarningsActivity.class));
        View root = earnings.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("新手入门攻略（持续更新）")
                && AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 10000));
        assertTrue(AppDriver.texts(root).contains("山海客"));
        // page_start=0 shows that the first page of income was requested.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/reward_income_list?") && r.contains("page_start=0")));

        // the video's tip opens the video
        androidx.recyclerview.widget.RecyclerView income = earnings.findViewById(com.torvenix.pellanix.forum.R.id.rv_reward_income);
        View videoRow = null;
        for (int i = 0; i < income.getChildCount(); i++) {
            // Keeps the last laid-out child whose texts contain the video's title.
            if (AppDriver.texts(income.getChildAt(i)).contains("星海征途 Boss 速通")) videoRow = income.getChildAt(i);
        }
        videoRow.performClick();
        Intent video = startedOf(VideoFromCommentActivity.class);
        // The started intent carries video_id "1" as a string extra.
        assertEquals("1", video.getStringExtra("video_id"));

        earnings.findViewById(R.id.earnings_tab_video).performClick();
        // +5八门豆 on the video tab matches the tip given earlier in this test.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("+5八门豆"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_profit_list?")));
    }

    /** The tips I gave list under 支出明细, with whom they went to. */
    @Test
    public void aTipIGaveShowsInMyExpenses() throws Exception {
        VideoHomeFragment feed = openFeed("player01", "abc123");
        // Feed order is not fixed, so the test takes the position of the video whose id is not 1:
        // if item 0 has id 1 it is position 1, otherwise position 0.
        int other = feed.adapter.getData().get(0).getId() == 1 ? 0 : 1;
        feed.recyclerView.scrollToPosition(other);
        View[] row = new View[1];
        // A row exists only once it is scrolled into layout, so it is polled for, and the array
        // lets the lambda hand it out.
        assertTrue(AppDriver.waitUntil(() -> (row[0] = feed.recyclerView.getLayoutManager().findViewByPosition(other)) != null, 50, 5000));
        row[0].findViewById(R.id.gv_video_item_reward).performClick();
        GVShangActivity tip = (GVShangActivity) AppDriver.open(startedOf(GVShangActivity.class));
        // The balance goes from 120 to 110 after the 10-bean tip.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tip.getWindow().getDecorView()).contains("我的八门豆：120"), 50, 10000));
        clickText(tip.amountLayout, "10八门豆");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tip.getWindow().getDecorView()).contains("我的八门豆：110"), 50, 10000));

        // 1 - other is the position of the video with id 1, whose head opens the page leading to
        // earnings.
        feed.recyclerView.scrollToPosition(1 - other);
        assertTrue(AppDriver.waitUntil(() -> (row[0] = feed.recyclerView.getLayoutManager().findViewByPosition(1 - other)) != null, 50, 5000));
        row[0].findViewById(R.id.gv_video_item_head).performClick();
        MyPlayActivityForum mine = (MyPlayActivityForum) AppDriver.open(startedOf(MyPlayActivityForum.class));
        mine.findViewById(R.id.gv_my_play_earnings).performClick();
        EarningsActivity earnings = (EarningsActivity) AppDriver.open(startedOf(EarningsActivity.class));
        View root = earnings.getWindow().getDecorView();
        // The expense list sits under the 支出明细 tab of the reward fragment's indicator.
        clickText(earnings.rewardFragment.magicIndicator, "支出明细");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("@夜雨听风")
                && AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/reward_expenses_list?")));
    }

    /** Turned while on the video tab: the page comes back on that tab, its pages not laid twice. */
    @Test
    public void turningTheScreenKeepsTheVideoTab() throws Exception {
        AppDriver.signIn("player03", "abc789");
        // setup drives the activity to resumed, and recreate below rebuilds it from its saved
        // state as a configuration change would.
        ActivityController<EarningsActivity> page = Robolectric.buildActivity(EarningsActivity.class).setup();
        page.get().findViewById(R.id.earnings_tab_video).performClick();
        page.recreate();
        EarningsActivity turned = page.get();
        // Each list must be requested at least twice: once before the recreate and once after.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().filter(r -> r.contains("video/user_profit_list?")).count() >= 2
                && server.received().stream().filter(r -> r.contains("bbs_four/reward_income_list?")).count() >= 2, 50, 10000));
        // Two fragments after recreation show the restored ones were reused rather than added
        // again.
        assertEquals(2, turned.getSupportFragmentManager().getFragments().size());
        assertTrue(turned.videoFragment.isVisible());
        // The video tab stays selected: its fragment is visible and the reward one hidden.
        assertFalse(turned.rewardFragment.isVisible());
    }

    /** The main screen from the start, signed in, with the video home opened from the mine tab and loaded. */
    private static VideoHomeFragment openFeed(String account, String password) throws Exception {
        AppDriver.launch();
        // The privacy dialog must be accepted before the app goes on to the main screen.
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        // Polls until the app has started its next activity.
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        AppDriver.signIn(account, password);
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        // videoPresenter holds the feed fragment the tests drive.
        VideoHomeFragment feed = home[0].videoPresenter;
        // Two videos are needed, because the tests work with positions 0 and 1.
        assertTrue(AppDriver.waitUntil(() -> feed.adapter != null && feed.adapter.getData().size() == 2, 50, 20000));
        return feed;
    }

    private static Dialog privacyDialog() {
        // ShadowDialog keeps every dialog ever shown, so only one still showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static Intent startedOf(Class<?> type) {
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // Drains the started intents and skips those for other activities, so earlier starts
            // do not hide the wanted one; skipped intents are consumed.
            for (Intent i = AppDriver.nextStarted(); i != null; i = AppDriver.nextStarted()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 50, 5000));
        return next[0];
    }

    private static void clickText(View view, String text) {
        // contentEquals compares the characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search: the first match is clicked, and children that do not match
                // throw, which clicked turns into false.
                if (clicked(group.getChildAt(i), text)) return;
            }
        }
        // Thrown when neither this view nor any descendant matches; at the top level it fails the
        // test.
        throw new AssertionError("no " + text);
    }

    /**
     * Turns clickText's AssertionError into false so the search can move on to the next child.
     */
    private static boolean clicked(View view, String text) {
        try {
            clickText(view, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
