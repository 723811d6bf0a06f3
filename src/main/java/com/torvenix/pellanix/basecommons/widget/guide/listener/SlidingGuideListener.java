package com.torvenix.pellanix.basecommons.widget.guide.listener;

import android.view.View;

/** What a SlidingGuide tells its screen: a tap on the guide, and when it is shown and removed. */
public interface SlidingGuideListener {
    void onClick(View v);

    void onShow();

    void onDismiss();
}
