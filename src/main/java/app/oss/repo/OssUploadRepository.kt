package app.oss.repo

import app.api.service.AppConfigApi
import app.base.vm.BaseHttpFlowRepo
import app.core.base.config.AppConfig
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * @describe OSS上传配置信息仓库
 */
class OssUploadRepository : BaseHttpFlowRepo(){
    /**
     * Looked up once per repository instance from the shared ApiDomainRetrofit and reused by both
     * upload-info calls.
     */
    private val apiService: AppConfigApi = run { ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java) }
    /**
     * 阿里云OSS上传信息
     */
    suspend fun getUploadInfo(userId: String, systemModule: String): Flow<UploadInfo?> = request {
        // The full URL is the configured API_DOMAIN value plus the path, with systemModule and
        // userId as query parameters; the resulting Flow is returned for the caller to collect.
        apiService.getUploadInfo(AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?systemModule=${systemModule}&userId=${userId}")
    }

    /**
     * 获取OSS上传信息，onSuccess在主线程回调，失败时回调null
     */
    fun launchUploadInfo(userId: String, systemModule: String, onSuccess: (UploadInfo?) -> Unit): Job{
        // GlobalScope ties the work to no lifecycle, so the returned Job is the only way to cancel
        // it.
        return GlobalScope.launch {
            // Running the collection on Dispatchers.Main makes both the success and the failure
            // callbacks run on the main thread.
            withContext(Dispatchers.Main) {
                request {
                    apiService.getUploadInfo(AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?systemModule=${systemModule}&userId=${userId}")
                }
                        .catch {
                            // Any upstream error reaches the callback as null, and the flow then
                            // completes without emitting.
                            onSuccess(null)
                            it.printStackTrace()
                        }.collect {
                            // Every emitted value, including null, is passed straight to the
                            // callback.
                            onSuccess(it)
                        }
            }
        }
    }

    companion object {
        /**
         * Synchronized lazy initialisation creates the single shared repository on first access,
         * even when several threads ask at once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssUploadRepository()
        }
    }
}
