/*
 * Shows a web page in an embedded WebView under a title bar whose back button closes the screen.
 * initView reads the "url" and "title" intent extras, keeps the URL in webUrl and sets up the
 * action bar. loadData then configures the WebView and loads webUrl. loadData loads nothing unless
 * initView has already stored a non-null URL, so initView must run before loadData.
 */
package com.torvenix.pellanix.ui.activity;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.databinding.ActivityNativeWebviewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/NativeWebViewActivity")
public final class NativeWebViewActivity extends BmBaseActivity<ActivityNativeWebviewBinding> {
    @Nullable
    public String webUrl;

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_native_webview;
    }

    @NotNull
    @Override
    public String getClassName() {
        return "原生WebView";
    }

    @Override
    public void initView() {
        // If the launching intent has no "url" extra, this stays null and loadData shows no page.
        webUrl = getIntent().getStringExtra("url");
        String webTitle = getIntent().getStringExtra("title");
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setMiddleTitle(webTitle, R.color.black_000000);
        }
        if (getBinding() != null && getBinding().actionBar != null && getBinding().actionBar.getBackBtn() != null) {
            // Sends the title-bar back button through onBackPressed, so it acts the same as the
            // system back key.
            getBinding().actionBar.getBackBtn().setOnClickListener(view -> onBackPressed());
        }
    }

    @Override
    public void loadData() {
        //给webView设置属性配置
        if (getBinding() != null && getBinding().webView != null)
            webViewSettings(getBinding().webView);
        // Skips loading when no URL was supplied, which avoids calling loadUrl with null.
        if (webUrl != null)
            if (getBinding() != null && getBinding().webView != null)
                getBinding().webView.loadUrl(webUrl);
    }

    private void webViewSettings(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies only exists from API 21 (Lollipop), so older devices fall
        // back to the general cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置页面自适应屏幕大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置有关插件的动作
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; this setting only
            // exists from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit shows current
        // content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容

        // A wide viewport combined with overview mode zooms the page out so its full width fits
        // the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultFontSize(15);
        // The default and minimum font sizes are both 15, so no text is drawn smaller than 15.
        webView.getSettings().setMinimumFontSize(15);
        webView.getSettings().setSupportZoom(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }
}
