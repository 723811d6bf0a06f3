/*
 * Binds a horizontal row of image menu entries for one row of a multi-type home list. convert
 * finds the ll_container row and adds a top margin when the style is 1000. It then walks the row's
 * CardView children, hiding each slot past the end of the data and binding the rest. bindMenuItem
 * loads each entry's icon with rounding and wires a click to onMenuClick. onMenuClick logs two
 * analytics events and then, only when a jumpUrl exists, routes there with a Bundle built from the
 * entry.
 */
package app.home.provider

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.DensityUtils

class MenuHoriImgProvider : BaseItemProvider<HomeMultipleTypeModel?>   {
    /**
     * Fixed at construction; only the value 1000 changes the layout, by giving the container a
     * 12dp top margin.
     */
    val menuStyle: Int

    constructor (menuStyle: Int) : super() {
        this.menuStyle = menuStyle
    }


    /**
     * The multi-type adapter uses this value as the key that picks this provider for a row.
     */
    override val itemViewType = 207

    override val layoutId = R.layout.bm_item_menu_hori_img

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // 1.获取真实view
        helper?.let {
            val llContainer = it.getViewOrNull<LinearLayout>(R.id.ll_container)

            // 2.首页主菜单修改
            if (menuStyle == 1000) { //首页主菜单
                // The margin is assigned rather than added, so rebinding a recycled view with
                // style 1000 does not make it grow.
                val layoutParams = llContainer?.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = DensityUtils.dp2px(12f)
                llContainer?.layoutParams = layoutParams
            }
            // 3.赋值
            if (data?.homeAppInfoDatas == null) return // null安全
            data.run {
                // 循环布局中的itemView , 如果数据的size比itemView少，则将该view设置为 gon
                val dataSize = homeAppInfoDatas?.size ?: 0
                // The loop runs over the layout's children, not the data. Example: 3 entries and 4
                // children show and bind children 0–2 and hide child 3; entries past the child
                // count are never shown.
                for (i in 0 until (llContainer?.childCount ?: 0)) {
                    // A child that is not a CardView, or whose first child is not an ImageView, is
                    // skipped and keeps whatever visibility it had.
                    val subItem = llContainer?.getChildAt(i) as? CardView ?: continue
                    val menuContext = subItem.getChildAt(0) as? ImageView ?: continue
                    if (i >= dataSize) {
                        menuContext.visibility = View.GONE
                    } else {
                        // Visibility is set again because a recycled row may have been hidden by
                        // an earlier bind that had fewer entries.
                        menuContext.visibility = View.VISIBLE
                        // 4.3 赋值
                        homeAppInfoDatas?.get(i)?.let {
                            bindMenuItem(menuContext, it, statisticsType)
                        }
                    }
                }

            }

        }
    }

    private fun bindMenuItem(itemView: ImageView, model: BmHomeAppInfoEntity, statisticsType: String?) {
        itemView.run {
            this.setOnClickListener {
                onMenuClick(model, it)
            } // 跳转的点击事件
            ImageLoaderUtils.loadUrlRounded(this@MenuHoriImgProvider.context, model.icon, this)
        }

    }



    private fun onMenuClick(menuData: BmHomeAppInfoEntity, view: View) {
        // Both events are logged before the jumpUrl check, so taps on entries without a URL are
        // still counted.
        TalkingDataBuilder.onEventWithParam(context, "首页_横排menu", menuData.name)
        TalkingDataBuilder.onEvent(context, "menu2_" + menuData.name)
        if (menuData.jumpUrl == null) return
        // The entry name goes under both "name" and "title"; the routed page reads these keys from
        // the Bundle.
        val mBundle = Bundle().apply {
            putInt("jumpType", menuData.jumpType)
            putString("name", menuData.name)
            putString("title", menuData.name)
            putInt("manage_dataid", menuData.dataId)
            putString("jump_common_list_filter", menuData.filter)
        }
        PageJumpRouter.jumpByUrl(context, menuData.jumpUrl, mBundle)
    }

}
