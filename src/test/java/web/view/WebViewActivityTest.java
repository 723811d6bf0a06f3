package web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.torvenix.pellanix.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;

/** J45: an http(s) jump URL opens /webModule/WebViewActivity, whose WebView loads it with the bridge set up. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void httpJumpUrlOpensTheWebPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "http://127.0.0.1/banner.html", null);

        Intent page = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1/banner.html"));

        WebViewActivity web = (WebViewActivity) AppDriver.open(page);
        WebView webView = web.pageContext.currentWebView();
        assertEquals(1, web.getBinding().webContainer.getChildCount());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void routeWithTitleShowsTheTitleAndOpensAWindowPerPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/webModule/WebViewActivity")
                .withString("url", "http://127.0.0.1/a.html").withString("title", "活动")
                .navigation(host);

        WebViewActivity web = (WebViewActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("活动", web.getBinding().actionBar.getMiddleTitle().getText().toString());

        web.pageContext.setUrl("http://127.0.0.1/b.html", false);
        assertEquals(2, web.pageContext.getOpenWebViewPool().size());
        assertEquals("http://127.0.0.1/b.html", web.pageContext.getWebUrl());
        web.onBackPressed();
        assertEquals(1, web.getBinding().webContainer.getChildCount());
        assertEquals("http://127.0.0.1/a.html", shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl());
    }
}
