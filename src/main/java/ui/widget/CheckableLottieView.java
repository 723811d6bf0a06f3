/*
 * Lottie animation view usable as a Checkable: checking it plays the animation, and unchecking it
 * stops any running animation and shows frame 0; toggle flips the state through setChecked.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;

public class CheckableLottieView extends LottieAnimationView implements Checkable {

    public boolean checked;

    public CheckableLottieView(Context context) {
        super(context);
    }

    public CheckableLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        try {
            //Prevent the same value from being set, triggering multiple refreshes.
            if (this.checked != checked) {
                this.checked = checked;

                // A running animation is cancelled first, so unchecking partway through stops it
                // before the frame is reset.
                if (isAnimating()) {
                    cancelAnimation();
                }

                if (this.checked) {
                    playAnimation();
                } else {
                    setFrame(0);
                }
            }
        } catch (Exception e) {
            // Exceptions from the animation calls are printed and swallowed; the checked field has
            // already changed by then.
            e.printStackTrace();
        }

    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
