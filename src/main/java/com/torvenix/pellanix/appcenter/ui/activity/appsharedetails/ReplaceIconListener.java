/*
 * Handles clicks on the replace-icon confirm dialog: button index 3 reopens the icon picker on the
 * owning activity, and any other index does nothing.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import app.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

public final class ReplaceIconListener implements CommonDialog.DialogClickListener {
    public final EditSharingInfoActivity activity;

    public ReplaceIconListener(EditSharingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        if (which == 3) {
            EditSharingInfoActivity.access$selectIcon(this.activity);
        }

    }
}
