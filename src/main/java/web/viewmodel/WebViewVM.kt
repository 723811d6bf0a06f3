/*
 * Runs network requests for a web screen and hands the results to the UI through LiveData. Most
 * calls go through a lazily created repository. The two version calls use the shared Retrofit
 * service directly, wrapped in a flow. Each request runs in viewModelScope, so it is cancelled
 * when the view model is cleared. Activity content and the H5 URL land in two shared fields, while
 * the other calls return a new LiveData per call for the caller to observe.
 */
package web.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseViewModel
import app.util.BmLog
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import web.view.repo.WebViewRepo

class WebViewVM : BaseViewModel() {

    /**
     * Built on first use and then reused by every repository-backed call in this view model.
     */
    private val repo by lazy {
        WebViewRepo()
    }

    /**
     * Each getActivity call overwrites this value, so observers see only the latest result; on
     * failure nothing is set and the previous value stays.
     */
    var activityContentInfo = MutableLiveData<ActivityContentInfo>()

    var h5UrlInfo = MutableLiveData<H5UrlInfo>()

    fun getActivity(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.getActivity(map)
                .catch { handleError(it) }
                .collect {
                    activityContentInfo.value = it
                }
        }
    }

    /**
     * Returns a fresh LiveData that stays empty until the flow emits; if the request fails,
     * handleError runs and observers get no value at all.
     */
    fun userAuthentication(map: MutableMap<String, String>): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            repo.userAuthentication(map)
                .catch { handleError(it) }
                .collect {
                    data.value = it
                }
        }
        return data
    }

    fun weChatBindAction(map: MutableMap<String, String>): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            repo.weChatBindAction(map)
                .catch { handleError(it) }
                .collect {
                    data.value = it
                }
        }
        return data
    }

    /**
     * The body maps userIdUrl to urlPrefix, userId to outId and userName to username, plus a
     * constant avatar entry.
     */
    fun getH5Url(userIdUrl: String, userId: String, userName: String) {
        val body = HashMap<String, String>().apply {
            put("urlPrefix", userIdUrl)
            put("outId", userId)
            put("username", userName)
            put("avatar", "avatar")
        }
        viewModelScope.launch {
            repo.getH5Url(body)
                .catch { handleError(it) }
                .collect {
                    h5UrlInfo.value = it
                }
        }
    }

    /**
     * Fire-and-forget: success and failure are only written to the debug log, so a failed report
     * never reaches handleError or the UI.
     */
    fun shareReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.shareReport(map)
                .catch { BmLog.logDebug("上报失败") }
                .collect { BmLog.logDebug("上报成功") }
        }
    }


    /**
     * The LiveData type is nullable, so a null emitted by the repository is passed on to observers
     * as is.
     */
    fun configuration(type: String, map: MutableMap<String, String>): MutableLiveData<ConfigurationInformationInfo?> {
        val data = MutableLiveData<ConfigurationInformationInfo?>()
        viewModelScope.launch {
            repo.configuration(type, map)
                .catch { handleError(it) }
                .collect {
                    data.value = it
                }
        }
        return data
    }

    /**
     * 版本更新检测
     */
    fun checkAppVersion(packageName: String, channel: String, versionNo: Int, map: Map<String, String>): MutableLiveData<UpdateVersion> {
        val checkAppVersion = MutableLiveData<UpdateVersion>()

        viewModelScope.launch {
            // Wrapping the suspend call in a flow lets any exception it throws reach the catch
            // block below.
            flow {
                emit(
                    ApiDomainRetrofit.instance.getApiService(
                        AppConfigApi::class.java
                    ).getPackageVersion(packageName, channel, versionNo, map)
                )
            }.catch {
                // After the error is handled, observers still receive UpdateVersion(false), so a
                // failed check produces a value instead of silence.
                handleError(it)
                checkAppVersion.value = UpdateVersion(false)
            }.collect {
                // Marked true only on a real response, which lets observers tell it apart from the
                // fallback set in catch.
                it.isRequestSuccess = true
                checkAppVersion.value = it
            }
        }
        return checkAppVersion
    }

    /**
     * 应用版本检测、更新数据上报状态
     */
    fun versionUpdateReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiDomainRetrofit.instance
                        .getApiService(
                            AppConfigApi::class.java
                        ).reportVersionUpdate(map)
                )
            }.catch { e ->
                e.printStackTrace()
                // Only an ApiException with a non-empty message is logged here; any other error
                // just has its stack trace printed.
                if (e is ApiException) {
                    val errorMsg = e.errorMsg
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Log.i("Alex.Doe", "上报失败:$errorMsg")
                    }
                }
            }.collect {
                Log.i("Alex.Doe", "上报成功")
            }
        }
    }


}
