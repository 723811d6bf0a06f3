/*
 * Hands horizontal swipes across this layout to one of two listeners by direction, while other
 * gestures stay with its children. onInterceptTouchEvent follows each gesture from its down point
 * and takes it over once the move is clearly horizontal. onTouchEvent then consumes the rest of
 * the gesture and, on release, picks a listener from the sign of the total x movement.
 */
package com.torvenix.braroria.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 视频首页的外层：横向滑动由它拦下，左滑、右滑各交给一个监听（左滑去搜索，右滑去上传者主页），竖向滑动仍归列表翻页。
 */
public class InterceptingFrameLayout extends FrameLayout {
    /**
     * Minimum distance in pixels, scaled for the device, before a move counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontal;
    private OnLeftMoveListener onLeftMoveListener;
    private OnRightMoveListener onRightMoveListener;

    public InterceptingFrameLayout(Context context) {
        this(context, null);
    }

    public InterceptingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLeftMoveListener(OnLeftMoveListener onLeftMoveListener) {
        this.onLeftMoveListener = onLeftMoveListener;
    }

    public void setOnRightMoveListener(OnRightMoveListener onRightMoveListener) {
        this.onRightMoveListener = onRightMoveListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A horizontal swipe needs more than the slop and more than twice the vertical
                // distance. With a slop under 40, dx 40 and dy 15 takes the gesture, while dx 40
                // and dy 25 does not.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    horizontal = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && horizontal) {
            horizontal = false;
            float dx = event.getX() - downX;
            // A release exactly at the start x calls neither listener but is still consumed.
            if (dx < 0 && onLeftMoveListener != null) {
                onLeftMoveListener.onLeftMove();
            } else if (dx > 0 && onRightMoveListener != null) {
                onRightMoveListener.onRightMove();
            }
            return true;
        }
        return horizontal || super.onTouchEvent(event);
    }

    public interface OnLeftMoveListener {
        void onLeftMove();
    }

    public interface OnRightMoveListener {
        void onRightMove();
    }
}
