/*
 * Drives the app in Robolectric against a local stub server to check the welfare line on a game's
 * detail page. The first test goes from launch through the start-up dialog to the home feed, taps
 * the game there, and checks the welfare row, its VIP welfare dialog and the VIP price table. The
 * second opens a game without welfare straight from its link and checks that the line is gone.
 * Each test starts the server in setUp and stops it in tearDown, and ends by waiting for the tabs
 * so a late answer does not land in the next test. feed and clickable search the view tree depth
 * first.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.center.dialog.VipWelfareDialog;
import app.ui.binding.AppDetailsActivityBinding;
import app.util.KvStore;
import app.util.PageJumpRouter;
import appcenter.ui.adapter.HomeMultipleItemAdapter;
import stubserver.StubServer;

/** The detail page's welfare line; the game's VIP welfare row opens its welfare and VIP prices. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsWelfareTest {

    /**
     * Started fresh for each test; the requests it logged in received() are what the tests check
     * the page's calls against.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Clears the key-value store before the server starts, so values stored by an earlier test
        // in this JVM do not carry into this one.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // The server is stopped after each test so the next setUp can start it again.
        StubServer.stop();
    }

    @Test
    public void theWelfareRowOfAGameFromHomeOpensItsWelfareAndVipPrices() throws Exception {
        AppDriver.launch();
        // A dialog is the first thing shown after launch, and its confirm button is pressed to
        // move on.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        // One-element arrays let the lambdas given to waitUntil hand back what they found, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        View decor = AppDriver.open(next[0]).getWindow().getDecorView();
        RecyclerView[] feed = new RecyclerView[1];
        // Waits until the home feed's list is found and holds a tappable view around the game's
        // name, since both can appear after the activity, once the feed's data arrives.
        assertTrue(AppDriver.waitUntil(() -> (feed[0] = feed(decor)) != null && clickable(feed[0], "星海征途") != null, 100, 10000));
        // Drains the queue of started intents, so the next nextStarted() returns the detail page
        // opened by the tap rather than an earlier start.
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        clickable(feed[0], "星海征途").performClick();
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        AppDetailsActivityBinding binding = page.getBinding();
        // The tag layout showing is taken as the sign that the game's data has been bound; only
        // then is the welfare title read.
        assertTrue(AppDriver.waitUntil(() -> binding.tagLayout.isShown(), 20, 20000));
        assertEquals("上线送VIP8", binding.includedRelated.titleText.getText().toString());

        // Tapping the welfare row's first task container shows the VIP welfare dialog at once, so
        // showingDialog is read without waiting.
        binding.includedRelated.taskContainerOne.performClick();
        Dialog dialog = AppDriver.showingDialog();
        assertTrue(dialog instanceof VipWelfareDialog);
        View screen = dialog.getWindow().getDecorView();
        assertEquals("上线送VIP8", ((TextView) screen.findViewById(R.id.tv_abnormal_welfare_title)).getText().toString());
        assertEquals("每日登录送元宝1000\n首充双倍", ((TextView) screen.findViewById(R.id.tv_introduction)).getText().toString());
        // the VIP price tab: the table's rows
        screen.findViewById(R.id.rl_vip_price).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen.findViewById(R.id.rv_vip))
                .containsAll(Arrays.asList("VIP等级", "累计充值", "VIP1", "6元", "VIP8", "500元")), 20, 5000));
        // The detail data came from app/getById for appId 1, the game tapped in the feed.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app/getById") && r.contains("appId=1")));
        tabsLoaded(page);
    }

    @Test
    public void aGameWithoutWelfareShowsNoWelfareLine() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=2", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        TextView name = page.getBinding().headerView.findViewById(R.id.tv_app_name);
        // Waiting for the game's name makes sure the details are bound before the tag layout's
        // visibility is checked, so GONE is not just the state before the data arrived.
        assertTrue(AppDriver.waitUntil(() -> "剑影江湖".equals(name.getText().toString()), 20, 20000));
        assertEquals(View.GONE, page.getBinding().tagLayout.getVisibility());
        tabsLoaded(page);
    }

    /** The board's answer builds the tabs: it is waited for, so that it does not come in the next test. */
    private static void tabsLoaded(BmAppDetailActivity page) {
        // The pager's adapter is set once the board's answer arrives.
        assertTrue(AppDriver.waitUntil(() -> page.getBinding().viewPager.getAdapter() != null, 20, 20000));
    }

    /** The home feed's list. */
    private static RecyclerView feed(View view) {
        // Depth-first search that returns the first RecyclerView whose adapter is the home feed's
        // adapter, visiting children in index order, or null if the tree has none.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMultipleItemAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view that reacts to a tap around the text shown. */
    private static View clickable(View root, String text) {
        // A TextView whose text equals the given one ends the search in its branch: the walk goes
        // up through its parents to the first that has a click listener, and if none has one it
        // returns null, so the caller moves on to the next sibling.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // getParent can return a ViewParent that is not a View at the top of the tree, and
            // that ends the walk.
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
