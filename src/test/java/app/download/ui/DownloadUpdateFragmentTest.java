package app.download.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.KvStore;
import stubserver.StubServer;

/** J41: the 更新 tab lists an installed game with a newer package; ignoring it drops the record and marks the package. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateFragmentTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void installedGameWithUpdateIsListedAndCanBeIgnored() throws Exception {
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.old8001";
        shadowOf(app.getPackageManager()).installPackage(installed);
        AppInfo info = new AppInfo();
        info.setAppid(8001);
        info.setAppname("老游戏");
        info.setApppackagename("com.example.old8001");
        info.setModListId(1);
        info.setState(7);
        AppInfoCache.put(info);

        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(new Intent(app, DownloadManagerActivity.class));
        View root = manager.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("老游戏"));
        assertFalse(AppDriver.texts(root).contains("全部应用均为最新版本"));

        root.findViewById(R.id.item_download_opration).performClick();
        Dialog dialog = AppDriver.showingDialog();
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        AppDriver.waitUntil(() -> false, 20, 200);

        assertFalse(AppInfoCache.contains(8001));
        assertTrue(KvStore.getBoolean("u_com.example.old8001"));
        assertTrue(AppDriver.texts(root).contains("全部应用均为最新版本"));
    }
}
