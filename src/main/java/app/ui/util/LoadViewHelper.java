/*
 * Drives the LoadSir state pages of a screen. registerCallbacks commits the six callbacks as
 * LoadSir's default set, with loading as the initial page. Each show method attaches a transport
 * to one callback with setCallBack and then switches to that callback with showCallback. LoadSir
 * runs the transport on that callback's view, and the apply, fill, set and bindBack methods are
 * those transport bodies: they find child views by id in the callback's layout and restyle them. A
 * null LoadService makes every show method do nothing.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.callback.SuccessCallback;
import app.ui.callback.TimeoutCallback;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加载状态辅助类
 */

public final class LoadViewHelper {
    /**
     * Load types read by showCallbackByType: 0 shows the empty page, 1 the error page, 2 the
     * no-network page and 3 the timeout page, each with a back button.
     */
    public static final int LOAD_TYPE_DEFAULT = 0;
    public static final int LOAD_TYPE_ONE = 1;
    public static final int LOAD_TYPE_TWO = 2;
    public static final int LOAD_TYPE_THREE = 3;

    // 空状态 具体消息
    public static final int EMPTY_MSG_NO_RELATED_DATA = 0;   //暂无相关数据
    /**
     * The EMPTY_MSG codes are the cases of setEmptyMessageByType, each picking one fixed
     * empty-page text; any other value leaves the layout's own text.
     */
    public static final int EMPTY_MSG_COMMENT_EMPTY = 1;//评论区空空如也
    public static final int EMPTY_MSG_NO_COUPON = 2;//暂无代金券
    public static final int EMPTY_MSG_NO_DOWNLOAD_TASK = 3;//暂无下载任务
    public static final int EMPTY_MSG_NOT_FOLLOWING = 4;//您还未关注
    public static final int EMPTY_MSG_NO_NOTICE = 5;//你还没收到信息通知;
    public static final int EMPTY_MSG_NO_RECORD = 6;//暂无记录
    public static final int EMPTY_MSG_NO_RECYCLABLE_GAME = 7;//当前没有可回收的游戏
    public static final int EMPTY_MSG_NO_SEARCH_RESULT = 8;//未搜索到相关内容
    public static final int EMPTY_MSG_NO_GOODS = 9;//暂无商品
    public static final int EMPTY_MSG_NO_TRADABLE_GAME = 10;//当前没有可交易的游戏
    public static final int EMPTY_MSG_NO_TRADE_RECORD = 11;//暂无交易记录


    /**
     * Shared instance through which the non-static methods, such as registerCallbacks and
     * showCallbackByType, are called.
     */
    @NotNull
    public static final LoadViewHelper INSTANCE = new LoadViewHelper();

    /**
     * Commits the six callbacks as LoadSir's default configuration, with the loading page shown
     * first by services built from it.
     */
    public final void registerCallbacks() {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new SuccessCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    /**
     * Shows the no-network callback's page, styled through applyTimeoutView with the given color,
     * alpha, icon and message.
     */
    @JvmStatic
    public static final void showTimeout(@Nullable LoadService<?> loadService, @Nullable String msg, int iconResId, float alpha, int bgColor) {
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(NoNetworkCallback.class, (callbackContext, callbackView) -> applyTimeoutView(bgColor, alpha, iconResId, msg, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(NoNetworkCallback.class);
            }

        }
    }

    /**
     * Shows the error page, styled through applyNetErrorView.
     */
    @JvmStatic
    public static final void showNetError(@Nullable LoadService<?> loadService, @Nullable String msg, int iconResId, float alpha, int bgColor) {
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(ErrorCallback.class, (callbackContext, callbackView) -> applyNetErrorView(bgColor, alpha, iconResId, msg, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(ErrorCallback.class);
            }

        }
    }

    /**
     * The background is always set. Alpha is set only when above 0, so 0 keeps the layout's alpha.
     * The icon changes only for a non-zero id, and the message only when non-empty, so null keeps
     * the layout's text.
     */
    public static final void applyNetErrorView(int bgColor, float alpha,int iconResId, String msg, Context context, View view) {
        RelativeLayout errRoot = view.findViewById(R.id.net_err_root);

        errRoot.setBackgroundColor(bgColor);
        if (alpha > 0) {
            errRoot.setAlpha(alpha);
        }

        TextView tv = view.findViewById(R.id.net_err_msg);
        ImageView iv = view.findViewById(R.id.net_err_iv);
        if (iconResId != 0) {
            iv.setImageResource(iconResId);
        }

        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }

    }

    /**
     * Follows applyNetErrorView's rules for the time_out ids, except that alpha is always applied,
     * so passing 0 makes the page fully transparent.
     */
    public static final void applyTimeoutView(int bgColor,float alpha, int iconResId, String msg, Context context, View view) {
        RelativeLayout timeOutRoot = view.findViewById(R.id.time_out_root);
        timeOutRoot.setBackgroundColor(bgColor);
        timeOutRoot.setAlpha(alpha);

        TextView tv = view.findViewById(R.id.time_out_show_message);

        ImageView iv = view.findViewById(R.id.time_out_iv);
        if (iconResId != 0) {
            iv.setImageResource(iconResId);
        }

        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }

    }

    /**
     * Picks the page by loadType and binds a back button on it; an unknown type shows nothing. The
     * first context is the screen's, captured by the transport for status-bar padding and finish,
     * while the transport's own context is ignored.
     */
    public final void showCallbackByType(@Nullable Context context, @Nullable LoadService<?> loadService, int loadType, boolean hasStatusBar) {
        if (loadService == null) {
            return;
        }
        switch (loadType) {
            case LOAD_TYPE_DEFAULT:
                loadService.setCallBack(EmptyCallback.class, (callbackContext, callbackView) -> bindBackForEmpty(hasStatusBar, context, callbackContext, callbackView))
                        .showCallback(EmptyCallback.class);
                break;
            case LOAD_TYPE_ONE:
                loadService.setCallBack(ErrorCallback.class, (callbackContext, callbackView) -> bindBackForNetError(hasStatusBar, context, callbackContext, callbackView))
                        .showCallback(ErrorCallback.class);
                break;
            case LOAD_TYPE_TWO:
                // Type 2 pairs the no-network page with bindBackForLoading.
                loadService.setCallBack(NoNetworkCallback.class, (callbackContext, callbackView) -> bindBackForLoading(hasStatusBar, context, callbackContext, callbackView))
                        .showCallback(NoNetworkCallback.class);
                break;
            case LOAD_TYPE_THREE:
                loadService.setCallBack(TimeoutCallback.class, (callbackContext, callbackView) -> bindBackForFailure(hasStatusBar, context, callbackContext, callbackView))
                        .showCallback(TimeoutCallback.class);
                break;
        }

    }

    /**
     * Shows the empty page with an optional icon and message, leaving its background and alpha as
     * laid out.
     */
    public final void showEmptyMessage(@Nullable LoadService<?> loadService, @Nullable String msg, int iconResId) {
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(EmptyCallback.class, (callbackContext, callbackView) -> fillEmptyText(iconResId, msg, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(EmptyCallback.class);
            }

        }
    }

    /**
     * The icon changes only for a non-zero id and the text only for a non-empty message; the
     * context is unused.
     */
    public static final void fillEmptyText(int iconResId, String msg, Context context, View view) {

        view.findViewById(R.id.empty_root);
        TextView tv = view.findViewById(R.id.nodata_tv);
        ImageView iv = view.findViewById(R.id.nodata_img);
        if (iconResId != 0) {
            iv.setImageResource(iconResId);
        }
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }
    }


    /**
     * Shows the loading page with the given background color and alpha.
     */
    @JvmStatic
    public static final void showLoadingState(@Nullable LoadService<?> loadService, float alpha, int bgColor){
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(LoadingCallback.class, (callbackContext, callbackView) -> applyLoadingView(bgColor, alpha, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(LoadingCallback.class);
            }
        }
    }

    /**
     * The color goes on the ll_loading layout, but the alpha goes on the whole callback view, so
     * it fades everything on the page.
     */
    public static final void applyLoadingView(int bgColor, float alpha,Context context, View view){
        LinearLayout loadingRoot =  view.findViewById(R.id.ll_loading);
        loadingRoot.setBackgroundColor(bgColor);
        view.setAlpha(alpha);
    }


    /**
     * The four bindBack methods share one shape and differ only in their click handler. When both
     * back ids exist in the page, the back bar is shown and tapping its image finishes the screen.
     * With hasStatusBar the bar gets a top padding of the status-bar height so it sits below the
     * status bar; that path casts activity to Activity, so it must be one there.
     */
    public static final void bindBackForNetError(boolean hasStatusBar, Context activity, Context context, View view) {
        RelativeLayout backLayout = view.findViewById(R.id.backLayout);
        ImageView backImg = view.findViewById(R.id.backImg);
        if (backLayout != null && backImg != null) {
            if (hasStatusBar) {
                backLayout.setPadding(0, ScreenUtils.getStatusBarHeight((Activity) activity), 0, 0);
            }

            backLayout.setVisibility(View.VISIBLE);
            backImg.setOnClickListener((v) -> finishOnNetErrorClick(activity, v));
        }
    }

    public static final void bindBackForEmpty(boolean hasStatusBar, Context activity, Context context, View view) {
        RelativeLayout backLayout = view.findViewById(R.id.backLayout);
        ImageView backImg = view.findViewById(R.id.backImg);
        if (backLayout != null && backImg != null) {
            if (hasStatusBar) {
                backLayout.setPadding(0, ScreenUtils.getStatusBarHeight((Activity) activity), 0, 0);
            }

            backLayout.setVisibility(View.VISIBLE);
            backImg.setOnClickListener((v) -> finishOnEmptyClick(activity, v));
        }
    }
    public static final void bindBackForFailure(boolean hasStatusBar, Context activity, Context context, View view) {
        RelativeLayout backLayout = view.findViewById(R.id.backLayout);
        ImageView backImg = view.findViewById(R.id.backImg);
        if (backLayout != null && backImg != null) {
            if (hasStatusBar) {
                backLayout.setPadding(0, ScreenUtils.getStatusBarHeight((Activity) activity), 0, 0);
            }

            backLayout.setVisibility(View.VISIBLE);
            backImg.setOnClickListener((v) -> finishOnFailureClick(activity, v));
        }
    }

    public static final void bindBackForLoading(boolean hasStatusBar, Context activity, Context context, View view) {
        RelativeLayout backLayout = view.findViewById(R.id.backLayout);
        ImageView backImg = view.findViewById(R.id.backImg);
        if (backImg != null && backLayout != null) {
            if (hasStatusBar) {
                backLayout.setPadding(0, ScreenUtils.getStatusBarHeight((Activity) activity), 0, 0);
            }

            backLayout.setVisibility(View.VISIBLE);
            backImg.setOnClickListener((v) -> finishOnLoadingClick(activity, v));
        }

    }

    /**
     * Finishes the screen only when the context is an Activity, otherwise a tap does nothing; all
     * four finishOn methods have this same body.
     */
    public static final void finishOnNetErrorClick(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }

    }
    public static final void finishOnFailureClick(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }

    }

    public static final void finishOnEmptyClick(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }

    }

    public static final void finishOnLoadingClick(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }

    }


    /**
     * Shows the empty page with the fixed text for emptyMsgState; its icon, background and alpha
     * stay as laid out.
     */
    public final void showEmptyByType(@Nullable LoadService<?> loadService, int emptyMsgState) {
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(EmptyCallback.class, (callbackContext, callbackView) ->
                    setEmptyMessageByType(emptyMsgState, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(EmptyCallback.class);
            }

        }
    }

    //设置空布局类型对应的界面
    public static final void setEmptyMessageByType(int emptyMsgState, Context context, View view) {
        view.findViewById(R.id.empty_root);
        TextView tv = view.findViewById(R.id.nodata_tv);

        // Example: 8 sets the no-search-result text, while 12 or -1 falls to default and the
        // layout's text stays.
        switch (emptyMsgState) {
            case EMPTY_MSG_NO_RELATED_DATA:
                tv.setText("抱歉，当前没有相关数据");
                break;
            case EMPTY_MSG_COMMENT_EMPTY:
                tv.setText("评论区空空如也，快来抢沙发吧~");
                break;
            case EMPTY_MSG_NO_COUPON:
                tv.setText("评暂无代金券");
                break;
            case EMPTY_MSG_NO_DOWNLOAD_TASK:
                tv.setText("您还没有下载任务");
                break;
            case EMPTY_MSG_NOT_FOLLOWING:
                tv.setText("您还未添加关注哦~");
                break;
            case EMPTY_MSG_NO_NOTICE:
                tv.setText("您还没有收到信息通知");
                break;
            case EMPTY_MSG_NO_RECORD:
                tv.setText("暂无记录");
                break;
            case EMPTY_MSG_NO_RECYCLABLE_GAME:
                tv.setText("抱歉，当前没有可回收的游戏");
                break;
            case EMPTY_MSG_NO_SEARCH_RESULT:
                tv.setText("未搜索到相关内容");
                break;
            case EMPTY_MSG_NO_GOODS:
                tv.setText("暂无商品");
                break;
            case EMPTY_MSG_NO_TRADABLE_GAME:
                tv.setText("抱歉，当前没有可交易的游戏");
                break;
            case EMPTY_MSG_NO_TRADE_RECORD:
                tv.setText("暂无交易记录");
                break;
            default:
                break;
        }
    }


    /**
     * Shows the empty page fully styled by applyEmptyView.
     */
    @JvmStatic
    public static final void showEmptyWithStyle(@Nullable LoadService<?> loadService, @Nullable String msg, int iconResId, float alpha, int bgColor) {
        if (loadService != null) {
            LoadService<?> shownService = loadService.setCallBack(EmptyCallback.class, (callbackContext, callbackView) -> applyEmptyView(bgColor, alpha, iconResId, msg, callbackContext, callbackView));
            if (shownService != null) {
                shownService.showCallback(EmptyCallback.class);
            }
        }
    }

    /**
     * Follows applyNetErrorView's rules for the icon and message, but alpha is always applied, so
     * 0 makes the page fully transparent.
     */
    public static final void applyEmptyView(int bgColor, float alpha, int iconResId, String msg, Context context, View view) {
        LinearLayout linearLayout = view.findViewById(R.id.empty_root);
        linearLayout.setBackgroundColor(bgColor);
        linearLayout.setAlpha(alpha);

        TextView tv = view.findViewById(R.id.nodata_tv);

        ImageView iv = view.findViewById(R.id.nodata_img);
        if (iconResId != 0) {
            iv.setImageResource(iconResId);
        }

        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }

    }
}
