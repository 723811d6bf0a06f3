/*
 * Lets a signed-in user change their password from two text fields, then logs in again with the
 * new password to refresh the stored session. A confirm click validates both fields, keeps the
 * second field's text in newPassword, shows loading and calls UserInfoVM.updatePassword. The
 * updateSuccessLiveData observer then writes newPassword into SystemUserCache, LoginReporter and
 * UserStorage and calls LoginViewModel.newLogin. The userInfoLD observer saves the returned token
 * and finishes the host activity. The forgot-password link either asks the user to bind a phone or
 * fetches user info and opens FindPasswordByTelActivity, while two checkboxes switch each field
 * between masked and plain text.
 */
package app.usercenter.password

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import app.util.DeviceInfoUtil
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.UserStorage
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord
import app.ui.util.LoginReporter
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.UpdatePasswordFragmentBinding
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.FindPasswordByTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import app.login.ui.TempUserStore
import app.usercenter.vm.LoginViewModel
import app.usercenter.vm.UserInfoVM

class UpdatePasswordFragment :
    LazyVmFragment<UpdatePasswordFragmentBinding>(),
    ClickHandler,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onClick before updatePassword is called and read later by both observers, so it
     * holds the password that was last submitted; it stays empty until the first confirm click
     * gets past validation.
     */
    private var newPassword: String = ""

    private val viewModel: UserInfoVM by viewModels()
    /**
     * Used only for the login that follows a successful change; its userInfoLD result is what
     * closes the screen.
     */
    private val loginVM: LoginViewModel by viewModels()

    companion object {
        // The Bundle is empty; the shown code reads no arguments.
        fun newInstance() = UpdatePasswordFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig? =
        DataBindingConfig(
            getLayoutId(),
            viewModel
        ).apply {
            // Registers this fragment as the layout's click handler, so bound views deliver their
            // clicks to onClick.
            addBinding(BindingVariables.handler, this@UpdatePasswordFragment)
        }

    override fun getLayoutId(): Int = R.layout.fragment_update_password

    override fun observe() {
        with(viewModel) {
            updateSuccessLiveData.observe(this@UpdatePasswordFragment) { //修改密码结果
                dismissLoading()
                // Only result 5 runs the follow-up; any other value just dismisses loading, shows
                // no toast and leaves the screen open.
                if (it == 5) {
                    ToastHelper.showResToast(R.string.update_password_success)
                    SystemUserCache.companion.putPassword(newPassword)
                    // The stored record supplies username, token, landingTime and expires, which
                    // are written back unchanged with only the password replaced.
                    val simpleUserLocalRecord: SimpleUserLocalRecord = LoginReporter.query()
                    LoginReporter.saveRecord(
                        simpleUserLocalRecord.username,
                        newPassword,
                        UserInfoCache.getDeviceId(),
                        DeviceInfoUtil.getKey(requireContext()),
                        simpleUserLocalRecord.token,
                        simpleUserLocalRecord.landingTime,
                        simpleUserLocalRecord.expires
                    )

                    val forumsUsernameEncoded = SystemUserCache.getSystemUserCache()?.userName
                    // Also saves the cached user name with the new password; if the cache holds no
                    // user, null is passed as the name.
                    UserStorage.saveEncodedUser(
                        forumsUsernameEncoded,
                        newPassword,
                        ""
                    )

                    // The new login sends the record's username as accountNumber and the new
                    // password, added to the common request params.
                    val params =
                        RequestParams.getCommonParams(requireContext()).apply {
                            put(
                                "accountNumber",
                                simpleUserLocalRecord.username
                            )
                            put("password", newPassword)
                        }
                    loginVM.newLogin(params)

                }
            }
        }

        with(loginVM) {
            userInfoLD.observe(this@UpdatePasswordFragment) {

                if (it != null) {
                    // The token is stored only when one is present and the network is reachable;
                    // otherwise nothing is saved, but the activity is still finished below.
                    if (!ObjectUtils.isEmpty(it.userToken) && !NetworkUtils.isNetworkUnavailable(activity)) {
                        val userToken = it.userToken
                        SystemUserCache.companion.putToken(userToken.token)
                        AppConfig.currentToken = userToken.token
                        SystemUserCache.companion.putToken(AppConfig.currentToken)
                        // Converts milliseconds to whole seconds as text, e.g. 1234567 ms becomes
                        // "1234".
                        val landingTime: String =
                            (System.currentTimeMillis() / 1000).toString() + ""
                        // expiresIn is turned into text as received; no unit conversion happens
                        // here.
                        val expires: String = userToken.expiresIn.toString() + ""

                        val cachedIdentifiers = SystemUserCache.getSystemUserCache()
                        LoginReporter.saveRecord(
                            cachedIdentifiers?.userName,
                            newPassword,
                            UserInfoCache.getDeviceId(),
                            DeviceInfoUtil.getKey(requireContext()),
                            userToken.token,
                            landingTime,
                            expires
                        )
                    }
                }

                // Runs on every emission, including null, so any login result closes the screen.
                activity?.finish()
            }

        }
    }

    /**
     * The action bar is restyled and its back button wired to finish only when the host is an
     * UpdateUserInfoActivity; for any other host this step is skipped.
     */
    override fun lazyInit() {
        val updateUserInfoActivity: UpdateUserInfoActivity? =
            (activity as? UpdateUserInfoActivity)

        updateUserInfoActivity?.bamenActionBar?.apply {
            this.setBackBtnResource(R.drawable.back_black)
            this.setActionBarBackgroundColor("#ffffff")
            this.backBtn?.setOnClickListener {
                onBackClicked(it)
            }
        }

        // Both checkboxes share one listener, and onCheckedChanged tells them apart by view id.
        binding?.showNewPasswordCheck?.setOnCheckedChangeListener(this)
        binding?.showConfirmPasswordCheck?.setOnCheckedChangeListener(this)
    }


    private fun onBackClicked(view: View?) {
        activity?.finish()
    }

    override fun onClick(view: View?) {
        // Clicks are ignored once the fragment has no activity, because the analytics call needs
        // it.
        val activity = activity ?: return

        when (view?.id) {
            R.id.id_btn_updatePassword_confirm -> {
                TalkingDataBuilder.onEventWithParam(
                    activity,
                    "我的_设置",
                    "修改密码_确定"
                )

                binding?.apply {
                    // The text of newPasswordInput is what gets passed as the first (old password)
                    // argument to updatePassword.
                    val oldPassword = this.newPasswordInput.text.toString()
                    if (TextUtils.isEmpty(oldPassword)) { // 旧密码不能为空
                        ruleOneText.setText(R.string.empty_password)
                        ruleOneText.isVisible = true
                        // This return leaves onClick itself, because apply's lambda is inlined, so
                        // no request is sent.
                        return
                    }

                    newPassword = this.confirmPasswordInput.text.toString()
                    if (TextUtils.isEmpty(newPassword)) { // 密码不能为空
                        ruleTwoText.setText(R.string.empty_password)
                        ruleTwoText.isVisible = true
                        return
                    }
                    // Loading is dismissed only in the updateSuccessLiveData observer.
                    showLoading(getString(R.string.loading))
                    this@UpdatePasswordFragment.viewModel.updatePassword(oldPassword, newPassword)
                }
            }
            R.id.tv_forget_password -> {
                forgotPwd()
            }

        }

    }


    private fun forgotPwd() {
        val user = SystemUserCache.getSystemUserCache()
        // A missing cached user and an empty phone number are both treated as no phone being
        // bound.
        if (TextUtils.isEmpty(user?.tel)) {
            activity?.run {
                DialogHelper.showWarmDialog(
                    this,
                    getString(R.string.binding_prompt),
                    getString(R.string.next_times),
                    getString(R.string.bind),
                    object : CommonDialog.DialogClickListener {
                        override fun onDialogClick(view: CommonDialog?, clickId: Int) {
                            // 3: the "bind" button
                            if (clickId == 3) {
                                this@UpdatePasswordFragment.startActivity(
                                    Intent(
                                        activity,
                                        BindTelActivity::class.java
                                    )
                                )
                            }
                        }
                    }).show()
            }
        } else {
            // If getUserInfoByNameOrTel returns null, nothing happens; otherwise every value it
            // emits opens the find-password screen.
            viewModel.getUserInfoByNameOrTel()?.observe(this, Observer {
                openFindPasswordByTel(it)
            })
        }
    }

    /**
     * Saves the username and id in TempUserStore, passes the cached phone as "key_tel" and
     * "modify" as "status", then finishes the current activity.
     */
    private fun openFindPasswordByTel(bmNewUserInfo: BmNewUserInfo) {
        TempUserStore.instance.saveUsername(bmNewUserInfo.username)
        TempUserStore.instance.saveId(bmNewUserInfo.id.toLong())
        val intent = Intent(activity, FindPasswordByTelActivity::class.java)
        intent.putExtra(
            "key_tel",
            SystemUserCache.getSystemUserCache()?.tel
        )
        intent.putExtra("status", "modify")
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Each branch reads the checkbox's state through the binding rather than isChecked.
     * HideReturnsTransformationMethod shows the text plainly and PasswordTransformationMethod
     * masks it. The old_password toggle id controls newPasswordInput, and the password toggle id
     * controls confirmPasswordInput.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.id_et_updatePassword_old_password_toggle -> {
                binding?.let {
                    if (it.showNewPasswordCheck.isChecked) {
                        it.newPasswordInput.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        it.newPasswordInput.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                }
            }
            R.id.id_et_updatePassword_password_toggle -> {
                binding?.let {
                    if (it.showConfirmPasswordCheck.isChecked) {
                        it.confirmPasswordInput.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        it.confirmPasswordInput.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                }
            }

        }

    }
}
