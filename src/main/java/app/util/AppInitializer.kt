/*
 * Starts an OaidHelper lookup whose callback stores the three device identifiers it reports into
 * UserInfoCache.
 */
package app.util

import android.content.Context
import app.download.okhttp.UserInfoCache
import oaid.OaidHelper

/** 初始化设备标识 SDK, 取到的 oaid/vaid/aaid 存入 UserInfoCache */
object AppInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        OaidHelper { _, oaid, vaid, aaid ->
            UserInfoCache.setOaid(oaid)
            UserInfoCache.setVaid(vaid)
            UserInfoCache.setAaid(aaid)
        }.start(context)
    }
}
