package com.torvenix.pellanix.appcenter.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** J9: the home tab's 分类 lists the filtered games, each row with its icon, tags and 下载, which downloads the game. */
@RunWith(RobolectricTestRunner.class)
public class GameFilterFragmentTest {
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
    public void aRowOfTheCategoryTabDownloadsItsGame() throws Exception {
        Activity main = AppDriver.openMain();
        View decor = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "分类") != null, 50, 15000));
        AppDriver.tapped(decor, "分类").performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.waitUntil(() -> (list[0] = games(((FragmentActivity) main).getSupportFragmentManager().getFragments())) != null
                && list[0].getLayoutManager().findViewByPosition(0) != null
                && AppDriver.texts(list[0].getLayoutManager().findViewByPosition(0)).contains("星海征途"), 50, 15000));
        View row = list[0].getLayoutManager().findViewByPosition(0);
        assertTrue(AppDriver.texts(row).containsAll(List.of("星海征途", "仙侠", "下载")));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")));
        BmDetailProgressNewButton button = row.findViewById(R.id.id_bpb_item_down);
        ShadowEnvironment.addExternalDir(new File(main.getCacheDir(), "sdcard").getAbsolutePath());
        button.label.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("static/apk/com.example.starsea.apk"))
                && AppDriver.texts(list[0].getLayoutManager().findViewByPosition(0)).contains("安装"), 20, 30000));
    }

    /** The game list of the 分类 page, once its view is up. */
    private static RecyclerView games(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof GameListFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
            RecyclerView found = f.isAdded() ? games(f.getChildFragmentManager().getFragments()) : null;
            if (found != null) return found;
        }
        return null;
    }
}
