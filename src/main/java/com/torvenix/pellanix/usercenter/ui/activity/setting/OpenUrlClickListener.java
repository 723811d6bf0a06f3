/*
 * Click handler for the developer screen's commit button that opens the address typed into
 * urlInput in the web view module. It keeps the binding it was built with and reads the field only
 * at click time, so the current text is used.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ArouterUtils;
import app.util.ToastHelper;
import com.torvenix.pellanix.usercenter.databinding.ActivityDeveloperBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * className: OpenUrlClickListener
 */
public final class OpenUrlClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final ActivityDeveloperBinding binding;

    public OpenUrlClickListener(ActivityDeveloperBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onUrlButtonClick(@NotNull View it) {
        String url = String.valueOf(binding.urlInput.getText());
        // Empty input shows a toast asking for an address first and navigates nowhere.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToast("请先输入网址~");
        } else {
            Bundle bundle = new Bundle();
            // The text is passed under the key url to the /webModule/WebViewActivity route.
            bundle.putString("url", url);
            ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/webModule/WebViewActivity");
        }

    }

    @Override
    public Unit invoke(View it) {
        onUrlButtonClick(it);
        return Unit.INSTANCE;
    }
}
