/*
 * Exposes account operations as one-shot cold flows: login, registration, token refresh, password
 * changes, phone and third-party binding, and real-name checks. Each method returns a flow that
 * makes one Retrofit call when collected and passes the caller's map straight through. Most
 * methods emit the response's data() result, and flowOn(Dispatchers.IO) moves the call off the
 * collector's dispatcher. The user-domain service handles most calls, while sending and checking
 * verification codes go through the current-domain service. The only state kept is the two service
 * proxies built at construction.
 */
package app.usercenter.repo

import app.api.service.UserAuthApi
import app.base.vm.BaseApplication
import app.ui.util.RequestParams
import app.usercenter.api.UserApi
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepo {

    //    当前域名
    private val apiService = ApiDomainRetrofit.getInstance1().getApiService(UserApi::class.java)

    //    用户域名
    private val userDomainService =
        BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)

    /**
     * Nothing is requested until the flow is collected. flowOn shifts only the upstream emit onto
     * the IO dispatcher, so the collector keeps its own context.
     */
    suspend fun phoneFlash(map: Map<String, Any>): Flow<BmUserInfo?> {
        return flow {
            emit(userDomainService.loginByPhoneFlash(map).data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits whatever data() yields, so a null token reaches the collector as an ordinary value.
     */
    suspend fun refreshToken(params: Map<String, String>): Flow<BmUserToken?> {
        return flow {
            emit(userDomainService.refreshToken(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun configuration(identityType: String, params: Map<String, String>): Flow<ConfigurationInformationInfo?> {
        return flow {
            emit(userDomainService.getThirdPartyConfiguration(identityType,params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun byTokenGetUserInfo( params: Map<String, String>): Flow<BmNewUserInfo?> {
        return flow {
            emit(userDomainService.getUserDetailToken(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun newLogin(params: Map<String, String>): Flow<BmUserInfo?> {
        return flow {
            emit(userDomainService.loginByPhoneOrUsername(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun checkUser( params: Map<String, String>): Flow<Int?> {
        return flow {
            emit(userDomainService.checkUser(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun registerName(map: MutableMap<String, String>): Flow<String?> {
        return flow {
            emit(userDomainService.registerByUsername(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun registerPhone(map: Map<String, String>): Flow<String?> {
        return flow {
            emit(userDomainService.registerByPhone(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun setPassword(map: Map<String, Any>): Flow<String?> {
        return flow {
            emit(userDomainService.setPassword(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getModuleUserAuthentication(params: Map<String, String>): Flow<ModuleUserAuthenBean?> {
        // 模块用户身份校验: the same user-domain endpoint (api/user/v2/user-authentication/module/check-user)
        return flow {
            // Unlike the other methods, this builds a UserAuthApi proxy from BmUserDomanRetrofit
            // on every collection instead of reusing userDomainService. It shares the user domain
            // but not the cached proxy.
            emit(BmUserDomanRetrofit.getInstance1().getApiService(UserAuthApi::class.java).checkModuleUser(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun modifyUsernamePassword(map: Map<String, Any>): Flow<String?> {
        return flow {
            emit(userDomainService.modifyUsernamePassword(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun checkPhone(map: Map<String, Any>): Flow<String?> {
        return flow {
            emit(userDomainService.checkPhone(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun unbindPhone(map: MutableMap<String, Any>): Flow<String?> {
        return flow {
            emit(userDomainService.unbindPhone(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun bindPhone(map: Map<String, Any>): Flow<String?> {
        return flow {
            emit(userDomainService.bindPhone(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun bindingTiktok(map: MutableMap<String, Any>): Flow<String?>{
        return  flow {
            emit(userDomainService.bindTiktok(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getFollowBinding(map: MutableMap<String, Any>): Flow<TikTokInfo?>{
        return  flow {
            emit(userDomainService.getFollowBinding(map).data())
        }.flowOn(Dispatchers.IO)
    }

    /**验证码校验*/
    suspend fun checkIdentifyingCode(telOrEmail: String?, verifyCode: String?) : Flow<Any?>{
        return flow {
            // The map is built inside the flow, so getObjectParams runs on the IO dispatcher at
            // collection time and fresh on each collect. Null inputs are sent as empty strings
            // rather than dropped; for example, a null verifyCode goes out as verifyCode="".
            val map = RequestParams.getObjectParams(BaseApplication.getContext()).apply {
                // The key is mobile whether telOrEmail holds a phone number or an email address.
                put("mobile", telOrEmail ?: "")
                put("verifyCode", verifyCode ?: "")
            }
            // Goes through the current-domain apiService, the same one send2Mobile uses to issue
            // the code.
            emit(apiService.checkVerifyCode(map).data())
        }.flowOn(Dispatchers.IO)
    }
    /**设置新密码：status 为 "modify" 时修改密码，其余情况走重置密码接口*/
    suspend fun resetPassword(map: Map<String, Any>, status: String) : Flow<Any?>{
        // Any other status falls through to resetPasswordByPhone, including an empty or
        // differently cased one; for example, "Modify" takes the reset branch.
        return flow {
            // The "modify" match is exact and case-sensitive.
            emit(if (status == "modify") userDomainService.modifyPasswordBySmsCaptcha(map).data() else userDomainService.resetPasswordByPhone(map).data())
        }.flowOn(Dispatchers.IO)
    }

    //第三方登录
    suspend fun thirdPartyLogin(path: String, params: Map<String, String>): Flow<BmUserInfo?> {
        return flow {
            // path is forwarded unchanged to loginByPath, so the caller chooses the login route.
            emit(userDomainService.loginByPath(path, params).data())
        }.flowOn(Dispatchers.IO)
    }

    // 验证码登录
    suspend fun smsCaptcha(map: MutableMap<String, String>): Flow<BmUserInfo?> {
        return flow {
            // With the safe call, a null service result emits null instead of throwing on data().
            // getIDCardNumber, realName, bindQQ, bindSINA and moreBinding use the same pattern.
            emit(userDomainService.loginBySmsCaptcha(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    // 一键注册
    suspend fun oneKeyRegister(params: Map<String, String>): Flow<OnekeyRegisterEntity?> {
        return flow {
            emit(userDomainService.registerAutomatic(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getIDCardNumber(params: Map<String, Any>): Flow<BmUserIDInfo?> {
        return flow {
            emit(userDomainService.getRealName(params)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun realName(map: MutableMap<String, Any>): Flow<Any?> {
        return flow {
            emit(userDomainService.submitRealName(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun countryIdentity(params: Map<String, String>): Flow<BmUserInfo?> {
        return flow {
            emit(userDomainService.loginByCountryIdentity(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun send2Mobile(map: Map<String, Any>): Flow<String?> {
        return flow {
            // This call and checkIdentifyingCode are the only ones that go through apiService
            // rather than the user-domain service.
            emit(apiService.sendVerifyCode(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun bindQQ(map: Map<String, Any>): Flow<Any?> {
        return flow {
            emit(userDomainService.bindQq(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun bindSINA(map: Map<String, Any>): Flow<Any?> {
        return flow {
            emit(userDomainService.bindWeibo(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun weChatAuthentication(params: Map<String, Any>): Flow<ApiResponse<Any>?> {
        return flow {
            // Emits the whole ApiResponse without calling data(), so the collector gets the
            // response wrapper and must unwrap the payload itself.
            emit(userDomainService.bindWechat(params))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun moreBinding(map: Map<String, Any>): Flow<Any?> {
        return flow {
            emit(userDomainService.bindMorePhone(map)?.data())
        }.flowOn(Dispatchers.IO)
    }
}
