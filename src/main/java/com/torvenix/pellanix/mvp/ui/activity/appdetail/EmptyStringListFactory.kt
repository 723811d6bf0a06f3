/*
 * Each call returns a new empty ArrayList, exposed as a read-only List.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

/**
 * 空字符串列表回调工厂
 */
object EmptyStringListFactory : () -> List<String>{
    override fun invoke(): List<String> {
        return ArrayList()
    }
}
