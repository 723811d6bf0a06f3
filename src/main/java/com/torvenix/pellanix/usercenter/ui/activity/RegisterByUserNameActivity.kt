/*
 * Runs a screen that creates an account from a typed name and password, or by one-tap
 * registration, and then logs the new account in. Clicks send requests to RegistByNameVM, and
 * registration results come back through its success and fail LiveData. Login runs newLogin, which
 * stores the token, then byTokenGetUserInfo, then bmNewUserInfoLD, then getUserInfoByToken, which
 * caches the profile, posts login events and closes the screen. One-tap registration first shows
 * the generated credentials in a dialog, writes them into the inputs when the dialog is dismissed,
 * and then uses the same login path. The flag field blocks a second one-tap request until a
 * failure branch or getUserInfoByToken clears it.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.mvp.view.UserPermissionView
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import app.usercenter.binding.RegisterByUsernameBinding
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import app.usercenter.vm.RegistByNameVM

import app.base.vm.BaseApplication
import app.common.constant.CommonConstants
import app.model.holder.BooleanHolder
import app.util.AppInfo
import app.util.ArouterUtils
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.UserStorage
import app.util.UserUsageProtocolDialog
import app.util.setClickListener
import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.view.dialog.BmDialogUtils
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import ui.widget.OnekeyRegisterDialog
import app.core.base.config.AppConfig
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.ui.util.HtmlUtils
import app.ui.util.LoginReporter

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * Opened through ARouter at this path. It implements UserPermissionView so that showUserPermission
 * can turn permission data into the shared header map.
 */
@Route(path = "/userCenter/RegisterByUserNameActivity")
class RegisterByUserNameActivity : BmBaseActivity<RegisterByUsernameBinding>(), UserPermissionView {

    /**
     * Credentials of the account being logged in. oneKeyRegister sets them from the generated
     * account, doLogin overwrites them from the inputs, and getUserInfoByToken caches, reports and
     * posts them.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * Token kept from the last newLogin that returned one. getUserInfoByToken reports its token
     * and expiresIn, or empty strings when it holds no token.
     */
    private var mUserToken: BmUserToken? = null
    /**
     * Set true just before registerByOneKey. Reset by the null branches of the login observers, by
     * newLogin's failure branches, by a null one-key result, and at the start of
     * getUserInfoByToken.
     */
    private var flag: Boolean = false
    /**
     * Set when a generated account arrives, so that getUserInfoByToken also posts an
     * OnekeyRegisterEntity. Nothing here sets it back to false.
     */
    private var onekeyRegister: Boolean = false
    /**
     * Set by the bind branch of the registration-success dialog. After login it makes
     * getUserInfoByToken open BindTelActivity.
     */
    var isToBindTel = false
    /**
     * Assigned in initViewModel. Every call goes through ?., so nothing is sent while it is null.
     */
    private var registByNameVM: RegistByNameVM? = null


    /**
     * Styles the action bar and the agreement label first, then attaches every click and text
     * listener.
     */
    override fun initView() {
        init()

        setListener()
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        binding?.actionBar?.backBtn?.setOnClickListener(::onBackClick)
        // Any edit of usernameInput hides titleText, which is the label where the submit check
        // shows the space error for this field.
        binding?.usernameInput?.addTextChangedListener(object :SimpleTextWatcher(){
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                binding?.titleText?.visibility = View.INVISIBLE
            }
        })

        // Any edit of passwordInput hides subtitleText, which is where the submit check and
        // doLogin show errors for this field's text.
        binding?.passwordInput?.addTextChangedListener(object :SimpleTextWatcher(){
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                binding?.subtitleText?.visibility = View.INVISIBLE
            }
        })

        //一键注册

        binding?.passwordHint?.setClickListener {
            // Reports the tap and stops with a toast when offline. If the agreement box is
            // unticked, the agreement dialog's accept callback ticks it and then continues.
            TalkingDataBuilder.onEventWithParam(this, "一键注册", AppInfo.getAppName(this))
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastHelper.showToast(this, resources.getString(R.string.network_err))
                return@setClickListener
            }

            if (binding?.agreeCheckBox?.isChecked == false) {
                UserUsageProtocolDialog.INSTANCE.showUserAgreement(this) {
                    binding?.agreeCheckBox?.isChecked = true
                    // flag stays true until the login path ends, so repeated taps during a request
                    // start nothing new.
                    if (!flag) {
                        flag = true
                        registerByOneKey()
                    }
                }
            } else {
                if (!flag) {
                    flag = true
                    registerByOneKey()
                }
            }

        }


        //去手机号注册
        binding?.loginText?.setClickListener {
                // Opens phone-number registration and closes this screen so it is not left
                // underneath.
                TalkingDataBuilder.onEventWithParam(this,getString(R.string.register_by_username) ,"手机号码注册")
                ArouterUtils.navigateTo("/userCenter/RegisterByTelActivity")
                finish()

            }

        //点击完成，注册账户
        binding?.submitButton?.setClickListener {
            TalkingDataBuilder.onEventWithParam(
                this,
                getString(R.string.register_by_username),
                getString(R.string.next_step)
            )
            // The local password holds passwordInput's text and is sent as the username parameter.
            // The local username holds usernameInput's text and is sent as the password parameter.
            // doLogin and the success observer read the two fields in the same pairing.
            val password = binding?.passwordInput?.text.toString()
            val username = binding?.usernameInput?.text.toString()
            // The name text is checked first, and the other text is checked for spaces only if the
            // name passes. For example, an invalid name whose partner text is "a b" shows only the
            // username_rule message.
            var validField = HtmlUtils.isValidUsername(password)
            if (!validField) {
                binding?.subtitleText?.setText(R.string.username_rule)
                binding?.subtitleText?.visibility = View.VISIBLE
                return@setClickListener
            } else if (username.contains(" ")) {
                binding?.titleText?.setText(R.string.password_rule)
                binding?.titleText?.visibility = View.VISIBLE
                return@setClickListener
            }
            // When the box is unticked, the request waits for the accept callback of the agreement
            // dialog. In both branches the result arrives through success or fail in observe().
            if (binding?.agreeCheckBox?.isChecked == false) {
                UserUsageProtocolDialog.INSTANCE.showUserAgreement(this) {
                    binding?.agreeCheckBox?.isChecked = true
                    /*********--注册--********/
                    val params = RequestParams.getCommonParams(this)
                    //用户name
                    params["username"] = password
                    //用户密码
                    params["password"] = username
                    registByNameVM?.registerName(params)
                    showProgressDialog(
                        resources.getString(R.string.loading)
                    )
                }
            } else {
                /*********--注册--********/
                //设置获取参数
                val params = RequestParams.getCommonParams(this)
                //用户name
                params["username"] = password
                //用户密码
                params["password"] = username
                showProgressDialog(
                    resources.getString(R.string.loading)
                )
                registByNameVM?.registerName(params)
            }
        }

        //密码可见性
        binding?.rememberCheckBox?.setOnClickListener(::onPasswordVisibilityClick)


        //用户协议
        binding?.errorText?.setOnClickListener(::onUserAgreementClick)

        binding?.usernameHint?.setOnClickListener(::openPrivacyPolicy)


    }


    /**
     * 登录操作
     */
    private fun doLogin() {
        // Both fields are trimmed of every leading and trailing character up to and including a
        // space, so "  abc\n" becomes "abc". An empty value shows its error label and returns
        // before any request is made.
        username = binding?.passwordInput?.text.toString().trim { it <= ' ' }
        password = binding?.usernameInput?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(username)) {
            binding?.subtitleText?.setText(resources.getString(R.string.empty_username_or_tel))
            binding?.subtitleText?.visibility = View.VISIBLE
            return
        } else if (TextUtils.isEmpty(password)) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleText?.setText(resources.getString(R.string.empty_password))
            return
        }


        TalkingDataBuilder.onEventWithParam(
            this,
            getString(R.string.login_page),
            getString(R.string.login)
        )
        showProgressDialog(getString(R.string.loging_ing))
        //设置获取参数
        val params = RequestParams.getCommonParams(this)
        //登录账号
        params["accountNumber"] = username ?: ""
        //密码
        params["password"] = password ?: ""
        // A null login result ends the attempt. A non-null result continues in newLogin, which
        // fetches the profile.
        registByNameVM?.newLogin(params)?.observe(this, Observer { bmUserInfo ->
            bmUserInfo?.let {
                newLogin(it)
            } ?: run {
                flag = false
                dismissProgressDialog()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        // Label text is the app name followed by the fixed agreement suffix.
        binding?.errorText?.text = AppInfo.getAppName(this) + "用户协议"

    }

    /**
     * Sends only the common parameters. The server-generated account comes back through
     * oneKeyRegister.
     */
    private fun registerByOneKey() {
        TalkingDataBuilder.onEventWithParam(this, getString(R.string.login_page), "一键注册")
        showProgressDialog(getString(R.string.onekey_register_ing))
        val params = RequestParams.getCommonParams(this)
        registByNameVM?.oneKeyRegister(params)?.observe(this, Observer(::oneKeyRegister))
    }

    override fun getClassName(): String {
        return getString(R.string.register_by_username)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_by_username
    }

    /**
     * Activity-scoped, so all observers here share one view model.
     */
    override fun initViewModel() {
        registByNameVM = getActivityViewModel(RegistByNameVM::class.java)
    }

    override fun observe() {
        // Carries the profile requested by byTokenGetUserInfo. A null value ends the attempt,
        // clearing flag and the progress dialog.
        registByNameVM?.bmNewUserInfoLD?.observe(this, Observer { bmUserInfo ->
            bmUserInfo?.let {
                getUserInfoByToken(it)
            } ?: run {
                flag = false
                dismissProgressDialog()
            }
        })
        // Each state closes the progress dialog, and only state 3 (registration succeeded) goes on
        // to save the account and ask about binding a phone.
        registByNameVM?.success?.observe(this, Observer { state ->
            dismissProgressDialog()
            if (state == 3) {
                val accountName = binding?.passwordInput?.text.toString()
                val accountPassword = binding?.usernameInput?.text.toString()
                TalkingDataBuilder.onEventWithParam(this, "用户注册成功", accountName)
                // The new pair is added to UserStorage before the user answers the bind prompt,
                // whatever they choose.
                UserStorage.addUser(SimpleUser(accountName, accountPassword))
                BmDialogUtils.createTwoButtonDialog(
                    this,
                    getString(R.string.bind_tel_tips),
                    getString(R.string.next_times),
                    getString(R.string.bind),
                    object : CommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: CommonDialog?, which: Int) {
                            // A which of 2 posts RegisterEvent with the new credentials and closes
                            // the screen. A which of 3 logs in with them and sets isToBindTel, so
                            // BindTelActivity opens after login. Any other value does nothing.
                            if (which != 2) {
                                //去绑定：先登录，登录后跳转绑定手机号
                                if (which == 3) {
                                    val params = RequestParams.getCommonParams(this@RegisterByUserNameActivity)
                                    params["accountNumber"] = accountName
                                    params["password"] = accountPassword
                                    // Set so that getUserInfoByToken caches and reports the
                                    // password used for this login.
                                    password = accountPassword
                                    registByNameVM?.newLogin(params)?.observe(
                                        this@RegisterByUserNameActivity,
                                        Observer { bmUserInfo ->
                                            if (bmUserInfo != null) {
                                                isToBindTel = true
                                                newLogin(bmUserInfo)
                                            }
                                        })
                                }
                            } else {
                                //下次再绑定
                                EventBus.getDefault().post(RegisterEvent(accountName, accountPassword))
                                finish()
                            }
                        }
                    }).show()
            }
        })
        // Failures go to showRegisterMessage.
        registByNameVM?.fail?.observe(this, Observer(::showRegisterMessage))
    }

    /**
     * Nothing is fetched up front; every request starts from a click.
     */
    override fun loadData() {

    }


    /**
     * 返回键点击 回调
     */
    private fun onBackClick(view: View) {
        TalkingDataBuilder.onEventWithParam(this, "用户名注册", "返回")
        finish()
    }

    /**
     * 显示/隐藏密码操作
     */
    private fun onPasswordVisibilityClick(view: View) {
        // Only usernameInput changes. Ticked shows its text in plain form, and unticked masks it.
        if (binding?.rememberCheckBox?.isChecked == true) {
            //选中状态   显示到EditText上
            binding?.usernameInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            //未选中  隐藏起来
            binding?.usernameInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 用户使用协议操作
     */
    private fun onUserAgreementClick(view: View) {
        TalkingDataBuilder.onEventWithParam(
            this,
            getString(R.string.register_by_username),
            "用户协议"
        )
        // Opens the agreement page in the web view route, passing the URL and title under the keys
        // url and title.
        val url = AppInfo.getUserAgreementUrl(this)
        val bundle = android.os.Bundle()
        bundle.putString("url", url)
        bundle.putString("title", getString(R.string.about_user))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }


    /**
     * 用户隐私政策
     */
    private fun openPrivacyPolicy(view: View) {
        TalkingDataBuilder.onEventWithParam(
            this,
            getString(R.string.register_by_username),
            "隐私政策"
        )
        // Same web view route as the agreement, with the privacy URL and title.
        val url = AppInfo.getPolicyUrl(this)
        val bundle = android.os.Bundle()
        bundle.putString("url", url)
        bundle.putString("title", getString(R.string.bm_privacy_policy))
        ArouterUtils.navigateWithBundle(bundle, "/app/NativeWebViewActivity")
    }

    /**
     * Writes the generated username into passwordInput and the password into usernameInput,
     * matching how doLogin reads them, so doLogin logs in with the new account.
     */
    private fun onRegisterDialogDismiss(di: DialogInterface) {
        binding?.passwordInput?.setText(username)
        binding?.usernameInput?.setText(password)
        doLogin()
    }

    /**
     * Final step of every login path here. It always clears flag and the progress dialog, and then
     * continues only for a non-empty profile.
     */
    private fun getUserInfoByToken(bmUserInfo: BmNewUserInfo) {
        flag = false
        dismissProgressDialog()
        if (!com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(bmUserInfo)) {
            TalkingDataBuilder.onEventWithParam(
                this,
                "用户登录",
                bmUserInfo.username ?: ""
            )
            // Cleared here and rebuilt by showUserPermission from permission data.
            CommonConstants.headerMap = null
            ToastHelper.showToast(this, getString(R.string.login_success))
            // The profile fields go into SystemUserCache, together with the password held in this
            // activity, which the profile does not include.
            SystemUserCache.companion.putId(bmUserInfo.userId.toLong())
            SystemUserCache.companion.putUsername(bmUserInfo.username)
            SystemUserCache.companion.putUpdUsername(bmUserInfo.usernameStatus)
            SystemUserCache.companion.putPassword(password)
            SystemUserCache.companion.putBirthday(bmUserInfo.birthday)
            SystemUserCache.companion.putNickname(bmUserInfo.nickname)
            SystemUserCache.companion.putSex(bmUserInfo.sex.toString())
            SystemUserCache.companion.putTel(bmUserInfo.phone)
            SystemUserCache.companion.putWeChatStatus(bmUserInfo.wechatStatus)
            SystemUserCache.companion.putQQStatus(bmUserInfo.qqStatus)
            SystemUserCache.companion.putSINAStatus(bmUserInfo.weiboStatus)
            SystemUserCache.companion
                .putRealNameAuthentication(bmUserInfo.realNameAuthentication)
            SystemUserCache.companion.putHeadUrl(bmUserInfo.avatar)
            SystemUserCache.companion.putLoginStatus(true)
            SystemUserCache.companion.putDiscountPlan(bmUserInfo.discountPlan)
            SystemUserCache.companion.putContactInformation(bmUserInfo.contact)

            SystemUserCache.companion.putNickNameAuditState(bmUserInfo.nicknameAuditState)
            SystemUserCache.companion.putAuditingNickname(bmUserInfo.auditingNickname)
            SystemUserCache.companion.putAvatarAuditState(bmUserInfo.avatarAuditState)
            SystemUserCache.companion.putAuditingAvatar(bmUserInfo.auditingAvatar)
            SystemUserCache.companion.putAuditLimitDays(bmUserInfo.limitDays)
            SystemUserCache.companion.putCountryIdentityStatus(bmUserInfo.countryIdentityStatus)
            // The timestamp is in whole seconds, so 12345678 ms is sent as "12345". The token and
            // expiresIn are sent as empty strings when mUserToken has no token.
            LoginReporter.report(bmUserInfo.username, password, UserInfoCache.getDeviceId(),
                    DeviceInfoUtil.getKey(this), if (TextUtils.isEmpty(mUserToken?.token)) "" else mUserToken?.token,
                    (System.currentTimeMillis() / 1000).toString(), if (TextUtils.isEmpty(mUserToken?.token)) "" else mUserToken?.expiresIn.toString())
            EventBus.getDefault().post(LoginComplete(true))
            EventBus.getDefault().post(BooleanHolder(true))
            // After a one-tap registration, the generated credentials are also posted with an
            // empty third field.
            if (onekeyRegister) {//一键注册
                EventBus.getDefault().post(
                    OnekeyRegisterEntity(
                        username ?: "",
                        password ?: "",
                        ""
                    )
                )
            }
            // Only when the cache holds a token does it ask checkUser, whose answer is stored
            // under isAuthentication.
            if (!TextUtils.isEmpty(SystemUserCache.getSystemUserCache()?.token)) {
                val params = RequestParams.getCommonParams(this)
                params["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
                registByNameVM?.checkUser(params)?.observe(this, Observer(::checkUser))
            }
            UserStorage.addUser(SimpleUser(bmUserInfo.username, password))
            //退出注册页面
            finish()
            // Also closes the screen kept in LoginActivity.instance and clears that reference, so
            // the user goes back past both screens.
            LoginActivity.instance?.finish()
            LoginActivity.instance = null
            //绑定手机号
            if (isToBindTel) {
                ArouterUtils.navigateTo("/userCenter/BindTelActivity")
            }
        }
    }

    override fun showMsgInfo(warnInfo: String?) {
    }

    override fun showUserPermission(userPermissionInfo: UserPermissionInfo?) {
        // A state of 0 keeps the current header map. A null info object also changes nothing.
        if (userPermissionInfo?.state !=null && userPermissionInfo?.state == 0){
            return
        }
        // msg is serialized to JSON and read back as a HashMap of String to String, which becomes
        // the shared header map.
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        if (userPermissionInfo != null) {
            val json = gson.toJson(userPermissionInfo.msg)
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            CommonConstants.headerMap = gson.fromJson(json, type)
        }
    }

    /**
     * With a token, it stores the token in AppConfig.currentToken, the AtConstants access token,
     * SystemUserCache and mUserToken, then requests the profile. The profile returns through
     * bmNewUserInfoLD. Without a token, it clears flag and the progress dialog.
     */
    fun newLogin(bmUserInfo: BmUserInfo) {
        if (!com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(bmUserInfo)) {
            if (!ObjectUtils.isEmpty(bmUserInfo.userToken)) {
                mUserToken = bmUserInfo.userToken
                //设置当前token
                AppConfig.currentToken = bmUserInfo.userToken.token
                CommonConstants.AtConstants.accessToken = AppConfig.currentToken
                SystemUserCache.companion.putToken(bmUserInfo.userToken.token)
                //设置获取参数
                val params = RequestParams.getCommonParams(this)
                params["token"] = bmUserInfo.userToken.token
                registByNameVM?.byTokenGetUserInfo(params)
            } else {
                flag = false
                dismissProgressDialog()
            }
        } else {
            flag = false
            dismissProgressDialog()
        }
    }

    private fun checkUser(isAuthentication: Int?) {
        // A null result is stored as the text "null", because toString on a null Int? yields that
        // string.
        CacheManager.getInstance(this).putValueByKey("isAuthentication", isAuthentication.toString())
    }

    /**
     * A null result clears flag. Otherwise it marks register_user in CacheManager, keeps the
     * generated credentials, sets onekeyRegister and shows them in OnekeyRegisterDialog, whose
     * dismissal starts the login.
     */
    private fun oneKeyRegister(onekeyRegisterEntity: OnekeyRegisterEntity?) {
        dismissProgressDialog()
        onekeyRegisterEntity?.let {
            CacheManager.getInstance(application).putValueByKey("register_user", "register")
            password = it.password
            username = it.username
            onekeyRegister = true
            val bundle = Bundle()
            bundle.putString("key_username", username)
            bundle.putString("key_password", password)
            val d = OnekeyRegisterDialog(this, bundle)
            d.setOnDismissListener(::onRegisterDialogDismiss)
            d.show()
        } ?: run { flag = false }
    }

    /**
     * Always closes the progress dialog. A toast appears only for messages whose what is 3, using
     * obj cast to String as the text.
     */
    private fun showRegisterMessage(message: Message?) {
        dismissProgressDialog()
        if (message?.what == 3) {
            ToastHelper.showToast(
                BaseApplication.getApplication(), message?.obj as String
            )
        }
    }
}
