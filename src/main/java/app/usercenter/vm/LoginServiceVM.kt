/*
 * A view model that runs login, token, user-info, registration and config requests in
 * viewModelScope and hands each result to observers through its own LiveData. Each request method
 * wraps a repository or Retrofit call in a flow, collects it on the main scope and writes the
 * emitted value into the matching LiveData. Failure handling differs by method: some post null or
 * false, some only log. getVowSwitch posts nothing and instead saves a channel-specific flag
 * through ConfigUtils.
 */
package app.usercenter.vm

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.util.ConfigUtils
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseServiceVM
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import app.usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class LoginServiceVM : BaseServiceVM() {
    /**
     * Created on the first request and then shared by the five repository-backed methods.
     */
    private val repo by lazy { LoginRepo() }


    val refreshTokenLD = MutableLiveData<BmUserToken?>()
    val newLoginLD = MutableLiveData<BmUserInfo?>()
    val isAuthenticationLD = MutableLiveData<Int?>()
    val onekeyRegisterLD = MutableLiveData<OnekeyRegisterEntity?>()
    val bmNewUserInfoLD = MutableLiveData<BmNewUserInfo?>()
    val isOneKeyRegister = MutableLiveData<Boolean>()

    override fun observerClean(owner: LifecycleOwner) {
        refreshTokenLD.removeObservers(owner)
        newLoginLD.removeObservers(owner)
        isAuthenticationLD.removeObservers(owner)
        onekeyRegisterLD.removeObservers(owner)
        bmNewUserInfoLD.removeObservers(owner)
    }

    fun refreshToken(params: Map<String, String>) {
        viewModelScope.launch {
            repo.refreshToken(params).catch {
                // Posting null on failure lets observers tell a failed refresh apart from no
                // answer at all.
                refreshTokenLD.value = null
            }.collect {
                refreshTokenLD.value = it
            }
        }
    }

    fun newLogin(params: Map<String, String>) {
        viewModelScope.launch {
            repo.newLogin(params).catch {
                newLoginLD.value = null
            }.collect {
                newLoginLD.value = it
            }
        }
    }

    fun byTokenGetUserInfo(params: Map<String, String>) {
        viewModelScope.launch {
            repo.byTokenGetUserInfo(params).catch {
                // Errors go to the base class handler, and bmNewUserInfoLD keeps its previous
                // value.
                handleError(it)
            }.collect {
                bmNewUserInfoLD.value = it
            }
        }
    }

    fun checkUser(params: Map<String, String>) {
        viewModelScope.launch {
            repo.checkUser(params).catch {
                // Failures are only printed, so isAuthenticationLD is not updated and observers
                // get no signal.
                it.printStackTrace()
            }.collect {
                isAuthenticationLD.value = it
            }
        }
    }

    fun oneKeyRegister(params: Map<String, String>) {
        viewModelScope.launch {
            repo.oneKeyRegister(params).catch {
                onekeyRegisterLD.value = null
            }.collect {
                onekeyRegisterLD.value = it
            }
        }
    }

    /*** 根据code获取mod开关配置 */
    fun getVowSwitch(code: String) {
        viewModelScope.launch {
            flow {
                // This request goes through ApiDomainRetrofit, while getOneKeyRegisterSwitch uses
                // BmUserDomanRetrofit.
                val it = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java).getConfigListByKeys(code)
                // A null response emits null, which skips the let block below, and the empty catch
                // swallows request errors, so the saved flag stays unchanged in both cases.
                emit(it?.data())
            }.catch { }.collect { commonSwitchContent ->
                commonSwitchContent?.mod_switch?.let {
                    // A blank value also leaves the stored mod_switch untouched.
                    if (!TextUtils.isEmpty(it.value)) {
                        try {
                            // The value is URL-decoded and then parsed as a JSON object of string
                            // pairs. For example, with {"baidu":"on","baidu2":"off"}, the baidu
                            // channel saves true, baidu2 saves false and any other channel saves
                            // false. A decode or parse error is swallowed, and the old flag is
                            // kept.
                            val s = URLDecoder.decode(it.value, "utf-8")
                            val type = object : TypeToken<Map<String, String>>() {}.type
                            val map: Map<String, String> = Gson().fromJson(s, type)
                            if (TextUtils.equals("baidu", DeviceInfoUtil.getChannel(BaseApplication.getContext()))) {
                                if (map.containsKey("baidu") && "on" == map["baidu"]) {
                                    ConfigUtils.saveBoolean("mod_switch", true)
                                } else {
                                    ConfigUtils.saveBoolean("mod_switch", false)
                                }
                            } else if (TextUtils.equals("baidu2", DeviceInfoUtil.getChannel(BaseApplication.getContext()))) {
                                if (map.containsKey("baidu2") && "on" == map["baidu2"]) {
                                    ConfigUtils.saveBoolean("mod_switch", true)
                                } else {
                                    ConfigUtils.saveBoolean("mod_switch", false)
                                }
                            } else {
                                ConfigUtils.saveBoolean("mod_switch", false)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            }

        }
    }

    fun getOneKeyRegisterSwitch() {
        // Common request parameters plus the code auto_register select which whitelist entry is
        // checked.
        val map: MutableMap<String, String> = RequestParams.getCommonParams(BaseApplication.getContext()).apply {
            this["code"] = "auto_register"
        }
        viewModelScope.launch {
            flow {
                val isAuthentication = BmUserDomanRetrofit.getInstance().getApiService(AppConfigApi::class.java).checkChannelWhitelist(map).data()
                emit(isAuthentication)
            }.catch {
                it.printStackTrace()
                // A failed check posts false, so the one-key registration option is treated as
                // off.
                isOneKeyRegister.value = false
            }.collect {
                // A null data field also counts as not whitelisted.
                isOneKeyRegister.value = it ?: false
            }
        }
    }
}
