package com.torvenix.pellanix.mvp.ui.activity.appdetail

/**
 * 字符串列表回调工厂
 */
object StringListFactory : () -> MutableList<String>{
    /**
     * Each call returns a new ArrayList, so callers may add freely.
     */
    override fun invoke(): MutableList<String> {
        return ArrayList()
    }
}
