/*
 * Dialog listener that routes to the phone binding screen when which is 3 and ignores every other
 * value.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import app.util.ArouterUtils
import app.dialog.CommonDialog

/** 绑定手机的提示弹窗回调 */
internal class BindTelDialogCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            ArouterUtils.navigateTo("/userCenter/BindTelActivity")
        }
    }
}
