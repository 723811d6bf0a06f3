/*
 * Shows a download task as a label over a progress bar, inside an inflated layout. updateStatus
 * checks the task's appstatus first: a matching value picks a fixed label at full progress.
 * Otherwise the download state picks the label and, for states 0 to 4 and 6, the task's own
 * progress. Every label goes through show, which also sets white text and, for the "blue" type,
 * the blue selector background.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.R;

import app.core.base.download.widget.DownloadButton;

/**
 * Download button of the game lists: a label over a progress bar, drawn from the AppInfo of the
 * download task. setType picks the colour scheme ("blue" is the filled blue look).
 */
public class BmDetailProgressNewButton extends FrameLayout implements DownloadButton {

    public TextView label;
    public ProgressBar progressBar;
    /**
     * Read only inside show, so setType takes effect at the next label update; the initial 下载
     * label from the constructor always uses "blue" because this initializer runs before initView.
     */
    private String type = "blue";

    public BmDetailProgressNewButton(Context context) {
        super(context);
        initView(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_base_progress_button, this);
        label = findViewById(R.id.id_btn_progressButton_button);
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar);
        show("下载", 100);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setOnButtonListener(View.OnClickListener onButtonListener) {
        // A null listener is ignored rather than clearing the current one; only the label receives
        // clicks, not the whole button.
        if (onButtonListener != null) {
            label.setOnClickListener(onButtonListener);
        }
    }

    @Override
    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    private void show(String text, int progress) {
        label.setText(text);
        label.setTextColor(Color.parseColor("#ffffff"));
        progressBar.setProgress(progress);
        // Other types keep whatever background was set before, because show never resets it.
        if ("blue".equals(type)) {
            setBackgroundResource(R.drawable.bm_selector_button_newblue);
        }
    }

    @Override
    public void updateStatus(AppInfo info) {
        // A null task leaves the current label and progress as they are.
        if (info == null) {
            return;
        }
        // the app status takes precedence over the download state
        switch (info.getAppstatus()) {
            case 1:
                show("安装中", 100);
                return;
            case 2:
                show("启动", 100);
                return;
            case 4:
                show("开始玩", 100);
                return;
            case 5:
                show("预约", 100);
                return;
            case 6:
                show("已预约", 100);
                return;
            default:
                break;
        }
        // Example: state 1 or 2 with progress 37 shows "37%" with the bar at 37; state 3 or 6 with
        // the same progress shows 重试 with the bar still at 37.
        int progress = info.getProgress();
        switch (info.getState()) {
            case 0:
                show("等待", progress);
                break;
            case 1:
            case 2:
                show(progress + "%", progress);
                break;
            case 4:
                show("继续", progress);
                break;
            case 3:
            case 6:
                show("重试", progress);
                break;
            case 5:
                show("安装", 100);
                break;
            case 7:
                show("更新", 100);
                break;
            case 9:
                show("检验中", 100);
                break;
            // Any other state, including 8 and unknown values, falls back to the initial 下载 label
            // at full progress.
            default:
                show("下载", 100);
                break;
        }
    }
}
