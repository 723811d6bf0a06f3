/*
 * Runs each repository request in viewModelScope and publishes its result to its own LiveData for
 * the screen to observe. Each public method collects a flow from the shared repo and sets the
 * matching LiveData on each emission. Failures are handled in catch: an ApiException with a
 * non-empty message is shown as a toast, and other failures either post null or show a fallback
 * toast. bmdExchange also lowers the cached points total after a successful exchange.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftDetailsVM : BaseViewModel() {

    val giftDetails = MutableLiveData<GiftDetailsEntity?>()
    val rechargeGiftDetails = MutableLiveData<RechargeGiftDetailsEntity?>()
    val bridaLia = MutableLiveData<AppBridaLiaEntity?>()
    val bmdBridaLia = MutableLiveData<BmdBridaLiaEntity?>()
    /**
     * Never set to null. A failed checkVip leaves the last value in place.
     */
    val checkVip = MutableLiveData<BmUserVipStatusInfo>()
    /**
     * Carries no payload and is fired by getBridaLia, receiveGift and bmdExchange, so an observer
     * cannot tell from it alone which request failed.
     */
    val error = MutableLiveData<Unit>()
    /**
     * Created on the first request and reused by every later one.
     */
    private val repo by lazy { AppRepo() }

    fun getBridaLia(map: Map<String, Any>) {
        // viewModelScope runs on the main dispatcher, which is why the LiveData values here and
        // below are set directly rather than posted.
        viewModelScope.launch {
            repo.getCdk(map)
                .catch {
                    // An ApiException with a message shows that message and fires error, leaving
                    // bridaLia untouched. Any other failure posts null, so observers must treat
                    // null as a failure.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                        error.value = Unit
                    } else {
                        bridaLia.value = null
                    }
                }
                .collect {
                    bridaLia.value = it
                }
        }
    }


    /**
     * Unlike the other requests, a failure here updates no LiveData and never fires error. The
     * user only sees a toast.
     */
    fun checkVip(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkVip(map)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                    } else {
                        // Used when the failure is not an ApiException, or its message is empty.
                        ToastHelper.showResToast(
                            BaseApplication.getBaseApplication(),
                            R.string.the_system_busy
                        )
                    }
                }
                .collect {
                    checkVip.value = it
                }
        }
    }

    /**
     * Any failure posts null with no toast, so the screen gets no message from this method.
     */
    fun giftDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.giftDetails(map)
                .catch {
                    it.printStackTrace()
                    giftDetails.value = null
                }
                .collect {
                    giftDetails.value = it
                }
        }
    }

    fun receiveGift(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveGift(map)
                .catch {
                    it.printStackTrace()
                    // Same split as getBridaLia: a server message fires error, other failures post
                    // null.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                        error.value = Unit
                    } else {
                        rechargeGiftDetails.value = null
                    }
                }
                .collect {
                    rechargeGiftDetails.value = it
                }
        }
    }

    /**
     * The map is passed to the repo unchanged. price is used only for the local points update
     * after success.
     */
    fun bmdExchange(map: MutableMap<String, Any>, price: Int) {
        viewModelScope.launch {
            repo.bmdExchange(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                        error.value = Unit
                    } else {
                        bmdBridaLia.value = null
                    }
                }
                .collect {
                    bmdBridaLia.value = it
                    //积分的更新
                    val user = UserInfoCache.CachedIdentifiers.getUserInfo()
                    // With no cached user, the current total is taken as AppConfig.defaultPoints.
                    val bmbAmount = user?.points ?: AppConfig.defaultPoints
                    //更新积分
                    if (bmbAmount >= price){
                        SystemUserCache.companion.putPoints(bmbAmount-price)
                    }

                }
        }
    }
}
