/*
 * A started service that does no work: each start stops it by that start's id and returns
 * START_NOT_STICKY, and binding returns null.
 */
package com.torvenix.pellanix.appcenter.ui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 登录后上报本机装有的同类应用（上报所用的统计服务在这里没有可用的实现，服务启动后即结束）
 */
class RivalsAppReportService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
