package app.center.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e.y.a.l_2;

import app.util.DensityUtils;

import o.e3.x.l0;

import s.d.a.d_2;

// Divider that is left out for items ending within 7dp of the list's bottom edge.
public final class RebateDividerDecoration extends l_2 {

    /**
     * Reused for every child on each pass, so no Rect is allocated per item.
     */
    @d_2
    public final Rect tempRect = new Rect();

    public RebateDividerDecoration(Context context) {
        super(context, 1);
    }

    @Override
    public void getItemOffsets(@d_2 Rect outRect, @d_2 View view,
            @d_2 RecyclerView parent, @d_2 RecyclerView.b0 state) {
        l0.e(outRect, "outRect");
        l0.e(view, "view");
        l0.e(parent, "parent");
        l0.e(state, "state");
        // Without a drawable, no space is reserved below an item.
        if (getDrawable() == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            int itemCount = parent.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, tempRect);
                int bottom = tempRect.bottom + o.f3.d_2.A(child.getTranslationY());
                int top = bottom
                        - (getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
                if (top >= parent.getHeight() - DensityUtils.dp2px(7.0f) || top <= 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
                }
            }
        }
    }

    @Override
    public void onDraw(@d_2 Canvas canvas, @d_2 RecyclerView parent,
            @d_2 RecyclerView.b0 state) {
        l0.e(canvas, "canvas");
        l0.e(parent, "parent");
        l0.e(state, "state");
        // The save/restore pair keeps the padding clip from reaching later drawing on this canvas.
        canvas.save();
        int left;
        int right;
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
            // Adding the rounded translation keeps the divider with an item that is being moved.
            // For bottom 300 and a 2px drawable, the divider spans 298 to 300.
            int bottom = tempRect.bottom + o.f3.d_2.A(child.getTranslationY());
            int top = bottom
                    - (getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
            // Same test as getItemOffsets: a divider is drawn only when its top lies strictly
            // between 0 and 7dp above the bottom edge. With a 500px list and 7dp = 21px, tops 1 to
            // 478 qualify.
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
