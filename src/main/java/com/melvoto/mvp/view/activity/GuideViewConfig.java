/*
 * Guide configuration that passes its layout id to GuideConfig together with bottom gravity and 0.
 * The recovery activity sets it as the relative guide beside its highlighted view.
 */
package com.melvoto.mvp.view.activity;

import android.view.Gravity;
import android.view.View;

import app.core.shared.commons.widget.guide.core.GuideController;
import app.core.shared.commons.widget.guide.model.GuideConfig;

import org.jetbrains.annotations.NotNull;

public final class GuideViewConfig extends GuideConfig {
    
    public GuideViewConfig(int layoutId) {
        super(layoutId, Gravity.BOTTOM, 0);
    }
    
    @java.lang.Override()
    public void onLayoutInflated(@NotNull()
    View view, @NotNull()
    GuideController controller) {
    }
}
