/*
 * Stand-in for Blankj SwipePanel (com.blankj.swipepanel, not served): a layout that wraps a view
 * and reports a swipe that starts at its left or right edge and crosses a third of its width.
 * Only the members the app calls; the edge drawables are kept but not drawn.
 */
package com.blankj.swipepanel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int touchSlop;
    private int leftEdgeSize;
    private int rightEdgeSize;
    private boolean leftEnabled;
    private boolean rightEnabled;
    private int leftDrawable;
    private int rightDrawable;
    private OnFullSwipeListener listener;
    private int direction = -1;
    private float downX;

    public SwipePanel(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLeftEdgeSize(int size) {
        leftEdgeSize = size;
    }

    public void setRightEdgeSize(int size) {
        rightEdgeSize = size;
    }

    /** Setting a drawable enables the swipe on that side. */
    public void setLeftDrawable(int resId) {
        leftDrawable = resId;
        leftEnabled = true;
    }

    public void setRightDrawable(int resId) {
        rightDrawable = resId;
        rightEnabled = true;
    }

    public void setLeftEnabled(boolean enabled) {
        leftEnabled = enabled;
    }

    public void setRightEnabled(boolean enabled) {
        rightEnabled = enabled;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** Puts this panel in the view's place and the view inside it. */
    public void wrapView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(this, index, params);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Ends the swipe of that side. */
    public void close(int direction) {
        // In this stub, close only forgets the side being tracked and draws or animates nothing,
        // unlike the library, where close brings the edge drawable back. Because onTouchEvent
        // already clears the side when the finger lifts, calling close from onFullSwipe has no
        // effect here.
        if (this.direction == direction) {
            this.direction = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                if (leftEnabled && downX <= leftEdgeSize) {
                    direction = LEFT;
                } else if (rightEnabled && downX >= getWidth() - rightEdgeSize) {
                    direction = RIGHT;
                } else {
                    direction = -1;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return direction != -1 && Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction == -1) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            int swiped = direction;
            direction = -1;
            boolean full = swiped == LEFT ? dx > getWidth() / 3f : -dx > getWidth() / 3f;
            if (full && listener != null) {
                listener.onFullSwipe(swiped);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            direction = -1;
        }
        return true;
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }
}
