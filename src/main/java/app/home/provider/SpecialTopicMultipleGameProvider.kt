/*
 * Binds a home-feed row of horizontally paged special topics: a title bar, a scroll view whose
 * child pages each show one topic with up to four games, and a dot indicator. convert first makes
 * all three sections visible again, then showItem fills the title through initTitle and fills each
 * existing page through initItem and the sub-item helpers, hiding pages that have no data. The
 * indicator is built last, with one dot per filled page, and IndicatorPageListener keeps it in
 * step as the scroll view changes page. Clicks go to the companion functions, which log an event
 * and route by URL with a Bundle of extras.
 */
package app.home.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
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
import app.ui.widget.indicator.CircleNavigator
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import app.util.DensityUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import net.lucode.hackware.magicindicator.MagicIndicator

class SpecialTopicMultipleGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val layoutId: Int
        get() = R.layout.bm_item_special_multiple_games_title_container
    /**
     * The adapter sends items whose type equals this value to this provider, so it must not clash
     * with another provider registered on the same adapter.
     */
    override val itemViewType: Int
        get() = 616
    /**
     * Matches the four slot cases (item1 to item4) handled in setSubItemVisible and
     * setSubItemGone; sub-items past the fourth are never shown.
     */
    private val mSubItemCount = 4

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // Views are recycled, and an earlier bind with no data may have hidden the scroll
        // container, so each section is made visible again before it is refilled.
        helper.setGone(R.id.ll_special_multiple_game_parent,false)
        helper.setGone(R.id.ll_home_template_title_container,false)
        helper.setGone(R.id.hsv_special_multiple_game_container,false)
        item?.let {
            showItem(helper,item)
        }
    }

    /**
     * Only the first title entry is used, and the bar is hidden when the title list is null or
     * empty.
     */
    private fun initTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel){
        val title = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val dataList = data.title?.data
        var size = dataList?.size
        size = size ?: 0

        // 标题区域的数据 只取 data[0],后面的数据不用管
        if (dataList != null && size > 0) {
            title?.visibility = View.VISIBLE
            val leftTitle = data.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                // Clears text a recycled view may still hold from another item.
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The click reads the same first title entry again inside openMoreList.
            title?.setOnClickListener { v ->
                openMoreList(data, leftTitle, this@SpecialTopicMultipleGameProvider, v)
            }
        } else {
            title?.visibility = View.GONE
        }
    }

    private fun showItem(helper: BaseViewHolder, data: HomeMultipleTypeModel){
        initTitle(helper,data)

        val groupLayout = helper.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_container)
        val groupLayoutParams = groupLayout?.layoutParams

        // Each page and the scroll viewport get the same width, screen minus 28dp on each side, so
        // one page fills the view. For example, a 1080px screen at density 3 gives 1080 - 2 * 84 =
        // 912px.
        if (context is Activity && groupLayoutParams != null){
            groupLayoutParams.width =
                DensityUtils.getScreenWidth((context as Activity)) - DensityUtils.dp2px(context, 28f) * 2
        }

        var sizeParent = 0
        data.homeAppInfoDatas?.let { sizeParent = it.size }
        if (sizeParent > 0) {
            val containerParent =
                helper.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_container)
            sizeParent = data.homeAppInfoDatas?.size ?: 0
            // The loop runs over the page views already in the layout, not over the data, so
            // entries beyond the child count are not shown. When the container is missing the
            // count is 0, and the cast below is never reached.
            val indexParentMaxSize = containerParent?.childCount ?: 0
            for (indexParent in 0 until indexParentMaxSize) {
                // single item
                val childSingle = containerParent?.getChildAt(indexParent) as LinearLayout
                // 如果子项小于数据条数，则填充数据，多余的view隐藏
                if (indexParent < sizeParent) {
                    childSingle.visibility = View.VISIBLE

                    val itemLayoutParams = childSingle.layoutParams
                    if (context is Activity) {
                        itemLayoutParams.width =
                            DensityUtils.getScreenWidth((context as Activity)) - DensityUtils.dp2px(context, 28f) * 2
                    }

                    // statisticsType is passed on so that clicks can prefix their tracking event
                    // names with it.
                    initItem(context, childSingle, data.homeAppInfoDatas?.get(indexParent), data.statisticsType)
                } else {
                    // GONE frees the page's space, so no blank page can be scrolled to.
                    childSingle.visibility = View.GONE
                }
            }
            helper.getViewOrNull<View>(R.id.magic_indicator)?.visibility = View.VISIBLE
            // The indicator count is the number of pages that have data.
            containerParent?.let { initMagicIndicator(helper, minOf(sizeParent, it.childCount)) }
        } else {
            helper.setGone(R.id.hsv_special_multiple_game_container, true)
            helper.getViewOrNull<View>(R.id.magic_indicator)?.visibility = View.GONE
        }
    }

    /**
     * With a null entry the page is left as it is and no click listener is set.
     */
    private fun initItem(context: Context, childContainer: LinearLayout, appInfoEntity: BmHomeAppInfoEntity?, statisticsType: String?){
        appInfoEntity?.let {item ->
            childContainer.setOnClickListener { v ->
                openSpecialDetail(item,context,statisticsType,v)
            }
            childContainer.findViewById<TextView>(R.id.tv_special_single_title).text = item.name
            childContainer.findViewById<TextView>(R.id.tv_special_single_desc).text = item.describe
            // Each topic fills exactly four slots: for example, 2 sub-items fill slots 0 and 1 and
            // hide slots 2 and 3. An empty or null list hides all four.
            item.subList.orEmpty().let { subList ->
                if (subList.isNotEmpty()) {
                    val sizeSub = subList.size
                    for (indexSub in 0 until mSubItemCount) {
                        if (indexSub < sizeSub) {
                            val subItem = subList[indexSub]
                            setSubItemVisible(indexSub,subItem.app,subItem.appCornerMarks,childContainer,statisticsType)
                        } else {
                            setSubItemGone(indexSub, childContainer)
                        }
                    }
                } else {
                    for (indexSub in 0 until mSubItemCount) {
                        setSubItemGone(indexSub, childContainer)
                    }
                }
            }
        }
    }

    // 初始化指示器
    private fun initMagicIndicator(helper: BaseViewHolder, size: Int) {
        // A new navigator is built on every bind, so the dot count always follows the current
        // data. The scroll view's current page is pushed to the indicator at once, so a recycled
        // row does not show a stale dot.
        val scrollViewPager = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val navigator = CircleNavigator(context)
        navigator.viewPagerCount = size
        navigator.setLineSelectWidth(10)
        navigator.setLineHeight(4)
        navigator.setRadius(2)
        navigator.setPadding(4)
        navigator.setLineNormalWidth(4)
        navigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        navigator.setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        magicIndicator?.navigator = navigator
        /**
         * 选中当前页
         */
        scrollViewPager?.let {
            val currentItem = it.currentPage
            magicIndicator?.onPageSelected(currentItem)
        }
        // Replaces any listener the scroll view held from an earlier bind.
        scrollViewPager?.setListener(IndicatorPageListener(magicIndicator))
    }

    /**
     * Adapts ViewPager page callbacks to the MagicIndicator, so that the scroll view can drive it
     * like a ViewPager. Scroll-state changes are not forwarded.
     */
    class IndicatorPageListener(private val indicator: MagicIndicator?) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Maps slot index 0 to 3 onto the item1 to item4 views. Any other index matches no case, so
     * nothing is changed.
     */
    private fun setSubItemVisible(index: Int, appEntity: AppEntity?, appCornerMarks: List<AppCornerMarkEntity>?, childContainer: LinearLayout, statisticsType: String?) {
        var iconImage: BmRoundCardImageView? = null
        var name: TextView? = null
        when (index) {
            0 -> {
                iconImage = childContainer.findViewById(R.id.iv_special_single_item1)
                name = childContainer.findViewById(R.id.tv_special_single_item1)
            }
            1 -> {
                iconImage = childContainer.findViewById(R.id.iv_special_single_item2)
                name = childContainer.findViewById(R.id.tv_special_single_item2)
            }
            2 -> {
                iconImage = childContainer.findViewById(R.id.iv_special_single_item3)
                name = childContainer.findViewById(R.id.tv_special_single_item3)
            }
            3 -> {
                iconImage = childContainer.findViewById(R.id.iv_special_single_item4)
                name = childContainer.findViewById(R.id.tv_special_single_item4)
            }
        }
        if (iconImage != null && name != null) {
            // Made visible again because setSubItemGone may have hidden this slot on an earlier
            // bind.
            iconImage.visibility = View.VISIBLE
            name.visibility = View.VISIBLE
            initSubAppItem(appEntity, appCornerMarks,iconImage, name,statisticsType)
        }
    }

    /**
     * When appEntity is null, the slot's text, image and listeners are left unchanged.
     */
    private fun initSubAppItem(appEntity: AppEntity?, appCornerMarks: List<AppCornerMarkEntity>?, ivAppIcon: BmRoundCardImageView, tvAppName: TextView, statisticsType: String?) {
        appEntity?.let {
            tvAppName.text = it.name
            ivAppIcon.setIconImage(it.icon)
            // Corner tags are set only when the list has entries.
            appCornerMarks?.let { image -> if (image.isNotEmpty()) ivAppIcon.setTagImage(image) }
            // One shared listener is used, so tapping either the icon or the name opens the same
            // app.
            val listener = View.OnClickListener { v ->
                openSubAppDetail(it,this@SpecialTopicMultipleGameProvider,statisticsType,v)
            }
            ivAppIcon.setOnClickListener(listener)
            tvAppName.setOnClickListener(listener)
        }
    }

    /**
     * Hides the icon and name of one slot; an index outside 0 to 3 finds no views and does
     * nothing.
     */
    private fun setSubItemGone(index: Int, childContainer: LinearLayout) {
        var name: TextView? = null
        var iconImage: FrameLayout? = null
        when (index) {
            0 -> {
                name = childContainer.findViewById(R.id.tv_special_single_item1)
                iconImage = childContainer.findViewById(R.id.iv_special_single_item1)
            }
            1 -> {
                name = childContainer.findViewById(R.id.tv_special_single_item2)
                iconImage = childContainer.findViewById(R.id.iv_special_single_item2)
            }
            2 -> {
                name = childContainer.findViewById(R.id.tv_special_single_item3)
                iconImage = childContainer.findViewById(R.id.iv_special_single_item3)
            }
            3 -> {
                name = childContainer.findViewById(R.id.tv_special_single_item4)
                iconImage = childContainer.findViewById(R.id.iv_special_single_item4)
            }
        }
        if (name != null && iconImage != null) {
            name.visibility = View.GONE
            iconImage.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The tracking event is sent only when the topic has a name. Its key is the statisticsType
         * followed by a fixed suffix, so a null type gives the prefix "null". The extras carry the
         * topic's name, dataId, filter, description, background URL and id to whatever page
         * jumpUrl resolves to.
         */
        fun openSpecialDetail(entity: BmHomeAppInfoEntity,context: Context,statisticsType: String?,v: View){
            val extras = Bundle()
            entity.name?.let {
                TalkingDataBuilder.onEventWithParam(
                    context,
                    """${statisticsType}_进入专题详情""",
                    it)
            }
            extras.putString("title", entity.name)
            extras.putInt("manage_dataid", entity.dataId)
            extras.putString("jump_common_list_filter", entity.filter)
            extras.putString("tdCodeName", entity.describe)
            extras.putString("imageurl", entity.backgroundUrl)
            extras.putString("specialId", entity.id.toString())
            PageJumpRouter.jumpByUrl(context, entity.jumpUrl, extras)
        }

        /**
         * Uses the provider's context for both tracking and routing, and passes only the app id as
         * an extra.
         */
        fun openSubAppDetail(entity: AppEntity,provider: SpecialTopicMultipleGameProvider,statisticsType: String?,v: View){
            val extras = Bundle()
            entity.name?.let {
                TalkingDataBuilder.onEventWithParam(
                    provider.context,
                    """${statisticsType}_进入专题详情""",
                    it)
            }
            extras.putString("appId", entity.id.toString())
            PageJumpRouter.jumpByUrl(provider.context, entity.jumpUrl, extras)
        }

        fun openMoreList(data: HomeMultipleTypeModel, leftTitle: String?, provider: SpecialTopicMultipleGameProvider, v: View){
            // Reads the first title entry, the same one initTitle displayed; a null or empty list
            // leaves all three values null.
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId
            val filter = data.title?.data?.get(0)?.filter

            // The "more" event is sent only when the title text is not null.
            leftTitle?.let { TalkingDataBuilder.onEventWithParam(provider.context, """${data.statisticsType}_更多""", it) }

            val bundle = Bundle()
            bundle.putString("title", leftTitle)
            // manage_dataid is added only when a dataId exists, so the target page sees the key as
            // absent rather than zero.
            dataId?.let { bundle.putInt("manage_dataid", it as Int) }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpRouter.jumpByUrl(provider.context, jumpUrl, bundle)
        }
    }
}
