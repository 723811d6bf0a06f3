package com.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a post's body: expanded it shows all of it, collapsed only its first 200dp (the comments
 * in reverse order start near the top).
 */
public class CollaspLayout extends FrameLayout {

    public boolean collapsed;
    public int collapsedHeight;

    public CollaspLayout(Context context) {
        this(context, null);
    }

    public CollaspLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeight = (int) (200 * context.getResources().getDisplayMetrics().density);
    }

    public boolean getcollasp() {
        return collapsed;
    }

    public void setCollaps(boolean collapsed) {
        this.collapsed = collapsed;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed && getMeasuredHeight() > collapsedHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.EXACTLY));
        }
    }
}
