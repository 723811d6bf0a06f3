/*
 * A contract for a web page host. It exposes the activity, loading and progress state,
 * pull-to-refresh, titles and URLs, the WebViews it holds, share data, a floating ball, full
 * screen and navigation back. Several members come as getter and setter pairs over the same state,
 * such as the load service, refresh layout, progress, go-back flag and suspension ball.
 */
package app.web.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import app.webmodule.binding.WebviewMultWindowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * webPage接口
 * */
public interface WebPageView {

    /**
     * setActivity()
     * 设置当前Activity
     * */
    void setActivity(@Nullable Activity act);

    /**
     * setLoading()
     * true：加载中
     * */
    void setLoading(boolean isLoading);

    /**
     * 设置加载中是否可见
     * */
    void setLoadingVisible(boolean visible);

    /**
     * May return null, for example before setLoadService has supplied one.
     */
    @Nullable LoadService<?> getLoadService();

    /**
     * 设置页面标题
     * */
    void setTitle(@NotNull String title);

    /**
     * Nullable, so callers must handle a page with no action bar.
     */
    @Nullable BamenActionBar getActionBar();

    @Nullable String getUrl();
    /**
     * 获取页面标题
     * */
    @Nullable
    String getTitle();

    /**
     * 设置url链接
     * */
    void setUrl(
        @NotNull String url,
        boolean jumpListener
    );

    /**
     * 设置背景图片
     * */
    void setBackgroundUrl(@Nullable String url);

    /**
     * 获取容器
     * */
    @Nullable ViewGroup getContainer();

    /**
     * 开启/关闭下拉刷新功能
     * */
    void setRefreshEnabled(boolean enabled);

    /**
     * Paired with setRefreshLayout, which also accepts null.
     */
    @Nullable
    SmartRefreshLayout getRefreshLayout();

    /**
     * 设置悬浮球参数
     * */
    void setSuspensionBall(@Nullable SuspensionBallInfo ball);

    @Nullable
    SuspensionBallInfo getSuspensionBall();

    /**
     * Never null, so callers can iterate without a check; addWebView adds to this set of views.
     */
    @NotNull
    List<WebView> getWebViews();

    /**
     * 添加WebView
     * */
    void addWebView(@NotNull WebView webView);

    /**
     * 分享
     * */
    void setShareContent(@Nullable String content);

    void setShareUrl(@Nullable  String url);

    void setShareTitle(@Nullable  String title);

    /**
     * setShareInfo requires a value, while setShareInfoExtra below and the single-field share
     * setters accept null.
     */
    void setShareInfo(@NotNull ActivityShareInfo shareInfo);

    void setShareInfoExtra(@Nullable ActivityShareInfo shareInfo);

    @Nullable
    WebviewMultWindowBinding getController();

    /**
     * Stores one key and value, while setParams also takes a URL; both accept null for every
     * argument.
     */
    void setParam(@Nullable String key,@Nullable String value);

    @Nullable
    ActivityShareInfo getShareInfo();

    /**
     * 设置参数（多个）
     * */
    void setParams(
        @Nullable String url,
        @Nullable String key,
        @Nullable String value
    );

    /**
     *
     * 获取当前显示页面的type
     * */
    @Nullable
    String getType();
    /**
     * 设置当前显示页面的type
     * */
    void setType(@NotNull String type);

    /**
     * Paired with setProgress; the range of values is left to the implementation.
     */
    int getProgress();

    boolean isLoading();

    void setProgress(int progress);

    boolean isRefreshing();

    /**
     * Both reload and refresh are declared with no arguments; how they differ is left to the
     * implementation.
     */
    void reload();

    void refresh();

    /**
     * 关闭页面
     * */
    void finishPage();

    @Nullable
    String getUserAgent();

    /**
     * Read back through canGoBack, so back handling depends on the value the page last set.
     */
    void setCanGoBack(boolean canGoBack);

    boolean canGoBack();

    /**
     * 设置全屏
     * */
    void setFullScreen(boolean fullScreen);
    boolean isFullScreen();

    /**
     * 隐藏加载中
     * */
    void hideLoading();

    void setLoadService(@Nullable LoadService<?> service);

    void setRefreshLayout(@Nullable SmartRefreshLayout refreshLayout);

    /**
     * Paired with setActivity and may return null.
     */
    @Nullable Activity getActivity();
}
