/*
 * Uploads local files, after compressing them, to Alibaba Cloud OSS one after another, and
 * collects the resulting object keys. The constructor builds one OSS client whose credentials come
 * from a server URL that includes the module and cached user id. upload walks the path list
 * recursively, skipping or reusing entries and otherwise calling zipUploadToOss. zipUploadToOss
 * compresses the file off the main thread and hands the result to uploadFileOss, whose completion
 * callback resumes the walk at the next index. Keys gather in imgUploads until reset is called,
 * while the path-to-key cache lives as long as the instance.
 */
package app.util

import android.app.Application
import app.base.vm.BaseApplication
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.image.compress.ImageCompressor
import app.oss.repo.OssUploadRepository
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.util.UUID

/**
 * module is only used in the credential URL and in getUploadOssInfo, while bucket and uploadPath
 * are read on every put, so changing them affects later uploads.
 */
class FileUploadUtils(
    val module: String,
    var bucket: String = "",
    var uploadPath: String = ""
) {

    companion object {
        const val ACCOUNT_TRANSACTION_TYPE = "ACCOUNT_TRANSACTION"
        const val COMMENT_TYPE = "COMMENT"
        const val USER_TYPE = "USER"
    }

    private val context: Application = BaseApplication.getBaseApplication()

    /**
     * Maps a local path to the object key it was uploaded under. reset does not clear it, so
     * uploading the same path again reuses the earlier key without sending the file.
     */
    private val saveUploadMap = mutableMapOf<String, String>()

    /**
     * Keys accumulate across upload calls until reset is called. onComplete receives this same
     * list, not a copy.
     */
    private val imgUploads = mutableListOf<String>()

    private val oss: OSS

    init {

        /**
         * STS Url 依赖
         * Android 业务服务器来解决STS签名问题
         */
        //定义自己的OSS鉴权服务
        val url = AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=${UserInfoCache.CachedIdentifiers.getInstance()?.id ?: 0}&systemModule=${module}"
        // The user id falls back to 0 when no cached identifiers exist, so credentials are still
        // requested.
        val mCredentialProvider = OSSAuthCredentialsProvider(url)

        //  创建OSSClient实例。
        val conf =  ClientConfiguration().apply {
            // Both timeouts are in milliseconds: 15 * 1000 = 15000, that is 15 seconds.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        oss = OSSClient(BaseApplication.getBaseApplication(), AppConfig.getValue("OSS_ENDPOINT"), mCredentialProvider, conf)

    }

    fun reset() {
        imgUploads.clear()
    }

    /**
     * The action runs once per emitted value, or once with null if the repository flow throws.
     */
    fun getUploadOssInfo(scope: CoroutineScope, action: (uploadInfo: UploadInfo?) -> Unit){


        scope.launch {
            OssUploadRepository.instance.getUploadInfo(
                UserInfoCache.CachedIdentifiers.getInstance()?.id?.toString() ?: "",
                module
            ).catch {

                it.printStackTrace()
                action(null)
            }.collect {
                action(it)
            }
        }
    }

    /**
     * Uploads the files in [mPath] one after another, starting at [index].
     * Entries for which every [condition] holds are skipped, already uploaded paths reuse their object key.
     * [onComplete] receives the collected object keys.
     */
    fun upload(
        mPath: MutableList<String?>,
        index: Int = 0,
        vararg condition:((mPath: MutableList<String?>, index: Int) -> Boolean)?,
        onComplete: ((imgUploads: MutableList<String>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // Each branch either recurses with index + 1 or waits for an async callback that does.
        // onComplete fires only when index reaches mPath.size, and never after an upload failure.
        if (mPath.size > index) {
            mPath[index]?.let { path ->
                if (condition.isNotEmpty()) {

                    var check = true

                    for (checkItem in condition) {

                        // All conditions are ANDed, and a null entry counts as false. For example,
                        // with one condition returning true and another returning false, check
                        // becomes false and the entry is uploaded, not skipped.
                        check = (check && (checkItem?.invoke(mPath, index) ?: false))
                    }

                    if (check) {
                        upload(mPath, index + 1, *condition, onComplete = onComplete, onError = onError)
                        return
                    }
                }

                if (saveUploadMap.containsKey(path)) {
                    imgUploads.add(saveUploadMap[path] ?: return)
                    upload(mPath, index + 1, *condition, onComplete = onComplete, onError = onError)
                } else {
                    val file = File(path)
                    // A missing file is skipped without adding a key, so the key list can be
                    // shorter than mPath. A null entry at the end of the chain is skipped the same
                    // way.
                    if (file.path.isNullOrEmpty() || !file.exists()) {
                        upload(mPath, index + 1, *condition, onComplete = onComplete, onError = onError)
                    } else {
                        // The next index is only started from the success callback, which keeps
                        // uploads strictly sequential. On failure the chain stops, keys gathered
                        // so far stay in imgUploads, and onComplete is not called.
                        zipUploadToOss(
                            file,
                            onSuccess = { request ->
                                saveUploadMap[mPath[index] ?: return@zipUploadToOss] = request.objectKey
                                imgUploads.add(request.objectKey)
                                upload(
                                    mPath,
                                    index + 1,
                                    *condition,
                                    onComplete = onComplete,
                                    onError = onError
                                )
                            },
                            onFailure = {
                                onError?.invoke()
                            }
                        )
                    }
                }
            } ?: upload(mPath, index + 1, *condition, onComplete = onComplete, onError = onError)

        } else {
            onComplete?.invoke(imgUploads)
        }
    }

    private fun uploadFileOss(
        objectName: String, localFile: String, onSuccess: (request: PutObjectRequest) -> Unit,
        onFailure: () -> Unit
    ) {
        //定义上传到OSS的路径
        val put = PutObjectRequest(bucket, "$uploadPath/$objectName", localFile)
        //设置上传的回调，并监听上传进度
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                val progress = 100 * currentSize / totalSize
            }
        // The put is asynchronous, and exactly one of the two overrides forwards its outcome to
        // the caller's callbacks.
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                onSuccess.invoke(request)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // Either exception may be null depending on whether the failure was local or
                // reported by the service.
                clientExcepion?.printStackTrace()
                serviceException?.printStackTrace()
                onFailure.invoke()
            }
        })
    }

    private fun zipUploadToOss(
        file: File,
        onSuccess: (request: PutObjectRequest) -> Unit,
        onFailure: () -> Unit
    ) {
        // Compression runs on a background dispatcher without blocking the calling thread, and
        // the OSS put runs asynchronously.
        CoroutineScope(Dispatchers.Main).launch {
            // Compression runs inside the flow, so flowOn moves it to IO while collection stays on
            // Main.
            flow {
                emit(
                    ImageCompressor.with(context)
                        .load(file)
                        .get()
                )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A compression error reports failure the same way as a failed upload, which
                    // ends the upload chain.
                    onFailure()
                    it.printStackTrace()
                }
                .collect {
                    // the compressed copy is uploaded
                    val path = it.path

                    // A random UUID gives each upload a new name, so the same file uploaded twice,
                    // once saveUploadMap is bypassed, gets distinct keys. The name always ends in
                    // .jpg whatever the compressed format is.
                    val uuid: String = UUID.randomUUID().toString()
                    val objectName = "$uuid.jpg"

                    uploadFileOss(objectName, path, onSuccess, onFailure)

                }

        }
    }
}
