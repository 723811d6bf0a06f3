/*
 * Builds a guide overlay that covers the whole window. addHighlight collects targets and their
 * picture resources in two parallel lists. show creates a GuideLayout and adds it to the window's
 * decor view; dismiss removes it. GuideLayout reads the same lists: onDraw dims its layer and
 * clears a hole around each target in the chosen shape, and onLayout puts picture i just under
 * target i. The listener hears onShow, onDismiss and taps.
 */
package com.torvenix.pellanix.basecommons.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torvenix.pellanix.basecommons.widget.guide.listener.SlidingGuideListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A novice guide laid over the whole screen: the screen is dimmed except for the highlighted
 * views, and each highlighted view has its guide picture just below it. A tap on the guide goes to
 * the listener.
 */
public class SlidingGuide {
    /**
     * Hole shapes; any other value draws a plain rectangle.
     */
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;
    public static final int SHAPE_ROUND_RECT = 3;

    private final Activity activity;
    private final int shape;
    /**
     * targets and pictures stay index-aligned: entry i of each is added together and the two are
     * paired by position.
     */
    private final List<View> targets = new ArrayList<>();
    private final List<Integer> pictures = new ArrayList<>();
    private SlidingGuideListener listener;
    /**
     * Non-null exactly while the overlay is attached; show and dismiss check it so neither acts
     * twice.
     */
    private GuideLayout guideLayout;

    public SlidingGuide(Activity activity, int shape) {
        this.activity = activity;
        this.shape = shape;
    }

    /** Highlights target (skipped when null) with the guide picture pictureRes below it. */
    public SlidingGuide addHighlight(View target, int pictureRes) {
        if (target != null) {
            targets.add(target);
            pictures.add(pictureRes);
        }
        return this;
    }

    public void setListener(SlidingGuideListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (guideLayout != null || activity.isFinishing()) {
            return;
        }
        // The decor view spans the whole window, so the overlay lies over all of the screen's
        // content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(activity);
        decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // onShow is called only after the overlay is attached.
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        // A later show builds a fresh layout from the current lists, so any highlights added in
        // between appear.
        guideLayout = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public boolean isShowing() {
        return guideLayout != null;
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int padding;

        GuideLayout(Activity context) {
            super(context);
            // A FrameLayout skips onDraw unless this flag is cleared.
            setWillNotDraw(false);
            // A software layer limits the CLEAR paint to this view's own pixels, so the holes show
            // the screen beneath instead of going black.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // 4 dp in pixels, e.g. 12 px at density 3. It serves as the hole margin, as the gap
            // under a hole and as the base of the corner radius.
            padding = Math.round(4 * getResources().getDisplayMetrics().density);
            setOnClickListener(v -> {
                // With a listener set, the tap goes only to it, and the listener decides whether
                // to dismiss; with none, a tap closes the guide.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            });
            for (int i = 0; i < targets.size(); i++) {
                ImageView picture = new ImageView(context);
                picture.setImageResource(pictures.get(i));
                // Pictures are added in list order, so child i is the picture for target i.
                addView(picture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        private RectF targetRect(View target) {
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationInWindow(here);
            target.getLocationInWindow(there);
            float left = there[0] - here[0];
            // Subtracting the window coordinates puts the rect in this layout's space. Example: a
            // target at (100, 400), 200 by 80, with the layout at (0, 0) and padding 12, gives
            // (88, 388, 312, 492).
            float top = there[1] - here[1];
            return new RectF(left - padding, top - padding, left + target.getWidth() + padding,
                    top + target.getHeight() + padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // super.onLayout places the pictures first; the loop below then moves each one under
            // its target.
            super.onLayout(changed, l, t, r, b);
            for (int i = 0; i < getChildCount() && i < targets.size(); i++) {
                View picture = getChildAt(i);
                RectF rect = targetRect(targets.get(i));
                // Clamped so the picture stays inside the width: with width 1080, a picture 600
                // wide and rect.left 700, left becomes 480.
                int left = Math.max(0, Math.min((int) rect.left, getWidth() - picture.getMeasuredWidth()));
                // With the example above, bottom 492 plus 12 puts the picture's top at 504.
                int top = (int) rect.bottom + padding;
                picture.layout(left, top, left + picture.getMeasuredWidth(), top + picture.getMeasuredHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Dims with alpha 0xB3 of 0xFF, about 70 percent black. It is drawn before the
            // children, so the pictures appear on top of it.
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
            for (View target : targets) {
                RectF rect = targetRect(target);
                if (shape == SHAPE_CIRCLE) {
                    canvas.drawOval(rect, clearPaint);
                } else if (shape == SHAPE_ROUND_RECT) {
                    // The corner radius is twice the padding, 24 px at density 3.
                    canvas.drawRoundRect(rect, 2 * padding, 2 * padding, clearPaint);
                } else {
                    canvas.drawRect(rect, clearPaint);
                }
            }
        }
    }
}
