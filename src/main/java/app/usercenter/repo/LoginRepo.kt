package app.usercenter.repo

import app.base.vm.BaseApplication
import app.usercenter.api.UserApi
import app.usercenter.api.UserCenterService
import app.util.RequestParams
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.flow.flow

/**
 * These flows have no flowOn, so each request runs in the collector's context.
 */
class LoginRepo {
    /**验证码校验*/
    suspend fun checkIdentifyingCode(mobile: String?, verifyCode: String?) = flow {
        val map = RequestParams.getPublicParams(BaseApplication.getContext()).apply {
            // A null mobile or verifyCode is sent as an empty string, so both keys are always
            // present.
            put("mobile", mobile?:"")
            put("verifyCode", verifyCode?:"")
        }

        emit(getApiService7().checkVerifyCode(map)?.data())


    }

    /**
     * 模块用户身份校验
     */
    suspend fun getModuleUserAuthentication(map: Map<String, String>) = flow {
        emit(BmUserDomanRetrofit.getInstance1().getApiService(UserCenterService::class.java).checkModuleUser((map)).data())
    }

    /**刷新token*/
    suspend fun refreshToken(map: Map<String, String>) = flow {
        emit(BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java).refreshToken((map)).data())
    }

    /**设置新密码：type 为 "modify" 时修改密码，其余情况走重置密码接口*/
    suspend fun resetPassword(type: String, map: Map<String, Any>) = flow {
        val userApi=getUserDomainService()
        // The "modify" match is exact and case-sensitive; a null response emits null.
        emit(if (type == "modify") userApi.modifyPasswordBySmsCaptcha((map))?.data() else userApi.resetPasswordByPhone((map))?.data())

    }
}
