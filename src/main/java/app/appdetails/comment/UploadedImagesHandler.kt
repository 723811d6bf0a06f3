/*
 * Writes uploaded image URLs into the caller's params map as indexed commentFileList entries, then
 * submits a special or app reply depending on vm.isThematic.
 */
package app.appdetails.comment

import app.core.base.config.AppConfig

class UploadedImagesHandler (private val params : MutableMap<String, Any?>,
                             private val vm : CommentDetailsVM) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        val fileSize = it.size
        // 封装参数
        for (i in 0 until fileSize) {
            params["commentFileList[" + i + "].type"] = AppConfig.imageFileType
            params["commentFileList[" + i + "].url"] = it[i]
        }
        if (vm.isThematic) {
            vm.submitSpecialReply(params)
        } else {
            vm.submitAppReply(params)
        }
    }
}
