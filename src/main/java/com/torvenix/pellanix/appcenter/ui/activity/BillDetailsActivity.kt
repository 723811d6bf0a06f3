/*
 * Shows one bill's details from string extras on the launching intent; loadData copies the name,
 * time, order number and amount into the layout, then picks which payment rows to reveal. When
 * payprocess is "3" only the web row appears; otherwise the comma-separated combination codes are
 * split into the shared split field, which setDataone and setDatatwo read. Those two methods
 * depend on split being set first.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityBilldetailsBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * Registers this screen with ARouter so it can be opened by this path string.
 */
@Route(path = "/appCenter/BillDetailsActivity")
class BillDetailsActivity : BmBaseActivity<ActivityBilldetailsBinding>() {
    /**
     * Title comes from the same string resource as the action bar title.
     */
    override fun getClassName(): String = getString(R.string.bill_details)

    override fun getLayoutId(): Int = R.layout.activity_billdetails

    override fun initView() {
        initActionBar()
    }

    override fun loadData() {
        // Missing or empty extras are shown as an empty string.
        binding?.tvTransname?.text = if (TextUtils.isEmpty(intent.getStringExtra("transname"))) "" else intent.getStringExtra("transname")
        binding?.tvCreatetime?.text = if (TextUtils.isEmpty(intent.getStringExtra("createtime"))) "" else intent.getStringExtra("createtime")
        binding?.tvOrderno?.text = if (TextUtils.isEmpty(intent.getStringExtra("orderno"))) "" else intent.getStringExtra("orderno")
        binding?.tvTransamountstr?.text = if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr")
        val combination = intent.getStringExtra("combination")
        // Payprocess "3" takes precedence, so any combination extra is ignored in that case.
        if (TextUtils.equals("3", intent.getStringExtra("payprocess"))) {
            // Unlike the deduction rows, this row repeats transamountstr with no minus prefix.
            binding?.tvWeb?.text = if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr")
            binding?.tvWeb?.visibility = View.VISIBLE
            binding?.llWeb?.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(combination)) {
            // For example, "1,3" gives ["1","3"]: setDataone reveals the bmb row and setDatatwo
            // the coupon row. Codes beyond the second are never read.
            split = combination?.split(",".toRegex())?.toTypedArray()
            if (split?.size == 1) {
                setDataone()
            } else {
                setDataone()
                setDatatwo()
            }
        }
    }

    /**
     * Reads split[1], so it needs split to be set with at least two entries; "1", "2" and "3" map
     * to bmb, bmbcard and coupon, and any other code shows nothing.
     */
    fun setDatatwo() {
        if (split?.get(1) == "1") {
            binding?.text1bmb?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr")
            binding?.llbmb?.visibility = View.VISIBLE
            binding?.text1bmb?.visibility = View.VISIBLE
        } else if (split?.get(1) == "2") {
            binding?.text1bmbcard?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr")
            binding?.text1bmbcard?.visibility = View.VISIBLE
            binding?.llbmbcard?.visibility = View.VISIBLE
        } else if (split?.get(1) == "3") {
            binding?.text1coupon?.text = if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr")
            binding?.text1coupon?.visibility = View.VISIBLE
            binding?.llcoupon?.visibility = View.VISIBLE
        }
    }

    /**
     * Filled in loadData and read by setDataone and setDatatwo.
     */
    private var split: Array<String?>? = null

    /**
     * Same mapping as setDatatwo, applied to the first code.
     */
    private fun setDataone() {
        if (split?.get(0) == "1") {
            binding?.text1bmb?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr")
            binding?.llbmb?.visibility = View.VISIBLE
            binding?.text1bmb?.visibility = View.VISIBLE
        } else if (split?.get(0) == "2") {
            binding?.text1bmbcard?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr")
            binding?.text1bmbcard?.visibility = View.VISIBLE
            binding?.llbmbcard?.visibility = View.VISIBLE
        } else if (split?.get(0) == "3") {
            binding?.text1coupon?.text = if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr")
            binding?.text1coupon?.visibility = View.VISIBLE
            binding?.llcoupon?.visibility = View.VISIBLE
        }
    }

    private fun initActionBar() {
        binding?.actionbar?.setMiddleTitle(R.string.bill_details, "#000000")
        binding?.actionbar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionbar?.setBackBtnResource(R.drawable.back_black)
        // The back button only closes this screen.
        binding?.actionbar?.backBtn?.setOnClickListener { finish() }
    }

}
