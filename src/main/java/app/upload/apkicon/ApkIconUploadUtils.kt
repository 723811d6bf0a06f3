/*
 * Uploads app icons to OSS one at a time and collects the entries whose upload succeeded. The
 * constructor builds a client whose credentials come from a server URL keyed by the cached user id
 * and module. upload walks the list by index and reuses a Drawable-keyed cache so that a repeated
 * icon is uploaded only once. The cache and the result list last across calls until reset is
 * called.
 */
package app.upload.apkicon

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.base.vm.BaseApplication
import app.download.okhttp.SystemUserCache
import app.core.base.config.AppConfig
import app.oss.repo.OssUploadRepository
import app.util.BmLog
import com.torvenix.pellanix.basecommons.bean.PhoneApkInfoEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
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
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * apk 图标上传至阿里 oss
 *
 * */
class ApkIconUploadUtils(val module: String, var bucket: String = "", var imgUploadPath: String = "") {

    private var oss: OSS

    init {
        val cachedId = SystemUserCache.getSystemUserCache()
        // The user id is read once here, and 0 is used when no user is cached, so the credentials
        // URL stays fixed for the life of this instance.
        val request = OSSAuthCredentialsProvider(
            AppConfig.getValue("API_DOMAIN")
                .plus("api/public/v1/aliyun/oss/get-upload-info?userId=")
                .plus("${cachedId?.id ?: 0L}&systemModule=$module")
        )
        val config = ClientConfiguration().apply {
            setConnectionTimeout(1000 * 15)
            setSocketTimeout(1000 * 15)
            setMaxConcurrentRequest(5)
            setMaxErrorRetry(2)
        }

        oss = OSSClient(BaseApplication.getContext(), AppConfig.getValue("OSS_ENDPOINT"), request, config)
    }

    //当前上传的Icon缓存
    private val iconCache = mutableMapOf<Drawable, PhoneApkInfoEntity>()

    //已上传成功的数据
    private var reportableList: MutableList<PhoneApkInfoEntity> = mutableListOf()

    /**
     * Call this between batches: upload only ever appends to reportableList, and onComplete
     * receives this same list object, so clearing it also empties any reference a caller kept.
     */
    fun reset() {
        reportableList.clear()
        iconCache.clear()
    }


    /**
     * Any error in the flow is printed and reported to action as null. Unlike the constructor, a
     * missing user becomes an empty id string here.
     */
    fun getUploadOssInfo(
        scope: CoroutineScope,
        action: (UploadInfo?) -> Unit
    ) {
        scope.launch {
            val userId = SystemUserCache.getSystemUserCache()?.id?.toString() ?: ""
            OssUploadRepository.instance.getUploadInfo(userId, module)
                .catch { it.printStackTrace();action.invoke(null) }
                .collect {
                    action.invoke(it)
                }
        }
    }

    /**
     * Recurses one index per step, and the next step starts only after the current one finishes,
     * so only one icon upload runs at a time. A failed upload calls onError and ends the chain
     * without calling onComplete, leaving earlier successes in reportableList.
     */
    fun upload(
        apkInfoList: MutableList<PhoneApkInfoEntity>,
        index: Int = 0,
        onComplete: ((MutableList<PhoneApkInfoEntity>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        if (apkInfoList.size > index) {

            val currentTarget = apkInfoList[index]

            // On a cache hit, the entity stored when this Drawable was first uploaded is appended
            // instead of currentTarget, and currentTarget gets no imageUrl.
            if (iconCache.containsKey(currentTarget.icon)) {
                //已经上传过了 不需要再次上传了
                iconCache[currentTarget.icon]?.let {
                    reportableList.add(it)
                    upload(apkInfoList, index + 1, onComplete, onError)
                }
            } else if (TextUtils.isEmpty(currentTarget.icon.toString()).not()) {
                //不为空 未上传过
                uploadApkIcon(currentTarget.icon, {
                    // Runs from the OSS completion callback. imageUrl becomes the object key, for
                    // example "icons/<uuid>.jpg" when imgUploadPath is "icons".
                    val target = apkInfoList[index]
                    iconCache[target.icon] = target
                    target.imageUrl = it?.objectKey
                    reportableList.add(target)
                    upload(apkInfoList, index + 1, onComplete, onError)

                }, {
                    onError?.invoke()

                })
            } else {
                //空数据 直接下一条
                upload(apkInfoList, index + 1, onComplete, onError)
            }
        } else {
            //全部上传完成 继续后面的动作
            onComplete?.invoke(reportableList)
        }
    }

    /**
     * bucket and imgUploadPath default to empty, so set them before uploading. The random UUID
     * name keeps object keys from colliding.
     */
    private fun uploadApkIcon(
        packageDrawable: Drawable?,
        onSuccess: (PutObjectRequest?) -> Unit,
        onFailure: () -> Unit
    ) {
        val uuid = UUID.randomUUID().toString()
        val fileName = "$uuid.jpg"
        val result = ImageBytesUtils.drawableToBytes(packageDrawable)
        val ossRequest = PutObjectRequest(bucket, "$imgUploadPath/$fileName", result).apply {
            // Only logged. For example, 512 of 2048 bytes gives 100*512/2048 = 25.
            progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
                val progress = (100 * currentSize / totalSize).toInt()
                BmLog.logVerboseText("Icon.Upload", "progress = $progress")
            }
        }
        oss.asyncPutObject(
            ossRequest,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    onSuccess.invoke(request)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()
                    onFailure.invoke()
                }
            })
    }


    companion object {

        const val SHARE_TAG = "APP_SHARE"
    }
}
