/*
 * Shows gift packs the user has already claimed, one row per app with its name and icon above a
 * nested GiftBagRecordAdapter built from userGiftBags. Copy buttons in the nested list report back
 * to this adapter, which copies the tapped pack's cdk to the clipboard and shows a toast. Each
 * row's isShowExpand flag sets the nested adapter's edit mode and the text of the toggle label.
 */
package app.center.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import app.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo

/**
 * 已领取的礼包
 */
class ReceivedGiftAdapter(data: MutableList<CollectionRecordsInfo>?) :
    BaseQuickAdapter<CollectionRecordsInfo, BaseViewHolder>(R.layout.item_my_gift_received, data),
    LoadMoreModule, OnItemChildClickListener {


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the nested adapter's list, and the item is cast to UserGiftBagInfo
        // before the view id is checked.
        val userGiftBagInfo = adapter.data[position] as UserGiftBagInfo
        when (view.id) {
            R.id.tv_gift_copy -> {
                val cmb =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        userGiftBagInfo.cdk
                    )
                )
                ToastHelper.showToast(context, "复制成功~")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CollectionRecordsInfo) {
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        ImageLoaderUtils.loadUrlPlaceHolder(
            context,
            item.appInfo?.icon,
            holder.getViewOrNull<ImageView>(R.id.iv_app_icon),
            8
        )
        // The layout manager and nested adapter are rebuilt on every bind, so a recycled row never
        // keeps another app's records or edit mode.
        holder.getViewOrNull<RecyclerView>(R.id.recycle_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = GiftBagRecordAdapter(item.userGiftBags).apply {
                addChildClickViewIds(R.id.tv_gift_copy)
                setOnItemChildClickListener(this@ReceivedGiftAdapter)
                if (item.isShowExpand) {
                    setEditMode(true)
                } else {
                    setEditMode(false)
                }
            }
            this.adapter = adapter

        }

        // The toggle starts as GONE and becomes visible only if some pack has drawback set; an
        // empty or null list leaves it hidden.
        holder.setGone(R.id.tv_view_all_gift, true)
        if (item.userGiftBags?.any { it.drawback } == true) {
            holder.setVisible(R.id.tv_view_all_gift, true)
        }

        // When expanded, the label shows click_to_stow; when collapsed, it shows
        // seven_days_ago_gift, matching the edit mode given to the nested adapter.
        if (item.isShowExpand) {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.click_to_stow))
        } else {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.seven_days_ago_gift))
        }
    }

}
