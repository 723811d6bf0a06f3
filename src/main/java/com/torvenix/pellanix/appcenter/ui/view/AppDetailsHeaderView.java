package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header of the game detail page (icon, name, score and tags sit inside it in the layout).
 */
public class AppDetailsHeaderView extends LinearLayout {

    public AppDetailsHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AppDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
