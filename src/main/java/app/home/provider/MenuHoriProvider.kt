/*
 * Fills a GridLayout of BmHeader1SubItem buttons from the model's app info list, for items of type
 * 201. Child i gets entry i, and children with no entry are GONE. The section model's
 * statisticsType is passed to each button's click handler. A click uses it as the analytics event
 * name and as the prefix of a second event, then routes to the entry's jumpUrl when there is one.
 */
package app.home.provider

import android.os.Bundle
import android.view.View

import android.widget.GridLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHeader1SubItem

import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

class MenuHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 201

    override val layoutId: Int
        get() = R.layout.bm_item_menu_hori

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val grid = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        if (model != null && model.homeAppInfoDatas != null) {
            val dataSize = model.homeAppInfoDatas?.size ?: 0
            val gridCount = grid?.childCount ?: 0
            // With 6 grid children and 4 entries, buttons 0 to 3 are bound and 4 and 5 collapse.
            // Every grid child must be a BmHeader1SubItem for the cast below.
            for (index in 0 until gridCount) {
                val child = grid?.getChildAt(index)
                val menuBtn = child as BmHeader1SubItem
                if (index < dataSize) {
                    menuBtn.visibility = View.VISIBLE
                    // statisticsType comes from the section model, not from the entry, so every
                    // button in the grid reports under the same type.
                    bindMenuItem(menuBtn, model.homeAppInfoDatas?.get(index), model.statisticsType)
                } else {
                    menuBtn.visibility = View.GONE
                }

            }

        }

    }

    /**
     * No version filter applies here. Every non-null entry gets its icon, name and listener, while
     * a null entry is left unbound.
     */
    private fun bindMenuItem(menuBtn: BmHeader1SubItem, model: BmHomeAppInfoEntity?, statisticsType: String?) {
        model?.run {
            menuBtn.setClassifyIcon(model.icon)
            menuBtn.setClassifyName(model.name)
            menuBtn.setClassifyContainerOnClickLisenter {
                onMenuItemClick(this@MenuHoriProvider, statisticsType, model, it)
            }


        }
    }

    private fun onMenuItemClick(provider: MenuHoriProvider, statisticsType: String?, model: BmHomeAppInfoEntity, view: View) {
        model.run {
            TalkingDataBuilder.onEventWithParam(provider.context, statisticsType, model.name)
            // The event name is built by string template. statisticsType "hot" with name "Games"
            // gives "hot_Games", and a null statisticsType gives "null_Games".
            TalkingDataBuilder.onEvent(provider.context, "${statisticsType}_${model.name}")
            // Navigation is skipped when jumpUrl is null, but both events above are still logged.
            model.jumpUrl?.let {
                // The Bundle carries the entry's jump type, name (as both name and title), data id
                // and filter, which PageJumpRouter receives with the url.
                Bundle().apply {
                    putInt("jumpType", model.jumpType)
                    putString("name", model.name)
                    putString("title", model.name)
                    putInt("manage_dataid", model.dataId)
                    putString("jump_common_list_filter", model.filter)
                    PageJumpRouter.jumpByUrl(provider.context, model.jumpUrl, this)
                }
            }
        }
    }
}
