/*
 * Handles clicks in the bind-phone prompt shown by the verification switch; only index 3 navigates
 * to the phone-binding route.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import app.dialog.CommonDialog;
import app.util.ArouterUtils;

import org.jetbrains.annotations.Nullable;

public final class BindTelDialogListener implements CommonDialog.DialogClickListener {
    @Override
    public void onDialogClick(@Nullable CommonDialog v, int which) {
        if (which == 3) {
            ArouterUtils.navigator.navigateTo("/userCenter/BindTelActivity");
        }

    }
}
