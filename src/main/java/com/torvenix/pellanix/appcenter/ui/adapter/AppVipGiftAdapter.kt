package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

/**
 * The VIP gifts of a game's detail page (AppVipGiftFragment): name, content, the code once
 * claimed, and the buy or claim button (item_btn_gift_buy) with the price, the VIP level the gift
 * needs, or 领取.
 */
class AppVipGiftAdapter(data: MutableList<GiftBagEntity>?) :
    BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_app_vip_gift, data), LoadMoreModule {

    /** The user's VIP level, as the gift list reports it. */
    var vipLevel = 0

    /** Whether the user has claimed this game's VIP gifts (the list's receive). */
    private var receive = 0

    /** The user's sub-accounts in this game, a claim goes to one of them. */
    private var childUsers: List<ChildUsersBean>? = null

    fun setReceive(receive: Int, notify: Boolean) {
        this.receive = receive
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun setChildUsers(childUsers: List<ChildUsersBean>?) {
        this.childUsers = childUsers
    }

    override fun convert(holder: BaseViewHolder, item: GiftBagEntity) {
        holder.setText(R.id.tv_gift_name, item.name)
        holder.setText(R.id.tv_gift_content, item.introduction)
        if (!TextUtils.isEmpty(item.cdk)) {
            holder.setText(R.id.tv_gift_code, String.format("礼包码：%s", item.cdk))
            holder.getView<View>(R.id.tv_gift_code).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.tv_gift_code).visibility = View.GONE
        }
        val button = when {
            item.price > 0 -> String.format("¥%s", item.priceStr ?: "")
            item.restrictionVipLevel > vipLevel -> String.format("VIP%d可领", item.restrictionVipLevel)
            else -> "领取"
        }
        holder.setText(R.id.item_btn_gift_buy, button)
        holder.setBackgroundResource(
            R.id.item_btn_gift_buy,
            if (item.restrictionVipLevel > vipLevel) R.drawable.bm_shape_bg_color_e8e8e8_r14
            else R.drawable.bm_shape_bg_color_theme_r14
        )
    }
}
