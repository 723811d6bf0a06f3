/*
 * Builds form-style request maps from an AppShareInfo and sends them through AppRepo, either to
 * share a new app (shareApp) or to edit an existing share (updateShareApp). Both paths record the
 * package name in a fresh AppShareResult and fill it in from the repository flow. On success or
 * failure the result is posted to the single appShareResult LiveData, so observers tell the two
 * outcomes apart through its success flag and message. getUploadInfo works on its own, fetching
 * upload settings into updateInfo. The icon and screenshot keys that the share calls read from
 * AppShareInfo must already be filled before those calls are made.
 */
package app.appcenter.sharedetails.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellanix.greendaolib.bean.AppShareInfo
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import app.oss.repo.OssUploadRepository
import app.util.ApkAbiUtils
import app.ui.util.RequestParams
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class SharingApplicationVM : BaseViewModel() {

    /**
     * Application context, used to build base request params and to read fallback failure strings.
     */
    val context: Application = BaseApplication.getBaseApplication()

    /**
     * Shared by shareApp and updateShareApp, so an observer sees whichever request finished last.
     */
    val appShareResult = MutableLiveData<AppShareResult>()
    /**
     * Null signals that fetching upload info failed; otherwise holds the emitted UploadInfo.
     */
    val updateInfo = MutableLiveData<UploadInfo?>()

    val repo by lazy { AppRepo() }

    /**
     * Sends the full app record, including version, size, signature and the stored APK object key.
     */
    fun shareApp(appShareInfo: AppShareInfo) {
        // Starts from common request fields, then adds the share fields on top.
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(context)
        params.put("name", appShareInfo.getName())
        params.put("version", appShareInfo.getVersion())
        params.put("versionCode", appShareInfo.getVersionCode())
        params.put("packageName", appShareInfo.getPackageName())
        params.put("icon", appShareInfo.uploadImgIcon)
        params.put("introduction", appShareInfo.getIntroduction())
        // The download URL sent is the storage object key, not a local path.
        params.put("downloadUrl", appShareInfo.apkObjectKey)
        params.put("size", appShareInfo.getSize())
        params.put("signature", appShareInfo.getSignature())
        params.put("features", appShareInfo.getFeatures())
        params.put("identification", appShareInfo.identification)
        params.put("sixtyFourSign", appShareInfo.sixtyFourSign)
        params.put(
            "frameworkSign",
            ApkAbiUtils.getAbiType(appShareInfo.apkLocalFile)
        )
        // The ABI list is only sent when there are more ABIs than AppConfig.abiCountLimit.
        if (ApkAbiUtils.listLibAbis(appShareInfo.apkLocalFile)
                .size > AppConfig.abiCountLimit
        ) {//so文件的abi集合
            val sb = StringBuffer()
            for (items in ApkAbiUtils.listLibAbis(appShareInfo.apkLocalFile)) {
                sb.append(items).append(",")
            }
            var abi = sb.toString()
            // Trims the trailing comma, e.g. [arm64-v8a, armeabi-v7a] gives
            // "arm64-v8a,armeabi-v7a". The size check above means at least one entry was appended.
            abi = abi.substring(0, abi.length - 1)
            params.put("appLibFolder", abi)
        }
        // Uses the user name as the nickname when nikeName is empty or null.
        if (TextUtils.isEmpty(UserInfoCache.getUser()?.nikeName)) {
            params.put("nickname", "${UserInfoCache.getUser()?.userName}")
        } else {
            params.put("nickname", "${UserInfoCache.getUser()?.nikeName}")
        }
        // Each entry is a JSON tag object whose tagId is collected, e.g. ids 3 and 7 give "3,7,"
        // with the trailing comma kept.
        if (appShareInfo.addedTagList != null && appShareInfo.addedTagList.size > 0) {
            val ids = StringBuilder()
            for (s in appShareInfo.addedTagList) {
                // An entry that fails to parse is skipped, so the other tags are still sent.
                try {
                    val tag: GameTagsInfo.TagListBean =
                        Gson().fromJson(s, GameTagsInfo.TagListBean::class.java)
                    ids.append(tag.tagId).append(",")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // If every tag failed to parse, the "ids" field is left out entirely.
            if (!TextUtils.isEmpty(ids.toString())) {
                params.put("ids", ids.toString())
            }
        }
        // Indexed keys keep the order, e.g. two keys become screenshots[0] and screenshots[1].
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            val size = appShareInfo.uploadImgKeys.size
            for (position in 0 until size) {
                val key = "screenshots[$position]"
                params.put(key, appShareInfo.uploadImgKeys[position])
            }
        }
        val appShareResult = AppShareResult()
        appShareResult.packageName = appShareInfo.getPackageName()
        viewModelScope.launch {
            // Any error marks the result as failed and posts it. The server message is preferred,
            // with share_fail as the fallback.
            repo.shareApp(params).catch { e ->
                e.printStackTrace()
                appShareResult.setRequestSuccess(false)
                // The status code is only set for ApiException. Other errors leave it at its
                // default.
                if (e is ApiException) appShareResult.status = e.getStatusCode()
                if (e is ApiException && !TextUtils.isEmpty(e.getErrorMsg())) {
                    appShareResult.msg = e.getErrorMsg()
                } else {
                    appShareResult.msg = context.getString(R.string.share_fail)
                }
                this@SharingApplicationVM.appShareResult.value = appShareResult
            }
                .collect {
                    // A null emission posts nothing, so observers get no update for it.
                    if (it != null) {
                        appShareResult.setRequestSuccess(true)
                        appShareResult.appId = it.getAppId()
                        this@SharingApplicationVM.appShareResult.value = appShareResult
                    }
                }
        }
    }

    fun getUploadInfo(module: String) {
        // Collects the upload-info flow in viewModelScope and posts the result to updateInfo.
        viewModelScope.launch {
            val repo = OssUploadRepository.instance
            // Falls back to an empty user id when no user is cached.
            repo.getUploadInfo(UserInfoCache.getUser()?.id?.toString() ?: "", module)
                .catch { e ->
                    e.printStackTrace()
                    updateInfo.value = null
                }.collect {
                    updateInfo.value = it
                }
        }
    }

    /**
     * Sends only the fields that can be edited for an existing appId, plus the screenshot ids
     * listed in idList for deletion.
     */
    fun updateShareApp(appShareInfo: AppShareInfo, idList: List<String>?) {
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(context)
        params.put("name", appShareInfo.getName())//游戏名称
        params.put("introduction", appShareInfo.getIntroduction())
        params.put("features", appShareInfo.getFeatures())
        params.put("identification", appShareInfo.identification)//标识符
        params.put("appId", appShareInfo.getAppId())//游戏id
        // Leaves out "icon" when no new icon key is set.
        if (!TextUtils.isEmpty(appShareInfo.uploadImgIcon)) {//有图标时才提交
            params.put("icon", appShareInfo.uploadImgIcon)
        }
        params.put(
            "frameworkSign",
            ApkAbiUtils.getAbiType(appShareInfo.apkLocalFile)
        )
        if (ApkAbiUtils.listLibAbis(appShareInfo.apkLocalFile)
                .size > AppConfig.abiCountLimit
        ) {//so文件的abi集合
            val sb = StringBuffer()
            for (items in ApkAbiUtils.listLibAbis(appShareInfo.apkLocalFile)) {
                sb.append(items).append(",")
            }
            var abi = sb.toString()
            abi = abi.substring(0, abi.length - 1)
            params.put("appLibFolder", abi)
        }
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            val size = appShareInfo.uploadImgKeys.size
            for (position in 0 until size) {
                val key = "screenshots[$position]"
                params.put(key, appShareInfo.uploadImgKeys[position])
            }
        }
        //需要删除的
        if (idList != null && idList.size > 0) {
            // Indexed like the screenshots, e.g. ids ["12","15"] give deleteScreenshotIds[0]=12
            // and deleteScreenshotIds[1]=15.
            for (i in idList.indices) {
                params.put("deleteScreenshotIds[$i]", idList[i])
            }
        }
        if (appShareInfo.addedTagList != null && appShareInfo.addedTagList.size > 0) {
            val ids = StringBuilder()
            for (s in appShareInfo.addedTagList) {
                try {
                    val tag: GameTagsInfo.TagListBean =
                        Gson().fromJson(s, GameTagsInfo.TagListBean::class.java)
                    ids.append(tag.tagId).append(",")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(ids.toString())) {
                params.put("ids", ids.toString())
            }
        }
        val appShareResult = AppShareResult()
        appShareResult.packageName = appShareInfo.getPackageName()

        viewModelScope.launch {
            // Unlike shareApp, no status code is copied on failure, and the fallback message is
            // update_fail.
            repo.updateShareApp(params).catch { e ->
                e.printStackTrace()
                appShareResult.setRequestSuccess(false)
                if (e is ApiException && !TextUtils.isEmpty(e.getErrorMsg())) {
                    appShareResult.msg = e.getErrorMsg()
                } else {
                    appShareResult.msg = context.getString(R.string.update_fail)
                }
                this@SharingApplicationVM.appShareResult.value = appShareResult
            }
                .collect {
                    // Any emission, including null, counts as success. No appId is read back
                    // because the update already targets a known appId.
                    appShareResult.setRequestSuccess(true)
                    this@SharingApplicationVM.appShareResult.value = appShareResult
                }
        }
    }
}
