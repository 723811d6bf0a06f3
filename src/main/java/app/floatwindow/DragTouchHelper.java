/*
 * Touch handling for moving a floating window through WindowManager. setupDragListener adds finger
 * deltas to the window's LayoutParams once a step passes 10 px, and treats a short tap as a click.
 * setupMoveListener pins the window to the top-right gravity, lets it follow vertical finger
 * movement, and forwards every raw event to a callback. Both listeners write this instance's
 * public fields, so views set up through one helper share that touch state. The static dragEnabled
 * switch turns off setupDragListener's handling in every instance.
 */
package app.floatwindow;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DragTouchHelper {
    /**
     * Static, so it applies to every helper. When false, the drag listener returns false and
     * touches reach the view's own handling. setupMoveListener does not read it.
     */
    public static boolean dragEnabled = true;
    public float downX, downY, lastX, lastY;
    public float lastRawX, lastRawY, downRawX, downRawY;
    public boolean consumed;
    public float viewStartX = (float) 0.0;
    public float touchOffsetX = (float) 0.0;
    public float viewStartY = (float) 0.0;
    public float touchOffsetY = (float) 0.0;
    public boolean moved = false;
    public float lastMoveX;
    public float lastMoveY;
    /**
     * Left edge of the visible display frame for the view's window, in screen pixels.
     */
    public int getWindowLeft(View floatingView) {
        Rect rect = new Rect();
        floatingView.getWindowVisibleDisplayFrame(rect);

        return rect.left;
    }

    /**
     * Top edge of the same frame. It is typically below the status bar when one is shown.
     */
    public int getWindowTop(View floatingView) {
        Rect rect = new Rect();
        floatingView.getWindowVisibleDisplayFrame(rect);

        return rect.top;
    }

    /**
     * attachedView receives the touches, and moveView is the view whose window layout is updated.
     * The two can differ, so a handle can drag a larger window.
     */
    public void setupDragListener(
            View attachedView,
            View moveView,
            WindowManager windowManager,
            WindowManager.LayoutParams params,
            DragCallback callback) {
        attachedView.setOnTouchListener(
                (v, event) -> {
                    if (!dragEnabled) {
                        return false;
                    }
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Resets moved so a click can fire again on this gesture.
                            moved = false;
                            // 记录按下的初始坐标
                            touchOffsetX = v.getX() - event.getRawX(); // 初始偏移量
                            touchOffsetY = v.getY() - event.getRawY();
                            viewStartX = v.getX(); // 视图的初始X坐标
                            viewStartY = v.getY(); // 视图的初始Y坐标
                            downX = event.getRawX();
                            downY = event.getRawY();
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 只有在没有大幅度移动时才触发点击事件
                            int moveDistanceX = (int) (event.getRawX() - downX);
                            int moveDistanceY = (int) (event.getRawY() - downY);
                            final float THRESHOLD = 10; // 设定一个阈值
                            // Example: down at (100,100) and up at (108,95) give 8 and -5. Both
                            // are under 10, so the view is clicked unless a move was applied.
                            if (Math.abs(moveDistanceX) < THRESHOLD && Math.abs(moveDistanceY) < THRESHOLD) {
                                // Blocks the click when the finger was dragged and then returned
                                // near its down point.
                                if (!moved) {
                                    v.performClick();
                                }
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // 计算移动距离
                            int deltaX = (int) (event.getRawX() - lastX);
                            int deltaY = (int) (event.getRawY() - lastY);

                            // Each MOVE is measured against the last position that passed the
                            // threshold, not the down point. lastX and lastY stay put on a step
                            // under 10 px on both axes, so small steps add up into the next delta.
                            int movementThreshold = 10; // 像素阈值

                            // 检查移动距离是否超过阈值
                            if (Math.abs(deltaX) < movementThreshold && Math.abs(deltaY) < movementThreshold) {
                                break;
                            }

                            // 更新上一次触摸位置
                            lastX = event.getRawX();
                            lastY = event.getRawY();

                            // With any of these null, lastX and lastY still advance but nothing
                            // moves and moved stays false.
                            if (windowManager != null && params != null && moveView != null) {
                                // 获取原始 x, y 值
                                int originalX = params.x;
                                int originalY = params.y;

                                // 更新窗口参数
                                params.x = originalX + deltaX;
                                // Example: params.x 200 and deltaX 15 give 215. The result is
                                // relative to the gravity origin in params.
                                params.y = originalY + deltaY;

                                // 更新视图布局
                                windowManager.updateViewLayout(moveView, params);
                                // The callback runs only after a move that was actually applied.
                                if (callback != null) {
                                    callback.onViewMoved(v);
                                }
                                moved = true;
                            }
                            break;
                        default:
                            // Other actions, including CANCEL, are not consumed and leave moved as
                            // it was.
                            return false;
                    }
                    // Returning true on DOWN keeps the following MOVE and UP events coming to this
                    // listener.
                    return true;
                });
    }

    public void moveWindow(
            View userView,
            WindowManager windowManager,
            WindowManager.LayoutParams layoutParams,
            int x,
            int y) {
        // Skips the layout update when the window is already pinned top-right at the same x and y.
        if (layoutParams.gravity == (Gravity.RIGHT | Gravity.TOP)
                && layoutParams.x == x
                && layoutParams.y == y) return;
        // The window stays pinned to the right edge; only y follows the finger
        layoutParams.x = 0;
        layoutParams.y = y;
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // updateViewLayout throws IllegalArgumentException when the view is not attached to the
        // window manager. The exception is printed and the move is dropped.
        try {
            windowManager.updateViewLayout(userView, layoutParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when either axis has travelled at least one slop unit.
     */
    public boolean isBeyondTouchSlop(float downX, float upX, float downY, float upY) {
        final float touchSlop = getTouchSlop();
        return (Math.abs(downX - upX) >= touchSlop) || (Math.abs(downY - upY) >= touchSlop);
    }

    public float getTouchSlop() {
        // One dp converted to pixels with the system display metrics. For example, a density of 3
        // gives 3 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }

    public void setupMoveListener(
            View floatView,
            WindowManager windowManager,
            WindowManager.LayoutParams layoutParams,
            DragCallback iFloatWindowDragCallback) {
        floatView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // The callback sees every event before the switch, including those the
                        // switch ignores.
                        if (iFloatWindowDragCallback != null) {
                            iFloatWindowDragCallback.onRawTouch(event);
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastRawX = event.getRawX();
                                lastRawY = event.getRawY();
                                downRawX = event.getRawX();
                                downRawY = event.getRawY();
                                consumed = false;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float rawX = event.getRawX();
                                float rawY = event.getRawY();
                                // The offset is taken from the previous MOVE with no threshold, so
                                // the window follows every step.
                                float offsetX = rawX - lastRawX;
                                float offsetY = rawY - lastRawY;

                                lastRawX = rawX;
                                lastRawY = rawY;

                                moveWindow(
                                        floatView,
                                        windowManager,
                                        layoutParams,
                                        (int) (layoutParams.x + offsetX),
                                        (int) (layoutParams.y + offsetY));
                                // The first MOVE past the slop sets consumed. All MOVE and DOWN
                                // events return false, so the view's own onTouchEvent still
                                // receives them.
                                if (!consumed && isBeyondTouchSlop(downRawX, rawX, downRawY, rawY)) {
                                    consumed = true;
                                    return false;
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                // After a drag past the slop, UP returns true, so the view's
                                // onTouchEvent does not receive the UP.
                                return consumed;
                        }
                        return false;
                    }
                });
    }

    /**
     * onViewMoved is called by the drag listener after each applied move. onRawTouch is called by
     * the move listener for every event.
     */
    public interface DragCallback {
        void onViewMoved(View v);

        void onRawTouch(MotionEvent event);
    }
}
