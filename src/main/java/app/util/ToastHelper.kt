/*
 * Shows toasts from anywhere in the app, mostly by reusing one shared Toast in currentToast whose
 * text is replaced on each call, so a new message replaces the one on screen instead of queueing.
 * Toasts are built with the application context from BaseApplication even when a caller passes its
 * own. Before showing or returning, every toast goes through hookToast, which uses reflection to
 * wrap the toast's internal handler in ToastHandlerProxy so exceptions thrown while it handles
 * messages are swallowed. A separate toast with a custom layout is kept for network error
 * messages.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.R

object ToastHelper {

    /**
     * Read once when the object is first used, so BaseApplication must already hold the
     * application before any method here is called.
     */
    private val appContext: Application = BaseApplication.getApplication()
    /**
     * Shared by showToast, showResToast, makeSingleToast and showCenterToast. showCenterToast
     * replaces it with a new instance, which later calls then reuse.
     */
    var currentToast: Toast? = null

    // 将Toast和context解耦
    @JvmStatic
    fun showToast(s: String?) {
        showToast(appContext, s)
    }

    @JvmStatic
    fun show(context: Context?, s: String?) {
        showToast(context, s)
    }

    @JvmStatic
    fun showToast(context: Context?, s: String?) {
        // The passed context is only checked for null. The toast itself is always built with
        // appContext.
        if (context != null) {
            if (currentToast == null) {
                currentToast = Toast.makeText(appContext, s, Toast.LENGTH_SHORT)
            } else {
                currentToast?.setText(s)
            }
            currentToast?.hookToast()
            currentToast?.show()
        }
    }

    @JvmStatic
    fun showSingleToast(context: Context?, message: String?) {
        makeSingleToast(context, message, Toast.LENGTH_SHORT)?.show()
    }

    @JvmStatic
    fun showHookedToast(context: Context?, s: String?) {
        makeHookedToast(context, s, Toast.LENGTH_SHORT)?.show()
    }

    @JvmStatic
    fun showSingleToast(message: String?){
        makeSingleToast(appContext, message, Toast.LENGTH_SHORT)?.show()
    }

    private var networkErrToast:Toast? = null
    fun showNetworkErrorToast(context: Context?, s: String?) {
        if(networkErrToast == null){
            // Created once with the first caller's context and reused after that. Each call still
            // inflates a fresh view and installs it.
            networkErrToast = Toast(context)
        }

        val view: View = View.inflate(context, R.layout.view_toast, null)

        val idTvToastNetworkErrContent: TextView =
            view.findViewById(R.id.id_tv_toast_networkErr_content)

        idTvToastNetworkErrContent.text = s
        networkErrToast?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)

        networkErrToast?.view = view
        networkErrToast?.hookToast()
        networkErrToast?.show()

    }

    fun showResToast(context: Context, resId: Int) {
        if (currentToast == null) {
            currentToast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT)
        } else {
            // The text comes from the passed context's resources, while a first-time toast is
            // built from appContext.
            currentToast?.setText(context.getString(resId))
        }
        currentToast?.hookToast()
        currentToast?.show()
    }

    fun makeHookedResToast(context: Context,resId: Int, duration: Int): Toast? {
        return makeHookedToast(context, context.resources.getText(resId).toString(), duration)
    }


    fun showHookedResToast(context: Context, resId: Int) {
        this.makeHookedResToast(context,resId, Toast.LENGTH_SHORT)?.show()
    }

    @SuppressLint("ShowToast")
    fun showResToast(resId: Int) {
        showResToast(appContext, resId)
    }

    /**
     * 居中显示
     * @param context
     * @param s
     */
    fun showCenterToast(context: Context?, s: String?) {
        // Always creates and stores a new toast, so the old shared one is dropped and later
        // reusing calls update this centered one.
        currentToast = Toast.makeText(appContext, s, Toast.LENGTH_SHORT)
        currentToast?.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
        currentToast?.hookToast()
        currentToast?.show()

    }

    fun showSingleResToast(context: Context, resId: Int) {
        context.makeResToast(resId, Toast.LENGTH_SHORT)?.show()
    }

    fun showSingleResToast(resId: Int) {
        appContext.makeResToast(resId, Toast.LENGTH_SHORT)?.show()
    }

    fun Context.makeResToast(resId: Int, duration: Int): Toast? {
        // Resolves the string through this context, then shares currentToast the same way
        // makeSingleToast does.
        return makeSingleToast(this, this.resources.getText(resId).toString(), duration)
    }

    fun makeHookedToast(context: Context?, message: String?, duration: Int): Toast? {
        // Returns a new hooked toast on every call, unlike makeSingleToast, so messages shown this
        // way can queue.
        return Toast.makeText(context, message, duration).hookToast()
    }

    /**
     * context is unused. The duration applies only when the shared toast is first created; later
     * calls change only its text.
     */
    fun makeSingleToast(context: Context?, message: String?, duration: Int): Toast? {
        if (currentToast == null) {
            currentToast = Toast.makeText(appContext, message, duration)
        } else {
            currentToast?.setText(message)
        }
        currentToast?.hookToast()
        return currentToast
    }

    private fun Toast.hookToast(): Toast? {
        replaceHandler(this)
        return this
    }

    /*通过hook的方式判空指针*/
    private fun replaceHandler(toast: Toast?) {
        try {
            // Reads Toast's private mTN field and then its mHandler by name. If either is absent
            // on the running platform, the exception is printed and the toast is left unwrapped.
            val field = Toast::class.java.getDeclaredField("mTN")
            field.isAccessible = true
            val mTN = field[toast]
            val mHandlerField = mTN.javaClass.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val mHandler = mHandlerField[mTN] as Handler
            // Skips wrapping when the handler is already a proxy, so repeated hooks on the reused
            // toast do not nest proxies.
            if (mHandler is ToastHandlerProxy) return
            mHandlerField[mTN] = ToastHandlerProxy(mHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built with Handler(), so it is bound to the looper of the thread that calls hookToast. Each
     * message is forwarded to the wrapped handler, and only Exception is caught; Errors still
     * propagate.
     */
    class ToastHandlerProxy(val handler: Handler) : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                handler.handleMessage(msg)
            } catch (e: Exception) {
                // 忽略原Handler抛出的异常，避免崩溃
            }
        }
    }

}
