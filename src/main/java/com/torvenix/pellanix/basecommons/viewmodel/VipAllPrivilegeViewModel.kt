package com.torvenix.pellanix.basecommons.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.SystemUserCache
import app.repo.AppRepo
import app.ui.util.RequestParams
import app.util.ArouterUtils
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The VIP privileges shared by the gift and voucher pages: when a gift needs a higher VIP level
 * than the user's, [showUpgradeDialog] offers the recharge page that raises it. The levels and
 * their privileges load through [loadAllPrivilege].
 */
class VipAllPrivilegeViewModel : BaseViewModel() {

    /** The VIP levels and their privileges; null when they could not be loaded. */
    val allPrivilege = MutableLiveData<VipPrivilegeEntity?>()

    private val repo by lazy { AppRepo() }

    fun loadAllPrivilege() {
        viewModelScope.launch {
            repo.allPrivilege(RequestParams.getObjectParams(BaseApplication.getBaseApplication()))
                .catch {
                    it.printStackTrace()
                    allPrivilege.value = null
                }
                .collect { allPrivilege.value = it }
        }
    }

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
