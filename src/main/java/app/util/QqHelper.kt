package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** 打开 QQ 会话 */
object QqHelper {

    /** 打开与 qq 号的会话; 没有装 QQ 时提示 */
    @JvmStatic
    fun openQq(context: Context, qq: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastHelper.showToast(context, "请先安装QQ")
        }
    }
}
