package com.torvenix.pellanix.basecommons.viewmodel

import android.content.Context
import app.base.vm.BaseViewModel
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.SystemUserCache
import app.util.ArouterUtils

/**
 * The VIP privileges shared by the gift and voucher pages: when a gift needs a higher VIP level
 * than the user's, [showUpgradeDialog] offers the recharge page that raises it.
 */
class VipAllPrivilegeViewModel : BaseViewModel() {

    fun showUpgradeDialog(context: Context) {
        if (SystemUserCache.getSystemUserCache() == null) {
            ArouterUtils.navigateTo("/userCenter/LoginActivity")
            return
        }
        DialogHelper.showWarmDialog(context, "您的VIP等级不足，升级VIP后即可领取", "取消", "去升级",
            object : CommonDialog.DialogClickListener {
                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                    if (which == 3) {
                        ArouterUtils.navigateTo("/userCenter/BmRechargeActivity")
                    }
                }
            }).show()
    }
}
