/*
 * Fills a grid of text labels with category names for one row of a multi-type home list. convert
 * takes the gl_container GridLayout and treats each child as a TextView. It hides children past
 * the data size and passes the rest to bindSubItem, which sets the name and a click handler. A
 * click logs two events keyed by the row's statisticsType and then routes through the entry's
 * jumpUrl, when one is present.
 */
package app.home.provider

import android.os.Bundle
import android.view.View
import android.widget.TextView

import android.widget.GridLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

class MenuHotClassificationProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The multi-type adapter uses this value as the key that picks this provider for a row.
     */
    override val itemViewType = 232

    override val layoutId = R.layout.bm_item_menu_hot_classification

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // 1.获取真实view
        val glContainer = helper?.getViewOrNull<GridLayout>(R.id.gl_container)

        // 2.数据填充
        if (data?.homeAppInfoDatas == null) return
        data?.run {
            // 循环布局中的itemView ， 如果数据的size比itemView少 ，则将该view设置为 gon
            val dataSize = homeAppInfoDatas?.size ?: 0
            // Example: 6 grid children and 4 entries give 4 visible labels and 2 labels set to
            // GONE; entries beyond the child count are dropped.
            for (i in 0 until (glContainer?.childCount ?: 0)) {
                val subItem = glContainer?.getChildAt(i) as TextView
                if (i >= dataSize) {
                    subItem.visibility = View.GONE
                } else {
                    // The label is made visible again because a recycled grid may carry GONE from
                    // an earlier bind that had fewer entries.
                    subItem.visibility = View.VISIBLE
                    bindSubItem(subItem, homeAppInfoDatas?.get(i), statisticsType)
                }

            }
        }

    }

    private fun bindSubItem(subItem: TextView, model: BmHomeAppInfoEntity?, statisticsType: String?) {
        // A null entry returns before any binding, so the label keeps the text and listener from
        // its previous bind.
        if (model == null) return
        subItem.run {
            this.text = model.name
            this.setOnClickListener { onSubItemClick(statisticsType, model, it) }
        }

    }

    private fun onSubItemClick(statisticsType: String?, model: BmHomeAppInfoEntity, view: View) {
        TalkingDataBuilder.onEventWithParam(context, statisticsType, model.name)
        // The string template turns a null statisticsType into "null". Example: "hot" with the
        // name "RPG" gives "hot_RPG", while null gives "null_RPG".
        TalkingDataBuilder.onEvent(context, "$statisticsType" + "_" + model.name)
        // Events are logged even when there is no URL to route to.
        if (model.jumpUrl == null) return
        val mBundle = Bundle().apply {
            putInt("jumpType", model.jumpType)
            putString("name", model.name)
            putString("title", model.name)
            putInt("manage_dataid", model.dataId)
            putString("jump_common_list_filter", model.filter)
        }
        PageJumpRouter.jumpByUrl(context, model.jumpUrl, mBundle)
    }
}
