/*
 * Builds and manages a draggable overlay window holding a SuspensionView, added through
 * WindowManager at the position stored in one shared LayoutParams. The constructor fills those
 * params, measures the screen, creates the view and hands view, manager and params to
 * WindowTouchHelper, whose drag listener rewrites params.x and params.y directly. show adds the
 * view, or refreshes it when it is already shown. update pushes the current params to the window,
 * and hide removes the view. release hides the view and then drops the view, manager, params and
 * context, so it must be the last call.
 */
package app.floatwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class FloatingWindowManager {
    public Context context;
    public SuspensionView suspensionView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Pixel size of the default display, read once in the constructor and not re-read; the initial
     * y and edge snapping are based on it.
     */
    public int screenWidth, screenHeight;
    /**
     * Set only after addView succeeds and cleared in hide's finally block; show, update and hide
     * branch on it.
     */
    public boolean isShown;
    public ImageView iconView = null;
    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread whichever thread builds the
     * manager.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable hideRunnable;
    public View getView() {
        return suspensionView;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isShown() {
        return isShown;
    }
    /**
     * Delegates to the Context constructor; an Activity context also enables the fullscreen check
     * and the finishing/destroyed guard in show.
     */
    public FloatingWindowManager(Activity activity) {
        this((Context)activity);
    }

    public FloatingWindowManager (Context context) {
        hideRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        this.context = context;
        // 创建WindowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT; // 支持透明
        layoutParams.packageName = context.getPackageName();// 设置包名
        // NOT_FOCUSABLE keeps key input with the window beneath; NOT_TOUCH_MODAL lets touches
        // outside the overlay's bounds go to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if ((context instanceof Activity) &&
                (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            // 如果当前界面有FLAG_FULLSCREEN全屏标记，那么就让悬浮窗也全屏
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // With START|TOP, x and y are offsets from the screen's top-left corner;
        // WindowTouchHelper.moveWindow forces the same gravity.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // For example, a 2400 px tall screen gives y = 480; x stays 0, the left edge.
        layoutParams.y = screenHeight / 5;// 距离顶部
        // 创建悬浮view对象
        suspensionView = new SuspensionView(context);
        iconView = suspensionView.iconView;
        // 拖动支持
        if (suspensionView != null) {
            // The drag listener is stored by SuspensionView's setOnTouchListener override; both
            // callbacks are left empty here.
            new WindowTouchHelper().attachDragListener(suspensionView, windowManager, layoutParams, new WindowTouchHelper.TouchCallback() {
                @Override
                public void onRawTouch(MotionEvent event) {

                }
                @Override
                public void onDragMoved(View view) {

                }
            });
        }

        // The timer starts at construction, not at show; release removes it.
        handler.postDelayed(hideRunnable, 3000);
    }

    /**
     *  释放资源
     */
    public void release() {
        // hide needs windowManager and suspensionView, so it has to run before they are nulled
        // below.
        if (isShown()) {
            hide();
        }
        handler.removeCallbacks(hideRunnable);
        // Afterwards update returns early because hide cleared isShown, and show ends in a
        // NullPointerException that it catches and logs.
        context = null;
        suspensionView = null;
        windowManager = null;
        layoutParams = null;
        iconView = null;
    }

    /**
     *  弹出浮窗
     */
    public void show() {
        if (isShown) {
            // The view is already on screen, so layoutParams are re-applied instead of adding the
            // view a second time.
            update();
        } else {
            // A finishing or destroyed Activity gets no window, and isShown stays false.
            if (context instanceof Activity) {
                Activity act = (Activity) this.context;
                if (act.isFinishing()) {
                    return;
                }
                if (act.isDestroyed()) {
                    return;
                }
            }

            try {
                // addView rejects a view that already has a parent, so any earlier attachment is
                // removed first.
                if (suspensionView.getParent() != null) {
                    windowManager.removeViewImmediate(suspensionView);
                }
                windowManager.addView(suspensionView, layoutParams);
                isShown = true;

            } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  刷新悬浮位置
     */
    public void update() {
        if (!isShown()) {
            return;
        }
        // Applies whatever x and y the drag or snapToEdge left in layoutParams.
        windowManager.updateViewLayout(suspensionView, layoutParams);
    }

    public void hide() {
        if (!isShown) {
            return;
        }
        try {
            windowManager.removeViewImmediate(suspensionView);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when removal throws, so a failed removal is still treated as hidden.
            isShown = false;
        }
    }


    /**
     * Slides the view half its width past the nearer edge by animating translationX, not the
     * window position; it does nothing while SuspensionView.attached is set.
     */
    private void animateToEdge() {
        if (suspensionView == null || iconView==null) {
            return;
        }
        if (suspensionView.attached) {
            return;
        }
        boolean isLeft = false;

        int width1 = iconView.getLayoutParams().width;
        // For example, with a screen 1080 wide and an icon layout width of 120, any x below 480
        // counts as left.
        if (getLayoutParams().x < screenWidth / 2 - width1 / 2) {//吸附在左边
            isLeft = true;

        }

        ValueAnimator animator;
        if (isLeft) {
            // Animates from 0 to minus half the icon's drawn width, e.g. 120 gives -60, over 800
            // ms.
            animator = ValueAnimator.ofInt(0, -iconView.getWidth() / 2);
        } else {
            animator = ValueAnimator.ofInt(0, iconView.getWidth() / 2);
        }
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // release can null suspensionView while the animation runs, so each frame re-reads
                // it and checks it.
                if (getSuspensionView(FloatingWindowManager.this) !=null) {
                    getSuspensionView(FloatingWindowManager.this).setTranslationX(value);
                }

            }
        });
        animator.start();
    }

    /**
     * Moves the window itself onto an edge: the right half goes to screenWidth minus half the
     * icon's measured width (10 px without an icon), and the left half goes to x = 0.
     */
    private void snapToEdge() {
        if (layoutParams == null) {
            return;
        }
        if (layoutParams.x > screenWidth / 2) {
            // Snap to right edge
            int padding = 10;
            if (iconView != null) {
                padding = iconView.getMeasuredWidth() / 2;
            }
            // For example, a screen of 1080 and an icon measured at 120 give x = 1080 - 60 = 1020.
            layoutParams.x = screenWidth - padding;
        } else {
            // Snap to left edge
            layoutParams.x = 0;
        }
        // Reaches the window only while it is shown; otherwise the new x waits for the next show.
        update();
    }

    public static SuspensionView getSuspensionView(FloatingWindowManager floatingWindowManager){
        return floatingWindowManager.suspensionView;
    }

}
