/*
 * End-to-end Robolectric tests that drive the app through AppDriver against a StubServer. Each
 * test launches the app, accepts the privacy dialog, opens the main activity from the next started
 * intent, signs in and opens the video home from the mine tab. It then clicks views and polls with
 * AppDriver.waitUntil until the screen, the adapters or the server's recorded request lines show
 * the expected result; assertions match those lines by substring. startedOf, rowWith and clickText
 * locate started intents, list rows and text buttons. setUp clears KvStore and starts the server;
 * tearDown resets a static flag and stops the server.
 */
package app.braroria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.GVWebViewActivity;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.braroria.mvp.view.activity.VideoPlayOnlyActivity;
import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.braroria.mvp.view.activity.VideoReportingActivity;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;

import java.io.ByteArrayInputStream;

import app.dialog2.PrivacyPolicyDialog;
import app.download.okhttp.SystemUserCache;
import app.util.KvStore;
import stubserver.StubServer;

/** The mine tab's 短视频 (a bm://page.video.home link) opens the video feed; a like and a follow reach the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeFragmentTest {
    /**
     * Stub server started per test; its received() lines are what the request assertions search.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Clearing KvStore before the launch keeps values stored by an earlier test from changing
        // how the app starts.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // allowMobilePlay is static and so outlives the test; it is reset to false so the next
        // test starts from the same value.
        VideoHomeFragment.allowMobilePlay = false;
        StubServer.stop();
    }

    /**
     * Launches the app, waits for the privacy dialog, confirms it, then opens the activity the app
     * starts next and casts it to MainActivity; each wait's result is asserted, so a timeout fails
     * the test here.
     */
    private static MainActivity startMain() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        return (MainActivity) AppDriver.open(next[0]);
    }

    /**
     * Scans every shown dialog and returns the first PrivacyPolicyDialog still showing, or null,
     * which makes it usable as a wait condition.
     */
    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The main screen, signed in as player02, with the video home opened from the mine tab and loaded. */
    private static VideoHomeFragment openFeed(MainActivity main) throws Exception {
        // Signs in as player02, taps the mine entry, waits for the fragment under VIDEO_HOME_TAG,
        // and then waits until its feed adapter exists and holds exactly two videos.
        AppDriver.signIn("player02", "abc456");
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        // videoPresenter is the feed fragment held by the video home; its adapter stays null until
        // the feed is set up.
        VideoHomeFragment feed = home[0].videoPresenter;
        assertTrue(AppDriver.waitUntil(() -> feed.adapter != null && feed.adapter.getData().size() == 2, 50, 20000));
        return feed;
    }

    @Test
    public void theVideoHomeLinkShowsTheFeedAndALikeReachesTheServer() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        View root = main.getWindow().getDecorView();
        // The title and the uploader's nickname come from the stub server's feed answer; the next
        // assert shows the feed was fetched with a POST.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 5000));
        assertTrue(AppDriver.texts(root).contains("@夜雨听风"));
        // Recorded lines start with the method and then the path with no leading slash, hence the
        // prefix match.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST video/video_home")));

        RecyclerView list = feed.recyclerView;
        // findViewByPosition returns null for a row that is not laid out, so the assert guards the
        // click.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        row.findViewById(R.id.gv_video_item_like).performClick();
        // The like is checked in three places: the adapter's count reaches 211, the server saw
        // video_id=1 with flag=1, and the row's count text reads 211.
        assertTrue(AppDriver.waitUntil(() -> feed.adapter.getData().get(0).getLike_num() == 211, 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("video_id=1") && r.contains("flag=1")));
        assertEquals("211", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.gv_video_item_like_num)).getText().toString());

        // following the uploader reaches the server; the follow button goes
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.gv_video_item_follow).performClick();
        // The latest toast text is the sign that the follow answer came back.
        assertTrue(AppDriver.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/follow?") && r.contains("by_user_id=10003") && r.contains("flag=1")));
        // After the follow, the row's follow button goes GONE; the row is looked up again by
        // position on each poll.
        assertTrue(AppDriver.waitUntil(() -> list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.gv_video_item_follow).getVisibility() == View.GONE, 50, 5000));

        // off Wi-Fi the feed asks before it plays; accepting plays the snapped video
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof WifiCheckDialog, 50, 5000));
        // The right button of the Wi-Fi prompt accepts; the player's data source must then end
        // with video 1's file path.
        AppDriver.showingDialog().findViewById(R.id.tv_wifi_check_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> feed.playerManager.getDataSource() != null
                && feed.playerManager.getDataSource().endsWith("/static/video/1.mp4"), 50, 5000));
    }

    /** A bm://page.video.home link the main screen is started with opens the feed (posted before it registers). */
    @Test
    public void theVideoHomeLinkAtLaunchOpensTheFeed() throws Exception {
        // The start-up steps of startMain are repeated inline because the link extra has to be put
        // on the intent before the activity is opened.
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        // jumpUrl is added to the intent before AppDriver.open, so the link is already there when
        // the main screen is created.
        MainActivity main = (MainActivity) AppDriver.open(next[0].putExtra("jumpUrl", "bm://page.video.home"));
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        View root = main.getWindow().getDecorView();
        // A 20 s wait here, against 5 s for the same text in the first test, because the feed has
        // to load from the launch link.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 20000));
    }

    /** The follow tab lists the videos of the users followed (player01 follows 夜雨听风); a like there reaches the server. */
    @Test
    public void theFollowTabListsTheFollowedUsersVideos() throws Exception {
        MainActivity main = startMain();
        // Signs in as player01 instead of using openFeed, which signs in player02, because this
        // check needs player01's follow list.
        AppDriver.signIn("player01", "abc123");
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        // Clicking the follow tab switches to sidebarPresenter, the follow fragment.
        home[0].followTab.performClick();
        FollowVideoFragment follows = home[0].sidebarPresenter;
        // followList is null until loaded; exactly one followed user is expected.
        assertTrue(AppDriver.waitUntil(() -> follows.followList != null && follows.followList.size() == 1, 50, 10000));
        assertEquals("夜雨听风", follows.followList.get(0).getUser_nick());
        View root = follows.getView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 5000));
        // The first page of the follow list is asked for with page_start=0.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/follow_list?") && r.contains("page_start=0")));

        // a like there reaches the server and shows on the row
        View row = follows.recyclerView.getLayoutManager().findViewByPosition(0);
        // The praise area on the follow row sends the like; the count shown in
        // tv_gv_common_item_praisenum must then read 211.
        row.findViewById(R.id.rl_gv_common_item_praisenum).performClick();
        assertTrue(AppDriver.waitUntil(() -> "211".contentEquals(((TextView) follows.recyclerView.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.tv_gv_common_item_praisenum)).getText()), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("video_id=1") && r.contains("flag=1")));
    }

    /** A followed video's tip button opens its tip page, and its full-screen button, once mobile data is accepted, plays it on the full-screen page. */
    @Test
    public void aFollowedVideoPlaysFullScreen() throws Exception {
        MainActivity main = startMain();
        AppDriver.signIn("player01", "abc123");
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        home[0].followTab.performClick();
        FollowVideoFragment follows = home[0].sidebarPresenter;
        // Waits for the first row to be laid out before either button on it is tapped.
        assertTrue(AppDriver.waitUntil(() -> follows.recyclerView.getLayoutManager().findViewByPosition(0) != null, 50, 10000));
        // its tip button opens the tip page for that video at the first tap
        follows.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_gv_common_item_rewardnum).performClick();
        // startedOf consumes the tip page's intent, which must carry video_id "1".
        assertEquals("1", startedOf(GVShangActivity.class).getStringExtra("video_id"));
        follows.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_gv_common_item_quanping).performClick();
        // off Wi-Fi it asks first; accepting opens the player
        assertEquals(null, AppDriver.nextStarted());
        AppDriver.showingDialog().findViewById(R.id.tv_wifi_check_right).performClick();
        VideoPlayOnlyActivity player = (VideoPlayOnlyActivity) AppDriver.open(startedOf(VideoPlayOnlyActivity.class));
        // The test calls the texture view's listener itself with a new SurfaceTexture and a 720 by
        // 1280 size, the step a surface becoming available would trigger, and then waits for
        // prepared.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertTrue(AppDriver.waitUntil(() -> player.prepared, 50, 10000));
        // The full-screen player must be playing the same file as the feed.
        assertTrue(player.videoPlayer.getDataSource().endsWith("/static/video/1.mp4"));
    }

    /**
     * The feed's publish button, for a user with a phone who has not passed the quiz, opens the
     * quiz, whose right answer the server keeps; passed, the publish page asks the gallery for a video and
     * uploads it; closed, it keeps the video in my page's drafts (草稿箱), from which a title and a game
     * publish it.
     */
    @Test
    public void aVideoIsPublishedFromTheFeedAfterTheQuiz() throws Exception {
        // the device's database outlives a test: drafts that earlier tests kept are dropped first
        braroria.data.BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().deleteAll();
        // The draft table was emptied before this launch, which is why the drafts count below is
        // expected to be exactly "(1)".
        MainActivity main = startMain();
        AppDriver.signIn("player01", "abc123");
        SystemUserCache.companion.putTel("13800000001");
        AppDriver.tapMineEntry(main, "短视频");
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        // The add icon opens the quiz as a GVWebViewActivity.
        home[0].addIcon.performClick();
        GVWebViewActivity quiz = (GVWebViewActivity) AppDriver.open(startedOf(GVWebViewActivity.class));
        // the quiz page's right answer reports the pass through the bridge, as its onclick says
        String url = Shadows.shadowOf(quiz.pageContext.currentWebView()).getLastLoadedUrl();
        // Fetches the quiz page's URL directly with a fresh OkHttpClient to confirm the served
        // HTML wires the right answer to the two bridge methods; the html is the assert message,
        // so a failure prints the page.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, page.code() == 200 && html.contains("onclick=\"android.examPass();android.correctAnswer()\""));
        }
        // The test takes the "android" interface registered on the quiz WebView and invokes its
        // two methods by reflection, in the order the onclick names them, instead of clicking
        // inside the page.
        Object bridge = Shadows.shadowOf(quiz.pageContext.currentWebView()).getJavascriptInterface("android");
        bridge.getClass().getMethod("examPass").invoke(bridge);
        bridge.getClass().getMethod("correctAnswer").invoke(bridge);
        // Passing opens VideoReleaseActivity; the pass_the_exam request is then waited for on the
        // server.
        VideoReleaseActivity picking = (VideoReleaseActivity) AppDriver.open(startedOf(VideoReleaseActivity.class));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/pass_the_exam?")), 50, 10000));

        // The release page asks for the video with an ACTION_GET_CONTENT started for a result.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(picking).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // 16 * 1024 = 16384 zero bytes are registered as the content behind the picked URI, so the
        // page has bytes to read and upload.
        Shadows.shadowOf(picking.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[16 * 1024]));
        // The result is delivered as RESULT_OK with the URI as its data.
        Shadows.shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The progress text turns to the upload-done text when the upload finishes.
        assertTrue(AppDriver.waitUntil(() -> "上传完成".contentEquals(picking.progressText.getText()), 50, 20000));

        // closed unpublished: 保存 keeps it in the drafts of my page (my own video's head in the feed)
        picking.onBackPressed();
        // Confirming the close dialog has to finish the release page, as the next assert checks.
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        assertTrue(picking.isFinishing());
        VideoHomeFragment feed = home[0].videoPresenter;
        // Waits for the feed to hold its two videos again before looking for the user's own row.
        assertTrue(AppDriver.waitUntil(() -> feed.adapter != null && feed.adapter.getData().size() == 2, 50, 20000));
        // Picks the row of video id 2: if the first item's id is 2 the index is 0, otherwise it is
        // 1 (for example, first id 1 gives 1).
        int mine = feed.adapter.getData().get(0).getId() == 2 ? 0 : 1;
        // Scrolling lays the row out; findViewByPosition returns null for a row that is not
        // attached.
        feed.recyclerView.scrollToPosition(mine);
        View[] row = new View[1];
        assertTrue(AppDriver.waitUntil(() -> (row[0] = feed.recyclerView.getLayoutManager().findViewByPosition(mine)) != null, 50, 5000));
        row[0].findViewById(R.id.gv_video_item_head).performClick();
        com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum my =
                (com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum) AppDriver.open(startedOf(com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum.class));
        my.findViewById(R.id.rl_gv_issue_drafts).performClick();
        // The drafts list sits inside the issue fragment's draft fragment on the user's own page.
        RecyclerView drafts = my.issueFragment.draftFragment.recyclerView;
        assertTrue(AppDriver.waitUntil(() -> drafts.getLayoutManager().findViewByPosition(0) != null, 50, 10000));
        assertEquals("(1)", my.issueFragment.draftsCount.getText().toString());
        // Tapping the draft reopens VideoReleaseActivity, which uploads the kept video again
        // before the wait ends.
        drafts.getLayoutManager().findViewByPosition(0).performClick();
        VideoReleaseActivity release = (VideoReleaseActivity) AppDriver.open(startedOf(VideoReleaseActivity.class));
        assertTrue(AppDriver.waitUntil(() -> "上传完成".contentEquals(release.progressText.getText()), 50, 20000));

        // a game the user has downloaded is one the video can be tagged with
        AppInfo game = new AppInfo();
        game.setAppid(1);
        game.setAppname("星海征途");
        // Putting the game into AppInfoCache makes it available for tagging; the finally block
        // removes it so later tests do not see it.
        AppInfoCache.put(game);
        try {
            release.gameText.performClick();
            // The game list opens in a popup window, reached through Robolectric's latest popup
            // window.
            RecyclerView games = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_recyclerview);
            // The result of this wait is not asserted; a missing child fails on the next line
            // instead.
            AppDriver.waitUntil(() -> games.getChildCount() > 0, 50, 2000);
            games.getChildAt(0).findViewById(R.id.gv_popup_prent).performClick();
            release.descInput.setText("星海征途 速通路线");
            release.submitText.performClick();
            assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/release_video")), 50, 20000));
            // Submitting sends release_video and finishes the release page.
            assertTrue(release.isFinishing());
            // published, it leaves the drafts
            assertTrue(AppDriver.waitUntil(() -> "(0)".contentEquals(my.issueFragment.draftsCount.getText()), 50, 10000));
        } finally {
            AppInfoCache.remove(game);
        }
    }

    /**
     * The feed's share button fetches the shown video's share content and opens the share
     * board; a platform whose app is missing says so and nothing is reported, a share done is.
     */
    @Test
    public void theShownVideoIsSharedAndTheShareReported() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        BraroRiaFragment home = (BraroRiaFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.VIDEO_HOME_TAG);
        // The share icon must be visible on the video home once the feed is loaded.
        assertEquals(View.VISIBLE, home.shareIcon.getVisibility());
        home.shareIcon.performClick();
        assertTrue(AppDriver.waitUntil(() -> shareBoard() != null, 50, 10000));
        // Opening the board fetches the share content for video_id=1 first.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/share_info?") && r.contains("video_id=1")));
        // The first board item fails with a toast while its app is missing, and no sharing_report
        // is sent.
        Shadows.shadowOf(shareBoard()).clickOnItem(0);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.contains("video/sharing_report")));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package name is registered with the shadow package manager, and the share is started
        // again through shareCurrentVideo rather than the icon.
        Shadows.shadowOf(main.getPackageManager()).installPackage(wechat);
        feed.shareCurrentVideo();
        assertTrue(AppDriver.waitUntil(() -> shareBoard() != null, 50, 10000));
        Shadows.shadowOf(shareBoard()).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After the same first item succeeds, the report names the video and the share type.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/sharing_report?")
                && r.contains("video_id=1") && r.contains("type=wxsession")), 50, 10000));
    }

    /**
     * Returns the latest AlertDialog only while it is showing, so a board dismissed earlier does
     * not satisfy the waits.
     */
    private static AlertDialog shareBoard() {
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        return board != null && board.isShowing() ? board : null;
    }

    /** "Not interested" takes the video out of the feed and tells the server. */
    @Test
    public void aVideoMarkedNotInterestedLeavesTheFeed() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        // Row 0 holds video 1, as the video_id=1 check below confirms.
        feed.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.gv_video_item_uninterested).performClick();
        // The feed drops to one item, and the one left has id 2.
        assertTrue(AppDriver.waitUntil(() -> feed.adapter.getData().size() == 1, 50, 10000));
        assertEquals(2, feed.adapter.getData().get(0).getId());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/uninterested?") && r.contains("video_id=1")));
    }

    /**
     * A video reported (as the video menus open the report page: its id, state "1") reaches the
     * server with the reason and description, and leaves the feed.
     */
    @Test
    public void aReportedVideoLeavesTheFeed() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        // The bundle carries video id "1" and state "1"; ARouter opens the report page by its path
        // with main as the context.
        Bundle bundle = new Bundle();
        bundle.putString("video_id", "1");
        bundle.putString("state", "1");
        ARouter.getInstance().build("/braroRia/VideoReportingActivity").with(bundle).navigation(main);
        VideoReportingActivity page = (VideoReportingActivity) AppDriver.open(startedOf(VideoReportingActivity.class));
        RecyclerView options = page.findViewById(R.id.rv_gv_report_options);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(options).contains("广告引流"), 50, 10000));
        // The report page holds five options.
        assertEquals(5, page.options.size());
        // The third option (child index 2) is the one sent as reporting_id=3.
        options.getChildAt(2).performClick();
        ((EditText) page.findViewById(R.id.et_gv_report_content)).setText("视频里有引流二维码");
        page.findViewById(R.id.tv_gv_report_submit).performClick();

        // The page finishing marks that the report was answered; the feed is then checked at once
        // without a wait.
        assertTrue(AppDriver.waitUntil(page::isFinishing, 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/report?")
                && r.contains("reporting_id=3") && r.contains("video_id=1") && r.contains("token=")));
        assertEquals(1, feed.adapter.getData().size());
        assertEquals(2, feed.adapter.getData().get(0).getId());
    }

    /** From the feed a video is commented on, a comment replied to, and the video tipped; each reaches the server and shows. */
    @Test
    public void aFeedVideoIsCommentedOnAndTipped() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        View row = feed.recyclerView.getLayoutManager().findViewByPosition(0);

        // The comment button on row 0 opens GVCommentActivity.
        row.findViewById(R.id.gv_video_item_comment).performClick();
        GVCommentActivity comments = (GVCommentActivity) AppDriver.open(startedOf(GVCommentActivity.class));
        View commentRoot = comments.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(commentRoot).contains("太强了！"), 50, 10000));
        comments.commentInput.setText("学到了");
        comments.findViewById(R.id.gv_comment_send).performClick();
        // Sending adds the new comment and the count text changes to two comments; the feed item's
        // comment_num follows to 2.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(commentRoot).contains("学到了")
                && AppDriver.texts(commentRoot).contains("2条评论"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/comment?") && r.contains("video_id=1")));
        assertTrue(AppDriver.waitUntil(() -> feed.adapter.getData().get(0).getComment_num() == 2, 50, 5000));

        // a comment tapped shows its replies; a reply to it reaches the server and shows when it is opened again
        RecyclerView commentList = comments.findViewById(R.id.gv_comment_list);
        // Tapping a comment row shows the reply layout and fetches replies for comment_id=1.
        rowWith(commentList, "太强了！").performClick();
        assertTrue(AppDriver.waitUntil(() -> comments.replyLayout.getVisibility() == View.VISIBLE
                && server.received().stream().anyMatch(r -> r.contains("video/reply_list?") && r.contains("comment_id=1")), 50, 10000));
        // The same input and send button post a reply while the reply layout is visible; after the
        // reply, the layout goes GONE.
        comments.commentInput.setText("同意");
        comments.findViewById(R.id.gv_comment_send).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/reply?")
                && r.contains("comment_id=1")) && comments.replyLayout.getVisibility() == View.GONE, 50, 10000));
        // Waits for the comment row to be found again before it is tapped to reopen its replies.
        assertTrue(AppDriver.waitUntil(() -> rowWith(commentList, "太强了！") != null, 50, 10000));
        rowWith(commentList, "太强了！").performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(comments.findViewById(R.id.gv_reply_list)).contains("同意"), 50, 10000));

        // The tip button is on the row taken before the comments page was opened.
        row.findViewById(R.id.gv_video_item_reward).performClick();
        GVShangActivity tip = (GVShangActivity) AppDriver.open(startedOf(GVShangActivity.class));
        View tipRoot = tip.getWindow().getDecorView();
        // The balance starts at 50; a 5 tip leaves 45, shows one tipper of 5, and sets the feed
        // item's count to 5.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tipRoot).contains("我的八门豆：50"), 50, 10000));
        clickText(tip.amountLayout, "5八门豆");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tipRoot).contains("我的八门豆：45")
                && AppDriver.texts(tipRoot).contains("1人打赏了5八门豆"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/give_bamen_dou.action?") && r.contains("num=5")));
        assertEquals(5, feed.adapter.getData().get(0).getBm_dou_num());
    }

    /** A tip beyond the user's coins is refused by the server: its message shows and nothing is taken. */
    @Test
    public void aTipBeyondTheCoinsIsRefused() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        feed.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.gv_video_item_reward).performClick();
        GVShangActivity tip = (GVShangActivity) AppDriver.open(startedOf(GVShangActivity.class));
        View tipRoot = tip.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tipRoot).contains("我的八门豆：50"), 50, 10000));
        // A 50 tip empties the balance to 0, so the 1 tip that follows is refused with the
        // server's message.
        clickText(tip.amountLayout, "50八门豆");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tipRoot).contains("我的八门豆：0"), 50, 10000));
        clickText(tip.amountLayout, "1八门豆");
        assertTrue(AppDriver.waitUntil(() -> "八门豆不足".equals(ShadowToast.getTextOfLatestToast()), 50, 10000));
        // 50 counts only the first tip; the refused one added nothing.
        assertEquals(50, feed.adapter.getData().get(0).getBm_dou_num());
    }

    /** A feed video's uploader opens their page with their videos; a like there reaches the server. */
    @Test
    public void theUploadersPageListsTheirVideos() throws Exception {
        MainActivity main = startMain();
        VideoHomeFragment feed = openFeed(main);
        // The uploader's head opens PlayerHomeActivityForum; its list is fetched for
        // user_id=10003, the same id the follow in the first test sends.
        feed.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.gv_video_item_head).performClick();
        PlayerHomeActivityForum page = (PlayerHomeActivityForum) AppDriver.open(startedOf(PlayerHomeActivityForum.class));
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("夜雨听风")
                && AppDriver.texts(root).contains("作品 1") && AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/user_release_list?") && r.contains("user_id=10003")));

        // The videos fragment is found by its container id on the uploader's page.
        PlayerIssueFragment videos = (PlayerIssueFragment) page.getSupportFragmentManager().findFragmentById(R.id.gv_player_home_videos);
        videos.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_gv_released_item_likenum).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("211"), 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("video_id=1") && r.contains("flag=1")));
    }

    /**
     * Pops intents from AppDriver.nextStarted until one whose component class name equals the
     * type's name, and drops the ones it passes. It asserts the wait succeeded and returns the
     * match; each popped intent needs an explicit component.
     */
    private static Intent startedOf(Class<?> type) {
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Intent i = AppDriver.nextStarted(); i != null; i = AppDriver.nextStarted()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 50, 5000));
        return next[0];
    }

    /**
     * Checks only the children currently attached to the list and returns the first whose texts
     * contain the text, or null.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Clicks the first direct TextView child whose text equals the given text exactly; when none
     * matches it throws AssertionError with "no " and the text.
     */
    private static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
