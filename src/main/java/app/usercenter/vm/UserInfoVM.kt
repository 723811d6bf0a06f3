/*
 * A view model for the user profile screens. Each public method launches a coroutine in
 * viewModelScope, builds request parameters (mostly the common params plus the cached token),
 * collects a flow from UserInfoRepo and posts the result to a LiveData that the UI observes.
 * Failures go through handleError, and some paths also post null so observers can stop loading.
 * Changing the avatar takes two steps: uploadUserHead sends the file through FileUploadUtils and,
 * on success, calls modifyAvatar with the first returned URL. Several update methods share
 * updateSuccessLiveData and are told apart by the Int they post.
 */
package app.usercenter.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.oss.repo.OssUploadRepository
import app.util.FileUploadUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import app.usercenter.repo.UserInfoRepo
import app.usercenter.task.removeTaskUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserInfoVM : BaseViewModel() {

    /**
     * Filled only by getDefaultAvatars. It stays null until that flow emits, and stays null if the
     * request fails.
     */
    var mDefaultHeadInfo: List<DefaultHeadInfo>? = null
    val updateVersionLV = MutableLiveData<UpdateVersionBean>()
    /**
     * Shared result channel for three methods. updateUserName posts 7, updatePassword posts 5 and
     * updateUserInfo posts its type argument. All three post null on failure, so observers must
     * branch on the value.
     */
    val updateSuccessLiveData = MutableLiveData<Int>()
    val updateContactSuccess = MutableLiveData<Unit>()
    /**
     * Null here means the check failed with something other than an ApiException.
     */
    var checkModifyUser = MutableLiveData<UserInfoModifyLimitEntity?>()
    /**
     * Set only from an ApiException caught in checkModifyUserInfo.
     */
    var statusCode = MutableLiveData<Int>()
    var modifyNickname = MutableLiveData<StrResultEntity?>()
    /**
     * Receives the result when modifyAvatar runs with isCustom true, which is the path
     * uploadUserHead takes.
     */
    val defaultAvatar = MutableLiveData<StrResultEntity?>()
    val modifyAvatarLiveData = MutableLiveData<StrResultEntity?>()

    private val repo = UserInfoRepo.instance
    private val imageRepo = OssUploadRepository.instance

    private val context: Application = BaseApplication.getApplication()

    /**
     * One uploader instance is reused across uploads, so uploadUserHead resets it before each one.
     */
    private val oss = FileUploadUtils("USER")

    /**
     * 获取默认的用户头像
     */
    fun getDefaultAvatars() {
        viewModelScope.launch {
            val map = RequestParams.getCommonParams(context)
            // Each emission overwrites the field and no LiveData is posted, so readers must check
            // the field after the request has finished.
            repo.getDefaultAvatars(map).catch { handleError(it) }.collect { mDefaultHeadInfo = it }
        }
    }

    /**
     * 请求最新的版本信息
     */
    fun getUpdateVersion() {
        viewModelScope.launch {
            repo.getUpdateVersion().catch { handleError(it) }.collect { updateVersionLV.value = it }
        }
    }

    /**
     * Created lazily once, then returned by every call to getUserInfoByNameOrTel.
     */
    private var userInfoByNameOrTelLiveData: MutableLiveData<BmNewUserInfo>? = null

    /**
     * 根据账号获取用户信息
     */
    fun getUserInfoByNameOrTel(): LiveData<BmNewUserInfo>? {
        // Each call reuses the same LiveData but launches a new request, so repeated calls deliver
        // repeated loads into one observable.
        if (null == userInfoByNameOrTelLiveData) {
            userInfoByNameOrTelLiveData = MutableLiveData()
        }
        viewModelScope.launch {
            val map: MutableMap<String, Any> = RequestParams.commonParams(context)
            // With no cached user, the account number is sent as an empty string.
            val tel = UserInfoCache.getInstance()?.tel ?: ""
            map["accountNumber"] = tel
            repo.getUserInfoByNameOrTel(map)
                .catch { handleError(it) }
                .collect { userInfoByNameOrTelLiveData?.value = it }
        }
        return userInfoByNameOrTelLiveData
    }

    /**
     * 上传用户头像
     * @param url 修改后的头像路径
     */
    fun uploadUserHead(url: String) {
        oss.reset()
        oss.getUploadOssInfo(viewModelScope) { uploadOssInfo ->
            val bucket = uploadOssInfo?.imagesBucket
            val uploadPath = uploadOssInfo?.imagesUploadPath
            // Bucket and path are replaced only when both are non-empty. Otherwise the uploader
            // keeps the values it already holds.
            if (!bucket.isNullOrEmpty() && !uploadPath.isNullOrEmpty()) {
                oss.bucket = bucket
                oss.uploadPath = uploadPath
            }
            // Only one file is uploaded, so only downloadUrls[0] is used.
            oss.upload(mutableListOf<String?>(url), onComplete = { downloadUrls ->
                if (downloadUrls.isNotEmpty()) {
                    // Passing true sends the result to defaultAvatar and removes the custom-avatar
                    // task entry.
                    modifyAvatar(true, downloadUrls[0])
                } else {
                    ToastHelper.showToast("头像上传失败，请重新上传")
                }
            }, onError = {
                ToastHelper.showToast("头像上传失败，请重新上传")
            })
        }
    }

    /**
     * 修改用户名
     */
    fun updateUserName(userName: String) {
        viewModelScope.launch {
            // With no cached user the update is skipped and nothing is posted.
            val userInfo = UserInfoCache.getInstance() ?: return@launch
            val updateMap: MutableMap<String, String> = RequestParams.getCommonParams(context)
            updateMap["token"] = userInfo.token ?: ""
            updateMap["username"] = userName
            repo.updateUserName(updateMap)
                .catch {
                    handleError(it)
                    // Null signals failure to observers of the shared update channel.
                    updateSuccessLiveData.value = null
                }
                .collect { updateSuccessLiveData.value = 7 }
        }
    }

    /**
     * 校验是否允许修改和次数
     */
    fun checkModifyUserInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkModifyUserInfo(map)
                .catch {
                    // An ApiException reports its status code and message; any other failure
                    // posts no limit (null), which ends the caller's loading.
                    if (it is ApiException) {
                        // On this path checkModifyUser is not posted, so observers of that field
                        // see no result.
                        statusCode.value = it.statusCode
                        ToastHelper.showToast(it.errorMsg)
                    } else {
                        handleError(it)
                        checkModifyUser.value = null
                    }
                }
                .collect { checkModifyUser.value = it }
        }
    }

    /**
     * 修改昵称
     */
    fun modifyNickname(nickName: String) {
        viewModelScope.launch {
            repo.modifyNickname(nickName)
                .catch {
                    handleError(it)
                    modifyNickname.value = null
                }
                .collect { modifyNickname.value = it }
        }
    }

    /**
     * 修改头像
     * @param isCustom 是否有自选头像
     */
    fun modifyAvatar(isCustom: Boolean, avatars: String) {
        viewModelScope.launch {
            // On failure only handleError runs, and neither avatar LiveData receives a value.
            repo.modifyAvatar(avatars)
                .catch { handleError(it) }
                .collect {
                    if (isCustom) {
                        // 任务中心修改头像
                        removeTaskUserInfo(context, "task_custom_user_avatar")
                        defaultAvatar.value = it
                    } else {
                        modifyAvatarLiveData.value = it
                    }
                }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(type: Int, userParam: String) {
        viewModelScope.launch {
            repo.updateUserInfo(type, userParam)
                .catch {
                    updateSuccessLiveData.value = null
                    handleError(it)
                }
                .collect { updateSuccessLiveData.value = type }
        }
    }

    /**
     * 设置默认的联系方式
     */
    fun modifyContact(contactInfo: String?) {
        viewModelScope.launch {
            val commonParam = RequestParams.getCommonParams(context)
            val token = UserInfoCache.getInstance()?.token ?: ""
            commonParam["token"] = token
            // A null contact is sent as an empty string.
            commonParam["contact"] = contactInfo ?: ""
            repo.modifyContact(commonParam)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                }
                .collect { updateContactSuccess.value = Unit }
        }
    }

    /**
     * 更新密码，需要原密码
     */
    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val commonParam: MutableMap<String, Any> =
                RequestParams.commonParams(context)
            val token = UserInfoCache.getInstance()?.token ?: ""
            commonParam["token"] = token
            commonParam["oldPassword"] = oldPassword
            commonParam["password"] = newPassword
            repo.modifyPasswordByOldPassword(commonParam)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                    // Null on failure. On success the fixed 5 on the shared channel marks a
                    // password change.
                    updateSuccessLiveData.value = null
                }
                .collect { updateSuccessLiveData.value = 5 }
        }
    }

}
