package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A rank-list link opens the rank page with the server's rank tabs; picking a tab turns the pager to it. */
@RunWith(RobolectricTestRunner.class)
public class GameRankActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theRankTabsOfThePageShowInRowsAndATabTurnsThePager() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.tab?title=游戏榜单&pageCode=zksyTop", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(GameRankActivity.class.getName(), intent.getComponent().getClassName());
        GameRankActivity page = (GameRankActivity) AppDriver.open(intent);

        // five tabs: four in the first row, the fifth in the second
        assertTrue(AppDriver.waitUntil(() -> page.getBinding().viewPager.getAdapter() != null
                && page.getBinding().viewPager.getAdapter().getCount() == 5, 20, 20000));
        // getTitleList gives the tab titles in pager order.
        assertEquals("[热门榜, 新游榜, 网游榜, 单机榜, 总榜]", page.getTitleList().toString());
        LinearLayout firstRow = (LinearLayout) page.getBinding().radioGroup.getChildAt(0);
        LinearLayout secondRow = (LinearLayout) page.getBinding().radioGroup.getChildAt(1);
        assertEquals(View.VISIBLE, firstRow.getVisibility());
        // Index 2 of the first row is the third tab, 网游榜.
        assertEquals("网游榜", ((RadioButton) firstRow.getChildAt(2)).getText().toString());
        RadioButton last = (RadioButton) secondRow.getChildAt(0);
        assertEquals(View.VISIBLE, secondRow.getVisibility());
        assertEquals("总榜", last.getText().toString());

        // The fifth button sits in another row than the other four, yet its click must select
        // pager item 4 (zero-based), so the selection works across rows.
        last.performClick();
        assertEquals(4, page.getBinding().viewPager.getCurrentItem());
    }
}
