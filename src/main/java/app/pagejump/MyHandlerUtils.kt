/*
 * Routes posted messages to a MainActivity: code 3 shows the string payload as a toast, code 1001
 * passes the payload to updateLoadingProgress, and other codes are ignored.
 */
package app.pagejump

import android.os.Handler
import android.os.Message
import app.util.ToastHelper
import com.torvenix.pellanix.mvp.ui.activity.MainActivity

/**
 * 主线程相关
 */
class MyHandlerUtils : Handler {
    private var activity: MainActivity? = null

    constructor(activity: MainActivity) {
        this.activity = activity
    }
    
    override fun handleMessage(msg: Message) {
        if(msg.what == msgToast){
            // A toast message must carry a String obj, or this cast throws.
            ToastHelper.showToast(activity, msg.obj as String)

        }else if(msg.what == msgCallback){
            activity?.updateLoadingProgress(msg.obj)

        }
    }

    companion object{
        private const val msgToast = 3
        private const val msgCallback = 1001


        fun getMsgToast() = msgToast

        fun getMsgCallback() = msgCallback

    }
}
