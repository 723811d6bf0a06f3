/*
 * Draws coloured divider strips on chosen sides of each RecyclerView item, and a subclass picks
 * those sides per position through getSides. getItemOffsets reserves an inset spacing pixels wide
 * on each chosen side. onDraw then paints a filled rectangle into that same inset for each visible
 * child, so inset and strip must agree, and both look up the item by its layout position.
 */
package app.widget.game.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

abstract class SideDividerDecoration(context: Context, spacingDp: Float, @ColorInt color: Int):RecyclerView.ItemDecoration() {

    /**
     * Converts dip to pixels and truncates the result: 1.5dp at density 2 gives 3px, while at
     * density 1.5 it gives 2.25 and so 2px.
     */
    val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.resources.displayMetrics).toInt()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * Overload for whole dp values; 4 becomes 4f and goes through the same conversion.
     */
    constructor(context: Context, spacingDp: Int, @ColorInt color: Int): this(context, spacingDp.toFloat(), color)

    /**
     * Returns which sides (left, top, right, bottom) of the item at [position] get a divider.
     */
    abstract fun getSides(position: Int): BooleanArray

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The returned array must have at least four entries in the order left, top, right,
        // bottom, or the indexing below throws.
        val sides = getSides(params.viewLayoutPosition)
        outRect.set(
            if (sides[0]) spacing else 0,
            if (sides[1]) spacing else 0, if (sides[2]) spacing else 0,
            if (sides[3]) spacing else 0
        )
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so the strips sit under the items;
     * only attached children are visited, not the whole adapter.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            onDraw(view, c, parent)
        }
    }

    /**
     * Vertical strips extend spacing above and below the item so they meet the top and bottom
     * strips at the corners; with left 100, leftMargin 8 and spacing 4, the strip spans x 88 to
     * 92.
     */
    private fun drawLeft(view: View, c: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val top = (view.top - params.topMargin - spacing).toFloat()
        val bottom = (view.bottom + params.bottomMargin + spacing).toFloat()
        val left = (view.left - params.leftMargin).toFloat()
        c.drawRect(left - spacing, top, left, bottom, paint)
    }

    private fun drawBottom(view: View, c: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = (view.left - params.leftMargin - spacing).toFloat()
        val right = (view.right + params.rightMargin + spacing).toFloat()
        val bottom = (view.bottom + params.bottomMargin).toFloat()
        c.drawRect(left, bottom, right, bottom + spacing, paint)
    }

    private fun drawRight(view: View, c: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val top = (view.top - params.topMargin - spacing).toFloat()
        val bottom = (view.bottom + params.bottomMargin + spacing).toFloat()
        val right = (view.right + params.rightMargin).toFloat()
        c.drawRect(right, top, right + spacing, bottom, paint)
    }

    private fun drawTop(view: View, c: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = (view.left - params.leftMargin - spacing).toFloat()
        val right = (view.right + params.rightMargin + spacing).toFloat()
        val top = (view.top - params.topMargin).toFloat()
        c.drawRect(left, top - spacing, right, top, paint)
    }


    private fun onDraw(child: View, c: Canvas, parent: RecyclerView) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val sides = getSides(params.viewLayoutPosition)
        if (sides[0]) drawLeft(child, c, parent)
        if (sides[1]) drawTop(child, c, parent)
        if (sides[2]) drawRight(child, c, parent)
        if (sides[3]) drawBottom(child, c, parent)
    }

}
