/*
 * Drives the agreement links and the route table from a bare host activity, then checks the
 * intents they start. Each link's click is captured with AppDriver.nextStarted and checked for the
 * target class and its "title" and "url" extras. The first test also opens that intent, to see the
 * action bar title and the URL the page's web view loaded.
 */
package com.torvenix.pellanix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppInfo;
import app.view.widget.AgreementSpan;

/** The agreement links open the page in NativeWebViewActivity; its route resolves too. */
@RunWith(RobolectricTestRunner.class)
public class NativeWebViewActivityTest {

    @Test
    public void agreementLinkOpensTheUserAgreement() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The span's first argument picks the document: 0 gives the user agreement here, and 1
        // gives the privacy policy in the next test. A plain View is enough to stand as the click
        // source.
        new AgreementSpan(0, host).onClick(new View(host));

        Intent page = AppDriver.nextStarted();
        assertEquals(NativeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        String url = AppInfo.getUserAgreementUrl(host);
        // Without this check, a null URL from AppInfo would match a missing extra below, and the
        // test would pass.
        assertNotNull(url);
        assertEquals(url, page.getStringExtra("url"));

        // Opening the captured intent really creates the page, so its binding and web view exist
        // to inspect.
        NativeWebViewActivity web = (NativeWebViewActivity) AppDriver.open(page);
        assertEquals("用户协议", web.getBinding().actionBar.getMiddleTitle().getText().toString());
        // The shadow web view records the URL the page asked it to load, without any network
        // fetch.
        assertEquals(url, shadowOf(web.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void policyLinkOpensThePolicy() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AgreementSpan(1, host).onClick(new View(host));

        Intent page = AppDriver.nextStarted();
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(AppInfo.getPolicyUrl(host), page.getStringExtra("url"));
    }

    @Test
    public void routePathOpensThePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The path must match the page's registered route. The "url" extra reaches the started
        // intent unchanged.
        ARouter.getInstance().build("/app/NativeWebViewActivity").withString("url", "http://127.0.0.1/a.html")
                .navigation(host);

        Intent page = AppDriver.nextStarted();
        assertEquals(NativeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.html", page.getStringExtra("url"));
    }
}
