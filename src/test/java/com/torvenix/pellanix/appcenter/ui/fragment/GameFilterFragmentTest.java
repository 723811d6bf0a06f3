/*
 * Opens the main activity, taps the home tab's 分类 entry, and finds the filter and game-list
 * RecyclerViews by walking the fragment tree. One test checks that the tag column and the game
 * list are laid out and that they requested tags and the first tag's games. The other taps a row's
 * download button and waits until the game's APK has been fetched and the row offers 安装. Both wait
 * on texts, because the lists are filled from StubServer responses.
 */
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

/** The home tab's 分类 lists the filtered games, each row with its icon, tags and 下载, which downloads the game. */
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
        // The tab bar is built after the main activity opens, so the 分类 entry is looked up until
        // it exists.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "分类") != null, 50, 15000));
        AppDriver.tapped(decor, "分类").performClick();
        // A one-element array lets the lambda store the list it finds, so the code after the wait
        // can use it.
        RecyclerView[] list = new RecyclerView[1];
        // The list may not be attached yet, and its first row may not be laid out, so each step is
        // null-checked in order before that row's texts are read.
        assertTrue(AppDriver.waitUntil(() -> (list[0] = list(((FragmentActivity) main).getSupportFragmentManager().getFragments(), GameListFragment.class, R.id.recycler_view)) != null
                && list[0].getLayoutManager().findViewByPosition(0) != null
                && AppDriver.texts(list[0].getLayoutManager().findViewByPosition(0)).contains("星海征途"), 50, 15000));
        View row = list[0].getLayoutManager().findViewByPosition(0);
        assertTrue(AppDriver.texts(row).containsAll(List.of("星海征途", "仙侠", "下载")));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule")));
        // The download control is a custom button; its label view takes the click.
        BmDetailProgressNewButton button = row.findViewById(R.id.id_bpb_item_down);
        // Registers an external storage directory under the cache dir, so the download has
        // somewhere to save the APK.
        ShadowEnvironment.addExternalDir(new File(main.getCacheDir(), "sdcard").getAbsolutePath());
        button.label.performClick();
        // Completes when the server has served the APK and row 0, looked up again, shows 安装.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("static/apk/com.example.starsea.apk"))
                && AppDriver.texts(list[0].getLayoutManager().findViewByPosition(0)).contains("安装"), 20, 30000));
    }

    /** The 分类 tab is laid out: its tag column shows the category's tags, its game list the first tag's games. */
    @Test
    public void theCategoryTabShowsItsTagsAndGames() throws Exception {
        FragmentActivity main = (FragmentActivity) AppDriver.openMain();
        View decor = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(decor, "分类") != null, 50, 15000));
        AppDriver.tapped(decor, "分类").performClick();
        // Index 0 holds the tag column from GameFilterFragment and index 1 holds the game list
        // from GameListFragment; the two use different view ids.
        RecyclerView[] lists = new RecyclerView[2];
        assertTrue(AppDriver.waitUntil(() -> (lists[0] = list(main.getSupportFragmentManager().getFragments(), GameFilterFragment.class, R.id.recyclerView)) != null
                && (lists[1] = list(main.getSupportFragmentManager().getFragments(), GameListFragment.class, R.id.recycler_view)) != null
                && AppDriver.texts(lists[1]).containsAll(List.of("星海征途", "剑影江湖")), 50, 15000));
        assertTrue(AppDriver.texts(lists[0]).containsAll(List.of("仙侠", "变态版")));
        // A width and height above zero show that both lists were measured and laid out, not only
        // attached.
        for (RecyclerView shown : lists) assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/game-tag/list")));
        // gameTagId=1 shows the game list asked for the first tag's games.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app/list-by-rule") && r.contains("gameTagId=1")));
    }

    /** The list with that id in the first fragment of that type, once its view is up. */
    private static RecyclerView list(List<Fragment> fragments, Class<? extends Fragment> type, int id) {
        // Searches depth first: a matching fragment with a view returns its list at once, even if
        // findViewById yields null, and otherwise the search goes into the children of added
        // fragments only, because child fragment managers of unattached fragments are not
        // searched.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
            RecyclerView found = f.isAdded() ? list(f.getChildFragmentManager().getFragments(), type, id) : null;
            if (found != null) return found;
        }
        // Null when no fragment of that type has a view yet, which keeps the caller's wait
        // polling.
        return null;
    }
}
