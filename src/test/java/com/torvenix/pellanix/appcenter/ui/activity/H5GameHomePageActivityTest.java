package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineCommentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.ActivityHomeH5Binding;
import stubserver.StubServer;

/** The web-games page's 分类 tab lists the web games of the chosen category, every tag and size. */
@RunWith(RobolectricTestRunner.class)
public class H5GameHomePageActivityTest {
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
    public void theCategoryTabListsTheWebGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/H5GameHomePageActivity").navigation(host);
        H5GameHomePageActivity page = (H5GameHomePageActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityHomeH5Binding binding = page.getBinding();
        binding.viewPager.setCurrentItem(2);
        PlayOnlineCommentFragment[] list = new PlayOnlineCommentFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (list[0] = games(page)) != null && list[0].getView() != null
                && shown(list[0]) > 0, 50, 15000));
        // the web games of the first category (角色扮演), every tag (0) and size
        assertEquals(1, shown(list[0]));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")
                && r.contains("gameTagId=0") && r.contains("customCategoryId=1")));
    }

    private static int shown(PlayOnlineCommentFragment games) {
        RecyclerView list = games.getView().findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static PlayOnlineCommentFragment games(H5GameHomePageActivity page) {
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof PlayOnlineCommentFragment) return (PlayOnlineCommentFragment) f;
            }
        }
        return null;
    }
}
