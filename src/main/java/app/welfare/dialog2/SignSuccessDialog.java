/*
 * Builds a sign-in reward popup whose rows are filled by setter calls chained after construction.
 * The constructor inflates the view binding, installs it as content, and wires two taps: the close
 * row dismisses, and the title text calls the listener stored by setOnDoubleTakeListener, passing
 * this dialog. Each setter writes one TextView, makes it visible and returns this, so callers can
 * chain them in any order. Rows whose setter is never called keep the visibility set in the
 * layout.
 */
package app.welfare.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;
import app.usercenter.binding.SignSuccessPopBinding;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskRefIncentiveVideo;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignSuccessDialog extends BamenAbsDialog {
    /**
     * Read only at the moment the title text is tapped, so setting it after the dialog is shown
     * still takes effect; while it is null, those taps do nothing.
     */
    @Nullable
    public Function1<? super DialogInterface, Unit> mListener;
    @NotNull
    public final SignSuccessPopBinding binding;
    @NotNull
    public static final SignSuccessDialog.Companion Companion = new SignSuccessDialog.Companion((DefaultConstructorMarker)null);

    public SignSuccessDialog(@Nullable Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SignSuccessPopBinding inflated = SignSuccessPopBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        this.setContentView(this.binding.getRoot());
        SignSuccessPopBinding binding = this.binding;
        RelativeLayout closeView = binding.closeRow;
        Intrinsics.checkNotNullExpressionValue(closeView, "viewClose");
        // Both handlers pass 1000 ms as the ViewClickUtils interval value.
        ViewClickUtils.setClickListener(closeView, 1000L, new Function1() {
            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SignSuccessDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object arg) {
                this.onClick((View)arg);
                return Unit.INSTANCE;
            }
        });
        TextView doubleTakeText = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(doubleTakeText, "tvRewardDoubleTake");
        ViewClickUtils.setClickListener(doubleTakeText, 1000L, new Function1() {
            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Fetched through the static accessor at tap time rather than captured when the
                // handler is built, so the most recent listener given to setOnDoubleTakeListener
                // is the one called.
                Function1 listener = SignSuccessDialog.getListener(SignSuccessDialog.this);
                if (listener != null) {
                    listener.invoke(SignSuccessDialog.this);
                }

            }

            @Override
            public Object invoke(Object arg) {
                this.onClick((View)arg);
                return Unit.INSTANCE;
            }
        });
    }

    // Static accessor used by the double-take click handler
    public static final Function1 getListener(SignSuccessDialog dialog) {
        return dialog.mListener;
    }

    @NotNull
    public final SignSuccessDialog setSignBeans(@Nullable String amount) {
        SignSuccessPopBinding binding = this.binding;
        TextView beansText = binding.bonusText;
        beansText.setVisibility(View.VISIBLE);
        beansText.setText(amount);
        return this;
    }

    @NotNull
    public final SignSuccessDialog setSignAvailableBeans(@Nullable String amount) {
        SignSuccessPopBinding binding = this.binding;
        TextView availableText = binding.dateText;
        availableText.setVisibility(View.VISIBLE);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = this.getContext().getResources().getString(R.string.available_beans);
        Intrinsics.checkNotNullExpressionValue(format, "context.resources.getStr\u2026R.string.available_beans)");
        String text = String.format(format, Arrays.copyOf(new Object[]{amount}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        availableText.setText(text);
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final SignSuccessDialog setDoubleTake(@Nullable TaskRefIncentiveVideo taskRefIncentiveVideo) {
        SignSuccessPopBinding binding = this.binding;
        if (taskRefIncentiveVideo != null) {
            if (TextUtils.equals("add", taskRefIncentiveVideo.getVideoRewardRule())) {
                binding.titleText.setText("额外+" + (int)taskRefIncentiveVideo.getRuleCardinalNumber() + "八门豆");
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.getVideoRewardRule())) {
                binding.titleText.setText("×" + taskRefIncentiveVideo.getRuleCardinalNumber() + "倍领取八门豆");
            }

            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        return this;
    }

    @NotNull
    public final SignSuccessDialog setOnDoubleTakeListener(@NotNull Function1<? super DialogInterface, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mListener = listener;
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final SignSuccessDialog setSignCard(int cardCount) {
        SignSuccessPopBinding binding = this.binding;
        TextView cardText = binding.rewardText;
        cardText.setVisibility(View.VISIBLE);
        cardText.setText("+" + cardCount + "币卡");
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final SignSuccessDialog setSignAvailableCard(int tomorrowValue, int isReceive) {
        SignSuccessPopBinding binding = this.binding;
        if (isReceive == 2) {
            TextView cardText = binding.pointsText;
            cardText.setVisibility(View.VISIBLE);
            cardText.setText(this.getContext().getString(R.string.weekly_monthly_card_completed));
        } else if (tomorrowValue == 0) {
            TextView cardText = binding.pointsText;
            cardText.setVisibility(View.VISIBLE);
            cardText.setText(this.getContext().getString(R.string.weekly_monthly_card_completed));
        } else {
            TextView cardText = binding.pointsText;
            cardText.setVisibility(View.VISIBLE);
            cardText.setText("明日周卡月卡可领取" + tomorrowValue + "币卡");
        }

        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SignSuccessDialog create(@Nullable Context context) {
            return new SignSuccessDialog(context);
        }

        // Overload used by the static Companion field initializer
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
