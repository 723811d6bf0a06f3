/*
 * Tests the share drafts page. Drafts are AppShareInfo rows in the greenDAO database, so setUp
 * clears the table and each test inserts its own row. openDrafts signs in, inserts one draft for
 * user 10001 and routes to my games. It then switches that page's ViewPager to the share tab,
 * waits for the draft count link and taps it to open DraftsActivity. The tests then use edit mode
 * to select all and delete, delete with nothing selected, publish an uploaded draft through its
 * share form, or resume an interrupted upload against the stub server. The pages drop a click that
 * comes too soon after the last one by the wall clock, so the tests sleep real time between taps.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The share drafts: my games' share tab counts the drafts left by an unfinished share and opens them; edit, select all, delete. */
@RunWith(RobolectricTestRunner.class)
public class DraftsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        // drafts are kept in the database, which outlives a test
        dao().deleteAll();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aDraftOpensFromMySharesAndIsDeleted() throws Exception {
        // The default draft is 5242880 bytes, which is 5 × 1024 × 1024 and is shown as 5M. Its
        // status 2 shows as 已暂停, with 继续上传 as its action.
        DraftsActivity drafts = openDrafts();
        View page = drafts.getWindow().getDecorView();
        assertTrue(AppDriver.texts(page).containsAll(Arrays.asList("草稿箱", "5M", "已暂停", "继续上传")));

        // The title bar's right button switches the list into edit mode.
        drafts.getBinding().actionbar.getRightBtn().performClick();
        // the page's buttons drop a click within 400 ms (wall clock) of the one before
        Thread.sleep(450);
        drafts.getBinding().btnSelectAll.performClick();
        // With every draft selected, the select-all button turns into 取消.
        assertEquals("取消", drafts.getBinding().btnSelectAll.getText().toString());
        Thread.sleep(450);
        drafts.getBinding().btnDelete.performClick();
        // Deleting the selected drafts empties the list, which then shows its empty prompt.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("草稿箱暂无内容"), 20, 20000));
        // The row is gone from the database too, not just from the list.
        assertEquals(0, dao().queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(10001L)).count());
    }

    @Test
    public void deletingWithNothingSelectedKeepsTheDraft() throws Exception {
        DraftsActivity drafts = openDrafts();
        // Enters edit mode and deletes without selecting anything.
        drafts.getBinding().actionbar.getRightBtn().performClick();
        Thread.sleep(450);
        drafts.getBinding().btnDelete.performClick();
        // A delete with nothing selected only shows a toast.
        assertEquals("请先选择要删除的草稿", ShadowToast.getTextOfLatestToast());
        // The draft's row stays in the database and in the list.
        assertEquals(1, dao().queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(10001L)).count());
        assertTrue(AppDriver.texts(drafts.getWindow().getDecorView()).contains("星海征途"));
    }

    @Test
    public void anUploadedDraftIsSharedFromItsForm() throws Exception {
        // Status 3 with both object keys, version and texts set: a draft whose upload has finished
        // and whose form can be published as it stands.
        AppShareInfo uploaded = new AppShareInfo();
        uploaded.setStatus(3);
        uploaded.setApkObjectKey("apk/app_share/10001/starsea.apk");
        uploaded.setVersion("1.1.0");
        uploaded.setVersionCode("101");
        uploaded.setSignature("5f2b9c");
        uploaded.setUploadImgIcon("images/app_share/10001/starsea.png");
        uploaded.setFeatures("星舰养成");
        uploaded.setIntroduction("星海征途，精彩不停");
        DraftsActivity drafts = openDrafts(uploaded);
        // The row's action button on a finished upload opens the share form, filled from the
        // draft.
        drafts.getBinding().draftsListview.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_share_button).performClick();
        SharingApplicationActivity form = (SharingApplicationActivity) AppDriver.open(AppDriver.nextStarted());
        // The form's check box must be ticked before it will publish.
        form.getBinding().checkBox.setChecked(true);
        form.getBinding().actionBar.getRightTitle().performClick();
        assertTrue(AppDriver.waitUntil(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // The form closes once the submit succeeds.
        assertTrue(form.isFinishing());
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("POST api/app-new/v1/share/shareApp")));
        // back in 草稿箱: the published draft is gone and the review prompt shows
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.texts(drafts.getWindow().getDecorView()).contains("星海征途"), 20, 5000));
        assertTrue(AppDriver.shownDialogWith("分享已提交，请等待审核").isShowing());
    }

    @Test
    public void aBrokenOffUploadContinuesFromTheDrafts() throws Exception {
        // A 200 × 1024 = 204800-byte local file stands as the APK whose upload resumes.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "starsea.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[200 * 1024]);
        }
        AppShareInfo broken = new AppShareInfo();
        // the app was closed while uploading (status 1, no upload running)
        broken.setStatus(1);
        broken.setApkLocalFile(apk.getPath());
        // The bucket and object key together form the path that the resumed upload sends to the
        // stub.
        broken.setApkBucket("stub-apk");
        broken.setApkObjectKey("apk/app_share/10001/starsea.apk");
        broken.setVersionCode("101");
        broken.setFeatures("星舰养成");
        broken.setIntroduction("");
        DraftsActivity drafts = openDrafts(broken);
        View row = drafts.getBinding().draftsListview.findViewHolderForAdapterPosition(0).itemView;
        // Status 1 with no upload running is shown as paused, with a continue action.
        assertTrue(AppDriver.texts(row).containsAll(Arrays.asList("已暂停", "继续上传")));
        // Continuing the upload runs it against the stub; success shows 上传成功 with an edit action.
        row.findViewById(R.id.tv_share_button).performClick();
        View page = drafts.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).containsAll(Arrays.asList("上传成功", "编辑")), 20, 30000));
        // The finished upload marks the draft's row with status 3.
        assertEquals(3, dao().queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(10001L)).unique().getStatus());
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.contains("stub-apk/apk/app_share/10001/starsea.apk")));
    }

    /**
     * Uses a blank draft, whose status 0 becomes 2 in the overload.
     */
    private static DraftsActivity openDrafts() throws Exception {
        return openDrafts(new AppShareInfo());
    }

    /** Signs in, leaves one draft of an interrupted share, opens my games' share tab and its drafts link. */
    private static DraftsActivity openDrafts(AppShareInfo draft) throws Exception {
        // Signs in first, because the drafts are looked up for the signed-in user.
        AppDriver.signIn("player01", "abc123");
        // the draft an interrupted share of a local APK left behind (status 2: upload stopped, unless given)
        draft.setUserId(10001L);
        draft.setName("星海征途");
        draft.setPackageName("com.example.starsea");
        draft.setIdentification("com.example.starsea");
        draft.setSize(5242880L);
        // Status 0 counts as not given, so a draft with status 0 cannot be set up through this
        // helper.
        if (draft.getStatus() == 0) draft.setStatus(2);
        draft.setUploadTime("2026-12-01 10:00");
        draft.setUploadTimeLong(1764554400000L);
        dao().insert(draft);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes the link for my games from a bare host activity, then opens the intent that was
        // started.
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        View root = games.getWindow().getDecorView();
        // Takes the first ViewPager found depth first and moves it to index 3, the share tab.
        find(root, ViewPager.class, null).setCurrentItem(3);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("您有1篇草稿"), 20, 20000));
        // the link drops a click within 1 s (wall clock) of the last click of any throttled view
        Thread.sleep(1000);
        // Finds the draft link by its exact text and taps it.
        find(root, TextView.class, "您有1篇草稿").performClick();

        DraftsActivity drafts = (DraftsActivity) AppDriver.open(AppDriver.nextStarted());
        View page = drafts.getWindow().getDecorView();
        // The drafts page loads its rows asynchronously, so the draft's name is waited for.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("星海征途"), 20, 20000));
        return drafts;
    }

    /**
     * The DAO for share drafts, taken from the shared database manager on each call.
     */
    private static AppShareInfoDao dao() {
        return BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao();
    }

    /** The view of the type (a TextView with the text, when given), depth first; the share tests use it too. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
