/*
 * Builds a two-button confirm dialog from a fixed layout and configures it through chained setters
 * that each return the same instance. Construction requests a title-less window with a transparent
 * background, inflates the layout, binds its child views, then wires the cancel and confirm
 * buttons, in that order. A button tap notifies the OnDialogClickListener and then the Function2
 * callback, both with TYPE_CANCEL or TYPE_CONFIRM. It then dismisses the dialog, except for a
 * confirm tap while keepOpenOnConfirm holds. Instances come from the static create methods, which
 * forward to the Companion.
 */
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

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TwoButtonDialog extends Dialog {

    /**
     * Codes for the click source; the handlers below send only TYPE_CANCEL and TYPE_CONFIRM, while
     * any int may be stored in type.
     */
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

    /**
     * Set at construction and by setType; the click handlers do not read it, so it does not change
     * the code they report.
     */
    public int type = TYPE_DEFAULT;
    /**
     * Fixed at construction and applied in bindViews; the two-argument create passes true.
     */
    public final boolean canceledOnTouchOutside;

    /**
     * Invoked after clickListener on each button tap, with this dialog and the button's type code;
     * null skips it.
     */
    @Nullable
    public Function2<? super TwoButtonDialog, ? super Integer, Unit> clickCallback;

    @Nullable
    public OnDialogClickListener clickListener;
    /**
     * Read by the confirm handler after both callbacks have run, so a callback that sets it during
     * a tap already keeps the dialog open for that tap.
     */
    public boolean keepOpenOnConfirm = false;

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Shortcut for Companion.create, giving a dialog that an outside tap cancels.
     */
    @JvmStatic
    @NotNull
    public static final TwoButtonDialog create(@NotNull Context context, int i) {
        return companion.create(context, i);
    }

    /**
     * The order of steps is required: the window feature must be requested before content is set,
     * findViewById in bindViews only finds views after setContentView, and setupClickListeners
     * reads the button fields that bindViews fills, so running it earlier would attach no click
     * handlers.
     */
    public TwoButtonDialog(final Context context, int type, boolean canceledOnTouchOutside) {
        super(context);
        this.type = type;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog background behind it.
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

    /**
     * Delegating overload used by the Companion factories; the marker argument is ignored.
     */
    public TwoButtonDialog(Context context, int type, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
        this(context, type, canceledOnTouchOutside);
    }

    @JvmStatic
    @NotNull
    public static final TwoButtonDialog create(@NotNull Context context, int i, boolean flag) {
        return companion.create(context, i, flag);
    }

    /**
     * Static accessor the confirm handler uses to read keepOpenOnConfirm.
     */
    public static final boolean isKeepOpenOnConfirm(TwoButtonDialog dialog) {
        return dialog.keepOpenOnConfirm;
    }

    @SuppressLint("CheckResult")
    private final void setupClickListeners() {
        AppCompatTextView cancelButton = this.cancelView;
        if (cancelButton != null) {
            final class CancelClickAction extends Lambda implements Function1 {
                /**
                 * Notifies the listener, then the callback, each with TYPE_CANCEL, and always
                 * dismisses afterwards.
                 */
                public final void onClick(@NotNull View it) {
                    if (TwoButtonDialog.this.getClickListener() != null) {
                        TwoButtonDialog.OnDialogClickListener dialogClickListener = TwoButtonDialog.this.getClickListener();
                        if (dialogClickListener != null) {
                            dialogClickListener.onDialogClick(TwoButtonDialog.this, TwoButtonDialog.TYPE_CANCEL);
                        }
                    }
                    // Listener and callback are independent: both run when both are set, and
                    // neither stops the other.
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
                    // Arity 1 matches the single View argument of invoke.
                    super(1);
                }
            }
            // the helper's default click interval (400 ms)
            ViewClickUtils.clickNoRepeat(cancelButton, 400L, new CancelClickAction());

        }
        AppCompatTextView confirmButton = this.confirmView;
        if (confirmButton != null) {
            final class ConfirmClickAction extends Lambda implements Function1 {
                /**
                 * Same order as the cancel path but with TYPE_CONFIRM, so both callbacks run even
                 * when the dialog then stays open.
                 */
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
            // Registered with the same 400 ms interval as the cancel button.
            ViewClickUtils.clickNoRepeat(confirmButton, 400L, new ConfirmClickAction());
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

    /**
     * Only updates the stored code; no view is changed.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void show() {
        // Schedules a fresh layout pass of the root before the window is shown.
        rootView.requestLayout();
        super.show();
    }

    /**
     * Looks up every child by id; a view missing from the layout leaves its field null, and each
     * setter then skips it silently. A cast throws ClassCastException if an id belongs to a view
     * of another type.
     */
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

    /**
     * Affects confirm taps only; cancel always dismisses.
     */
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
                textTarget.setText(CommonUtils.INSTANCE.toSpanned(content.toString()));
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
                highlightTarget.setHighlightColor(Color.TRANSPARENT);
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

    /**
     * Same as setClickListener but chainable; a later call replaces the listener.
     */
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

    /**
     * Reports false when the layout has no checkbox, so callers cannot tell an absent box from an
     * unchecked one.
     */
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


    /**
     * Receives the dialog and TYPE_CANCEL or TYPE_CONFIRM; it runs before clickCallback and before
     * any dismiss, so the dialog is still showing.
     */
    public interface OnDialogClickListener {
        void onDialogClick(@Nullable TwoButtonDialog dialog, int which);
    }

    /**
     * Holds the factories the static create methods forward to.
     */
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
            // Example: create(context, TYPE_DEFAULT) builds a dialog with canceledOnTouchOutside
            // true, so a tap outside it cancels, while the back key still does nothing.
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
