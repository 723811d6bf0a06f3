/*
 * One Robolectric test opens a column link with manage_dataid=2 and a title, and checks that the
 * column page takes the title and lists exactly the stub server's four games for that column, in
 * order; gameNames reads the names from the page's adapter data.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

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

/** A column link opens the column page, which lists the games of that column from the server. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTemplateActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aColumnLinkListsTheGamesOfItsColumn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // manage_dataid selects the column, and the title becomes the page's class name, which is
        // asserted below.
        PageJumpRouter.jumpByUrl(host, "bm://page.bannerCategory?manage_dataid=2&title=新游推荐", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(ColumnTemplateActivity.class.getName(), intent.getComponent().getClassName());
        ColumnTemplateActivity page = (ColumnTemplateActivity) AppDriver.open(intent);

        assertEquals("新游推荐", page.getClassName());
        // The wait needs the adapter field to exist and hold four games, so the name comparison
        // below never reads a partial list.
        assertTrue(AppDriver.waitUntil(() -> page.columnTemplateAdapter != null
                && page.columnTemplateAdapter.getData().size() == 4, 20, 20000));
        // the games of column 2 only
        assertEquals("[星海征途, 萌宠消消乐, 铁血战线, 极速飞车]", gameNames(page).toString());
    }

    private static List<String> gameNames(ColumnTemplateActivity page) {
        List<String> names = new ArrayList<>();
        // Names follow the adapter's order, so the expected string checks the order as well as
        // which games are present.
        for (AppInfoEntity e : page.columnTemplateAdapter.getData()) {
            names.add(e.getApp().name);
        }
        return names;
    }
}
