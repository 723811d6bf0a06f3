/*
 * A horizontal scroll view that forwards each scroll position change to one optional listener,
 * after the platform's own handling.
 */
package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的横向滚动容器
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Receives the new and old scroll offsets in pixels, together with the view that scrolled.
     */
    public interface ScrollViewListener {
        void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Holds at most one listener: setting another replaces it, and setting null stops the
     * forwarding.
     */
    private ScrollViewListener scrollViewListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
