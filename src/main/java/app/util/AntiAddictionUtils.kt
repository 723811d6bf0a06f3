/*
 * Decides whether a game download may start under real-name and age rules, and keeps related
 * switch data in a local cache. checkModuleAuthentication gets the user's authentication state
 * from the server, or from CachedUser as a fallback. It passes that state to startAgeRatingCheck,
 * which fetches the per-game age-rating switch and hands everything to runAntiAddictionGate. The
 * gate either invokes apkDownLoad, or shows a dialog and reports the interception through
 * reportAuthenticateIntercept. checkAntiAddictionSwitch separately stores modStartSwitch into the
 * cached AntiAddictionBean and saves the copy text that the gate dialogs later read from
 * CopywritingPrefs. Every request runs inside runBlocking, so the calling thread waits until the
 * request and its callbacks finish.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import app.api.service.UserAuthApi
import app.base.ContextHolder
import app.dialog.AntiAddictionDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.CachedUser
import app.download.okhttp.UserInfoCache
import app.ui.util.JsonUtils
import app.ui.util.RequestParams
import java.io.Serializable
import kotlinx.coroutines.runBlocking

/**
 * @describe 实名认证防沉迷弹窗提示的工具类
 */
object AntiAddictionUtils {

    /**
     * Two services of the same interface built from different Retrofit holders: checkModuleUser
     * goes through userService, while the switch, age-rating and report calls go through
     * apiService.
     */
    private val userService: UserAuthApi =
        BmUserDomanRetrofit.instance.getApiService(UserAuthApi::class.java)
    private val apiService: UserAuthApi =
        ApiDomainRetrofit.instance.getApiService(UserAuthApi::class.java)

    /**
     * 获取 [ApiDomainRetrofit] 的 UserAuthApi
     */
    fun getApiService() = apiService

    /**
     * 获取 [BmUserDomanRetrofit] 的 UserAuthApi
     */
    fun getUserService() = userService

    /**
     * 没有防沉迷弹窗的列表(本地缓存)
     */
    fun getNoAntiAddictionList(): MutableList<String> {
        // The as? cast yields null when the key is missing or holds something other than a
        // MutableList, such as the "" written for an empty list; the element type is not checked
        // at runtime.
        val noAntiAddictionList =
            UserInfoCache.getInstance(ContextHolder.getApplication())
                .getAsObject("noAntiAddictionList") as? MutableList<String>

        // Missing and empty both give a new ArrayList, so callers always get a non-null list they
        // can add to and pass back to saveNoAntiAddictionList.
        if (noAntiAddictionList == null || noAntiAddictionList.isEmpty()) {
            return ArrayList()
        }
        return noAntiAddictionList
    }

    /**
     * 保存没有防沉迷弹窗的列表(本地缓存)
     */
    fun saveNoAntiAddictionList(noAntiAddictionList: MutableList<String>?) {
        // Null or empty input is stored as an empty string instead of a list;
        // getNoAntiAddictionList turns that back into an empty ArrayList because its cast fails.
        if (noAntiAddictionList == null || noAntiAddictionList.isEmpty()) {
            UserInfoCache.getInstance(ContextHolder.getApplication()).put("noAntiAddictionList", "")
            return
        }
        UserInfoCache.getInstance(ContextHolder.getApplication())
            .put("noAntiAddictionList", noAntiAddictionList as Serializable)
    }

    /**
     * 保存防沉迷信息(本地缓存)
     */
    fun saveAntiAddictionInfo(antiAddictionBean: AntiAddictionBean?) {
        if (antiAddictionBean == null) {
            // Null clears the entry by writing "", which getAntiAddictionInfo treats as absent and
            // answers with a default bean.
            UserInfoCache.getInstance(ContextHolder.getApplication()).put("authenticationMod", "")
            return
        }
        // 防沉迷信息本地缓存
        val antiAddictionInfo = Gson().toJson(antiAddictionBean)
        UserInfoCache.getInstance(ContextHolder.getApplication())
            .put("authenticationMod", antiAddictionInfo)
    }

    /**
     * 获取防沉迷信息(本地缓存)
     */
    fun getAntiAddictionInfo(): AntiAddictionBean? {
        val antiAddictionInfoStr = UserInfoCache.getInstance(ContextHolder.getApplication())
            .getAsString("authenticationMod")
        // A missing or empty entry gives a fresh default AntiAddictionBean rather than null, so a
        // null result can only come from JsonUtils.fromJson.
        if (antiAddictionInfoStr == null || antiAddictionInfoStr.isEmpty()) {
            return AntiAddictionBean()
        }
        val antiAddictionBean =
            JsonUtils.fromJson(antiAddictionInfoStr, AntiAddictionBean::class.java)
        return antiAddictionBean
    }

    /**
     * 检查防沉迷开关
     */
    fun checkAntiAddictionSwitch(context: Context, isAntiAddictionOn: (Boolean) -> Unit) {
        // When the switch is off no request is made and isAntiAddictionOn gets false at once.
        if (CachedUser.isSwitchOff()) {
            isAntiAddictionOn(false)
            return
        }

        // The thread blocks until the request ends, and isAntiAddictionOn is called exactly once
        // on every path: switch off, failure, null data, or a parsed response.
        runBlocking {
            val commonParams = RequestParams.getCommonParams(context)
            val authenticationData: AntiAddictionBean? = try {
                val resultInfo =
                    apiService.getGameDownloadSwitch(commonParams, DeviceInfoUtil.getVersionCode(context))
                resultInfo.data()
            } catch (throwable: Throwable) {
                // Any failure reports false and leaves both the cached anti-addiction info and the
                // stored copy text unchanged.
                throwable.printStackTrace()
                isAntiAddictionOn(false)
                return@runBlocking
            }

            // A response without data clears the cached info, but the copy text from an earlier
            // response is kept.
            if (authenticationData == null) {
                isAntiAddictionOn(false)
                saveAntiAddictionInfo(null)
            } else {
                Log.i(
                    "Jane.Doe",
                    "downloadLocationSwitch=" + authenticationData.downloadLocationSwitch
                            + "#" + "modStartSwitch=" + authenticationData.modStartSwitch
                            + "#" + authenticationData.countdownSwitch + "#" + authenticationData.countdown
                )

                // 把modStartSwitch记录到本地缓存的防沉迷信息上
                val antiInfo = getAntiAddictionInfo()
                // This is a read, modify and write cycle: only gameDownloadSwitch is replaced, so
                // the other cached fields keep their earlier values.
                antiInfo?.gameDownloadSwitch = authenticationData.modStartSwitch
                saveAntiAddictionInfo(antiAddictionBean = antiInfo)

                // Only an exact "on" enables the feature; for example "ON", "off" or null all
                // report false.
                if (!TextUtils.isEmpty(authenticationData.downloadLocationSwitch)
                    && authenticationData.downloadLocationSwitch == "on"
                ) {
                    isAntiAddictionOn(true)
                } else {
                    isAntiAddictionOn(false)
                }
                // Empty or null content is stored as "", so copy text from an earlier response is
                // not shown in later dialogs.
                if (!TextUtils.isEmpty(authenticationData.content)) {
                    CopywritingPrefs.put(
                        "anti_addiction_copywriting",
                        authenticationData.content
                    )
                } else {
                    CopywritingPrefs.put(
                        "anti_addiction_copywriting",
                        ""
                    )
                }
            }
        }
    }


    /**
     * 检查模块用户是否需要实名认证
     */
    fun checkModuleAuthentication(
        context: Context,
        gameAgeAppropriate: Int,
        gameId: Long,
        interceptLocation: Int,
        apkDownLoad: () -> Unit
    ) {

        // The token falls back to "" when no user is cached. Server values are used only when the
        // request succeeds, data is present and realNameSwitch equals "on"; every other case uses
        // the cached status, adult flag and age.
        runBlocking {
            val commonParams = RequestParams.getCommonParams(context)
            commonParams["token"] = CachedUser.getUser()?.token ?: ""
            commonParams["packageName"] = PackageInfoUtils.getPackageName(context)
            commonParams["moduleCode"] = "common_real_name_type"
            val authenticationData: ModuleUserAuthenBean? = try {
                val resultInfo = userService.checkModuleUser(commonParams)
                resultInfo?.data()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // When the age is unknown it becomes 0, so an active age gate with any positive
                // threshold ends in the age dialog instead of the download.
                startAgeRatingCheck(
                    context,
                    CachedUser.getRealNameStatus(),
                    CachedUser.getAdultStatus(),
                    CachedUser.getAge() ?: 0,
                    gameAgeAppropriate,
                    gameId,
                    interceptLocation,
                    apkDownLoad
                )
                return@runBlocking
            }

            if (authenticationData == null) {
                // 没有模块认证信息时使用本地缓存的实名信息
                startAgeRatingCheck(
                    context,
                    CachedUser.getRealNameStatus(),
                    CachedUser.getAdultStatus(),
                    CachedUser.getAge() ?: 0,
                    gameAgeAppropriate,
                    gameId,
                    interceptLocation,
                    apkDownLoad
                )
            } else if (TextUtils.equals("on", authenticationData.realNameSwitch)) {
                // The server's status, adultStatus and age are passed through as they are, so the
                // gate's when on status sees the values the server returned.
                startAgeRatingCheck(
                    context,
                    authenticationData.status,
                    authenticationData.adultStatus,
                    authenticationData.age,
                    gameAgeAppropriate,
                    gameId,
                    interceptLocation,
                    apkDownLoad
                )
            } else {
                startAgeRatingCheck(
                    context, CachedUser.getRealNameStatus(),
                    CachedUser.getAdultStatus(), CachedUser.getAge() ?: 0, gameAgeAppropriate, gameId,
                    interceptLocation, apkDownLoad
                )
            }
        }
    }


    /**
     * 【模块】上报实名认证拦截通知后台的点位
     */
    fun reportAuthenticateIntercept(
        context: Context,
        gameId: Long,
        interceptLocation: Int,
        authenticateStatus: Int,
        isModStart: Boolean
    ) {
        // When isModStart is true the authenticateStatus argument is ignored and the value is
        // taken from the cache. Status 1 or 2 with an adult flag of 1 sends no authenticateStatus
        // key at all; status 1 or 2 without that flag sends REAL_NAME_MINOR; any other status
        // sends REAL_NAME_UNVERIFIED.
        runBlocking {
            val commonParams = RequestParams.getObjectParams(context)
            commonParams["gameId"] = gameId
            commonParams["interceptLocation"] = interceptLocation

            if (isModStart) {
                val accountStatus = CachedUser.getRealNameStatus()
                if (accountStatus == 1 || accountStatus == 2) {
                    if (CachedUser.getAdultStatus() != 1) {
                        commonParams["authenticateStatus"] = AppConfig.REAL_NAME_MINOR
                    }
                } else {
                    commonParams["authenticateStatus"] = AppConfig.REAL_NAME_UNVERIFIED
                }
            } else {
                commonParams["authenticateStatus"] = authenticateStatus
            }

            // The response body is discarded, and a failure is only logged, so the caller cannot
            // tell whether the report arrived.
            try {
                apiService.reportAuthenticateIntercept(commonParams).data()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.i("Jane.Doe", "上报失败");
                return@runBlocking
            }
            Log.i("Jane.Doe", "上报成功");
        }
    }

    /**
     * 显示适龄的弹窗提示
     */
    private fun showAgeAppropriateDialog(context: Context, age: Int) {
        // The number put into the text is the one the caller passes; runAntiAddictionGate passes
        // the game's threshold, not the user's age.
        val warmAgeTipsTitle = context.getString(R.string.age_appropriate_introduction, age)
        val confirmButtonText = context.getString(R.string.fine)
        DialogHelper.instance.showTitled(
            context,
            "适龄提示",
            warmAgeTipsTitle,
            confirmButtonText,
            null
        ).show()
    }


    /**
     * Fetches the age-rating switch for the game id. A failed request treats the switch as off,
     * which means non-adult users get the blocking dialog and no age comparison is made.
     */
    private fun startAgeRatingCheck(
        context: Context, status: Int? = 0,
        adultStatus: Int? = 1, age: Int, gameAgeAppropriate: Int, gameId: Long,
        interceptLocation: Int, apkDownLoad: () -> Unit
    ) {
        runBlocking {
            val commonParams = RequestParams.getObjectParams(context)
            commonParams["id"] = gameId
            val isSwitchOn: Boolean? = try {
                val resultInfo = apiService.getAgeRatingSwitch(commonParams)
                resultInfo.data()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                runAntiAddictionGate(
                    context, status, adultStatus, age, gameAgeAppropriate,
                    gameId, interceptLocation, false, apkDownLoad
                )
                return@runBlocking
            }

            // A null result counts as off, the same as a failed request.
            runAntiAddictionGate(
                context, status, adultStatus, age, gameAgeAppropriate,
                gameId, interceptLocation, isSwitchOn == true, apkDownLoad
            )
        }
    }

    /**
     * 根据状态和开关判断是否能 打开游戏，不能则弹窗提示
     */
    private fun runAntiAddictionGate(
        context: Context,
        status: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        gameAgeAppropriate: Int,
        gameId: Long,
        interceptLocation: Int,
        isSwitchOn: Boolean,
        apkDownLoad: () -> Unit
    ) {
        // Status 1 and 2 share the same adult and age logic and differ only in the blocking
        // dialog. Any other status, including null and 0, shows the real-name prompt. Example:
        // status 1, adultStatus 0, threshold 12, switch on, age 10 leads to the age dialog showing
        // 12 and a REAL_NAME_MINOR report; with age 12 the download starts.
        when (status) {
            // An adult flag of 1 starts the download without looking at the switch, the threshold
            // or the age.
            1 -> if (adultStatus == 1) {
                apkDownLoad.invoke()
            } else if (gameAgeAppropriate > 0 && isSwitchOn) {
                // 未达到游戏的适龄年龄时弹适龄提示
                if (age >= gameAgeAppropriate) {
                    apkDownLoad.invoke()
                } else {
                    showAgeAppropriateDialog(context, gameAgeAppropriate)
                    reportAuthenticateIntercept(
                        context, gameId, interceptLocation, AppConfig.REAL_NAME_MINOR, false
                    )
                }
            } else {
                // Reached when the game has no positive threshold or the switch is off, so a
                // non-adult user is blocked whatever their age.
                AntiAddictionDialog
                    .create(context, 3)
                    .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                    .setContent(context.getString(R.string.apk_under_age_rule))
                    .setCopywriting(CopywritingPrefs.get("anti_addiction_copywriting"))
                    .setConfirmText(context.getString(R.string.button_ok))
                    .setOnConfirmClick(null)
                    .show()
                // isModStart is false, so the REAL_NAME_MINOR passed here is sent as is; the
                // dialog's show is called first, and then this request blocks the thread.
                reportAuthenticateIntercept(
                    context, gameId, interceptLocation, AppConfig.REAL_NAME_MINOR, false
                )
            }

            2 -> if (adultStatus == 1) {
                apkDownLoad.invoke()
            } else if (gameAgeAppropriate > 0 && isSwitchOn) {
                if (age >= gameAgeAppropriate) {
                    apkDownLoad.invoke()
                } else {
                    showAgeAppropriateDialog(context, gameAgeAppropriate)
                    reportAuthenticateIntercept(
                        context, gameId, interceptLocation, AppConfig.REAL_NAME_MINOR, false
                    )
                }
            } else {
                // For status 2 the blocking dialog's confirm button opens the real-name screen
                // again, instead of only closing the dialog as in status 1.
                AntiAddictionDialog
                    .create(context, 2)
                    .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                    .setContent(context.getString(R.string.apk_in_real_name_authentication))
                    .setCopywriting(CopywritingPrefs.get("anti_addiction_copywriting"))
                    .setConfirmText(context.getString(R.string.recertification))
                    .setOnConfirmClick {
                        // authentication_type falls back to REAL_NAME_UNVERIFIED when the cached
                        // user has none; the same bundle is built for the real-name prompt below.
                        val bundle = Bundle()
                        bundle.putString("moduleCode", "common_real_name_type")
                        bundle.putInt(
                            "authentication_type",
                            CachedUser.getAuthenticationType() ?: AppConfig.REAL_NAME_UNVERIFIED
                        )
                        bundle.putBoolean("stand_alone_game_real_name", true)
                        ArouterUtils.navigate(bundle, "/userCenter/RealNameActivity")
                    }
                    .show()
                // Although this status gets a different dialog, the interception is still reported
                // as REAL_NAME_MINOR.
                reportAuthenticateIntercept(
                    context, gameId, interceptLocation, AppConfig.REAL_NAME_MINOR, false
                )
            }

            else -> {
                // 未实名认证，提示去实名认证
                AntiAddictionDialog
                    .create(context, 1)
                    .setTitleText(context.getString(R.string.apk_real_name_prompt))
                    .setContent(context.getString(R.string.apk_small_purchase_real_content))
                    .setCopywriting(CopywritingPrefs.get("anti_addiction_copywriting"))
                    .setConfirmText(context.getString(R.string.apk_go_real_name_authentication))
                    .setOnConfirmClick {
                        val bundle = Bundle()
                        bundle.putString("moduleCode", "common_real_name_type")
                        bundle.putInt(
                            "authentication_type",
                            CachedUser.getAuthenticationType() ?: AppConfig.REAL_NAME_UNVERIFIED
                        )
                        bundle.putBoolean("stand_alone_game_real_name", true)
                        ArouterUtils.navigate(bundle, "/userCenter/RealNameActivity")
                    }
                    .show()
                // Only this branch reports REAL_NAME_UNVERIFIED, and no download takes place
                // whatever the age or switch values are.
                reportAuthenticateIntercept(
                    context, gameId, interceptLocation, AppConfig.REAL_NAME_UNVERIFIED, false
                )
            }
        }
    }
}
