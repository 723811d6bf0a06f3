package com.torvenix.pellanix.basecommons.bean

/**
 * 小号（子账号）信息
 */
data class ChildUserInfoBean(
    var id: Long = 0,
    var userHeadImage: String? = null,
    var headImage: String? = null,
    var name: String? = null,
    var current: Boolean = false,
    var status: Int = 0
)
