/*
 * Draws a scroll indicator: a rounded track that fills the view, with a rounded slider on top of
 * it. Callers set the slider's width and left offset in pixels, and each setter triggers a redraw.
 */
package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向菜单的滑动指示器：灰色轨道上画一段滑块，滑块宽度和偏移（像素）由外部按滚动比例设置。
 */
public class HorizontalMenuView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float slideWidth;
    private float mProgress;

    public HorizontalMenuView(Context context) {
        this(context, null);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        slidePaint.setColor(0xFFFFA800);
    }

    public float getSlideWidth() {
        return slideWidth;
    }

    public void setSlideWidth(float slideWidth) {
        this.slideWidth = slideWidth;
        invalidate();
    }

    /** 滑块相对轨道起点的偏移 */
    public void setmProgress(float progress) {
        // The slider can go no further than where its right edge meets the track's end. With a
        // width of 300 and a slider of 60, offsets run from 0 to 240, so 500 becomes 240 and -10
        // becomes 0. getWidth() is 0 before layout, so any offset set then becomes 0.
        float max = Math.max(0f, getWidth() - slideWidth);
        mProgress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Using half the height as the corner radius gives both shapes fully round ends.
        float radius = height / 2f;
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The slider is drawn after the track so that it sits on top.
        rect.set(mProgress, 0, mProgress + slideWidth, height);
        canvas.drawRoundRect(rect, radius, radius, slidePaint);
    }
}
