/*
 * Gives grid items equal gaps by dividing the spacing between neighbouring cells according to each
 * item's column, with or without an outer margin.
 */
package ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public SpaceItemDecoration(int spanCount2, int spacing2, boolean includeEdge2) {
        this.spanCount = spanCount2;
        this.spacing = spacing2;
        this.includeEdge = includeEdge2;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each inner gap is 10+20=30 and each edge is 30.
            outRect.left = this.spacing - ((this.spacing * column) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        // With the same 3 and 30, the offsets are 0/20, 10/10 and 20/0, leaving no outer margin.
        outRect.left = (this.spacing * column) / this.spanCount;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        // Column and row are taken from the adapter position, so each item must occupy exactly one
        // span.
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
