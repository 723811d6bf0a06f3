/*
 * Animates a view open and shut by driving its layout height with a ValueAnimator, while an arrow
 * view turns 180 degrees. toggle reads the target's current visibility to pick the direction.
 * expand grows the view from 0 to a fixed pixel height. collapse shrinks it from its measured
 * height to 0 and hides it when done. The fields are public and read on every toggle, so swapping
 * targetView or arrowView takes effect on the next call.
 */
package app.forum.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 展开折叠动画
 */
public class ExpandCollapseAnimator {

    public View targetView;
    public View arrowView;
    public int offsetPx;

    public ExpandCollapseAnimator(Context context, View targetView, View arrowView, int offset) {
        this.targetView = targetView;
        this.arrowView = arrowView;
        // Converts the dp offset to pixels, rounding to nearest: offset 45 at density 1.5 gives
        // 67.5 + 0.5 = 68.
        offsetPx = (int) (offset * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static ExpandCollapseAnimator create(Context context, View testView, View arrowView, int offset){
        return new ExpandCollapseAnimator(context,testView,arrowView,offset);
    }

    private void rotateArrow() {
        RotateAnimation rotate;
        // Visible means the view is about to collapse, so the arrow turns from 0 to 180; otherwise
        // it turns back from 180 to 0.
        if (targetView.getVisibility() == View.VISIBLE) {
            rotate = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        }else{
            rotate = new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        }
        rotate.setDuration(30);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatMode(Animation.REVERSE);
        // Fill-after keeps the arrow at its end angle instead of snapping back once the animation
        // stops.
        rotate.setFillAfter(true);
        arrowView.startAnimation(rotate);
    }

    public void toggle() {
        // The rotation must run before collapse or expand, because expand changes visibility at
        // once and the arrow would then read the wrong state.
        rotateArrow();
        if (targetView.getVisibility() == View.VISIBLE) {
            collapse(targetView);
        } else {
            expand(targetView);
        }
    }

    private void collapse(final View view) {
        ValueAnimator collapseAnimator = animateHeight(view,view.getHeight(),0);
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the view at the end lets the next toggle see GONE and expand. With height
                // 0 alone it would stay VISIBLE and collapse again.
                view.setVisibility(View.GONE);
            }
        });
        collapseAnimator.start();
    }

    private void expand(View view){
        // The view is made visible first so the height updates are laid out and shown. The
        // expanded height is always offsetPx, not the content's own height.
        view.setVisibility(View.VISIBLE);
        ValueAnimator expandAnimator = animateHeight(view,0,offsetPx);
        expandAnimator.start();
    }

    private ValueAnimator animateHeight(final View view, int from, int to) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from,to);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentHeight = (Integer) valueAnimator.getAnimatedValue();
                // Each frame writes the height into the existing layout params and sets them
                // again, so the change triggers a new layout.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = currentHeight;
                view.setLayoutParams(params);
            }
        });
        return heightAnimator;
    }

}
