/*
 * Callers read the window stack and current link through this contract; closeCurrentWindow acts on
 * the last WebView in getOpenWebViewPool, the one whose link getWebUrl gives.
 */
package app.web.bridge;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网页容器交给 JavaScriptCallback 的上下文：WebPageView 加上多窗口的 WebView 栈
 */
public interface IJavaScriptContext extends WebPageView {

    /**
     * 已打开的 WebView（多窗口），最后一个是当前显示的
     */
    @NotNull
    List<WebView> getOpenWebViewPool();

    /**
     * 当前显示页面的链接
     */
    @Nullable
    String getWebUrl();

    /**
     * 关闭当前窗口（只剩一个时关闭页面）
     */
    void closeCurrentWindow();

    boolean isPersisted();
}
