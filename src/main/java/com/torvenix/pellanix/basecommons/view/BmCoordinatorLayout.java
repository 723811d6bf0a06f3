package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator layout of the game detail page (collapsing header over the tab pager).
 */
public class BmCoordinatorLayout extends CoordinatorLayout {

    public BmCoordinatorLayout(Context context) {
        super(context);
    }

    public BmCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BmCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
