/*
 * Colors the status bar, using the theme's main color when NO_COLOR is passed. On Lollipop and
 * later the window's status bar color is set directly. On KitKat, a View as tall as the status bar
 * is added as the last child of the content frame, colored, and reused on later calls. Below
 * KitKat nothing changes.
 */
package app.forum.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.torvenix.pellanix.forum.R;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {
    /**
     * Because colors are ints, an opaque white passed as a real color (0xFFFFFFFF, which equals
     * -1) is also read as NO_COLOR.
     */
    public static final int NO_COLOR = -1;
    /**
     * 如果color=NO_COLOR 则采用默认的主题色作为状态栏背景
     * <p>
     * 但是返回值可能为null ！！！！！！！
     *
     * @param statusColor
     * @return 可能会为null
     */
    public static @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    View setStatusBarColor2(Activity activity, int statusColor) {
        int themeColor = ContextCompat.getColor(activity, R.color.main_color);
        int statusBarColor = themeColor;
        View statusBarView = null;

        int realStatusColor;
        // Only this branch and the KitKat one below touch the window. On Lollipop and later,
        // statusBarView stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            realStatusColor = (statusColor == NO_COLOR) ? statusBarColor : statusColor;
            activity.getWindow().setStatusBarColor(realStatusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // This is the content frame from android.R.id.content, not the window's decor view,
            // and the colored view is appended as its last child.
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);


            realStatusColor = (statusColor == NO_COLOR) ? statusBarColor : statusColor;
            View mStatusBarView = decorView.getChildAt(decorView.getChildCount() - 1);
            // A last child whose height equals the status bar height is taken as the earlier
            // colored view. This prevents stacking a new one on each call.
            if (mStatusBarView != null && mStatusBarView.getMeasuredHeight() == getStatusBarHeight(activity)) {
                mStatusBarView.setBackgroundColor(realStatusColor);
                statusBarView = mStatusBarView;
            } else {
                mStatusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                mStatusBarView.setBackgroundColor(realStatusColor);
                decorView.addView(mStatusBarView, lp);
                statusBarView = mStatusBarView;
            }


        }
        return statusBarView;

    }

    public static void setDefaultStatusBarColor(Activity activity) {
        setStatusBarColor2(activity, NO_COLOR);
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, so the height is then 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
