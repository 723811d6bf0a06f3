/*
 * Opens game 1's detail page through the link router, switches the ViewPager to the tab labelled
 * 攻略 and waits for the strategy fragment to show a known guide. It then checks the listed guides
 * and their view-count text, that another game's guide is absent, and the recorded
 * app-strategy/list request. Finally it checks that tapping the first row starts WebViewActivity
 * with that guide's page url.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.appdetails.tabs.AppStrategyFragment;
import app.util.PageJumpRouter;
import stubserver.StubServer;
import web.view.WebViewActivity;

/** The detail page's strategy tab lists the game's guides; a guide opens the web page. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsStrategyTabTest {

    /**
     * Set in setUp and read by the request assertion; teardown stops the server through the static
     * call.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theStrategyTabListsTheGamesGuides() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = page.findViewById(R.id.view_pager);
        int[] index = {-1};
        // The label's position among the indicator's texts is used as the pager index; the
        // one-element array carries it out of the lambda.
        assertTrue(AppDriver.waitUntil(() -> (index[0] = AppDriver.texts(page.findViewById(R.id.magic_indicator)).indexOf("攻略")) >= 0, 20, 20000));
        pager.setCurrentItem(index[0]);
        AppStrategyFragment[] tab = new AppStrategyFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Keeps the last strategy fragment that has a view, and waits until that view
                // shows a known guide.
                if (f instanceof AppStrategyFragment && f.getView() != null) tab[0] = (AppStrategyFragment) f;
            }
            return tab[0] != null && AppDriver.texts(tab[0].getView()).contains("星域Boss打法详解");
        }, 20, 20000));
        View list = tab[0].getView();
        assertTrue(AppDriver.texts(list).contains("星海征途新手十问"));
        assertTrue(AppDriver.texts(list).contains("3210次浏览"));
        // another game's guide stays out
        assertFalse(AppDriver.texts(list).contains("剑影江湖门派选择"));
        // There is no wait here, because the list already shows guides, so its request has been
        // made.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app-strategy/list") && r.contains("appId=1")));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // the guides in their order, each title in its title line
        assertEquals("星海征途新手十问", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // the page of the guide tapped
        assertTrue(next.getStringExtra("url").endsWith("/h5/bamen-h5/strategy/1.html"));
    }
}
