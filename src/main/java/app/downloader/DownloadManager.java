/*
 * Keeps the list of app package downloads in memory, seeded from AppInfoCache, and runs each one
 * through OkHttpDownloader. startTask looks up or adds the record by app id, marks it waiting,
 * saves it to the cache and hands it to the downloader with a TaskCallback. That callback then
 * moves the record through started, loading and success or failure, and forwards each step to an
 * optional listener. stopTask cancels the handler the record holds, and the start-all and stop-all
 * methods work on a snapshot of the list. Most state changes are posted on the default EventBus,
 * and replacedIds remembers app ids whose server package checksum changed.
 */
package app.downloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.download.task.callback.DownloadTaskCallback;
import com.lidroid.xutils.exception.DbException;
import com.torvenix.downframework.android.interfaces.AnimationRefreshEvent;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.ResetAppInfo;
import com.torvenix.pellanix.download.bean.TaskEntity;
import com.torvenix.pellanix.download.bean.TaskHandler;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.forum.event.NotifyProgressEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.download.manager.DownloadTask;
import app.download.okhttp.OkHttpDownloader;
import app.downloader.lib.exception.DownloadException;

/**
 * 游戏安装包下载管理：任务登记在下载记录（AppInfoCache）里，由 OkHttpDownloader 下载。
 * 任务的 state：-1 未下载、0 等待、1 已开始、2 下载中、3 失败、4 已暂停、5 已下载、8 文件已删除；
 * 进度（0-100）写在 progress 里。每次变化发 NotifyProgressEvent，失败发 NotifyExceptionEvent。
 */
public class DownloadManager {

    /**
     * State codes kept in AppInfo.state; startTask and stopAll treat WAITING through LOADING (0 to
     * 2) as an active task.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_WAITING = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAILURE = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_SUCCESS = 5;

    /** 应用上下文，BMDownloadService 启动时设置 */
    public static Context context;

    /**
     * It is volatile so that the double-checked lock in getInstance gives other threads a fully
     * built manager.
     */
    private static volatile DownloadManager instance;

    /**
     * Synchronized list: single calls lock it, but any loop over it must hold its lock, as getTask
     * and getAllTasks do.
     */
    private final List<AppInfo> downloadList = Collections.synchronizedList(new ArrayList<>());
    /**
     * App ids that isReplaced has found replaced; an id stays here until resetReplaced removes it.
     */
    private final Set<Long> replacedIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Reached only through getInstance, so the list is filled from the saved records once per
     * process.
     */
    private DownloadManager() {
        // 上次保存的下载记录
        downloadList.addAll(AppInfoCache.getAll());
    }

    public static DownloadManager getInstance() {
        // The first check skips the lock once the instance exists; the second check, under the
        // lock, stops two threads from both building one.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /** 包是否已装在本机 */
    public static boolean isInstalled(Context context, String packageName) {
        // A null context or an empty name answers false without asking PackageManager;
        // NameNotFoundException means not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 全部下载任务（正在用的列表，增删会直接生效） */
    public List<AppInfo> getDownloadList() {
        // Returns the live list, not a copy: changes made through it affect the manager, and loops
        // over it must synchronize on it.
        return downloadList;
    }

    public List<AppInfo> getAllTasks() {
        synchronized (downloadList) {
            // The copy is taken under the lock, so callers can loop over it, or start and stop
            // tasks, while the list changes.
            return new ArrayList<>(downloadList);
        }
    }

    public List<AppInfo> getAppInfoList() {
        return getAllTasks();
    }

    /**
     * Linear search by app id; returns the first match, or null if there is none.
     */
    public AppInfo getTask(long appId) {
        synchronized (downloadList) {
            for (AppInfo info : downloadList) {
                if (info.getAppid() == appId) {
                    return info;
                }
            }
        }
        return null;
    }

    /** 新建或继续一个下载任务 */
    public void startTask(AppInfo info) {
        startTask(info, (DownloadTaskCallback<TaskEntity>) null);
    }

    public void startTask(AppInfo info, DownloadTaskCallback<TaskEntity> listener) {
        if (info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
            return;
        }
        // The record already in the list wins over the passed object, so its progress and handler
        // carry over and only URL and MD5 are copied in; a new id is added as given.
        AppInfo stored = getTask(info.getAppid());
        if (stored == null) {
            stored = info;
            downloadList.add(info);
        } else if (stored != info) {
            // 新数据里的地址与校验值为准，保留记录中的进度
            stored.setDownloadUrl(info.getDownloadUrl());
            stored.setFileMd5(info.getFileMd5());
        }
        // A record that holds a handler and is in states 0 to 2 is treated as already running and
        // left alone.
        if (stored.getTaskHandler() != null && stored.getState() >= STATE_WAITING && stored.getState() <= STATE_LOADING) {
            return;
        }
        // Without a save path there is no file name for the downloader, so nothing starts, though
        // the record may already have been added to the list above.
        if (TextUtils.isEmpty(stored.getApksavedpath())) {
            return;
        }
        if (stored.isResetUrl()) {
            // 包被替换：丢掉旧文件重新下载
            new File(stored.getApksavedpath()).delete();
            // resetUrl is cleared here so the file is dropped only once for each reset.
            stored.setResetUrl(false);
            stored.setProgress(0);
        }
        if (stored.getAppstatus() == 1) {
            // 上次交给安装界面后没装上：回到未安装
            stored.setAppstatus(0);
        }
        // The record is saved as WAITING before the download is handed to OkHttpDownloader.
        stored.setState(STATE_WAITING);
        AppInfoCache.put(stored);
        File file = new File(stored.getApksavedpath());
        // The save path is split into folder and file name; a bare name such as "game.apk" has no
        // parent and gets an empty folder.
        String parent = file.getParent() == null ? "" : file.getParent();
        // TaskCallback wraps the optional listener so the record is updated before the listener
        // hears of each step.
        TaskHandler handler = OkHttpDownloader.getDefault().startTask(stored, parent, file.getName(), new TaskCallback(stored, listener));
        handler.setDownloadManager(this);
        // Holding the handler marks the task active for the check above and lets stopTask cancel
        // it.
        stored.setTaskHandler(handler);
        EventBus.getDefault().post(new NotifyAppStartDownEvent(stored));
        EventBus.getDefault().post(new NotifyProgressEvent(stored));
        EventBus.getDefault().post(new AnimationRefreshEvent());
    }

    /** 开始或继续一个任务，进度交给 task 的回调 */
    public void startTask(AppInfo info, DownloadTask task) throws DownloadException {
        // Unlike the other overload, a missing URL or path throws instead of returning quietly.
        if (info == null || TextUtils.isEmpty(info.getDownloadUrl()) || TextUtils.isEmpty(info.getApksavedpath())) {
            throw new DownloadException("no download url or save path");
        }
        // The task is passed on as the listener, so it must also be a DownloadTaskCallback.
        startTask(info, (DownloadTaskCallback<TaskEntity>) task);
    }

    /** 暂停一个任务 */
    public void stopTask(AppInfo info) throws DbException {
        if (info == null) {
            return;
        }
        // Works on the stored record when there is one, and otherwise on the passed object itself.
        AppInfo stored = getTask(info.getAppid());
        if (stored == null) {
            stored = info;
        }
        TaskHandler handler = stored.getTaskHandler();
        // The handler is cleared before the cancel, so startTask no longer sees the task as
        // running.
        stored.setTaskHandler(null);
        if (handler != null) {
            handler.cancel();
        }
        // A finished task keeps SUCCESS; any other task, even one not yet started, becomes PAUSED.
        if (stored.getState() != STATE_SUCCESS) {
            stored.setState(STATE_PAUSED);
        }
        // Copies the state to the caller's object so that a separate copy shows the same state.
        if (stored != info) {
            info.setState(stored.getState());
        }
        EventBus.getDefault().post(new NotifyProgressEvent(stored));
        EventBus.getDefault().post(new AnimationRefreshEvent());
    }

    public void pause(AppInfo info) throws DbException {
        stopTask(info);
    }

    /** 继续（或重新开始）一个任务 */
    public void restart(AppInfo info, DownloadTaskCallback<TaskEntity> listener) throws DbException {
        startTask(info, listener);
    }

    /** 继续所有未完成的任务 */
    public void startAll() throws DbException {
        for (AppInfo info : getAllTasks()) {
            // Runs on a snapshot and skips finished tasks and records with appstatus 2; startTask
            // itself skips running ones.
            if (info.getState() != STATE_SUCCESS && info.getAppstatus() != 2) {
                startTask(info);
            }
        }
    }

    /** 暂停所有进行中的任务 */
    public void stopAll() throws DbException {
        for (AppInfo info : getAllTasks()) {
            // Only states 0 to 2 are stopped, so failed or paused tasks keep their state.
            if (info.getState() >= STATE_WAITING && info.getState() <= STATE_LOADING) {
                stopTask(info);
            }
        }
    }

    /** 删除任务及其安装包 */
    public void removeTask(AppInfo info) throws DbException {
        // Stopping first cancels the handler before the file is deleted.
        stopTask(info);
        AppInfo stored = getTask(info.getAppid());
        // Removes the stored record found by id, or else the passed object; the cache entry and
        // the file path come from the passed object.
        downloadList.remove(stored != null ? stored : info);
        AppInfoCache.remove(info);
        if (!TextUtils.isEmpty(info.getApksavedpath())) {
            new File(info.getApksavedpath()).delete();
        }
    }

    /** 撤下该地址正在进行的请求 */
    public void cancelTask(String url) {
        // A null URL is ignored; otherwise the requests tagged with that URL are cancelled, and no
        // record's state is changed here.
        if (url != null) {
            OkHttpDownloader.getDefault().cancelTag(url);
        }
    }

    /** 服务器上的安装包换了（校验值与已开始下载的不同） */
    public boolean isReplaced(AppInfo info) {
        if (info == null) {
            return false;
        }
        // Once an id is flagged, the answer is true without comparing again until resetReplaced.
        if (replacedIds.contains(info.getAppid())) {
            return true;
        }
        AppInfo stored = getTask(info.getAppid());
        // A comparison needs a different stored record that has a TaskEntity; the same instance
        // cannot differ from itself.
        if (stored == null || stored == info || stored.getTaskEntity() == null) {
            return false;
        }
        String started = stored.getTaskEntity().getFileMd5();
        // Both checksums must be present and differ: a stored "a1" against a new "b2" flags the
        // id, while an empty value on either side never does.
        if (!TextUtils.isEmpty(started) && !TextUtils.isEmpty(info.getFileMd5()) && !started.equals(info.getFileMd5())) {
            replacedIds.add(info.getAppid());
            return true;
        }
        return false;
    }

    public void resetReplaced(AppInfo info) {
        if (info != null) {
            replacedIds.remove(info.getAppid());
        }
    }

    /** 服务器给出的新下载地址写回对应的任务 */
    public void updateUrlInfo(List<ResetAppInfo> list) {
        // Null entries, ids with no task and empty URLs are skipped; each updated record is saved
        // to the cache at once.
        for (ResetAppInfo reset : list) {
            AppInfo info = reset == null ? null : getTask(reset.appId);
            if (info != null && !TextUtils.isEmpty(reset.downloadUrl)) {
                info.setDownloadUrl(reset.downloadUrl);
                AppInfoCache.put(info);
            }
        }
    }

    /** 任务列表按下载记录重新读一遍 */
    public void resetList() {
        // The list is cleared and reloaded under one lock, so getTask and getAllTasks never see it
        // half-filled.
        synchronized (downloadList) {
            downloadList.clear();
            downloadList.addAll(AppInfoCache.getAll());
        }
    }

    /**
     * Bridges downloader callbacks to one record: each step updates the AppInfo, posts an event
     * where needed, then calls the listener if one was given.
     */
    private final class TaskCallback implements DownloadTaskCallback<TaskEntity> {
        private final AppInfo info;
        private final DownloadTaskCallback<TaskEntity> listener;

        TaskCallback(AppInfo info, DownloadTaskCallback<TaskEntity> listener) {
            this.info = info;
            this.listener = listener;
        }

        @Override
        public void onStart(TaskEntity task) {
            info.setState(STATE_STARTED);
            EventBus.getDefault().post(new NotifyProgressEvent(info));
            if (listener != null) {
                listener.onStart(task);
            }
        }

        @Override
        public void onProgress(TaskEntity task, long completedSize, long totalSize) {
            info.setState(STATE_LOADING);
            info.setLoadNum(completedSize);
            info.setFakeDownload(completedSize);
            // Progress moves only when the total is known: 512 of 2048 bytes gives 512*100/2048 =
            // 25, while a total of 0 or less keeps the old progress.
            if (totalSize > 0) {
                info.setFileLength(totalSize);
                // gameSize is filled from the download only while it holds 1 or less.
                if (info.getGameSize() <= 1) {
                    info.setGameSize(totalSize);
                }
                info.setProgress((int) (completedSize * 100 / totalSize));
            }
            EventBus.getDefault().post(new NotifyProgressEvent(info));
            if (listener != null) {
                listener.onProgress(task, completedSize, totalSize);
            }
        }

        @Override
        public void onSuccess(TaskEntity task, File file) {
            // The handler is cleared so the finished task no longer counts as running; the sizes
            // come from the file on disk, and the record is saved.
            info.setTaskHandler(null);
            info.setState(STATE_SUCCESS);
            info.setProgress(100);
            info.setLoadNum(file.length());
            info.setFakeDownload(file.length());
            info.setFileLength(file.length());
            AppInfoCache.put(info);
            EventBus.getDefault().post(new NotifyProgressEvent(info));
            EventBus.getDefault().post(new AnimationRefreshEvent());
            if (listener != null) {
                listener.onSuccess(task, file);
            }
        }

        @Override
        public void onFailure(TaskEntity task, String message) {
            // Clearing the handler lets a later startTask retry; the failure goes out as
            // NotifyExceptionEvent rather than a progress event.
            info.setTaskHandler(null);
            info.setState(STATE_FAILURE);
            info.setExceptionMessage(message);
            EventBus.getDefault().post(new NotifyExceptionEvent(info));
            EventBus.getDefault().post(new AnimationRefreshEvent());
            if (listener != null) {
                listener.onFailure(task, message);
            }
        }

        @Override
        public void onCancel() {
            // Only marks PAUSED and forwards the call; no event is posted here, and stopTask posts
            // its own.
            info.setState(STATE_PAUSED);
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
