/*
 * Places visible children in rows, wrapping to a new row when the next child would pass the width
 * inside the padding, with 8 dp between children and between rows. onMeasure and onLayout run the
 * same wrapping walk, so the measured height matches the placed rows. Both stop at two rows unless
 * noMaxLines is set. onLayout gives every child after the cut zero bounds, and GONE children are
 * skipped in both.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when one is full (tags, labels,
 * screenshots). At most two lines are shown unless setNoMaxLines(true); children beyond them are
 * not laid out.
 */
public class FlowLineNewLinLayout extends ViewGroup {

    private static final int DEFAULT_MAX_LINES = 2;

    private boolean noMaxLines;
    private final int spacing;

    public FlowLineNewLinLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The flag is set after the chained constructor returns and no layout is requested; the first
     * measure reads it anyway.
     */
    public FlowLineNewLinLayout(Context context, boolean noMaxLines) {
        this(context, (AttributeSet) null);
        this.noMaxLines = noMaxLines;
    }

    public FlowLineNewLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setNoMaxLines(boolean noMaxLines) {
        this.noMaxLines = noMaxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test puts a child wider than the row alone on its row instead of wrapping
            // again. x includes the trailing spacing, so with available 300 and 140-wide children
            // the second fits at x 148 and a third wraps (296 + 140 > 300).
            if (x > 0 && x + w > available) {
                // At the cut the loop stops, so the measured height covers only the first two
                // rows.
                if (!noMaxLines && lines >= DEFAULT_MAX_LINES) {
                    break;
                }
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
                lines++;
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is added here because rows only reach the height when a wrap happens; with
        // no visible children the height is just the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (full) {
                // Zero bounds hide children past the cut while they stay VISIBLE children of the
                // layout.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                if (!noMaxLines && lines >= DEFAULT_MAX_LINES) {
                    full = true;
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
                lines++;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
