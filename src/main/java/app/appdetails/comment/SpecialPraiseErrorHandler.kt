/*
 * Logs each failure's stack trace; only an ApiException with a non-empty errorMsg is passed to
 * tipsLiveData, and other errors stay silent.
 */
package app.appdetails.comment

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException

class SpecialPraiseErrorHandler (private val vm : CommentDetailsVM) {
    fun handle(exception : Throwable) {
        exception.printStackTrace()
        if (exception is ApiException && !TextUtils.isEmpty(exception.errorMsg)) {
            vm.tipsLiveData.value = exception.errorMsg
        }
    }
}
