/*
 * Shows the signed-in user's real-name record. loadData asks the view model for it with the common
 * request parameters plus the cached token, and observe copies the name and ID card number from
 * its live data into two text views. The view model is set in initViewModel; until then loadData
 * and observe do nothing through their null-safe calls.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.text.TextUtils
import account.verify.viewmodel.ModuleRealNameViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import app.usercenter.binding.ActivityAuthenticationMsgBinding
import com.torvenix.pellanix.usercenter.R

/**
 * 实名信息页面: 已实名用户查看认证的姓名和身份证号(打码)
 */
@Route(path = "/userCenter/AuthenticationMsgActivity")
class AuthenticationMsgActivity : BmBaseActivity<ActivityAuthenticationMsgBinding>() {

    private var viewModel: ModuleRealNameViewModel? = null

    override fun getClassName(): String = getString(R.string.real_name_title)

    override fun getLayoutId() = R.layout.activity_authentication_msg

    override fun initViewModel() {
        viewModel = getActivityViewModel(ModuleRealNameViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(R.string.real_name_title, "#000000")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun loadData() {
        val map = RequestParams.commonParams(this)
        // With no cached user, the token is sent as an empty string.
        map["token"] = UserInfoCache.getUserInfo()?.token ?: ""
        viewModel?.getUserRealNameInfo(map)
    }

    override fun observe() {
        // An empty or null name or number leaves that text view as the layout set it.
        viewModel?.userRealNameLiveData?.observe(this) { info ->
            if (!TextUtils.isEmpty(info?.realName)) binding?.nameText?.text = "姓    名：" + info?.realName
            if (!TextUtils.isEmpty(info?.idCardNumber)) binding?.idCardText?.text = "身份证：" + info?.idCardNumber
        }
    }
}
