/*
 * Adds even spacing around cells of a RecyclerView grid. It works out each cell's column from its
 * adapter position and splits the column spacing between the left and right sides of cells. Row
 * spacing goes on the top or bottom, and includeEdge decides whether the outer border gets spacing
 * too.
 */
package app.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    /** Space between rows; the same as the column spacing unless given apart. */
    public int rowSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect,View view, RecyclerView parent, RecyclerView.State state) {
        //获取view在adapter中的位置
        int position = parent.getChildAdapterPosition(view);
        //获取view 的列号
        int column = position%spanCount;
        //包含边缘间隔
        if (includeEdge){
            // With 3 spans and spacing 30, columns get left/right of 30/10, 20/20 and 10/30, so
            // every inner gap and both edges come to 30; the integer division truncates.
            outRect.left = spacing - column * spacing/spanCount;
            outRect.right = (column+1) * spacing / spanCount;

            if (position<spanCount){
                //第一行顶部留出间隔
                outRect.top = rowSpacing;
            }
            // Every row gets bottom spacing, and only the first row (position below spanCount)
            // also gets top spacing.
            outRect.bottom = rowSpacing;

        }else {
            //实现列的间隔
            outRect.left = column * spacing /spanCount;
            // Without edges, 3 spans and spacing 30 give 0/20, 10/10 and 20/0, so the inner gaps
            // are 30 and the outer edges are 0.
            outRect.right = spacing - (column+1) * spacing /spanCount;
            // Rows after the first get top spacing only, so there is no space above the first row
            // or below the last.
            if (position >= spanCount){
                outRect.top = rowSpacing;
            }
        }


    }
}
