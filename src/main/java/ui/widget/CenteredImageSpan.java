/*
 * Image span that draws its drawable centred vertically on the line's ascent-to-descent box rather
 * than sitting on the baseline.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Takes the midpoint of ascent and descent around baseline y, then subtracts half the
        // drawable height. For example, y=100, ascent=-30 and descent=10 give (110+70)/2=90, and a
        // 40px-high drawable gives 90-20=70.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
