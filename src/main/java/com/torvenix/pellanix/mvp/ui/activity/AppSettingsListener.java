/*
 * Dialog click listener that opens the system app-details settings screen for the hosting
 * activity's own package when the clicked button code is 3.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

import app.dialog.CommonDialog;

/**
 * 点击后跳转到本应用的详情设置页
 */
public final class AppSettingsListener implements CommonDialog.DialogClickListener {
    public final BmWebViewActivity val$a;

    public AppSettingsListener(BmWebViewActivity activity) {
        this.val$a = activity;
    }

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        // Any other code does nothing, and the data URI takes the form package:<name> so the
        // settings screen knows which app to show.
        if (which == 3) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + this.val$a.getPackageName()));
            this.val$a.startActivity(intent);
        }
    }
}
