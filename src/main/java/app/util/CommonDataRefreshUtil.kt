/*
 * Pulls remote settings and user data into local app state. Each public method blocks its caller
 * with runBlocking while the network call runs on the IO dispatcher, and then applies the result
 * on the calling thread. The two URL refreshers read one config key each, URL-decode and parse its
 * JSON value, and overwrite an AppConfig URL only when the switch is "on". refreshPhone fetches
 * the user's detail, stores the phone in UserInfoCache and then posts MESSAGE_REFRESH_PHONE_STATE
 * on EventBus.
 */
package app.util

import app.api.service.UserAuthApi
import app.base.vm.BaseApplication
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.bean.PlayOfOnlineBean
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus

object CommonDataRefreshUtil {

    /**
     *  更新手机号
     */
    const val MESSAGE_REFRESH_PHONE_STATE = -1006

    /* 刷新小游戏的地址 */
    fun refreshMiniGameUrl() {
        // The caller's thread waits here until the flow below finishes, whether it succeeds or
        // fails.
        runBlocking {
            flow {
                val userAuthApi =
                    ApiDomainRetrofit.getInstance().getApiService(UserAuthApi::class.java)
                val result = userAuthApi.getConfigByKey("mini_game_search")
                // A null result, or a null value inside it, is skipped by the collector below, so
                // AppConfig keeps its old URL.
                emit(result.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A network or API failure is only printed, so the method returns normally and
                    // nothing is updated.
                    it.printStackTrace()
                }
                .collect {
                    it?.value?.run {
                        try {
                            // URL decoding turns "%20" and "+" into spaces before the text is
                            // parsed as JSON.
                            val decode = URLDecoder.decode(this, "UTF-8")
                            val playOfOnlineBean: PlayOfOnlineBean =
                                Gson().fromJson(decode, PlayOfOnlineBean::class.java)
                            //仅开关为 on 时才使用这里返回的链接
                            if ("on" == playOfOnlineBean.switchX)
                                // With any switch value other than "on", such as "off", the
                                // earlier miniGameUrl stays in place.
                                AppConfig.miniGameUrl = playOfOnlineBean.jumpUrl
                        } catch (e: Exception) {
                            // Bad escapes or malformed JSON land here, so one bad config value
                            // never escapes to the caller.
                            e.printStackTrace()
                        }
                    }
                }
        }
    }

    /* 刷新在线玩的入口地址 */
    fun refreshOnlinePlayUrl() {
        // Same steps as refreshMiniGameUrl, but it reads a different key and writes a different
        // field.
        runBlocking {
            flow {
                val userAuthApi =
                    ApiDomainRetrofit.getInstance().getApiService(UserAuthApi::class.java)
                val result = userAuthApi.getConfigByKey("play_of_online")
                emit(result.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    it?.value?.run {
                        try {
                            val decode = URLDecoder.decode(this, "UTF-8")
                            val playOfOnlineBean: PlayOfOnlineBean =
                                Gson().fromJson(decode, PlayOfOnlineBean::class.java)
                            //仅开关为 on 时才使用这里返回的链接
                            if ("on" == playOfOnlineBean.switchX)
                                // Applied only when the switch is "on", as above.
                                AppConfig.onlinePlayUrl = playOfOnlineBean.jumpUrl
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        }
    }

    fun refreshPhone() {
        runBlocking {
            flow {
                val commonParams =
                    RequestParams.getCommonParams(BaseApplication.getInstance())
                // With no cached user, the request is still sent, with an empty token.
                val token = UserInfoCache.getUserInfo()?.token ?: ""
                commonParams.put("token", token)
                commonParams.put("packageName", PackageInfoUtils.getProcessTag(BaseApplication.getInstance()))
                val bmUserDomanRetrofit = BmUserDomanRetrofit.getInstance()

                val userAuthApi = bmUserDomanRetrofit.getApiService(UserAuthApi::class.java)
                //获取用户信息
                val bmUserInfo = userAuthApi.getUserDetail(commonParams)
                // Any exception up to this point is swallowed by the empty catch below, so no
                // event is posted.
                emit(bmUserInfo?.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                }
                .collect {
                    // Subscribers receive the event only after the cache already holds the new
                    // phone.
                    it?.run {
                        //更新用户属性
                        UserInfoCache.updatePhone(phone)
                        //通知手机号状态已刷新
                        EventBus.getDefault().post(MESSAGE_REFRESH_PHONE_STATE)
                    }
                }
        }
    }
}
