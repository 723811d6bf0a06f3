/*
 * Backs a comment-posting screen: it loads the app's details, the activity entries for the
 * "commentList" position and a reward hint, and it posts a comment, with or without images. Each
 * request runs in viewModelScope, and its result goes out through a MutableLiveData field that the
 * page observes. Posting starts in upload, which first uploads any images through ossUpload and
 * adds their URLs to the caller's params map. It then sets targetId and calls addSpecialComment or
 * addAppComment. The page must set appId, specialId and isThematic before calling upload.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.R
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.api.service.UserAuthApi
import app.util.FileUploadUtils
import app.util.JsonHelper
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class PostCommentVM : BaseViewModel() {

    /**
     * Set only when an image upload fails, so the comment was never sent; it carries no data.
     */
    val commentFail = MutableLiveData<Unit>()
    /**
     * Holds the response's tipsContent, which can be null even when posting succeeded.
     */
    val postSuccess = MutableLiveData<String?>()
    /**
     * Holds the server's error message, or a fixed fallback text when there is none.
     */
    val postFail = MutableLiveData<String>()
    /**
     * Null when the reward config is missing or could not be fetched.
     */
    val commentReward = MutableLiveData<Spanned?>()

    /**
     * The value is whatever repo.getByPositionCodes emits for the "commentList" code.
     */
    val commentListActivity = MutableLiveData<MutableMap<String, MutableList<BmActivityEntity>?>?>()
    val appInfo = MutableLiveData<AppInfoEntity>()
    private val bucket: String = "bamen-public-prod" // 图片上传图片存放空间
    private val imagePath: String = "app/comment" // 对应图片的 Path
    /**
     * Shared by every call to upload; upload may overwrite its bucket and uploadPath with values
     * from the server.
     */
    private val ossUpload = FileUploadUtils("COMMENT", bucket, imagePath)


    val repo by lazy { AppRepo() }

    /**
     * Each of these defaults to 0 or false until the page sets it; upload uses appId when
     * isThematic is false and specialId when it is true.
     */
    var appId = 0
    var specialId = 0
    var isThematic = false

    fun getByIdAppInfo() {
        val params = RequestParams.getObjectParams(BaseApplication.getBaseApplication()).apply {
            put("appId", appId)
            put("resultVersion", System.currentTimeMillis())
            put("includes", "android")
        }
        viewModelScope.launch {
            // Errors are only printed, so appInfo keeps its previous value on failure.
            repo.getByIdAppInfo(params)
                .catch { it.printStackTrace() }
                .collect { appInfo.value = it }
        }
    }

    fun getByPositionCodes() {
        val params = RequestParams.getObjectParams(BaseApplication.getBaseApplication()).apply {
            put("codes", "commentList")
        }
        viewModelScope.launch {
            // As with appInfo, a failure leaves commentListActivity unchanged.
            repo.getByPositionCodes(params)
                .catch { it.printStackTrace() }
                .collect { commentListActivity.value = it }
        }
    }


    /**
     * Reads the config "somebody_reward_points" on IO and URL-decodes it as UTF-8. It parses the
     * result as a JSON string map and fills R.string.comment_reward with its "points" and
     * "godPoints".
     */
    fun getCommentReward() {
        viewModelScope.launch {
            flow {
                val configValue = ApiDomainRetrofit.getInstance().getApiService(UserAuthApi::class.java)
                    .getConfigByKey("somebody_reward_points").data()
                emit(configValue)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    commentReward.value = null
                }
                .collect {
                    val commonSingleConfig = it
                    // A null config or value clears commentReward instead of leaving an old hint.
                    if (commonSingleConfig?.value != null) {
                        var value: String
                        try {
                            value = URLDecoder.decode(commonSingleConfig.value, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            // Returns without touching commentReward, so any earlier value stays.
                            return@collect
                        }
                        var rewardConfig: Map<String, String>? = null

                        val mapType = object : TypeToken<Map<String?, String?>?>() {}.type
                        // Bad JSON gives a null map. get(...).toString() on a missing map or key
                        // yields the text "null". For example, {"points":"5","godPoints":"10"}
                        // yields the arguments "5" and "10".
                        rewardConfig = try {
                            JsonHelper.getGson().fromJson(value, mapType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        commentReward.value = CommonUtils.INSTANCE.toSpanned(
                            BaseApplication.getBaseApplication().getString(
                                R.string.comment_reward,
                                rewardConfig?.get("points").toString(),
                                rewardConfig?.get("godPoints").toString()
                            )
                        )
                    } else {
                        commentReward.value = null
                    }
                }
        }
    }

    //专题评论
    private fun addSpecialComment(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.addSpecialComment(params)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty errorMsg shows the server text; any
                    // other failure shows the fallback.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        postFail.value = it.errorMsg
                    } else {
                        postFail.value = "评论失败，请稍后再试~"
                    }
                }
                .collect {
                    postSuccess.value = it?.tipsContent
                }
        }
    }

    //应用详情评论
    private fun addAppComment(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.addAppComment(params)
                .catch {
                    it.printStackTrace()
                    // Same error mapping as the special-topic path, so both endpoints report
                    // failures in the same way.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        postFail.value = it.errorMsg
                    } else {
                        postFail.value = "评论失败，请稍后再试~"
                    }
                }
                .collect {
                    postSuccess.value = it?.tipsContent
                }
        }
    }

    /**
     * A null or empty mPath skips uploading and posts the map at once. Otherwise the comment is
     * posted only after every image upload completes.
     */
    fun upload(mPath: List<String?>?, map: MutableMap<String, Any>) {
        if ((mPath?.size ?: 0) > 0) {
            ossUpload.reset()

            ossUpload.getUploadOssInfo(viewModelScope) {
                // The server's bucket and path replace the defaults only if both are non-empty;
                // otherwise the values from the constructor stay.
                if (!it?.imagesBucket.isNullOrEmpty() && !it?.imagesUploadPath.isNullOrEmpty()) {
                    ossUpload.bucket = it?.imagesBucket.orEmpty()
                    ossUpload.uploadPath = it?.imagesUploadPath.orEmpty()
                }
                // Uploading starts at index 0. The lambda is true for an entry at index p that
                // starts with "http", and false for a null entry.
                mPath?.let { paths ->
                    ossUpload.upload(paths.toMutableList(), 0,
                        { list, p -> list[p]?.startsWith("http") ?: false },
                        onComplete = {
                            for (i in 0 until it.size) {
                                // Each returned URL gets a pair of indexed keys. For example, two
                                // URLs add commentFileList[0].type/url and
                                // commentFileList[1].type/url.
                                map["commentFileList[$i].type"] = AppConfig.imageFileType
                                map["commentFileList[$i].url"] = it[i]
                            }
                            // isThematic picks both the target id and the endpoint: specialId with
                            // addSpecialComment, or appId with addAppComment.
                            if (isThematic) {
                                map["targetId"] = specialId
                                addSpecialComment(map)
                            } else {
                                map["targetId"] = appId
                                addAppComment(map)
                            }
                        },
                        onError = {
                            // If an image fails to upload, the comment is not posted. The failure
                            // comes on the upload's thread; the page is told on the main thread.
                            viewModelScope.launch {
                            commentFail.value = Unit
                            ToastHelper.showSingleToast(
                                BaseApplication.getBaseApplication(),
                                "图片上传错误，请重新申请"
                            )
                            }
                        })
                }
            }
        } else {
            // With no images, the map gets no commentFileList keys, only targetId, chosen as in
            // the upload path.
            if (isThematic) {
                map["targetId"] = specialId
                addSpecialComment(map)
            } else {
                map["targetId"] = appId
                addAppComment(map)
            }
        }
    }

}
