/*
 * Runs the phone-number registration screen: the user enters a phone number, requests an SMS code,
 * then submits the code and a password. The view model reports integer step codes through its
 * success and fail LiveData, and each success step starts the next request. The send-code tap
 * leads to send2Mobile on step 4, and step 1 starts the countdown handler. The next tap leads to
 * registerPhone on step 2, and step 3 stores the user and closes the screen. The fields tel,
 * password and identifyingCode are filled by the click handlers and read later by the observers,
 * so a request's result depends on what was captured before it.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.util.ArouterUtils
import app.util.AppInfo
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.UserStorage
import app.util.UserUsageProtocolDialog
import app.dialog.CommonDialog
import app.download.okhttp.CommonUtils
import com.torvenix.pellanix.basecommons.view.dialog.BmDialogUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByTelBinding
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import com.torvenix.pellanix.usercenter.vm.RegisterBytelVM
import org.greenrobot.eventbus.EventBus

/**
 * 用手机号注册页面
 */
@Route(path = "/userCenter/RegisterByTelActivity")
class RegisterByTelActivity: BmBaseActivity<ActivityRegisterByTelBinding>() {

    override fun getClassName(): String = getString(R.string.phone_regist)

    /**
     * A phone number of exactly this many characters moves focus to the code field in the phone
     * watcher.
     */
    private val mLength = 11
    /**
     * Set by onSendCodeClick and overwritten at success step 2, so steps 4, 3 and fail step 3 use
     * whichever of those ran last.
     */
    private var tel: String? = null
    /**
     * Captured in onNextClick and sent as smsCaptcha at success step 2, or as an empty string if
     * still null.
     */
    private var identifyingCode: String? = null
    private var registerByTelVM: RegisterBytelVM? = null
    /**
     * Countdown seconds, decremented before each display, so the first label shows 59s; reset to
     * 60 when it reaches zero.
     */
    private var time = 60
    /**
     * Captured in onNextClick and read again from the field at success step 2 before registering.
     */
    private var password: String? = null

    //处理验证码倒计时
    @SuppressLint("HandlerLeak")
    val handler: Handler? = Looper.myLooper()?.let {
        // Bound to the looper of the thread that builds the activity; if that thread has none,
        // handler is null and every handler?. call, including the countdown, is skipped.
        object : Handler(it) {
            /**
             * Each message renders the remaining seconds in red followed by a black retry label,
             * then either reschedules itself or ends the countdown.
             */
            override fun handleMessage(msg: Message) {
                // 倒计时显示
                time--
                binding?.getCodeText?.text = CommonUtils.INSTANCE.toSpanned("<font color='#ff0000'>" + time + "s" + "后" + "</font>" +
                        "<font color='#000000'>" + "重新获取" + "</font>")
                // The button stays disabled while counting, so another code request cannot be sent
                // until the countdown ends.
                binding?.getCodeText?.isEnabled = false
                // Starting from 60, the message that brings time to 0 takes the else branch, so
                // sixty messages run about 59 seconds after the first one.
                if (time > 0) {
                    sendMessageDelayed(obtainMessage(), 1000)
                } else {
                    // Resetting to 60 lets the next successful send start a full countdown again.
                    time = 60
                    binding?.getCodeText?.setText(R.string.get_identifying_code)
                    binding?.getCodeText?.isEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending countdown messages stops the handler from updating the binding after
        // the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId() = R.layout.activity_register_by_tel

    override fun initView() {
        init()
        setListener()
    }

    @SuppressLint("SetTextI18n")
    private fun init(){
        // The agreement label is built from the app name at runtime rather than taken from a
        // resource.
        binding?.userAgreementText?.text = AppInfo.getAppName(this) + "用户协议"
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
    }



    override fun loadData() {
        // The result arrives through userNameRegisterSwitch, which is observed in observe().
        registerByTelVM?.getUserNameRegisterSwitch("auto_register_channel_blacklist")
    }

    override fun initViewModel() {
        // registerByTelVM stays null until this runs, and all its uses go through ?., so calls
        // made earlier do nothing.
        registerByTelVM = getActivityViewModel(RegisterBytelVM::class.java)
    }

    override fun observe() {
        registerByTelVM?.success?.observe(this) {
            // Every success value closes the progress dialog first, whatever step it reports.
            dismissProgressDialog()
            when (it) {
                //验证码成功发送到手机号码上
                1 -> {
                    TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "验证码成功发送到手机号码上")
                    // Step 1 starts the countdown with a single message, and the handler schedules
                    // the rest.
                    handler?.sendMessage(handler.obtainMessage())
                    ToastHelper.showResToast(this, R.string.send_identifying_code_to_tel_success)
                }

                //判该手机号是否存在
                4 -> {
                    // Step 4 sends the SMS request, passing the stored tel under the key mobile,
                    // together with identityType and the device IMEI.
                    val param = RequestParams.getObjectParams(this@RegisterByTelActivity)
                    param["mobile"] = tel ?: ""
                    param["identityType"] = "pellanix"
                    param["imei"] = DeviceUtil.getImei(this@RegisterByTelActivity)
                    registerByTelVM?.send2Mobile(param)
                }

                //验证码校验通过后注册
                2 -> {
                    // Step 2 rereads phone and password from the fields at verification time
                    // instead of reusing the values captured on tap.
                    tel = binding?.phoneEdit?.text.toString().trim { it <= ' ' }
                    password = binding?.passwordEdit?.text.toString().trim { it <= ' ' }
                    val mapParams = RequestParams.getCommonParams(this)
                    mapParams["autogenerationUsername"] = "true"
                    mapParams["phone"] = tel.toString()
                    mapParams["password"] = password.toString()
                    mapParams["smsCaptcha"] = identifyingCode ?: ""//验证码
                    registerByTelVM?.registerPhone(mapParams)
                }

                //注册成功
                3 -> {
                    // Step 3 saves the credentials locally, reports the event, posts RegisterEvent
                    // with the same tel and password, then finishes.
                    UserStorage.addUser(SimpleUser(tel, password))
                    TalkingDataBuilder.onEventWithParam(this, "用户注册成功", tel ?: "")
                    ToastHelper.showToast(this, "注册成功")
                    // 发出注册成功事件
                    EventBus.getDefault().post(RegisterEvent(tel ?: "", password ?: ""))
                    finish()
                }
            }
        }

        // The fail value is a Message whose what carries the step code and whose obj carries the
        // detail for that step.
        registerByTelVM?.fail?.observe(this) {
            dismissProgressDialog()
            when (it?.what) {
                1 -> {
                    TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "验证码发送到手机上失败")
                    ToastHelper.showToast(this, it.obj as String)
                }
                4 -> {
                    // For step 4, only this exact obj value shows the dialog; any other value
                    // shows nothing.
                    if (it.obj == 20902002) {
                        BmDialogUtils.getTwoBtnDialog(this, getString(R.string.tel_is_exist), getString(R.string.collect_cancel), getString(R.string.go_login),
                            object : CommonDialog.OnDialogClickListener {
                                override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                    // Only a which value of 3 finishes this screen; other buttons
                                    // do nothing here.
                                    if (which == 3) {
                                        finish()
                                    }
                                }
                            }).show()
                    }
                }

                //身份识别码不对
                2 -> {
                    ToastHelper.showResToast(this, R.string.err_identifying_code)
                }

                //注册失败
                3 -> {
                    TalkingDataBuilder.onEventWithParam(this, "用户注册失败", tel ?: "")
                    ToastHelper.showToast(this, it.obj as String)
                }
            }
        }

        registerByTelVM?.userNameRegisterSwitch?.observe(this) {
            // A false switch hides the username-registration link; true leaves its visibility
            // unchanged.
            if (!it) binding?.userNameRegisterText?.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding?.actionBar?.backBtn?.setOnClickListener {
            onBackClick(it)
        }

        binding?.phoneEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                // Any edit hides the phone error shown by onNextClick or onSendCodeClick.
                binding?.telErrorText?.visibility = View.INVISIBLE
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // For example, typing the 11th digit moves focus to the code field; pasting longer
                // text never triggers it.
                if (s.toString().length == mLength) {
                    binding?.codeEdit?.isFocusable = true
                    binding?.codeEdit?.isFocusableInTouchMode = true
                    binding?.codeEdit?.requestFocus()
                }
            }
        })

        binding?.passwordEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                // Any edit hides the empty-password error.
                binding?.passwordErrorText?.visibility = View.INVISIBLE
            }
        })

        binding?.codeEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                // Any edit hides the empty-code error.
                binding?.codeErrorText?.visibility = View.INVISIBLE
            }
        })

        binding?.userAgreementText?.setOnClickListener { onUserAgreementClick(it) } //用户协议点击事件

        binding?.privacyPolicyText?.setOnClickListener { onPrivacyPolicyClick(it) } //隐私协议点击事件

        binding?.nextButton?.setOnClickListener { onNextClick(it) } //下一步

        binding?.userNameRegisterText?.setOnClickListener { onUserNameRegisterClick(it) } //使用用户名注册点击事件

        binding?.getCodeText?.setOnClickListener { onSendCodeClick(it) } //发送验证码

        binding?.passwordVisibilityCheckBox?.setOnClickListener { onPasswordVisibilityClick(it) } //密码可见或不

    }

    //下一步
    private fun onNextClick(v: View) {
        TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "下一步")
        // The phone is kept in a local here, so tel keeps its value from onSendCodeClick until
        // success step 2 rereads the field.
        val telText = binding?.phoneEdit?.text.toString().trim { it <= ' ' }
        password = binding?.passwordEdit?.text.toString().trim { it <= ' ' }
        identifyingCode = binding?.codeEdit?.text.toString().trim { it <= ' ' }
        // Fields are checked in the order phone, code, password, and only the first empty one
        // shows an error; lengths and formats are not checked.
        if (TextUtils.isEmpty(telText)) {
            binding?.telErrorText?.setText(R.string.empty_tel)
            binding?.telErrorText?.visibility = View.VISIBLE
            return
        }
        if (TextUtils.isEmpty(identifyingCode)) {
            binding?.codeErrorText?.setText(R.string.empty_identifying_code)
            binding?.codeErrorText?.visibility = View.VISIBLE
            return
        }
        if (TextUtils.isEmpty(password)) {
            binding?.passwordErrorText?.setText(R.string.empty_password)
            binding?.passwordErrorText?.visibility = View.VISIBLE
            return
        }
        // When the agreement box is unchecked, the request waits for the agreement dialog, whose
        // callback ticks the box and then sends it.
        if (binding?.agreementCheckBox != null && !binding?.agreementCheckBox!!.isChecked) {
            UserUsageProtocolDialog.INSTANCE.showUserAgreement(this) {
                binding?.agreementCheckBox?.isChecked = true
                registerByTelVM?.checkIdentifyingCode(telText, identifyingCode ?: "")
                showProgressDialog(resources.getString(R.string.loading))
            }
        } else {
            registerByTelVM?.checkIdentifyingCode(telText, identifyingCode ?: "")
            // The progress dialog is dismissed by whichever observer receives the result.
            showProgressDialog(resources.getString(R.string.loading))
        }
    }

    //使用用户名注册点击事件
    private fun onUserNameRegisterClick(v: View) {
        TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "使用用户名注册")
        // This screen finishes after navigating, so back does not return to it from the username
        // page.
        ArouterUtils.navigate("/userCenter/RegisterByUserNameActivity")
        finish()
    }

    //返回
    private fun onBackClick(v: View) {
        finish()
    }

    //用户协议
    private fun onUserAgreementClick(v: View) {
        TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "用户协议")
        val bundle = Bundle()
        // The web page screen receives the URL and title under the keys url and title.
        bundle.putString("url", AppInfo.getUserAgreementUrl(this))
        bundle.putString("title", getString(R.string.about_user))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }

    //隐私政策
    private fun onPrivacyPolicyClick(v: View) {
        TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "隐私政策")
        val bundle = Bundle()
        bundle.putString("url", AppInfo.getPolicyUrl(this))
        bundle.putString("title", getString(R.string.bm_privacy_policy))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }

    //获取验证码
    private fun onSendCodeClick(v: View) {
        TalkingDataBuilder.onEventWithParam(this, "手机号注册页面", "获取验证码")
        // The trimmed phone is stored in tel, where success step 4 reads it for the SMS request.
        tel = binding?.phoneEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(tel)) {
            binding?.telErrorText?.setText(R.string.empty_tel)
            binding?.telErrorText?.visibility = View.VISIBLE
            return
        }
        val telParam = RequestParams.getObjectParams(this@RegisterByTelActivity)
        // The phone is sent under the key phone here but as mobile in step 4.
        telParam["phone"] = tel ?: ""
        showProgressDialog(resources.getString(R.string.loading))
        registerByTelVM?.checkPhone(telParam)
    }

    private fun onPasswordVisibilityClick(v: View) {
        // A checked box shows the password as plain text; an unchecked or absent box masks it.
        if (binding?.passwordVisibilityCheckBox != null && binding?.passwordVisibilityCheckBox!!.isChecked) {
            binding?.passwordEdit?.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding?.passwordEdit?.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }

}
