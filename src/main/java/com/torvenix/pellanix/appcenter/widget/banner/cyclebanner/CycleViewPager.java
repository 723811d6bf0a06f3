/*
 * A single Runnable drives the cycle. setCycle posts it, it reposts itself every INTERVAL ms, and
 * detaching removes it. Attaching calls setCycle again to restart it.
 */
package com.torvenix.pellanix.appcenter.widget.banner.cyclebanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that, once cycling, turns to the next page every few seconds while it is shown.
 */
public class CycleViewPager extends ViewPager {
    private static final long INTERVAL = 3000L;

    private boolean cycle;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to 0, and keeps reposting even with fewer than two pages.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
        // Removing first keeps repeated calls from stacking several timers.
        removeCallbacks(next);
        if (cycle && isAttachedToWindow()) {
            postDelayed(next, INTERVAL);
        }
    }

    public void setPageTransformer(PageTransformer transformer) {
        setPageTransformer(true, transformer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCycle(cycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
