/*
 * Clickable text span that opens an in-app web page for either the user agreement or the policy,
 * chosen by an integer action type, and draws its text without an underline. A click builds a
 * Bundle with a url and a title and hands it to the router for the web view route.
 */
package ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvenix.pellanix.basecommons.R;

import app.util.AppInfo;
import app.util.ArouterUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AboutLinkSpan extends ClickableSpan {
    public final int actionType;
    @NotNull
    public final Context context;
    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        // Action type 0 selects the agreement and 1 the policy; any other value still navigates,
        // with an empty bundle.
        if(actionType == 0){
            bundle.putString("url", AppInfo.getUserAgreementUrl(context));
            bundle.putString("title",context.getString(R.string.about_user));

        }else if(actionType == 1){
            bundle.putString("url", AppInfo.getPolicyUrl(context));
            bundle.putString("title",context.getString(R.string.abouthint));
        }
        ArouterUtils.navigator.navigateWithBundle(bundle,"/webModule/WebViewActivity");
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super is not called, so the link colour ClickableSpan would set is not applied either;
        // only the underline is turned off.
        ds.setUnderlineText(false);
    }

    public AboutLinkSpan(int actionType, @NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.actionType = actionType;
        this.context = context;
    }
}
