package com.torvenix.pellanix.basecommons.base

import android.content.Context
import app.base.vm.BaseApplication

/**
 * 全局 Application Context
 */
object ApplicationHolder {
    @JvmStatic
    fun getContext(): Context = BaseApplication.baseApplication.applicationContext
}
