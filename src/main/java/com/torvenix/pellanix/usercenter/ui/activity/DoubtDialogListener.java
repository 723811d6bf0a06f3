/*
 * Click listener that dismisses a non-null dialog when the button index is 3 and does nothing for
 * any other index.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import app.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

final class DoubtDialogListener implements CommonDialog.DialogClickListener {
    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        if (which == 3 && dialog != null) {
            dialog.dismiss();
        }
    }
}
