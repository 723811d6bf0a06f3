package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import app.download.okhttp.CommonUtils;

import com.torvenix.pellanix.basecommons.R;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {"\u0000`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\r\n\u0002\b\u000f\u0018\u0000 72\u00020\u0001:\u000278B\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006J\b\u0010\u001f\u001a\u00020 H\u0002J\b\u0010!\u001a\u00020 H\u0016J\u0006\u0010\"\u001a\u00020 J\u0010\u0010#\u001a\u00020\u00002\b\u0010$\u001a\u0004\u0018\u00010%J\u000e\u0010#\u001a\u00020\u00002\u0006\u0010$\u001a\u00020\fJ\u0010\u0010#\u001a\u00020\u00002\b\u0010$\u001a\u0004\u0018\u00010\u0016J\u0010\u0010&\u001a\u00020\u00002\b\u0010\'\u001a\u0004\u0018\u00010%J\u000e\u0010&\u001a\u00020\u00002\u0006\u0010\'\u001a\u00020\fJ\u0010\u0010&\u001a\u00020\u00002\b\u0010\'\u001a\u0004\u0018\u00010\u0016J\u0010\u0010(\u001a\u00020\u00002\b\u0010)\u001a\u0004\u0018\u00010%J\u0010\u0010(\u001a\u00020\u00002\b\u0010)\u001a\u0004\u0018\u00010*J\u000e\u0010(\u001a\u00020\u00002\u0006\u0010)\u001a\u00020\fJ\u0010\u0010+\u001a\u00020\u00002\b\u0010)\u001a\u0004\u0018\u00010*J\u0010\u0010,\u001a\u00020\u00002\b\u0010-\u001a\u0004\u0018\u00010*J\u0018\u0010,\u001a\u00020\u00002\b\u0010-\u001a\u0004\u0018\u00010*2\u0006\u0010.\u001a\u00020\fJ\u0010\u0010/\u001a\u00020\u00002\b\u00100\u001a\u0004\u0018\u00010\u0016J\u0010\u00101\u001a\u00020\u00002\b\u00102\u001a\u0004\u0018\u00010\u0016J\b\u0010\u0013\u001a\u00020 H\u0003J\u0010\u00103\u001a\u00020\u00002\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010J\u000e\u00104\u001a\u00020\u00002\u0006\u00105\u001a\u00020\fJ\u0010\u00104\u001a\u00020\u00002\b\u00105\u001a\u0004\u0018\u00010\u0016J\b\u00106\u001a\u00020 H\u0016R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\fX\u0082D¢\u0006\u0002\n\u0000R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e¢\u0006\u0002\n\u0000R\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0011\u0010\u0015\u001a\u00020\u00168F¢\u0006\u0006\u001a\u0004\b\u0017\u0010\u0018R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001aX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u001aX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001aX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u001e\u001a\u0004\u0018\u00010\u001aX\u0082\u000e¢\u0006\u0002\n\u0000¨\u00069"},
        d2 = {"Lcom/torvenix/pellanix/basecommons/view/dialog/SMSVerificationDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "canceledOnTouchOutside", "", "(Landroid/content/Context;Z)V", "btnGetVerifyCode", "Landroidx/appcompat/widget/AppCompatButton;", "contentView", "Landroid/view/View;", "countdown", "", "etInput", "Landroidx/appcompat/widget/AppCompatEditText;", "listener", "Lcom/torvenix/pellanix/basecommons/view/dialog/SMSVerificationDialog$OnDialogClickListener;", "getListener", "()Lcom/torvenix/pellanix/basecommons/view/dialog/SMSVerificationDialog$OnDialogClickListener;", "setListener", "(Lcom/torvenix/pellanix/basecommons/view/dialog/SMSVerificationDialog$OnDialogClickListener;)V", "textInput", "", "getTextInput", "()Ljava/lang/String;", "tvCancel", "Landroidx/appcompat/widget/AppCompatTextView;", "tvConfirm", "tvContent", "tvDescribe", "tvTitle", "initView", "", "onBackPressed", "send2MobileResult", "setCancel", "cancel", "Landroid/text/SpannableStringBuilder;", "setConfirm", "confirm", "setContent", "content", "", "setContentHtml", "setDescribe", "describe", "color", "setInputHintText", "inputHintText", "setInputText", "inputText", "setOnClickListener", "setTitleText", "title", "show", "Companion", "OnDialogClickListener", "baseCommons_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class SmsVerificationDialog extends Dialog {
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

    @Nullable
    public SmsVerificationDialog.OnDialogClickListener listener;

    @NotNull
    public static final SmsVerificationDialog.Companion Companion = new SmsVerificationDialog.Companion(null);
    public static final int BUTTON_CANCEL = 1;
    public static final int BUTTON_GET_CODE = 2;
    public static final int BUTTON_CONFIRM = 3;

    public final int countdownSeconds;

    // The back key does not close this dialog
    @Override
    public void onBackPressed() {
    }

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
                textView.setHighlightColor(0);
            }

            textView = this.tvContent;
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setContentHtml(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView textView = this.tvContent;
            if (textView != null) {
                textView.setText(CommonUtils.Companion.toSpanned(content.toString()));
            }

            return this;
        }
    }

    @NotNull
    public final SmsVerificationDialog setContent(int content) {
        TextView textView = this.tvContent;
        if (textView != null) {
            textView.setText(content);
        }

        return this;
    }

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

    @NotNull
    public final String getTextInput() {
        AppCompatEditText editText = this.etInput;
        // Strips leading and trailing characters up to and including the space character
        return String.valueOf(editText != null ? editText.getText() : null).trim();
    }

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

    @SuppressLint("CheckResult")
    private final void setOnClickListener() {
        TextView clickView = this.tvCancel;
        if (clickView != null) {
            ViewClickUtils.setClickListener$default(clickView, 0L, new Function1() {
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

                    SmsVerificationDialog.this.dismiss();
                }
            }, 1, null);
        }

        clickView = this.tvConfirm;
        if (clickView != null) {
            ViewClickUtils.setClickListener$default(clickView, 0L, new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View)view);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View it) {
                    if (SmsVerificationDialog.this.getListener() != null) {
                        SmsVerificationDialog.OnDialogClickListener clickListener = SmsVerificationDialog.this.getListener();
                        if (clickListener != null) {
                            clickListener.onDialogClick(SmsVerificationDialog.this, BUTTON_CONFIRM);
                        }
                    }

                }
            }, 1, null);
        }

        clickView = this.btnGetVerifyCode;
        if (clickView != null) {
            ViewClickUtils.setClickListener$default(clickView, 0L, new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View)view);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View it) {
                    if (SmsVerificationDialog.this.getListener() != null) {
                        SmsVerificationDialog.OnDialogClickListener clickListener = SmsVerificationDialog.this.getListener();
                        if (clickListener != null) {
                            clickListener.onDialogClick(SmsVerificationDialog.this, BUTTON_GET_CODE);
                        }
                    }

                }
            }, 1, null);
        }

    }

    @NotNull
    public final SmsVerificationDialog setOnClickListener(@Nullable SmsVerificationDialog.OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public final void send2MobileResult() {
        AppCompatButton button = this.btnGetVerifyCode;
        if (button != null) {
            button.setEnabled(false);
        }

        // Ticks once per second, counting down from countdownSeconds to 0
        k.a.b0.intervalRange(0L, (long)(this.countdownSeconds + 1), 0L, 1L, TimeUnit.SECONDS).map(it -> (long)countdownSeconds - it)
                .subscribeOn(k.a.e1.b.b()).observeOn(k.a.s0.e.a.a()).doOnNext(it -> {
            AppCompatButton countdownButton = btnGetVerifyCode;
            if (countdownButton != null) {
                countdownButton.setText(String.format("%d秒后重新获取", it));
            }
        }).doOnComplete(() -> {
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
        this.dialogView.requestLayout();
        super.show();
    }

    @Nullable
    public final SmsVerificationDialog.OnDialogClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SmsVerificationDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }

    public SmsVerificationDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        this.countdownSeconds = 30;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.requestWindowFeature(1);
        Window window;
        if (this.getWindow() != null) {
            window = this.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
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

    public SmsVerificationDialog(Context context, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
        this(context, canceledOnTouchOutside);
    }

    @JvmStatic
    @NotNull
    public static final SmsVerificationDialog create(@NotNull Context context) {
        return Companion.create(context);
    }

    @JvmStatic
    @NotNull
    public static final SmsVerificationDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
        return Companion.create(context, canceledOnTouchOutside);
    }

    public static final class Companion {
        @JvmStatic
        @NotNull
        public final SmsVerificationDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
            return new SmsVerificationDialog(context, canceledOnTouchOutside, null);
        }

        @JvmStatic
        @NotNull
        public final SmsVerificationDialog create(@NotNull Context context) {
            return new SmsVerificationDialog(context, true, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(@Nullable SmsVerificationDialog dialog, int which);
    }
}
