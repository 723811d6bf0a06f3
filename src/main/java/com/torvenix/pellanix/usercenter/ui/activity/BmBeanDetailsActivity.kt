/*
 * Shows the details of one cash-flow entry, which arrives as a FlowingInfo in the "flowing" intent
 * extra. initView sets up the action bar: a black title, a white background, and a black back icon
 * whose click finishes the screen. loadData reads the entry and fills the binding's text views,
 * picking the title, sign and colour of the amount from transFlag.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import app.usercenter.binding.BeanDetailsBinding
import app.core.base.config.AppConfig

class BmBeanDetailsActivity : BmBaseActivity<BeanDetailsBinding>() {

    override fun getClassName(): String {
        return getString(R.string.expenditure_details_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bean_details
    }

    override fun initView() {
        initActionBar()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The `as` cast throws if the extra is missing or is not a FlowingInfo, so the screen must
        // be opened with this extra set.
        val info = intent.getSerializableExtra("flowing") as FlowingInfo
        // Income entries are shown with a plus sign, everything else as spending
        if (info.transFlag == AppConfig.incomeFlag || info.transFlag == AppConfig.secondIncomeFlag) {
            binding?.titleText?.text = getString(R.string.eight_gate_notes)
            binding?.beanCountText?.text = "+" + info.transAmountStr
            binding?.beanCountText?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
        } else {
            binding?.titleText?.text = getString(R.string.eight_coins_for_account)
            binding?.beanCountText?.text = "-" + info.transAmountStr
            binding?.beanCountText?.setTextColor(ContextCompat.getColor(this, R.color.black_4d4d4d))
        }
        // This line and the three after it turn a null or empty field into an empty label, so a
        // missing value never leaves stale or placeholder text behind.
        binding?.ruleText?.text = if (TextUtils.isEmpty(info.transName)) "" else info.transName
        binding?.beanTipText?.text = if (TextUtils.isEmpty(info.transFlagStr)) "" else info.transFlagStr
        binding?.footerText?.text = if (TextUtils.isEmpty(info.createTime)) "" else info.createTime
        binding?.priceText?.text = if (!TextUtils.isEmpty(info.transNo)) info.transNo else ""
    }

    fun initActionBar() {
        binding?.actionBar?.setTitle(R.string.expenditure_details_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The back button is wired in code here, and onBackClicked ignores the view it is given.
        binding?.actionBar?.backBtn?.setOnClickListener { view -> onBackClicked(view) }
    }

}
