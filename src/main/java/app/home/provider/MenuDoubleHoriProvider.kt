/*
 * Fills a GridLayout of BmHeader1SubItem buttons from the model's app info list, for items of type
 * 202. Child i gets entry i, and children with no entry are set to GONE, so they collapse. Below
 * Android M, an entry with one fixed name is hidden instead of bound. A click logs two analytics
 * events and, when the entry has a jumpUrl, routes there with a Bundle of the entry's fields.
 */
package app.home.provider

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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

class MenuDoubleHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 202

    override val layoutId: Int
        get() = R.layout.bm_item_menu_double_hori

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // The nullable lookup means a layout without gl_container gives a count of 0, and nothing
        // is bound.
        val grid = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        if (model != null && model.homeAppInfoDatas != null) {
            val dataSize = model.homeAppInfoDatas?.size ?: 0
            val gridCount = grid?.childCount ?: 0
            // With 8 grid children and 5 entries, buttons 0 to 4 are shown and bound, and buttons
            // 5 to 7 are GONE. Extra entries beyond the child count are ignored.
            for (index in 0 until gridCount) {
                val child = grid?.getChildAt(index)
                // Requires every grid child to be a BmHeader1SubItem, or this cast throws.
                val menuBtn = child as BmHeader1SubItem
                if (index < dataSize) {
                    // VISIBLE must be set before binding, because bindMenuItem may set GONE for
                    // the version-filtered entry. Reversing the order would undo that hiding.
                    menuBtn.visibility = View.VISIBLE
                    bindMenuItem(menuBtn, model.homeAppInfoDatas?.get(index))
                } else {
                    menuBtn.visibility = View.GONE
                }


            }

        }

    }

    private fun bindMenuItem(menuBtn: BmHeader1SubItem, model: BmHomeAppInfoEntity?) {
        // A null entry is skipped, and the button's visibility has already been set by convert.
        model?.run {
            // The mini-game entry is hidden below Android M
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && TextUtils.equals("小游戏", model.name)) {
                menuBtn.visibility = View.GONE
            } else {
                menuBtn.setClassifyIcon(model.icon)
                menuBtn.setClassifyName(model.name)
                menuBtn.setClassifyContainerOnClickLisenter {

                    onMenuItemClick(this@MenuDoubleHoriProvider, model, it)
                }
            }


        }
    }

    private fun onMenuItemClick(provider: MenuDoubleHoriProvider, model: BmHomeAppInfoEntity, view: View) {
        model.run {
            // Logs one event under a fixed name with the entry name as a parameter, and a second
            // event named from the entry name. For a name of "Games", the second event is
            // "menu1_Games".
            TalkingDataBuilder.onEventWithParam(provider.context, "首页_横排menu", model.name)
            TalkingDataBuilder.onEvent(provider.context, "menu1_${model.name}")
            // Analytics is logged for every click, but navigation happens only when jumpUrl is
            // non-null.
            model.jumpUrl?.let {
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
