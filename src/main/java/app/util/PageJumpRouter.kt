package app.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.core.base.config.AppConfig
import app.dialog.DialogHelper
import app.download.okhttp.CacheManager
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.model.holder.LongValueHolder
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import meta.MetaValues
import org.greenrobot.eventbus.EventBus

/**
 * 页面跳转路由工具类
 */
object PageJumpRouter {

    /**
     * 根据URL跳转对应页面
     * 支持 bm:// 协议和普通 URL
     *
     * @param context 上下文
     * @param mUrl 跳转URL
     * @param bundle 自定义参数
     */
    @JvmStatic
    fun jumpByUrl(context: Context?, mUrl: String?, bundle: Bundle?) {
        // A null context or a null or empty URL ends the call silently: no toast and no
        // navigation.
        if (context == null) return
        if (TextUtils.isEmpty(mUrl)) return

        if (mUrl?.startsWith("bm://") == true) {
            // 处理 bm:// 协议跳转
            val params = parseJumpParams(mUrl, bundle)

            // 检查 appId 是否有效
            if (params.containsKey("appId") && TextUtils.isEmpty(params.getString("appId"))) {
                // A URL ending in "appId=" splits into ["appId", ""], so parseJumpParams stores an
                // empty string and the jump stops here. A missing appId key does not stop it.
                return
            }

            // 处理 manage_dataid 类型转换
            if (params.containsKey("manage_dataid")) {
                // If the value is not a String (for example, an Int already in the caller's
                // bundle), getString yields null and the key is left untouched.
                val id = params.getString("manage_dataid")
                if (!TextUtils.isEmpty(id)) {
                    // The key's String value is replaced by an Int, with 0 passed as the
                    // parseIntOr fallback. Later readers must therefore use getInt: "12" becomes
                    // 12.
                    params.putInt("manage_dataid", CommonUtils.parseIntOr(id, 0))
                }
            }

            // 解析URL获取跳转目标
            val url = mUrl.split("?").toTypedArray()
            val schemeAndTarget = url[0].split("//").toTypedArray()
            // params is the caller's own Bundle when one was passed, so values that jumpToPage
            // adds also show up in that Bundle.
            jumpToPage(context, schemeAndTarget[1], params)
        } else {
            // 处理普通 URL
            var jumpType = 1
            var cyviRio = ""

            bundle?.let {
                if (it.containsKey("jumpType")) {
                    // If the key holds a value that is not an Int, getInt returns the default 1.
                    jumpType = it.getInt("jumpType", 1)
                }
                if (it.containsKey("extraCyviRioTargetId") &&
                    !TextUtils.isEmpty(it.getString("extraCyviRioTargetId"))
                ) {
                    // Only a non-empty string is copied; otherwise the empty default is kept.
                    cyviRio = it.getString("extraCyviRioTargetId") ?: ""
                }
            }

            // mUrl cannot be null at this point because of the isEmpty check above; let only
            // unwraps it.
            mUrl?.let { goWebView(context, it, jumpType, cyviRio) }
        }
    }

    /**
     * 解析跳转参数
     *
     * @param jumpUrl 跳转URL
     * @param bundle 自定义参数
     * @return 合并后的参数Bundle
     */
    fun parseJumpParams(jumpUrl: String, bundle: Bundle?): Bundle {
        // Writes straight into the caller's Bundle when there is one. URL parameters overwrite
        // keys of the same name that are already there.
        val merged = bundle ?: Bundle()

        // Without a "?", the loop below gets an empty array and the bundle is returned as given.
        val queryParams = if (jumpUrl.contains("?")) {
            val urlParts = jumpUrl.split("?").toTypedArray()
            // Only the piece after the first "?" is read. In "a?b=1?c=2", urlParts[1] is "b=1", so
            // "c=2" is lost.
            urlParts[1].split("&").toTypedArray()
        } else {
            emptyArray()
        }

        for (param in queryParams) {
            // The value is not URL-decoded. "k=v=w" splits into three parts and keeps only "v";
            // "k=" gives ["k", ""] and stores an empty string.
            val keyValue = param.split("=").toTypedArray()
            // A parameter with no "=" splits into a single element and is skipped.
            if (keyValue.size < 2) continue
            if (!TextUtils.isEmpty(keyValue.toString())) {
                // Only the exact pair appId=null is dropped, so an appId already in the caller's
                // bundle survives.
                if (!(TextUtils.equals("appId", keyValue[0]) && TextUtils.equals("null", keyValue[1]))) {
                    merged.putString(keyValue[0], keyValue[1])
                }
            }
        }

        return merged
    }

    /**
     * 根据页面标识跳转到对应页面
     *
     * @param context 上下文
     * @param pageUrl 页面标识
     * @param bundle 参数Bundle
     */
    fun jumpToPage(context: Context, pageUrl: String?, bundle: Bundle) {
        // Null or empty keys return with no toast; unknown non-empty keys reach the toast in the
        // else branch.
        if (TextUtils.isEmpty(pageUrl)) return

        // Branches are matched by string equality, top to bottom, and the first match wins. The
        // AppConfig.postDetailsRoute branch is reached only if its value differs from every
        // literal key listed above it.
        when (pageUrl) {
            // ========== 应用详情相关 ==========
            "app.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")

            "h5app.details" -> {
                // Goes to the same route as app.details; the only difference is the extra
                // h5_game_page string in the bundle.
                bundle.putString("h5_game_page", "h5_game_page")
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
            }

            "shareapp.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")

            "page.game.share" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/SharingApplicationActivity")

            "myShare.app.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")

            "gm.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/ui/BmAppGmDetailActivity")

            "page.game.detail" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")

            "reward.app" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")

            // ========== 分类/排行相关 ==========
            "page.category" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmMoreActivity")
            "page.tab", "page.multi.tab" -> {
                // Conditions are checked in order. An exact title of "游戏分类" comes first, then any
                // title containing "榜单" or "新游榜" (for example "热门榜单" leads to GameRankActivity). A
                // null or other title goes to the generic indicator page.
                when {
                    bundle.containsKey("title") && "游戏分类" == bundle.getString("title") ->
                        ArouterUtils.navigateWithBundle(bundle, "/appCenter/GameClassifyActivity")
                    bundle.getString("title")?.contains("榜单") == true || bundle.getString("title")?.contains("新游榜") == true ->
                        ArouterUtils.navigateWithBundle(bundle, "/appCenter/GameRankActivity")
                    else -> {
                        // 其他标签页面，默认跳转到通用标签页
                        ArouterUtils.navigateWithBundle(bundle, "/appCenter/AppCommonIndicatorActivity")
                    }
                }
            }

            "page.classification" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/CommonGameCategoryActivity")

            "page.videoCategory" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BraroRiaMoreActivity")

            "page.modCategory" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GameModActivity")

            "page.videoCategoryList" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BraroRiaListMoreActivity")

            // ========== 新游相关 ==========
            "page.new.game.publish" -> {
                // Overwrites any title that came from the URL or the caller.
                bundle.putString("title", "新游预约")
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/NewGameActivity")
            }

            "page.newGamePublish" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/NewGameStartingActivity")

            "page.newGameTabList", "page.new.game.starting" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/NewGameActivity")

            "page.new.game.appointment" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/NewGameAppointmentActivity")

            "page.new.tour.launch" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/NewTourLaunchActivity")

            "page.newTab" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/ThreeLevelClassificationActivity")

            "page.new.vip.center" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/NewVipUserCenterActivity")

            "new.user.welfare.page" ->
                ArouterUtils.navigateWithBundle(bundle, "/app/GameFreeActivity")

            // ========== 专题/活动相关 ==========
            "page.special.list" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/AllTopicsActivity")

            "page.special.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/ThematicDetailsActivity")

            "page.activity" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/ActivityCenter")

            "notice.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GoodGamePushActivity")

            // ========== 用户中心相关 ==========
            "page.user.info" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/UserInfoActivity")

            "page.user.username.modify", "page.user.avatar.upload" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/UserInfoActivity")

            "page.user.phone.bind" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/BindTelActivity")

            "page.user.realName" -> {
                bundle.putString("moduleCode", "common_real_name_type")
                // A non-null result is converted with toInt() and stored as the Int
                // "authentication_type"; a null result leaves the key unset.
                val realName = UserInfoCache.getAuthenticationType()
                realName?.let { bundle.putInt("authentication_type", it.toInt()) }
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
            }

            "page.user.dress.up" ->
                ArouterUtils.navigateWithBundle(bundle, "/forum/DressUpActivity")

            "page.user.community" ->
                ArouterUtils.navigateWithBundle(bundle, "/forum/ForumUserActivity")

            "page.my.bmb" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/MyEightGateCoinActivity")

            "user.points" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/MyAssetsActivity")

            "page.user.gift" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/MyGiftActivity")

            "page.user.game" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/MyGameActivity")

            "page.user.bill" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/MyBillActivity")

            "message.sub.list" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/MsgSubListActivity")

            // ========== 会员/任务/邀请相关 ==========
            "page.vip.center", "vip.privilege" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/NewVipUserCenterActivity")

            "vip.privilege.open" -> {
                // A non-empty "qq" value opens QQ through QqHelper; otherwise the user sees a
                // toast and nothing is navigated.
                if (!TextUtils.isEmpty(bundle.getString("qq"))) {
                    bundle.getString("qq")?.let { QqHelper.openQq(context, it) }
                } else ToastHelper.showToast(context, "QQ号码为空")
            }

            "qq.customer.open" -> {
                // If the key is missing, nothing happens and no toast is shown. If the key is
                // present but getString gives null, the literal default is used.
                if (bundle.containsKey(AppConfig.qqPlatformName)) {
                    val qqKF = bundle.getString(AppConfig.qqPlatformName) ?: "100000000"
                    QqHelper.openQq(context, qqKF)
                }
            }

            "page.invitation", "page.h5Category" -> {
                // Two keys share this branch. page.h5Category adds "code" and
                // "jump_common_ohter_list_http" before opening the same route as page.category;
                // page.invitation opens the invite page.
                if (pageUrl == "page.h5Category") {
                    bundle.putString("code", "h5Game")
                    bundle.putString("jump_common_ohter_list_http", "h5_game")
                    ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmMoreActivity")
                } else ArouterUtils.navigateWithBundle(bundle, "/userCenter/InvitingFriendsActivity")
            }

            "invitation.friends" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/InvitingFriendsActivity")

            "page.task.home" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/EarnBeansCenterActivity")

            "achievement.center" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/LeadingTheWayActivity")

            "card.voucher" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/CouponPackageActivity")

            "account.goods.detail", "account.order.detail" -> {
                val jumpActivity = if (pageUrl == "account.goods.detail") {
                    // Only the goods detail sets "system" to true; the order detail passes the
                    // bundle unchanged.
                    bundle.putBoolean("system", true)
                    "/transaction/CommodityDetailsActivity"
                } else "/transaction/TransactionDetailsActivity"
                ArouterUtils.navigateWithBundle(bundle, jumpActivity)
            }

            "page.recharge" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/BmRechargeActivity")

            "page.recycle" ->
                ArouterUtils.navigateWithBundle(bundle, "/transaction/TrumpetRecoveryActivity")

            "rebate.application.home" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/RebateActivity")

            "rebate.application.list" ->
                ArouterUtils.navigateTo("/userCenter/RebateActivity")

            "rebate.giftCode" ->
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/RebateGiftCodeActivity")

            // ========== 视频相关 ==========
            "video.home.audit" ->
                ArouterUtils.navigateWithBundle(bundle, "/forum/ToBePublishedActivity")

            "video.my.fans" ->
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/MyFansActivity")

            "video.play" ->
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity")

            "video.play.comment" -> {
                // Same route as video.play, with "pullUpComment" set to true added.
                bundle.putBoolean("pullUpComment", true)
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity")
            }

            "page.video.publish" -> {
                // Needs a cached user with a non-empty tel; a missing user or phone shows the bind
                // dialog instead.
                val userInfo = UserInfoCache.getUserInfo()
                if (!TextUtils.isEmpty(userInfo?.tel)) {
                    // Looks up the cache key "is_exam" plus the user id (id 7 gives "is_exam7"). A
                    // non-empty value opens the release page; otherwise the GVWebViewActivity
                    // route is opened.
                    if (!TextUtils.isEmpty(
                            CacheManager.getInstance(context).getString("is_exam" + (UserInfoCache.getUserInfo()?.id))
                        )
                    ) {
                        ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoReleaseActivity")
                    } else {
                        ArouterUtils.navigateWithBundle(bundle, "/braroRia/GVWebViewActivity")
                    }
                } else {
                    // BindPhoneCallback reacts only to button index 3, by posting
                    // GameIntentMainBus(1).
                    DialogHelper.showWarmDialog(
                        context,
                        "发布视频需要绑定手机号，以便在视频出现问题时核实角色信息。",
                        "取消",
                        "立即绑定",
                        BindPhoneCallback()
                    ).show()
                }
            }

            "page.shortVideoLibrary" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GameShortVideoLibraryActivity")

            // ========== 其他功能 ==========
            "page.gameBrowseRecords" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GameBrowseRecordsActivity")

            "page.amway.wall" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/HomeAmwayWallActivity")

            "page.download.manager" ->
                ArouterUtils.navigateWithBundle(bundle, "/downloadFramework/DownloadManagerActivity")

            "page.find.game" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/FindGameActivity")

            "page.openService" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/OpenServiceActivity")

            "page.modChooseGame" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/ModChooseGameActivity")

            "page.bannerCategory" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/ColumnTemplateActivity")

            "page.popular.categories" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/HomeHotClassifyActivity")

            "page.appH5gameHome" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/H5GameHomePageActivity")

            "page.singleGame" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/OfficialStandAloneActivity")

            "page.custom" ->
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/OfficialStandAloneActivity")

            "app.comments.details" -> {
                if (bundle.containsKey("bmCommentId")) {
                    // "bmCommentId" is read as a String and stored as the Int "commentId", with -1
                    // passed as the fallback. Both keys stay in the bundle.
                    bundle.putInt("commentId", CommonUtils.parseIntOr(bundle.getString("bmCommentId"), -1))
                }
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/CommentDetailsActivity")
            }

            "post.reply.details" ->
                ArouterUtils.navigateWithBundle(bundle, "/forum/CommentDetailActivity")

            AppConfig.postDetailsRoute -> {
                // Copies "id" into "topicId"; if "id" is absent, a null string is stored.
                bundle.putString("topicId", bundle.getString("id"))
                ArouterUtils.navigateWithBundle(bundle, "/forum/TopicActivity")
            }

            "goods.treasure.detail" ->
                ArouterUtils.navigateWithBundle(bundle, "/transaction/TakeTreasureDetailActivity")

            // ========== 礼包/账号相关 ==========
            "gift.detail" -> {
                // Sets the Boolean "type" to true before opening gift details.
                bundle.putBoolean("type", true)
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/GiftDetailsActivity")
            }

            // ========== 首页跳转 ==========
            "page.video.home" ->
                EventBus.getDefault().postSticky(GameIntentMainBus(0))

            else ->
                ToastHelper.showToast(context, "无此跳转页面")
        }
    }

    /**
     * 打开 WebView
     *
     * @param context 上下文
     * @param jumpUrl 跳转URL
     * @param jumpType 跳转类型
     * @param cyviRio 举报目标ID
     */
    fun goWebView(context: Context?, jumpUrl: String, jumpType: Int, cyviRio: String?) {
        // With jumpType 1, the URL gets platform parameters (own host only) and carries cyviRio.
        // Any other value passes the raw URL as "userId_url", with out_id, username and the
        // jumpType itself.
        if (1 == jumpType) {
            val bundle = Bundle()
            bundle.putString("url", appendPlatformParams(context, jumpUrl))
            bundle.putString("extraCyviRioTargetId", cyviRio)
            ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
        } else {
            val bundle = Bundle()
            bundle.putString("userId_url", jumpUrl)
            UserInfoCache.getUserInfo().run {
                if (this != null) {
                    // "out_id" is set only when a user is cached; "username" below is stored even
                    // when it is null.
                    bundle.putLong("out_id", id)
                }
            }
            bundle.putString("username", UserInfoCache.getUserInfo()?.userName)
            bundle.putInt("jumpType", jumpType)
            ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
        }
    }

    /**
     * 打开 WebView 并通过 EventBus 发送通知
     *
     * @param context 上下文
     * @param url 跳转URL
     * @param key 消息Key
     * @param common 未使用的参数
     */
    fun openWebViewAndNotify(context: Context?, url: String?, key: Long, vararg common: String?) {
        val bundle = Bundle()
        // A null url is stored as a null "url" string; no parameters are added in that case.
        bundle.putString("url", url?.let { appendPlatformParams(context, it) })
        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
        // The LongValueHolder event is posted right after the navigation request, whatever the
        // outcome.
        EventBus.getDefault().post(LongValueHolder(key))
    }

    /**
     * 打开网页
     *
     * @param bundle 参数Bundle
     */
    @JvmStatic
    fun openWebView(bundle: Bundle?) {
        // A null bundle results in no navigation.
        bundle?.let {
            ArouterUtils.navigateWithBundle(it, "/webModule/WebViewActivity")
        }
    }

    /**
     * 是否应用自己的网页 (与 AppConfig.h5Domain 同一主机)
     */
    fun isOwnWebUrl(url: String): Boolean = Uri.parse(url).host.equals(Uri.parse(AppConfig.h5Domain).host, true)

    /**
     * 追加平台参数到URL (只对应用自己的网页, 其它主机的URL原样返回)
     *
     * @param context 上下文
     * @param url 原始URL
     * @return 追加参数后的URL
     */
    fun appendPlatformParams(context: Context?, url: String): String {
        // Empty URLs and URLs whose host differs from AppConfig.h5Domain's host (compared ignoring
        // case) are returned unchanged.
        if (!TextUtils.isEmpty(url) && isOwnWebUrl(url)) {
            val separation = StringBuilder(url)
            // The separator depends on whether a query already exists. A URL ending in "/p"
            // becomes "/p?platformId=1&productId=42&statisticsNo=…", while "/p?a=1" gets
            // "&platformId=…" appended.
            if (url.contains("?")) {
                separation.apply {
                    append("&platformId=")
                    appendCommonParams(context, this)
                }
            } else {
                separation.apply {
                    append("?platformId=")
                    appendCommonParams(context, this)
                }
            }
            return separation.toString()
        }
        return url
    }

    /**
     * 追加公共参数
     *
     * @param context 上下文
     * @param separation StringBuilder
     */
    private fun appendCommonParams(context: Context?, separation: StringBuilder) {
        // Must follow the text "platformId=" that the caller appends, because it writes that
        // parameter's value first and then adds each further &key=value pair in a fixed order. No
        // value is URL-encoded.
        separation.apply {
            append(1)
            append("&productId=")
            append(42)
            append("&statisticsNo=")
            append(DeviceInfoUtil.getStatisticsNo(context))
            append("&terminal=")
            append("android")
            append("&AccessToken=")
            // AppConfig.ACCESS_TOKEN is used when non-empty; otherwise the cached user's token, or
            // an empty string when there is no user.
            append(
                if (TextUtils.isEmpty(AppConfig.ACCESS_TOKEN)) {
                    UserInfoCache.getUserInfo()?.token ?: ""
                } else {
                    AppConfig.ACCESS_TOKEN
                }
            )
            append("&AccessId=")
            // The value from MetaValues is appended exactly as returned.
            append(MetaValues.getValue("ACCESS_ID"))
            append("&userId=")
            // With no cached user, append receives null and writes the text "null".
            append(UserInfoCache.getUserInfo()?.id)
        }
    }

    /**
     * 打开应用指示器页面
     *
     * @param context 上下文
     * @param url 跳转URL
     * @param title 页面标题
     * @param selectSelling 选中的标签
     */
    fun openAppIndicator(context: Context?, url: String?, title: String?, selectSelling: String?) {
        if (url == null) return
        // The regex "[?]" matches a literal "?"; the element at index 1 is the query after it.
        var temArr = url.split("[?]".toRegex())
        temArr = temArr[1].split("&".toRegex())
        val bundle = Bundle()
        // "title" and "selectSelling" are put first, so a query such as "type=2&title=A"
        // overwrites title with "A".
        bundle.putString("title", title)
        bundle.putString("selectSelling", selectSelling)
        var temStr: List<String>
        for (s in temArr) {
            temStr = s.split("=".toRegex())
            // Pieces with no "=" are skipped; for "k=v=w" only "v" is kept.
            if (temStr.size < 2) continue
            bundle.putString(temStr[0], temStr[1])
        }
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/AppCommonIndicatorActivity")
    }

    /**
     * 申请礼包 WebView
     *
     * @param context 上下文
     * @param type 类型
     * @param id ID
     * @param appId 应用ID
     */
    fun applyRebateWebview(context: Context?, type: Int, id: Int, appId: Int) {
        // For type 2, id 10 and appId 5, the URL is "…?type=2&id=10&appId=5". Because jumpType is
        // 1, platform parameters are appended with "&" when the host matches h5Domain, and the
        // fourth argument is stored as extraCyviRioTargetId.
        goWebView(
            context,
            AppConfig.REBATE_APPLY_URL + "?type=" + type + "&id=" + id + "&appId=" + appId,
            1,
            "礼包申请"
        )
    }
}
