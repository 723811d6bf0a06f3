/*
 * Draws a pager indicator as a centred row of rounded bars, one per page, with the selected page's
 * bar wider and in its own colour. Sizes arrive in dp and are stored as pixels. Setters for
 * widths, height or spacing request a re-measure, while colour and radius setters only redraw. The
 * page count is set directly through viewPagerCount, and notifyDataSetChanged re-measures with
 * whatever count is set.
 */
package app.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import kotlin.math.max

/**
 * 圆点/短线指示器：选中页画成较长的圆角短线，其余页画成较短的圆角短线。尺寸以 dp 设置。
 */
class CircleNavigator(context: Context) : View(context), IPagerNavigator {

    /**
     * Changing the count changes contentWidth, so the view re-measures as well as redrawing.
     */
    var viewPagerCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val density = context.resources.displayMetrics.density
    private var lineSelectWidth = dp(10)
    private var lineNormalWidth = dp(4)
    private var lineHeight = dp(4)
    private var radius = dp(2)
    private var itemPadding = dp(4)
    private var selectColor = 0
    private var normalColor = 0
    private var currentIndex = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Each size setter takes whole dp and stores pixels, using the density read once at
     * construction.
     */
    private fun dp(value: Int): Float = value * density

    fun setLineSelectWidth(width: Int) {
        lineSelectWidth = dp(width)
        requestLayout()
    }

    fun setLineNormalWidth(width: Int) {
        lineNormalWidth = dp(width)
        requestLayout()
    }

    fun setLineHeight(height: Int) {
        lineHeight = dp(height)
        requestLayout()
    }

    /**
     * The radius does not affect the measured size, so a redraw is enough.
     */
    fun setRadius(radius: Int) {
        this.radius = dp(radius)
        invalidate()
    }

    /** 相邻两点之间的间距 */
    fun setPadding(padding: Int) {
        itemPadding = dp(padding)
        requestLayout()
    }

    fun setSelectColor(color: Int) {
        selectColor = color
        invalidate()
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        invalidate()
    }

    private fun contentWidth(): Float {
        if (viewPagerCount <= 0) return 0f
        // The row holds one selected bar, plus a normal bar and a gap for each other page. With
        // the defaults at density 2 and 3 pages, this is 20 + 2 × (8 + 8) = 52 px.
        return lineSelectWidth + (viewPagerCount - 1) * (lineNormalWidth + itemPadding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((contentWidth() + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val h = resolveSize((lineHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        if (viewPagerCount <= 0) return
        // Centres the row. When the view is narrower than the content, drawing starts at 0 and the
        // right end is clipped.
        var left = max(0f, (width - contentWidth()) / 2f)
        val top = (height - lineHeight) / 2f
        for (i in 0 until viewPagerCount) {
            val w = if (i == currentIndex) lineSelectWidth else lineNormalWidth
            paint.color = if (i == currentIndex) selectColor else normalColor
            rect.set(left, top, left + w, top + lineHeight)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += w + itemPadding
        }
    }

    override fun onAttachToMagicIndicator() {
        requestLayout()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (viewPagerCount <= 0) return
        // The position is clamped into range, so position 5 with 3 pages highlights the last bar.
        // The highlight moves only here, since scroll offsets are ignored.
        currentIndex = position.coerceIn(0, viewPagerCount - 1)
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
