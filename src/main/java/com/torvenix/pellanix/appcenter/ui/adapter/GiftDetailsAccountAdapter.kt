package com.torvenix.pellanix.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * The rebate applications made for a game's gift (gift type 3), one row per child account with
 * the answers each got (a code, or a note on its progress).
 */
class GiftDetailsAccountAdapter(
    data: MutableList<GiftDetailsEntity.ApplicationRecordListEntity>?,
    private val giftType: Int,
    private val appId: Int
) : BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity, BaseViewHolder>(R.layout.item_gift_details_record, data) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_record_title, item.childUserName.orEmpty())
        holder.setText(R.id.tv_record_content, item.promptingList.orEmpty().joinToString("\n") { prompt ->
            if (!prompt.cdk.isNullOrEmpty()) "礼包码：${prompt.cdk}" else prompt.promptingStr.orEmpty()
        })
        holder.setGone(R.id.tv_record_remark, true)
    }
}
