/*
 * Robolectric tests of the download manager against a local stub server. The first stores a paused
 * record for game 1 in AppInfoCache, opens the manager by its router path, checks the listing and
 * the voucher request, then resumes the task until it reaches 待安装 with a real APK on disk. The
 * second starts a download from the mine tab's web page and hands it to the manager through an
 * intent. The third deletes an unfinished task after a confirmation dialog, removing both the
 * record and the file. Each test clears AppInfoCache first, because records outlive a test.
 */
package com.torvenix.pellanix.mvp.ui.activity.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.utils.DownloadPath;
import com.torvenix.downloadframework.R;
import com.torvenix.pellanix.AppDriver;

import app.download.util.AppInstallChecker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import stubserver.StubServer;
import web.view.WebViewActivity;

/**
 * The download manager lists a paused task with its vouchers; "全部开始" downloads it from the
 * server and it moves to 待安装; deleting asks first. A web page's game is downloaded and
 * handed to the download manager, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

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
    public void pausedTaskIsListedAndResumesToWaitingForInstall() throws Exception {
        // the download records outlive a test: start from none
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        AppInfo info = new AppInfo();
        info.setAppid(1);
        info.setAppname("星海征途");
        info.setApppackagename("com.example.starsea");
        info.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/static/apk/com.example.starsea.apk");
        // The save path is in the download framework's APK directory, where the resumed download
        // writes the file that is parsed at the end.
        info.setApksavedpath(DownloadPath.getAPK_DIR() + "com.example.starsea.apk");
        // State 4 is a paused task, listed as 已暂停 under 进行中; after resuming, state 5 is listed as
        // 待安装.
        info.setState(4);
        AppInfoCache.put(info);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the manager by its router path, and the started intent is checked to point at
        // DownloadManagerActivity.
        ARouter.getInstance().build("/downloadFramework/DownloadManagerActivity").navigation(host);
        Intent page = AppDriver.nextStarted();
        assertEquals(DownloadManagerActivity.class.getName(), page.getComponent().getClassName());
        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(page);

        View root = manager.getWindow().getDecorView();
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.contains("进行中"));
        assertTrue(texts.toString(), texts.contains("星海征途"));
        assertTrue(texts.toString(), texts.contains("已暂停"));
        // the game's vouchers come from the server by the ids of the listed games
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("领取代金券"), 20, 20000));
        // The ids parameter is the listed app ids, each followed by a URL-encoded comma, so game 1
        // alone gives 1%2C.
        assertTrue(server.received().toString(), server.received().stream()
                .anyMatch(r -> r.startsWith("GET api/app-new/v1/app/getExtByIds?") && r.contains("&ids=1%2C&")));

        // The list header's start button resumes the paused task.
        root.findViewById(R.id.down_app_item_header_start).performClick();
        // The failure message carries the screen texts and the record's state, to show how far the
        // download got.
        assertTrue(AppDriver.texts(root).toString() + AppInfoCache.getAppInfo(1).getState(), AppDriver.waitUntil(() -> AppDriver.texts(root).contains("待安装"), 20, 20000));

        assertEquals(5, AppInfoCache.getAppInfo(1).getState());
        // the game's own package (the stand-in serves a real APK for a game's address)
        assertEquals("com.example.starsea", AppInstallChecker.parseAppInfo(manager, info.getApksavedpath()).getApppackagename());
        // With its only task finished, the 进行中 section is gone.
        assertFalse(AppDriver.texts(root).contains("进行中"));
    }

    /** The buttons of the board's web page (the mine tab's 星海征途社区) hand its game over to the app. */
    @Test
    public void webPageHandsOverAnApkThatIsDownloadedAndListed() throws Exception {
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        // as on a device, there is shared storage (the all-files permission check asks about it)
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir(new File(app.getCacheDir(), "sdcard").getAbsolutePath());
        // Opens the main screen and taps the mine tab's community entry, which starts the web page
        // activity.
        AppDriver.tapMineEntry(AppDriver.openMain(), "星海征途社区");
        WebView page = ((WebViewActivity) AppDriver.open(AppDriver.nextStarted())).pageContext.currentWebView();

        // 下载游戏 (appDownload) downloads it where the page is
        AppDriver.pressWebButton(page, "下载游戏");
        // The download finishes while the page stays open, leaving record 1 in state 5.
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.contains(1) && AppInfoCache.getAppInfo(1).getState() == 5, 20, 20000));
        AppInfo info = AppInfoCache.getAppInfo(1);
        // The record carries version code 101, and the file on disk is not empty.
        assertEquals(101, info.getVersioncode());
        assertTrue(new File(info.getApksavedpath()).length() > 0);
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET static/apk/com.example.starsea.apk")));

        // 去下载管理器下载 (goDownloadManagerDownloadApp) opens the download manager with it, which lists it
        AppDriver.pressWebButton(page, "去下载管理器下载");
        Intent handed = AppDriver.nextStarted();
        // The handover intent marks the web page as its source and carries the app id as a long.
        assertTrue(handed.getBooleanExtra("isWebViewDownload", false));
        assertEquals(1L, handed.getLongExtra("appId", 0L));
        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(handed);
        View root = manager.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途"), 20, 20000));
    }

    @Test
    public void deletingAnUnfinishedTaskAsksFirstThenRemovesRecordAndFile() throws Exception {
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        // A 1024-byte file of zeros is written at the task's save path, so the test can check that
        // deleting the task removes it.
        File apk = new File(DownloadPath.getAPK_DIR() + "game7003.apk");
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), new byte[1024]);
        AppInfo info = new AppInfo();
        info.setAppid(7003);
        info.setAppname("半截游戏");
        info.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/static/apk/game7003.apk");
        info.setApksavedpath(apk.getAbsolutePath());
        info.setState(4);
        AppInfoCache.put(info);

        DownloadManagerActivity manager = (DownloadManagerActivity) AppDriver.open(
                new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class));
        View root = manager.getWindow().getDecorView();
        // The item's menu button opens a popup whose entry tv2 reads 删除.
        root.findViewById(R.id.item_download_pop).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView delete = popup.getContentView().findViewById(com.torvenix.pellanix.basecommons.R.id.tv2);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();

        // an unfinished task's files go too, so the user is asked first
        Dialog dialog = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).toString(),
                AppDriver.texts(dialog.getWindow().getDecorView()).contains("删除任务将同时删除已下载的本地文件,确定删除？"));
        assertTrue(AppInfoCache.contains(7003));
        dialog.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        // A condition that never holds makes waitUntil run until its time is up, giving the
        // deletion time to finish; the false it returns is not checked.
        AppDriver.waitUntil(() -> false, 20, 200);

        assertFalse(AppInfoCache.contains(7003));
        assertFalse(apk.exists());
        // With the record gone, the list shows its empty state.
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("暂无下载任务"));
    }
}
