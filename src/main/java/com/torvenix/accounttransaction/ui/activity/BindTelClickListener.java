/*
 * Opens the phone-binding screen by route on any button of the dialog, because the button code is
 * ignored.
 */
package com.torvenix.accounttransaction.ui.activity;

import app.util.ArouterUtils;
import app.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

public final class BindTelClickListener implements CommonDialog.DialogClickListener {

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        ArouterUtils.navigateTo("/userCenter/BindTelActivity");
    }
}
