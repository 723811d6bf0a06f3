/*
 * Binds one vertical category box in a multi-type home list: an optional header that opens a
 * "more" page, then a fixed set of pre-inflated app rows, each showing app info, a launch-state
 * badge, tags, keywords and a video preview. The convert method sets up the header first, then
 * walks the row layouts and fills each one from the matching entry in homeAppInfoDatas. Video taps
 * are not handled here; they are handed to reserveCallBack along with the row's player views, so
 * the owner must set that callback before binding. All state is kept in views, so every bind
 * resets visibility and text that a recycled view might still hold.
 */
package app.home.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.onClick

/**
 * 分类页 纵向 视频盒子
 */
class CategoryVerticalVideoProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * The adapter uses this value to route models of this type to this provider.
     */
    override val itemViewType: Int = 339
    override val layoutId: Int = R.layout.bm_item_category_vertical_video
    /**
     * Receives the app name, the video entity, the row's player container and prepare view, and
     * the row's index within this box, not its adapter position. If it is null, taps on the video
     * thumbnail or play button do nothing.
     */
    var reserveCallBack: ((name: String?, AppVideoEntity?, FrameLayout, PrepareView, Int) -> Unit)? = null

    /**
     * Example: if parentLayout has 3 rows and homeAppInfoDatas has 2 entries, rows 0 and 1 are
     * filled and shown and row 2 is hidden. Entries beyond the number of rows are not displayed.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val llTemplateTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvHomeTemplateTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        model?.apply {
            setTitle(llTemplateTitleContainer,tvHomeTemplateTitle,this)
        }
        //最大可以应item个数
        if (model != null && model.homeAppInfoDatas!=null){
            val maxSize = model.homeAppInfoDatas?.size ?: 0
            //实际item的个数
            val childCount = parentLayout?.childCount ?: 0
            for (i in 0 until childCount){
                // Every direct child of parentLayout must be a ViewGroup, or this cast throws.
                val itemLayout = parentLayout?.getChildAt(i) as ViewGroup
                if (i < maxSize){
                    itemLayout.visibility = View.VISIBLE
                    initAppItemV(itemLayout, model, i)
                }else{
                    itemLayout.visibility = View.GONE
                }
            }
        }
    }
    private fun initAppItemV(itemLayout: ViewGroup,model: HomeMultipleTypeModel, i:Int) {
        // Index i is already below the list size here, so get(i) stays in range.
        model.homeAppInfoDatas?.get(i)?.apply {
            setAppItemV(itemLayout,this,model.statisticsType,i)
        }
    }
    /**
     * Only the first title entry is used. If there is no title data, the whole header is hidden
     * and no click listener is attached in this call.
     */
    private fun setTitle(llHomeTemplateTitleContainer: LinearLayout?, tvHomeTemplateTitle: TextView?, data: HomeMultipleTypeModel) {
        var title: String? = null
        if (data.title == null || data.title?.data == null || (data.title?.data?.size ?: 0) <= 0){
            llHomeTemplateTitleContainer?.visibility = View.GONE
            return
        }
        llHomeTemplateTitleContainer?.visibility = View.VISIBLE
        data.title?.data?.get(0)?.apply {
            title = leftTitle
        }
        // The text is cleared explicitly so a recycled header does not keep a previous title.
        if(!TextUtils.isEmpty(title)){
            tvHomeTemplateTitle?.text = title
        }else{
            tvHomeTemplateTitle?.text = ""
        }
        // jumpUrl, dataId and filter are read from the model when the click happens. The title was
        // captured at bind time.
        llHomeTemplateTitleContainer?.setOnClickListener {
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId
            val filter = data.title?.data?.get(0)?.filter
            title?.run {
                TalkingDataBuilder.onEventWithParam(
                    context,data.statisticsType+"_更多",this)
            }
            val bundle = Bundle()
            bundle.putString("title", title)
            // manage_dataid is only added to the bundle when dataId is non-null.
            dataId?.toInt()?.let { bundle.putInt("manage_dataid", it) }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpRouter.jumpByUrl(context, jumpUrl, bundle)
        }
    }

    /**
     * Fills a single row. index is passed through unchanged to reserveCallBack so the owner knows
     * which row's player to use.
     */
    private fun setAppItemV(itemLayout: ViewGroup, data: BmHomeAppInfoEntity,statisticsType:String?, index: Int) {
        val ivItemAppIcon = itemLayout.findViewById<BmRoundCardImageView>(R.id.iv_item_app_icon) //应用Icon
        val tvItemAppName = itemLayout.findViewById<TextView>(R.id.tv_item_app_name) //应用名称
        ivItemAppIcon?.setTagImage(data?.appCornerMarks)
        data?.app?.apply {
            tvItemAppName.text = masterName
            ivItemAppIcon?.setIconImage(icon)
        }?:run {
            tvItemAppName.text = ""
            ivItemAppIcon?.setIconImage("")
        }

        val llItemAppGameState = itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_game_state)
        // The container is reset to visible on every bind because the else branch below hides it,
        // and the view may be reused for another entry.
        llItemAppGameState.visibility = View.VISIBLE
        val tvItemAppGameState = itemLayout.findViewById<TextView>(R.id.tv_item_app_game_state) //应用状态 公测、开服、预约
        val tvItemAppTime = itemLayout.findViewById<TextView>(R.id.tv_item_app_time) //应用状态的时间
        tvItemAppTime.text = data?.showTime
        // functionType picks one of three badge and time colour styles; "kaifu" and
        // "subscription_game" share the same style. Any other value, including null, hides the
        // whole state row, although showTime has already been written to it.
        when(data?.functionType){
            "beta" -> {//正在测试
                tvItemAppGameState.text = data.functionTypeStr
                tvItemAppGameState.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color))
                tvItemAppTime.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvItemAppTime.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color))
            }
            "kaifu" ,"subscription_game"-> {//开服、预约
                tvItemAppGameState.text = data.functionTypeStr
                tvItemAppGameState.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color))
                tvItemAppTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvItemAppTime.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color))
            }
            "subscription"->  {
                tvItemAppGameState.text = data.functionTypeStr
                tvItemAppGameState.setBackground(ContextCompat.getDrawable(context, R.drawable.game_starting_bg))
                tvItemAppTime.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvItemAppTime.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2))
            }
            else ->{
                llItemAppGameState.visibility = View.GONE
            }
        }


        val tvItemAppLabel = itemLayout.findViewById<TextView>(R.id.tv_item_app_label) //应用状(标签)
        val nameSuffix = data?.app?.nameSuffix
        tvItemAppLabel.text = nameSuffix
        // The label is hidden when nameSuffix is null or empty.
        tvItemAppLabel.visibility = if (TextUtils.isEmpty(nameSuffix)) View.GONE
        else View.VISIBLE

        val tvItemAppTags = itemLayout.findViewById<TextView>(R.id.tv_item_app_tags)//应用Tag
        // At most the first two tag names are used, joined by " · ", then two spaces and the
        // package size string. Example: tags A, B, C with size "12M" give "A · B  12M".
        if (ObjectUtils.isNotEmpty(data?.tags)) {
            val fileSize = StringBuilder()
            data?.tags?.let {
                for (i in it.indices) {
                    if (i == 0) {
                        fileSize.append(it[0].name)
                    }else if (i == 1) {
                        fileSize.append(" · ").append(it[1].name)
                    }
                }
                fileSize.append("  ")
            }
            fileSize.append(data?.androidPackage?.sizeStr)
            tvItemAppTags.visibility = View.VISIBLE
            tvItemAppTags.text = fileSize.toString()
        }else{
            tvItemAppTags.visibility = View.GONE
        }

        val mIlItemAppKeywords =  itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_keywords)//应用key word集合
        val appKeywords = data?.appKeywords
        // Keywords are only bound when the list has entries; otherwise the keyword row is hidden.
        if (appKeywords != null && appKeywords.size > 0){
            setKeyWords(mIlItemAppKeywords,data?.appKeywords)
            mIlItemAppKeywords.visibility = View.VISIBLE
        }else{
            mIlItemAppKeywords.visibility = View.GONE
        }
        // Player views are bound only when appVideo is non-null; without one the player area is
        // hidden, so a recycled row shows no earlier app's cover or play taps. Without a thumbnail,
        // the video url itself is loaded so the first frame serves as the image.
        itemLayout.findViewById<FrameLayout>(R.id.player_container).visibility = if (data?.appVideo == null) View.GONE else View.VISIBLE
        data?.appVideo?.apply {
            val mPlayerContainer = itemLayout.findViewById<FrameLayout>(R.id.player_container)//视频
            val mPrepareView = itemLayout.findViewById<PrepareView>(R.id.prepare_view)
            val thumb = mPrepareView.findViewById<ImageView>(R.id.thumb)
            val start = mPrepareView.findViewById<ImageView>(R.id.start_play)
            if (!TextUtils.isEmpty(thumbnail)) {
                ImageLoaderUtils.loadUrlWithRadius(context, thumbnail, thumb, R.color.color_f4f4f4)
            } else {//加载视频首帧
                ImageLoaderUtils.loadUrlWithRadius(context, url, thumb, R.color.color_f4f4f4)

            }
            // The thumbnail and the play button both send the same arguments to reserveCallBack,
            // so tapping either one starts the same video.
            thumb.onClick {
                reserveCallBack?.invoke( data.app?.name, data.appVideo, mPlayerContainer, mPrepareView,index)
            }
            //绑定播放按钮事件
            start.onClick {
                reserveCallBack?.invoke( data.app?.name, data.appVideo, mPlayerContainer, mPrepareView,index)
            }
        }
        //目前是整个item都是点击事件
        itemLayout.onClick {
            data?.app?.apply {
                name?.run {
                    TalkingDataBuilder.onEventWithParam(
                        context,statisticsType+"_进入应用详情",this)
                }
            }
            val bundle = Bundle()
            bundle.putString("appId", data?.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, data?.app?.jumpUrl,bundle)
        }
    }

    /**
     * The row has a fixed set of TextView children, and every child must be a TextView. Example:
     * with 3 children and 2 keywords, children 0 and 1 show the words and child 2 is hidden.
     * Keywords beyond the number of children are dropped.
     */
    private fun setKeyWords(mIlItemAppKeywords: LinearLayout?, appKeywords: List<AppKeywordsEntity>?) {
        val childCount = appKeywords?.size ?: 0
        mIlItemAppKeywords?.run {
            for (i in 0 until this.childCount){
                val tv = this.getChildAt(i) as TextView
                if (i < childCount){
                    tv.visibility = View.VISIBLE
                }else{
                    tv.visibility = View.GONE
                    // This skips reading a keyword entry that does not exist for this child index.
                    continue
                }
                val word = appKeywords?.get(i)?.word
                if (!TextUtils.isEmpty(word)) {
                    tv.text = word
                }else {
                    // A blank keyword hides its slot instead of showing an empty chip.
                    tv.visibility = View.GONE
                }
            }
        }
    }


}
