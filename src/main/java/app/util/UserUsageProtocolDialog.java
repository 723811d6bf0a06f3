/*
 * Shows the user-agreement prompt. The protocol string is formatted with the app name, two ranges
 * of it are coloured blue and each is given an AboutLinkSpan so it can be clicked, and a
 * two-button dialog is opened. Its listener runs next only when button code 3 is reported.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.torvenix.pellanix.basecommons.R;

import app.dialog.DialogHelper;
import ui.widget.AboutLinkSpan;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class UserUsageProtocolDialog {
    @NotNull
    public static final UserUsageProtocolDialog INSTANCE = new UserUsageProtocolDialog();

    public final void showUserAgreement(@NotNull Context context, @NotNull Function0<Unit> next) {
        String appName = context.getString(R.string.app_name);
        String format = context.getString(R.string.user_usage_protocol);
        Object[] args = new Object[]{appName};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan link1 = new ForegroundColorSpan(Color.parseColor("#0089FF"));
        ForegroundColorSpan link2 = new ForegroundColorSpan(Color.parseColor("#0089FF"));
        AboutLinkSpan about1 = new AboutLinkSpan(0, context);
        AboutLinkSpan about2 = new AboutLinkSpan(1, context);

        // The two linked ranges shift with the length of the app name inserted into the text
        builder.setSpan(link1, 22, 28 + appName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // For example, a 4-character app name gives the ranges 22 to 32 and 33 to 39, so the
        // second range starts one character after the first ends.
        builder.setSpan(link2, 29 + appName.length() , 35+appName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Each range has both a colour span and an AboutLinkSpan: the span built with 0 covers the
        // first range and the span built with 1 covers the second.
        builder.setSpan(about1, 22, 28+appName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(about2, 29+appName.length(), 35+appName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The cancel and read-and-agree string resources label the buttons, and AgreementCallback
        // calls next only for button code 3, so any other click does nothing here.
        DialogHelper.instance.showSpannableAlt(context,
                context.getString(R.string.warm_prompt),
                builder,
                context.getString(R.string.pickerview_cancel),
                context.getString(R.string.read_and_agree),
                new AgreementCallback(next)
        ).show();
    }
}
