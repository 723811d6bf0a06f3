/*
 * Robolectric end-to-end tests of the download manager's update tab against a StubServer that runs
 * for each test. The first test seeds AppInfoCache with a game installed in the shadow package
 * manager, then ignores its update through the confirm dialog. It checks that the record is gone,
 * a KvStore flag is set and the empty-list text appears. The second test installs two packages and
 * runs the main screen's UpdateAppPackageService by hand. It starts one update, then revisits the
 * home feed and the tab to check that the other game still waits. The row helper finds list rows
 * by game name.
 */
package app.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.service.UpdateAppPackageService;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.util.KvStore;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The 更新 tab lists an installed game with a newer package; ignoring it drops the record and marks the package. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateFragmentTest {

    @Before
    public void setUp() {
        // Each test talks to the stub server, so it runs only for that test's duration.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void installedGameWithUpdateIsListedAndCanBeIgnored() throws Exception {
        // AppInfoCache outlives a single test, so leftovers from other tests are removed first;
        // otherwise they would show in the tab.
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.old8001";
        // The game is installed in the shadow package manager under the same package name that the
        // cached record carries.
        shadowOf(app.getPackageManager()).installPackage(installed);
        AppInfo info = new AppInfo();
        info.setAppid(8001);
        info.setAppname("老游戏");
        info.setApppackagename("com.example.old8001");
        info.setModListId(1);
        // State 7 is the same value the second test waits for after the update check, here set
        // directly.
        info.setState(7);
        AppInfoCache.put(info);

        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(new Intent(app, DownloadManagerActivity.class));
        View root = manager.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("老游戏"));
        assertFalse(AppDriver.texts(root).contains("全部应用均为最新版本"));

        // The operation view opens the ignore confirmation, and tv_confirm below accepts it.
        root.findViewById(R.id.item_download_opration).performClick();
        Dialog dialog = AppDriver.showingDialog();
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        // A condition that is never true makes waitUntil only let time pass, so the ignore can
        // finish before the checks.
        AppDriver.waitUntil(() -> false, 20, 200);

        assertFalse(AppInfoCache.contains(8001));
        // The flag's key is u_ followed by the package name.
        assertTrue(KvStore.getBoolean("u_com.example.old8001"));
        assertTrue(AppDriver.texts(root).contains("全部应用均为最新版本"));
    }

    /** 更新 on one game of the two that the main screen's update check lists leaves the other's update, though its home card is drawn again. */
    @Test
    public void updatingOneGameLeavesTheOtherWaitingForItsUpdate() throws Exception {
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        Context app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory under the app's cache, so the shadow environment
        // has one.
        ShadowEnvironment.addExternalDir(new File(app.getCacheDir(), "sdcard").getAbsolutePath());
        for (String name : new String[] {"com.example.starsea", "com.example.ironfront"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            // Both games start at the same old version.
            installed.versionName = "1.0.0";
            installed.versionCode = 100;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        Activity main = AppDriver.openMain();
        // the main screen starts the update check, which the system runs
        Intent[] check = new Intent[1];
        // Robolectric only queues started services, so the queue is drained until
        // UpdateAppPackageService's intent turns up.
        assertTrue(AppDriver.waitUntil(() -> {
            Intent started = shadowOf((Application) app).getNextStartedService();
            if (started != null && UpdateAppPackageService.class.getName().equals(started.getComponent().getClassName())) check[0] = started;
            return check[0] != null;
        }, 100, 20000));
        // The service is then created and given its start command by hand, using that intent.
        Robolectric.buildService(UpdateAppPackageService.class, check[0]).create().startCommand(0, 1);
        // Record 4 appearing in the cache with state 7 marks the update check as done.
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.contains(4) && AppInfoCache.getAppInfo(4).getState() == 7, 20, 20000));

        // a tap within 400 ms of the last one is dropped
        ViewClickUtils.setLastTime(0L);
        main.findViewById(com.torvenix.pellanix.appcenter.R.id.iv_home_download).performClick();
        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(AppDriver.nextStarted());
        View root = manager.getWindow().getDecorView();
        AppDriver.tapped(root, "更新").performClick();
        // Rows are drawn asynchronously, so both names must appear before anything is tapped.
        assertTrue(AppDriver.waitUntil(() -> row(root, "星海征途") != null && row(root, "铁血战线") != null, 20, 10000));
        row(root, "星海征途").findViewById(R.id.item_download_list_action).performClick();
        // Waits for record 1 to reach state 5 after the tap.
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.getAppInfo(1).getState() == 5, 20, 20000));

        // back home, the 新游 tab draws the cards of both games (BT网游新品)
        manager.finish();
        // A short pause lets the finished activity go away before the main screen is touched.
        AppDriver.waitUntil(() -> false, 20, 300);
        AppDriver.tapped(main.getWindow().getDecorView(), "新游").performClick();
        // The stub must have received a btNewGame request before the cards are checked.
        assertTrue(AppDriver.waitUntil(() -> StubServer.start().received().stream().anyMatch(r -> r.contains("btNewGame")), 20, 10000));
        // The text appearing twice means both cards are drawn.
        assertTrue(AppDriver.waitUntil(() -> java.util.Collections.frequency(AppDriver.texts(main.getWindow().getDecorView()), "铁血战线，精彩不停") == 2, 20, 10000));
        ViewClickUtils.setLastTime(0L);
        main.findViewById(com.torvenix.pellanix.appcenter.R.id.iv_home_download).performClick();
        View again = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        AppDriver.tapped(again, "更新").performClick();
        assertTrue(AppDriver.waitUntil(() -> row(again, "铁血战线") != null, 20, 10000));
        // The other game's action still reads 更新 and its record stays at state 7, so redrawing its
        // home card did not change its update.
        assertEquals("更新", ((TextView) row(again, "铁血战线").findViewById(R.id.item_download_list_action)).getText().toString());
        assertEquals(7, AppInfoCache.getAppInfo(4).getState());
    }

    /** The update tab's row of the game. */
    private static View row(View view, String game) {
        // A row is a child of a RecyclerView whose texts contain the game's name and which holds
        // the action view. The search is depth-first and returns the first match, or null when
        // nothing matches.
        if (view.getParent() instanceof RecyclerView && AppDriver.texts(view).contains(game)
                && view.findViewById(R.id.item_download_list_action) != null) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), game);
                if (found != null) return found;
            }
        }
        return null;
    }
}
