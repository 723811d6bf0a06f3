package app.base.vm

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModel
import app.base.ContextHolder
import com.torvenix.pellanix.basecommons.network.ApiException

/**
 * Base of the screens' view models: a failed request is logged, and a server error message is
 * shown to the user.
 */
open class BaseViewModel : ViewModel() {

    open fun handleError(e: Throwable) {
        e.printStackTrace()
        val context = ContextHolder.getAppContext() ?: return
        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
            Toast.makeText(context, e.errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    open fun handleException(e: Throwable) {
        handleError(e)
    }
}
