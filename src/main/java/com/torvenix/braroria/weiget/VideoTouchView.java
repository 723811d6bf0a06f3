/*
 * Turns a horizontal drag over this layout into fractions of its width for a listener. Without a
 * listener it behaves as a plain FrameLayout.
 */
package com.torvenix.braroria.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 盖在播放画面上的触摸层：横向拖动时把拖过的距离（占宽度的比例）交给监听，抬手时告诉它。
 */
public class VideoTouchView extends FrameLayout {
    private float downX;
    private OnTouchSlideListener onTouchSlideListener;

    public VideoTouchView(Context context) {
        super(context);
    }

    public VideoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchSlideListener(OnTouchSlideListener onTouchSlideListener) {
        this.onTouchSlideListener = onTouchSlideListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchSlideListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (getWidth() > 0) {
                    // The value is the distance from the down point over the width, negative when
                    // moving left: a width of 1080 and a 270 px drag to the left give -0.25. It is
                    // not clamped, and it is skipped when the width is zero.
                    onTouchSlideListener.onSlide((event.getX() - downX) / getWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends the same way as a release.
            case MotionEvent.ACTION_CANCEL:
                onTouchSlideListener.onUp();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchSlideListener {
        void onSlide(float scwidth);

        void onUp();
    }
}
