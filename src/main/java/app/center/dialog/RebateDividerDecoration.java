package app.center.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

// Divider that is left out for items ending within 7dp of the list's bottom edge.
public final class RebateDividerDecoration extends DividerItemDecoration {

    /**
     * Reused for every child in both callbacks so no Rect is allocated per item; its contents are
     * valid only right after getDecoratedBoundsWithMargins fills it.
     */
    @NotNull
    public final Rect tempRect = new Rect();

    public RebateDividerDecoration(Context context) {
        // 1 is DividerItemDecoration.VERTICAL, so dividers are horizontal lines below items.
        super(context, 1);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view,
            @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (getDrawable() == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            int itemCount = parent.getChildCount();
            // Looks for the view among attached children; if it is not attached yet, no branch
            // runs and outRect is left as passed in.
            for (int i = 0; i < itemCount; i++) {
                View child = parent.getChildAt(i);
                if (child != view) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, tempRect);
                // Translation is added so an animating item is tested where it is actually drawn.
                int bottom = tempRect.bottom + MathKt.roundToInt(child.getTranslationY());
                int top = bottom
                        - (getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
                // Example: with a 1000px list, a 2px drawable and 7dp coming to 21px, a decorated
                // bottom of 990 gives top 988, which is not below 979, so no space is kept; a top
                // at or above 0 is also skipped.
                if (top >= parent.getHeight() - DensityUtils.dp2px(7.0f) || top <= 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
                }
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int left;
        int right;
        // With clipToPadding the divider spans only the padded width and is clipped to the padded
        // area; otherwise it spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, tempRect);
            int bottom = tempRect.bottom + MathKt.roundToInt(child.getTranslationY());
            int top = bottom
                    - (getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
            // Same position and the inverse of the getItemOffsets test, so the items that get
            // space are the ones that get a divider.
            if (top < parent.getHeight() - DensityUtils.dp2px(7.0f) && top > 0) {
                if (getDrawable() != null) {
                    getDrawable().setBounds(left, top, right, bottom);
                }
                if (getDrawable() != null) {
                    getDrawable().draw(canvas);
                }
            }
        }
        canvas.restore();
    }
}
