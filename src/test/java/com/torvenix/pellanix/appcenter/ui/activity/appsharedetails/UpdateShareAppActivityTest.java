/*
 * Runs the share-update flow end to end under Robolectric against a local stub server. A user
 * signs in, and a newer build of a shared game is registered with the shadow package manager. The
 * my-games page opens on its share tab, and the update page is reached from the share's button.
 * The APK picker then lists the device's games, the chosen package is uploaded after a mobile-data
 * prompt, and publishing with release notes opens the game's detail page. The stub server's
 * request log proves that both the upgrade call and the APK upload were made.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.binding.UpdateSharingAppBinding;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** My shared game's 更新: the newer package on the device is picked, uploaded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class UpdateShareAppActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // A fresh stub server per test keeps its log of received requests from carrying over
        // between tests; that log is read at the end of the test.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aNewerPackageOfMySharedGameIsUploadedAndSubmitted() throws Exception {
        AppDriver.signIn("player03", "abc789");
        // the game's newer version, installed on the device
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "starsea-1.2.0.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // 300 KiB of zeros gives the package a real file with a non-zero size for the upload
            // to read; its content is never checked.
            out.write(new byte[300 * 1024]);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        installed.versionName = "1.2.0";
        installed.versionCode = 102;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = apk.getPath();
        // Both source paths point at the same cache file, so either path the app reads leads to
        // the bytes written above.
        installed.applicationInfo.publicSourceDir = apk.getPath();
        // The label is the name the device's app list must show below, and it matches the shared
        // game's name on the update page.
        installed.applicationInfo.nonLocalizedLabel = "星海征途";
        // Registering through the shadow package manager makes the package visible to the app's
        // queries for installed packages.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        // my games, 分享: the shared game's 更新
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        View root = games.getWindow().getDecorView();
        // Pager index 3 is the share tab; it is selected on the pager found from the window's root
        // view.
        DraftsActivityTest.find(root, ViewPager.class, null).setCurrentItem(3);
        // the approved share of a game on sale offers 更新游戏
        android.widget.TextView[] update = new android.widget.TextView[1];
        // The one-element array lets the lambda keep the view it found so the assertions after the
        // wait can use it; the view must be both present and shown.
        assertTrue(AppDriver.waitUntil(() -> (update[0] = root.findViewById(R.id.myShare_game_update)) != null
                && update[0].isShown(), 20, 20000));
        assertEquals("更新游戏", update[0].getText().toString());
        update[0].performClick();
        // The intent comes from the driver's queue of started activities, so the cast fails if
        // anything but the update page was started.
        UpdateShareAppActivity page = (UpdateShareAppActivity) AppDriver.open(AppDriver.nextStarted());
        UpdateSharingAppBinding binding = page.getBinding();
        assertEquals("星海征途", binding.textView7.getText().toString());
        // The version shown here is not the installed package's 1.2.0, so it is the version the
        // page was opened with; the newer one appears only after the upload.
        assertEquals("当前版本：1.1.0", binding.textView2.getText().toString());

        // 上传APK: the device's games; the newer package is checked with the server, then uploaded
        binding.textView5.performClick();
        AppListActivity list = (AppListActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView apps = list.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(apps).contains("星海征途"), 20, 20000));
        // Position 0 is tapped directly, so the game is expected as the first entry once its label
        // appears.
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // on mobile data: 继续上传
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        // The picker finishing is the sign that it accepted the package; the upload result is then
        // awaited on the update page with a longer limit.
        assertTrue(AppDriver.waitUntil(list::isFinishing, 20, 20000));
        assertTrue(AppDriver.waitUntil(() -> page.getString(R.string.update_app_uploadsuccess)
                .equals(binding.textView9.getText().toString()), 20, 30000));
        assertEquals("更新版本：1.2.0", binding.textView11.getText().toString());

        // 发布: the update with its content, then the game's page
        binding.editText.setText("修复闪退问题，优化了加载速度");
        binding.checkBox.setChecked(true);
        binding.actionBar.getRightTitle().performClick();
        Intent[] next = new Intent[1];
        // The next started intent is polled rather than read once, because it only appears after
        // publishing completes.
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 20, 20000));
        assertEquals(BmAppDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The detail page must open for appId "1", the shared game's id.
        assertEquals("1", next[0].getStringExtra("appId"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/share/upgradeApp")));
        // Only the prefix of the upload path is checked; the file name after it is not.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("PUT stub-apk/apk/app_share/10003/")));
    }
}
