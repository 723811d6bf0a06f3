/*
 * Binds one installed app per row and shows its group letter only on the first row of each run of
 * equal letters, so the list reads as letter sections when the data is sorted by letter.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.format.Formatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean

/**
 * 已安装应用列表（分享游戏时选择）：按首字母分组，组内第一项显示字母
 */
class ApkListAdapter(data: MutableList<ApkListBean>?) :
    BaseQuickAdapter<ApkListBean, BaseViewHolder>(R.layout.item_apk_list, data) {

    override fun convert(holder: BaseViewHolder, item: ApkListBean) {
        val position = holder.layoutPosition - headerLayoutCount
        // Compares with the previous item in data, not with the row above on screen; letters A, A,
        // B show A, hide it, then show B.
        val firstOfGroup = position <= 0 || data.getOrNull(position - 1)?.letters != item.letters
        holder.setText(R.id.tv_letter, item.letters.orEmpty())
        holder.setGone(R.id.tv_letter, !firstOfGroup)
        holder.setImageDrawable(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.name.orEmpty())
        holder.setText(
            R.id.tv_info,
            item.appVersion.orEmpty() + "  " + Formatter.formatFileSize(context, item.appSize)
        )
    }
}
