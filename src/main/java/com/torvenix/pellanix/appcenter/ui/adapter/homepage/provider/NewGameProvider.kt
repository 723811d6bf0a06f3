/*
 * Binds one home-page feed row for a new game: icon, name, a state badge with its release time, up
 * to two tags, keyword chips, a ranking line, a video cover and a tap-through to the app page.
 * convert reads everything from the item's appInfoData and leaves the row untouched when that is
 * null. Because view holders are recycled between rows, most steps set both the shown and the
 * hidden state of their views. Playback is not started here: taps on the cover or the play button
 * go to reserveCallBack, so the owner sets that callback before rows are bound.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.setOnClick
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

class NewGameProvider: BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * The multi-type adapter sends items whose type equals this value to this provider.
     */
    override val itemViewType: Int
        get() = 2100

    override val layoutId: Int
        get() = R.layout.item_new_game_video

    /**
     * Arguments are app name, video, player container, prepare view and adapter position; while
     * this is null, cover and play taps do nothing.
     */
    var reserveCallBack: ((name: String?, AppVideoEntity?, FrameLayout?, PrepareView?, Int) -> Unit)? = null


    /**
     * A null item or null appInfoData binds nothing, so the holder keeps whatever the previous row
     * left in it.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        item?.appInfoData?.let { appInfoData ->
            helper?.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.setTagImage(appInfoData.appCornerMarks)
            helper?.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.setIconImage(appInfoData?.app?.icon)
            helper.setText(
                R.id.tv_item_app_name,
                appInfoData.app?.masterName
            )
            helper.setText(R.id.tv_item_app_label, appInfoData.app?.nameSuffix)
            helper.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(appInfoData?.app?.nameSuffix))
            // The badge area is made visible first so that a recycled row hidden by an earlier
            // item shows again; the branches below hide it for null or unknown states.
            helper.setVisible(R.id.ll_item_app_game_state,true)
            val tv_item_app_game_state = helper.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
            val tv_item_app_time = helper.getViewOrNull<TextView>(R.id.tv_item_app_time)
            tv_item_app_time?.text = appInfoData.showTime
            // The time text is set before the state check, but a null state hides the whole badge
            // area, time included.
            val state = appInfoData.functionType
            if (null == state) {
                helper.setGone(R.id.ll_item_app_game_state,true)
            } else {
                // The known states differ only in badge background and time colours; for example
                // "kaifu" and "subscription_game" share the orange style, and any other value
                // hides the badge area.
                when (state) {
                    "beta" -> {//新游测试
                        tv_item_app_game_state?.text = appInfoData.functionTypeStr
                        tv_item_app_game_state?.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                        tv_item_app_time?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                        tv_item_app_time?.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
                    }
                    "kaifu","subscription_game" -> {// 新游开服
                        tv_item_app_game_state?.text = appInfoData.functionTypeStr
                        tv_item_app_game_state?.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)
                        tv_item_app_time?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                        tv_item_app_time?.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
                    }
                    "subscription" -> {//开始预约
                        tv_item_app_game_state?.text = appInfoData.functionTypeStr
                        tv_item_app_game_state?.background =
                            ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                        tv_item_app_time?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        tv_item_app_time?.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
                    }
                    else -> {//不需要显示标签
                        helper.setGone(R.id.ll_item_app_game_state,true)
                    }
                }
            }

            // The loop appends only for indexes 0 and 1, so tags [A, B, C] give "A · B" and a
            // single tag gives "A".
            if (ObjectUtils.isNotEmpty(appInfoData?.tags)) {
                val strTags = StringBuilder()
                // only the first two tags are shown
                for (i in appInfoData.tags?.indices ?: IntRange.EMPTY) {
                    if (i == 0) {
                        strTags.append(appInfoData.tags?.get(0)?.name)
                    } else if (i == 1) {
                        strTags.append(" · ")
                        strTags.append(appInfoData.tags?.get(1)?.name)
                    }
                }
                helper.setVisible(R.id.tv_item_app_tags,true)
                helper.setText(R.id.tv_item_app_tags, strTags.toString())
            } else {
                helper.setGone(R.id.tv_item_app_tags,true)
            }
            //标签
            if (ObjectUtils.isNotEmpty(appInfoData.appKeywords)) {
                helper.setGone(R.id.ll_item_app_keywords, false)
                // 添加标签
                setKeyWords(
                    helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords),
                    appInfoData.appKeywords,
                    appInfoData.tagAppTop
                )
                setTagTop(helper, appInfoData)
            } else {
                helper.setGone(R.id.ll_item_app_keywords, true)
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }

            // With a video, the cover is loaded and both cover and play button are wired to
            // reserveCallBack with the same arguments.
            if (null != appInfoData?.appVideo) {
                val parentView = helper?.getView<FrameLayout>(R.id.player_container)
                val prepareView = helper?.getViewOrNull<PrepareView>(R.id.prepare_view)
                val thumb = prepareView?.findViewById<ImageView>(R.id.thumb)
                val playImg = prepareView?.findViewById<ImageView>(R.id.start_play)

                // An empty thumbnail falls back to loading the video URL itself as the cover
                // image.
                if (!TextUtils.isEmpty(appInfoData?.appVideo?.thumbnail)) {
                    ImageLoaderUtils.loadUrlWithRadius(context, appInfoData?.appVideo?.thumbnail, thumb, R.color.color_f4f4f4)
                } else {
                    ImageLoaderUtils.loadUrlWithRadius(
                        context,
                        appInfoData?.appVideo?.url,
                        thumb,
                        R.color.color_f4f4f4
                    )
                }

                thumb?.setOnClick {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // moves since binding; it can be RecyclerView's no-position value if the row
                    // is being removed.
                    reserveCallBack?.invoke(
                        appInfoData?.app?.name,
                        appInfoData?.appVideo,
                        parentView,
                        prepareView,
                        helper.bindingAdapterPosition
                    )

                }
                playImg?.setOnClick {
                    reserveCallBack?.invoke(
                        appInfoData?.app?.name,
                        appInfoData?.appVideo,
                        parentView,
                        prepareView,
                        helper.bindingAdapterPosition
                    )
                }
            } else {
                // A recycled row drops the previous app's cover and its play taps, so a tap on
                // the cover reaches the row as on a new one.
                val prepareView = helper.getViewOrNull<PrepareView>(R.id.prepare_view)
                val thumb = prepareView?.findViewById<ImageView>(R.id.thumb)
                ImageLoaderUtils.loadUrlWithRadius(context, null, thumb, R.color.color_f4f4f4)
                val playImg = prepareView?.findViewById<ImageView>(R.id.start_play)
                thumb?.setOnClickListener(null)
                thumb?.isClickable = false
                playImg?.setOnClickListener(null)
                playImg?.isClickable = false
            }

            //点击队列应用详情
            helper.itemView.setOnClick {
                // The analytics event is sent only when the app name is present; the page jump
                // below happens either way.
                appInfoData.app?.name?.let { appName->
                    TalkingDataBuilder.onEventWithParam(context, "新游_无限下拉栏目_进入应用详情",appName)

                }
                val bundle = Bundle()
                // The id is passed to the target page as a string under the "appId" key.
                bundle.putString("appId", appInfoData.app?.id.toString())
                // The destination is taken from the app's jumpUrl, with the bundle handed to the
                // router.
                PageJumpRouter.jumpByUrl(context, appInfoData.app?.jumpUrl, bundle)
            }
        }
    }

    /**
     * Shows the ranking row only when tagAppTop is not empty; the category label inside it is
     * optional and hidden when blank.
     */
    private fun setTagTop(helper: BaseViewHolder, appInfoData: AppInfoEntity?) {
        appInfoData?.let {
            if (ObjectUtils.isNotEmpty(appInfoData.tagAppTop)) { //展示标签top榜单
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val category = appInfoData?.category?.name
                //分类为空,不展示分类
                if (!TextUtils.isEmpty(category)) {
                    helper.setGone(R.id.tv_item_app_tag_top_category, false)
                    helper.setText(R.id.tv_item_app_tag_top_category, category)
                } else {
                    helper.setGone(R.id.tv_item_app_tag_top_category, true)
                }
                //添加标签top榜单
                val topTxt =
                    appInfoData?.tagAppTop?.tagName + " No." + appInfoData?.tagAppTop?.order
                helper.setText(R.id.tv_item_app_tag_top_name, topTxt)

            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * Walks every child of the keyword layout rather than adding views, so the layout's fixed set
     * of children caps how many keywords can show.
     */
    private fun setKeyWords(
        view: LinearLayout?,
        keyWords: List<AppKeywordsEntity?>?,
        tagAppTop: TagAppTop?
    ) {
        // A null list counts as zero keywords, which hides every child.
        var num = keyWords?.size ?: 0
        if (null != view) {
            val count = view.childCount
            for (i in 0 until count) {
                // Every child must be a TextView; any other view type makes this cast throw.
                val v = view.getChildAt(i) as TextView
                //展示数量,并给tag赋值
                if (i < num) {
                    v.visibility = View.VISIBLE
                    val keyWord = keyWords?.get(i)?.word
                    // A blank word hides its slot without shifting later words forward, so the
                    // remaining chips keep their index positions.
                    if (!TextUtils.isEmpty(keyWord)) {
                        v.text = keyWord
                    } else {
                        v.visibility = View.GONE
                    }
                } else {
                    v.visibility = View.GONE
                }
                //有榜单的话,只展示两个标签
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    v.visibility = View.GONE
                }
            }
        }
    }
}
