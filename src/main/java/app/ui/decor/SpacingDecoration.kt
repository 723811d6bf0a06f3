/*
 * Sets item offsets for a staggered grid: every item gets the full spacing on top, and the side
 * gaps alternate by span parity.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = spacing

        // This cast throws ClassCastException unless the parent's layout manager is a
        // StaggeredGridLayoutManager.
        val layoutParams: StaggeredGridLayoutManager.LayoutParams =
            view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Even spans get a full left and half right gap, and odd spans the reverse, so with
        // spacing 16 two neighbouring columns meet at 8+8=16.
        if (layoutParams.spanIndex % 2 == 0) {
            outRect.left = spacing
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing
        }
    }
}
