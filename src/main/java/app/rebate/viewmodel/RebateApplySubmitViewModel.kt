/*
 * Holds the state and requests behind a rebate application form, for both a fresh application and
 * a continued one. On the fresh path, selectChoiceGame leads into requestRebateApplyGameInfo,
 * which fetches per-game info and pre-fills account, amount, role details and date from index 0 of
 * the returned lists. The set* helpers refill the same fields when another account or application
 * is picked. The continued path starts from requestRebateRecordGameInfo, keyed by
 * mRebateReApplyId. Both paths write into observable, which submit then validates, trims and
 * sends, reporting progress through loadingLiveData and the outcome through submitLiveData.
 */
package app.rebate.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import app.util.BmLog
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.download.okhttp.UserInfoCache
import app.download.okhttp.SystemUserCache
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean.RebateInfosBean
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean
import rebate.api.RebateApiRepo
import page.viewmodel.PurchaseFormViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * mRebateReApplyId equal to -1 marks the fresh-application path throughout; any other value
 * switches both validation and the submit parameters to the continued path.
 */
class RebateApplySubmitViewModel : BaseViewModel() {


    /**当前选择的游戏*/
    var mCurrentGame: RebateApplyRecordNewBean? = null

    /**当前选择的账号*/
    var mCurrentAccount: ChildUserInfoBean? = null

    /**可返利时间*/
    var mAvailableDays: MutableList<CalendarDay>? = null

    /**关联账号列表*/
    var mInfoLists: List<RebateInfosBean>? = null

    /**当前选中日期*/
    var mSelectedDay: CalendarDay? = null

    /**最早返利时间范围（返利天数）*/
    var mEarliestDayRange: Int = 0

    /**是否需要填写角色ID：1-需要，0-不需要*/
    var mNeedRoleId = 1

    /**是否强制要求填写联系方式*/
    var contactRequired: Boolean = false

    /**点击"继续申请",进入表单界面时,该值为"rebateApplication"的"id"值, 用于区别点击"申请返利", 进入表单界面*/
    var mRebateReApplyId: Int = -1

    /**点击"继续申请"时,相应的游戏id*/
    var mRebateAppId: Int = -1


    /**数据观察者*/
    val observable = PurchaseFormViewModel()

    /**
     * Set true before each of the three requests that show progress, and set back to false on both
     * their success and error paths.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**是否提交返利申请成功（通知显示成功视图）*/
    val submitLiveData = MutableLiveData<Boolean>()

    private val repo = RebateApiRepo.instance

    private val context = BaseApplication.baseApplication


    /**
     * Used only for rebateDate in a fresh submit, giving zero-padded text such as 2019-10-28,
     * unlike the display string built in setDateTimeDatas.
     */
    private val FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")


    /**
     * 通过"申请id"查询申请记录的游戏信息
     */
    fun requestRebateRecordGameInfo() {
        loadingLiveData.value = true
        val params = RequestParams.commonParams(context)
        params["id"] = mRebateReApplyId
        viewModelScope.launch {
            // Errors go to handleException and clear the loading flag; a null result also clears
            // it but leaves every field untouched.
            repo.getRebateRecordGameInfo(params).catch {
                handleException(it)
                loadingLiveData.value = false
            }.collect {
                loadingLiveData.value = false
                if (it == null) return@collect
                mRebateAppId = it.app?.id ?: -1
                observable.gameName = it.app?.name
                observable.selectedAccount = it.childUserInfo?.nickname
                // A missing detail falls back to 0 here, which hides the role ID views, whereas
                // requestRebateApplyGameInfo resets the value to 1 before its own request.
                mNeedRoleId = it.appDetail?.needRoleId ?: 0
                //根据是否需要角色ID 控制相关视图显示(8:隐藏, 0:显示)
                if (mNeedRoleId == 0) {
                    // payType and quantity hold view visibility codes here: GONE hides the role ID
                    // views and VISIBLE shows them.
                    observable.payType = View.GONE
                    observable.quantity = View.GONE
                } else {
                    observable.payType = View.VISIBLE
                    observable.quantity = View.VISIBLE
                }
                it.rebateApplication?.also {
                    contactRequired = it.isContactRequired

                    // Each optional field overwrites observable only when non-empty, so values
                    // already on the form survive blank server data.
                    if (!it.rebateDate.isNullOrEmpty()) {
                        observable.selectedDate = it.rebateDate
                    }
                    // rebateAmount is divided by 100 and rounded half-up to two places, so 180050
                    // becomes 1800.50 and 7 becomes 0.07; toPlainString avoids exponent notation.
                    val bigDecimal =
                            BigDecimal.valueOf(it.rebateAmount).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                    observable.amount = bigDecimal.toPlainString()
                    if (!it.gameRoleName.isNullOrEmpty()) {
                        observable.serverName = it.gameRoleName    //角色名
                    }
                    if (!it.gameRoleId.isNullOrEmpty()) {
                        observable.roleName = it.gameRoleId    //角色ID
                    }
                    if (!it.gameServiceName.isNullOrEmpty()) {
                        observable.playerId = it.gameServiceName    //区服名
                    }

                    // The contact cached for the user takes precedence over the one stored on the
                    // application, which is used only when the cache has none.
                    if (!UserInfoCache.loadUserCache()?.contactInformation.isNullOrEmpty()) {
                        observable.orderNo = UserInfoCache.loadUserCache()?.contactInformation
                    } else if (!it.contact.isNullOrEmpty()) {
                        observable.orderNo = it.contact    //联系方式
                    }

                    if (!it.propReward.isNullOrEmpty())
                        observable.remark = it.propReward    //备注
                }
            }
        }
    }

    /**
     * Fills observable with fixed sample values and the cached contact; it sets no selection
     * field, so on a fresh application submit still stops at the game check.
     */
    fun showGuide() {
        observable.gameName = "天刀GM版"
        observable.selectedAccount = "小号1"
        observable.selectedDate = "2019-10-28"
        observable.amount = "1800"
        observable.roleName = "2412"  //  角色ID
        observable.serverName = "起舞001"  //角色名
        observable.playerId = "116区"  //区服名
        observable.orderNo = UserInfoCache.loadUserCache()?.contactInformation
    }

    fun submit() {
        // The game, account and date checks apply only on the fresh path; a continued application
        // is identified by its id alone, so these selections may stay null.
        if (mCurrentGame == null && mRebateReApplyId == -1) {
            ToastHelper.showSingleToast(context, "请选择游戏")
            return
        }
        if (mCurrentAccount == null && mRebateReApplyId == -1) {
            ToastHelper.showSingleToast(context, "请选择账号")
            return
        }
        if (mSelectedDay == null && mRebateReApplyId == -1) {
            ToastHelper.showSingleToast(context, "请选择日期")
            return
        }

        // Checks run in form order and stop at the first failure with a single toast; trimming
        // with it <= ' ' strips spaces and control characters, so whitespace-only input counts as
        // empty.
        if (null == observable.serverName || TextUtils.isEmpty(observable.serverName?.trim { it <= ' ' })) {
            ToastHelper.showSingleToast(context, "请填写角色名")
            return
        }

        // Only a value of exactly 1 enforces a role ID; any other nonzero value still shows the
        // views through the else branches but lets an empty ID pass.
        if (mNeedRoleId == 1 && (null == observable.roleName || TextUtils.isEmpty(observable.roleName?.trim { it <= ' ' }))) {
            ToastHelper.showSingleToast(context, "请填写角色ID")
            return
        }
        if (null == observable.playerId || TextUtils.isEmpty(observable.playerId?.trim { it <= ' ' })) {
            ToastHelper.showSingleToast(context, "请填写区服")
            return
        }
        if (this.contactRequired) { //根据接口返回值判断是否必填, true: 必填, false:选填
            if (null == observable.orderNo || observable.orderNo?.trim { it <= ' ' }.isNullOrEmpty()) {
                ToastHelper.showSingleToast(context, "请填写QQ号码")
                return
            }
        }

        loadingLiveData.value = true

        val param = RequestParams.commonParams(context)
        // Fresh applications send game, account and date, while continued ones send only
        // rebateApplicationId; the role, server and contact fields follow in both cases.
        if (mRebateReApplyId == -1) {
            param["appId"] = mCurrentGame?.appId ?: 0
            param["childUserId"] = mCurrentAccount?.childUserId ?: 0
            param["rebateDate"] = FORMATTER.format(mSelectedDay?.date)
        } else {
            param["rebateApplicationId"] = mRebateReApplyId    //申请 id
        }

        param["gameRoleName"] = observable.serverName?.trim { it <= ' ' } ?: ""    //角色名
        param["gameRoleId"] = observable.roleName?.trim { it <= ' ' } ?: ""    //角色ID
        param["gameServiceName"] = observable.playerId?.trim { it <= ' ' } ?: "" //区服名
        param["contact"] = observable.orderNo?.trim { it <= ' ' } ?: ""    //联系方式
        // propReward is omitted entirely when the remark is blank, while contact is always sent,
        // as an empty string if missing.
        if (!observable.remark?.trim { it <= ' ' }.isNullOrEmpty()) {
            param["propReward"] = observable.remark?.trim { it <= ' ' } ?: "" //备注
        }

        viewModelScope.launch {
            // The request is chosen by the same id test as the parameters; a failure sets
            // submitLiveData to false and each emitted value sets it to true.
            val it = if (mRebateReApplyId != -1)
                repo.requestReApplySubmit(param)
            else
                repo.requestApplySubmit(param)
            it.catch {
                handleException(it)
                loadingLiveData.value = false
                submitLiveData.value = false
            }.collect {
                loadingLiveData.value = false
                submitLiveData.value = true
            }
        }

        //同步更新用户联系方式
        viewModelScope.launch {
            // Runs in its own coroutine, started right after the submit one and independent of its
            // result; errors are only printed.
            val bottomParam = RequestParams.commonParams(context)
            bottomParam["token"] = UserInfoCache.loadUserCache()?.token ?: ""
            bottomParam["contact"] = observable.orderNo?.trim { it <= ' ' } ?: ""    //联系方式
            repo.modifyContact(bottomParam).catch {
                it.printStackTrace()
            }.collect {
                val orderNo: String? = observable.orderNo?.trim { it <= ' ' }
                // The local cache is written only after the server accepts the change, and orderNo
                // is read again at that moment rather than reused from the request.
                SystemUserCache.companion.putContactInformation(orderNo)
                BmLog.logDebug("用户联系方式已更新~")
            }
        }
    }

    /**
     * gameName shows an empty string when appName is null.
     */
    fun selectChoiceGame(mCurrentGame: RebateApplyRecordNewBean) {
        this.mCurrentGame = mCurrentGame
        observable.gameName = mCurrentGame.appName ?: ""
        requestRebateApplyGameInfo(mCurrentGame.appId)

    }

    fun requestRebateApplyGameInfo(id: Int) {
        // Clears earlier selections and restores defaults before the request, so a failed or null
        // response leaves the form reset instead of holding another game's account or dates.
        // Errors here only clear the loading flag, without handleException.
        loadingLiveData.value = true
        this.mCurrentAccount = null
        this.mInfoLists = null
        this.mSelectedDay = null
        this.mEarliestDayRange = 0
        this.mNeedRoleId = 1
        this.observable.payType = View.VISIBLE
        this.observable.quantity = View.VISIBLE
        this.mAvailableDays = null
        observable.selectedAccount = "请选择账号"
        observable.selectedDate = "请选择日期"
        observable.amount = "0"
        observable.orderNo = UserInfoCache.loadUserCache()?.contactInformation

        val param = RequestParams.commonParams(context)
        param["appId"] = id
        viewModelScope.launch {
            repo.getRebateApplyGameInfo(param).catch {
                this@RebateApplySubmitViewModel.loadingLiveData.value = false
            }.collect {
                loadingLiveData.value = false
                it ?: return@collect
                mInfoLists = it.rebateInfos
                mEarliestDayRange = it.rebateDays    //返利天数
                // As on the record path, a missing detail yields 0 and hides the role ID views.
                mNeedRoleId = it.appDetail?.needRoleId ?: 0
                //根据是否需要角色ID 控制相关视图显示(8:隐藏, 0:显示)
                if (mNeedRoleId == 0) {
                    observable.payType = View.GONE
                    observable.quantity = View.GONE
                } else {
                    observable.payType = View.VISIBLE
                    observable.quantity = View.VISIBLE
                }

                contactRequired = it.isContactRequired

                //默认选中第0项内容
                setSubAccountDatas(mInfoLists, 0)
                setRoleInfoDatas(mInfoLists, 0, 0)
                setAvailableDaysDatas(mInfoLists, 0)
                setDateTimeDatas(mInfoLists, 0, 0)
            }
        }
    }


    /**
     * 功能描述: 看是否有关联的账号
     *
     * @prams: List<RebateInfos>?.关联账号的列表；position:选中账号的索引
     */
    fun setSubAccountDatas(infoLists: List<RebateInfosBean>?, position: Int) {
        BmLog.logWarnText("dev", "size:" + infoLists?.size + ",position:" + position)
        // position must not be negative, since only the upper bound is checked; a null
        // childUserInfo shows an empty name.
        if (null == infoLists || position >= infoLists.size) {
            return
        }
        mCurrentAccount = infoLists[position]?.childUserInfo
        val accountName = mCurrentAccount?.run { nickname } ?: ""
        observable.selectedAccount = accountName
    }

    fun setAvailableDaysDatas(infoLists: List<RebateInfosBean>?, position: Int) {
        if (position >= (infoLists?.size ?: 0)) {
            return
        }
        // The existing list is cleared rather than replaced, so any holder of the same reference
        // sees the new dates; entries with an empty rebateDate are skipped.
        if (null == mAvailableDays) {
            mAvailableDays = mutableListOf()
        } else {
            mAvailableDays?.clear()
        }
        infoLists?.get(position)?.rebateApplications?.forEach { item ->
            if (!TextUtils.isEmpty(item.rebateDate)) {
                // LocalDate.parse expects ISO yyyy-MM-dd text and throws on anything else.
                mAvailableDays?.add(CalendarDay.from(LocalDate.parse(item.rebateDate)))
            }
        }
    }

    /**
     * 功能描述: 选中的时间
     *
     * @prams：List<RebateInfos>?.关联账号的列表；position：选中账号的索引；index：选中的返利申请的索引
     */
    fun setDateTimeDatas(infoLists: List<RebateInfosBean>?, position: Int, index: Int) {
        if (position >= (infoLists?.size ?: 0)) {
            return
        }
        // An out-of-range index or an empty date leaves mSelectedDay and the displayed date
        // unchanged.
        if (index < (infoLists?.get(position)?.rebateApplications?.size ?: 0)) {
            val rebateApplications = infoLists?.get(position)?.rebateApplications?.get(index)
            val time = rebateApplications?.rebateDate ?: ""
            if (!TextUtils.isEmpty(time)) {
                mSelectedDay = CalendarDay.from(LocalDate.parse(time))
                // The display text has no zero padding, so 2019-03-05 is shown as 2019-3-5.
                observable.selectedDate = "${mSelectedDay?.year}-${mSelectedDay?.month}-${mSelectedDay?.day}"
            }
        }
    }

    /**
     * 功能描述: 设置角色信息（返利数量、角色名、区服）
     *
     * @prams: List<RebateInfos>?.关联账号的列表；position：选中账号的索引；index：选中的返利申请的索引
     */
    fun setRoleInfoDatas(infoLists: List<RebateInfosBean>?, position: Int, index: Int) {
        if (position >= (infoLists?.size ?: 0)) {
            return
        }
        if (index < (infoLists?.get(position)?.rebateApplications?.size ?: 0)) {
            val rebateApplications = infoLists?.get(position)?.rebateApplications?.get(index)
            if (rebateApplications != null) {
                // Uses the same cents-to-two-places conversion as the record path, so 1805 becomes
                // 18.05. The role ID field is not touched here, and empty names keep whatever the
                // form already holds.
                val bigDecimal =
                        BigDecimal.valueOf(
                                rebateApplications.rebateAmount).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                observable.amount = bigDecimal.toPlainString()        //返利数量
                val roleName = rebateApplications.gameRoleName ?: ""
                if (!TextUtils.isEmpty(roleName)) {
                    observable.serverName = roleName
                }   //角色名
                val serviceName = rebateApplications.gameServiceName ?: ""
                if (!TextUtils.isEmpty(serviceName)) {
                    observable.playerId = serviceName
                }
            }
        }
    }
}
