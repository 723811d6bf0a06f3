/*
 * A single instance keeps a weak reference to the page now showing downloads, so a page that was
 * left can still be collected. It also turns changes to download records into EventBus posts: a
 * list change posts DownloadStatusEvent, and a record's status change posts NotifyProgressEvent
 * carrying that record.
 */
package app.core.download.manager;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.forum.event.NotifyProgressEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import app.event.DownloadStatusEvent;

/**
 * 记住当前显示下载状态的页面，并把下载记录的变化通知给各页面
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Context> current;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        // Passing null clears the page just as detach does.
        current = context == null ? null : new WeakReference<>(context);
    }

    public void detach() {
        current = null;
    }

    /** 当前页面（已离开或没有时为 null） */
    public Context getCurrent() {
        // Null both when nothing was attached and when the attached page has been collected.
        return current == null ? null : current.get();
    }

    /** 下载记录表变了（有记录被改写或删除），各列表重新读取 */
    public void notifyListChanged(Context context) {
        EventBus.getDefault().post(new DownloadStatusEvent());
    }

    /** 一条下载记录的状态变了 */
    public void notifyStatusChanged(int status, AppInfo appInfo) {
        // A null record posts nothing.
        if (appInfo != null) {
            EventBus.getDefault().post(new NotifyProgressEvent(appInfo));
        }
    }
}
