package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.basecommons.R;

import app.util.ViewClickUtils;
import app.download.okhttp.CommonUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\r\n\u0002\b\f\u0018\0 B2\u00020\u0001:\u0002BCB\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010)\u001a\u00020\u0018H\u0002J\b\u0010*\u001a\u00020\u0018H\u0016J\u0010\u0010+\u001a\u00020\u00002\b\u0010,\u001a\u0004\u0018\u00010-J\u0010\u0010+\u001a\u00020\u00002\b\u0010,\u001a\u0004\u0018\u00010.J\u000e\u0010+\u001a\u00020\u00002\u0006\u0010,\u001a\u00020\u0005J\u0010\u0010+\u001a\u00020\u00002\b\u0010,\u001a\u0004\u0018\u00010/J\u0010\u00100\u001a\u00020\u00002\b\u00101\u001a\u0004\u0018\u00010/J\u0010\u00102\u001a\u00020\u00002\b\u00103\u001a\u0004\u0018\u00010-J\u000e\u00102\u001a\u00020\u00002\u0006\u00103\u001a\u00020\u0005J\u0010\u00102\u001a\u00020\u00002\b\u00103\u001a\u0004\u0018\u00010/J\u000e\u00104\u001a\u00020\u00182\u0006\u00105\u001a\u00020\u0007J\u0010\u00106\u001a\u00020\u00002\b\u00107\u001a\u0004\u0018\u00010-J\u0010\u00106\u001a\u00020\u00002\b\u00107\u001a\u0004\u0018\u000108J\u000e\u00106\u001a\u00020\u00002\u0006\u00107\u001a\u00020\u0005J\u0010\u00109\u001a\u00020\u00002\b\u00107\u001a\u0004\u0018\u000108J\u0010\u0010:\u001a\u00020\u00002\b\u0010;\u001a\u0004\u0018\u000108J\u0018\u0010:\u001a\u00020\u00002\b\u0010;\u001a\u0004\u0018\u0001082\u0006\u0010<\u001a\u00020\u0005J\u0006\u0010=\u001a\u00020\0J\b\u0010\u0014\u001a\u00020\u0018H\u0003J\"\u0010>\u001a\u00020\u00002\u001a\u0010\u0010\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\0\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00180\u0017J\u0010\u0010>\u001a\u00020\u00002\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011J\u000e\u0010?\u001a\u00020\u00002\u0006\u0010@\u001a\u00020\u0005J\u0010\u0010?\u001a\u00020\u00002\b\u0010@\u001a\u0004\u0018\u00010/J\b\u0010A\u001a\u00020\u0018H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\r\u001a\u00020\u00078F\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R.\u0010\u0016\u001a\u0016\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0018\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010!\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\"\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010#\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010$\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(\u00a8\u0006D", d2 = {"Lcom/torvenix/pellanix/basecommons/view/dialog/BmCommonTwoButtonDialog;",
        "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "type", "", "canceledOnTouchOutside", "",
        "(Landroid/content/Context;IZ)V", "cbNoMore", "Landroid/widget/CheckBox;", "contentView", "Landroid/view/View;",
        "isChecked", "()Z", "isConfirmDissom", "listener",
        "Lcom/torvenix/pellanix/basecommons/view/dialog/BmCommonTwoButtonDialog$OnDialogClickListener;", "getListener",
        "()Lcom/torvenix/pellanix/basecommons/view/dialog/BmCommonTwoButtonDialog$OnDialogClickListener;", "setListener",
        "(Lcom/torvenix/pellanix/basecommons/view/dialog/BmCommonTwoButtonDialog$OnDialogClickListener;)V", "listener2",
        "Lkotlin/Function2;", "", "getListener2", "()Lkotlin/jvm/functions/Function2;", "setListener2",
        "(Lkotlin/jvm/functions/Function2;)V", "rlClick", "Landroid/widget/RelativeLayout;", "tvCancel",
        "Landroidx/appcompat/widget/AppCompatTextView;", "tvConfirm", "tvContent", "tvDescribe", "tvTitle", "getType",
        "()I", "setType", "(I)V", "initView", "onBackPressed", "setCancel", "cancel",
        "Landroid/text/SpannableStringBuilder;", "Landroid/text/Spanned;", "", "setCheckStr", "checkStr", "setConfirm",
        "confirm", "setConfirmDissom", "confirmDissom", "setContent", "content", "", "setContentHtml", "setDescribe",
        "describe", "color", "setGoneCancel", "setOnClickListener", "setTitleText", "title", "show", "Companion",
        "OnDialogClickListener", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class TwoButtonDialog extends Dialog {

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_CANCEL = 2;
    public static final int TYPE_CONFIRM = 3;
    public static final int TYPE_CLOSE = 4;

    @NotNull
    public final View rootView;

    @Nullable
    public AppCompatTextView titleView;

    @Nullable
    public AppCompatTextView contentTextView;

    @Nullable
    public AppCompatTextView describeView;

    @Nullable
    public AppCompatTextView cancelView;

    @Nullable
    public AppCompatTextView confirmView;

    @Nullable
    public RelativeLayout rlClick;

    @Nullable
    public CheckBox cbNoMore;

    public int type = TYPE_DEFAULT;
    public final boolean canceledOnTouchOutside;

    @Nullable
    public Function2<? super TwoButtonDialog, ? super Integer, Unit> clickCallback;

    @Nullable
    public OnDialogClickListener clickListener;
    public boolean keepOpenOnConfirm = false;

    @NotNull
    public static final Companion companion = new Companion(null);

    @JvmStatic
    @NotNull
    public static final TwoButtonDialog create(@NotNull Context context, int i) {
        return companion.create(context, i);
    }

    public TwoButtonDialog(final Context context, int type, boolean canceledOnTouchOutside) {
        super(context);
        this.type = type;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = View.inflate(context, R.layout.dialog_common_template_two, null);
        rootView = (view);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }
        bindViews();
        setupClickListeners();

    }

    public TwoButtonDialog(Context context, int type, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
        this(context, type, canceledOnTouchOutside);
    }

    @JvmStatic
    @NotNull
    public static final TwoButtonDialog create(@NotNull Context context, int i, boolean flag) {
        return companion.create(context, i, flag);
    }

    public static final boolean isKeepOpenOnConfirm(TwoButtonDialog dialog) {
        return dialog.keepOpenOnConfirm;
    }

    @SuppressLint("CheckResult")
    private final void setupClickListeners() {
        AppCompatTextView cancelButton = this.cancelView;
        if (cancelButton != null) {
            final class CancelClickAction extends Lambda implements Function1 {
                public final void onClick(@NotNull View it) {
                    if (TwoButtonDialog.this.getClickListener() != null) {
                        TwoButtonDialog.OnDialogClickListener dialogClickListener = TwoButtonDialog.this.getClickListener();
                        if (dialogClickListener != null) {
                            dialogClickListener.onDialogClick(TwoButtonDialog.this, TwoButtonDialog.TYPE_CANCEL);
                        }
                    }
                    Function2<TwoButtonDialog, Integer, Unit> clickCallback = TwoButtonDialog.this.getClickCallback();
                    if (clickCallback != null) {
                        clickCallback.invoke(TwoButtonDialog.this, TwoButtonDialog.TYPE_CANCEL);
                    }
                    TwoButtonDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return Unit.INSTANCE;
                }

                public CancelClickAction() {
                    super(1);
                }
            }
            // 0L with mask 1 lets the helper use its default click interval
            ViewClickUtils.throttleClick(cancelButton, 0L, new CancelClickAction(), 1, null);

        }
        AppCompatTextView confirmButton = this.confirmView;
        if (confirmButton != null) {
            final class ConfirmClickAction extends Lambda implements Function1 {
                public final void onClick(@NotNull View it) {
                    if (TwoButtonDialog.this.getClickListener() != null) {
                        TwoButtonDialog.OnDialogClickListener dialogClickListener = TwoButtonDialog.this.getClickListener();
                        if (dialogClickListener != null) {
                            dialogClickListener.onDialogClick(TwoButtonDialog.this, TwoButtonDialog.TYPE_CONFIRM);
                        }
                    }
                    Function2<TwoButtonDialog, Integer, Unit> clickCallback = TwoButtonDialog.this.getClickCallback();
                    if (clickCallback != null) {
                        clickCallback.invoke(TwoButtonDialog.this, TwoButtonDialog.TYPE_CONFIRM);
                    }
                    // the dialog stays open when keepOpenOnConfirm is set
                    if (TwoButtonDialog.isKeepOpenOnConfirm(TwoButtonDialog.this)) {
                        return;
                    }
                    TwoButtonDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return Unit.INSTANCE;
                }

                public ConfirmClickAction() {
                    super(1);
                }
            }
            ViewClickUtils.throttleClick(confirmButton, 0L, new ConfirmClickAction(), 1, null);
        }
    }

    @NotNull
    public final TwoButtonDialog setConfirm(@Nullable SpannableStringBuilder confirm) {
        if (confirm == null) {
            return this;
        } else {
            TextView textTarget = this.confirmView;
            if (textTarget != null) {
                textTarget.setText(confirm);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setConfirm(@Nullable String confirm) {
        if (confirm == null) {
            return this;
        } else {
            TextView textTarget = this.confirmView;
            if (textTarget != null) {
                textTarget.setText(confirm);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setTitleText(@Nullable String title) {
        if (title == null) {
            return this;
        } else {
            TextView textTarget = this.titleView;
            if (textTarget != null) {
                textTarget.setText(title);
            }

            return this;
        }
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void show() {
        rootView.requestLayout();
        super.show();
    }

    private final void bindViews() {
        titleView = (AppCompatTextView) findViewById(R.id.tv_title);
        contentTextView = (AppCompatTextView) findViewById(R.id.tv_content);
        describeView = (AppCompatTextView) findViewById(R.id.tv_describe);
        cancelView = (AppCompatTextView) findViewById(R.id.tv_cancel);
        confirmView = (AppCompatTextView) findViewById(R.id.tv_confirm);
        cbNoMore = (CheckBox) findViewById(R.id.cb_nomore);
        rlClick = (RelativeLayout) findViewById(R.id.rl_click);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        TextView visibilityTarget = this.describeView;
        if (visibilityTarget != null) {
            //默认隐藏标题的描述
            visibilityTarget.setVisibility(View.GONE);
        }
    }

    public final void setKeepOpenOnConfirm(boolean keepOpen) {
        this.keepOpenOnConfirm = keepOpen;
    }

    @NotNull
    public final TwoButtonDialog setConfirm(int confirm) {
        TextView textTarget = this.confirmView;
        if (textTarget != null) {
            textTarget.setText(confirm);
        }
        return this;
    }

    @NotNull
    public final TwoButtonDialog setDescribe(@Nullable CharSequence describe) {
        if (describe == null) {
            return this;
        } else {
            TextView textTarget = this.describeView;
            if (textTarget != null) {
                textTarget.setText(describe);
            }
            TextView visibilityTarget = this.describeView;
            if (visibilityTarget != null) {
                //显示标题描述
                visibilityTarget.setVisibility(View.VISIBLE);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setTitleText(int title) {

        TextView textTarget = this.titleView;
        if (textTarget != null) {
            textTarget.setText(title);
        }
        return this;
    }

    @NotNull
    public final TwoButtonDialog setCancel(@Nullable String cancel) {
        if (cancel == null) {
            return this;
        } else {
            TextView textTarget = this.cancelView;
            if (textTarget != null) {
                textTarget.setText(cancel);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setContentHtml(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView textTarget = this.contentTextView;
            if (textTarget != null) {
                textTarget.setText(CommonUtils.Companion.toSpanned(content.toString()));
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setGoneCancel() {
        TextView visibilityTarget = this.cancelView;
        if (visibilityTarget != null) {
            visibilityTarget.setVisibility(View.GONE);
        }
        return this;
    }

    @NotNull
    public final TwoButtonDialog setCancel(@Nullable SpannableStringBuilder cancel) {
        if (cancel == null) {
            return this;
        } else {
            TextView textTarget = this.cancelView;
            if (textTarget != null) {
                textTarget.setText(cancel);
            }
            return this;
        }
    }


    @NotNull
    public final TwoButtonDialog setCheckStr(@Nullable String checkStr) {
        if (!TextUtils.isEmpty(checkStr)) {
            CheckBox checkBox = this.cbNoMore;
            if (checkBox != null) {
                checkBox.setText(checkStr);
            }
            return this;
        } else {
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setContent(@Nullable SpannableStringBuilder value) {
        if (value == null) {
            return this;
        } else {
            TextView textTarget = this.contentTextView;
            if (textTarget != null) {
                textTarget.setText(value);
            }
            TextView highlightTarget = this.contentTextView;
            if (highlightTarget != null) {
                highlightTarget.setHighlightColor(0);
            }
            TextView movementTarget = this.contentTextView;
            if (movementTarget != null) {
                movementTarget.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setCancel(@Nullable Spanned cancel) {
        if (cancel == null) {
            return this;
        } else {
            TextView textTarget = this.cancelView;
            if (textTarget != null) {
                textTarget.setText(cancel);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setCancel(int cancel) {
        TextView textTarget = this.cancelView;
        if (textTarget != null) {
            textTarget.setText(cancel);
        }
        return this;
    }

    @NotNull
    public final TwoButtonDialog setOnClickListener(@Nullable OnDialogClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @NotNull
    public final TwoButtonDialog setContent(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView textTarget = this.contentTextView;
            if (textTarget != null) {
                textTarget.setText(content);
            }
            return this;
        }
    }

    @NotNull
    public final TwoButtonDialog setContent(int content) {
        TextView textTarget = this.contentTextView;
        if (textTarget != null) {
            textTarget.setText(content);
        }
        return this;
    }

    @NotNull
    public final TwoButtonDialog setDescribe(@Nullable CharSequence describe, int color) {
        if (describe == null) {
            return this;
        } else {
            TextView textTarget = this.describeView;
            if (textTarget != null) {
                textTarget.setText(describe);
            }
            TextView colorTarget = this.describeView;
            if (colorTarget != null) {
                colorTarget.setTextColor(color);
            }
            TextView visibilityTarget = this.describeView;
            if (visibilityTarget != null) {
                visibilityTarget.setVisibility(View.VISIBLE);
            }
            return this;
        }
    }

    @Nullable
    public final Function2<TwoButtonDialog, Integer, Unit> getClickCallback() {
        return (Function2<TwoButtonDialog, Integer, Unit>) this.clickCallback;
    }

    public final boolean isChecked() {
        CheckBox checkBox = this.cbNoMore;
        return checkBox != null ? checkBox.isChecked() : false;
    }

    public final void setClickCallback(@Nullable Function2<? super TwoButtonDialog, ? super Integer, Unit> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Nullable
    public final OnDialogClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(@Nullable OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBackPressed() {
    }


    public interface OnDialogClickListener {
        void onDialogClick(@Nullable TwoButtonDialog dialog, int which);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final TwoButtonDialog create(@NotNull Context context, int i) {
            TwoButtonDialog commonTwoButtonDialog;
            commonTwoButtonDialog = new TwoButtonDialog(context, i, true, null);
            return commonTwoButtonDialog;
        }

        @JvmStatic
        @NotNull
        public final TwoButtonDialog create(@NotNull Context context, int i, boolean flag) {
            TwoButtonDialog commonTwoButtonDialog;
            commonTwoButtonDialog = new TwoButtonDialog(context, i, flag, null);
            return commonTwoButtonDialog;
        }
    }

    @NotNull
    public final TwoButtonDialog withClickCallback(@NotNull Function2<? super TwoButtonDialog, ? super Integer, Unit> listener) {
        clickCallback = listener;
        return this;
    }


}
