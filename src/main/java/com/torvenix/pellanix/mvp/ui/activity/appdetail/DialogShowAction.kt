/*
 * Wraps a jump to the configured AppConfig.wxBindUrl page as a no-argument function, launched from
 * the held detail activity.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util.PageJumpRouter
import app.core.base.config.AppConfig

/**
 * 打开微信绑定页面
 */
class DialogShowAction(
    private val activity: BmAppDetailActivity
) : () -> Unit{
    override fun invoke() {
        PageJumpRouter.jumpByUrl(activity, AppConfig.wxBindUrl,null)
    }
}
