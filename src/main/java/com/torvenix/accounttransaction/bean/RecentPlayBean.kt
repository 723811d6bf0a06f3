package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.ChildUserInfoBean

/**
 * 最近玩过的游戏和所用小号
 */
data class RecentPlayBean(
    var id: Long = 0,
    var appName: String? = null,
    var childUserInfo: ChildUserInfoBean? = null,
    var playTime: Long = 0
)
