package com.torvenix.pellanix.appcenter.data.bean.search

/** 搜索页事件: 用选中的词 (searchKey, 来源 source) 换成搜索结果列表 */
data class ReplaceFragment(val replace: Boolean, val searchKey: String, val source: Int)
