/*
 * A view showing one download task: its owner sets the click listener and pushes progress, bar
 * visibility and state.
 */
package app.core.base.download.widget;

import android.view.View;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * 显示一个下载任务的按钮（进度与状态文字）
 */
public interface DownloadButton {

    void setOnButtonListener(View.OnClickListener onButtonListener);

    void updateProgress(int progress);

    void setProgressBarVisibility(int visibility);

    /** 按任务的 state/appstatus 显示下载、暂停、安装、打开等 */
    void updateStatus(AppInfo info);
}
