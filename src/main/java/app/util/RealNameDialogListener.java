/*
 * Reacts to clicks on the real-name prompt. Every click first reports status 0 through the stored
 * callback, and a click whose which value is 3 then opens the real-name activity with a bundle.
 */
package app.util;

import android.os.Bundle;

import app.dialog.CommonDialog;
import app.download.okhttp.UserInfoCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * 实名认证的弹框点击
 */
public final class RealNameDialogListener implements CommonDialog.DialogClickListener {

    public final Function1<Integer, Unit> realNameStatus;

    public RealNameDialogListener(Function1<? super Integer, Unit> realNameStatus) {
        this.realNameStatus = (Function1<Integer, Unit>) realNameStatus;
    }

    @Override
    public void onDialogClick(@Nullable CommonDialog commonDialog, final int which) {
        // This runs before the switch, so the callback receives 0 even when the click goes on to
        // open the activity.
        realNameStatus.invoke(0);

        switch (which) {
            case 3:
                final Bundle bundle = new Bundle();
                bundle.putString("moduleCode", "common_real_name_type");
                Integer authType = UserInfoCache.CachedIdentifiers.getAuthenticationType();
                // A missing cached authentication type is sent as 0.
                bundle.putInt("authentication_type", authType != null ? authType : 0);
                ArouterUtils.navigator.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
                break;
        }
    }
}
