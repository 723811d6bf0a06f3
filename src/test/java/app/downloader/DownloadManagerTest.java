package app.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.download.task.callback.DownloadTaskCallback;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.download.bean.TaskEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.util.AppStatusHelper;
import com.torvenix.downframework.utils.DownloadPath;
import com.torvenix.downframework.service.BMDownloadService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The app id goes into the name, package, saved file name and URL base, so tests with
     * different ids do not share files.
     */
    private static AppInfo game(long appId, String path) {
        AppInfo info = new AppInfo();
        info.setAppid(appId);
        info.setAppname("测试游戏" + appId);
        info.setApppackagename("com.example.game" + appId);
        // StubServer.port() is read at call time, so the server must already be running, as setUp
        // ensures.
        info.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/" + path);
        info.setApksavedpath(DownloadPath.getAPK_DIR() + "game" + appId + ".apk");
        return info;
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 seconds, and returns without failing on
     * timeout, leaving the callers' assertions to catch it. The final idle runs callbacks posted
     * after the last state change.
     */
    private static void waitForState(AppInfo info, int state) throws InterruptedException {
        for (int i = 0; i < 400 && info.getState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadFromServerReportsProgressAndEndsDownloadedWaitingForInstall() throws Exception {
        // This test reaches the manager through BMDownloadService with the application; the second
        // test uses DownloadManager.getInstance instead.
        DownloadManager manager = BMDownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        AppInfo info = game(9001, "static/apk/game9001.apk");
        List<Long> progress = new ArrayList<>();
        File[] done = new File[1];
        manager.startTask(info, new DownloadTaskCallback<TaskEntity>() {
            @Override public void onStart(TaskEntity task) { }
            // Each progress report appends the completed byte count; only that some reports
            // arrived is checked.
            @Override public void onProgress(TaskEntity task, long completed, long total) { progress.add(completed); }
            @Override public void onSuccess(TaskEntity task, File file) { done[0] = file; }
            @Override public void onFailure(TaskEntity task, String message) { }
            @Override public void onCancel() { }
        });

        waitForState(info, 5);

        assertEquals(5, info.getState());
        assertEquals(100, info.getProgress());
        assertFalse(progress.isEmpty());
        assertNotNull(done[0]);
        // 64 × 1024 is 65536 bytes, the length the saved file must have.
        assertEquals(64 * 1024, new File(info.getApksavedpath()).length());
        // the record is kept and reads as "downloaded, waiting for install"
        assertTrue(AppInfoCache.contains(9001));
        assertTrue(AppStatusHelper.isInstallState(info.getState(), info.getAppstatus()));
        assertTrue(manager.getAllTasks().contains(info));
        // and it is saved for the next start
        File records = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download_records.json");
        // Reads the whole record file as UTF-8 and checks for the JSON fields by substring.
        String saved = new String(java.nio.file.Files.readAllBytes(records.toPath()), "UTF-8");
        assertTrue(saved.contains("\"appid\":9001") && saved.contains("\"state\":5"));
    }

    @Test
    public void unknownAddressEndsInFailureState() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        AppInfo info = game(9002, "no/such/file.apk");
        manager.startTask(info);

        waitForState(info, 3);

        assertEquals(3, info.getState());
        // isFinished is false for state 3, so a failed download does not count as finished.
        assertFalse(AppStatusHelper.isFinished(info.getState(), info.getAppstatus()));
    }
}
