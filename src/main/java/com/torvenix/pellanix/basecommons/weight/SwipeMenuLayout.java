/*
 * A horizontal swipe-to-reveal row. Measuring takes the row's height from the first child and adds
 * the other children's widths into menuWidth. Layout puts every child side by side from x 0, so
 * the menu starts just past the right edge. Interception claims a gesture once it moves sideways
 * past the touch slop. onTouchEvent then turns finger movement into scrollX, clamped to
 * 0..menuWidth, and snaps the row open or shut on release.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row that slides left to show its menu: the first child fills the row, the other children sit
 * to its right and come into view as the row is dragged; on release it opens when dragged past
 * half the menu, else closes. close() slides it back.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * System touch slop in pixels; sideways travel must exceed it before the row takes the gesture
     * from its children.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Sum of the menu children's measured widths, recomputed on each measure pass; the upper bound
     * of scrollX.
     */
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                // The first child is measured against the full row width and sets the row height,
                // so it must come first for the menu children to get that height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                // Example: two menu buttons of 200 and 160 px give a menuWidth of 360.
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Padding is not applied; in a 1080 px row the first menu child starts at x 1080, out
            // of view until the row scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps ancestors such as a scrolling list from taking the rest of this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Taps stay with the children until the slop is passed.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX still holds the down position after interception, so the first move here
                // covers the whole travel since the down. A finger moving left raises scrollX:
                // with scrollX 0, lastX 500 and x 470 the result is 30.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps without animation: with menuWidth 360, a release at 200 opens to 360, and
                // a release at 180 or less closes, since 360 / 2 is 180.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Slides the menu out of view. */
    public void close() {
        scrollTo(0, 0);
    }

    /** The same as close(), under the name the drafts page calls. */
    public void closeMenu() {
        close();
    }
}
