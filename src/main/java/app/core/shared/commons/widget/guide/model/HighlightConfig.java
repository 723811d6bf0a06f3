/*
 * An immutable holder for a highlight's guide layout, made only through its Builder. The guide
 * stays null unless setRelativeGuide is called, and GuideController then shows no layout for it.
 */
package app.core.shared.commons.widget.guide.model;

/** How a highlight is shown: the guide layout placed beside it. */
public final class HighlightConfig {
    public final GuideConfig relativeGuide;

    private HighlightConfig(GuideConfig relativeGuide) {
        this.relativeGuide = relativeGuide;
    }

    public static final class Builder {
        private GuideConfig relativeGuide;

        public Builder setRelativeGuide(GuideConfig relativeGuide) {
            this.relativeGuide = relativeGuide;
            return this;
        }

        public HighlightConfig build() {
            return new HighlightConfig(relativeGuide);
        }
    }
}
