/*
 * Sets a new password for the phone and SMS code that arrive as intent extras. submit checks the
 * input, builds the request and calls ResetPasswordVM.resetPassword with the status extra. observe
 * closes the loading dialog on every reply and treats the value 6 as success. In modify mode the
 * request also carries the user's token, and on success the stored password and login record are
 * updated.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.text.TextUtils
import android.view.View
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.ui.util.LoginReporter
import app.ui.util.RequestParams
import app.usercenter.binding.ActivityResetPasswordBinding
import app.usercenter.identify.ResetPasswordVM
import app.util.DeviceInfoUtil
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 重置密码页面: 手机验证码校验通过后设置新密码 (key_identifying_status 为 modify 时是登录用户修改密码)
 */
class ResetPasswordActivity : BmBaseActivity<ActivityResetPasswordBinding>() {

    private var viewModel: ResetPasswordVM? = null
    /**
     * Kept from submit so the success branch in observe can store the same value.
     */
    private var password: String? = null

    override fun getClassName(): String = getString(R.string.reset_password)

    override fun getLayoutId() = R.layout.activity_reset_password

    override fun initViewModel() {
        viewModel = getActivityViewModel(ResetPasswordVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(R.string.reset_password, "#000000")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.submitButton?.setOnClickListener { submit() }
    }

    override fun loadData() {
    }

    private fun submit() {
        password = binding?.passwordInput?.text?.toString()
        // An empty input shows the empty-password tip and sends nothing.
        if (TextUtils.isEmpty(password)) {
            binding?.tipText?.setText(R.string.empty_password)
            binding?.tipText?.visibility = View.VISIBLE
            return
        }
        binding?.tipText?.visibility = View.GONE
        val status = intent.getStringExtra("key_identifying_status") ?: ""
        val map = RequestParams.commonParams(this)
        map["phone"] = intent.getStringExtra("key_identifying_tel") ?: ""
        map["smsCaptcha"] = intent.getStringExtra("key_identifying_code") ?: ""
        map["password"] = password ?: ""
        if (status == "modify") map["token"] = UserInfoCache.getUserInfo()?.token ?: ""
        showProgressDialog(getString(R.string.loading))
        viewModel?.resetPassword(map, status)
    }

    override fun observe() {
        viewModel?.resetLiveData?.observe(this) {
            dismissProgressDialog()
            // Any other value only closes the dialog, leaving the page open for another try.
            if (it == 6) {
                if (intent.getStringExtra("key_identifying_status") == "modify") {
                    // For modify, the saved password changes and the login record is rewritten. It
                    // keeps its username, token, landing time and expiry, and takes the current
                    // device id and key.
                    SystemUserCache.companion.putPassword(password)
                    val record = LoginReporter.query()
                    LoginReporter.saveRecord(record.username, password, UserInfoCache.getDeviceId(),
                        DeviceInfoUtil.getKey(this), record.token, record.landingTime, record.expires)
                }
                ToastHelper.showResToast(this, R.string.reset_password_success)
                finish()
            }
        }
    }
}
