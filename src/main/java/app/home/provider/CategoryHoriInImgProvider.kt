/*
 * Binds a home-feed row showing a rounded header image, a title and a "more" button for the first
 * entry of the row's data, plus a column of sub-app slots filled from that entry's sub list.
 * convert hides the whole row when there is no data, then shows or hides each pre-inflated child
 * of the sub container by index. Clicks on "more" and on each slot go through the companion
 * functions, which log an analytics event and open a page through PageJumpRouter with a Bundle of
 * arguments.
 */
package app.home.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardBigImageView
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

/**
 * Registered under view type 1300, so the adapter routes models of that type here; the layout must
 * contain every id looked up in convert.
 */
class CategoryHoriInImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() = 1300
    override val layoutId: Int get() = R.layout.bm_item_category_hori_in_img_container

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val list: List<BmHomeAppInfoEntity?>? = item?.homeAppInfoDatas

        // A null model, null list or empty list hides the row entirely.
        if (null == item || null == list || list.isEmpty()) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE

        // Only the first element of homeAppInfoDatas is used; later elements are ignored. A null
        // first element ends binding after the row has been made visible.
        val topEntity = list[0] ?: return
        //头图
        ImageLoaderUtils.loadUrlRounded(
            context,
            topEntity.imgUrl,
            helper.getViewOrNull<ImageView>(R.id.iv_category_hori_in_img_bg)
        )
        //标题
        helper.setText(R.id.tv_category_hori_in_img_title, topEntity.name)
        //更多
        val ivMore: View? = helper.getViewOrNull(R.id.tv_category_hori_in_img_more)
        ivMore?.setOnClickListener { view -> openAppInfoPage(topEntity, this, item, view) }

        //容器
        val llSubContainer: LinearLayout? =
            helper.getViewOrNull(R.id.ll_category_hori_in_img_container)
        //子列表数量
        val subList = topEntity.subList
        if (null != subList) {
            val subListSize = subList.size
            if (null != llSubContainer) {
                val count = llSubContainer.childCount
                // Child 0 is skipped, so child i shows subList[i - 1]. Example: with 5 children
                // and 2 sub entries, children 1 and 2 are shown and 3 and 4 hidden. Every child
                // from index 1 on must be a LinearLayout holding the name and icon views, or the
                // cast fails.
                for (i in 1 until count) {
                    val layout: LinearLayout = llSubContainer.getChildAt(i) as LinearLayout
                    val tvName: TextView = layout.findViewById(R.id.tv_category_hori_in_game_name)
                    val ivIcon: BmRoundCardBigImageView =
                        layout.findViewById(R.id.iv_category_hori_in_game_icon)
                    val index: Int = i - 1
                    if (index < subListSize) {
                        layout.visibility = View.VISIBLE
                        val subEntity = subList[index]
                        val appEntity = subEntity.app
                        if (null != appEntity) {
                            tvName.text = appEntity.name
                            //加载icon
                            ivIcon.setIconImage(appEntity.icon)
                        }
                        //标签
                        val appCornerMarks = subEntity.appCornerMarks
                        // The corner tag is set only when the list has entries; otherwise the
                        // icon's tag is left untouched.
                        if (null != appCornerMarks && appCornerMarks.isNotEmpty()) {
                            ivIcon.setTagImage(appCornerMarks)
                        }
                        //监听
                        layout.setOnClickListener { view ->
                            openSubAppPage(appEntity, this, item, view)
                        }
                    } else {
                        layout.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Logs statisticsType joined by "_" to a fixed suffix, with the entry's name as parameter,
         * then opens jumpUrl with title, data id and list filter in the bundle. A null name skips
         * the event, but the jump still runs.
         */
        fun openAppInfoPage(
            bmHomeAppInfoEntity: BmHomeAppInfoEntity,
            provider: CategoryHoriInImgProvider,
            item: HomeMultipleTypeModel,
            view: View
        ) {
            val appName = bmHomeAppInfoEntity.name
            if (null != appName) {
                TalkingDataBuilder.onEventWithParam(
                    provider.context,
                    item.statisticsType + "_" + "进入应用详情", appName)
            }
            val bundle = Bundle()
            bundle.putString("title", bmHomeAppInfoEntity.name)
            bundle.putInt("manage_dataid", bmHomeAppInfoEntity.dataId)
            bundle.putString("jump_common_list_filter", bmHomeAppInfoEntity.filter)
            PageJumpRouter.jumpByUrl(provider.context, bmHomeAppInfoEntity.jumpUrl, bundle)
        }

        /**
         * Same flow for one sub app: the event needs a non-null entity and name, while the jump is
         * always attempted.
         */
        fun openSubAppPage(
            entity: AppEntity?,
            provider: CategoryHoriInImgProvider,
            item: HomeMultipleTypeModel,
            view: View
        ) {
            entity?.run {
                val appName = this.name
                if (null != appName) {
                    TalkingDataBuilder.onEventWithParam(
                        provider.context,
                        item.statisticsType + "_" + "进入应用详情", appName)
                }
            }
            val bundle = Bundle()
            // The string template turns a null entity into the text "null" instead of omitting the
            // key.
            bundle.putString("appId", "${entity?.id}")
            PageJumpRouter.jumpByUrl(provider.context, entity?.jumpUrl, bundle)
        }
    }
}
