/*
 * Robolectric tests for InstallDispatcher and the APK install intent. dispatch takes the
 * application, an AppInfo record and a flag, and acts by the record's state. A finished download
 * whose file exists opens the system installer and updates the cached record's appstatus. A
 * running download is paused. A finished download whose file is missing restarts at progress zero
 * without starting any activity. A separate test calls DeviceInfoUtil.installApk directly and
 * checks for a content URI with the read grant set.
 */
package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import com.torvenix.downframework.utils.DownloadPath;
import app.util.DeviceInfoUtil;
import app.downloader.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class InstallDispatcherTest {

    /**
     * The Robolectric application; its shadow collects the activities started from this
     * non-activity context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadedPackageOpensTheSystemInstallerAndMarksInstalling() throws Exception {
        File apk = new File(DownloadPath.getAPK_DIR() + "game7001.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // A few bytes are enough; the test only needs the file to exist under the APK
            // directory.
            out.write(new byte[] {'P', 'K', 3, 4});
        }
        AppInfo info = new AppInfo();
        info.setAppid(7001);
        info.setApppackagename("com.example.game7001");
        info.setApksavedpath(apk.getAbsolutePath());
        info.setState(DownloadManager.STATE_SUCCESS);
        // The status change is read back from the cache, so the record must be in it before
        // dispatch runs.
        AppInfoCache.put(info);

        InstallDispatcher.getInstance().dispatch(app, info, true);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The installer gets a view intent typed as a package archive that points at the saved
        // file.
        assertTrue(intent.getData().toString().endsWith("game7001.apk"));
        // the record reads "installing" until the package receiver sees the app
        assertEquals(1, AppInfoCache.getAppInfo(7001).getAppstatus());
    }

    @Test
    public void installApkHandsTheInstallerAReadableContentUri() throws Exception {
        File apk = new File(DownloadPath.getAPK_DIR() + "game7004.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {'P', 'K', 3, 4});
        }

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with an activity, so the started intent is read from that activity's shadow
        // rather than the application's.
        DeviceInfoUtil.INSTANCE.installApk(screen, apk.getAbsolutePath());

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertTrue(intent.getData().toString().endsWith("game7004.apk"));
        // The content scheme together with FLAG_GRANT_READ_URI_PERMISSION lets the installer read
        // a file the app owns.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void runningTaskIsPausedAndDeletedPackageIsDownloadedAgain() {
        AppInfo running = new AppInfo();
        running.setAppid(7002);
        running.setState(DownloadManager.STATE_LOADING);
        InstallDispatcher.getInstance().dispatch(app, running, true);
        // dispatch changes the passed record in place, so the paused state is read from the same
        // object.
        assertEquals(DownloadManager.STATE_PAUSED, running.getState());

        // downloaded, but the file is gone: no installer, the download starts again from zero
        AppInfo gone = new AppInfo();
        gone.setAppid(7003);
        gone.setState(DownloadManager.STATE_SUCCESS);
        gone.setProgress(100);
        gone.setApksavedpath(DownloadPath.getAPK_DIR() + "missing7003.apk");
        InstallDispatcher.getInstance().dispatch(app, gone, false);
        // Progress goes from 100 back to 0, showing that the download begins over.
        assertEquals(0, gone.getProgress());
        // No installer intent is queued when the file is missing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
