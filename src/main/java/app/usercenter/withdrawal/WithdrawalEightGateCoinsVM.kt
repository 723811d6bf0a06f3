/*
 * Backs a withdrawal page by loading withdrawal details and the first page of payment accounts,
 * checking whether a withdrawal may be applied for, submitting it, and gating it behind real-name
 * status, a bound phone and an SMS code. Each request runs in viewModelScope and reports success
 * through a LiveData field; failures go to toasts, handleError or a null value. The gate starts in
 * moduleUserAuthentication, which settles on a real-name status from the server or the user cache
 * and hands it to clickSubmit. clickSubmit chooses which dialog to show, and the SMS dialog it
 * stores in the dialog property drives send2Mobile and checkVerifyCode, whose success sets
 * checkSuccess.
 */
package app.usercenter.withdrawal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.UserAuthApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.dialog.SmsVerificationDialog
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.ui.util.HtmlUtils
import app.usercenter.repo.LoginRepo
import app.usercenter.repo.MineRepo
import app.util.PackageInfoUtils as AppInfo2
import app.util.ArouterUtils
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WithdrawalEightGateCoinsVM : BaseViewModel() {

    val repo by lazy { MineRepo() }

    val loginRepo by lazy { LoginRepo() }

    /**
     * Built once when the view model is created and used only by moduleUserAuthentication; every
     * other request goes through the two lazily created repositories.
     */
    private val apiService: UserAuthApi =
        BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)

    /**
     * Set to null when the load fails, so observers still get an update on error and must handle a
     * null value.
     */
    val withdrawalInfo = MutableLiveData<WithdrawalInfoEntity?>()
    /**
     * Only ever set to true, by a successful withdrawalApply; a failed apply leaves whatever value
     * it had before.
     */
    val withdrawable = MutableLiveData<Boolean>()
    /**
     * Null means the request failed, while a list, possibly empty, means it succeeded.
     */
    val paymentAccountList = MutableLiveData<List<PaymentAccountEntity>?>()
    /**
     * Null until clickSubmit builds the SMS dialog; send2Mobile and checkVerifyCode call it
     * through safe calls, so with no dialog their success paths only do the rest of their work.
     */
    var dialog: SmsVerificationDialog? = null
    /**
     * Holds the last code the user submitted from the SMS dialog, stored before verification
     * starts, so it stays set even when the check fails.
     */
    var smsCaptcha: String? = null
    /**
     * 验证码校验成功
     */
    val checkSuccess = MutableLiveData<Boolean>()

    /**
     * 提现申请
     */
    fun withdrawalApply(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.withdrawalApply(map)
                .catch {
                    // Failure handling is left to BaseViewModel.handleError, and withdrawable is
                    // not touched.
                    handleError(it)
                }
                .collect {
                    withdrawable.value = true
                }
        }
    }
 
    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            loginRepo.checkIdentifyingCode(telOrEmail, code)
                .catch {
                    // The server's message is shown only when the device is connected and the
                    // error is an ApiException; every other failure, including an API error while
                    // offline, gets the generic network text, and the dialog stays open for
                    // another try.
                    if (NetworkUtils.NetworkStatus.isConnected() && it is ApiException) {
                        ToastHelper.showToast(it.errorMsg)
                    } else {
                        ToastHelper.showToast("网络开小差了,请稍候再试.")
                    }
                }
                .collect {
                    // The dialog is closed before checkSuccess fires, so observers react with the
                    // dialog already gone.
                    dialog?.dismiss()
                    checkSuccess.value = true
                }
        }
    }


    /**
     * 模块认证
     */
    fun moduleUserAuthentication(context: Context, isNowWithdrawal: Boolean) {
        // A user who is not logged in gets neither a request nor a dialog.
        if (!UserInfoCache.CachedIdentifiers.isLoggedIn) {
            return
        }
        val map = RequestParams.commonParams(
            BaseApplication.getContext()
        )
        // With no cached user the token is sent empty instead of the call being skipped.
        map["token"] =
            UserInfoCache.CachedIdentifiers.getCurrentUser()?.token?:""
        map["packageName"] =
            AppInfo2.getProcessTag(BaseApplication.getContext())
        // The same module code is passed to RealNameActivity when the user chooses to certify, so
        // both sides refer to one module.
        map["moduleCode"] = "common_real_name_type"
         viewModelScope.launch {
            flow<ModuleUserAuthenBean?> {
                // A null response, or a body whose data is null, emits null, which the collector
                // treats like a switched-off module.
                val response = apiService.checkModuleUser(map)
                emit(response?.data())
            }.catch {
                // On any failure the flow falls back to the cached real-name status, so the user
                // still passes through the same gate.
                it.printStackTrace()
                clickSubmit(
                    context,
                    UserInfoCache.CachedIdentifiers.realNameStatus,
                    isNowWithdrawal
                )
            }.collect {
                if (it != null) {
                    // The server's status is used only when realNameSwitch is exactly "on"; for
                    // example a body with realNameSwitch "off" and status 1 is ignored and the
                    // cached status decides.
                    if (TextUtils.equals("on", it.realNameSwitch)) {
                        clickSubmit(context, it.status, isNowWithdrawal)
                    } else {
                        clickSubmit(
                            context,
                            UserInfoCache.CachedIdentifiers.realNameStatus,
                            isNowWithdrawal
                        )
                    }
                } else {
                    clickSubmit(
                        context,
                        UserInfoCache.CachedIdentifiers.realNameStatus,
                        isNowWithdrawal
                    )
                }
            }
        }
    }

    /**
     * 检查是否支持提现
     */
    fun checkApplyQualification(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.checkApplyQualification(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    // Despite its name, withdrawalSuccess here signals that the qualification
                    // check passed, not that money was withdrawn.
                    withdrawalSuccess.value = Unit
                }
        }
    }

    /**
     * Declared below its first use, but Kotlin initializes it in the constructor, before any
     * method can run.
     */
    val withdrawalSuccess = MutableLiveData<Unit>()

    /**
     * 获取支付账号列表
     */
    fun loadPaymentAccountList() {
        val map = RequestParams.commonParams(
            BaseApplication.getContext()
        )
        // Only page 1 with 20 entries is requested, and no later pages are fetched here.
        map["pageNum"] = 1
        map["pageSize"] = 20
 
        viewModelScope.launch {
            repo.paymentAccountList(map)
                .catch {
                    paymentAccountList.value = null
                }
                .collect {
                    paymentAccountList.value =  it
                }
        }
    }

    /**
     * 发送短信验证码
     */
    fun send2Mobile() {
        viewModelScope.launch {
            val map = RequestParams.commonParams(BaseApplication.getContext())
            // With no cached user or phone the mobile is sent as an empty string and the server
            // decides the outcome.
            map["mobile"] = UserInfoCache.CachedIdentifiers.getCurrentUser()?.tel ?: ""
            map["identityType"] = "pellanix"
            map["imei"] = DeviceUtil.getImei(BaseApplication.getContext())
            loginRepo.send2Mobile(map)
                .catch {
                    if (NetworkUtils.NetworkStatus.isConnected() && it is ApiException) {
                        ToastHelper.showToast(it.errorMsg)
                    } else {
                        ToastHelper.showToast("发送失败")
                    }
                }
                .collect {
                    // Tells the SMS dialog, if one is held, that the code was sent; a failed send
                    // leaves the dialog untouched.
                    dialog?.send2MobileResult()
                }
        }
    }

    fun loadWithdrawalInfo() {
        val map = RequestParams.commonParams(BaseApplication.getContext())
 
        viewModelScope.launch {
            repo.withdrawalInfo(map)
                .catch {
                    withdrawalInfo.value = null
                }
                .collect {
                    withdrawalInfo.value = it
                }
        }
    }

    /**
     * Picks one of three paths from status: 1 checks the phone and may open SMS verification, 2
     * shows an "under certification" notice, and anything else asks the user to certify;
     * isNowWithdrawal decides whether the SMS step runs.
     */
    private fun clickSubmit(context: Context, status: Int? = 0, isNowWithdrawal: Boolean) {
        when {
            // Covers null as well, since null is neither 1 nor 2; for example a server status of 0
            // or a missing cached status both land here.
            status != 1 && status != 2 -> {
                DialogHelper.instance
                    .buildTwoLine(
                        context,
                        context.getString(R.string.real_name_authentication_reminder),
                        context.getString(R.string.withdrawal_requires_real_name_authentication),
                        context.getString(R.string.cancel),
                        context.getString(R.string.real_name_title),
                        object : CommonDialog.DialogClickListener {
                            // sum is the button index reported by CommonDialog; only 2 and 3 are
                            // handled and other values do nothing.
                            override fun onDialogClick(dialog: CommonDialog?, sum: Int) {
                                when (sum) {
                                    2 -> {
                                        val userInfo =
                                            UserInfoCache.CachedIdentifiers.getCurrentUser()
                                        // The bind-phone prompt appears only when no phone is
                                        // bound and isNowWithdrawal is false; otherwise choosing 2
                                        // just closes the flow.
                                        if (TextUtils.isEmpty(userInfo?.tel)
                                            && !isNowWithdrawal
                                        ) {
                                            DialogHelper.instance.buildTwoLine(
                                                context,
                                                context.getString(R.string.bind_phone_number_prompt),
                                                context.getString(R.string.withdrawal_requires_phone),
                                                context.getString(R.string.cancel),
                                                context.getString(R.string.bind_tel),
                                                object : CommonDialog.DialogClickListener {
                                                    override fun onDialogClick(
                                                        dialog: CommonDialog?,
                                                        sum: Int,
                                                    ) {
                                                        when (sum) {
                                                            // Only choice 3 opens phone binding; any other
                                                            // choice leaves the user on the page.
                                                            3 -> {
                                                                ArouterUtils
                                                                    .navigateTo("/userCenter/BindTelActivity")
                                                            }
                                                        }
                                                    }

                                                }
                                            ).show()
                                        }
                                    }
                                    3 -> {
                                        val extra = Bundle()
                                        extra.putString("moduleCode", "common_real_name_type")
                                        // Falls back to AppConfig.DEFAULT_AUTHENTICATION_TYPE when
                                        // the cache has no authentication type, so the extra is
                                        // never missing.
                                        extra.putInt(
                                            "authentication_type",
                                            UserInfoCache.CachedIdentifiers.getAuthenticationType()
                                                ?: AppConfig.DEFAULT_AUTHENTICATION_TYPE
                                        )
                                        ArouterUtils
                                            .navigateWithBundle(
                                                extra,
                                                "/userCenter/RealNameActivity"
                                            )
                                    }
                                }
                            }
                        }).show()
            }
            // A certified user still needs a bound phone, which is checked before any SMS step
            // because the code is sent to that number.
            status == 1 -> {
                val userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser()
                if (TextUtils.isEmpty(userInfo?.tel)) {
                    DialogHelper.instance.buildTwoLine(
                        context,
                        context.getString(R.string.bind_phone_number_prompt),
                        context.getString(R.string.withdrawal_requires_phone),
                        context.getString(R.string.cancel),
                        context.getString(R.string.bind_tel),
                        object : CommonDialog.DialogClickListener {
                            override fun onDialogClick(dialog: CommonDialog?, sum: Int) {
                                when (sum) {
                                    3 -> {
                                        ArouterUtils
                                            .navigateTo("/userCenter/BindTelActivity")
                                    }
                                }
                            }
                        }
                    ).show()
                } else {
                    // With a bound phone but isNowWithdrawal false, this branch shows nothing and
                    // returns.
                    if (isNowWithdrawal) {
                        // The dialog is kept in the property so that send2Mobile can start its
                        // countdown and checkVerifyCode can dismiss it once the code is accepted;
                        // the page drops it when it is destroyed, as it holds the page.
                        dialog =
                            SmsVerificationDialog.create(context)
                                .setTitleText(R.string.sms_verification)
                                .setContent(
                                    context.getString(
                                        R.string.the_phone_number_you_bound,
                                        HtmlUtils.formatPhone(
                                            UserInfoCache.CachedIdentifiers.getCurrentUser()?.tel
                                        )
                                    )
                                )
                                .setOnClickListener(object : SmsVerificationDialog.OnDialogClickListener {
                                    override fun onDialogClick(
                                        dialog: SmsVerificationDialog?,
                                        sum: Int,
                                    ) {
                                        when (sum) {
                                            3 -> {
                                                // An empty input blocks verification with a toast
                                                // and keeps the dialog open.
                                                if (TextUtils.isEmpty(dialog?.textInput)) {
                                                    ToastHelper.showToast("验证码不能为空")
                                                    return
                                                }
                                                smsCaptcha = dialog?.textInput
                                                val user =
                                                    UserInfoCache.CachedIdentifiers.getCurrentUser()
                                                // The code is checked against the cached phone
                                                // number, the same one send2Mobile sends to.
                                                checkVerifyCode(
                                                    user?.tel ?: "",
                                                    dialog?.textInput ?: ""
                                                )

                                            }
                                            // Choice 2 resends the code, and on success
                                            // send2Mobile notifies this same stored dialog.
                                            2 -> {
                                                // 重发验证码
                                                send2Mobile()
                                            }
                                        }
                                    }
                                })
                        dialog?.show()
                    }

                }
            }
            else -> {
                // Status 2 gets an information dialog with a single confirm button and no
                // listener, so nothing follows from it.
                DialogHelper.instance
                    .showTitled(
                        context,
                        context.getString(R.string.real_name_authentication_reminder),
                        context.getString(R.string.real_name_under_certification),
                        context.getString(R.string.confirm),
                        null
                    ).show()
            }
        }
    }
}
