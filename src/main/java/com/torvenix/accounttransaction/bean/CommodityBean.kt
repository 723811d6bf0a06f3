/*
 * Mutable holder pairing one goods detail with its related goods; both start null.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AtHomeBean

/**
 * 商品详情页数据：商品详情和相关商品
 */
class CommodityBean {
    var goodsDetails: GoodsDetailsBean? = null
    var relGoodsList: List<AtHomeBean>? = null
}
