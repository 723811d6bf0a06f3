package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.center.adapter.GiftDetailAccountAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * The rebate applications made for a game's gift (gift type 3), one row per child account with
 * the answers each got, listed by GiftDetailAccountAdapter (a code to view, or a refusal to edit).
 */
class GiftDetailsAccountAdapter(
    data: MutableList<GiftDetailsEntity.ApplicationRecordListEntity>?,
    private val giftType: Int,
    private val appId: Int
) : BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity, BaseViewHolder>(R.layout.item_gift_details_record, data) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_record_title, item.childUserName.orEmpty())
        val prompts = holder.getView<RecyclerView>(R.id.rv_record_prompts)
        prompts.layoutManager = LinearLayoutManager(context)
        prompts.adapter = GiftDetailAccountAdapter(item.promptingList, giftType, appId)
        holder.setGone(R.id.tv_record_content, true)
        holder.setGone(R.id.tv_record_remark, true)
    }
}
