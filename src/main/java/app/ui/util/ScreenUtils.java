/*
 * Status bar helpers and unit conversions. Every method that takes an Activity does nothing when
 * it is null. The three-argument setStatusBarColor darkens the colour through calculateColor.
 * setStatusBar first adds flags that let content lay out under the bar, then colours it. The
 * light-mode aliases all route to setStatusBarLightMode.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.jetbrains.annotations.Nullable;

/**
 * Status bar helpers: its height, its colour and the colour of its icons; and dp and sp to pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The status bar height in pixels; 0 without a context. */
    public static int getStatusBarHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        // The height is looked up by name as the framework's own dimen resource. A device without
        // it gives id 0 and so a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Colours the status bar, darkened by alpha (0 keeps the colour as given, 255 is black). */
    public static void setStatusBarColor(@Nullable Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The bar colour is drawn only with this flag set and the translucent-status flag cleared.
        // With translucency on, setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(calculateColor(color, alpha));
    }

    /** Colours the status bar with the given red, green, blue and alpha. */
    public static void setStatusBarColor(@Nullable Activity activity, int red, int green, int blue, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Unlike the three-argument overload, this one leaves FLAG_TRANSLUCENT_STATUS as it is and
        // passes alpha straight through as the colour's alpha.
        window.setStatusBarColor(Color.argb(alpha, red, green, blue));
    }

    public static void setColor(@Nullable Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    /** Lets the content draw under the status bar, which takes the given colour. */
    public static void setStatusBar(@Nullable Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Existing visibility flags are kept and the two layout flags are added, so content lays
        // out beneath the bar at a stable size.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarTransparent(@Nullable Activity activity) {
        // With alpha 0, calculateColor returns the colour unchanged, so the bar becomes fully
        // transparent.
        setStatusBar(activity, Color.TRANSPARENT, 0);
    }

    /** Dark status bar icons when dark is true, light ones otherwise. */
    public static void setStatusBarLightMode(@Nullable Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(@Nullable Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    public static void setStatusBarDarkFont(@Nullable Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    public static void setStatusBarDarkMode(@Nullable Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    private static int calculateColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded, and the result is made opaque. For
        // example, 0xFFFF3366 with alpha 128 gives a ≈ 0.498: red 255 becomes 127, green 51
        // becomes 25 and blue 102 becomes 51, so the result is 0xFF7F1933.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    /** With the system's display metrics, for code without a context. */
    public static int dpToPx(float dp) {
        return dpToPx(dp, Resources.getSystem());
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // The result is rounded to nearest, unlike spToPx, which truncates. 100 px at density 3 is
        // 33.3, giving 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    private static int dpToPx(float dp, Resources resources) {
        // Adding 0.5 before the cast rounds positive values to nearest. 5 dp at density 1.5 is
        // 7.5, giving 8.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics()) + 0.5f);
    }
}
