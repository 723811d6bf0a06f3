package app.core.shared.commons.widget.guide.model;

import android.view.View;

import app.core.shared.commons.widget.guide.core.GuideController;

/**
 * The guide's own layout, placed on the side (gravity) of the highlighted view at a distance
 * (padding, px); onLayoutInflated lets the page wire that layout.
 */
public class GuideConfig {
    public final int layoutId;
    public final int gravity;
    public final int padding;

    public GuideConfig(int layoutId, int gravity, int padding) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.padding = padding;
    }

    public void onLayoutInflated(View view, GuideController controller) {
    }
}
