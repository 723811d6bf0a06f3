/*
 * RecyclerView item decoration that uses the rectangle stored in a ColorDrawable's bounds as
 * spacing around each item. setDividerBounds writes that rectangle and getItemOffsets reads it for
 * each child. One flag decides whether the first item gets no top, left or right space, and the
 * other decides whether the last item gets bottom space.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

/**
 * 以 ColorDrawable 的边界作为条目偏移
 */
public final class DrawableItemDecoration extends RecyclerView.ItemDecoration {

    @NotNull
    public final ColorDrawable divider = new ColorDrawable();
    public boolean skipFirstEdges;
    public boolean drawLastBottom;

    public final void setSkipFirstEdges(boolean skipFirstEdges) {
        this.skipFirstEdges = skipFirstEdges;
    }

    public final void setDrawLastBottom(boolean drawLastBottom) {
        this.drawLastBottom = drawLastBottom;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int lastItemPosition = state.getItemCount() - 1;
        int itemPosition = parent.getChildAdapterPosition(view);
        // Example: with bounds (4, 8, 4, 2) and skipFirstEdges set, item 0 gets 0 on the top, left
        // and right, and later items get left 4, top 8 and right 4. Bottom is 0 for every item
        // except the last, which gets 2 only when drawLastBottom is set.
        outRect.top = (itemPosition == 0 && skipFirstEdges) ? 0 : divider.getBounds().top;
        outRect.left = (itemPosition == 0 && skipFirstEdges) ? 0 : divider.getBounds().left;
        outRect.right = (itemPosition == 0 && skipFirstEdges) ? 0 : divider.getBounds().right;
        outRect.bottom = (itemPosition == lastItemPosition && drawLastBottom) ? divider.getBounds().bottom : 0;
    }

    /**
     * 设置分割线边界
     */
    public final void setDividerBounds(int left, int top, int right, int bottom) {
        divider.getBounds().left = left;
        divider.getBounds().top = top;
        divider.getBounds().right = right;
        divider.getBounds().bottom = bottom;
    }

    public final void setDividerColor(@ColorInt int color) {
        divider.setColor(color);
    }

    /**
     * Each set mask bit replaces its argument with 0: bit 1 is left, 2 is top, 4 is right and 8 is
     * bottom. For example, mask 5 zeroes left and right.
     */
    public static /* synthetic */ void setDividerBounds$default(DrawableItemDecoration objThis, int left, int top, int right, int bottom, int mask, Object obj) {
        if ((mask & 1) != 0) {
            left = 0;
        }
        if ((mask & 2) != 0) {
            top = 0;
        }
        if ((mask & 4) != 0) {
            right = 0;
        }
        if ((mask & 8) != 0) {
            bottom = 0;
        }
        objThis.setDividerBounds(left, top, right, bottom);
    }
}
