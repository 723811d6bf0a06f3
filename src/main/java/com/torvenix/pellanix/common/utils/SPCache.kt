package com.torvenix.pellanix.common.utils

/** 按用户记录的小缓存, 即应用的磁盘缓存 */
typealias SPCache = app.download.okhttp.CacheManager
