/*
 * Spinning loading indicator. The two-argument constructor applies the platform's default progress
 * bar style, and every constructor path ends by setting indeterminate mode. start and show make it
 * visible. stop and hide set it GONE, so it takes no space while hidden.
 */
package com.torvenix.pellanix.basecommons.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形加载进度条（不定进度）。
 */
public class CommonProgressBar extends ProgressBar {

    public CommonProgressBar(Context context) {
        this(context, null);
    }

    public CommonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CommonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Shows the bar spinning. */
    public void start() {
        // Set again here so a bar switched to determinate elsewhere spins again when started.
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    /** Hides the bar. */
    public void stop() {
        setVisibility(GONE);
    }

    /** Shows the bar spinning. */
    public void show() {
        start();
    }

    /** Hides the bar. */
    public void hide() {
        stop();
    }
}
