package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.utils.DownloadPath;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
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
        // dataId comes from manage_dataid in the link.
        assertEquals(4L, page.dataId);
        // the MOD games (filterRule 1) of column 4 only
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter != null && names(page).size() == 1, 20, 20000));
        assertEquals("[极速飞车]", names(page).toString());
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("模组精选"));
    }

    /** A paused download deleted in the download manager (the page's download button) shows 下载 on the page again, and its badge goes. */
    @Test
    public void aDownloadDeletedInTheManagerShowsDownloadAgain() throws Exception {
        // Empties the download cache, so only the seeded record drives the row state and the
        // badge.
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        AppInfo info = new AppInfo();
        info.setAppid(5);
        info.setAppname("极速飞车");
        info.setApppackagename("com.example.speedcar");
        info.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/static/apk/com.example.speedcar.apk");
        // The saved path is the download APK directory plus the package's file name.
        info.setApksavedpath(DownloadPath.getAPK_DIR() + "com.example.speedcar.apk");
        // With this state the row shows 继续, as the first wait below checks.
        info.setState(4);
        AppInfoCache.put(info);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No title parameter here; only the column id matters to this test.
        PageJumpRouter.jumpByUrl(host, "bm://page.modCategory?manage_dataid=4", null);
        GameModActivity page = (GameModActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("继续"), 20, 20000));
        // The badge is part of the shared action bar layout, hence the basecommons R.
        View dot = decor.findViewById(R.id.bm_action_bar_download_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // The right action-bar button opens the download manager, read from nextStarted.
        page.getBinding().actionBar.getRightBtn().performClick();
        View manager = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        // The item's menu button opens a popup. Robolectric's shadow application keeps the latest
        // popup, so its tv2 entry can be tapped, and the dialog that follows is confirmed.
        manager.findViewById(com.torvenix.downloadframework.R.id.item_download_pop).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv2).performClick();
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();

        // 下载 showing with no 继续 left shows that this page, still open, learned of the deletion.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(decor).contains("下载") && !AppDriver.texts(decor).contains("继续"), 20, 20000));
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** A row of a new game that can be booked (no package yet, not booked) reads 预约. */
    @Test
    public void aNewGameThatCanBeBookedReadsBook() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://page.modCategory?manage_dataid=4", null);
        GameModActivity page = (GameModActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.mAdapter != null && names(page).size() == 1, 20, 20000));
        AppInfoEntity coming = new AppInfoEntity();
        coming.setApp(page.mAdapter.getData().get(0).getApp());
        coming.setNewAppSubscription(new NewAppSubscription());
        // setList replaces every row; the single row now has a subscription record and is expected
        // to read 预约.
        page.mAdapter.setList(Collections.singletonList(coming));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("预约"), 20, 20000));
    }

    /**
     * Game names in adapter order; assumes each entry has an app.
     */
    private static List<String> names(GameModActivity page) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : page.mAdapter.getData()) {
            names.add(e.getApp().name);
        }
        return names;
    }
}
