/*
 * A clickable text span that opens NativeWebViewActivity with a title and URL chosen by its type:
 * 0 for the user agreement, 1 for the policy. The link is drawn without an underline.
 */
package app.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvenix.pellanix.ui.activity.NativeWebViewActivity;
import com.torvenix.btgame.R;

import app.util.AppInfo;

import org.jetbrains.annotations.NotNull;

public final class AgreementSpan extends ClickableSpan {
    public final int type;
    @NotNull
    public final Context context;

    public AgreementSpan(int type, @NotNull Context context) {
        super();
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intent intent = new Intent(context, NativeWebViewActivity.class);
        // Only types 0 and 1 add extras; any other type still starts the activity but with no url
        // or title.
        if (type == 0) {
            intent.putExtra("url", AppInfo.getUserAgreementUrl(context));
            intent.putExtra("title", context.getString(R.string.about_user));
        } else if (type == 1) {
            intent.putExtra("title", context.getString(R.string.abouthint));
            intent.putExtra("url", AppInfo.getPolicyUrl(context));
        }

        // This uses the stored context, not the clicked widget's context, to start the activity.
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        // Because super is not called, ClickableSpan's link colour is not applied either, and the
        // text keeps its own paint colour.
        ds.setUnderlineText(false);
    }
}
