/*
 * Holds one guide page as a list of highlights, each recording its view, shape, corner radius,
 * padding and config. addHighLight appends one and returns the builder for chaining.
 */
package app.core.shared.commons.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: the views it points at, each with its shape, corner, padding and layout. */
public final class GuideBuilder {

    public static final class HighLight {
        public final View view;
        public final HighlightShape.Type shape;
        public final int round;
        public final int padding;
        public final HighlightConfig config;

        /**
         * Package-private, so highlights are made only through addHighLight.
         */
        HighLight(View view, HighlightShape.Type shape, int round, int padding, HighlightConfig config) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.config = config;
        }
    }

    /**
     * Public and mutable; GuideController reads it in insertion order to lay out the page.
     */
    public final List<HighLight> highLights = new ArrayList<>();

    public static GuideBuilder newInstance() {
        return new GuideBuilder();
    }

    public GuideBuilder addHighLight(View view, HighlightShape.Type shape, int round, int padding, HighlightConfig config) {
        highLights.add(new HighLight(view, shape, round, padding, config));
        return this;
    }
}
