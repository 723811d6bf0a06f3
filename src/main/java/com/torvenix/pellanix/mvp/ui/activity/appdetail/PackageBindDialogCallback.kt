/*
 * Forwards a dialog click to the activity's download handling for the stored package entity,
 * acting only on button code 3.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import app.dialog.CommonDialog

/**
 * 包名绑定弹窗点击回调
 */
class PackageBindDialogCallback(
    private val activity: BmAppDetailActivity,
    private val entity: AppPackageEntity
) : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            activity.handleDownloadClick(entity)
        }
    }
}
