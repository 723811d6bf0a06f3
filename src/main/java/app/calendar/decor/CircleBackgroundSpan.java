/*
 * Draws a circle just below a line of text as a span background, for example a dot under a
 * calendar day. Constructors that omit a value use DEFAULT_RADIUS or a color of 0.
 */
package app.calendar.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

@SuppressWarnings("SpellCheckingInspection")
public class CircleBackgroundSpan implements LineBackgroundSpan {

    public static final float DEFAULT_RADIUS = 3.f;
    public final float radius;
    public final int color;
    public CircleBackgroundSpan() {
        this.radius = DEFAULT_RADIUS;
        this.color = 0;
    }

    public CircleBackgroundSpan(float radius) {
        this.radius = radius;
        this.color = 0;
    }

    public CircleBackgroundSpan(int color) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
    }

    public CircleBackgroundSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
        final int previousColor = paint.getColor();
        // A color of 0 means no override, so the circle takes whatever color the paint already
        // has.
        if (color != 0) {
            paint.setColor(color);
        }
        // The center x is the integer midpoint, so left 0 and right 101 give 50. A center y of
        // bottom plus radius puts the circle's top edge on the line's bottom.
        canvas.drawCircle((left + right) / 2, bottom+radius, radius, paint);
        // Restores the color so the shared paint is unchanged for later drawing.
        paint.setColor(previousColor);
    }
}
