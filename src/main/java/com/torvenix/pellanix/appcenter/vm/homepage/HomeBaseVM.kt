/*
 * Abstract base view model that fetches home-page content and app lists through a lazily created
 * HomeBaseRepo, sends download reports and writes template lists to a cache. Each fetch launches a
 * coroutine in viewModelScope, collects the repository flow and delivers the results through a new
 * MutableLiveData. The method returns that LiveData before any data arrives. Errors go to
 * handleError and, for the LiveData methods, also become a null value, so observers still receive
 * a value when the request fails.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.HomeBaseRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.BmLog
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils
import app.download.okhttp.SystemUserCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.Serializable

abstract class HomeBaseVM : BaseViewModel() {

    /**
     * The repository is created on the first call that needs it.
     */
    private val repo: HomeBaseRepo by lazy { HomeBaseRepo() }

    fun getHomeData(
        type: String,
        params: MutableMap<String, String>
    ):
            MutableLiveData<DataHomeContentBean?> {
        // Each call gets its own LiveData, so a caller sees only its own request and must observe
        // the object this method returns.
        val liveData = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            repo.getHomeData(type, params).catch { e ->
                // Extra diagnostics only for specific debug accounts
                if (SystemUserCache.getSystemUserCache()?.userName in arrayListOf("debug_user_one", "debug_user_two", "debug_user_two")) {
                    BmLog.logDebugText(
                        "getHomeData",
                        "请求失败,网络是否可用" + NetworkUtils.NetworkStatus.isNetworkAvailable()
                    )
                    BmLog.logError("getHomeData", e, "")
                }
                this@HomeBaseVM.handleError(e)
                // Setting null after handleError lets the observer leave its waiting state even
                // when the flow fails.
                liveData.setValue(null)
            }.collect { twoBean: DataHomeContentBean? ->
                liveData.value = twoBean
            }
        }
        return liveData
    }

    fun getDownloadReport(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // collect() with no action only runs the request; the result is discarded.
            repo.getDownloadReport(params).catch { handleError(it) }.collect()
        }
    }

    fun getAnotherAppDataList(
        position: Int,
        params: MutableMap<String, String>
    ): MutableLiveData<MutableList<AppInfoEntity?>?> {
        val liveData = MutableLiveData<MutableList<AppInfoEntity?>?>()
        viewModelScope.launch {
            repo.getAnotherAppDataList(params).catch {
                handleError(it)
                liveData.setValue(null)
            }.collect { twoBean ->
                liveData.setValue(twoBean)
            }
        }
        return liveData
    }

    fun saveCacheData(
        context: Context,
        homecache: String,
        data: MutableList<BmHomeNewTemplates?>
    ) {
        viewModelScope.launch {
            // The list is stored under the homecache key. The write runs in viewModelScope, so it
            // is cancelled if the view model is cleared first.
            CacheManager.getInstance(context).put(homecache, data as Serializable)
        }
    }
}
