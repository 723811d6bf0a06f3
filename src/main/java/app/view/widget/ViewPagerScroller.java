/*
 * A Scroller that sets its own scroll time, by default 2000 ms. Both startScroll overloads ignore
 * the duration they are given and use scrollDuration. attachTo puts this scroller into a
 * ViewPager's private scroller field, so page changes animate at that speed.
 */
package app.view.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import androidx.annotation.Nullable;

/**
 * 可换速度的Scroller
 */
public final class ViewPagerScroller extends Scroller {
    public int scrollDuration = 2000;

    /**
     * The value is read again on every startScroll, so it can change before or after attachTo.
     */
    public final void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped, so a caller's requested duration never takes effect.
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    /**
     * 通过反射替换ViewPager的mScroller
     */
    public final void attachTo(@Nullable ViewPager pager) {
        try {
            Class clazz = ViewPager.class;
            // This relies on ViewPager's private field being named mScroller; if the lookup or set
            // fails, the error is printed and the pager keeps its own scroller.
            Field scrollerField = clazz.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(pager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ViewPagerScroller(@Nullable Context context) {
        super(context);
    }

    public ViewPagerScroller(@Nullable Context context, @Nullable Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(@Nullable Context context, @Nullable Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
