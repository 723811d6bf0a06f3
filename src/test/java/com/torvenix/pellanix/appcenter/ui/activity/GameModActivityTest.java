package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvenix.pellanix.AppDriver;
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

/** A mod-category link opens the mod page, titled as the link says, listing the MOD games of its column. */
@RunWith(RobolectricTestRunner.class)
public class GameModActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aModLinkListsTheGamesOfItsColumn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.modCategory?manage_dataid=4&title=模组精选", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(GameModActivity.class.getName(), intent.getComponent().getClassName());
        GameModActivity page = (GameModActivity) AppDriver.open(intent);

        assertEquals("模组精选", page.title);
        assertEquals(4L, page.dataId);
        // the MOD games (filterRule 1) of column 4 only
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter != null && names(page).size() == 1, 20, 20000));
        assertEquals("[极速飞车]", names(page).toString());
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("模组精选"));
    }

    private static List<String> names(GameModActivity page) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : page.mAdapter.getData()) {
            names.add(e.getApp().name);
        }
        return names;
    }
}
