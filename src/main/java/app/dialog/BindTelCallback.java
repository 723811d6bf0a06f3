/*
 * Dialog callback that navigates to the "/userCenter/BindTelActivity" route through ArouterUtils,
 * only when the reported button code is 3.
 */
package app.dialog;

import app.util.ArouterUtils;
import org.jetbrains.annotations.Nullable;

public final class BindTelCallback implements CommonDialog.DialogClickListener {
    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        if(which == 3) {
            ArouterUtils.navigator.navigateTo("/userCenter/BindTelActivity");
        }

    }
}
