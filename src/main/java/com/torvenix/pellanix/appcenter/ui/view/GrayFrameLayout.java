package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.CopywritingPrefs;

/**
 * A FrameLayout that draws itself and its children in grey while the black-and-white switch
 * (app_black_white_switch, which LoadingVM.getVowSwitch sets from the server's time window) is on.
 */
public class GrayFrameLayout extends FrameLayout {
    private final Paint grayPaint = new Paint();

    public GrayFrameLayout(Context context) {
        this(context, null);
    }

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // so draw() runs (and greys the children) even without a background
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (CopywritingPrefs.getBoolean("app_black_white_switch")) {
            canvas.saveLayer(null, grayPaint);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
