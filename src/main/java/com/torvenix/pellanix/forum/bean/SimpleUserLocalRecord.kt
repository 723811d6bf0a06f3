package com.torvenix.pellanix.forum.bean

/** 本机保存的最近一次登录记录 */
data class SimpleUserLocalRecord(
    var username: String? = null,
    var password: String? = null,
    var token: String? = null,
    var landingTime: String? = null,
    var expires: String? = null
)
