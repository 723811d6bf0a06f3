package app.core.shared.commons.widget.guide.model;

/** The shape a guide cuts around the view it points at. */
public final class HighlightShape {
    public enum Type {
        ROUND_RECTANGLE
    }

    private HighlightShape() {
    }
}
