/*
 * Dialog handler for the real-name prompt. Only button code 3 acts: it opens the real-name screen
 * with the same module code that http() queries and authentication type 1.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.os.Bundle;

import app.util.ArouterUtils;
import app.dialog.CommonDialog;

import org.jetbrains.annotations.Nullable;

public final class RealNameClickListener implements CommonDialog.DialogClickListener {

    @Override
    public void onDialogClick(@Nullable CommonDialog c, int which) {
        if (which == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("moduleCode", "treasure_real_name_type");
            bundle.putInt("authentication_type", 1);
            ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
        }
    }
}
