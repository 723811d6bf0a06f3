package app.common.constant

import com.torvenix.pellanix.basecommons.config.RuntimeConfig

/**
 * Constants shared by the app's screens and its network layer.
 */
class CommonConstants {
    companion object {
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4

        /** The drafts page's edit mode (its rows show check boxes). */
        const val EDIT_MODE = 1

        /** The size of an empty list. */
        const val NO_DATA_SIZE = 0

        /** The countdown value taken when the pay timer dialog's number does not parse. */
        const val DEFAULT_COUNT = 0.0

        /** While the pay timer dialog's countdown is above this, a failed order query is repeated. */
        const val MIN_COUNT = 1

        /** The child-user list's type for my sub-accounts (the recycle screen asks for type 2). */
        const val trumpetType = 1

        /** The status of a successful response envelope. */
        @JvmStatic
        val successCode: Int = 200

        /** 主页已经启动过 */
        @JvmStatic
        var isMainActivityStarted = false

        /** 搜索框的当前热词（主页关闭时清空） */
        @JvmStatic
        var searchWords = ""

        /** 新人限时福利：悬浮图、跳转链接、到期与当前时间（主页取到后供首页悬浮入口使用） */
        @JvmStatic
        var newbieFloatImg = ""

        @JvmStatic
        var newbieJumpUrl = ""

        @JvmStatic
        var newbieExpireTimestamp: Long? = null

        @JvmStatic
        var newbieCurrentTimestamp: Long? = null

        /** 登录用户的权限表 (登录后服务端给出, 登录时清空) */
        @JvmStatic
        var headerMap: Map<String, String>? = null

        /** 悬浮窗开关：开着时每个回到前台的页面都挂一个"返回游戏"悬浮窗 */
        @JvmStatic
        var isFloatWindowEnabled = false

        /** 悬浮窗关闭时清掉的下载暂停标记 */
        @JvmStatic
        var isDownloadPaused = false

        /** 悬浮窗"返回游戏"要启动的游戏包名 (游戏 SDK 跳入时传来的) */
        @JvmStatic
        var sessionToken: String?
            get() = RuntimeConfig.sdkPackageName
            set(value) { RuntimeConfig.sdkPackageName = value }

        /** 悬浮窗里显示的游戏图标 (图片字节, 游戏 SDK 跳入时传来的) */
        @JvmStatic
        var cachedBytes: ByteArray?
            get() = RuntimeConfig.sdkGameIcon
            set(value) { RuntimeConfig.sdkGameIcon = value }

        /** The unread marks (red points) of the signed-in user's functions, once known. */
        @JvmStatic
        var sdkConfig: app.util.RedPointStore? = null

        @JvmStatic
        fun fetchSessionToken(): String? = sessionToken

        @JvmStatic
        fun fetchCachedBytes(): ByteArray? = cachedBytes

        /** 卡券适用 / 不适用游戏的 H5 页（h5Domain 之后的路径，带 targetId 与 type 参数打开） */
        @JvmStatic
        val suitableGameScope: String = "h5/card-voucher/suitable-games"

        @JvmStatic
        val noSuitableGameScope: String = "h5/card-voucher/unsuitable-games"
    }

    /** 账号交易模块的常量 */
    class AtConstants {
        companion object {
            /** 当前登录用户的 token (登录服务登录后写入) */
            @JvmStatic
            var accessToken: String? = null

            /** 交易客服页面地址 (the buy screen's customer-service button opens it in the web view) */
            @JvmStatic
            var customerServiceText: String? = null
        }
    }
}
