/*
 * Offers two touch-to-move schemes for WindowManager windows; both rewrite a shared LayoutParams'
 * x and y and call updateViewLayout. attachDragListener moves the window on every move event by
 * the step since the previous event. Once the finger passes a 1 dp slop, it treats the gesture as
 * a drag so that the up event is consumed. attachMoveListener moves a separate target only in
 * steps of at least 10 px, and performs a click itself when the finger ends within 10 px of where
 * it went down. Touch state lives in fields of the helper and is shared by every listener it
 * attaches.
 */
package app.floatwindow;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 窗口拖拽辅助类 (WindowTouchHelper)
 *
 * <p>功能说明：</p>
 * <ul>
 *   <li>用于处理通过 {@link WindowManager} 添加的悬浮窗 View 的拖拽逻辑；</li>
 *   <li>支持在窗口内通过手指拖拽移动悬浮窗；</li>
 *   <li>支持通过回调 {@link TouchCallback} 监听触摸事件及拖动状态。</li>
 * </ul>
 */
public class WindowTouchHelper {

    // 点击移动
    public float viewX=0;
    /**
     * Offsets and view position recorded on down by attachMoveListener.
     */
    public float touchOffsetX=0;
    public float viewY=0;
    public float touchOffsetY=0;
    //是否正在拖拽模式
    public boolean dragging=false;

    /**
     * Last raw position seen by attachDragListener; each move advances it, so dx and dy are
     * per-event steps.
     */
    public float touchDownX;

    public float touchDownY;

    /**
     * 触摸回调接口，用于监听拖拽行为
     */
    public interface TouchCallback {
        void onRawTouch(MotionEvent event);
        void onDragMoved(View view);
    }

    /**
     * Down position, kept fixed for the slop test.
     */
    public float startRawX;
    public float startRawY;
    /**
     * Set once the gesture passes the slop; the up event returns it so the release is consumed.
     */
    public boolean moved;

    /**
     * Down position in attachMoveListener, compared on up to tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;

    /**
     * Position at the last applied move; steps smaller than 10 px are measured from here.
     */
    public float lastRawX;
    public float lastRawY;

    public float extraRawX;
    public float extraRawY;

    public void attachDragListener(
            View dragHandle,                      // 拖动触发区域
            final WindowManager windowManager,   // WindowManager 实例
            final WindowManager.LayoutParams params, // 窗口 LayoutParams
            final TouchCallback callback         // 回调接口
    ) {
        dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The callback sees every event first, including ones that are later consumed.
                if (callback != null) {
                    callback.onRawTouch(event);
                }

                // getAction keeps the pointer index bits, so secondary-pointer events match no
                // case and fall through to return false.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        moved = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();

                        // Raw coordinates are screen-based and do not shift as the window moves;
                        // e.g. down at 100 and a move to 130 give dx = 30, and x grows by 30.
                        float dx = rawX - touchDownX;
                        float dy = rawY - touchDownY;

                        touchDownX = rawX;
                        touchDownY = rawY;

                        moveWindow(
                                dragHandle,
                                windowManager,
                                params,
                                (int) (params.x + dx),
                                (int) (params.y + dy)
                        );

                        // Measured from the down point, not the last step, so slow movement still
                        // adds up; on a screen of density 3 the slop is 3 px.
                        if (!moved && isBeyondTouchSlop(
                                startRawX,
                                rawX,
                                startRawY,
                                rawY
                        )) {
                            moved = true;
                            // Returning false lets SuspensionView pass this event on to its
                            // children.
                            return false;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Returns true once moved, so SuspensionView keeps the release from the
                        // children and a drag does not end in a click; a tap returns false and the
                        // child click goes through.
                        return moved;
                }
                // Down and move return false, so the children keep receiving them.
                return false;
            }
        });
    }

    /**
     * 获取 View 位于窗口中的左边坐标
     */
    public int getWindowLeft(View view) {
        // Left edge of the visible display area that the view's window sits in, not the view's own
        // position.
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r); // 获取 View 可见窗口区域
        return r.left;
    }

    /**
     * 获取 View 位于窗口中的上边坐标
     */
    public int getWindowTop(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    /**
     * 移动窗口view，避免重复赋值和更新
     */
    public void moveWindow(
            View view,
            WindowManager windowManager,
            WindowManager.LayoutParams params,
            int newX,
            int newY
    ) {
        // Skips updateViewLayout when gravity and position already match, so repeated identical
        // moves cost nothing.
        if (params.gravity != (Gravity.START | Gravity.TOP)
                || params.x != newX
                || params.y != newY) {

            params.x = newX;
            params.y = newY;
            // Forces top-left gravity so that x and y are offsets from the screen's top-left
            // corner.
            params.gravity = Gravity.START | Gravity.TOP;

            try {
                // updateViewLayout throws IllegalArgumentException for a view not attached to the
                // window manager, e.g. after hide; the exception is logged and the params keep the
                // new values.
                windowManager.updateViewLayout(view, params); // 更新 View 位置
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否视为拖动（移动距离超过 1dp 阈值）
     */
    public boolean isBeyondTouchSlop(
            float startRawX,
            float currentRawX,
            float startRawY,
            float currentRawY
    ) {
        float touchSlop = getTouchSlop();
        return Math.abs(startRawX - currentRawX) >= touchSlop
                || Math.abs(startRawY - currentRawY) >= touchSlop;
    }

    /**
     * 获取最小拖动阈值（1dp 对应的像素值）
     */
    public float getTouchSlop() {
        // Converts 1 dp using the system display metrics; a density of 2.75 gives 2.75 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    // 是否允许拖动（默认 true）
    public static boolean dragEnabled = true;

    /**
     * Moves moveTarget's window while touches arrive on dragHandle, so a handle inside a larger
     * window can drag that whole window.
     */
    public void attachMoveListener(
            View dragHandle,    // 监听触摸的 View
            View moveTarget,    // 移动视图的目标 View
            WindowManager windowManager,
            WindowManager.LayoutParams params,
            TouchCallback callback
    ) {
        // 设置触摸监听器，监听拖动手势
        dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dragEnabled is static, so turning it off stops the move listener of every helper
                // at once.
                if (!dragEnabled) return false; // 禁止拖动时直接返回

                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = false;

                        // 记录按下时的坐标和 View 原始位置
                        touchOffsetX = v.getX() - event.getRawX();
                        touchOffsetY = v.getY() - event.getRawY();
                        viewX = v.getX();
                        viewY = v.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int deltaX = (int) (event.getRawX() - lastRawX);  // 当前X与上次X的差值
                        int deltaY = (int) (event.getRawY() - lastRawY);  // 当前Y与上次Y的差值

                        // lastRaw advances only when a step passes the threshold, so steps of
                        // under 10 px add up until the window moves.
                        // 如果移动距离超过阈值，则执行移动
                        if (Math.abs(deltaX) >= 10 || Math.abs(deltaY) >= 10) {
                            lastRawX = event.getRawX();  // 记录当前X坐标
                            lastRawY = event.getRawY();  // 记录当前Y坐标
                            // If any of these is null, lastRaw still advances, but nothing moves
                            // and dragging stays false.
                            if (windowManager != null && params != null && moveTarget != null) {
                                int currentX = params.x;
                                int currentY = params.y;
                                params.x = currentX + deltaX;
                                params.y = currentY + deltaY;
                                windowManager.updateViewLayout(moveTarget, params);  // 更新窗口位置

                                // 触发移动回调
                                if (callback != null) callback.onDragMoved(v);
                                // Set only after a real move, so the up check below can rule out a
                                // click.
                                dragging = true;
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // 释放时判断是否是点击事件
                        int upDeltaX = (int) (event.getRawX() - downRawX);
                        int upDeltaY = (int) (event.getRawY() - downRawY);
                        // For example, down at 200 and up at 206 with no move applied give
                        // upDeltaX 6 < 10, so performClick fires.
                        if (Math.abs(upDeltaX) < 10 && Math.abs(upDeltaY) < 10 && !dragging) {
                            v.performClick();  // 触发点击事件
                        }
                        break;

                    default:
                        // Other actions, such as pointer events, are left unhandled.
                        return false;
                }
                // Down, move and up are all consumed, so clicks come only from performClick above.
                return true;
            }
        });
    }

}
