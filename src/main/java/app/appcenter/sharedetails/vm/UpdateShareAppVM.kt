/*
 * Sends edits of a shared app to the server and reports the outcome through LiveData instead of
 * return values. updateUpgradeApp and upgradeApp both turn an AppShareInfo into a request map and
 * collect the matching repo flow in viewModelScope. They then post an AppShareResult to
 * appShareResult with a success flag, plus either the returned appId or an error message.
 * getUploadInfo separately fetches upload info for a module into updateInfo. Callers get results
 * only by observing these fields.
 */
package app.appcenter.sharedetails.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.oss.repo.OssUploadRepository
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.pellanix.greendaolib.bean.AppShareInfo
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UpdateShareAppVM : BaseViewModel() {
    val context: Application = BaseApplication.getBaseApplication()
    val repo: AppRepo by lazy { AppRepo() }

    /**
     * Both update calls post to this one field, so an observer tells results apart only by the
     * packageName each result carries.
     */
    val appShareResult = MutableLiveData<AppShareResult>()
    /**
     * 更新分享应用
     */
    fun updateUpgradeApp(appShareInfo: AppShareInfo) {
        val params = RequestParams.getObjectParams(context)
        params["appId"] = appShareInfo.appId
        params["icon"] = appShareInfo.uploadImgIcon
        params["name"] = appShareInfo.name
        params["introduction"] = appShareInfo.introduction//描述
        params["features"] = appShareInfo.features//特点
        params["updateContent"] = appShareInfo.updateContent//更新内容
        // Each key becomes an indexed entry: two keys give "screenshots[0]" and "screenshots[1]".
        // A null or empty list adds no screenshot entries.
        appShareInfo.uploadImgKeys?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    params["screenshots[$i]"] = it[i]
                }
            }
        }

        // The result is created before launching, so packageName is set on both the success and
        // the failure path.
        val result = AppShareResult()
        result.packageName = appShareInfo.packageName

        viewModelScope.launch {
            repo.updateUpgradeApp(params)
                .catch {
                    it.printStackTrace()
                    result.apply {
                        requestSuccess = false
                        // msg is replaced only for an ApiException whose errorMsg is non-empty;
                        // any other failure leaves msg at the value AppShareResult starts with.
                        if (it is ApiException) {
                            if (!TextUtils.isEmpty(it.errorMsg))
                                msg = it.errorMsg
                        }
                    }
                    appShareResult.value = result
                }.collect {
                    // A null emission posts nothing, so an observer receives no result for it.
                    it?.let {
                        result.apply {
                            requestSuccess = true
                            appId = it.appId
                        }
                        appShareResult.value = result
                    }
                }
        }
    }

    /**
     * 升级更新应用
     */
    fun upgradeApp(appShareInfo: AppShareInfo) {
        // Unlike updateUpgradeApp, this request also carries package data: identification, the
        // uploaded APK object key as downloadUrl, version, versionCode, size, packageName and
        // signature.
        val params = RequestParams.getObjectParams(context)
        params["appId"] = appShareInfo.appId
        params["icon"] = appShareInfo.uploadImgIcon
        params["name"] = appShareInfo.name
        params["introduction"] = appShareInfo.introduction//描述
        params["features"] = appShareInfo.features//特点
        params["identification"] = appShareInfo.identification
        params["downloadUrl"] = appShareInfo.apkObjectKey
        params["version"] = appShareInfo.updatePackageVersion
        params["versionCode"] = appShareInfo.updatePackageVersionCode
        params["size"] = appShareInfo.updatePackageSize//应用大小
        params["packageName"] = appShareInfo.packageName
        params["signature"] = appShareInfo.signature
        params["updateContent"] = appShareInfo.updateContent//更新内容
        appShareInfo.uploadImgKeys?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    params["screenshots[$i]"] = it[i]
                }
            }
        }
        // The result handling below matches updateUpgradeApp: packageName is always set, and
        // requestSuccess and appId or msg are filled in after the flow completes or fails.
        val result = AppShareResult()
        result.packageName = appShareInfo.packageName
        viewModelScope.launch {
            repo.upgradeApp(params)
                .catch {
                    it.printStackTrace()
                    result.apply {
                        requestSuccess = false
                        if (it is ApiException) {
                            if (!TextUtils.isEmpty(it.errorMsg))
                                msg = it.errorMsg
                        }
                    }
                    appShareResult.value = result
                }.collect {
                    it?.let {
                        result.apply {
                            requestSuccess = true
                            appId = it.appId
                        }
                        appShareResult.value = result
                    }
                }
        }
    }

    /**
     * Null is posted when fetching fails, so observers must handle a null value as well as real
     * upload info.
     */
    val updateInfo = MutableLiveData<UploadInfo?>()
    fun getUploadInfo(module: String) {
        // Collects the upload-info flow in viewModelScope without blocking the caller. LiveData.setValue
        // runs on the main dispatcher of that scope.
        viewModelScope.launch {
            // When no user is cached, an empty string is passed in place of the user id.
            OssUploadRepository.instance
                .getUploadInfo(UserInfoCache.getUser()?.id?.toString() ?: "", module)
                .catch {
                    it.printStackTrace()
                    updateInfo.value = null
                }.collect {
                    updateInfo.value = it
                }
        }
    }

}
