/*
 * Dialog button handler that opens the bind-phone screen through the router, but only when the
 * clicked button index is 3.
 */
package ui.widget;

import app.dialog.CommonDialog;
import app.util.ArouterUtils;

import org.jetbrains.annotations.Nullable;

public final class BindPhoneClickListener implements CommonDialog.DialogClickListener {


    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        if (which == 3) {
            ArouterUtils.navigator.navigateTo("/userCenter/BindTelActivity");
        }

    }

}
