/*
 * Runs named JavaScript functions in a WebView from Android, with no argument or one string
 * argument. The argument is escaped and placed inside single quotes. The loadUrl forms fire and
 * forget, and the evaluateJavascript forms run a callback once evaluation finishes.
 */
package app.web.bridge;

import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class JsBridge {

    /**
     * A single shared instance; the class has no state.
     */
    @NotNull
    public static final JsBridge instance = new JsBridge();

    /**
     * 转义JS单引号字符串中的特殊字符
     * */
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Android调用JS
     * */
    public final void callJs(@NotNull WebView webView,@NotNull String methodName){
        //Android调用JS方法，不带参数
        webView.loadUrl("javascript:"+methodName+"()");
    }


    /**
     * Android调用JS：带参数
     * */
    public final void callJsWithParams(
        @NotNull WebView webView,
        @NotNull String methodName,
        @NotNull String params
    ){
        //Android调用JS方法，携带参数
        webView.loadUrl("javascript:"+methodName+"('"+escapeJs(params)+"')");
    }



    /**
     * Android调用JS，执行后回调
     * */
    public final void callJsWithCallback(@NotNull WebView webView,@NotNull String methodName, @NotNull Function0<Unit> callback){
        //JavaScript的结果回调
        webView.evaluateJavascript("javascript:"+methodName+"()",(String value)->{
            // The JavaScript result string is ignored; the callback only signals that evaluation
            // finished.
            callback.invoke();
        });

    }

    /**
     * Android调用JS带参数，执行后回调
     * */
    public final void callJsWithParamsAndCallback(
        @NotNull WebView webView,
        @NotNull String methodName,
        @NotNull String params,
        @NotNull Function0<Unit> callback
    ){
        //JavaScript的结果回调
        webView.evaluateJavascript("javascript:"+methodName+"('"+escapeJs(params)+"')",(String value)->{
            // As above, the callback gets no result, and params are escaped the same way as in
            // callJsWithParams.
            callback.invoke();
        });

    }




}
