/*
 * Runs two app-update network calls on the view model's coroutine scope, each wrapped in a
 * one-shot flow whose catch step handles failure. The version check returns LiveData at once and
 * fills it later with a flag showing whether the request succeeded. The report call only logs its
 * outcome.
 */
package account.verify.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UpdateVersionVM : BaseViewModel() {
    /**
     * 检查版本更新
     */
    fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: Map<String, String>
    ): MutableLiveData<UpdateVersion> {
        // A new LiveData is made per call, so each caller observes only its own result. It stays
        // empty until the coroutine finishes.
        val result = MutableLiveData<UpdateVersion>()
        viewModelScope.launch {
            flow {
                val api =
                    ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java)
                emit(api.getPackageVersion(packageName, channel, versionNo, map))
            }.catch {
                handleError(it)
                // On failure a value built with false is still posted, so observers learn that the
                // request failed instead of waiting.
                result.value = UpdateVersion(false)
            }.collect {
                // The success flag is set on the received object before it is posted.
                it.isRequestSuccess = true
                result.value = it
            }
        }
        return result
    }

    /**
     * 上报提示升级事件
     */
    fun versionUpdateReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            flow {
                val api = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java)
                emit(api.reportVersionUpdate(map))
            }.catch {
                it.printStackTrace()
                // Failures never reach the caller. A message is logged only for an ApiException
                // whose errorMsg is non-empty.
                if (it is ApiException) {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        Log.i("Sam.Lee", "上报失败:${it.errorMsg}")
                    }
                }
            }.collect {
                Log.i("Sam.Lee", "上报成功")
            }
        }
    }
}
