/*
 * Null letters count as empty. Example: groups B, #, A sort as A, B, #.
 */
package com.torvenix.pellanix.appcenter.widget

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean

/**
 * 按分组字母排序，"#" 排在最后；同组按名称排序
 */
class PinyinComparator : Comparator<ApkListBean> {
    override fun compare(o1: ApkListBean, o2: ApkListBean): Int {
        val l1 = o1.letters.orEmpty()
        val l2 = o2.letters.orEmpty()
        if (l1 != l2) {
            if (l1 == "#") return 1
            if (l2 == "#") return -1
            return l1.compareTo(l2)
        }
        return o1.name.orEmpty().compareTo(o2.name.orEmpty())
    }
}
