/*
 * Collects a guide's label and pages through chained calls, then hands them to a new
 * GuideController and shows it.
 */
package app.core.shared.commons.widget.guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.core.shared.commons.widget.guide.core.GuideController;
import app.core.shared.commons.widget.guide.model.GuideBuilder;

/** Builds a guide over a page: its label and its pages, shown by show(). */
public final class PageRouter {
    private final Activity activity;
    /**
     * Stays empty unless setLabel is called; it is only carried to the controller.
     */
    private String label = "";
    private final List<GuideBuilder> pages = new ArrayList<>();

    private PageRouter(Activity activity) {
        this.activity = activity;
    }

    public static PageRouter with(Activity activity) {
        return new PageRouter(activity);
    }

    public PageRouter setLabel(String label) {
        this.label = label;
        return this;
    }

    public PageRouter addGuidePage(GuideBuilder page) {
        pages.add(page);
        return this;
    }

    /**
     * The list is passed, not copied, so pages added after show() are still seen when the
     * controller reaches them.
     */
    public GuideController show() {
        GuideController controller = new GuideController(activity, label, pages);
        controller.show();
        return controller;
    }
}
