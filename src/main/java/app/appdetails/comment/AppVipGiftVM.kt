/*
 * Loads VIP gift packs, VIP status and VIP privileges, and claims gift codes, publishing each
 * result through its own MutableLiveData for the UI to observe. Each public method launches a
 * coroutine in viewModelScope, collects a flow from one shared AppRepo and writes every emitted
 * value to its LiveData. Failures are handled in one of two ways. The gift-list and privilege
 * loads publish null. The status check and the code claim leave their LiveData untouched and
 * report the error with a toast.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppVipGiftVM : BaseViewModel() {
    //vip礼包
    val vipGiftList: MutableLiveData<AppVipGiftEntity?> = MutableLiveData()

    //vip状态
    val checkVip: MutableLiveData<BmUserVipStatusInfo> = MutableLiveData()

    //vip权限
    val allPrivilege: MutableLiveData<VipPrivilegeEntity?> = MutableLiveData()

    //领取礼包码
    val cdkResult: MutableLiveData<AppBridaLiaEntity> = MutableLiveData()

    /**
     * Created on first use and shared by all four requests.
     */
    private val repo: AppRepo by lazy {
        AppRepo()
    }

    fun getVipGift(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.vipGiftList(params).catch {
                it.printStackTrace()
                // Null signals a failed load, so observers must handle a null entity as well as a
                // real one.
                vipGiftList.value = null
            }.collect {
                vipGiftList.value = it
            }
        }
    }

    //  检查vip状态
    fun getCdk(params: Map<String, Any>) {
        viewModelScope.launch {
            // Queries VIP status through repo.checkVip. On failure checkVip keeps its previous
            // value, so only the toast tells the user.
            repo.checkVip(params).catch {
                it.printStackTrace()
                // The server message is shown only if it is non-empty. Any other error, including
                // an ApiException with an empty message, falls back to the system-busy string.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                } else {
                    ToastHelper.showResToast(
                        BaseApplication.getBaseApplication(),
                        R.string.the_system_busy
                    )
                }
            }.collect {
                checkVip.value = it
            }
        }
    }

    //  获取vip权限
    fun getVipInfo(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.allPrivilege(params).catch {
                it.printStackTrace()
                allPrivilege.value = null
            }.collect {
                allPrivilege.value = it
            }
        }
    }

    //  获取礼包码
    fun receiveGift(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.getCdk(params).catch {
                it.printStackTrace()
                // Any ApiException shows its errorMsg here without getCdk's empty check. Other
                // errors show network_err.
                if (it is ApiException) {
                    ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                } else {
                    ToastHelper.showResToast(
                        BaseApplication.getBaseApplication(),
                        R.string.network_err
                    )
                }
            }.collect {
                cdkResult.value = it
            }
        }
    }
}
