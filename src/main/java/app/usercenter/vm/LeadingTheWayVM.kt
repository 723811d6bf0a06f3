/*
 * Loads the data for an achievement screen and publishes it through LiveData fields that the view
 * observes. achievementTaskList fetches the main entity from UserInfoRepo and works out the VIP
 * button, month text and section visibility before it posts the entity itself. isShowLimitedTime
 * is read during that call, so it must be set first. getAchievementActivity reads one remote
 * config key, stores the server time and parses the URL-decoded value into a map. myAchievement
 * sends no request when no logged-in user is cached, and repo errors go to handleError.
 */
package app.usercenter.vm

import android.app.Application
import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.UserInfoRepo
import app.util.JsonHelper
import app.ui.util.RequestParams
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

/**
 * 成就任务列表、月度任务列表、累计任务列表、限时活动
 */
class LeadingTheWayVM : BaseViewModel() {

    private val repo = UserInfoRepo.instance
    /**
     * The application context is used both for building common request params and for resolving
     * string resources.
     */
    private val context: Application = BaseApplication.getBaseApplication()

    /**
     * 任务列表
     */
    val achievementTaskListLiveData =
        MutableLiveData<LeadingTheWayEntity?>()

    /**
     * 成为VIP按钮的显示
     */
    val btnBecomeVipVisible =
        MutableLiveData<Boolean>()

    val tvCurrentMonth =
        MutableLiveData<String>()

    val tvLimitedTime =
        MutableLiveData<Spanned>()

    /**
     * 月度成就区域
     */
    val lrMonthlyAchievementVisible =
        MutableLiveData<Boolean>()

    /**
     * 累计成就
     */
    val lrAccumulatedAchievement =
        MutableLiveData<Boolean>()

    /**
     * 限时活动区域
     */
    val rlLimitedTimeActivitiesVisible =
        MutableLiveData<Boolean>()

    /**
     * Written only by setVisibleLimitedTimeActivities, so it holds the result of the most recent
     * list load.
     */
    private var isEnableLimitedTimeActivities = false

    /**
     * 我的成就
     */
    val tvAchievementValue =
        MutableLiveData<String>()

    /**
     * 月度任务列表Livedata
     */
    val monthlyTaskLiveData =
        MutableLiveData<MonthlyAchievementEntity>()

    /**
     * 累计任务列表Livedata
     */
    val accumulatedTaskLiveData =
        MutableLiveData<AccumulatedAchievementEntity>()

    /**
     * Stays 0 until getAchievementActivity receives a non-null config content.
     */
    var serverCurrentTimeMillis = 0L

    /**
     * Checked in setVisibleLimitedTimeActivities; setting it to false before loading hides the
     * limited-time section even when the server sends both times.
     */
    var isShowLimitedTime = true

    /**
     * 成就活动配置映射
     */
    val isShowActivity = MutableLiveData<Map<String?, String>?>()

    /**
     * 成就任务列表
     */
    fun achievementTaskList() {
        val params = RequestParams.getCommonParams(context)

        viewModelScope.launch {
            // On failure only the list LiveData is reset to null; the derived visibility and text
            // fields keep their previous values.
            repo.getAchievementTaskList(params).catch {
                handleError(it)
                achievementTaskListLiveData.value = null
            }.collect {

                // A null entity skips the derived fields but is still published as null below.
                it?.let {
                    // For example, a vipLevel of 0 or any negative value shows the button, while 1
                    // hides it.
                    val showBecomeVip = it.vipLevel <= 0
                    btnBecomeVipVisible.value = showBecomeVip
                    tvCurrentMonth.value = it.monthStr
                    setVisibleLimitedTimeActivities(it)
                    setMonthlyAchievement(it)
                    setAccumulatedAchievement(it)
                }

                // Posted after the derived fields, so observers of the list already see matching
                // visibility values.
                achievementTaskListLiveData.value = it
            }


        }
    }

    /**
     * Becomes true only for a non-null, non-empty list, because a missing list counts as size 0.
     */
    fun setAccumulatedAchievement(entity: LeadingTheWayEntity) {
        lrAccumulatedAchievement.value =
            entity.accumulatedAchievement != null && (entity.accumulatedAchievement?.size ?: 0) > 0
    }

    fun setMonthlyAchievement(entity: LeadingTheWayEntity) {
        lrMonthlyAchievementVisible.value =
            entity.monthlyAchievement != null && (entity.monthlyAchievement?.size ?: 0) > 0
    }

    fun setVisibleLimitedTimeActivities(entity: LeadingTheWayEntity) {

        // For example, a start of "10:00" with an empty end gives false, and the section is
        // hidden.
        isEnableLimitedTimeActivities = !TextUtils.isEmpty(entity.multipleStartTime) &&
                !TextUtils.isEmpty(entity.multipleEndTime) &&
                isShowLimitedTime
        rlLimitedTimeActivitiesVisible.value = isEnableLimitedTimeActivities

        if (isEnableLimitedTimeActivities) {
            isEnableLimitedTimeActivities = true
            // Both times are formatted into the limited_time string and converted to a Spanned;
            // when the section is disabled, tvLimitedTime keeps its old text.
            val sb = context.getString(
                R.string.limited_time,
                entity.multipleStartTime,
                entity.multipleEndTime
            )
            tvLimitedTime.value = CommonUtils.INSTANCE.toSpanned(sb)
        }


    }

    /**
     * 累计任务列表
     */
    fun accumulatedTask(map: Map<String, Any>) {
        // Errors only reach handleError, so accumulatedTaskLiveData keeps its last value on
        // failure.
        viewModelScope.launch {
            repo.getAccumulatedTask(map).catch {
                handleError(it)
            }.collect {
                accumulatedTaskLiveData.postValue(it)
            }
        }
    }

    /**
     * 获取成就活动配置
     */
    fun getAchievementActivity() {

        viewModelScope.launch {
            flow {
                // The service is looked up inside the flow so that a failure here also reaches the
                // catch below.
                val apiService = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java)

                emit(
                    apiService.getConfigListByKeys("new_achievement_activity")
                        ?.data() as CommonSwitchContent?
                )
            }.catch {
                // A network failure or a failed cast posts null, the same result as missing
                // content.
                it.printStackTrace()
                isShowActivity.postValue(null)
            }.collect {

                val content = it?.new_achievement_activity
                if (content != null) {
                    try {
                        // The server time is stored before decoding, so it is kept even when the
                        // value cannot be parsed.
                        this@LeadingTheWayVM.serverCurrentTimeMillis = content.serverCurrentTimeMillis
                        val decodedString = URLDecoder.decode(content.value, "UTF-8")

                        // A JSON error posts a null map from here, while the outer catch handles
                        // URL-decoding failures.
                        val map = try {
                            val type = object : TypeToken<Map<String?, String>>() {}.getType()
                            JsonHelper.getGson().fromJson<Map<String?, String>>(decodedString, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        isShowActivity.postValue(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isShowActivity.postValue(null)
                    }
                } else {
                    isShowActivity.postValue(null)
                }

            }
        }
    }
    /**
     * 获取用户成就信息
     */
    fun myAchievement() {

        // Without a cached, logged-in user the default value is shown and no request is sent.
        val cachedUser = UserInfoCache.getUserInfo()
        if (cachedUser == null || !cachedUser.loginStatus){
            tvAchievementValue.value = AppConfig.DEFAULT_VALUE.toString()
            return
        }

        viewModelScope.launch {
            val params = RequestParams.getCommonParams(context)
            repo.getMyAchievement(params).catch {
                handleError(it)
            }.collect {
                // A null result leaves the previously shown amount in place.
                if (it != null) {
                    tvAchievementValue.value = it.amount.toString()
                }
            }
        }
    }

    /**
     * 获取月度任务
     */
    fun monthlyTask(map: Map<String, Any>) {
        // Follows the same pattern as accumulatedTask: results are posted and errors only go to
        // handleError.
        viewModelScope.launch {
            repo.getMonthlyTask(map).catch {
                handleError(it)
            }.collect {
                monthlyTaskLiveData.postValue(it)
            }
        }
    }
}
