/*
 * Collects a real-name verification. initView passes the module code and authentication type from
 * the intent to RealNameVM, and loadData asks it for any existing ID card data. observe reacts to
 * two live data: one for the loading dialog and one for the result. Only a true result completes
 * the flow.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.core.base.shared.event.RealNameSuccess
import app.download.okhttp.UserInfoCache
import app.usercenter.binding.RealNameActivityBinding
import app.usercenter.config.BindingVariables
import app.usercenter.vm.RealNameVM
import app.util.ToastHelper
import com.torvenix.pellanix.usercenter.R
import org.greenrobot.eventbus.EventBus

/**
 * 实名认证页面: 姓名、身份证号 (认证类型 1 时另需手机号和验证码)
 */
@Route(path = "/userCenter/RealNameActivity")
class RealNameActivity : BmBaseActivity<RealNameActivityBinding>() {

    private var realNameVM: RealNameVM? = null

    override fun getClassName(): String = getString(R.string.real_name_title)

    override fun getLayoutId() = R.layout.activity_real_name

    override fun initViewModel() {
        realNameVM = getActivityViewModel(RealNameVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(getLayoutId(), realNameVM).addBinding(BindingVariables.viewModel, realNameVM)

    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(R.string.real_name_title, "#000000")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // Without the extra, the common module code is used, and a missing authentication_type
        // counts as 2.
        val moduleCode = intent.getStringExtra("moduleCode") ?: "common_real_name_type"
        realNameVM?.setRealType(moduleCode, intent.getIntExtra("authentication_type", 2))
    }

    override fun loadData() {
        // 已有认证信息时带出姓名和身份证号
        realNameVM?.getIDCardNumber()
    }

    override fun observe() {
        realNameVM?.showProcessDialog?.observe(this) {
            // Null or false hides the dialog.
            if (it == true) showProgressDialog(getString(R.string.loading)) else dismissProgressDialog()
        }
        realNameVM?.realNameAuthSuccess?.observe(this) {
            if (it == true) {
                // Marks the cached user as verified (status 1) before the event goes out, so
                // handlers that read UserInfoCache see the new status.
                UserInfoCache.realNameStatus = 1
                ToastHelper.showResToast(this, R.string.real_name_success)
                EventBus.getDefault().post(RealNameSuccess(true))
                // RESULT_OK tells a caller that started this page for a result that verification
                // passed. Leaving by the back button keeps the default RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
