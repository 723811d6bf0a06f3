/*
 * Shows the platform coin statement as three tabbed pages. initView creates one fragment per
 * title, hands them to the view pager, and then wires the TabLayout and the pager to follow each
 * other.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.usercenter.binding.ActivityRevenueExpenditureBinding
import app.util.initFragment
import com.torvenix.pellanix.usercenter.R
import usercenter.coins.details.EightGateCoinsDetailsFragment

/**
 * 平台币明细：全部、收入、支出三页，每页一个 EightGateCoinsDetailsFragment（requestParams 0、1、2）。
 */
class RevenueExpenditureActivity : BmBaseActivity<ActivityRevenueExpenditureBinding>() {

    private val titles = listOf("全部", "收入", "支出")

    override fun getLayoutId() = R.layout.activity_revenue_expenditure

    /**
     * No view model is bound to this layout.
     */
    override fun getDataBindingConfig() = DataBindingConfig(getLayoutId(), null)

    override fun getClassName() = getString(R.string.details_title)

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitle(R.string.details_title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        val fragments = mutableListOf<Fragment>()
        titles.indices.forEach { fragments.add(EightGateCoinsDetailsFragment.Companion().getInstance(it)) }
        // Without a pager, the tabs are not set up either.
        val pager = binding?.viewPager ?: return
        // A limit of 3, the page count, keeps every page created while the user switches.
        pager.offscreenPageLimit = titles.size
        pager.initFragment(supportFragmentManager, fragments)
        binding?.tabLayout?.apply {
            titles.forEach { addTab(newTab().setText(it)) }
            // Tab selection moves the pager, and the page listener moves the selected tab back, so
            // swipes and taps stay in step.
            addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this))
        }
    }

    override fun loadData() {}
}
