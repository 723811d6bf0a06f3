/*
 * Turns free horizontal scrolling into paging, where a page is the view's width minus padding.
 * onScrollChanged reports the page and in-page offset, fling moves one page in the fling's
 * direction, and onTouchEvent snaps to the nearest page when a touch ends without a fling.
 * scrollToPage alone clamps the page, scrolls and updates currentPage.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager

/**
 * 按页滑动的横向滚动容器：一页宽度等于自身宽度，松手后停到最近的一页，并把翻页回调给监听者。
 */
class PageHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var listener: ViewPager.OnPageChangeListener? = null

    /** 本次触摸事件中是否已经按快速滑动翻页 */
    private var flung = false

    /** 当前停留的页 */
    var currentPage: Int = 0
        private set

    fun setListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    private fun pageWidth(): Int = width - paddingLeft - paddingRight

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val pageWidth = pageWidth()
        if (pageWidth <= 0) return
        // Example: pageWidth 300 and l 750 give position 2, offsetPixels 150 and offset 0.5.
        val position = l / pageWidth
        val offsetPixels = l - position * pageWidth
        listener?.onPageScrolled(position, offsetPixels.toFloat() / pageWidth, offsetPixels)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Cleared before super, so a fling that this same event starts is seen below and
        // suppresses the snap.
        flung = false
        val handled = super.onTouchEvent(ev)
        if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) && !flung) {
            snapToPage()
        }
        return handled
    }

    override fun fling(velocityX: Int) {
        // 快速滑动按方向翻一页
        val pageWidth = pageWidth()
        if (pageWidth <= 0) {
            super.fling(velocityX)
            return
        }
        // The target is counted from currentPage, not from where the content stopped.
        val target = if (velocityX > 0) currentPage + 1 else currentPage - 1
        flung = true
        scrollToPage(target)
    }

    private fun snapToPage() {
        val pageWidth = pageWidth()
        if (pageWidth <= 0) return
        // Rounds to the nearest page: with pageWidth 300, scrollX 450 gives 2 and scrollX 440
        // gives 1.
        scrollToPage((scrollX + pageWidth / 2) / pageWidth)
    }

    private fun scrollToPage(page: Int) {
        val pageWidth = pageWidth()
        val child = getChildAt(0) ?: return
        // The ceiling of the scroll range over the page width: child width 1000 and page width 300
        // give range 700 and maxPage 3.
        val maxPage = if (pageWidth > 0) ((child.width - pageWidth).coerceAtLeast(0) + pageWidth - 1) / pageWidth else 0
        val target = page.coerceIn(0, maxPage)
        smoothScrollTo(target * pageWidth, 0)
        // onPageSelected fires only when the page changes, and before the smooth scroll ends.
        if (target != currentPage) {
            currentPage = target
            listener?.onPageSelected(target)
        }
    }
}
