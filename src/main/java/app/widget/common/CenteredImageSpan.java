package app.widget.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import o.e3.x.l0;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 功能 文字与图片图标居中对齐
 *
 */
public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@e_2 Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@d_2 Canvas canvas, @d_2 CharSequence text, int start, int end, float x, int top, int y, int
            bottom, @d_2 Paint paint) {
        l0.e(canvas, "canvas");
        l0.e(text, "text");
        l0.e(paint, "paint");
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The icon is centred on the middle of the text line. With baseline y=100, ascent -30,
        // descent 8 and bounds bottom 20: (108+70)/2 - 10 = 79.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from leaking into later drawing.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
