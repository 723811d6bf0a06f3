package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * Download button of the game detail page's bottom bar: the list button's look, and setText shows
 * the state of the given download task (an empty task shows "下载").
 */
public class AppDetailProgressButton extends BmDetailProgressNewButton {

    public AppDetailProgressButton(Context context) {
        super(context);
    }

    public AppDetailProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDetailProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(AppInfo info) {
        updateStatus(info);
    }
}
