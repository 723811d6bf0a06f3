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

import o.e3.w.a;
import o.e3.x.s1;

import s.d.a.d_2;

@o.i0(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00040\b\u00a8\u0006\t", d2 = {"Lcom/torvenix/pellanix/basecommons/utils/UserUsageProtocolDialog;",
        "", "()V", "showUserAgreement", "", "context", "Landroid/content/Context;", "next", "Lkotlin/Function0;", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class UserUsageProtocolDialog {
    @d_2
    public static final UserUsageProtocolDialog INSTANCE = new UserUsageProtocolDialog();

    public final void showUserAgreement(@d_2 Context context, @d_2 a<o.l2> next) {
        String appName = context.getString(R.string.app_name);
        s1 tempObject = s1.a;
        String format = context.getString(R.string.user_usage_protocol);
        Object[] args = new Object[]{appName};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)text);

        ForegroundColorSpan link1 = new ForegroundColorSpan(Color.parseColor("#0089FF"));
        ForegroundColorSpan link2 = new ForegroundColorSpan(Color.parseColor("#0089FF"));
        AboutLinkSpan about1 = new AboutLinkSpan(0, context);
        AboutLinkSpan about2 = new AboutLinkSpan(1, context);

        // The two linked ranges shift with the length of the app name inserted into the text
        builder.setSpan(link1, 22, 28 + appName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(link2, 29 + appName.length() , 35+appName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(about1, 22, 28+appName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(about2, 29+appName.length(), 35+appName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        DialogHelper.instance.showSpannableAlt(context,
                context.getString(R.string.warm_prompt),
                builder,
                context.getString(R.string.pickerview_cancel),
                context.getString(R.string.read_and_agree),
                new AgreementCallback(next)
        ).show();
    }
}
