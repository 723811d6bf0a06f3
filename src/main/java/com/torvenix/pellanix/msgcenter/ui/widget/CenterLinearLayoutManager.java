/*
 * Smooth scrolls a RecyclerView so the target item's midpoint lands on the list's midpoint, at a
 * speed that depends on how many positions the scroll spans. scrollToPositionCentered stores the
 * start and end positions in shared static fields before it starts the scroll.
 * CenterSmoothScroller then reads those fields when it works out its per-pixel speed.
 */
package com.torvenix.pellanix.msgcenter.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时让目标项停在 RecyclerView 中央的 LinearLayoutManager，
 * 滚动速度随起止位置的跨度变化
 */
public class CenterLinearLayoutManager extends LinearLayoutManager {
    /**
     * These fields are static, so every instance and scroller shares the last pair, and a plain
     * smoothScrollToPosition call reuses whatever the previous scrollToPositionCentered stored.
     */
    public static int fromPosition;
    public static int toPosition;

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void scrollToPositionCentered(RecyclerView recyclerView, RecyclerView.State state, int current_position, int position) {
        fromPosition = current_position;
        toPosition = position;
        smoothScrollToPosition(recyclerView, state, position);

    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Offset from the view's midpoint to the box's midpoint, ignoring snapPreference: box
            // 0..1000 and view 100..300 give 500 - 200 = 300 px.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }


        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel is 400, divided by the position span (at least 1), then
            // divided by densityDpi: a span of 4 at 400 dpi gives 0.25 ms/px, so longer jumps move
            // faster.
            return 400f / Math.max(1, Math.abs(toPosition - fromPosition)) / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }

    }
}
