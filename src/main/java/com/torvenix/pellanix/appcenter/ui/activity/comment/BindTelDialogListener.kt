/*
 * Handles clicks on a dialog: it opens the phone-binding screen through the router only when the
 * click code is 3, and it ignores all other codes.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import app.util.ArouterUtils
import app.dialog.CommonDialog

class BindTelDialogListener : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {// 绑定
            ArouterUtils.navigateTo("/userCenter/BindTelActivity") // 绑定手机号
        }
    }
}
