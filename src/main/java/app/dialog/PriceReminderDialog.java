/*
 * A price-reminder dialog: the constructor inflates a layout, caches each child view in a nullable
 * field and wires the cancel, confirm and SMS-toggle clicks. Callers chain the setters to fill
 * text and the toggle state, then register one OnDialogClickListener, which receives every outcome
 * as an integer code. Cancel and confirm report codes 2 and 3 and then dismiss the dialog. A
 * toggle click instead opens a second dialog through DialogHelper, whose callbacks report codes 4
 * or 5 to the same listener while this dialog stays open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.ToggleButton;

import app.util.ClickThrottle;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.ui.util.TextFormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PriceReminderDialog extends Dialog {
    /**
     * Set once in the constructor and applied in bindViews; the one-argument Companion create
     * passes true.
     */
    public final boolean canceledOnTouchOutside;
    @Nullable
    public AppCompatTextView cancelView;
    @Nullable
    public AppCompatTextView confirmView;
    @Nullable
    public AppCompatTextView contentView;
    /**
     * These codes are the `which` values passed to OnDialogClickListener.
     */
    public static final int BUTTON_CANCEL = 2;
    /**
     * Sent by the confirm button just before the dialog dismisses itself.
     */
    public static final int BUTTON_CONFIRM = 3;
    /**
     * Sent through OpenConfirmCallback when the nested open-reminder dialog is confirmed; this
     * dialog is not dismissed.
     */
    public static final int BUTTON_OPEN_CONFIRM = 4;
    /**
     * Sent through CloseConfirmCallback when the nested close-reminder dialog is confirmed; this
     * dialog is not dismissed.
     */
    public static final int BUTTON_CLOSE_CONFIRM = 5;
    @NotNull
    public static final PriceReminderDialog.Companion companion = new PriceReminderDialog.Companion((DefaultConstructorMarker)null);
    @Nullable
    public AppCompatEditText inputView;
    /**
     * The only receiver of all four codes; when null, cancel and confirm still dismiss but report
     * nothing.
     */
    @Nullable
    public PriceReminderDialog.OnDialogClickListener listener;
    @Nullable
    public AppCompatTextView messageAlertView;
    @Nullable
    public ToggleButton priceCheckToggle;
    @Nullable
    public AppCompatTextView titleView;
    @Nullable
    public AppCompatTextView introductionView;

    /**
     * Returns the same field as getPriceCheck; the toggle's click handler reads the toggle through
     * it.
     */
    public static final ToggleButton priceCheckOf(PriceReminderDialog r) {
        return r.priceCheckToggle;
    }

    @Nullable
    public final ToggleButton getPriceCheck() {
        return this.priceCheckToggle;
    }

    /**
     * Looks each view up in the layout the constructor inflated, so it must run after
     * setContentView; an id missing from that layout leaves its field null, which every setter
     * tolerates.
     */
    private final void bindViews() {
        this.titleView = (AppCompatTextView)this.findViewById(R.id.tv_title);
        this.introductionView = (AppCompatTextView)this.findViewById(R.id.tv_introduction);
        this.contentView = (AppCompatTextView)this.findViewById(R.id.tv_content);
        this.inputView = (AppCompatEditText)this.findViewById(R.id.et_input);
        this.messageAlertView = (AppCompatTextView)this.findViewById(R.id.tv_message_alert);
        this.priceCheckToggle = (ToggleButton)this.findViewById(R.id.tb_price_reduction_check);
        this.cancelView = (AppCompatTextView)this.findViewById(R.id.tv_cancel);
        this.confirmView = (AppCompatTextView)this.findViewById(R.id.tv_confirm);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    }

    /**
     * Must run after bindViews because it reads the fields that method fills; a null view simply
     * gets no handler.
     */
    private final void bindListeners() {
        TextView cancel = this.cancelView;
        if (cancel != null) {
            // The lambda captures this dialog, so the static handler reads the listener current at
            // click time rather than when wired.
            cancel.setOnClickListener(view -> onCancelClick(this, view));
        }

        TextView confirm = this.confirmView;
        if (confirm != null) {
            confirm.setOnClickListener(view -> onConfirmClick(this, view));
        }

        ToggleButton toggle = this.priceCheckToggle;
        if (toggle != null) {
            // Toggling the SMS reminder asks for confirmation (or for binding a phone first)
            ClickThrottle.clickThrottle(toggle, 1000L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                    // The phone counts as missing when the user cache is null or its tel is null
                    // or empty.
                    if (TextUtils.isEmpty(userInfo != null ? userInfo.tel : null)) {
                        ToggleButton button = priceCheckOf(PriceReminderDialog.this);
                        // Only an unchecked toggle with no phone leads to the binding prompt; a
                        // checked toggle with no phone falls through to the close confirmation
                        // below.
                        if (button != null && !button.getChecked()) {
                            Context context = PriceReminderDialog.this.getContext();
                            DialogHelper.instance.showBottomCharSeq(context,
                                    context.getString(R.string.open_sms_reminder),
                                    context.getString(R.string.not_bind_phone_tips),
                                    context.getString(R.string.reminder_method),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.str_go_binding),
                                    new BindTelCallback()).show();
                            // Returning here skips the open/close branch, so this click reports no
                            // code to the listener.
                            return Unit.INSTANCE;
                        }
                    }
                    ToggleButton button = priceCheckOf(PriceReminderDialog.this);
                    // Checked leads to the close branch; e.g. a checked toggle with a stored phone
                    // shows the two-line close dialog, and confirming there reports code 5.
                    if (button != null && button.getChecked()) {
                        Context context = PriceReminderDialog.this.getContext();
                        DialogHelper.instance.buildTwoLine(context,
                                context.getString(R.string.close_sms_reminder),
                                context.getString(R.string.after_closing_tips),
                                context.getString(R.string.cancel_close),
                                context.getString(R.string.confirm_close),
                                new CloseConfirmCallback(PriceReminderDialog.this)).show();
                    } else {
                        Context context = PriceReminderDialog.this.getContext();
                        // The cache is read again for the phone shown; when the cache is null,
                        // TextFormatUtils.formatPhone receives null.
                        SystemUserCache current = SystemUserCache.getSystemUserCache();
                        DialogHelper.instance.showBottomCharSeq(context,
                                context.getString(R.string.open_sms_reminder),
                                context.getString(R.string.after_opening_tips),
                                context.getString(R.string.current_bind_phone,
                                        TextFormatUtils.formatPhone(current != null ? current.tel : null)),
                                context.getString(R.string.cancel_opening),
                                context.getString(R.string.confirm_on),
                                new OpenConfirmCallback(PriceReminderDialog.this)).show();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

    }

    /**
     * Like the other text setters, a null argument leaves the current text unchanged and still
     * returns this for chaining.
     */
    @NotNull
    public final PriceReminderDialog setTitleText(@Nullable String title) {
        if (title == null) {
            return this;
        } else {
            TextView view = (TextView)this.titleView;
            if (view != null) {
                view.setText(title);
            }

            return this;
        }
    }

    @NotNull
    public final PriceReminderDialog setIntroductionText(@Nullable String introduction) {
        if (introduction == null) {
            return this;
        } else {
            TextView view = (TextView)this.introductionView;
            if (view != null) {
                view.setText(introduction);
            }

            return this;
        }
    }

    @NotNull
    public final PriceReminderDialog setContentHtml(@Nullable CharSequence content) {
        if (content == null) {
            return this;
        } else {
            TextView view = (TextView)this.contentView;
            if (view != null) {
                // The text is passed through CommonUtils.toSpanned before display, unlike the
                // plain-string setters.
                view.setText(CommonUtils.INSTANCE.toSpanned(content.toString()));
            }

            return this;
        }
    }

    @NotNull
    public final PriceReminderDialog setEtInputText(@Nullable String price) {
        if (price == null) {
            return this;
        } else {
            EditText editText = (EditText)this.inputView;
            if (editText != null) {
                editText.setText(price);
            }

            // Moves the cursor to the end of the new text; e.g. price "12.50" has length 5, so the
            // selection is placed at 5. With no input view the length comes from the string
            // "null", but setSelection is then skipped.
            AppCompatEditText input = this.inputView;
            Editable text = input != null ? input.getText() : null;
            CharSequence textValue = String.valueOf(text);
            int length = textValue.length();
            input = this.inputView;
            if (input != null) {
                input.setSelection(length);
            }

            return this;
        }
    }

    @NotNull
    public final PriceReminderDialog setMessageAlert(@Nullable String messageAlert) {
        if (messageAlert == null) {
            return this;
        } else {
            TextView view = (TextView)this.messageAlertView;
            if (view != null) {
                view.setText(messageAlert);
            }

            return this;
        }
    }

    @NotNull
    public final PriceReminderDialog setTbPriceCheck(boolean price) {
        // true switches the toggle on and false switches it off; with no toggle view, nothing
        // changes.
        if (price) {
            ToggleButton toggle = this.priceCheckToggle;
            if (toggle != null) {
                toggle.setToggleOn();
            }
        } else {
            ToggleButton toggle = this.priceCheckToggle;
            if (toggle != null) {
                toggle.setToggleOff();
            }
        }

        return this;
    }

    /**
     * Same as setListener but returns this for chaining; passing null removes the listener.
     */
    @NotNull
    public final PriceReminderDialog withListener(@Nullable PriceReminderDialog.OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    public final PriceReminderDialog.OnDialogClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable PriceReminderDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the input's current text, or an empty string when the view or its text is null.
     */
    @NotNull
    public final String getEtInputText() {
        String text = "";
        AppCompatEditText input = this.inputView;
        if ((input != null ? input.getText() : null) != null) {
            input = this.inputView;
            text = String.valueOf(input != null ? input.getText() : null);
        }

        return text;
    }

    /**
     * Order matters: the window feature must come before setContentView, and views must be bound
     * before listeners use them.
     */
    public PriceReminderDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // Android requires it to be requested before setContentView,
        // or it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(View.inflate(context, R.layout.dialog_price_reminder, null));
        this.bindViews();
        this.bindListeners();
    }

    /**
     * The marker argument is ignored; the Companion's create methods call this overload.
     */
    public PriceReminderDialog(Context context, boolean canceledOnTouchOutside, DefaultConstructorMarker constructorMarker) {
        this(context, canceledOnTouchOutside);
    }

    /**
     * The listener is notified before dismiss, and the dialog is dismissed even when no listener
     * is set.
     */
    public static final void onConfirmClick(PriceReminderDialog dialog, View it) {
        PriceReminderDialog.OnDialogClickListener listener = dialog.listener;
        if (listener != null && listener != null) {
            listener.onDialogClick(dialog, BUTTON_CONFIRM);
        }

        dialog.dismiss();
    }

    /**
     * Same flow as onConfirmClick, reporting code 2 instead.
     */
    public static final void onCancelClick(PriceReminderDialog dialog, View it) {
        PriceReminderDialog.OnDialogClickListener listener = dialog.listener;
        if (listener != null && listener != null) {
            listener.onDialogClick(dialog, BUTTON_CANCEL);
        }

        dialog.dismiss();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PriceReminderDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
            return new PriceReminderDialog(context, canceledOnTouchOutside, (DefaultConstructorMarker)null);
        }

        @NotNull
        public final PriceReminderDialog create(@NotNull Context context) {
            return new PriceReminderDialog(context, true, (DefaultConstructorMarker)null);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * which is one of the four BUTTON_ constants, and every call in the shown code passes the
     * reminder dialog itself.
     */
    public interface OnDialogClickListener {
        void onDialogClick(@Nullable PriceReminderDialog dialog, int which);
    }
}
