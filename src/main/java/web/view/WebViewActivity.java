/*
 * Hosts H5 pages in a stack of WebViews inside one container, with PageContext as the shared state
 * that the JavaScript bridge reads and drives. initView reads the extras and wires the title bar
 * and pull-to-refresh. loadData opens the given URL, or asks WebViewVM for an H5 URL that observe
 * opens once it arrives. Every window is made by createWebView and pushed through
 * PageContext.setUrl and addWebView, so the last pool item is the visible top page. Back first
 * walks the top window's history, then pops windows, then leaves the activity; onDestroy destroys
 * every window. Share details and calendar reminders arrive through PageContext from the page, and
 * feed the title-bar share and the calendar helper.
 */
package web.view;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.XXPermissions;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.webmodule.R;
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.core.base.config.AppConfig;
import app.ui.util.RequestParams;
import app.util.CalendarReminderHelper;
import app.util.ShareUtils;
import app.web.bridge.IJavaScriptContext;
import app.web.bridge.JavaScriptCallback;
import app.web.bridge.JsBridge;
import app.webmodule.binding.WebviewMultWindowBinding;
import web.viewmodel.WebViewVM;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网页页面。extras：url（页面地址）、title（标题）、type（页面类型，如 vow）、
 * extraCyviRioTargetId（举报目标）；或 userId_url、out_id、username、jumpType（先取H5游戏地址再打开）。
 * 每个页面一个 WebView，叠放在容器里（多窗口），返回时先退网页历史，再关上层窗口。
 */
@Route(path = "/webModule/WebViewActivity")
public class WebViewActivity extends BmBaseActivity<WebviewMultWindowBinding> {

    /**
     * 网页调原生接口的对象名（网页里 window.android.xxx()）
     */
    public static final String JS_INTERFACE_NAME = "android";

    /**
     * 预约提醒的说明（游戏名 + 游戏 id 之后），与新游预约页的相同，取消时据此找到提醒
     */
    private static final String REMINDER_SUFFIX = " - 30分钟后即将首发上线";

    /**
     * The launch URL comes from the extras, the vow fallback, or the H5 URL set in observe;
     * PageContext.getUrl returns it.
     */
    @Nullable
    public String url;
    /**
     * The title from the extras; when it is empty, the page's own title is shown instead.
     */
    @Nullable
    public String pageTitle;
    @Nullable
    public String cyviRioTargetId;
    @Nullable
    public WebViewVM viewModel;

    /**
     * One context per activity, handed to every window's JavaScriptCallback, so all windows share
     * its share info, flags and window pool.
     */
    @NotNull
    public final PageContext pageContext = new PageContext();

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.webview_mult_window;
    }

    @NotNull
    @Override
    public String getClassName() {
        return "网页";
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(WebViewVM.class);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        cyviRioTargetId = getIntent().getStringExtra("extraCyviRioTargetId");
        String type = getIntent().getStringExtra("type");
        // setType takes a non-null value, so a missing type leaves the context's type null.
        if (type != null) {
            pageContext.setType(type);
        }
        // the wish exam page is opened by its type alone
        if (TextUtils.isEmpty(url) && "vow".equals(type)) {
            url = AppConfig.vowAnswerUrl;
        }
        pageContext.setActivity(this);
        WebviewMultWindowBinding binding = getBinding();
        // Without a binding, the title bar and pull-to-refresh are not wired and the refresh
        // layout stays unset.
        if (binding == null) {
            return;
        }
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        binding.actionBar.setMiddleTitle(pageTitle, R.color.black_000000);
        binding.actionBar.getBackBtn().setOnClickListener(view -> onBackPressed());
        // Tapping the right title shares whatever share info the page has supplied so far.
        binding.actionBar.getRightTitle().setOnClickListener(view -> share(pageContext.getShareInfo()));
        pageContext.setRefreshLayout(binding.refreshLayout);
        // Pull-to-refresh reloads only the top window; onPageFinished then ends the refresh.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> pageContext.reload());
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(url)) {
            // false adds the page as a new window without closing any that are open.
            pageContext.setUrl(url, false);
            return;
        }
        // jumpType 不为 1 的页面先向服务器换取带用户信息的H5地址
        String userIdUrl = getIntent().getStringExtra("userId_url");
        if (!TextUtils.isEmpty(userIdUrl) && viewModel != null) {
            // A missing out_id becomes "0" and a missing username becomes an empty string. With no
            // userId_url either, no page is loaded.
            String outId = String.valueOf(getIntent().getLongExtra("out_id", 0L));
            String username = getIntent().getStringExtra("username");
            viewModel.getH5Url(userIdUrl, outId, username == null ? "" : username);
        }
    }

    @Override
    public void observe() {
        if (viewModel == null) {
            return;
        }
        // A null or empty URL from the view model opens nothing. A valid one also replaces url, so
        // getUrl then returns the H5 address.
        viewModel.getH5UrlInfo().observe(this, info -> {
            if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                url = info.getUrl();
                pageContext.setUrl(info.getUrl(), false);
            }
        });
    }

    /**
     * 标题栏的分享：网页给的分享信息（setShareInfo、setActionBarRightTitleAndUrl）交给分享面板，分享成功后上报
     */
    private void share(@Nullable ActivityShareInfo info) {
        // Nothing happens until the page has given a share URL; for example, a call to
        // setShareTitle alone is not enough.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        ShareUtils.instance.shareWeb(this, info.getUrl(), info.getTitle(), info.getContent(), info.getImgUrl(), () -> {
            // 分享成功后上报（活动页面上报）：分享的标题、链接与页面地址
            HashMap<String, String> params = RequestParams.getCommonParams(this);
            params.put("title", Objects.toString(info.getTitle(), ""));
            params.put("shareUrl", info.getUrl());
            // The report's url is the top window's current address, which may differ from the
            // launch url after navigation. It is empty when neither exists.
            params.put("url", Objects.toString(pageContext.getWebUrl(), ""));
            if (viewModel != null) viewModel.shareReport(params);
        });
    }

    /**
     * Example with two windows where the top one has no history: the first back closes the top
     * window. The next back walks the lower window's history, if it has any, and then leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        WebView current = pageContext.currentWebView();
        if (current != null && current.canGoBack()) {
            current.goBack();
        } else if (pageContext.getOpenWebViewPool().size() > 1) {
            pageContext.closeCurrentWindow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Every window in the pool is destroyed and the pool is emptied, so currentWebView returns
        // null afterwards.
        for (WebView webView : pageContext.getWebViews()) {
            webView.destroy();
        }
        pageContext.getOpenWebViewPool().clear();
        super.onDestroy();
    }

    /**
     * 新建一个页面用的 WebView：与原生网页页同样的设置，加上 H5 调原生的接口
     */
    @NotNull
    public WebView createWebView() {
        // Each call makes a fresh window; setUrl adds it to the pool and the container.
        WebView webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CookieManager cookieManager = CookieManager.getInstance();
        // Per-WebView third-party cookie control exists from Lollipop; older versions only have
        // the global accept switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to reach the bridge object added below.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content; the setting exists
            // from Lollipop.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Every window gets its own callback object, but all of them drive the same pageContext.
        webView.addJavascriptInterface(new JavaScriptCallback(pageContext), JS_INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Any window that finishes a load clears the shared loading flag and ends a
                // running pull-to-refresh.
                pageContext.setLoading(false);
                if (pageContext.getRefreshLayout() != null) {
                    pageContext.getRefreshLayout().finishRefresh(true);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                // Progress is kept for the bridge; the last window to report wins.
                pageContext.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                // 没有传入标题时用网页自己的标题
                if (TextUtils.isEmpty(pageTitle) && title != null) {
                    // setTitle also stores the title, so getTitle returns it from then on.
                    pageContext.setTitle(title);
                }
            }
        });
        return webView;
    }

    /**
     * 页面交给网页桥的上下文（Activity 的 getTitle 是 final，不能直接实现 WebPageView）
     */
    public class PageContext implements IJavaScriptContext {
        /**
         * Open windows in stacking order. addWebView appends to both this list and the container,
         * so the last item is the visible top page.
         */
        @NotNull
        private final List<WebView> openWebViewPool = new ArrayList<>();
        @Nullable
        private Activity activity;
        @Nullable
        private LoadService<?> loadService;
        @Nullable
        private SmartRefreshLayout refreshLayout;
        @Nullable
        private SuspensionBallInfo suspensionBall;
        @Nullable
        private ActivityShareInfo shareInfo;
        @Nullable
        private String type;
        @Nullable
        private String title;
        /**
         * Plain values that the bridge sets and reads back; only fullScreen also changes the view.
         */
        private int progress;
        private boolean loading;
        private boolean canGoBack;
        private boolean fullScreen;
        /**
         * The last values passed to setParam or setParams.
         */
        @Nullable
        private String calendarUrl;
        @Nullable
        private String calendarKey;
        @Nullable
        private String calendarValue;

        @Nullable
        public WebView currentWebView() {
            return openWebViewPool.isEmpty() ? null : openWebViewPool.get(openWebViewPool.size() - 1);
        }

        @Override
        public void setActivity(@Nullable Activity act) {
            // Set to this activity in initView.
            activity = act;
        }

        @Nullable
        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void setLoading(boolean isLoading) {
            loading = isLoading;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        /**
         * Only hiding does anything: false shows the success state, and true leaves the load
         * service as it is.
         */
        @Override
        public void setLoadingVisible(boolean visible) {
            if (loadService == null) {
                return;
            }
            if (!visible) {
                loadService.showSuccess();
            }
        }

        @Nullable
        @Override
        public LoadService<?> getLoadService() {
            return loadService;
        }

        @Override
        public void setLoadService(@Nullable LoadService<?> service) {
            loadService = service;
        }

        @Override
        public void setTitle(@NotNull String newTitle) {
            title = newTitle;
            BamenActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setMiddleTitle(newTitle, R.color.black_000000);
            }
        }

        @Nullable
        @Override
        public String getTitle() {
            // A title from setTitle wins over the one from the extras. The result is null only
            // when neither exists.
            return title != null ? title : pageTitle;
        }

        @Nullable
        @Override
        public BamenActionBar getActionBar() {
            WebviewMultWindowBinding binding = getBinding();
            return binding != null ? binding.actionBar : null;
        }

        @Nullable
        @Override
        public String getUrl() {
            // The launch or H5 URL, not the page currently shown; see getWebUrl.
            return url;
        }

        @Nullable
        @Override
        public String getWebUrl() {
            WebView current = currentWebView();
            // With no window open, this falls back to the launch url.
            return current != null ? current.getUrl() : url;
        }

        /**
         * 打开链接：jumpListener 为 true 时先关掉所有已打开的页面，否则在上层新开一个页面
         */
        @Override
        public void setUrl(@NotNull String pageUrl, boolean jumpListener) {
            ViewGroup container = getContainer();
            // Without a binding, nothing is opened and the pool stays unchanged.
            if (container == null) {
                return;
            }
            if (jumpListener) {
                // Example: pool [A, B] with jumpListener true ends as [C]. With false it ends as
                // [A, B, C], and C is on top.
                for (WebView webView : openWebViewPool) {
                    container.removeView(webView);
                    webView.destroy();
                }
                openWebViewPool.clear();
            }
            WebView webView = createWebView();
            addWebView(webView);
            // Loading stays true until a page finish or hideLoading clears it.
            loading = true;
            webView.loadUrl(pageUrl);
        }

        @Override
        public void setBackgroundUrl(@Nullable String backgroundUrl) {
        }

        @Nullable
        @Override
        public ViewGroup getContainer() {
            WebviewMultWindowBinding binding = getBinding();
            return binding != null ? binding.webContainer : null;
        }

        @Override
        public void setRefreshEnabled(boolean enabled) {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(enabled);
            }
        }

        @Nullable
        @Override
        public SmartRefreshLayout getRefreshLayout() {
            return refreshLayout;
        }

        @Override
        public void setRefreshLayout(@Nullable SmartRefreshLayout layout) {
            refreshLayout = layout;
        }

        @Override
        public void setSuspensionBall(@Nullable SuspensionBallInfo ball) {
            suspensionBall = ball;
        }

        @Nullable
        @Override
        public SuspensionBallInfo getSuspensionBall() {
            return suspensionBall;
        }

        /**
         * Both pool getters hand out the live list itself, so a caller that removes from it
         * changes the window stack.
         */
        @NotNull
        @Override
        public List<WebView> getWebViews() {
            return openWebViewPool;
        }

        @NotNull
        @Override
        public List<WebView> getOpenWebViewPool() {
            return openWebViewPool;
        }

        @Override
        public void addWebView(@NotNull WebView webView) {
            openWebViewPool.add(webView);
            ViewGroup container = getContainer();
            if (container != null) {
                container.addView(webView);
            }
        }

        /**
         * 关掉最上层的页面；只剩一个时关闭整个页面
         */
        @Override
        public void closeCurrentWindow() {
            // With one window or none, this finishes the activity instead of leaving the container
            // empty.
            if (openWebViewPool.size() <= 1) {
                finishPage();
                return;
            }
            WebView top = openWebViewPool.remove(openWebViewPool.size() - 1);
            // The page is told it is going away before its view is removed and destroyed.
            JsBridge.instance.callJs(top, "appWebViewDestroy");
            ViewGroup container = getContainer();
            if (container != null) {
                container.removeView(top);
            }
            top.destroy();
        }

        @Override
        public boolean isPersisted() {
            // True until finish has been called on the activity.
            return !isFinishing();
        }

        /**
         * Created on first use, so setShareContent, setShareUrl and setShareTitle build up one
         * object in any order. setShareInfo replaces it and drops those pieces.
         */
        private ActivityShareInfo shareInfo() {
            if (shareInfo == null) {
                shareInfo = new ActivityShareInfo();
            }
            return shareInfo;
        }

        @Override
        public void setShareContent(@Nullable String content) {
            shareInfo().setContent(content);
        }

        @Override
        public void setShareUrl(@Nullable String shareUrl) {
            shareInfo().setUrl(shareUrl);
        }

        @Override
        public void setShareTitle(@Nullable String shareTitle) {
            shareInfo().setTitle(shareTitle);
        }

        @Override
        public void setShareInfo(@NotNull ActivityShareInfo info) {
            shareInfo = info;
        }

        @Override
        public void setShareInfoExtra(@Nullable ActivityShareInfo info) {
            // Unlike setShareInfo, a null info keeps the current share info.
            if (info != null) {
                shareInfo = info;
            }
        }

        @Nullable
        @Override
        public ActivityShareInfo getShareInfo() {
            return shareInfo;
        }

        @Nullable
        @Override
        public WebviewMultWindowBinding getController() {
            return getBinding();
        }

        /**
         * 网页取消预约的日历提醒（网页桥 cancelCalendarAlarm）：key 为预约的游戏 id，value 为游戏名
         */
        @Override
        public void setParam(@Nullable String key, @Nullable String value) {
            calendarKey = key;
            calendarValue = value;
            // Example: key "123" and value "Game" pass "Game" and "Game123" plus the suffix to
            // deleteEvent. That is the same text setParams builds for paramUrl "123" and key
            // "Game". A null value only records the pair.
            if (value != null) {
                runOnUiThread(() -> CalendarReminderHelper.INSTANCE.deleteEvent(WebViewActivity.this, value, value + key + REMINDER_SUFFIX));
            }
        }

        /**
         * 网页预约的日历提醒（网页桥 addCalendarAlarm）：paramUrl 为预约的游戏 id，key 为游戏名，
         * value 为首发时间；与新游预约页一样在首发前 30 分钟提醒，先要日历权限
         */
        @Override
        public void setParams(@Nullable String paramUrl, @Nullable String key, @Nullable String value) {
            calendarUrl = paramUrl;
            calendarKey = key;
            calendarValue = value;
            // The permission request and the reminder run on the main thread. The reminder is
            // added only when every calendar permission is granted, so a refusal records the
            // values but adds nothing.
            runOnUiThread(() -> XXPermissions.with(WebViewActivity.this).permission(CalendarReminderHelper.permissions)
                    .request((permissions, all) -> {
                        if (all) {
                            CalendarReminderHelper.INSTANCE.addEventReminder(WebViewActivity.this, key, key + paramUrl + REMINDER_SUFFIX, value, 30);
                        }
                    }));
        }

        @Nullable
        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(@NotNull String pageType) {
            type = pageType;
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public void setProgress(int newProgress) {
            progress = newProgress;
        }

        @Override
        public boolean isRefreshing() {
            // Counts as refreshing while the layout's state is an opening one; it is false when
            // there is no layout.
            return refreshLayout != null && refreshLayout.getState().isOpening;
        }

        @Override
        public void reload() {
            // Only the top window reloads; with none open, nothing happens.
            WebView current = currentWebView();
            if (current != null) {
                current.reload();
            }
        }

        @Override
        public void refresh() {
            reload();
        }

        @Override
        public void finishPage() {
            finish();
        }

        @Nullable
        @Override
        public String getUserAgent() {
            WebView current = currentWebView();
            return current != null ? current.getSettings().getUserAgentString() : null;
        }

        @Override
        public void setCanGoBack(boolean goBack) {
            // A flag the page sets. onBackPressed checks the WebView's own history instead.
            canGoBack = goBack;
        }

        @Override
        public boolean canGoBack() {
            return canGoBack;
        }

        @Override
        public void setFullScreen(boolean full) {
            // Full screen hides the whole title bar, back and share buttons included.
            fullScreen = full;
            BamenActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setVisibility(full ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public boolean isFullScreen() {
            return fullScreen;
        }

        @Override
        public void hideLoading() {
            // Unlike setLoadingVisible, this also clears the loading flag.
            loading = false;
            if (loadService != null) {
                loadService.showSuccess();
            }
        }
    }
}
