/*
 * Shows one row per child account with all of its gift codes, one per line, and the same issue
 * note under every row.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * The gift codes each child account received (gifts given per child account), with the gift's
 * issue note under each.
 */
class GiftDetailsTrumpetAdapter(
    data: MutableList<GiftDetailsEntity.ChildUserCdkListEntity>?,
    private val remark: String
) : BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity, BaseViewHolder>(R.layout.item_gift_details_record, data) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ChildUserCdkListEntity) {
        holder.setText(R.id.tv_record_title, item.childUserName.orEmpty())
        // Each line is the code label, the code, two spaces and the issue time; trim drops the
        // trailing spaces when the time is missing, and an empty or null list leaves the text
        // empty.
        holder.setText(R.id.tv_record_content, item.cdkList.orEmpty().joinToString("\n") { "礼包码：${it.cdk.orEmpty()}  ${it.createTime.orEmpty()}".trim() })
        holder.setText(R.id.tv_record_remark, remark)
        holder.setGone(R.id.tv_record_remark, remark.isEmpty())
    }
}
