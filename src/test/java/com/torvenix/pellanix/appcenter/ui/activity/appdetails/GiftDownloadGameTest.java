/*
 * Covers a gift for a game that the user has neither installed nor played. Claiming it shows a
 * prompt whose download button starts the game's download. The package's URL points at the stub
 * server, so the download's request shows up in the stub's log. setUp also clears FileProvider's
 * static path cache. tearDown empties the AppInfo cache and the download list, because both
 * outlive a test in the same process.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.downloader.DownloadManager;
import app.ui.binding.ActivityGiftDetailsBinding;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/**
 * A gift of a game the user has no sub-account in and has not installed: 领取礼包 asks to download
 * the game first, and 下载游戏 downloads it (GiftRefreshAction, once file access is granted).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDownloadGameTest {

    /**
     * Kept so the test can wait for the APK request in the stub's log.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // FileProvider keeps its path strategies in a static map that lives across tests. Clearing
        // it by reflection makes the provider read its roots again for this test's storage
        // directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Removes every cached AppInfo, so a download registered here is not found by a later
        // test.
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        DownloadManager.getInstance().resetList();
        StubServer.stop();
    }

    @Test
    public void downloadGameStartsTheGamesDownload() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppEntity app = new AppEntity();
        app.id = 2;
        app.name = "剑影江湖";
        // The game entity carries the fields the gift page reads; its package is not installed, so
        // claiming prompts for a download.
        app.taurusGameId = 2L;
        AppPackageEntity appPackage = new AppPackageEntity();
        appPackage.setPackageName("com.example.swordshadow");
        // The download URL points at the stub's static APK, so the download's request reaches the
        // stub.
        appPackage.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/static/apk/com.example.swordshadow.apk");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/GiftDetailsActivity")
                .withString("appId", "2").withString("giftBagId", "2")
                .withSerializable("app", app).withSerializable("appPackage", appPackage).navigation(host);
        GiftDetailsActivity page = (GiftDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityGiftDetailsBinding binding = page.getBinding();
        // The claim button reading 领取礼包 is the sign that the gift's details have loaded.
        assertTrue(AppDriver.waitUntil(() -> "领取礼包".equals(binding.tvReceiveGift.getText().toString()), 20, 20000));

        // Adds an external storage directory under the app's cache, so the download has a place to
        // write.
        ShadowEnvironment.addExternalDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getAbsolutePath());
        // the no-repeat click's last time is shared by the whole process, an earlier test's click may be near
        ViewClickUtils.setLastTime(0L);
        binding.llReceiveGift.performClick();
        // Since the game is not installed, the claim shows a prompt instead of a code.
        Dialog prompt = AppDriver.showingDialog();
        assertNotNull(prompt);
        assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("请先进入游戏创建小号后再领取礼包"));
        find(prompt.getWindow().getDecorView(), "下载游戏").performClick();

        // The download first registers an AppInfo for the package, and the APK request then
        // reaches the stub. Each wait allows up to 30000 ms.
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.getAll().stream()
                .anyMatch(a -> "com.example.swordshadow".equals(a.getApppackagename())), 20, 30000));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("static/apk/com.example.swordshadow.apk")), 20, 30000));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, returning null
     * when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
