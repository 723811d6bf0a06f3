/*
 * Kotlin holder for a goods detail page with mutable, mostly nullable properties, plus a static
 * helper that prepares screenshots for a picture list. Java callers can reach the helper directly
 * on the class through @JvmStatic.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.forum.interfaces.PatternEntity

/**
 * 商品详情
 */
class GoodsDetailsBean {
    var appId: Int = 0
    var icon: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var auditType: Int = 0
    var price: Long = 0
    var totalRecharge: Long = 0
    var productDesc: String? = null
    var clinchTime: String? = null
    var goodsScreenshotsList: List<ImageBean>? = null
    var appPackageH5: AppPackageHEntity? = null
    var androidPackage: AppPackageEntity? = null

    companion object {
        /**
         * 截图转成图片列表控件的条目，跳过空条目
         */
        @JvmStatic
        fun getPatterns(list: List<ImageBean?>?): ArrayList<PatternEntity> {
            // A new list is built on every call, so a null input yields an empty list rather than
            // null; for [a, null, b] the result is [a, b].
            val patterns = ArrayList<PatternEntity>()
            list?.forEach { image ->
                if (image != null) {
                    // ImageBean implements PatternEntity, so each screenshot is added as it
                    // stands.
                    patterns.add(image)
                }
            }
            return patterns
        }
    }
}
