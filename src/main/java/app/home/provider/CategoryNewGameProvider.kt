/*
 * Binds a home-feed row that shows a title and a fixed row of image cards for the apps in the
 * first homeAppInfoDatas entry's subList. Each card can also show a subscription end time. Tapping
 * the title area opens a list page through onMoreClick, passing the title and dataId. Tapping a
 * card opens the app detail through openAppDetail. Both click paths log a tracking event first,
 * then call PageJumpRouter.jumpByUrl.
 */
package app.home.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Description: 新游上线
 */
class CategoryNewGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The layout must hold the title container and a LinearLayout whose children are all
     * CardViews, because convert casts every child.
     */
    override val layoutId: Int get() {
        return R.layout.bm_item_category_title_new_game_container
    }

    /**
     * The multi-type adapter uses this value to route models to this provider, so it has to differ
     * from the types of the other providers on the same adapter.
     */
    override val itemViewType: Int get() {
        return 1429
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // A null model returns before any view is touched, so a recycled item keeps the visibility
        // and contents from its previous bind.
        if (model == null)
            return
        if (model.homeAppInfoDatas != null && (model.homeAppInfoDatas?.size ?: 0) > 0) {
            helper.itemView.visibility = View.VISIBLE
            val leftTitle = model.homeAppInfoDatas?.get(0)?.leftTitle
            // A null or empty title is written as an empty string so that a recycled view does not
            // keep an older title.
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The listener captures the model and title from this bind, so a click uses the values
            // from the latest bind of this view.
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)?.setOnClickListener { v ->
                CategoryNewGameProvider.onMoreClick(model, leftTitle, this, v)
            }
            val ll_category_hori_with_img_container = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            val subList = model.homeAppInfoDatas?.get(0)?.subList
            subList?.let {
                val size = subList.size
                val childCount = ll_category_hori_with_img_container?.childCount ?: 0
                // The number of cards comes from the layout: slots with an index past subList.size
                // are hidden, and apps beyond the card count are never shown.
                for (i in 0 until childCount) {
                    val view = ll_category_hori_with_img_container?.getChildAt(i) as CardView
                    if (i < size) {
                        view.visibility = View.VISIBLE
                        val iv_background = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val iv_icon = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val tv_name = view.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        val tv_time = view.findViewById<TextView>(R.id.tv_category_hori_with_img_game_date)
                        val newAppSubscription = subList[i].newAppSubscription
                        //刷新预约时间
                        if (newAppSubscription != null && !TextUtils.isEmpty(newAppSubscription.subscriptionEndTime)) {
                            tv_time.text = "预约 " + newAppSubscription.subscriptionEndTime
                            tv_time.visibility = View.VISIBLE
                        } else {
                            tv_time.visibility = View.GONE
                        }
                        val app = subList[i].app
                        app?.let {
                            tv_name.text = app.name
                            ImageLoaderUtils.instance.loadUrlWithRes(context, app.icon, iv_icon, 4)
                            val promote = subList[i].appPromoteImages
                            if (promote != null && promote.isNotEmpty()) {
                                val promoteImage = promote[0].promoteImage
                                // Only the first promote image is used, with the default promote
                                // drawable as its error image.
                                ImageLoaderUtils.instance.loadUrlWithError(context, promoteImage, iv_background, R.drawable.default_icon_promote)
                            } else {
                                ImageLoaderUtils.loadResId(context, R.drawable.default_icon_promote, iv_background)
                            }
                            view.setOnClickListener { v -> CategoryNewGameProvider.openAppDetail(app, this@CategoryNewGameProvider, model, v) }
                        } ?: run {
                            tv_name.text = ""
                            iv_icon.setImageDrawable(null)
                            view.setOnClickListener(null)
                            ImageLoaderUtils.loadResId(context, R.drawable.default_icon_promote, iv_background)
                        }
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }
        } else {
            helper.itemView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The title is sent under "title" and may be null; the tracking event is only sent when
         * the title is non-null.
         */
        private fun onMoreClick(model: HomeMultipleTypeModel, title: String?, provider: CategoryNewGameProvider, view: View) {
            val jumpUrl = model.homeAppInfoDatas?.get(0)?.jumpUrl
            val dataId = model.homeAppInfoDatas?.get(0)?.dataId
            title?.let {
                TalkingDataBuilder.onEventWithParam(provider.context,
                        model.statisticsType.toString() + "_" + "更多",
                        title)
            }
            val bundle = Bundle()
            bundle.putString("title", title)
            dataId?.let {
                // The manage_dataid key is added only when dataId is non-null and is stored as an
                // Int through toInt().
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            PageJumpRouter.jumpByUrl(provider.context, jumpUrl, bundle)
        }

        /**
         * Logs the tracking event when the app has a name, then jumps to the app's jumpUrl with
         * the id as a string under appId.
         */
        private fun openAppDetail(app: AppEntity, provider: CategoryNewGameProvider, model: HomeMultipleTypeModel, v: View) {
            app.name?.let {
                TalkingDataBuilder.onEventWithParam(
                        provider.context,
                        model.statisticsType.toString() + "_" + "进入应用详情",
                        it
                )
            }
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            PageJumpRouter.jumpByUrl(provider.context, app.jumpUrl, bundle)
        }
    }

}
