/*
 * Shows a spinning loading image and a countdown number, and closes the dialog about five seconds
 * after the countdown starts. The three init hooks inherited from BaseDialog divide the work:
 * initData looks up the two views, initViews starts an endless rotation on the loading image, and
 * initListeners starts the timer. dismiss cancels the animator and disposes the timer
 * subscription, so closing by the timer or by an outside dismiss call releases both.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimerDialog extends BaseDialog {

    @Nullable
    public Disposable timerSubscription;
    @Nullable
    public ImageView loadingImage;
    @Nullable
    public ObjectAnimator spinAnimator;
    @Nullable
    public TextView numText;

    public TimerDialog(@NotNull Context context) {
        super(context);
        this.setContentView(R.layout.bm_timer_dialog);
    }

    // Counts down from 6 once per second on the main thread, then dismisses the dialog
    @Override
    public void initListeners() {
        // intervalRange(0, 6, 0, 1, SECONDS) emits 0 through 5, the first at once and then one per
        // second, so the text shows 6, 5, 4, 3, 2, 1. Completion follows the last value, about
        // five seconds in. observeOn moves delivery to the main thread before any view is touched.
        this.timerSubscription = Flowable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) count -> TimerDialog.updateCountdown(this, count))
                .doOnComplete(() -> TimerDialog.onCountdownFinished(this))
                .subscribe();
    }

    @Override
    public void initViews() {
        // Targets whatever loadingImage holds at this moment, which initData assigns; if it is
        // still null, the animator has no view to rotate.
        this.spinAnimator = ObjectAnimator.ofFloat(this.getLoadingImage(), "rotation",
                new float[]{0.0F, 360.0F});
        ObjectAnimator animator = this.spinAnimator;
        if (animator != null) {
            // One full turn per second, repeated until dismiss cancels it.
            animator.setDuration(1000L);
        }
        animator = this.spinAnimator;
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator = this.spinAnimator;
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void dismiss() {
        // The animator is cancelled and dropped, and the timer subscription disposed, so
        // dismissing before the countdown ends stops further ticks from reaching the views.
        super.dismiss();
        ObjectAnimator animator = this.spinAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.spinAnimator = null;
        Disposable subscription = this.timerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void initData() {
        this.loadingImage = (ImageView)this.findViewById(R.id.timer_dialog_loading);
        this.numText = (TextView)this.findViewById(R.id.timer_dialog_num);
    }

    @Nullable
    public final ImageView getLoadingImage() {
        return this.loadingImage;
    }

    public final void setLoadingImage(@Nullable ImageView loadingImage) {
        this.loadingImage = loadingImage;
    }

    @Nullable
    public final TextView getNumText() {
        return this.numText;
    }

    public final void setNumText(@Nullable TextView numText) {
        this.numText = numText;
    }

    @Nullable
    public final ObjectAnimator getSpinAnimator() {
        return this.spinAnimator;
    }

    public final void setSpinAnimator(@Nullable ObjectAnimator spinAnimator) {
        this.spinAnimator = spinAnimator;
    }

    @Nullable
    public final Disposable getTimerSubscription() {
        return this.timerSubscription;
    }

    public final void setTimerSubscription(@Nullable Disposable timerSubscription) {
        this.timerSubscription = timerSubscription;
    }

    public static final void updateCountdown(TimerDialog dialog, long count) {
        TextView numText = dialog.getNumText();
        if (numText != null) {
            // A count of 0 shows 6 and a count of 5 shows 1; if the view was not found, no text is
            // set.
            numText.setText(String.valueOf(6L - count));
        }

    }

    /**
     * Goes through the overridden dismiss, which also stops the animator and disposes the
     * subscription that has just completed.
     */
    public static final void onCountdownFinished(TimerDialog dialog) {
        dialog.dismiss();
    }



}
