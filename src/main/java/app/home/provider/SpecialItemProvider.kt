/*
 * Binds a home-page row of special-topic banners. convert shows one prebuilt BmHomeSepcialView
 * child of the special_layout container for each data entry and hides the children left over.
 * bindSpecialView loads the banner image and attaches a click handler. The companion
 * onSpecialClick logs a TalkingData event, then routes to the entry's jumpUrl with a Bundle built
 * from the entry's fields.
 */
package app.home.provider

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeSepcialView

import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

/**
 * 专题模板
 */
class SpecialItemProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val layoutId: Int
        get() = R.layout.bm_home_special_item

    /**
     * The adapter matches rows to this provider by this value, so it must not collide with another
     * provider's view type.
     */
    override val itemViewType: Int
        get() = 617

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        val layoutContainer = helper.getViewOrNull<LinearLayout>(R.id.special_layout)
        if (null == data || data.homeAppInfoDatas == null) {
            return
        }
        val dataSize: Int = data.homeAppInfoDatas?.size ?: 0
        // With no container the count is 0 and the loop never runs, which keeps the unchecked cast
        // below from ever seeing null.
        val containerCount: Int = layoutContainer?.childCount ?: 0
        // Example: 3 children and 2 entries show children 0 and 1 and hide child 2; entries beyond
        // the child count are never shown.
        for (i in 0 until containerCount) { //根据数据size适配数据 个数
            // Every child of the container must be a BmHomeSepcialView, or this cast throws.
            val bmHomeSepcialView = layoutContainer?.getChildAt(i) as BmHomeSepcialView
            if (i < dataSize) { //子项个数
                bmHomeSepcialView.visibility = View.VISIBLE
                if (data.homeAppInfoDatas != null) {
                    val entity = data.homeAppInfoDatas?.get(i)
                    // A null entry leaves its view visible but unbound.
                    if (null != entity) {
                        bindSpecialView(bmHomeSepcialView, entity, data.statisticsType)
                    }
                }
            } else {
                bmHomeSepcialView.visibility = View.GONE
            }
        }
    }

    private fun bindSpecialView(
        bmHomeSepcialView: BmHomeSepcialView,
        entity: BmHomeAppInfoEntity,
        statisticsType: String?
    ) { //设置图片
        // The listener is replaced on every bind, so a recycled view always opens the entity it
        // currently shows.
        bmHomeSepcialView.setOnClickListener { v: View? ->
            onSpecialClick(
                entity,
                this,
                statisticsType,
                v
            )
        }
        bmHomeSepcialView.setSepecialImg(entity.backgroundUrl)
    }

    companion object {
        /**
         * 点击专题跳转
         */
        fun onSpecialClick(appInfoEntity: BmHomeAppInfoEntity, adapter: SpecialItemProvider, statisticsType: String?, v: View?) {
            val specialName = appInfoEntity.name
            //触发talkingdata 进入专题详情
            if (specialName != null) {
                TalkingDataBuilder.onEventWithParam(
                    adapter.context,
                    statisticsType + "_进入专题详情",
                    specialName
                )
            }
            // SpecialTopicMultipleImgProvider.onSpecialItemClick builds the same keys from the
            // same fields, so a change here should be mirrored there.
            val bundle = Bundle()
            bundle.putString("title", appInfoEntity.name)
            bundle.putInt("manage_dataid", appInfoEntity.dataId)
            bundle.putString("jump_common_list_filter", appInfoEntity.filter)
            bundle.putString("tdCodeName", appInfoEntity.describe)
            bundle.putString("imageurl", appInfoEntity.backgroundUrl)
            bundle.putString("specialId", appInfoEntity.id.toString())
            PageJumpRouter.jumpByUrl(adapter.context, appInfoEntity.jumpUrl, bundle)
        }
    }
}
