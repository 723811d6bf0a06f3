package com.torvenix.pellanix.basecommons.config

/**
 * 本次运行期间的状态（不持久化）
 */
object RuntimeConfig {
    /** 是否从游戏 SDK 跳转进入 */
    @JvmField
    var isFromSdk = false

    /** SDK 传来的游戏图标 */
    @JvmField
    var sdkGameIcon: ByteArray? = null

    /** SDK 传来的游戏包名 */
    @JvmField
    var sdkPackageName: String? = null

    /** 本次检查是否有新版本 */
    @JvmField
    var hasUpdate = false
}
