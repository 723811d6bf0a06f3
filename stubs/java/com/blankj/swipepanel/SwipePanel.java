// Stand-in for SwipePanel (com.blankj.swipepanel, not served): SwipePanel wraps a view; a drag
// that starts at an enabled edge pulls that edge's drawable in, and pulling it all the way tells the
// OnFullSwipeListener (the app finishes the screen).
package com.blankj.swipepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int[] mEdgeSize = new int[4];
    private final Drawable[] mDrawables = new Drawable[4];
    private final boolean[] mEnabled = {true, true, true, true};
    private final int mTouchSlop;
    private final int mIconSize;
    private OnFullSwipeListener mListener;
    private int mDirection = -1;
    private float mDownX;
    private float mProgress;
    private boolean mDragging;

    public SwipePanel(Context context) {
        super(context);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        int edge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mEdgeSize[LEFT] = edge;
        mEdgeSize[RIGHT] = edge;
        mEnabled[RIGHT] = false;
    }

    public void setLeftEdgeSize(int size) {
        mEdgeSize[LEFT] = size;
    }

    public void setRightEdgeSize(int size) {
        mEdgeSize[RIGHT] = size;
    }

    public void setLeftDrawable(int drawableId) {
        mDrawables[LEFT] = ContextCompat.getDrawable(getContext(), drawableId);
    }

    public void setRightDrawable(int drawableId) {
        mDrawables[RIGHT] = ContextCompat.getDrawable(getContext(), drawableId);
    }

    public void setRightEnabled(boolean enabled) {
        mEnabled[RIGHT] = enabled;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mListener = listener;
    }

    /** Puts this panel in the view's place, with the view inside it. */
    public void wrapView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the drawable of that edge back out. */
    public void close(int direction) {
        if (direction == mDirection || mDirection == -1) {
            mProgress = 0;
            mDirection = -1;
            invalidate();
        }
    }

    private boolean usable(int direction) {
        return mEnabled[direction] && mDrawables[direction] != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                mDirection = -1;
                if (mDownX <= mEdgeSize[LEFT] && usable(LEFT)) {
                    mDirection = LEFT;
                } else if (mDownX >= getWidth() - mEdgeSize[RIGHT] && usable(RIGHT)) {
                    mDirection = RIGHT;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDirection != -1 && !mDragging) {
                    float dx = ev.getX() - mDownX;
                    mDragging = mDirection == LEFT ? dx > mTouchSlop : -dx > mTouchSlop;
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDirection == -1) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float distance = mDirection == LEFT ? dx : -dx;
                mProgress = Math.max(0f, Math.min(1f, distance / (getWidth() / 3f)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mProgress >= 1f && mListener != null) {
                    mListener.onFullSwipe(mDirection);
                } else {
                    close(mDirection);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDirection == -1 || mProgress <= 0f || mDrawables[mDirection] == null) {
            return;
        }
        Drawable drawable = mDrawables[mDirection];
        int offset = (int) (mProgress * mIconSize * 1.5f) - mIconSize;
        int top = (getHeight() - mIconSize) / 2;
        int left = mDirection == LEFT ? offset : getWidth() - offset - mIconSize;
        drawable.setBounds(left, top, left + mIconSize, top + mIconSize);
        drawable.setAlpha((int) (255 * mProgress));
        drawable.draw(canvas);
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }
}
