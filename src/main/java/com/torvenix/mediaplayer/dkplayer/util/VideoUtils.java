/*
 * Helps detach a view, for example a player, from its current parent.
 */
package com.torvenix.mediaplayer.dkplayer.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class VideoUtils {

    private VideoUtils() {
    }

    /**
     * 将View从父控件中移除
     */
    public static void removeViewFromParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // A null parent or one that is not a ViewGroup fails the instanceof check, and the view is
        // left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
