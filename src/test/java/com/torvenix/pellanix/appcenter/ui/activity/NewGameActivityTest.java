package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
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

/** A new-game tab-list link opens the new-game page on its 新游首发 tab, listing the server's new games. */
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

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : ((BaseQuickAdapter<AppInfoEntity, ?>) list.getAdapter()).getData()) {
            names.add(e.app.name);
        }
        return names;
    }
}
