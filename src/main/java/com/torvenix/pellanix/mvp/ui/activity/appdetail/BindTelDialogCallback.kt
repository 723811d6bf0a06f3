/*
 * Opens the phone-binding page when the common dialog reports button code 3; any other code does
 * nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util.ArouterUtils
import app.dialog.CommonDialog

/**
 * 绑定手机号弹窗点击回调
 */
class BindTelDialogCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            ArouterUtils.navigateTo("/userCenter/BindTelActivity")
        }
    }
}
