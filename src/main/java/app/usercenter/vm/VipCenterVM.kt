/*
 * Backs a VIP center screen: it turns the user's experience value and the level table into
 * progress numbers and formatted upgrade texts, loads achievement, privilege, upgrade-tip and
 * detail data from two repositories into LiveData, and handles clicks on privilege entries. Each
 * fetch launches in viewModelScope and posts the repository result, or null on most failures, so
 * observers must accept null. The setters use setValue and so must run on the main thread.
 * setTvVipValue stores the experience value that setUserVipLevels then reads, so it has to be
 * called first or the progress uses 0 or a stale value.
 */
package app.usercenter.vm

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.common.constant.CommonConstants
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.MineRepo
import app.usercenter.repo.UserInfoRepo
import app.util.ArouterUtils
import app.util.ConfigUtils
import app.util.PageJumpRouter
import app.util.RedPointStore
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.VipCenterSection
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VipCenterVM : BaseViewModel() {
    private val context = BaseApplication.getApplication()
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as "12.5" and
     * 3.00 as "3".
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Raw experience value in hundredths of the displayed unit; written by setTvVipValue and read
     * by setUserVipLevels for the progress bar and upgrade texts.
     */
    private var vipValue: Int = 0 //经验值
    private val repo = UserInfoRepo.instance
    private val mineRepo: MineRepo = MineRepo()
    //累计任务
    val accumulatedTaskLiveData = MutableLiveData<AccumulatedAchievementEntity>()

    /**
     * Shows "0" until setTvVipValue supplies a real value.
     */
    val tvVipValue = MutableLiveData<CharSequence>().apply {
        setValue(context.resources.getString(R.string.vip_value, "0"))
    }
    /**
     * Placeholder upgrade text with both amounts at "0" until setUserVipLevels runs.
     */
    val tvVipValueUpgrade = MutableLiveData<CharSequence>().apply {
        setValue(
            CommonUtils.INSTANCE.toSpanned(
                context.resources.getString(
                    R.string.vip_upgrade, "0", "0"
                )
            )
        )
    }
    /**
     * Placeholder explanation naming "V0" with 0 remaining until setUserVipLevels runs.
     */
    val tvVipUpgradeExplain = MutableLiveData<CharSequence>().apply {
        setValue(
            CommonUtils.INSTANCE.toSpanned(
                context.resources.getString(
                    R.string.vip_upgrade_explain, "V0", "0"
                )
            )
        )
    }
    //用户昵称
    val tvUserNick= MutableLiveData<String>()

    // 获取指引进度
    val achievementTaskListLiveData = MutableLiveData<LeadingTheWayEntity?>()

    // 获取成就等级
    val achievementTaskLevelLiveData = MutableLiveData<List<AchievementTaskLevelBean>?>()

    //当前等级的最大值
    val maxLevelProgress = MutableLiveData<Int>()

    //当前等级的进度
    val currentLevelProgress = MutableLiveData<Int>()

    // 升级攻略数据
    val upgradeTipsLiveData = MutableLiveData<UpgradeTipsBean?>()

    /**
     * A failed fetchOpenDetails posts null here, so observers can receive null.
     */
    val openDetailsLiveData = MutableLiveData<OpenDetails>()

    //等级
    val currentVipLevel = MutableLiveData<Int>()

    /**
     * Holds the grouped privilege list; null means the request failed, while an empty list means
     * no known groups came back.
     */
    val vipPrivilegeLiveData = MutableLiveData<List<VipPrivilegeBean>?>()


    /**
     * Keeps the raw value in the field, then shows it divided by 100: 12345 becomes "123.45" and
     * 1200 becomes "12".
     */
    fun setTvVipValue(entity: VipPricilegeBean.UserExtendEntity) {
        vipValue = entity.vipValue
        // This local shadows the field. An integer divided by 100 at scale 2 is exact, so
        // ROUND_DOWN never alters it here.
        val vipValue = BigDecimal.valueOf(vipValue.toLong())
            .divide(
                BigDecimal.valueOf(100),
                2,
                BigDecimal.ROUND_DOWN
            )
        val vipValueStr = context.resources.getString(R.string.vip_value, decimalFormat.format(vipValue))
        tvVipValue.setValue(vipValueStr)
    }

    /**
     * The given code is sent as the "id" request parameter.
     */
    fun fetchOpenDetails(code: Int) {
        viewModelScope.launch {
            // The cast lets an extra key be added to the common parameter map.
            val params = RequestParams.getCommonParams(context) as MutableMap<String, Any>
            params["id"] = code
            mineRepo.openDetails(params)
                .catch {
                    openDetailsLiveData.postValue(null)
                    handleError(it)
                }
                .collect {
                    openDetailsLiveData.postValue(it)
                }
        }
    }
    /*获取进度*/
    fun fetchAchievementTaskList() {
        // Posts the guide progress, or null when the request fails.
        viewModelScope.launch {
            val params = RequestParams.getCommonParams(context)
            repo.getAchievementTaskList(params).
            catch {
                handleError(it)
                achievementTaskListLiveData.postValue(null)
            }
                .collect {
                    achievementTaskListLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取vip特权列表数据
     */
    fun fetchVipListData(level: Int){
        // Parameters are built on the caller's thread before the coroutine starts.
        val params = RequestParams.getCommonParams(BaseApplication.getApplication()) as MutableMap<String, Any>
        // These fixed values go out with every privilege request, alongside the requested level.
        params["platformSource"] = "2"
        params["appId"] = "0"
        params["level"] = level
        viewModelScope.launch {
            val judge = mineRepo.vipPrivilege(params)
            judge.catch{
                handleError(it)
                vipPrivilegeLiveData.postValue(null)
            }.collect {
                // The response is a map keyed by type codes. Each known code becomes one titled
                // group and unknown keys are dropped, so {"1": a, "5": b} yields only the game
                // group, in the map's iteration order.
                val result = ArrayList<VipPrivilegeBean>()
                // A null response still posts an empty list rather than null.
                if (it != null) {
                        it.forEach {
                            val key = it.key
                            val value = it.value
                            when(key) {
                                TYPE_GAME ->{
                                    result.add(VipPrivilegeBean("游戏特权" , value))
                                }
                                TYPE_PLATFORM ->{
                                    result.add(VipPrivilegeBean("平台特权" , value))
                                }
                                TYPE_SERVICE ->{
                                    result.add(VipPrivilegeBean("服务特权" , value))
                                }
                                TYPE_CLOSE_SERVICE ->{
                                    result.add(VipPrivilegeBean("关怀特权" , value))
                                }
                            }
                        }
                }
                vipPrivilegeLiveData.postValue(result)
            }
        }
    }

    /**
     * currentVipLevel is used as an index into userVipLevels to find the next level's threshold,
     * so level 0 reads entry 0; an index at or past the list size means the top level.
     */
    fun setUserVipLevels(userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>, currentVipLevel: Int) {
        this.currentVipLevel.setValue(currentVipLevel)

        // 已经是最高等级
        if (currentVipLevel >= userVipLevels.size) {
            //最后一阶的要经验为0
            currentLevelProgress.setValue(0)
            // In the top-level branch maxLevelProgress is not set, so it keeps whatever an earlier
            // call left there.
            tvVipValueUpgrade.setValue(
                CommonUtils.INSTANCE
                    .toSpanned(context.resources.getString(R.string.vip_upgrade_max))
            )
            tvVipUpgradeExplain.setValue(context.resources.getString(R.string.coming_soon))
        } else {
            // The entry at index currentVipLevel holds the amount needed for level currentVipLevel
            // + 1, which is why the explanation names "V" + (currentVipLevel + 1).
            val level = userVipLevels[currentVipLevel]
            val neededAmount = level.neededAmount

            // 最大值
            maxLevelProgress.setValue(neededAmount)
            // The bar compares the raw field value with neededAmount, both unscaled.
            currentLevelProgress.setValue(vipValue)

            // 设置升级描述
            val formatStrOne = context.resources.getString(R.string.vip_upgrade)
            // Scaled copy of the field for display; the field itself stays raw.
            val vipValue = BigDecimal.valueOf(
                vipValue.toLong()
            )
                .divide(
                    BigDecimal.valueOf(100),
                    2,
                    BigDecimal.ROUND_DOWN
                )
            val neededAmountV = BigDecimal.valueOf(
                neededAmount.toLong()
            )
                .divide(
                    BigDecimal.valueOf(100),
                    2,
                    BigDecimal.ROUND_DOWN
                )
            // With vipValue 1550 and neededAmount 5000 the text gets "15.5" and "50".
            val vipValueStr =
                String.format(formatStrOne, decimalFormat.format(vipValue), decimalFormat.format(neededAmountV))
            tvVipValueUpgrade.setValue(CommonUtils.INSTANCE.toSpanned(vipValueStr))
            val formatStrTwo = context.resources.getString(R.string.vip_upgrade_explain)
            // Continuing that example, 50 − 15.5 leaves "34.5" still needed; at currentVipLevel 2
            // the label reads "V3".
            val nextLevelValue = neededAmountV.subtract(vipValue)
            val levelStr = String.format(formatStrTwo, "V" + (currentVipLevel + 1), decimalFormat.format(nextLevelValue))
            tvVipUpgradeExplain.setValue(CommonUtils.INSTANCE.toSpanned(levelStr))
        }
    }

    /**
     * 获取成就等级列表
     */
    fun fetchUserTaskList() {
        // Only logged-in users trigger the request; otherwise nothing is posted and the LiveData
        // keeps its previous value.
        if (UserInfoCache.CachedIdentifiers.getUserInfo()?.loginStatus == true)
            viewModelScope.launch {
                val params = RequestParams.getCommonParams(context)
                repo.userTaskList(params)
                    .catch {
                        handleError(it)
                        achievementTaskLevelLiveData.postValue(null)
                    }.collect {
                        achievementTaskLevelLiveData.postValue(it)
                    }
            }
    }

    /**
     * 获取升级tips
     */
    fun fetchUpgradeTips() {
        // Same login guard, but errors here are only printed and logged instead of going through
        // handleError.
        if (UserInfoCache.CachedIdentifiers.getUserInfo()?.loginStatus == true) {
            val params = RequestParams.getCommonParams(context)
            viewModelScope.launch {
                mineRepo.getUpgradeTips(params)
                    .catch {
                        it.printStackTrace()
                        upgradeTipsLiveData.postValue(null)
                        it.message?.let { msg ->
                            Log.i("dev", msg)
                        }
                    }
                    .collect {
                        upgradeTipsLiveData.postValue(it)
                        // Each result is serialized with a new Gson instance just for the log
                        // line.
                        Log.i("dev", Gson().toJson(it))
                    }
            }
        }
    }





    /**
     * 跳转至 vipIntroUrl
     */
    fun gotoIntroduce(view: View){
        // The analytics event is sent before navigating to the web page.
        TalkingDataBuilder.onEventWithParam(
            view.context,
            "我的_vip特权",
            "VIP介绍"
        )
        // Passes the intro URL and title to the web view route.
        val bundle = Bundle()
        bundle.putString("url", AppConfig.vipIntroUrl)
        bundle.putString("title", "VIP介绍")
        ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }

    /**
     * 点击返回键，关闭所在的Activity
     */
    fun back(view: View) {
        // If the view's context is not an Activity, such as a wrapper context, the click does
        // nothing.
        if (view.context is Activity) {
            (view.context as Activity).finish()
        }
    }

    /**
     * The caller supplies the parameters. On error nothing is posted, so the LiveData keeps its
     * last value.
     */
    fun fetchAccumulatedTask(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            UserInfoRepo.instance.getAccumulatedTask(map)
                .catch {
                    handleError(it)
                }.collect {
                    accumulatedTaskLiveData.postValue(it)
                }
        }
    }

    //特权 - 》description 是否展示询问弹窗
    fun vipPrivilegeContentItemClick(context: Context, item: VipPrivilegeContentBean, onVipPrivilegeOpen: () -> Unit, onRedPointChange: () -> Unit) {
        // Jump handling runs only for a non-empty URL, but the red-point clearing below runs in
        // every case that does not return early.
        if (!TextUtils.isEmpty(item.newJumpUrl)) {
            // 特权自身跳转
            if (item.newJumpUrl.contains("bm://vip.privilege.open")) {
                onVipPrivilegeOpen()
            } else {
                // For "service" entries below the required level, a toast appears only when
                // functionFlag matches; otherwise the click does nothing visible.
                if (TextUtils.equals("service", item.code)) {

                    if (item.currentLevel < item.level) {
                        if (item.functionFlag == AppConfig.codeSmallF3) {
                            ToastHelper.showSingleToast(context, "vip等级不足")
                        }
                    } else {
                        // Once the dialog checkbox has been ticked, the flag is saved and later
                        // clicks jump straight to the URL.
                        if (ConfigUtils.getFlag("addFriends")){
                            PageJumpRouter.jumpByUrl(context, item.newJumpUrl, null)
                        }else
                            DialogHelper.instance.showTwoButtons(
                                context,
                                context.getString(R.string.warm_prompt),
                                context.getString(R.string.contact_customer_service_tips),
                                "联系客服",
                                context.getString(R.string.add_friend_tips),
                                "取消",
                                object :
                                    CommonDialog.DialogClickListener {
                                    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                                        // The checkbox choice is saved whichever button was
                                        // pressed.
                                        if (dialog!=null&&dialog.isChecked()){
                                            ConfigUtils.setFlag("addFriends",true)
                                        }
                                        // Only the callback value 3 leads to the jump; any other
                                        // value just closes, after the checkbox state is stored.
                                        if (which == 3) {
                                            PageJumpRouter.jumpByUrl(
                                                context,
                                                item.newJumpUrl,
                                                null
                                            )
                                        }
                                    }
                                }
                            ).show()
                    }
                } else {
                    // "birthday" and "closeService" need login. If needLogin returns true the
                    // method returns early, which also skips the red-point clearing.
                    if ((TextUtils.equals("birthday", item.code))) {
                        if (UserInfoCache.CachedIdentifiers.needLogin())
                            return
                    }
                    if ((TextUtils.equals("closeService", item.code))) {
                        if (UserInfoCache.CachedIdentifiers.needLogin())
                            return
                    }
                    PageJumpRouter.jumpByUrl(context, item.newJumpUrl, null)
                }
            }
        }
        // Reached after the jump handling, even when the URL was empty.
        val code = item.code
        val sdkConfig = CommonConstants.sdkConfig
        // The server is told to clear the mark only for logged-in users, but the local mark and
        // the callback always run.
        if (UserInfoCache.CachedIdentifiers.getUserInfo()?.loginStatus == true)
            viewModelScope.launch {
                mineRepo.redPointCancel(BaseApplication.getApplication(), item.code)
                    .catch {
                        handleError(it)
                    }
                    .collect {
                        Log.w("redPointCancel", "redPointCancel: ${Gson().toJson(it)}")
                    }
            }
        sdkConfig?.markChildRead(RedPointStore.vipCode, code)
        onRedPointChange()
    }

    //特权 - 》description 是否展示询问弹窗
    fun vipPrivilegeSectionItemClick(context: Context, section: VipCenterSection, onVipPrivilegeOpen: () -> Unit, onRedPointChange: () -> Unit) {
        // Header sections are ignored entirely, including red-point handling.
        if (!section.isHeader) {
            val entity = section.entity
            if (entity != null && !TextUtils.isEmpty(entity.jumpUrl)) {
                // 特权自身跳转
                if ("bm://vip.privilege.open" == entity.jumpUrl) {
                    onVipPrivilegeOpen()
                } else {
                    // Same "service" flow as the item handler, but other codes jump without any
                    // login check.
                    if (TextUtils.equals("service", entity.code)) {
                        if (entity.currentLevel < entity.level) {
                            if (entity.functionFlag == AppConfig.codeSmallF3) {
                                ToastHelper.showSingleToast(context, "vip等级不足")
                            }
                        } else if (ConfigUtils.getFlag("addFriends")){
                            PageJumpRouter.jumpByUrl(context, entity.jumpUrl, null)
                        }else{
                        DialogHelper.instance.showTwoButtons(
                            context,
                            context.getString(R.string.warm_prompt),
                            context.getString(R.string.contact_customer_service_tips),
                            "联系客服",
                            context.getString(R.string.add_friend_tips),
                            "取消",
                            object :
                                CommonDialog.DialogClickListener {
                                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                                    if (dialog!=null&&dialog.isChecked()){
                                        ConfigUtils.setFlag("addFriends",true)
                                    }
                                    if (which == 3) {
                                        PageJumpRouter.jumpByUrl(
                                            context,
                                            entity.jumpUrl,
                                            null
                                        )
                                    }
                                }
                            }
                        ).show()
                    }
                    } else {
                        PageJumpRouter.jumpByUrl(context, entity.jumpUrl, null)
                    }
                }
            }
            // Null when the section has no entity; the red-point check below then runs with a null
            // code.
            val code = entity?.code
            val sdkConfig = CommonConstants.sdkConfig
            // Unlike the item handler, it acts only while the child is unread, so repeated clicks
            // do not reach the server or the callback again.
            if (sdkConfig != null && sdkConfig.isChildUnread(RedPointStore.vipCode, code)) {
                if (UserInfoCache.CachedIdentifiers.getUserInfo()?.loginStatus == true)
                    viewModelScope.launch {
                        // An empty string is sent when the entity or its code is null.
                        mineRepo.redPointCancel(BaseApplication.getApplication(), entity?.code?:"")
                            .catch {
                                handleError(it)
                            }
                            .collect {
                            }
                    }
                sdkConfig.markChildRead(RedPointStore.vipCode, code)
                onRedPointChange()
            }
        }
    }


    /**
     * Keys of the privilege map returned by vipPrivilege; fetchVipListData turns each one into a
     * titled group.
     */
    companion object {
        const val TYPE_GAME= "1"
        const val TYPE_PLATFORM= "2"
        const val TYPE_SERVICE= "3"
        const val TYPE_CLOSE_SERVICE= "4"
    }

}
