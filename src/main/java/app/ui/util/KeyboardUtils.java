/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager; each method
 * quietly does nothing when that service is unavailable.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 软键盘工具类
 */

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view, so nothing is hidden when no view in the
        // activity has focus.
        View view = activity.getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (null == imm) return;
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Takes focus first so the keyboard opens for this view.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    public static void toggleKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // The view only supplies the context; no view or window token is passed to the toggle.
            imm.toggleSoftInput(0, 0);
        }
    }

    public static void hideKeyboardForViews(Context context, List<View> views) {
        if (views == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null list does nothing; each view's window token is passed in turn with the same flag
        // as hideKeyboard, whereas hideKeyboardForView passes 0.
        for (View view : views) {
            if (null != inputMethodManager) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void hideKeyboardForView(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
