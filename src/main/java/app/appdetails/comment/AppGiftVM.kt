/*
 * Loads an app's gift list and claims gifts either for a code or by spending points, publishing
 * each result through LiveData fields. Every request runs in viewModelScope and ends in one
 * setValue: the result on success, or null after printing the error. getCdk and bmdExchange both
 * post to bmdGift, so an observer cannot tell which call produced a value.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppGiftVM : BaseViewModel() {

    /**
     * Null means the last list load failed.
     */
    val appGift = MutableLiveData<GameGiftEntity?>()

    /**
     * Holds the claimed gift text from either claim call; null on failure or an empty result.
     */
    val bmdGift = MutableLiveData<String?>()

    private val repo by lazy {
        AppRepo()
    }

    fun getCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getCdk(map)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException)
                        // The ApiException message is shown even when empty, unlike in
                        // bmdExchange.
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                    else
                        ToastHelper.showResToast(BaseApplication.getBaseApplication(), R.string.network_err)

                    bmdGift.setValue(null)
                }
                .collect {
                    bmdGift.setValue(it?.cdk)
                }
        }
    }


    /**
     * 获取app礼包列表
     */
    fun getAppGiftList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.listByAppId(map).catch {
                it.printStackTrace()
                appGift.setValue(null)
            }.collect {
                appGift.setValue(it)
            }
        }
    }

    // 福利币领取礼包
    fun bmdExchange(map: MutableMap<String, Any>, price: Int) {
        viewModelScope.launch {
            repo.bmdExchange(map).catch {
                it.printStackTrace()
                // An ApiException with an empty message falls back to the network error string.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                } else {
                    ToastHelper.showResToast(BaseApplication.getBaseApplication(), R.string.network_err)
                }
                bmdGift.setValue(null)
            }.collect {
                bmdGift.setValue(it?.goodsContent)
                // Points are read from UserInfoCache, or AppConfig.defaultPoints when absent, and
                // written to SystemUserCache: 500 points with price 200 stores 300, while 150 with
                // price 200 stores nothing.
                val nextPoint =
                    UserInfoCache.getInstance()?.points ?: AppConfig.defaultPoints
                if (nextPoint >= price) {
                    SystemUserCache.companion.putPoints(nextPoint - price)
                }
            }
        }
    }
}
