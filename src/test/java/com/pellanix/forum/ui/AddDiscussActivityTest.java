/*
 * Tests the forum publish page from the board's web page through to the server and back.
 * openFromBoardPage fetches the HTML of the WebView's last URL with OkHttp, finds the first
 * onclick that calls the android bridge, and invokes that bridge method by reflection with the two
 * quoted arguments, as the page's button would. The first test attaches a generated PNG and
 * publishes. The second checks the title check, switching boards, and a draft saved on back and
 * restored by a later open with isLoadDraft. Each test starts and ends with an empty KvStore and a
 * fresh StubServer.
 */
package com.pellanix.forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.forum.R;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.KvStore;
import app.util.PageJumpRouter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import web.view.WebViewActivity;

/**
 * A board's web page (the mine tab's 星海征途社区; 我要发帖 through the bridge) opens the
 * publish page; a title, text and a picture uploaded to the storage stand-in are published to the
 * board; a post without a title is not sent; the board is changed from the boards list; a post closed
 * unsent is kept as a draft and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDiscussActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Clearing before and after keeps a draft saved in one test out of the next; the draft
        // test reopens whatever is stored.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        KvStore.clearAll();
    }

    /**
     * The path is given without a leading slash because one is added here; try-with-resources
     * closes the response once the body is read.
     */
    private static String get(String path) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static String boardPage() {
        return "http://127.0.0.1:" + StubServer.port() + "/h5/bamen-h5/forum/board.html";
    }

    /** The board's web page opened by webPage; its 我要发帖 button calls the bridge as its onclick says. */
    private AddDiscussActivity openFromBoardPage(Intent webPage) throws Exception {
        assertEquals(WebViewActivity.class.getName(), webPage.getComponent().getClassName());
        WebViewActivity web = (WebViewActivity) AppDriver.open(webPage);
        String html = get(shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl().replaceFirst("^http://[^/]+/", ""));
        // Captures the bridge method name, a word-only first argument and a second argument
        // without single quotes; for example, onclick="android.m('a','b c')" gives m, a and b c.
        Matcher call = Pattern.compile("onclick=\"android\\.(\\w+)\\('(\\w+)','([^']+)'\\)\"").matcher(html);
        assertTrue(html, call.find());
        Object bridge = shadowOf(web.pageContext.currentWebView()).getJavascriptInterface("android");
        // The lookup asks for exactly two String parameters, so a bridge method of any other shape
        // fails here with NoSuchMethodException.
        bridge.getClass().getMethod(call.group(1), String.class, String.class).invoke(bridge, call.group(2), call.group(3));
        Intent page = AppDriver.nextStarted();
        assertEquals(AddDiscussActivity.class.getName(), page.getComponent().getClassName());
        return (AddDiscussActivity) AppDriver.open(page);
    }

    /** The board's web page opened by a link from a plain page. */
    private AddDiscussActivity openFromBoardPage() throws Exception {
        // Signs in, then jumps to the board page's URL from a bare activity, and the started web
        // page is handed on to the other overload.
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, boardPage(), null);
        return openFromBoardPage(AppDriver.nextStarted());
    }

    @Test
    public void postWithAPictureReachesTheBoard() throws Exception {
        // from the launcher: the main screen's mine tab, its link to the board's page
        AppDriver.signIn("player01", "abc123");
        AppDriver.tapMineEntry(AppDriver.openMain(), "星海征途社区");
        AddDiscussActivity page = openFromBoardPage(AppDriver.nextStarted());
        assertEquals("星海征途", page.boardView.getText().toString());
        assertTrue(AppDriver.waitUntil(() -> page.uploader != null, 20, 10000));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        page.picButton.performClick();
        // The permissions are granted before the tap, and getNextStartedActivityForResult gives
        // the picker request the result is delivered against.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // A 64×48 PNG written to the cache directory gives a real file behind the file Uri
        // returned as the picker's result.
        File picture = new File(page.getCacheDir(), "boss.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppDriver.waitUntil(() -> page.photoAdapter.getItemCount() == 1, 50, 20000));
        // Once the adapter holds one photo, the first image's URL is the uploaded address that is
        // looked for on the board below.
        String address = page.images.get(0).getI_img_url();

        page.titleEdit.setText("星域Boss三阶段打法");
        page.contentEdit.setText("先清小怪，再集火核心。");
        ((com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) page.findViewById(R.id.action_bar)).getRightTitle().performClick();

        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().contains("POST bbs/post"));
        // the board lists it first by posting time, with its text and picture
        String board = get("bbs/post_list?forum_id=1&sort_type=0&page_start=0&page_max=10");
        // The first "post_name" key must start where this title's key starts, so the new post is
        // listed first; the board JSON is the failure message.
        assertEquals(board, board.indexOf("\"post_name\""), board.indexOf("\"post_name\":\"星域Boss三阶段打法\""));
        // Only the part from the last slash is compared, so the picture matches whatever host the
        // stored address carries.
        assertTrue(board, board.contains("先清小怪，再集火核心。") && board.contains(address.substring(address.lastIndexOf('/'))));
    }

    @Test
    public void noTitleIsNotSentAndAnUnsentPostIsKeptAsADraft() throws Exception {
        AddDiscussActivity page = openFromBoardPage();
        page.contentEdit.setText("组队刷本，晚上八点。");
        ((com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) page.findViewById(R.id.action_bar)).getRightTitle().performClick();
        // The toast is read with no wait because the missing title is caught on the click itself,
        // before any request.
        assertEquals("请输入标题~", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().contains("POST bbs/post"));

        // another board, from the boards list
        assertTrue(AppDriver.waitUntil(() -> page.boards.size() == 2, 20, 10000));
        page.boardView.performClick();
        androidx.appcompat.app.AlertDialog boards = (androidx.appcompat.app.AlertDialog) AppDriver.showingDialog();
        // Item 1 is the second board; its name shows on the page, and its id "2" is checked on the
        // restored draft.
        shadowOf(boards.getListView()).performItemClick(1);
        assertEquals("综合讨论", page.boardView.getText().toString());

        // back: 保存 keeps the draft, which the next opening with isLoadDraft brings back
        page.titleEdit.setText("今晚组队");
        page.onBackPressed();
        Dialog prompt = AppDriver.showingDialog();
        prompt.findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The draft page is reopened through ARouter from a new host, so the restored fields can
        // come only from stored state.
        ARouter.getInstance().build("/forum/AddDiscussActivity").withBoolean("isLoadDraft", true).navigation(host);
        AddDiscussActivity again = (AddDiscussActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("今晚组队", again.titleEdit.getText().toString());
        assertEquals("组队刷本，晚上八点。", again.contentEdit.getText().toString());
        assertEquals("综合讨论", again.boardView.getText().toString());
        // forumId is compared as the string "2", not as a number.
        assertEquals("2", again.forumId);
    }
}
