package app.upload.apkicon

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.base.vm.BaseApplication
import app.download.okhttp.SystemUserCache
import app.env.AppConfig
import app.oss.repo.OssUploadRepository
import app.util.BmLog
import com.torvenix.pellanix.basecommons.bean.PhoneApkInfoEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import h.c.b.a.a.c_2
import h.c.b.a.a.e_2
import h.c.b.a.a.f_2
import h.c.b.a.a.j.j0
import h.c.b.a.a.j.k0
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * apk 图标上传至阿里 oss
 *
 * */
class ApkIconUploadUtils(val module: String, var bucket: String = "", var imgUploadPath: String = "") {

    private var oss: c_2

    init {
        val cachedId = SystemUserCache.CachedIdentifiers.current()
        // userId falls back to 0 when no identifier is cached, so the query always carries both
        // parameters.
        val request = e_2(
            AppConfig.getValue("API_DOMAIN")
                .plus("api/public/v1/aliyun/oss/get-upload-info?userId=")
                .plus("${cachedId?.id ?: 0L}&systemModule=$module")
        )
        val config = h.c.b.a.a.a().apply {
            a(1000 * 15)
            e(1000 * 15)
            b(5)
            c(2)
        }

        oss = h.c.b.a.a.d_2(BaseApplication.getContext(), "http://oss-cn-shenzhen.aliyuncs.com", request, config)
    }

    //当前上传的Icon缓存
    private val iconCache = mutableMapOf<Drawable, PhoneApkInfoEntity>()

    //已上传成功的数据
    private var reportableList: MutableList<PhoneApkInfoEntity> = mutableListOf()

    /**
     * Clears results and icon cache; without it a later run keeps appending to earlier results and
     * reuses their cached entries.
     */
    fun reset() {
        reportableList.clear()
        iconCache.clear()
    }


    /**
     * action receives null when the flow fails; otherwise it is called once per emitted value.
     */
    fun getUploadOssInfo(
        scope: CoroutineScope,
        action: (UploadInfo?) -> Unit
    ) {
        scope.launch {
            val userId = SystemUserCache.CachedIdentifiers.current()?.id?.toString() ?: ""
            OssUploadRepository.getInstance().getUploadInfo(userId, module)
                .catch { it.printStackTrace();action.invoke(null) }
                .collect {
                    action.invoke(it)
                }
        }
    }

    /**
     * Walks the list one item at a time by recursion from index, so at most one icon upload is in
     * flight. On an upload failure the walk stops: onError fires and onComplete is never called.
     * onComplete receives reportableList itself, not a copy.
     */
    fun upload(
        apkInfoList: MutableList<PhoneApkInfoEntity>,
        index: Int = 0,
        onComplete: ((MutableList<PhoneApkInfoEntity>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        if (apkInfoList.size > index) {

            val currentTarget = apkInfoList[index]

            if (iconCache.containsKey(currentTarget.icon)) {
                //已经上传过了 不需要再次上传了
                iconCache[currentTarget.icon]?.let {
                    reportableList.add(it)
                    upload(apkInfoList, index + 1, onComplete, onError)
                }
            } else if (TextUtils.isEmpty(currentTarget.icon.toString()).not()) {
                //不为空 未上传过
                uploadApkIcon(currentTarget.icon, {
                    val target = apkInfoList[index]
                    // The cache keeps the first entity uploaded for this icon, so a later
                    // duplicate adds that same entity, with its imageUrl, to the results instead
                    // of its own.
                    iconCache[target.icon] = target
                    target.imageUrl = it?.f()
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

    private fun uploadApkIcon(
        packageDrawable: Drawable?,
        onSuccess: (j0?) -> Unit,
        onFailure: () -> Unit
    ) {
        // A random UUID name gives each upload its own object key under imgUploadPath.
        val uuid = UUID.randomUUID().toString()
        val fileName = "$uuid.jpg"
        val result = ImageBytesUtils.drawableToBytes(packageDrawable)
        val ossRequest = j0(bucket, "$imgUploadPath/$fileName", result).apply {
            a { _, currentSize, totalSize ->
                val progress = (100 * currentSize / totalSize).toInt()
                BmLog.logVerboseText("Icon.Upload", "progress = $progress")
            }
        }
        oss.a(
            ossRequest,
            object : h.c.b.a.a.g.a<j0, k0> {
                override fun a(request: j0?, result: k0?) {
                    onSuccess.invoke(request)
                }

                override fun a(request: j0?, clientException: h.c.b.a.a.b?, serviceException: f_2?) {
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
