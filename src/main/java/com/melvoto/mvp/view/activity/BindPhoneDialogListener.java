/*
 * Dialog click handler that opens the phone-binding screen through the router when the clicked
 * button type is 3, and ignores every other type.
 */
package com.melvoto.mvp.view.activity;

import app.util.ArouterUtils;
import app.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

public final class BindPhoneDialogListener implements CommonDialog.OnDialogClickListener {

    @Override
    public void onViewClick(@Nullable CommonDialog dialog, int type) {
        // 3 is the "bind now" button
        if (type == 3) {
            ArouterUtils.navigate("/userCenter/BindTelActivity");
        }
    }
}
