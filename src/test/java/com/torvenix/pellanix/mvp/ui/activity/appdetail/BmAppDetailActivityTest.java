package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import app.downloader.DownloadManager;
import com.torvenix.downframework.data.entity.AppInfo;

import app.center.dialog.RechargeRebateDialog;
import app.ui.binding.AppDetailsActivityBinding;
import app.ui.binding.AppDetailsHeaderBinding;
import com.torvenix.downframework.cache.AppInfoCache;
import app.download.util.AppInstallChecker;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;
import web.view.WebViewActivity;

/** A game's link opens its details; the bottom button downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class BmAppDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // FileProvider keeps the storage roots of the first application it served (an earlier
        // test's, in this JVM); this test's application has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map inside FileProvider, reached by reflection; clearing it
        // makes the roots be read again the next time it is used.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // the download records and tasks outlive a test
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        DownloadManager.getInstance().resetList();
        StubServer.stop();
    }

    @Test
    public void theDetailsShowTheHeaderVideoScreenshotsTagsActivitiesAndRebate() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        // The header's parent is the column that holds the header, tags, activities and rebate, so
        // the texts are searched there.
        View column = (View) page.getBinding().headerView.getParent();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(column).containsAll(Arrays.asList(
                "星海征途", "v1.1.0", "320M", "无限钻石", "送VIP8", "仙侠", "变态版", "活动公告", "首充返利", "周末充值返利", "充值返利")), 20, 20000));
        assertEquals(View.VISIBLE, page.getBinding().videoView.getVisibility());
        // Game 1 puts two screenshot views into the image container.
        assertEquals(2, ((ViewGroup) column.findViewById(R.id.ll_appDetail_imgContainer)).getChildCount());

        // The rebate's view-all entry shows the rebate dialog at once, and its details come from
        // the rebate-activity request for appId 1.
        column.findViewById(R.id.view_all_rebate).performClick();
        Dialog rebate = AppDriver.showingDialog();
        assertTrue(rebate instanceof RechargeRebateDialog);
        assertTrue(AppDriver.texts(rebate.getWindow().getDecorView()).contains("以游戏内单日实际充值金额计算"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("game-activity/rebate-activity/details") && r.contains("appId=1")));
    }

    @Test
    public void collectingSignedOutIsRefused() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=2", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        // Signed out, tapping collect fails with a toast and the title stays 收藏.
        TextView collect = page.getBinding().actionBar.getRightTitle();
        collect.performClick();
        assertTrue(AppDriver.waitUntil(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertEquals("收藏", collect.getText().toString());
    }

    @Test
    public void aGamesLinkShowsItsDetailsAndTheButtonDownloadsAndInstallsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(BmAppDetailActivity.class.getName(), intent.getComponent().getClassName());
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(intent);
        AppDetailsActivityBinding binding = page.getBinding();
        TextView name = binding.headerView.findViewById(R.id.tv_app_name);
        // Waiting for the name makes sure the details are bound before the description and the
        // request log are checked.
        assertTrue(AppDriver.waitUntil(() -> "星海征途".equals(name.getText().toString()), 20, 20000));
        assertEquals("星海征途，精彩不停", binding.includedScreenshots.descContent.getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("app/getById") && r.contains("appId=1")));

        // as on a device, there is shared storage (the all-files permission check asks about it)
        ShadowEnvironment.addExternalDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getAbsolutePath());
        // The first tap on the bottom progress button starts the download; state 5 is the finished
        // record, which the download manager lists as 待安装.
        binding.includedComments.progressButton.performClick();
        // the record turns 5 before it is stored; the button follows on the event posted after that
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.contains(1) && AppInfoCache.getAppInfo(1).getState() == 5
                && "安装".contentEquals(binding.includedComments.progressButton.label.getText()), 20, 30000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("static/apk/com.example.starsea.apk")));
        assertEquals("安装", binding.includedComments.progressButton.label.getText().toString());
        // the downloaded file is the game's package, as the app's package check reads it
        String apk = AppInfoCache.getAppInfo(1).getApksavedpath();
        // parseAppInfo reads the package name out of the saved file, which shows the download
        // wrote game 1's APK.
        assertEquals("com.example.starsea", AppInstallChecker.parseAppInfo(page, apk).getApppackagename());

        // The second tap, once the button reads 安装, hands the file to the installer.
        binding.includedComments.progressButton.performClick();
        // Idling the main looper runs any pending work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = AppDriver.nextStarted();
        // The installer intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theHeaderShowsItsEntriesAndTheAgeMarkAndCloudPhoneOpenTheirPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        View header = page.getBinding().headerView;
        TextView name = header.findViewById(R.id.tv_app_name);
        assertTrue(AppDriver.waitUntil(() -> "星海征途".equals(name.getText().toString()), 20, 20000));
        assertTrue(AppDriver.texts(header).containsAll(Arrays.asList("折扣游戏说明", "云手机预约")));
        // The header's binding is looked up from one of its views, which gives typed access to the
        // icon.
        AppDetailsHeaderBinding entries = DataBindingUtil.findBinding(name);
        assertTrue(entries.icon.isShown() && entries.icon.getDrawable() != null);

        // The icon is the age mark; tapping it opens a web page at the ageRequire address.
        entries.icon.performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("/h5/bamen-h5/h5-static/ageRequire?"));

        ViewClickUtils.setLastTime(0L); // the no-repeat click time is shared by every view
        // AppDriver.tapped finds the tappable view around the text 云手机预约, and tapping it opens the
        // reservation web page.
        AppDriver.tapped(header, "云手机预约").performClick();
        next = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("/bamen-h5/reserves/index.html"));
    }
}
