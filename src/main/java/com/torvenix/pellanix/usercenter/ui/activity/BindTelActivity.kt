/*
 * Binds a phone number to the account, driven by BindTelVM's showProgress codes. Code 4 means the
 * number passed checking, so the page builds the SMS request and calls send2Mobile. Code 1 means
 * the code was sent, which starts the 60-second resend countdown. Code 12 means binding succeeded,
 * so the cached phone is updated and the page closes. Errors arrive on fail as toast text, and the
 * view model is also set as the layout's viewModel variable.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import app.usercenter.binding.ActivityBindTelBinding
import app.usercenter.config.BindingVariables
import app.usercenter.vm.BindTelVM
import app.util.DeviceUtil
import app.util.ToastHelper
import com.torvenix.pellanix.usercenter.R

/**
 * 绑定手机号页面: 手机号校验通过后发送验证码, 填入验证码后绑定
 */
@Route(path = "/userCenter/BindTelActivity")
class BindTelActivity : BmBaseActivity<ActivityBindTelBinding>() {

    private var bindTelVM: BindTelVM? = null
    /**
     * Seconds left before another code can be requested; reset to 60 when the countdown ends.
     */
    private var time = 60

    //处理验证码倒计时
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        // Each message is one tick. With time at 60 the first tick shows 59s, then one tick per
        // second follows. When time reaches 0, the button gets its normal text back and is enabled
        // again, and time is reset to 60 for the next send. While counting, the button stays
        // disabled.
        override fun handleMessage(msg: Message) {
            time--
            binding?.cancelButton?.text = CommonUtils.INSTANCE.toSpanned("<font color='#ff0000'>" + time + "s" + "后" + "</font>" +
                    "<font color='#000000'>" + "重新获取" + "</font>")
            binding?.cancelButton?.isEnabled = false
            if (time > 0) {
                sendMessageDelayed(obtainMessage(), 1000)
            } else {
                time = 60
                binding?.cancelButton?.setText(R.string.get_identifying_code)
                binding?.cancelButton?.isEnabled = true
            }
        }
    }

    override fun getClassName(): String = getString(R.string.bind_tel_page_title)

    override fun getLayoutId() = R.layout.activity_bind_tel

    override fun initViewModel() {
        bindTelVM = getActivityViewModel(BindTelVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(getLayoutId(), bindTelVM).addBinding(BindingVariables.viewModel, bindTelVM)

    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(R.string.bind_tel_page_title, "#000000")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // Any edit clears the error shown under that field.
        binding?.phoneInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bindTelVM?.telErrorVisibility?.value = true
            }
        })
        binding?.codeInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bindTelVM?.codeErrorVisibility?.value = true
            }
        })
    }

    override fun loadData() {
    }

    override fun observe() {
        bindTelVM?.success?.observe(this) {
            // The success signal only opens the loading dialog; it is closed by showProgress 1 or
            // 12, or by fail.
            showProgressDialog(getString(R.string.loading))
        }
        bindTelVM?.fail?.observe(this) {
            dismissProgressDialog()
            ToastHelper.showToast(this, it)
        }
        bindTelVM?.showProgress?.observe(this) {
            when (it) {
                //验证码已发送
                1 -> {
                    dismissProgressDialog()
                    // One immediate message starts the countdown, and the handler reschedules
                    // itself from there.
                    handler.sendMessage(handler.obtainMessage())
                    ToastHelper.showResToast(this, R.string.send_identifying_code_to_tel_success)
                }
                //手机号校验通过, 发送验证码
                4 -> {
                    val map = RequestParams.getObjectParams(this)
                    map["mobile"] = bindTelVM?.telPhone?.value ?: ""
                    map["identityType"] = "pellanix"
                    // The request carries the number from the view model, a fixed identityType and
                    // the device IMEI.
                    map["imei"] = DeviceUtil.getImei(this)
                    bindTelVM?.send2Mobile(map)
                }
                //绑定成功
                12 -> {
                    dismissProgressDialog()
                    UserInfoCache.updatePhone(bindTelVM?.telPhone?.value)
                    ToastHelper.showResToast(this, R.string.bind_tel_success)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so none runs against the binding after the page is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
