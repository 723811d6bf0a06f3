/*
 * Backs a login screen by running LoginRepo requests in viewModelScope and posting each flow's
 * values to LiveData. Password login, the real-name check and request failures go to the shared
 * fields (userInfoLD, isAuthenticationLD, requestFailLD), while the other requests return a new
 * MutableLiveData per call that the caller has to observe. The class also holds the screen's
 * activity and view binding and changes views directly: it toggles password visibility, fills the
 * fields from a saved user, and checks the input before logging in. setActivity should run before
 * any click handler, because the handlers reach views only through the stored binding.
 */
package app.usercenter.vm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils
import app.usercenter.binding.ActivityLoginBinding
import app.usercenter.repo.LoginRepo
import app.util.AppInfo
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.UserUsageProtocolDialog
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import permission.AllFilesAccessUtils
import usercenter.dialog.BmUserPop

class LoginViewModel : BaseViewModel() {
    /**
     * Created on the first request, and then shared by every request method in this class.
     */
    private val repo by lazy {
        LoginRepo()
    }

    /**
     * 用户信息 （一般登录）
     */
    val userInfoLD = MutableLiveData<BmUserInfo>()

    /**
     * 用户信息
     */
    val bmNewUserInfoLD = MutableLiveData<BmNewUserInfo>()

    /**
     * 实名信息
     */
    val isAuthenticationLD = MutableLiveData<Int>()

    /**
     * 请求异常信息
     */
    val requestFailLD = MutableLiveData<ApiException>()

    /**
     * 设置密码
     */
    fun setPassword(params: Map<String, Any>): MutableLiveData<String> {
        // Each call gets its own LiveData, which receives "success" for each value the flow emits,
        // or "fail" once if the flow throws.
        val result = MutableLiveData<String>()
        viewModelScope.launch {
            // Because catch sits before collect, only upstream errors are caught here; handleError
            // sees the throwable before "fail" is posted.
            repo.setPassword(params).catch {
                handleError(it)
                result.postValue("fail")
            }.collect {
                result.postValue("success")
            }
        }
        return result
    }

    /**
     * 用户协议
     */
    fun userAgreement(view: View) {
        // Called by the tap on tvUserAgreement: opens the agreement page.
        TalkingDataBuilder.onEventWithParam(view.context, "用户登录页面", "用户协议")
        val bundle = Bundle()
        bundle.putString("url", AppInfo.getUserAgreementUrl(view.context))
        bundle.putString("title", view.context.getString(R.string.about_user))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }

    /**
     * 隐私政策
     */
    fun privacyAgreement(view: View) {
        // Called by the tap on tvPrivacyPolicy, like userAgreement.
        TalkingDataBuilder.onEventWithParam(view.context, "用户登录页面", "隐私政策")
        val bundle = Bundle()
        bundle.putString("url", AppInfo.getPolicyUrl(view.context))
        bundle.putString("title", view.context.getString(R.string.bm_privacy_policy))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }

    /**
     * 实名认证
     */
    fun checkUser(params: Map<String, String>) {
        viewModelScope.launch {
            repo
                .checkUser(params)
                .catch {
                    handleError(it)
                }
                .collect {
                    // Only a successful result is posted. On failure this LiveData receives
                    // nothing, and the error goes to handleError alone.
                    isAuthenticationLD.postValue(it)
                }
        }
    }

    /**
     * The state comes from the cbShowPassword checkbox, not from the tapped view. When it is
     * checked, the plain text shows; when it is unchecked, the text is masked.
     */
    fun clickShowPassword(view: View) {
        val isChecked: Boolean = binding?.cbShowPassword?.isChecked ?: false
        if (isChecked) {
            //如果选中，显示密码
            binding?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            //否则隐藏密码
            binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end of the text after the transformation method changes, so
        // the user can keep typing at the end.
        binding?.etPassword?.text?.let {
            binding?.etPassword?.setSelection(it.length)
        }
    }

    fun clickChooseUser(view: View) {
        // The user popup is built inside the callback handed to AllFilesAccessUtils, so it appears
        // only when that utility runs the callback.
        AllFilesAccessUtils.instance.requestAllFilesAccess(view.context, {
            val bmUserPop = BmUserPop(view.context)
            // The popup is anchored to the username field, read through the activity's binding.
            bmUserPop.initPopupWindow(baseActivity?.binding?.etUsername)
            bmUserPop.setOnUserClickListener(object : BmUserPop.OnGetUserClickListener {
                override fun onGetUserClick(user: SimpleUser?) {
                    // A null user sets both fields to null text.
                    binding?.etUsername?.setText(user?.username) // 给账号赋值
                    binding?.etPassword?.setText(user?.password) // 给密码赋值
                    binding?.etUsername?.text?.let {
                        binding?.etUsername?.setSelection(it.length)
                    }
                    binding?.etPassword?.text?.let {
                        binding?.etPassword?.setSelection(it.length)
                    }
                    // After a saved user is picked, records "register" under the "register_user"
                    // key in CacheManager.
                    CacheManager.getInstance(view.context).put("register_user", "register")
                }
            })
        }, null)
    }

    fun clickLogin(view: View) {
        // Without a network, only a toast appears and no input is checked.
        if (NetworkUtils.isNetworkAvailable()) {
            val context: Context = view.context
            doLogin(context)
        } else {
            ToastHelper.showToast(
                view.context,
                view.context.resources.getString(R.string.network_err)
            )
        }
    }

    var username: String? = null
    var password: String? = null


    fun doLogin(context: Context) {
        // The lambda trims every leading and trailing character at or below a space, control
        // characters included. For example, "  abc\t" becomes "abc".
        username = binding?.etUsername?.text.toString().trim { it <= ' ' }
        password = binding?.etPassword?.text.toString().trim { it <= ' ' }
        // Only one error is shown per tap. An empty username is reported first, so an empty
        // password is flagged only once a username is present. These error views are not hidden
        // again in this method.
        if (TextUtils.isEmpty(username)) {
            //手机号码不能为空
            binding?.tvUsernameError?.setText(baseActivity?.resources?.getString(R.string.empty_username_or_tel))
            binding?.tvUsernameError?.visibility = View.VISIBLE
        } else if (TextUtils.isEmpty(password)) {
            binding?.tvPasswordError?.visibility = View.VISIBLE
            binding?.tvPasswordError?.text = baseActivity?.getString(R.string.empty_password)
        } else {
            // If the agreement box is unchecked, the login waits for the agreement dialog. Its
            // callback ticks the box and then runs the same steps as the else branch, so both
            // paths send the same request.
            if (binding?.cbAgreement?.isChecked == false) {
                UserUsageProtocolDialog.INSTANCE.showUserAgreement(context) {
                    binding?.cbAgreement?.isChecked = true
                    baseActivity?.let {
                        TalkingDataBuilder.onEventWithParam(
                            it,
                            "登录页",
                            "登录"
                        )
                    }
                    baseActivity?.showProgressDialog(
                        baseActivity?.applicationContext?.getString(
                            R.string.loging_ing
                        )
                    )
                    // Common request parameters plus accountNumber and password. Both are
                    // non-empty at this point, so the ?: "" fallbacks do not change the values.
                    val requestParams: MutableMap<String, String> = RequestParams.getCommonParams(
                        baseActivity
                    )
                    requestParams.put("accountNumber", username ?: "")
                    requestParams.put("password", password ?: "")
                    newLogin(requestParams)

                }
            } else {
                // The checked-agreement path: it logs the same analytics event, shows the progress
                // dialog and sends the same request without showing a dialog.
                baseActivity?.let {
                    TalkingDataBuilder.onEventWithParam(
                        it,
                        "登录页",
                        "登录"
                    )
                }
                baseActivity?.showProgressDialog(
                    baseActivity?.applicationContext?.getString(
                        R.string.loging_ing
                    )
                )
                val requestParams: MutableMap<String, String> = RequestParams.getCommonParams(
                    baseActivity
                )
                requestParams.put("accountNumber", username ?: "")
                requestParams.put("password", password ?: "")
                newLogin(requestParams)
            }
        }
    }

    /**
     * 账号密码登录
     */
    fun newLogin(params: Map<String, String>) {
        // Success goes to the shared userInfoLD and failure to requestFailLD, so the screen
        // observes those fields rather than a return value.
        viewModelScope.launch {
            repo
                .newLogin(params)
                .catch {
                    // An ApiException reaches requestFailLD as is. Other failures go to
                    // handleError and post null there, so the page still closes its progress
                    // dialog.
                    if (it is ApiException) {
                        requestFailLD.postValue(it)
                    } else {
                        handleError(it)
                        requestFailLD.postValue(null)
                    }
                }
                .collect {
                    userInfoLD.postValue(it)
                }
        }
    }

    /**
     * 第三方登录信息
     */
    fun configuration(
        identityType: String,
        params: Map<String, String>
    ): MutableLiveData<ConfigurationInformationInfo> {
        // A fresh LiveData per call. It gets the configuration on success, or null after
        // handleError on failure.
        val result = MutableLiveData<ConfigurationInformationInfo>()
        viewModelScope.launch {
            repo
                .configuration(identityType, params)
                .catch {
                    handleError(it)
                    result.postValue(null)
                }
                .collect {
                    result.postValue(it)
                }
        }
        return result
    }

    /**
     * 第三方登录获取用户信息
     */
    fun thirdPartyLogin(
        path: String,
        params: Map<String, String>
    ): MutableLiveData<BmUserInfo> {
        // Unlike the other requests, failures here are never passed to handleError. When the
        // failure is an ApiException, the returned LiveData receives nothing.
        val result = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repo
                .thirdPartyLogin(path, params)
                .catch {
                    // An ApiException goes to the shared requestFailLD; any other failure posts null,
                    // which the callers' observers take as a failed sign-in.
                    if (it is ApiException) {
                        requestFailLD.postValue(it)
                    } else {
                        result.postValue(null)
                    }
                }
                .collect {
                    result.postValue(it)
                }
        }
        return result
    }

    /**
     * 闪验手机号
     */
    fun phoneFlash(params: Map<String, Any>): MutableLiveData<BmUserInfo> {
        // A fresh LiveData per call, with the same success and failure handling as configuration.
        val result = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repo
                .phoneFlash(params)
                .catch {
                    handleError(it)
                    result.postValue(null)
                }
                .collect {
                    result.postValue(it)
                }
        }
        return result
    }

    /////////////////////////////////////////////////////////////////////////
    // UI层相关操作
    ////////////////////////////////////////////////////////////////////////

    @SuppressLint("StaticFieldLeak")
    private var baseActivity: BmBaseActivity<ActivityLoginBinding>? = null
    /**
     * Both references come from setActivity and stay set until setActivity is called again;
     * passing null clears both.
     */
    private var binding: ActivityLoginBinding? = null

    /**
     * The binding is read from the activity at the time of this call, so a binding created later
     * on that activity is not picked up until setActivity runs again.
     */
    fun setActivity(baseActivity: BmBaseActivity<ActivityLoginBinding>?) {
        this.baseActivity = baseActivity
        binding = baseActivity?.binding
    }

}
