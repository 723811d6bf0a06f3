/*
 * Opens BmWebViewActivity directly with an explicit intent carrying url and type extras. It checks
 * that the container holds one web view, that the shadow recorded the URL as loaded, and that the
 * page context kept the type.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvenix.pellanix.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening BmWebViewActivity with a url extra shows that page, with its "type" handed to the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BmWebViewActivityTest {

    @Test
    public void urlExtraShowsThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/vow.html").putExtra("type", "vow");

        BmWebViewActivity web = (BmWebViewActivity) AppDriver.open(intent);
        // Exactly one view is added to the container for the page.
        assertEquals(1, web.getBinding().webContainer.getChildCount());
        // The Robolectric shadow only records the loaded URL, so no server is needed for this
        // address.
        assertEquals("http://127.0.0.1/vow.html", shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl());
        assertEquals("vow", web.pageContext.getType());
    }
}
