/*
 * Read-only accessors for app-level display data. The name is the application label resolved
 * through PackageManager. Agreement links come from AppConfig, and the privacy link is
 * agreementBaseUrl with a fixed page name appended. Icons are fixed drawable ids, the channel
 * comes from DeviceInfoUtil, and the filing number comes from ConfigUtils.
 */
package app.util

import android.content.Context
import app.core.base.config.AppConfig
import com.torvenix.pellanix.basecommons.R

/**
 * 应用的名称, 协议地址, 图标与备案号
 */
object AppInfo {

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** 用户协议 */
    @JvmStatic
    fun getUserAgreementUrl(context: Context): String? = AppConfig.userAgreementUrl

    /** 隐私政策 */
    @JvmStatic
    fun getPolicyUrl(context: Context): String? = AppConfig.agreementBaseUrl + "yinsi.html"

    @JvmStatic
    fun getLogoIcon(context: Context): Int = R.drawable.bm_app_logo

    /**
     * Returns the same drawable as getLogoIcon.
     */
    @JvmStatic
    fun getLoadingLogoIcon(context: Context): Int = R.drawable.bm_app_logo

    @JvmStatic
    fun getDefaultPageIcon(context: Context): Int = R.drawable.bm_default_page_icon

    /** 渠道名 (清单 BM_CHANNEL) */
    @JvmStatic
    fun getChannel(context: Context?): String? = DeviceInfoUtil.getChannel(context)

    /** 服务端下发的备案号 (启动时保存) */
    @JvmStatic
    fun getFilingNumber(context: Context): String = ConfigUtils.getString("bamen_app_filings")
}
