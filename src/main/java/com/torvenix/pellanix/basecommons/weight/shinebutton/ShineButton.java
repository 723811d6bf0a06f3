package com.torvenix.pellanix.basecommons.weight.shinebutton;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The praise icon: showAnimation plays a short pop when a praise is given.
 */
public class ShineButton extends AppCompatImageView {
    private Activity activity;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Ties the button to the page it is shown on; the animation runs only while that page lives. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void showAnimation() {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        ScaleAnimation pop = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(150);
        pop.setRepeatCount(1);
        pop.setRepeatMode(ScaleAnimation.REVERSE);
        startAnimation(pop);
    }

    /** The pop played on the tap that gives the praise. */
    public void startClickAnim() {
        showAnimation();
    }

    /** The pop played once the praise has been taken. */
    public void playShineAnim() {
        showAnimation();
    }

    /** Whether the praise is given (the view's selected state). */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
