/*
 * Builds an SMS verification dialog with a title, message, optional description, an input field, a
 * get-code button and cancel/confirm actions. The constructor sets up the window, inflates the
 * layout, looks up the views and wires the three buttons, so the fluent setters work on a created
 * dialog and return it for chaining. Each button reports BUTTON_CANCEL, BUTTON_GET_CODE or
 * BUTTON_CONFIRM to the listener; only cancel also dismisses. send2MobileResult starts a
 * per-second countdown on the get-code button, and detaching the window stops it and resets the
 * button. The back key is ignored, so closing happens through cancel, confirm handling by the
 * caller, or touch outside when allowed.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.ViewClickUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.download.okhttp.CommonUtils;

import com.torvenix.pellanix.basecommons.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmsVerificationDialog extends Dialog {
    /**
     * Applied in findViews; the factory without this argument passes true.
     */
    public final boolean canceledOnTouchOutside;

    @NotNull
    public final View dialogView;

    @Nullable
    public AppCompatTextView tvTitle;

    @Nullable
    public AppCompatTextView tvContent;

    @Nullable
    public AppCompatTextView tvDescribe;

    @Nullable
    public AppCompatEditText etInput;

    @Nullable
    public AppCompatButton btnGetVerifyCode;

    @Nullable
    public AppCompatTextView tvCancel;

    @Nullable
    public AppCompatTextView tvConfirm;

    /**
     * Read at click time, not at wiring time, so it can be set or replaced any time after
     * construction.
     */
    @Nullable
    public SmsVerificationDialog.OnDialogClickListener listener;

    @NotNull
    public static final SmsVerificationDialog.Companion Companion = new SmsVerificationDialog.Companion(null);
    /**
     * Values passed as the which argument of OnDialogClickListener.onDialogClick.
     */
    public static final int BUTTON_CANCEL = 1;
    public static final int BUTTON_GET_CODE = 2;
    public static final int BUTTON_CONFIRM = 3;

    /**
     * Set to 30 in the constructor and used as the starting number of the countdown.
     */
    public final int countdownSeconds;

    /**
     * Holds the running countdown so onDetachedFromWindow can stop it.
     */
    @Nullable
    private Disposable countdownDisposable;

    // The back key does not close this dialog
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs after setContentView in the constructor; a missing id leaves its field null, and every
     * setter then skips that view silently.
     */
    private void findViews() {
        this.tvTitle = (AppCompatTextView)this.findViewById(R.id.tv_title);
        this.tvContent = (AppCompatTextView)this.findViewById(R.id.tv_content);
        this.tvDescribe = (AppCompatTextView)this.findViewById(R.id.tv_describe);
        this.etInput = (AppCompatEditText)this.findViewById(R.id.et_input);
        this.btnGetVerifyCode = (AppCompatButton)this.findViewById(R.id.btn_get_verify_code);
        this.tvCancel = (AppCompatTextView)this.findViewById(R.id.tv_cancel);
        this.tvConfirm = (AppCompatTextView)this.findViewById(R.id.tv_confirm);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    }

    /**
     * A null argument returns the dialog unchanged, leaving the current text in place; the same
     * rule holds for the other nullable setters here.
     */
    @NotNull
    public final SmsVerificationDialog setContent(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView textView = this.tvContent;
            if (textView != null) {
                textView.setText(content);
            }

            return this;
        }
    }

    /**
     * LinkMovementMethod is what lets clickable spans in the text react to taps, and the
     * transparent highlight hides the coloured background drawn on a pressed link.
     */
    @NotNull
    public final SmsVerificationDialog setContentLinks(@Nullable SpannableStringBuilder content) {
        if (content == null) {
            return this;
        } else {
            TextView textView = this.tvContent;
            if (textView != null) {
                textView.setText(content);
            }

            textView = this.tvContent;
            if (textView != null) {
                textView.setHighlightColor(Color.TRANSPARENT);
            }

            textView = this.tvContent;
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            return this;
        }
    }

    /**
     * Shows the result of CommonUtils.toSpanned applied to the string form of the content.
     */
    @NotNull
    public final SmsVerificationDialog setContentHtml(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView textView = this.tvContent;
            if (textView != null) {
                textView.setText(CommonUtils.INSTANCE.toSpanned(content.toString()));
            }

            return this;
        }
    }

    /**
     * The int is treated as a string resource id by TextView.setText(int); being a primitive it
     * has no null check.
     */
    @NotNull
    public final SmsVerificationDialog setContent(int content) {
        TextView textView = this.tvContent;
        if (textView != null) {
            textView.setText(content);
        }

        return this;
    }

    /**
     * The description view becomes visible only here, so passing null leaves its visibility as it
     * was.
     */
    @NotNull
    public final SmsVerificationDialog setDescribe(@Nullable CharSequence describe) {
        if (describe == null) {
            return this;
        } else {
            TextView textView = this.tvDescribe;
            if (textView != null) {
                textView.setText(describe);
            }

            textView = this.tvDescribe;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            return this;
        }
    }

    /**
     * The colour is a packed ARGB int handed straight to setTextColor.
     */
    @NotNull
    public final SmsVerificationDialog setDescribe(@Nullable CharSequence describe, int color) {
        if (describe == null) {
            return this;
        } else {
            TextView textView = this.tvDescribe;
            if (textView != null) {
                textView.setText(describe);
            }

            textView = this.tvDescribe;
            if (textView != null) {
                textView.setTextColor(color);
            }

            textView = this.tvDescribe;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setTitleText(@Nullable String title) {
        if (title == null) {
            return this;
        } else {
            TextView textView = this.tvTitle;
            if (textView != null) {
                textView.setText(title);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setTitleText(int title) {
        TextView textView = this.tvTitle;
        if (textView != null) {
            textView.setText(title);
        }

        return this;
    }

    /**
     * If etInput is null the result is the text "null" from String.valueOf, not an empty string.
     */
    @NotNull
    public final String getTextInput() {
        AppCompatEditText editText = this.etInput;
        // Strips leading and trailing characters up to and including the space character
        return String.valueOf(editText != null ? editText.getText() : null).trim();
    }

    /**
     * After setting the text, the selection moves to its length, which places the cursor after the
     * last character.
     */
    @NotNull
    public final SmsVerificationDialog setInputText(@Nullable String inputText) {
        if (inputText == null) {
            return this;
        } else {
            EditText editText = this.etInput;
            if (editText != null) {
                editText.setText(inputText);
            }

            editText = this.etInput;
            if (editText != null) {
                editText.setSelection(inputText.length());
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setInputHintText(@Nullable String inputHintText) {
        if (inputHintText == null) {
            return this;
        } else {
            EditText editText = this.etInput;
            if (editText != null) {
                editText.setHint(inputHintText);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setCancel(@Nullable String cancel) {
        if (cancel == null) {
            return this;
        } else {
            TextView textView = this.tvCancel;
            if (textView != null) {
                textView.setText(cancel);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setCancel(@Nullable SpannableStringBuilder cancel) {
        if (cancel == null) {
            return this;
        } else {
            TextView textView = this.tvCancel;
            if (textView != null) {
                textView.setText(cancel);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setCancel(int cancel) {
        TextView textView = this.tvCancel;
        if (textView != null) {
            textView.setText(cancel);
        }

        return this;
    }

    @NotNull
    public final SmsVerificationDialog setConfirm(@Nullable String confirm) {
        if (confirm == null) {
            return this;
        } else {
            TextView textView = this.tvConfirm;
            if (textView != null) {
                textView.setText(confirm);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setConfirm(@Nullable SpannableStringBuilder confirm) {
        if (confirm == null) {
            return this;
        } else {
            TextView textView = this.tvConfirm;
            if (textView != null) {
                textView.setText(confirm);
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setConfirm(int confirm) {
        TextView textView = this.tvConfirm;
        if (textView != null) {
            textView.setText(confirm);
        }

        return this;
    }

    /**
     * Registers all three handlers through ViewClickUtils.clickNoRepeat with a 400 argument; it
     * runs once from the constructor after findViews, because it reads the view fields.
     */
    @SuppressLint("CheckResult")
    private final void setOnClickListener() {
        TextView clickView = this.tvCancel;
        if (clickView != null) {
            ViewClickUtils.clickNoRepeat(clickView, 400L, new Function1() {
                // The generic Function1 entry point casts the view, forwards it to the typed
                // invoke below and returns Unit.INSTANCE as the Kotlin function type requires.
                @Override
                public Object invoke(Object view) {
                    this.invoke((View)view);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View it) {
                    if (SmsVerificationDialog.this.getListener() != null) {
                        SmsVerificationDialog.OnDialogClickListener clickListener = SmsVerificationDialog.this.getListener();
                        if (clickListener != null) {
                            clickListener.onDialogClick(SmsVerificationDialog.this, BUTTON_CANCEL);
                        }
                    }

                    // The listener is notified first, so it still sees the dialog showing, and
                    // then the dialog closes whether or not a listener is set.
                    SmsVerificationDialog.this.dismiss();
                }
            });
        }

        clickView = this.tvConfirm;
        if (clickView != null) {
            ViewClickUtils.clickNoRepeat(clickView, 400L, new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View)view);
                    return Unit.INSTANCE;
                }

                // Confirm does not dismiss; the dialog stays open until the listener closes it,
                // for example after reading getTextInput.
                public final void invoke(@NotNull View it) {
                    if (SmsVerificationDialog.this.getListener() != null) {
                        SmsVerificationDialog.OnDialogClickListener clickListener = SmsVerificationDialog.this.getListener();
                        if (clickListener != null) {
                            clickListener.onDialogClick(SmsVerificationDialog.this, BUTTON_CONFIRM);
                        }
                    }

                }
            });
        }

        clickView = this.btnGetVerifyCode;
        if (clickView != null) {
            ViewClickUtils.clickNoRepeat(clickView, 400L, new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View)view);
                    return Unit.INSTANCE;
                }

                // Only notifies the listener; the countdown starts only when send2MobileResult is
                // called.
                public final void invoke(@NotNull View it) {
                    if (SmsVerificationDialog.this.getListener() != null) {
                        SmsVerificationDialog.OnDialogClickListener clickListener = SmsVerificationDialog.this.getListener();
                        if (clickListener != null) {
                            clickListener.onDialogClick(SmsVerificationDialog.this, BUTTON_GET_CODE);
                        }
                    }

                }
            });
        }

    }

    @NotNull
    public final SmsVerificationDialog setOnClickListener(@Nullable SmsVerificationDialog.OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Disables the get-code button and runs a countdown on its label. intervalRange(0,
     * countdownSeconds + 1, 0, 1 s) emits 0 through 30 with the first value at once, and the map
     * turns them into 30, 29, ..., 0. That is 31 labels over 30 seconds, after which completion
     * restores the label and re-enables the button.
     */
    public final void send2MobileResult() {
        AppCompatButton button = this.btnGetVerifyCode;
        if (button != null) {
            button.setEnabled(false);
        }

        // Ticks once per second, counting down from countdownSeconds to 0
        this.countdownDisposable = Observable.intervalRange(0L, (long)(this.countdownSeconds + 1), 0L, 1L, TimeUnit.SECONDS).map(it -> (long)countdownSeconds - it)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(it -> {
            // observeOn moves this to the main thread, which is required for changing the button
            // text.
            AppCompatButton countdownButton = btnGetVerifyCode;
            if (countdownButton != null) {
                countdownButton.setText(String.format("%d秒后重新获取", it));
            }
        }).doOnComplete(() -> {
            // Runs only when the countdown ends normally; a dispose skips it, which is why
            // onDetachedFromWindow resets the button itself.
            AppCompatButton completeButton = btnGetVerifyCode;
            if (completeButton != null) {
                completeButton.setText("获取验证码");
            }

            completeButton = btnGetVerifyCode;
            if (completeButton != null) {
                completeButton.setEnabled(true);
            }

        }).subscribe();
    }

    @Override
    public void show() {
        // Schedules a fresh measure and layout pass on the content view before the window appears.
        this.dialogView.requestLayout();
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a countdown still running when the window goes away, so the interval does not keep
        // updating the button. The button is reset here because disposing skips doOnComplete.
        if (this.countdownDisposable != null && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
            AppCompatButton button = this.btnGetVerifyCode;
            if (button != null) {
                button.setText("获取验证码");
                button.setEnabled(true);
            }
        }
    }

    /**
     * Reads the same field that setOnClickListener(listener) and setListener write.
     */
    @Nullable
    public final SmsVerificationDialog.OnDialogClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SmsVerificationDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * The title feature must be requested before setContentView. The transparent window background
     * replaces the default dialog frame, leaving only the inflated layout visible. findViews and
     * then the click wiring must follow setContentView, since both depend on the inflated views.
     */
    public SmsVerificationDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        this.countdownSeconds = 30;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window;
        if (this.getWindow() != null) {
            window = this.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = View.inflate(context, R.layout.dialog_sms_verification, null);
        this.dialogView = view;
        this.setContentView(this.dialogView);
        window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }

        this.findViews();
        this.setOnClickListener();
    }

    /**
     * The marker is ignored; this overload is what the Companion factories call.
     */
    public SmsVerificationDialog(Context context, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
        this(context, canceledOnTouchOutside);
    }

    @JvmStatic
    @NotNull
    public static final SmsVerificationDialog create(@NotNull Context context) {
        // Delegates to the Companion, which allows touch-outside cancelling.
        return Companion.create(context);
    }

    @JvmStatic
    @NotNull
    public static final SmsVerificationDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
        return Companion.create(context, canceledOnTouchOutside);
    }

    /**
     * Holds the factory methods that the static create methods delegate to.
     */
    public static final class Companion {
        @JvmStatic
        @NotNull
        public final SmsVerificationDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
            return new SmsVerificationDialog(context, canceledOnTouchOutside, null);
        }

        @JvmStatic
        @NotNull
        public final SmsVerificationDialog create(@NotNull Context context) {
            // Passes true, so a touch outside the dialog closes it.
            return new SmsVerificationDialog(context, true, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * which is one of BUTTON_CANCEL, BUTTON_GET_CODE or BUTTON_CONFIRM, and dialog is the dialog
     * whose button was tapped.
     */
    public interface OnDialogClickListener {
        void onDialogClick(@Nullable SmsVerificationDialog dialog, int which);
    }
}
