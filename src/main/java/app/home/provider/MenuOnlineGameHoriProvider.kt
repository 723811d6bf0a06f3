/*
 * Binds a home-feed row of menu shortcuts in a horizontal scroll view, sized so five cells fill
 * the usable screen width, with a slide indicator when the entries overflow that width. convert
 * computes the usable width once and passes it to initMenuView, which sets up the indicator and
 * its scroll listener, and to initSubItem, which fills each visible cell. Cells are pre-inflated
 * children of the container, and those past the data size are hidden. Scrolling drives
 * updateMenuProgress, which maps the scroll offset to the indicator's position.
 */
package app.home.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import app.util.DensityUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.setSafeClick

class MenuOnlineGameHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType = 262
    override val layoutId = R.layout.bm_item_menu_hori_online_game//布局文件id
    /**
     * Cells that fit across the usable width; both the cell width and the overflow test divide by
     * it.
     */
    private val defaultViewCount = 5

    private fun getScreenWidth(): Int {
        val wm: WindowManager = (context?.getSystemService(Context.WINDOW_SERVICE)) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val cardview_navigation_layout =
            helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val horizontal_menu_view =
            helper.getViewOrNull<HorizontalMenuView>(R.id.horizontal_menu_view)
        val scrollview =
            helper.getViewOrNull<CustomHorizontalScrollView>(R.id.horizon_scrollView)

        // Screen width less 16 dp per side. Example: a 1080 px screen at density 3 gives 1080 - 96
        // = 984 px.
        val windowWidth = getScreenWidth() - DensityUtils.dp2px(context, 16f) * 2

        item?.homeAppInfoDatas?.run {
            val dataSize = this.size
            initMenuView(horizontal_menu_view, scrollview, dataSize, windowWidth)
            // Each child must be a LinearLayoutCompat for the cast to succeed. A null
            // homeAppInfoDatas skips the loop, leaving children as they were.
            for (index in 0 until (cardview_navigation_layout?.childCount ?: 0)) {
                val mLlcontainer  = cardview_navigation_layout?.getChildAt(index) as LinearLayoutCompat
                //隐藏多余项
                if (index < dataSize) {
                    mLlcontainer.visibility = View.VISIBLE
                    val homeAppInfo = this[index]
                    initSubItem(mLlcontainer, homeAppInfo, windowWidth, item.statisticsType)
                } else {
                    mLlcontainer.visibility = View.GONE
                }
            }
        }
    }

    private fun initSubItem(
        mLlcontainer: LinearLayoutCompat,
        homeAppInfo: BmHomeAppInfoEntity?,
        windowWidth: Int,
        statisticsType: String?
    ) {
        // A null entry returns before any view is touched, so that cell keeps its earlier content.
        if (homeAppInfo == null) return
        val mIvHeaderClassifyIcon = mLlcontainer.findViewById<AppCompatImageView>(R.id.id_iv_header_classifyIcon)
        //加载图标
        if (!TextUtils.isEmpty(homeAppInfo.icon)) {
            ImageLoaderUtils.instance.loadUrlWithError(context, homeAppInfo.icon, mIvHeaderClassifyIcon, R.drawable.icon_menu_default)
        } else {
            mIvHeaderClassifyIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_menu_default))
        }
        //分类名称
        val mTvHeaderClassifyName = mLlcontainer.findViewById<AppCompatTextView>(R.id.id_tv_header_classifyName)
        mTvHeaderClassifyName.text = homeAppInfo.name
        // Integer division: 984 px gives each cell 196 px.
        mLlcontainer.layoutParams.width = windowWidth / defaultViewCount
        // Sends two analytics events; the jump happens only when jumpUrl is non-null.
        mLlcontainer.setSafeClick {
            TalkingDataBuilder.onEventWithParam(context, statisticsType, homeAppInfo.name)
            TalkingDataBuilder.onEvent(context, statisticsType + "_" + homeAppInfo.name)
            //跳转
            homeAppInfo.jumpUrl?.run {
                val bundle = Bundle()
                bundle.putInt("jumpType", homeAppInfo.jumpType)
                bundle.putString("name", homeAppInfo.name)
                bundle.putString("title", homeAppInfo.name)
                bundle.putInt("manage_dataid", homeAppInfo.dataId)
                bundle.putString(
                    "jump_common_list_filter",
                    homeAppInfo.filter
                )
                PageJumpRouter.jumpByUrl(context, this, bundle)
            }
        }
    }

    private fun initMenuView(
        horizontal_menu_view: HorizontalMenuView?,
        scrollview: CustomHorizontalScrollView?,
        size: Int,
        windowWidth: Int
    ) {
        val screenWidth = windowWidth * 1f
        // Total content width as a float. Example: 8 entries at 984 px give 196.8 * 8 = 1574.4,
        // more than 984, so the indicator shows; five or fewer entries never overflow and it is
        // made invisible, keeping its space.
        val otherWidth = (screenWidth / defaultViewCount) * size
        if (otherWidth > screenWidth) {
            horizontal_menu_view?.visibility = View.VISIBLE

            val defaultWidth = DensityUtils.dp2px(context, 24f)
            // Slide width is the 24 dp track scaled by the visible fraction of the content: with a
            // 72 px track, 984 * 72 / 1574.4 = 45.
            val menuProgressViewSizeRate = windowWidth * defaultWidth / otherWidth

            horizontal_menu_view?.setSlideWidth(menuProgressViewSizeRate)

            // rate is how far the slide can travel (72 - 45 = 27) and width the maximum scroll
            // offset (1574.4 - 984 = 590.4); the listener captures both.
            val rate = (defaultWidth) - menuProgressViewSizeRate
            val width = otherWidth - screenWidth
            scrollview?.setScrollViewListener { scrollView, x, y, oldx, oldy ->
                updateMenuProgress(rate,width, horizontal_menu_view, scrollView, x, y, oldx, oldy)
            }
        } else {
            horizontal_menu_view?.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun updateMenuProgress(
            rate: Float,
            width: Float,
            horizontal_menu_view: HorizontalMenuView?,
            scrollView: CustomHorizontalScrollView?,
            x: Int,
            y: Int,
            oldx: Int,
            oldy: Int
        ) {
            // Linear mapping: x = 0 gives 0 and x = 590.4 gives 27, putting the slide's end at the
            // track's end.
            val progress = rate * x / width
            horizontal_menu_view?.setmProgress(progress)
        }
    }
}
