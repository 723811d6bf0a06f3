/*
 * Binds third-party accounts to the current user by running a UMShareAPI platform authorization
 * and sending the returned profile to the server. bindQQ, bindSina and bindWeChat all hand the
 * same listener to getPlatformInfo, and results reach the UI only through the LiveData fields.
 * configuration is a separate path that chains a configuration request into a WeChat code
 * authentication.
 */
package app.usercenter.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.LoginRepo
import app.util.PackageInfoUtils
import app.util.DateFormatUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class BindThirdAccountVM : BaseViewModel() {
    private val context: Application = BaseApplication.baseApplication
    private val repo = LoginRepo()
    /**
     * Obtained once from the application context and released in onCleared.
     */
    val mShareAPI = UMShareAPI.get(context)
    val bindSuccessLiveData = MutableLiveData<String>()
    val processDialogLiveData = MutableLiveData<Boolean>()
    val weChatAuthSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the platform after onComplete or onError, but not after onCancel.
     */
    val oauthDeleteLiveData = MutableLiveData<SHARE_MEDIA>()

    /**
     * Shared by every bind call, so the branch taken depends only on the platform passed back to
     * it.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            processDialogLiveData.value = true
        }

        override fun onComplete(
            share_media: SHARE_MEDIA,
            action: Int,
            map: MutableMap<String, String>
        ) {
            processDialogLiveData.value = false
            val name = map["name"]
            val iconUrl = map["iconurl"]
            val gender = map["gender"]
            val accessToken = map["access_token"]
            // Each profile field is added only when present in the map, so absent keys leave no
            // entry at all.
            val params = RequestParams.commonParams(context)
            params["packageName"] = PackageInfoUtils.getCurrentProcessName(context)
            name?.let { params["nickname"] = it }
            iconUrl?.let { params["avatar"] = it }
            accessToken?.let { params["accessToken"] = it }
            // The expiration is now plus 30 days, and 30 × 86,400,000 gives 2,592,000,000 ms.
            val yearInMills = 30L * DateUtils.DAY_IN_MILLIS
            val yearLater = System.currentTimeMillis() + yearInMills
            val date = DateFormatUtil.formatDate(yearLater)
            params["expirationTime"] = date
            // Falls back to an empty string when there is no cached instance or token.
            params["token"] = UserInfoCache.CachedIdentifiers.getInstance()?.token ?: ""
            // Any other gender text, null included, is sent as -1.
            val bindGender = when (gender) {
                "男" -> 1
                "女" -> 0
                else -> -1
            }
            params["sex"] = bindGender

            // The launch returns without waiting for the bind request, so the oauthDeleteLiveData
            // update below does not depend on its outcome.
            viewModelScope.launch {
                (when (share_media.getName()) {
                    "sina" -> {
                        val openId = map["id"]
                        // openId is set only when the map holds a non-empty value; otherwise the
                        // request goes out without it.
                        if (!TextUtils.isEmpty(openId)) params["openId"] = openId ?: ""
                        repo.bindSINA(params)
                    }
                    "qq" -> {
                        val openId = map["openid"]
                        val unionId = map["unionid"]
                        if (!TextUtils.isEmpty(openId)) params["openId"] = openId ?: ""
                        if (!TextUtils.isEmpty(unionId)) params["unionId"] = unionId ?: ""
                       repo.bindQQ(params)
                    }
                    else -> {
                        // Any platform name other than "sina" or "qq" gets a single-value flow, so
                        // bindSuccessLiveData is posted without a server call.
                        flow { emit(Unit) }
                    }
                }).catch { e ->
                    handleError(e)
                }.collect {
                    // Reached only if the repo flow emits without throwing; errors go to
                    // handleError instead.
                    bindSuccessLiveData.postValue(share_media.getName())
                }
            }

            oauthDeleteLiveData.value = share_media
        }

        override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
            processDialogLiveData.value = false
            ToastHelper.showSingleToast("取消绑定")
        }

        override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
            processDialogLiveData.value = false
            ToastHelper.showSingleToast("绑定失败${throwable.message}")
            oauthDeleteLiveData.value = share_media
        }
    }

    fun bindQQ(activity: Activity) {
        mShareAPI?.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener)
    }

    fun bindSina(activity: Activity) {
        mShareAPI?.getPlatformInfo(activity, SHARE_MEDIA.SINA, umAuthListener)
    }

    fun bindWeChat(activity: Activity) {
        // Authorization starts only when the WeChat client is reported installed; otherwise a
        // toast is shown and the listener is never called.
        if (mShareAPI?.isInstall(activity, SHARE_MEDIA.WEIXIN) == true) {
            mShareAPI?.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastHelper.showSingleToast("请先安装微信客户端")
        }
    }

    /**
     * Loads the configuration for the identity type, then authenticates with its state and the code.
     */
    fun configuration(identityType: String, code: String) {
        viewModelScope.launch {
            val params = RequestParams.getCommonParams(context)
            params["packageName"] = PackageInfoUtils.getProcessTag(context)
            // For each configuration emission, a fresh parameter map carries the code and the
            // returned state, or an empty state when the response is null, into
            // weChatAuthentication.
            repo.configuration(identityType, params).transform {
                val commonParams = RequestParams.getCommonParams(context)
                commonParams["code"] = code
                commonParams["state"] = it?.state ?: ""
                commonParams["token"] =
                    UserInfoCache.CachedIdentifiers.getInstance()?.token ?: ""
                commonParams["packageName"] = PackageInfoUtils.getProcessTag(context)
                repo.weChatAuthentication(commonParams).collect { response ->
                    emit(response?.data())
                }
            }.catch { e ->
                handleError(e)
                // A failure in either request lands here, so the UI sees false whichever step
                // threw.
                weChatAuthSuccessLiveData.postValue(false)
            }.collect {
                // Posted once per emitted authentication result; if the configuration flow emits
                // nothing, neither true nor false is posted.
                weChatAuthSuccessLiveData.postValue(true)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        mShareAPI?.release()
    }

}
