/*
 * Binds a home-feed row that shows a title and a fixed row of image cards, one card per app in the
 * first homeAppInfoDatas entry's subList, and hides the row when there is no data. A full bind
 * reads the model, while a partial bind with a list of AppInfoEntity rebinds the cards from that
 * list and then copies it back into the model. Tapping a card logs a tracking event and jumps to
 * the app's jumpUrl with its id. Tapping the change control updates a per-position count in
 * clickCounts and posts a title-change event on EventBus chosen by sourceType.
 */
package app.home.provider

import android.os.Bundle
import android.util.SparseIntArray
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
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import org.greenrobot.eventbus.EventBus

/**
 * Description: 富媒体容器
 */
class CategoryHoriImgProvider(private var sourceType: Int,
                              private val clickCounts: SparseIntArray?) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The layout must hold the title text, the change control and a LinearLayout whose children
     * are all CardViews, because both convert methods cast every child to CardView.
     */
    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_with_img_container

    /**
     * The multi-type adapter uses this value to route models to this provider, so it has to differ
     * from the types of the other providers on the same adapter.
     */
    override val itemViewType: Int
        get() = 1400

    /**
     * Full bind: the title and the cards come only from the first entry of homeAppInfoDatas, and
     * any further entries are ignored.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // A null model, a null list or an empty list hides the item view instead of removing it,
        // so the row still takes its adapter position.
        if (model?.homeAppInfoDatas != null && (model.homeAppInfoDatas?.size ?: 0) > 0) {
            helper.itemView.visibility = View.VISIBLE
            helper.setText(R.id.tv_category_hori_with_img_container_title, model.homeAppInfoDatas?.get(0)?.leftTitle)
            val ll_category_hori_with_img_container = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            val subList = model.homeAppInfoDatas?.get(0)?.subList
            // With a null subList the cards keep whatever an earlier bind left in them; only the
            // change listener below is still set.
            subList?.let {
                val size = subList.size
                val childCount = ll_category_hori_with_img_container?.childCount ?: 0
                // The number of cards comes from the layout, not the data. With 4 cards and 3
                // apps, cards 0 to 2 are filled and card 3 is hidden, and apps beyond the card
                // count are never shown.
                for (i in 0 until childCount) {
                    val view = ll_category_hori_with_img_container?.getChildAt(i) as CardView
                    if (i < size) {
                        view.visibility = View.VISIBLE
                        val iv_background = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val iv_icon = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val tv_name = view.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        val app = subList[i].app
                        app?.let {
                            tv_name.text = app.name
                            ImageLoaderUtils.instance.loadUrlWithRes(context, app.icon, iv_icon, 4)
                            val promote = subList[i].appPromoteImages
                            // Only the first promote image is used; without one the background
                            // falls back to the default promote drawable.
                            if (promote != null && promote.isNotEmpty()) {
                                val promoteImage = promote[0].promoteImage
                                ImageLoaderUtils.loadUrlWithRadius(context, promoteImage, iv_background, R.drawable.default_icon_promote)
                            } else {
                                ImageLoaderUtils.loadResId(context, R.drawable.default_icon_promote, iv_background)
                            }
                            view.setOnClickListener { v -> CategoryHoriImgProvider.openAppDetail(app, this@CategoryHoriImgProvider, model, v) }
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
            // This listener is set whenever the row has data, even when subList is null.
            helper.getViewOrNull<View>(R.id.tv_category_hori_with_img_container_change)?.setOnClickListener { v -> CategoryHoriImgProvider.onChangeClick(model, this@CategoryHoriImgProvider, helper, v) }
        } else {
            helper.itemView.visibility = View.GONE
        }
    }

    /**
     * Partial bind: payloads[0] is expected to be the replacement list of AppInfoEntity for the
     * cards, and it is laid out with the same slot rules as the full bind.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?, payloads: List<Any>) {
        try {
            val entities = payloads[0] as MutableList<AppInfoEntity?>?
            val ll_category_hori_with_img_container = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            entities?.let {
                val size = entities.size
                val childCount = ll_category_hori_with_img_container?.childCount ?: 0
                for (i in 0 until childCount) {
                    val view = ll_category_hori_with_img_container?.getChildAt(i) as CardView
                    if (i < size) {
                        view.visibility = View.VISIBLE
                        val iv_background = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val iv_icon = view.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val tv_name = view.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        // A null entry in the payload list gets the same cleared, empty-app slot
                        // as a missing app.
                        val app = entities?.get(i)?.app
                        val promote = entities?.get(i)?.appPromoteImages

                        if (app != null) {
                            tv_name.text = app.name
                            ImageLoaderUtils.instance.loadUrlWithRes(context, app.icon, iv_icon, 4)
                            if (promote != null && promote.isNotEmpty()) {
                                val promoteImage = promote[0].promoteImage
                                ImageLoaderUtils.loadUrlWithRadius(context, promoteImage, iv_background, R.drawable.default_icon_promote)
                            } else {
                                ImageLoaderUtils.loadResId(context, R.drawable.default_icon_promote, iv_background)
                            }
                            // This path goes through onAppItemClick, which also accepts a null
                            // model.
                            view.setOnClickListener { v -> CategoryHoriImgProvider.onAppItemClick(app, this@CategoryHoriImgProvider, model, v) }
                        } else {
                            tv_name.text = ""
                            iv_icon.setImageDrawable(null)
                            view.setOnClickListener(null)
                            ImageLoaderUtils.loadResId(context, R.drawable.default_icon_promote, iv_background)
                        }
                    } else {
                        view.visibility = View.GONE
                    }
                }
                // The payload is written back into the first entry's subList so that a later full
                // bind of this model shows the same apps instead of the old ones.
                if (model?.homeAppInfoDatas != null && (model.homeAppInfoDatas?.size ?: 0) > 0) {
                    val bmHomeAppInfoEntity = model.homeAppInfoDatas?.get(0)
                    val sizeAgain = entities.size
                    // Each new sub entry copies only app and appPromoteImages, so any other fields
                    // of the previous sub entries are dropped.
                    val subList = ArrayList<BmAppSubInfoEntity>()
                    for (i in 0 until sizeAgain) {
                        val bmAppSubInfoEntity = BmAppSubInfoEntity()
                        bmAppSubInfoEntity.app = entities[i]?.app
                        bmAppSubInfoEntity.appPromoteImages = entities[i]?.appPromoteImages
                        subList.add(bmAppSubInfoEntity)
                    }
                    bmHomeAppInfoEntity?.subList = subList
                }
            }
        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {
        }

    }

    companion object {

        /**
         * Logs the tracking event, then jumps to the app's jumpUrl with the id under the key
         * appId.
         */
        private fun onAppItemClick(app: AppEntity, provider: CategoryHoriImgProvider, model: HomeMultipleTypeModel?, v: View) {
            app.name?.let {
                // The event name is statisticsType, an underscore and a fixed label. With a null
                // model, model?.statisticsType.toString() yields the text "null", so the name
                // still gets built.
                TalkingDataBuilder.onEventWithParam(provider.context, model?.statisticsType.toString() + "_" + "进入应用详情", it)
            }
            val bundle = Bundle()
            // The id travels as a string, so an id of 42 arrives as "42".
            bundle.putString("appId", app.id.toString() + "")
            PageJumpRouter.jumpByUrl(provider.context, app.jumpUrl, bundle)
        }

        /**
         * Does the same as onAppItemClick, but dereferences model with !!, so the model must be
         * non-null whenever the app has a name.
         */
        private fun openAppDetail(app: AppEntity, provider: CategoryHoriImgProvider, model: HomeMultipleTypeModel?, v: View) {
            app.name?.let {
                TalkingDataBuilder.onEventWithParam(provider.context, model!!.statisticsType.toString() + "_" + "进入应用详情", it)
            }
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString() + "")
            PageJumpRouter.jumpByUrl(provider.context, app.jumpUrl, bundle)
        }

        /**
         * Counts change taps per adapter position and posts the event for the page given by
         * sourceType. Another part of the app is left to pick the next apps.
         */
        private fun onChangeClick(model: HomeMultipleTypeModel?, provider: CategoryHoriImgProvider, helper: BaseViewHolder, v: View) {
            val dataId = model?.homeAppInfoDatas?.get(0)?.dataId
            val count: Int = if (provider.clickCounts != null) {
                // SparseIntArray.get returns 0 for a missing key. After the first tap at a
                // position the stored 2 becomes 3 on the next tap, then 4, and so on. With no
                // clickCounts, every tap sends a count of 1.
                var c = provider.clickCounts.get(helper.adapterPosition) + 1
                // a position without a stored count starts at 2
                if (c == 1) {
                    c = 2
                }
                // The count is stored before posting, so it grows even when dataId is null and no
                // event is posted.
                provider.clickCounts.put(helper.adapterPosition, c)
                c
            } else 1

            // the source page decides which title change event is posted
            when (provider.sourceType) {
                // If dataId is null nothing is posted. A sourceType
                // other than 100, 200 or 300 posts nothing.
                100 -> dataId?.let {
                    // The event carries the adapter position, the tap count, the fixed 10 and
                    // dataId converted to Long; the 200 and 300 branches build the same arguments.
                    EventBus.getDefault().post(RecommendCategoryTitleChangeEvent(helper.adapterPosition,
                            count, 10,
                            it.toLong()))
                }
                200 -> dataId?.let {
                    EventBus.getDefault().post(BoutiqueCategoryTitleChangeEvent(helper.adapterPosition,
                            count, 10,
                            it.toLong()))
                }
                300 -> dataId?.let {
                    EventBus.getDefault().post(CollectionCategoryTitleChangeEvent(helper.adapterPosition,
                            count, 10,
                            it.toLong()))
                }
            }
        }
    }
}
