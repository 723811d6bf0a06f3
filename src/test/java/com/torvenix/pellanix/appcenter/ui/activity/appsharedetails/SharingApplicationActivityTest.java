/*
 * Tests sharing a game installed on the device, reached from the mine tab's 玩家分享 page and its 我要分享
 * button. install writes a 5 MB APK file and registers a package that points at it. The picker
 * page lists that package, and picking one starts an upload tracked in UploadManager's cache and
 * in an AppShareInfo row. The main test pauses and resumes that upload, waits until the row is
 * marked done, then fills in and publishes the form. The other tests check the refusals for a
 * missing game and for a game another player has already shared. Each test reads the stub server's
 * request log.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.share.upload.UploadManager;
import app.ui.binding.ActivitySharingApplicationBinding;
import stubserver.StubServer;

/** Sharing a game of the device (我要分享 of the players' shares): its APK is picked, uploaded (暂停 and 上传 on the way) with its icon, and shared. */
@RunWith(RobolectricTestRunner.class)
public class SharingApplicationActivityTest {

    /**
     * Kept so the tests can check the requests the stub received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // the upload records are kept in the database, which outlives a test
        BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao().deleteAll();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aGamePausedWhileUploadingGoesOnAndIsShared() throws Exception {
        // Sharing is done as the signed-in test account.
        AppDriver.signIn("player01", "abc123");
        // The installed package is the only one added, so it is the picker's first row.
        install("com.example.moonlight", "月光物语");
        SharingApplicationActivity form = openNewShare();
        ActivitySharingApplicationBinding binding = form.getBinding();
        // This row of the form opens the picker of installed games.
        binding.fourthLayout.performClick();
        AppListActivity list = (AppListActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView apps = list.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(apps).contains("月光物语"), 20, 20000));
        // Picks the first game; a confirmation dialog about mobile data follows.
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // on mobile data: 继续上传
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        // The picker closes once the pick is accepted.
        assertTrue(AppDriver.waitUntil(list::isFinishing, 20, 20000));

        // 暂停 while uploading (it starts once the upload place has come), then 上传 goes on to the end
        assertTrue(AppDriver.waitUntil(() -> UploadManager.getInstance().getUploadCache().get("com.example.moonlight") != null, 20, 20000));
        // Tapping the upload label while it is uploading pauses the upload; the label then reads
        // the resume text.
        binding.eighthTextView.performClick();
        assertTrue(AppDriver.waitUntil(() -> form.getString(R.string.details_upload).equals(binding.eighthTextView.getText().toString()), 20, 10000));
        // (a user's next tap comes once the stopped upload has ended)
        assertTrue(AppDriver.waitUntil(() -> UploadManager.getInstance().getUploadCache().get("com.example.moonlight").isCompleted(), 20, 30000));
        // Tapping it again resumes the upload, which runs until the label reads that the upload is
        // complete.
        binding.eighthTextView.performClick();
        assertTrue(AppDriver.waitUntil(() -> form.getString(R.string.upload_complete).equals(binding.eighthTextView.getText().toString()), 20, 30000));
        // the last progress report may show it before the upload's record is marked done (status 3), which 发布 needs
        assertTrue(AppDriver.waitUntil(() -> BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao().queryBuilder()
                .where(AppShareInfoDao.Properties.Status.eq(3)).count() == 1, 20, 30000));

        // Title, remark and the ticked check box are what the form needs before publishing.
        binding.titleEditText.setText("月光下的冒险故事");
        binding.remarkEditText.setText("一款温柔的冒险游戏，适合全家");
        binding.checkBox.setChecked(true);
        binding.actionBar.getRightTitle().performClick();
        assertTrue(AppDriver.waitUntil(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // The icon is uploaded as a PUT under the image bucket and the account's folder.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("PUT stub-images/images/app_share/10001/")));
        // The share itself is a POST of the filled-in form.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/share/shareApp")));
        // a shared game leaves no draft behind
        assertEquals(0, BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao().count());
    }

    @Test
    public void publishingWithNoGameChosenAsksForOne() throws Exception {
        AppDriver.signIn("player01", "abc123");
        SharingApplicationActivity form = openNewShare();
        form.getBinding().checkBox.setChecked(true);
        form.getBinding().actionBar.getRightTitle().performClick();
        // Publishing with no game picked only shows a toast and sends no share request.
        assertEquals("请先选择要分享的游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/share/shareApp")));
    }

    @Test
    public void aGameAnotherPlayerSharedIsRefused() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // 星海征途 (com.example.starsea) is player03's shared game
        install("com.example.starsea", "星海征途");
        SharingApplicationActivity form = openNewShare();
        form.getBinding().fourthLayout.performClick();
        AppListActivity list = (AppListActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView apps = list.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(apps).contains("星海征途"), 20, 20000));
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirms the mobile-data dialog for the picked game.
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        // The shareable check's reply makes the picker show this toast.
        assertTrue(AppDriver.waitUntil(() -> "该游戏已被其他玩家分享".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // The picker stays open, so another game can be picked.
        assertFalse(list.isFinishing());
        // The refusal comes from the shareable check request.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/share/shareableApp")));
        // The form still shows its game row, since nothing was picked.
        assertEquals(View.VISIBLE, form.getBinding().fourthLayout.getVisibility());
    }

    /** A device game of the given package and label, its APK 5 MB. */
    private static void install(String packageName, String label) throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[5 * 1024 * 1024]);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = packageName;
        installed.versionName = "2.0.0";
        installed.versionCode = 200;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // sourceDir points at the written file, so the APK path for the package refers to a real
        // file of the expected size.
        installed.applicationInfo.sourceDir = apk.getPath();
        // nonLocalizedLabel gives the label directly, with no string resource needed.
        installed.applicationInfo.nonLocalizedLabel = label;
        // Registers the package in Robolectric's package manager, so the picker finds it among
        // installed apps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
    }

    /** The mine tab's 玩家分享: the players' shares, whose title bar's 我要分享 opens a new share. */
    private SharingApplicationActivity openNewShare() throws Exception {
        // Opens the main page and taps the mine tab's 玩家分享 entry, whose page is captured and
        // opened.
        AppDriver.tapMineEntry(AppDriver.openMain(), "玩家分享");
        AppCommonIndicatorActivity shares = (AppCommonIndicatorActivity) AppDriver.open(AppDriver.nextStarted());
        // The shares page builds its two pages from the layout the stub serves, so the pager's
        // count is waited for.
        assertTrue(AppDriver.waitUntil(() -> shares.pagerAdapter.getCount() == 2, 20, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/layout/pages/share")));
        // Checks that the right title is the 我要分享 button before tapping it to open a new share
        // form.
        assertEquals("我要分享", shares.getBinding().actionBar.getRightTitle().getText().toString());
        shares.getBinding().actionBar.getRightTitle().performClick();
        return (SharingApplicationActivity) AppDriver.open(AppDriver.nextStarted());
    }
}
