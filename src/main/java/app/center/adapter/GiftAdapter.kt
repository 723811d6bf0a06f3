package app.center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity

/**
 * The recharge gifts of a game's detail page (RechargeGiftFragment): name, content and the claim
 * button (item_btn_gift_receive); a rebate gift (type 3) is applied for while the user qualifies
 * (applicationAvailableState 1), greyed otherwise; another gift is claimed while the user may
 * (applicationAvailableState 1), else shows 已领取, greyed.
 */
class GiftAdapter(data: MutableList<RechargeGiftListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity, BaseViewHolder>(R.layout.item_recharge_gift, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity) {
        val giftBag = item.giftBag
        holder.setText(R.id.tv_gift_name, giftBag?.name)
        holder.setText(R.id.tv_gift_content, giftBag?.introduction)
        val applied = item.applicationAvailableState != 1
        holder.setText(R.id.item_btn_gift_receive, if (giftBag?.type == 3) "申请" else if (applied) "已领取" else "领取")
        holder.setBackgroundResource(
            R.id.item_btn_gift_receive,
            if (applied) R.drawable.bm_shape_bg_color_e8e8e8_r14 else R.drawable.bm_shape_bg_color_theme_r14
        )
    }
}
