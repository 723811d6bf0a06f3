/*
 * Lays out a horizontally scrolling row of icon-and-name menu items, sized so five fit across the
 * screen minus 16dp on each side. When there are more entries, it shows a slider indicator.
 * convert computes the usable width once and calls initMenuView, which decides whether the
 * indicator shows and hooks the scroll listener. It then walks ll_container's children, hiding
 * extra slots and binding the rest through initSubItem. The scroll listener feeds
 * updateMenuProgress, which maps the horizontal scroll offset linearly onto the slider's travel.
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
import androidx.core.content.ContextCompat.getDrawable

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView

import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.ResourceUtils
import app.util.TalkingDataBuilder
import app.util.setSafeClick

class MenuNewGameHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int = 241
    override val layoutId: Int = R.layout.bm_item_menu_hori_new_game
    /**
     * Divides the usable width into item widths and sets how many entries fit before the indicator
     * appears.
     */
    private val visibleCount = 5

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // 1.获取真实View
        val llContainer = helper?.getViewOrNull<LinearLayout>(R.id.ll_container)
        val menu = helper?.getViewOrNull<HorizontalMenuView>(R.id.horizontal_menu_view)
        val scrollView = helper?.getViewOrNull<CustomHorizontalScrollView>(R.id.horizon_scrollView)

        // 2.获取屏幕宽度，确定菜单每项的宽度（全屏幕显示5个， 减去两边边距 ，从而确定菜单项的宽度）
        // 减去父类容器的边距
        val windowWidth = getScreenWidth() - ResourceUtils.dpToPx(context, 16f) * 2

        // 3.ll_container 的数据填充
        if (data?.homeAppInfoDatas == null) return
        data.run {
            // 循环布局中的item ， 如果数据的size比 item 布局少，则将该view设置为gon
            val dataSize = homeAppInfoDatas?.size ?: 0
            // The indicator is sized from dataSize, the number of entries, while the loop below is
            // bounded by the layout's child count.
            initMenuView(menu, scrollView, dataSize, windowWidth)
            for (i in 0 until (llContainer?.childCount ?: 0)) {
                val subItem = llContainer?.getChildAt(i) as LinearLayoutCompat
                if (i >= dataSize) {
                    subItem.visibility = View.GONE

                } else {
                    subItem.visibility = View.VISIBLE
                    initSubItem(subItem, homeAppInfoDatas?.get(i), windowWidth, statisticsType)

                }
            }

        }

    }

    private fun getScreenWidth(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        // If defaultDisplay is null, the metrics keep DisplayMetrics' default zero width.
        windowManager.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    private fun initSubItem(subItem: LinearLayoutCompat, menuData: BmHomeAppInfoEntity?, menuWidth: Int, statisticsType: String?) {
        // 1.获取icon图标
        if (menuData == null) return
        val ivIcon = subItem.findViewById<AppCompatImageView>(R.id.id_iv_header_classifyIcon)
        // A null or empty icon shows the default drawable directly; a failed load falls back to
        // the same drawable.
        if (!TextUtils.isEmpty(menuData.icon)) {
            ImageLoaderUtils.instance.loadUrlWithError(context, menuData.icon, ivIcon, R.drawable.icon_menu_default)
        } else {
            ivIcon.setImageDrawable(getDrawable(context, R.drawable.icon_menu_default))
        }
        // 3.icon 文字 赋值
        subItem.findViewById<AppCompatTextView>(R.id.id_tv_header_classifyName).text = menuData.name
        // 4.获取menu容器的LL,初始化每个菜单项的宽度
        val subItemParams = subItem.layoutParams
        // Integer division drops the remainder: 984 / 5 gives 196px per item.
        subItemParams.width = menuWidth / visibleCount
        // 5.点击事件
        subItem.setSafeClick {
            TalkingDataBuilder.onEventWithParam(context, statisticsType, menuData.name)
            TalkingDataBuilder.onEvent(context, "$statisticsType" + "_" + menuData.name)
            // This returns only from the click lambda, after the events are already logged.
            if (menuData.jumpUrl == null) return@setSafeClick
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

    private fun initMenuView(menuView: HorizontalMenuView?, scrollView: CustomHorizontalScrollView?, dataSize: Int, windowWidth: Int) {
        // 菜单总宽度 = 每项宽度 乘以 数据个数，超出可见宽度时显示滑动指示器
        val menuWidth = windowWidth * 1f / visibleCount * dataSize
        // The comparison is strict, so exactly five entries fill the width with no overflow and
        // the indicator is hidden.
        if (menuWidth > windowWidth) {
            menuView?.visibility = View.VISIBLE
            //初始化宽度 \ 指示器滑块宽度 = 可见宽度 乘以 指示器宽度 / 菜单总宽度
            val menuViewWidth = ResourceUtils.dpToPx(context, 24)
            // Continuing the example, 984 × 72 / 1574.4 = 45px, so a longer list gives a thinner
            // slider.
            val menuViewSlideWidth = windowWidth * menuViewWidth / menuWidth
            menuView?.slideWidth = menuViewSlideWidth
            // Slider travel is 72 − 45 = 27px, and scroll range is 1574.4 − 984 = 590.4px; both
            // are captured by the listener below.
            val menuViewProgressDistance = menuViewWidth - menuViewSlideWidth
            val scrollViewScrollDistance = menuWidth - windowWidth
            // Each bind replaces the listener, so the distances always come from the latest data.
            scrollView?.setScrollViewListener { scrollView, x, y, oldX, oldy ->
                updateMenuProgress(menuViewProgressDistance, scrollViewScrollDistance, menuView, scrollView, x, y, oldX, oldy)
            }
        } else {
            menuView?.visibility = View.GONE
        }
    }

    fun updateMenuProgress(menuViewProgressDistance: Float, scrollViewScrollDistance: Float, menuView: HorizontalMenuView?, scrollView: CustomHorizontalScrollView?, x: Int, y: Int, oldX: Int, oldy: Int) {

        // Scrolling maps linearly onto the slider: x = 295.2 gives 27 × 295.2 / 590.4 = 13.5px,
        // and the full scroll range puts the slider at the end. The divisor is positive because
        // the listener is only set when the menu overflows.
        val mProgress = menuViewProgressDistance * x / scrollViewScrollDistance

        menuView?.setmProgress(mProgress)

    }

}
