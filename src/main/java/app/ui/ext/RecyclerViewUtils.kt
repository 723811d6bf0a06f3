/*
 * Kotlin extensions that give a RecyclerView a linear or grid layout manager and a colored gap
 * between items. addDivider registers one decoration. Its getItemOffsets reserves size pixels
 * after each spaced item, and its onDraw paints that same strip. Both ask spaced which items
 * qualify and vertical which side to use.
 */
@file:JvmName("RecyclerViewUtils")

package app.ui.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表
 */
fun RecyclerView.setLinearLayout(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
}

/**
 * 网格列表
 */
fun RecyclerView.setGridLayout(spanCount: Int) {
    layoutManager = GridLayoutManager(context, spanCount)
}

/**
 * 条目间隔：size 像素、color 颜色；showLast 为 true 时最后一项之后也留间隔
 */
fun RecyclerView.addDivider(color: Int, size: Int, showLast: Boolean = false) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        // Any layout manager that isn't a LinearLayoutManager, or no manager at all, counts as
        // vertical; GridLayoutManager is one, so a grid follows its own orientation.
        private fun vertical(parent: RecyclerView) =
            (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

        private fun spaced(parent: RecyclerView, view: View): Boolean {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            // With 5 items and showLast false, positions 0 to 3 get a gap and 4 does not; with no
            // adapter the count is 0, so only showLast gives a gap.
            return position != RecyclerView.NO_POSITION && (showLast || position < count - 1)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (!spaced(parent, view)) return
            if (vertical(parent)) outRect.bottom = size else outRect.right = size
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!spaced(parent, child)) continue
                if (vertical(parent)) {
                    c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
                } else {
                    c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
                }
            }
        }
    })
}
