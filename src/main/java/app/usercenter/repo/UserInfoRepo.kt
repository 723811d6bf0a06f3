/*
 * Wraps user-account, achievement, bean-record and version requests as cold Flows that run on
 * Dispatchers.IO through flowOn. Account requests go through loginApiService, which is built from
 * BmUserDomanRetrofit; achievement, bean and version requests go through mineApiService, which is
 * built from ApiDomainRetrofit. Most methods emit only the response's data(), while modifyNickname
 * and modifyAvatar emit the whole StrResultEntity. Several methods read the token or the username
 * flag from SystemUserCache. Callers reach the single repo through the companion's instance.
 */
package app.usercenter.repo

import app.ui.util.RequestParams
import app.base.vm.BaseApplication
import app.download.okhttp.SystemUserCache
import rebate.api.TaskApi
import app.usercenter.api.UserApi
import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is private, so the lazy instance in the companion is the only way to get a repo.
 */
class UserInfoRepo private constructor() {

    /**
     * Built once per repo and shared by the achievement, task, bean-record and version methods.
     */
    private val mineApiService = ApiDomainRetrofit.instance.getApiService(
        UserCenterService::class.java
    )

    /**
     * Built once per repo and shared by the avatar, contact, password, username, nickname,
     * birthday, sex and modify-limit methods.
     */
    private val loginApiService = BmUserDomanRetrofit.instance.getApiService(
        UserApi::class.java
    )


    /**
     * The flow is cold, so the request is sent only when the flow is collected and is sent again
     * on every collection. A null response emits null rather than failing.
     */
    suspend fun getDefaultAvatars(map: Map<String, Any>): Flow<List<DefaultHeadInfo>?> {
        return flow {
            val response = loginApiService.getDefaultAvatars(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getUserInfoByNameOrTel(map: MutableMap<String, Any>): Flow<BmNewUserInfo?> {
        return flow {
            val response = loginApiService.getUserInfoByPhoneOrUsername(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun modifyContact(map: Map<String, Any>): Flow<String?> {
        return flow {
            val response = loginApiService.modifyContact(map)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun modifyPasswordByOldPassword(map: MutableMap<String, Any>): Flow<Any?> {
        return flow {
            val response = loginApiService.modifyPasswordByOldPassword(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getMonthlyTask(map: Map<String, Any>): Flow<MonthlyAchievementEntity?> {
        return flow {
            val response = mineApiService.drawMonthlyAchievement(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getMyAchievement(params: Map<String, Any>): Flow<MyAchievementEntity?> {
        return flow {
            val response = mineApiService.getMyAchievement(params)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun queryBamenBeanRecord(params: Map<String, Any>): Flow<List<BamenBeanRecordInfo>?> {
        return flow {
            val response = mineApiService.listBmdStatements(params)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The endpoint is chosen when the flow is collected, from the cached user at that moment.
     */
    suspend fun updateUserName(map: MutableMap<String, String>): Flow<Any?> {
        return flow {
            val user = SystemUserCache.getSystemUserCache()
            // Only updUsername == 0 picks setUsername. Any other value picks modifyUsername, and
            // so does a null cached user, because null == 0 is false.
            val response = if (user?.updUsername == 0) {
                loginApiService.setUsername(map)
            } else {
                loginApiService.modifyUsername(map)
            }
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }


    suspend fun userTaskList(params: Map<String, Any>): Flow<List<AchievementTaskLevelBean>?> {
        return flow {
            val response = mineApiService.listUserAccumulatedTasks(params)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAchievementTaskList(params: Map<String, Any>): Flow<LeadingTheWayEntity?> {
        return flow {
            val response = mineApiService.listAchievementTasks(params)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun checkModifyUserInfo(params: Map<String, Any>): Flow<UserInfoModifyLimitEntity?> {
        return flow {
            val response = loginApiService.checkModifyLimit(params)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Unlike the other methods, this one gets a TaskApi service from ApiDomainRetrofit inside the
     * flow, so the lookup repeats on each collection.
     */
    suspend fun earnBeansInfo(map: Map<String, Any>): Flow<BamenPeasBean?> {
        return flow {
            val apiService = ApiDomainRetrofit.instance.getApiService(TaskApi::class.java)
            val response = apiService.getUserBmd(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getUpdateVersion(): Flow<UpdateVersionBean?> {
        return flow {
            val response = mineApiService.getUpdateVersion()
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAchievementDetails(map: Map<String, Any>): Flow<List<AchievementDetailsEntity>?> {
        return flow {
            val response = mineApiService.listAchievementDetails(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAccumulatedTask(map: Map<String, Any>): Flow<AccumulatedAchievementEntity?> {
        return flow {
            val response = mineApiService.drawAccumulatedAchievement(map)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The common params, token and nickname are read when this method is called, not when the flow
     * is collected, so a later token change is not seen by an already built flow. A null token or
     * nickname is sent as an empty string.
     */
    suspend fun modifyNickname(nickName: String?): Flow<StrResultEntity?> {
        val map = RequestParams.getCommonParams(BaseApplication.getContext())
        val user = SystemUserCache.getSystemUserCache()
        map["token"] = user?.token ?: ""
        map["nickname"] = nickName ?: ""
        return  flow {
            // Emits the full StrResultEntity rather than its data(), so the caller must check the
            // result itself.
            emit( loginApiService.modifyNickname(map))

        }.flowOn(Dispatchers.IO)
    }


    /**
     * Builds its map inside the flow, so the token is read on each collection. The type picks the
     * field: 2 (BIRTHDAY_TYPE) sends birthday and 3 (SEX_TYPE) sends sex. Any other type,
     * including NICKNAME_TYPE and ADDRESS_TYPE, sends no request and emits null.
     */
    suspend fun updateUserInfo(type: Int, userParam: String?): Flow<Any?> {
        return flow {
            val map = RequestParams.getCommonParams(BaseApplication.getContext())
            val user = SystemUserCache.getSystemUserCache()
            map["token"] = user?.token ?: ""
            val response = when (type) {
                BIRTHDAY_TYPE -> {
                    map["birthday"] = userParam ?: ""
                    loginApiService.modifyBirthday(map)
                }
                SEX_TYPE -> {
                    map["sex"] = userParam ?: ""
                    loginApiService.modifySex(map)
                }
                else -> null

            }
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Same timing as modifyNickname: the map and token are fixed at call time, and a null avatar
     * becomes an empty string.
     */
    suspend fun modifyAvatar(avatar: String?): Flow<StrResultEntity?> {
        val map = RequestParams.getCommonParams(BaseApplication.getContext())
        val user = SystemUserCache.getSystemUserCache()
        map["token"] = user?.token ?: ""
        map["avatar"] = avatar ?: ""
        return flow {
            emit(loginApiService.modifyAvatar(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Type codes for updateUserInfo, of which only BIRTHDAY_TYPE and SEX_TYPE lead to a request
     * there.
     */
    companion object {

        val NICKNAME_TYPE = 1

        val BIRTHDAY_TYPE = 2

        val SEX_TYPE = 3

        val ADDRESS_TYPE = 4

        /**
         * The first access creates the repo under a lock, and every later access returns that same
         * object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserInfoRepo() }
    }

}
