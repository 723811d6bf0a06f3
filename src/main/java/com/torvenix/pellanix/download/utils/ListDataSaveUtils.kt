package com.torvenix.pellanix.download.utils

/** 按下标保存字符串的 SharedPreferences 文件 (如已展示过的广告 id) */
typealias ListDataSaveUtils = app.download.okhttp.PreferenceStore
