package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens QQ: a chat with a QQ number (customer service), or a QQ link in whatever app handles it.
 */
object QqHelper {

    /** Opens a QQ chat with the number; tells the user when QQ is not installed. */
    @JvmStatic
    fun addQq(context: Context, qq: String) {
        open(context, "mqqwpa://im/chat?chat_type=wpa&uin=$qq")
    }

    /** Opens a QQ chat with the number (the jump URLs' "qq" value). */
    @JvmStatic
    fun openQq(context: Context, qq: String) {
        addQq(context, qq)
    }

    /** Opens a QQ (or WeChat) link. */
    @JvmStatic
    fun openQqUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        open(context, url)
    }

    /**
     * 联系客服: the customer-service QQ link the start-up stored, else a chat with the stored
     * customer-service number.
     */
    @JvmStatic
    fun jumpToQq(context: Context) {
        val url = ConfigUtils.getString("customer_service_qq_url")
        val number = ConfigUtils.getString("customer_service_qq_number")
        when {
            !url.isNullOrEmpty() -> openQqUrl(context, url)
            !number.isNullOrEmpty() -> addQq(context, number)
            else -> Toast.makeText(context, "暂无客服QQ", Toast.LENGTH_SHORT).show()
        }
    }

    /** Joins a QQ group by the key the group's web page gives. */
    @JvmStatic
    fun joinGroup(context: Context, key: String) {
        open(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
    }

    private fun open(context: Context, uri: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未安装QQ或版本不支持", Toast.LENGTH_SHORT).show()
        }
    }
}
