/*
 * View model that sends user-authentication requests through a UserAuthApi service and publishes
 * the outcomes to LiveData fields for observers. Each public method launches a coroutine in
 * viewModelScope, wraps one API call in a cold flow, and collects it, writing the result to that
 * method's own LiveData. Failures are routed to BaseViewModel's handleError, and some methods also
 * publish a fallback such as null, false or the error message. Only getUserRealNameInfo moves the
 * call onto Dispatchers.IO with flowOn. The methods share only the context and the API service, so
 * they can be called in any order.
 */
package account.verify.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.UserAuthApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.util.PackageInfoUtils
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ModuleRealNameViewModel : BaseViewModel() {

    /**
     * Application context, used to build the common request parameters and to read the process
     * tag.
     */
    private val context = BaseApplication.getContext()
    private val apiService =
        BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)
    /**
     * True only when both the WeChat and official-account states equal 1, and false otherwise,
     * including on missing data or on failure.
     */
    val appointmentWeixin = MutableLiveData<Boolean>()
    val successLiveData = MutableLiveData<ModuleUserAuthenBean>()
    val userRealNameLiveData = MutableLiveData<BmUserIDInfo?>()
    val configuration: MutableLiveData<ConfigurationInformationInfo?> = MutableLiveData()
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    val success = MutableLiveData<Unit>()
    /**
     * Observers get null both when the response carries no data and when the call fails.
     */
    fun getUserRealNameInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                val res = apiService.getEncryptedRealName(map)
                emit(res?.data())
            }.flowOn(Dispatchers.IO)
                .catch {
                    handleError(it)
                    userRealNameLiveData.value = null
                }
                .collect {
                    userRealNameLiveData.value = it
                }
        }
    }

    /**
     * 查询微信及公众号状态
     */
    fun getWechatOfficial(map: Map<String, Any>) {
        viewModelScope.launch {

            flow {
                val result: ApiResponse<WechatOfficialEntity>? =
                    apiService.getWechatOfficial(map)
                emit(result?.data())
            }
                .catch {it.printStackTrace()
                    appointmentWeixin.value = false
                }
                .collect {
                    if (it == null) {
                        appointmentWeixin.value = false
                    }else{
                        // For example, wechatState 1 with officialState 0 publishes false.
                        if (it!!.wechatState == 1 && it!!.officialState == 1){
                            appointmentWeixin.value = true
                        }else{
                            appointmentWeixin.value = false
                        }
                    }
                }
        }
    }


    /**
     * 模块用户鉴权接口
     */
    fun moduleUserAuthentication(mModuleCode: String) {
        viewModelScope.launch {
            val map = RequestParams.getCommonParams(context)
            // If no cached identifiers exist, the token stays null and is sent as an empty string.
            var token: String? = null
            UserInfoCache.CachedIdentifiers.getInstance()?.let {
                token = it.token
            }

            map["token"] = token ?: ""
            val processTag = PackageInfoUtils.getProcessTag(context)
            map["packageName"] = processTag
            // An empty module code leaves the moduleCode key out of the request.
            if (!TextUtils.isEmpty(mModuleCode)) {
                map["moduleCode"] = mModuleCode
            }

            flow {
                val help: ApiResponse<ModuleUserAuthenBean>? =
                    apiService.checkModuleUser(map)
                emit(
                    help?.data()
                )
            }
                .catch {
                    // The message is published before handleError runs.
                    errorLiveData.value = it.message
                    handleError(it)
                }
                .collect {
                    successLiveData.value = it
                }
        }
    }

    /**
     * 获取鉴权配置
     */
    fun configuration(identityType: String) {
        viewModelScope.launch {
            val map = RequestParams.getCommonParams(context)
            // This request sends the common parameters and the package tag but no token, with
            // identityType passed as a separate argument.
            map["packageName"] = PackageInfoUtils.getProcessTag(context)
            flow {
                val res = apiService.getThirdPartyConfiguration(identityType, map)
                emit(res.data())
            }
                .catch { handleError(it) }
                .collect {
                    configuration.value = it
                }
        }
    }



    /**
     * 提交用户认证
     */
    fun userAuthentication(map: MutableMap<String, String>) {
        viewModelScope.launch {
            flow {
                val res = apiService.authenticateWechat(map)
                emit(res?.data())
            }
                .catch { handleError(it) }
                .collect {
                    // Any emitted value, including null data, signals success, so observers are
                    // told only that the call finished without throwing.
                    success.value = Unit
                }
        }
    }

}
