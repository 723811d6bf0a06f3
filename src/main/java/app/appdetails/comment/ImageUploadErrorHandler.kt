/*
 * On a failed image upload, signals the view model's upload-failure stream and shows a fixed
 * toast.
 */
package app.appdetails.comment

import app.base.vm.BaseApplication
import app.util.ToastHelper

class ImageUploadErrorHandler (private val vm : CommentDetailsVM) : ()-> Unit {
    override fun invoke() {
        vm.uploadFailLiveData.value = Unit
        ToastHelper.showSingleToast(BaseApplication.getContext(), "图片上传错误，请重新申请")
    }
}
