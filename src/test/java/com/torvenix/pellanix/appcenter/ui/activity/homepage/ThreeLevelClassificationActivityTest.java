package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A multi-tab link opens the page with the server's tabs; the free-gift tab lists its column's games with their gifts. */
@RunWith(RobolectricTestRunner.class)
public class ThreeLevelClassificationActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theTabsOfTheCodeShowAndTheFreeGiftTabListsItsGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.newTab?code=welfareZone&title=福利专区", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(ThreeLevelClassificationActivity.class.getName(), intent.getComponent().getClassName());
        ThreeLevelClassificationActivity page = (ThreeLevelClassificationActivity) AppDriver.open(intent);

        // four tabs: the indicator shows, a free-gift page first, then the column's comment list,
        // the 1-yuan gifts and the 0-yuan zone
        assertTrue(AppDriver.waitUntil(() -> page.getBinding().viewPager.getAdapter() != null, 20, 20000));
        assertEquals(4, page.getBinding().viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.getBinding().magicIndicator.getVisibility());
        assertTrue(AppDriver.waitUntil(() -> freeGift(page) != null && freeGift(page).giftAdapter != null
                && gameNames(freeGift(page)).size() == 3, 20, 20000));
        // the games of the free-gift column, with their gifts
        assertEquals("[星海征途, 剑影江湖, 铁血战线]", gameNames(freeGift(page)).toString());
        assertEquals("星海征途 新手礼包", freeGift(page).giftAdapter.getData().get(0).vipGiftBags.get(0).name);
        assertTrue(page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassificationCommentFragment));
    }

    private static FreeGiftFragment freeGift(ThreeLevelClassificationActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreeGiftFragment) return (FreeGiftFragment) f;
        }
        return null;
    }

    private static List<String> gameNames(FreeGiftFragment tab) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : tab.giftAdapter.getData()) {
            names.add(e.getApp().name);
        }
        return names;
    }
}
