/*
 * Displays one page of a guide at a time in a translucent full-screen Dialog. show() builds a dark
 * layer for the current page and places each highlight's guide layout at the highlighted view's
 * window position. It then lets each GuideConfig wire its view. A tap on the layer dismisses the
 * dialog and calls show() again for the next page. After the last page it resets page to 0, so a
 * later show() starts over.
 */
package app.core.shared.commons.widget.guide.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.List;

import app.core.shared.commons.widget.guide.model.GuideBuilder;
import app.core.shared.commons.widget.guide.model.GuideConfig;

/**
 * A shown guide: a dimmed full-screen layer over the page with each highlight's guide layout
 * beside its view (below it for Gravity.BOTTOM, else above); a tap anywhere shows the next page,
 * or closes it after the last page.
 */
public final class GuideController {
    private final Activity activity;
    private final String label;
    private final List<GuideBuilder> pages;
    private Dialog dialog;
    /**
     * Index of the page on screen; advanced only by the layer's tap handler.
     */
    private int page;

    public GuideController(Activity activity, String label, List<GuideBuilder> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public String getLabel() {
        return label;
    }

    public void show() {
        // With no pages, or with a finishing activity, nothing is shown and no dialog is created.
        if (pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        FrameLayout layer = new FrameLayout(activity);
        // Black at alpha 0xB3, about 70% opaque.
        layer.setBackgroundColor(0xB3000000);
        for (GuideBuilder.HighLight highLight : pages.get(page).highLights) {
            // A highlight without a config, or without a relative guide, gets no layout.
            GuideConfig guide = highLight.config != null ? highLight.config.relativeGuide : null;
            if (guide == null) {
                continue;
            }
            View view = LayoutInflater.from(activity).inflate(guide.layoutId, layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (highLight.view != null) {
                int[] location = new int[2];
                highLight.view.getLocationInWindow(location);
                params.leftMargin = location[0];
                // Example: a view at y 400, 100 px tall, with padding 16. BOTTOM puts the guide's
                // top at 516; any other gravity puts it at 384, and never above 0.
                params.topMargin = guide.gravity == Gravity.BOTTOM
                        ? location[1] + highLight.view.getHeight() + guide.padding
                        : Math.max(0, location[1] - guide.padding);
            }
            layer.addView(view, params);
            guide.onLayoutInflated(view, this);
        }
        layer.setOnClickListener(v -> {
            remove();
            if (page + 1 < pages.size()) {
                page++;
                show();
            } else {
                page = 0;
            }
        });
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(layer);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void remove() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
