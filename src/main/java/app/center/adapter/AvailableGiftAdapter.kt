/*
 * Shows gift packs the user can still claim, one row per app with its name and icon above a nested
 * list of that app's packs. Each bind builds a new AvailableGiftBagAdapter from the row's
 * giftBagList and registers its claim button as a child-click view. Those clicks come back to this
 * adapter, which opens the gift details route with appId and giftBagId. The row's isShowExpand
 * flag is passed into the nested adapter and also picks the label of the view-all text.
 */
package app.center.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

/************
 * 可领取的礼包
 */
class AvailableGiftAdapter(data: MutableList<AppGiftBagEntity>?) :
    BaseQuickAdapter<AppGiftBagEntity, BaseViewHolder>(R.layout.item_my_gift_can_receive, data),
    LoadMoreModule, OnItemChildClickListener {
    /**
     * This adapter listens to each nested AvailableGiftBagAdapter. So adapter is that inner adapter, and
     * position indexes its gift list rather than this adapter's rows.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_btn_gift_receive -> {
                // The item comes from the inner adapter's list and is cast to GiftBagEntity; its
                // appId and id are put into the bundle as strings before it is handed to the
                // router.
                val data = adapter.data[position] as GiftBagEntity
                val bundle = Bundle()
                bundle.putString("appId", data.appId.toString())
                bundle.putString("giftBagId", data.id.toString())
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GiftDetailsActivity")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppGiftBagEntity) {
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        ImageLoaderUtils.loadUrlPlaceHolder(
            context,
            item.appInfo?.icon,
            holder.getViewOrNull<ImageView>(R.id.iv_app_icon),
            8
        )
        // The layout manager and nested adapter are rebuilt on every bind, so a recycled row never
        // keeps the previous app's packs or expand state. setExpanded mirrors isShowExpand, so the
        // nested list and the toggle text below agree.
        holder.getViewOrNull<RecyclerView>(R.id.recycle_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = AvailableGiftBagAdapter(item.giftBagList).apply {
                addChildClickViewIds(R.id.item_btn_gift_receive)
                setOnItemChildClickListener(this@AvailableGiftAdapter)
                if (item.isShowExpand) {
                    setExpanded(true)
                } else {
                    setExpanded(false)
                }
            }
            this.adapter = adapter

        }
        // The view-all text appears only when there are more than two packs: 3 packs shows it,
        // while 2 packs or a null list (counted as 0) hides it with GONE.
        if ((item.giftBagList?.size ?:0)> 2) {
            holder.setVisible(R.id.tv_view_all_gift, true)
        } else {
            holder.setGone(R.id.tv_view_all_gift, true)
        }

        if (item.isShowExpand) {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.click_to_stow))
        } else {
            // When collapsed, the label carries the pack count, so 5 packs fills view_all_gift
            // with 5; when expanded, it reads click_to_stow.
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.view_all_gift, item.giftBagList?.size))
        }
    }

}
