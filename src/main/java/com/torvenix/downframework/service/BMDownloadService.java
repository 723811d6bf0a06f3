/*
 * The static helpers make sure DownloadManager.context holds the application context before the
 * manager is used. The service itself only sets that context again in onCreate and asks to be kept
 * running.
 */
package com.torvenix.downframework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.downloader.DownloadManager;

/**
 * 下载服务：进程里下载管理器的宿主，启动时把应用上下文交给 DownloadManager。
 */
public class BMDownloadService extends Service {

    /** 启动下载服务（后台不允许启动服务时抛 IllegalStateException） */
    public static void start(Context context) {
        // This is set before startService so the manager has a context even before onCreate runs.
        DownloadManager.context = context.getApplicationContext();
        context.startService(new Intent(context, BMDownloadService.class));
    }

    public static DownloadManager getDownloadManager(Context context) {
        // Fills the context only when none is stored yet. A null argument with nothing stored
        // leaves it null.
        if (DownloadManager.context == null && context != null) {
            DownloadManager.context = context.getApplicationContext();
        }
        return DownloadManager.getInstance();
    }

    public static DownloadManager getInstance(Context context) {
        return getDownloadManager(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. Incoming
        // intents carry no work here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
