/*
 * Binds a home-page row of special-topic pages placed side by side in a paging horizontal scroll
 * view, with a dot indicator below. convert resets the page container and calls bindSubItems. That
 * method binds the optional title first. It then sizes the scroll view and each prebuilt page to
 * the screen width minus 28dp per side, shows one page per data entry, and builds the indicator
 * with one dot per shown page. initItem fills each page with a background, a description and up to
 * four app slots, using initSubAppItem and setSubItemGone. The companion click functions log a
 * TalkingData event and call PageJumpRouter.jumpByUrl with a Bundle.
 */
package app.home.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

import app.util.DensityUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.ui.widget.indicator.CircleNavigator

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 专题多图标题模板
 */
class SpecialTopicMultipleImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    //子项最大显示数量 此处为4 只显示4个 可通过修改maxSubItemCount来修改
    private val maxSubItemCount= 4
    override val layoutId: Int
        get() = R.layout.bm_item_special_multiple_game_img_container

    /**
     * The adapter matches rows to this provider by this value, so it must not collide with another
     * provider's view type.
     */
    override val itemViewType: Int
        get() = 615

    private fun bindTitle(
        holder: BaseViewHolder,
        homeMultipleTypeModel: HomeMultipleTypeModel
    ) {
        val llTitleContainer =
            holder.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // Only the first title entry is used. This non-empty check is what lets onTitleClick read
        // index 0 without a bounds check.
        if (homeMultipleTypeModel.title != null && homeMultipleTypeModel.title?.data != null && (homeMultipleTypeModel.title?.data?.size ?: 0) > 0) { //有标题就展示
            llTitleContainer?.visibility = View.VISIBLE
            val title = homeMultipleTypeModel.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                holder.setText(R.id.tv_home_template_title, title)
            } else {
                // Writing an empty string clears text left by an earlier binding of the recycled
                // holder.
                holder.setText(R.id.tv_home_template_title, "")
            }
            // The click handler captures the title text read at bind time.
            llTitleContainer?.setOnClickListener { v: View ->
                onTitleClick(
                    homeMultipleTypeModel,
                    title,
                    this,
                    v
                )
            }
        } else { //无标题直接隐藏
            llTitleContainer?.visibility = View.GONE
        }
    }


    private fun bindSubItems(
        holder: BaseViewHolder,
        model: HomeMultipleTypeModel
    ) {
        // The title is bound before the empty-data check, so a row with no items still shows or
        // hides its title. The page views and the indicator are then hidden.
        bindTitle(holder, model)
        if (null == model.homeAppInfoDatas || (model.homeAppInfoDatas?.size ?: 0) <= 0) {
            // convert makes this container visible before every bind, so only rows that are empty
            // at this moment end up hidden.
            holder.setGone(R.id.ll_special_multiple_game_img_container, true)
            holder.getViewOrNull<View>(R.id.magic_indicator)?.visibility = View.GONE
            return
        }
        val hsv = holder.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
        val params = hsv?.layoutParams
        // Example: if the screen is 1080px wide and dp2px returns 84px for 28dp, the width becomes
        // 1080 - 168 = 912px. When the context is not an Activity, the layout's own width is kept.
        if (context is Activity&&null!=params) { //此处动态将hsv宽度撑满屏做精确到dp计算 为了外层LinearLayout的item container 撑满屏
            var screenWidth: Int =
                DensityUtils.getScreenWidth(context as Activity?)
            screenWidth -= DensityUtils
                .dp2px(context, 28.toFloat()) * 2
            params.width = screenWidth
        }
        val llSubContainer =
            holder.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_img_container)
        val subSize: Int = model.homeAppInfoDatas?.size ?: 0
        //获取子项个数
        val containerCount: Int = llSubContainer?.childCount ?: 0

        // Only as many pages as the container has children can be shown; data entries past that
        // count are skipped.
        for (i in 0 until containerCount) {
            // Every child of the page container must be a LinearLayout, or this cast throws.
            val layoutSubItem = llSubContainer?.getChildAt(i) as LinearLayout
            if (i < subSize) {
                layoutSubItem.visibility = View.VISIBLE
                val subItemParams: ViewGroup.LayoutParams = layoutSubItem.layoutParams
                // Each page gets the same width as the scroll view, so one page spans the visible
                // area.
                if (context is Activity) { //此处跟上面的hsv一样 精确计算 每个子项item是屏幕宽度的减去两边外边距
                    var screenWidth: Int =
                        DensityUtils.getScreenWidth(context as Activity)
                    screenWidth -= DensityUtils
                        .dp2px(
                            context,
                            28.toFloat()
                        ) * 2
                    subItemParams.width = screenWidth
                }
                // initItem returns early for a null entry, which leaves this page visible but
                // unfilled.
                initItem(
                    context,
                    layoutSubItem,
                    model.homeAppInfoDatas?.get(i),
                    model.statisticsType
                )
            } else {
                // GONE frees the page's space in the row, so no blank page can be scrolled to.
                layoutSubItem.visibility = View.GONE
            }
        }
        // The indicator is made visible again because an earlier empty bind on the same holder may
        // have hidden it.
        holder.getViewOrNull<View>(R.id.magic_indicator)?.visibility = View.VISIBLE
        if (llSubContainer != null) {
            // The dot count is the number of pages that have data.
            initMagicIndicator(holder, minOf(subSize, llSubContainer.childCount))
        }
    }

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // An earlier empty bind on this recycled holder may have hidden the container, so each
        // bind starts from visible. With null data, this reset is the only change made.
        helper.setGone(R.id.ll_special_multiple_game_img_container,false)
        if (data != null) {
            bindSubItems(helper, data)
        }
    }
    
    /**
    * 初始化导航器
    * */
    private fun initMagicIndicator(holder: BaseViewHolder, count: Int) {
        val hsv =
            holder.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
        val indicator =
            holder.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        // A new navigator is built on every bind, so the dot count always follows the current
        // data.
        val circleNavigator = CircleNavigator(context)
        circleNavigator.viewPagerCount = count
        circleNavigator.setLineSelectWidth(10)
        circleNavigator.setLineHeight(4)
        circleNavigator.setRadius(2)
        circleNavigator.setPadding(4)
        circleNavigator.setLineNormalWidth(4)
        circleNavigator
            .setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        circleNavigator
            .setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        indicator?.setNavigator(circleNavigator)
        // This matches the indicator to the page the recycled scroll view is already on, not
        // always to the first page.
        hsv?.let { indicator?.onPageSelected(it.currentPage) }
        // The listener is replaced on every bind and forwards scroll events to this row's
        // indicator.
        hsv?.setListener(MagicIndicatorPageListener(indicator))
    }

    private fun initItem(
        context: Context,
        layoutSubItem: LinearLayout,
        appInfoEntity: BmHomeAppInfoEntity?,
        statisticsType: String?
    ) {
        if (null == appInfoEntity) {
            return
        }
        val iv = layoutSubItem.findViewById<View>(R.id.iv_special_single_bg) as ImageView
        ImageLoaderUtils.instance.loadUrlWithRes(context, appInfoEntity.backgroundUrl, iv, 10)
        //点击图片区域 跳转到专题页
        iv.setOnClickListener { v: View ->
            onSpecialItemClick(appInfoEntity, context, statisticsType, v)
        }

        //专题描述
        (layoutSubItem.findViewById<View>(R.id.tv_special_single_desc) as TextView).text =
            appInfoEntity.describe
        // A page can show at most maxSubItemCount app slots.
        val bmHomeTitleInfoEntities = appInfoEntity.subList
        // With no sub entries, the four sub slots are hidden before returning.
        if (null == bmHomeTitleInfoEntities || bmHomeTitleInfoEntities.isEmpty()) {//没有子项则不处理
            for (i in 0 until maxSubItemCount) {
                setSubItemGone(i, layoutSubItem)
            }
            return
        }
        val subSize = bmHomeTitleInfoEntities.size
        // Example: with 2 sub entries, slots 0 and 1 are bound and shown and slots 2 and 3 are
        // hidden; sub entries past the fourth are ignored.
        for (i in 0 until maxSubItemCount) { //这里设置子项个数
            if (i < subSize) {
                initSubAppItem(i,bmHomeTitleInfoEntities[i].app,bmHomeTitleInfoEntities[i].appCornerMarks,layoutSubItem,statisticsType)
            } else {
                setSubItemGone(i, layoutSubItem)
            }
        }
    }

    /**
     * Only indices 0 to 3 map to view ids, so raising maxSubItemCount alone adds no slots: a
     * higher index leaves both views null and returns. setSubItemGone uses the same mapping, and
     * the two must change together.
     */
    private fun initSubAppItem(i: Int, subItem: AppEntity?,tages: MutableList<AppCornerMarkEntity>?, layoutSubItem: LinearLayout, statisticsType: String?) { //判断当前是哪项子项 由于此处布局采用纯layout实现 所以不是用复用的方式绑定数值
        //视图的命名都是写死了的 暂时没有用复用的方式 所以添加加子项布局就得在下面写改动的地方
        val bgItem: BmRoundCardImageView?
        val tvItemText: TextView?
        when (i) {
            0 -> {
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item1) as BmRoundCardImageView?
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item1) as TextView?
            }
            1 -> {
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item2) as BmRoundCardImageView?
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item2) as TextView?
            }
            2 -> {
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item3) as BmRoundCardImageView?
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item3) as TextView?
            }
            3 -> {
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item4) as BmRoundCardImageView?
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item4) as TextView?
            }
            else -> {
                bgItem = null
                tvItemText = null
            }
        }
        // If the layout lacks either view of a slot, the slot is left untouched.
        if (null == bgItem || null == tvItemText) {
            return
        }
        // Both views are shown again because setSubItemGone may have hidden them in an earlier
        // bind.
        bgItem.visibility = View.VISIBLE
        tvItemText.visibility = View.VISIBLE
        bindSubAppView(subItem,tages, bgItem, tvItemText, statisticsType)
    }

    //子项有数据的绑定数据
    private fun bindSubAppView(
        subItem: AppEntity?,
        appCornerMarks:MutableList<AppCornerMarkEntity>?,
        bgItem: BmRoundCardImageView,
        tvItemText: TextView,
        statisticsType: String?
    ) {
        // A null app returns before any view is touched.
        if (null == subItem) {
            return
        }
        tvItemText.text = subItem.name
        bgItem.setIconImage(subItem.icon)
        // The tag image is set only when there are corner marks.
        if (appCornerMarks!=null && !appCornerMarks.isEmpty()){
            bgItem.setTagImage(appCornerMarks)
        }
        // One listener is shared by the icon and the name, so tapping either opens the same app.
        val listener = View.OnClickListener { v: View? ->
            onAppClick(
                subItem,
                this,
                statisticsType,
                v
            )
        }
        bgItem.setOnClickListener(listener)
        tvItemText.setOnClickListener(listener)
    }

    private fun setSubItemGone(i: Int, layoutSubItem: LinearLayout) {
        val bgItem: BmRoundCardImageView?
        val tvItemText: TextView?
        when (i) {
            0 -> {
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item1) as TextView?
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item1) as BmRoundCardImageView?
            }
            1 -> {
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item2) as TextView?
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item2) as BmRoundCardImageView?
            }
            2 -> {
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item3) as TextView?
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item3) as BmRoundCardImageView?
            }
            3 -> {
                tvItemText = layoutSubItem.findViewById<View>(R.id.tv_special_single_item4) as TextView?
                bgItem = layoutSubItem.findViewById<View>(R.id.iv_special_single_item4) as BmRoundCardImageView?
            }
            else -> {
                tvItemText = null
                bgItem = null
            }
        }
        // A slot whose views are missing from the layout is skipped rather than hidden.
        if (null == tvItemText || null == bgItem) {
            return
        }
        tvItemText.visibility = View.GONE
        bgItem.visibility = View.GONE
    }

    /**
     * PageHorizontalScrollView reports paging through ViewPager.OnPageChangeListener. This class
     * forwards scroll and selection events to the indicator and ignores scroll-state changes.
     */
    private class MagicIndicatorPageListener(private val myIndicator: MagicIndicator?) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            myIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            myIndicator?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        //专题跳转
        fun onTitleClick(
            homeMultipleTypeModel: HomeMultipleTypeModel,
            title: String?,
            adapter: SpecialTopicMultipleImgProvider,
            v: View?
        ) {
            // Reading index 0 is safe here because bindTitle only attaches this handler when the
            // title data is non-empty.
            val mJumpUrl = homeMultipleTypeModel.title?.data?.get(0)?.jumpUrl
            val dataid = homeMultipleTypeModel.title?.data?.get(0)?.dataId
            val filter = homeMultipleTypeModel.title?.data?.get(0)?.filter

            if (title != null) {
                TalkingDataBuilder.onEventWithParam(
                    adapter.context,
                    homeMultipleTypeModel.statisticsType + "_更多",
                    title
                )
            }
            val bundle = Bundle()
            bundle.putString("title", title)
            // manage_dataid is put only when a dataId exists, converted with toInt.
            if (dataid != null) {
                bundle.putInt("manage_dataid", dataid.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpRouter.jumpByUrl(adapter.context, mJumpUrl, bundle)
        }

        /**
         * Builds the same Bundle as SpecialItemProvider.onSpecialClick, but takes a Context
         * directly instead of reading it from the adapter.
         */
        fun onSpecialItemClick(
            appInfoEntity: BmHomeAppInfoEntity,
            context: Context,
            statisticsType: String?,
            v: View?
        ) {
            val name = appInfoEntity.name
            //触发talkingdata 进入专题详情
            if (name != null) {
                // Only the event depends on the name; the jump below happens even when it is null.
                TalkingDataBuilder.onEventWithParam(
                    context,
                    statisticsType + "_进入专题详情",
                    name
                )
            }
            val bundle = Bundle()
            bundle.putString("title", appInfoEntity.name)
            bundle.putInt("manage_dataid", appInfoEntity.dataId)
            bundle.putString("jump_common_list_filter", appInfoEntity.filter)
            bundle.putString("tdCodeName", appInfoEntity.describe)
            bundle.putString("imageurl", appInfoEntity.backgroundUrl)
            bundle.putString("specialId", appInfoEntity.id.toString())
            PageJumpRouter.jumpByUrl(context, appInfoEntity.jumpUrl, bundle)
        }

        //子项App跳转
        fun onAppClick(
            appEntity: AppEntity,
            adapter: SpecialTopicMultipleImgProvider,
            statisticsType: String?,
            v: View?
        ) {
            val name = appEntity.name
            //触发talkingdata 进入应用详情
            if (name != null) {
                TalkingDataBuilder.onEventWithParam(
                    adapter.context,
                    statisticsType + "_进入应用详情",
                    name
                )
            }
            val bundle = Bundle()
            // The app id is passed as a string under appId, together with the app's own jumpUrl.
            bundle.putString("appId", appEntity.id.toString())
            PageJumpRouter.jumpByUrl(
                adapter.context,
                appEntity.jumpUrl,
                bundle
            )
        }
    }
}
