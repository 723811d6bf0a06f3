/*
 * Replaces a run of text with a tag: a rounded rectangle filled from a color resource, with the
 * text centered on it, both at the span's own text size. getSize has to run before draw, because
 * it stores the width that draw uses for both the background and the centering.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import app.ui.util.ScreenUtils;

/**
 * 圆角背景的标签样式文本
 */
public class TagSpan extends ReplacementSpan {
    public Context mContext;
    public int backgroundColorRes;
    public int textColorRes;
    public int textSize;
    public int cornerRadius;         //圆角大小
    public int horizontalPadding;   //水平padding
    public int mWidth;           //文字宽度

    /**
     *
     * @param context 上下文
     * @param backgroundColorRes 背景颜色
     * @param textColorRes 文字颜色
     * @param textSize 文字大小
     * @param cornerRadius 圆角半径
     * @param horizontalPadding 水平边距
     */
    public TagSpan(Context context, int backgroundColorRes, int textColorRes, int textSize, int cornerRadius, int horizontalPadding) {
        this.mContext = context;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        // Text size is converted from sp, and radius and padding from dp, to pixels once here. The
        // color fields stay resource ids and are resolved on each draw.
        this.textSize = ScreenUtils.spToPx(context, textSize);
        this.cornerRadius = ScreenUtils.dpToPx(cornerRadius);
        this.horizontalPadding = ScreenUtils.dpToPx(horizontalPadding);
    }

    /** 绘制背景色*/
    private void drawBackground(Canvas canvas, float x, int y, Paint paint) {

        //背景色
        paint.setColor(mContext.getResources().getColor(backgroundColorRes));
        paint.setAntiAlias(true);

        //绘制背景色
        paint.setTextSize(textSize);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float strokeWidth = paint.getStrokeWidth();
        // The rectangle runs from ascent to descent around baseline y and is mWidth -
        // horizontalPadding wide, so the padding counted in getSize stays as empty space after the
        // tag.
        RectF rectF = new RectF(x + strokeWidth,
                y + fm.ascent,
                x + mWidth + strokeWidth - horizontalPadding, //圆角标签时，文字和绘制背景宽度不同
                y + fm.descent);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

    }

    @Override
    public void draw(@NonNull  Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        drawBackground(canvas, x, y, paint);
        canvas.save();
        // The translation lets drawText center on an x measured from the span's start. restore
        // removes it again.
        canvas.translate(x, 0);
        drawText(canvas, text, start, end, y, paint);
        canvas.restore();
    }

    /**
     * 返回span的宽度
     * @param text --> 就是整个TextView的文本
     * @param start --> 起始位置
     * @param end  --> 结束位置
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        // Measures with a copy so the caller's paint keeps its own text size. Example: text 60px
        // wide with 8px padding gives mWidth 68, a background 60px wide, and text centered at 30.
        mWidth = (int)tagPaint.measureText(text,start,end) + horizontalPadding;
        return mWidth;
    }


    /** 绘制文字*/
    private void drawText(Canvas canvas, CharSequence text, int start, int end, int y, Paint paint) {

        paint.setTextSize(textSize);
        //文字颜色
        paint.setColor(mContext.getResources().getColor(textColorRes));
        paint.setAntiAlias(true);
        //类同LinearLayout Gravity.CENTER属性
        paint.setTextAlign(Paint.Align.CENTER);

        //类同LinearLayout Gravity.CENTER属性 居中绘制文字
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // With Align.CENTER this x is the middle of the text, which is also the middle of the
        // background. y is the line's baseline.
        int centerX = (mWidth -horizontalPadding) / 2;  //圆角标签时，文字和绘制背景宽度不同
        int centerY = y;
        canvas.drawText(text.subSequence(start, end).toString(),centerX,centerY,paint);

    }

}
