/*
 * Tests how jump URLs and ARouter routes reach WebViewActivity, and what that activity then does
 * with its WebView. Each test starts the page from a bare Robolectric Activity or from the main
 * screen, takes the started Intent from AppDriver.nextStarted and opens it with AppDriver.open.
 * The results are read from Robolectric's WebView shadow (last loaded URL, registered bridge
 * objects), from pageContext (share info, open WebView pool) and from the title bar. Tests that
 * need StubServer start it themselves, while tearDown stops it after each test.
 */
package web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.PageJumpRouter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** An http(s) jump URL opens /webModule/WebViewActivity, whose WebView loads it with the bridge set up; the page's share. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A stand-in page's button calls the bridge the page was given: the WebView's script engine
     * is not run here, so the test makes the call the button's onclick names on the object the
     * WebView holds under that name.
     */
    @Test
    public void stubPageButtonReachesTheAppThroughTheBridge() throws Exception {
        StubServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router only starts an Intent, so the page is opened from the next started Intent,
        // not from this call.
        PageJumpRouter.INSTANCE.jumpByUrl(host, "http://127.0.0.1:" + StubServer.port() + "/h5/activity/csust", null);
        WebViewActivity web = (WebViewActivity) AppDriver.open(AppDriver.nextStarted());
        WebView webView = web.pageContext.currentWebView();
        // The page is fetched from the URL the WebView was given, which can differ from the jump
        // URL if the router added parameters.
        String loaded = shadowOf(webView).getLastLoadedUrl();

        String html;
        // Page scripts are not run here, so the HTML is fetched over HTTP to find which bridge
        // call the button makes.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute()) {
            html = response.body().string();
        }
        // A button written as onclick="name.method()" gives group(1) name and group(2) method;
        // only calls with no arguments match, and find takes the first one in the page.
        Matcher call = Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\(\\)\"").matcher(html);
        assertTrue(html, call.find());
        // The shadow returns the object that was added to the WebView as a JavaScript interface
        // under that name; null here means the page was given no such bridge.
        Object bridge = shadowOf(webView).getJavascriptInterface(call.group(1));
        // getMethod finds only public methods with no parameters; if there is none, the test fails
        // with NoSuchMethodException.
        Method method = bridge.getClass().getMethod(call.group(2));
        // A page script can only reach methods that carry this annotation, so the call below is
        // one a page could make.
        assertTrue(method.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        method.invoke(bridge);

        Intent next = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.valrito.ui.activity.EarnBeansCenterActivity", next.getComponent().getClassName());
    }

    /**
     * The board's page (the mine tab's 星海征途社区): its 分享社区 gives its share info and puts 分享 in
     * the title bar; a tap there shares it through the share board, and the successful share is reported.
     */
    @Test
    public void titleBarShareOpensTheShareBoardWithThePagesShareInfo() throws Exception {
        StubServer server = StubServer.start();
        AppDriver.tapMineEntry(AppDriver.openMain(), "星海征途社区");
        WebViewActivity web = (WebViewActivity) AppDriver.open(AppDriver.nextStarted());
        AppDriver.pressWebButton(web.pageContext.currentWebView(), "分享社区");
        // The condition is never true, so this only lets the given time pass so that work posted
        // by the button can run; its result is ignored.
        AppDriver.waitUntil(() -> false, 0, 100);
        assertEquals("星海征途社区", web.pageContext.getShareInfo().getTitle());
        // The share URL points at the board page on the port the server is running on.
        assertEquals("http://127.0.0.1:" + StubServer.port() + "/h5/bamen-h5/forum/board.html", web.pageContext.getShareInfo().getUrl());
        android.widget.TextView share = web.getBinding().actionBar.getRightTitle();
        assertEquals("分享", share.getText().toString());
        share.performClick();

        android.app.AlertDialog board = (android.app.AlertDialog) AppDriver.showingDialog();
        assertTrue(AppDriver.texts(board.getWindow().getDecorView()).contains("分享到"));
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm is added to Robolectric's package manager before the
        // first share target is tapped; the test then expects the success toast.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(board.getListView()).performItemClick(0);
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The share report is sent after the toast, so the server log is polled for this exact
        // method and path entry.
        assertTrue(AppDriver.waitUntil(() -> server.received().contains("POST api/activity-new/v2/activity/share-report"), 50, 10000));
    }

    @Test
    public void httpJumpUrlOpensTheWebPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "http://127.0.0.1/banner.html", null);

        Intent page = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // startsWith, because the router may append parameters to the URL it passes on.
        assertTrue(url, url.startsWith("http://127.0.0.1/banner.html"));

        WebViewActivity web = (WebViewActivity) AppDriver.open(page);
        WebView webView = web.pageContext.currentWebView();
        // Opening the page adds exactly one WebView to the container.
        assertEquals(1, web.getBinding().webContainer.getChildCount());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheUsersAccessToken() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "https://example.com/news.html", null);
        String other = AppDriver.nextStarted().getStringExtra("url");
        // A page outside the app's own host must not get the token appended.
        assertTrue(other, !other.contains("AccessToken"));
        PageJumpRouter.INSTANCE.jumpByUrl(host, "http://127.0.0.1:" + StubServer.port() + "/h5/activity/csust", null);
        String own = AppDriver.nextStarted().getStringExtra("url");
        // The token is appended with &, after a parameter already in the URL.
        assertTrue(own, own.contains("&AccessToken="));
    }

    @Test
    public void routeWithTitleShowsTheTitleAndOpensAWindowPerPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/webModule/WebViewActivity")
                .withString("url", "http://127.0.0.1/a.html").withString("title", "活动")
                .navigation(host);

        WebViewActivity web = (WebViewActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("活动", web.getBinding().actionBar.getMiddleTitle().getText().toString());

        // setUrl with false opens a second WebView: the pool goes from one (a.html) to two, and
        // the current URL is b.html.
        web.pageContext.setUrl("http://127.0.0.1/b.html", false);
        assertEquals(2, web.pageContext.getOpenWebViewPool().size());
        assertEquals("http://127.0.0.1/b.html", web.pageContext.getWebUrl());
        // Back closes the b.html WebView, which leaves one child showing a.html again.
        web.onBackPressed();
        assertEquals(1, web.getBinding().webContainer.getChildCount());
        assertEquals("http://127.0.0.1/a.html", shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl());
    }
}
