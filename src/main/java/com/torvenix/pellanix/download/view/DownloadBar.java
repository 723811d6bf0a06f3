/*
 * Builds its child views in code: a horizontal ProgressBar on top and a row of three small texts
 * beneath it. In that row the size text takes the spare width, which pushes the label and status
 * to the right. Callers set each part through its own setter, and a percent goes straight to the
 * bar, whose max is 100.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载任务行的进度条：进度条，下面一行是大小（可含 HTML 颜色）、版本标签和状态文字
 */
public class DownloadBar extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView sizeView;
    private final TextView labelView;
    private final TextView statusView;

    public DownloadBar(Context context) {
        this(context, null);
    }

    public DownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The horizontal style gives a determinate bar; the default style is a spinner that shows
        // no progress value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        sizeView = text(context, 0xFF323232);
        labelView = text(context, 0xFF909090);
        statusView = text(context, 0xFF909090);
        // Width 0 with weight 1 lets the size text fill the space the label and status leave.
        row.addView(sizeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(labelView);
        row.addView(statusView);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * setTextSize(float) takes sp, so this is 12sp; the colors are opaque ARGB values.
     */
    private static TextView text(Context context, int color) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        view.setTextColor(color);
        return view;
    }

    /**
     * GONE also frees the bar's height, so the text row moves up.
     */
    public void setmProgressBarVisibility(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects 0 to 100; ProgressBar clamps values outside that range.
     */
    public void setProgressBar(int percent) {
        progressBar.setProgress(percent);
    }

    /** 版本标签（如名称后缀），空时不显示 */
    public void setAppLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setStatus(String status) {
        statusView.setText(status);
    }

    /** 大小一行，按 HTML 显示 */
    public void setSize(String html) {
        // The one-argument fromHtml renders tags such as a font color; null or "" clears the text.
        sizeView.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html));
    }
}
