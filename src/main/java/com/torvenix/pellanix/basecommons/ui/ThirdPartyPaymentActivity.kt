/*
 * Lists payment channels for the configured app id, places an order through the channel the user
 * taps, and confirms the result when the user comes back to this screen. loadData signs a request
 * and asks the view model for channels, and observe fills the adapter from payChannel. A tap
 * builds order parameters for buyFromOrder. Each resume after the first, while a payment is
 * flagged and pendingOrderNo is set, asks whether the user paid and then queries the order after a
 * delay. Errors keep re-querying while the timer dialog still shows a count above MIN_COUNT, and
 * otherwise close the dialogs.
 */
package com.torvenix.pellanix.basecommons.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding.ActivityThirdPartyPaymentBinding
import app.util.PackageInfoUtils
import app.util.DeviceInfoUtil
import app.util.MoneyFormatter
import app.ui.util.RequestParams
import app.util.SignUtils
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.gift.adapter.PayChannelAdapter
import app.dialog.TimerDialog
import account.verify.viewmodel.ThirdPartyPaymentViewModel
import app.common.constant.CommonConstants
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.config.AppConfig
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThirdPartyPaymentActivity : BmBaseActivity<ActivityThirdPartyPaymentBinding>() {

    private val viewModel by viewModels<ThirdPartyPaymentViewModel>()
    private var mAdapter: PayChannelAdapter? = null
    private var goodsId: Long = 0L
    /**
     * If the intent has no needRechargeAmount key, the string template stores the text "null".
     */
    private lateinit var needRechargeAmount: String //购买汉化次数价钱
    /**
     * Set on each channel tap and cleared once the prompt in onResume is shown, so one tap leads
     * to at most one prompt.
     */
    private var isPaying = false //是否正在支付
    /**
     * The first resume is the initial display, so a value above 1 means the screen has come back
     * to the front.
     */
    private var openSum = 0 //打开计数器
    private var jokePromptDialog: JokePromptDialog? = null
    private var timerDialog: TimerDialog? = null
    private var alertDialog: AlertDialog? = null

    companion object {
        /**
         * Kept in the companion, so every instance shares it. This class only reads it, in
         * onResume and queryPayResult.
         */
        var pendingOrderNo: String? = null
    }

    override fun getClassName(): String = getString(R.string.secure_payment)

    override fun getLayoutId(): Int = R.layout.activity_third_party_payment

    override fun initView() {
        initActionBar()
        intent.extras?.run {
            goodsId = CommonUtils.parseLongOr(getString("goodsId"), 0L)
            needRechargeAmount = "${getString("needRechargeAmount")}"
        }
        // Shows the amount exactly as it was passed in the intent.
        binding?.tvPayPrice?.text = needRechargeAmount
        // The adapter must exist before the RecyclerView is given it below.
        initAdapter()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ThirdPartyPaymentActivity)
            adapter = mAdapter
        }
    }

    override fun loadData() {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["appId"] = AppConfig.getProperty("TAURUS_APP_ID")
        // The sign is computed over a map that holds only appId. Adding it after that step keeps
        // the sign out of its own input.
        hashMap["sign"] = SignUtils.getSign(hashMap)
        viewModel.getChannel(hashMap)
    }

    override fun observe() = viewModel.run {
        payChannel.observe(this@ThirdPartyPaymentActivity) { bean ->
            bean?.content?.let { mAdapter?.setList(it) }
        }
        showPaySuccess.observe(this@ThirdPartyPaymentActivity) {
            timerDialog?.dismiss()
            alertDialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        showError.observe(this@ThirdPartyPaymentActivity) {
            // The timer dialog's displayed count is parsed as a number, with DEFAULT_COUNT passed
            // for the case where it cannot be parsed. While it is above MIN_COUNT, another delayed
            // query is scheduled and nothing else happens.
            timerDialog?.run {
                // 倒计时未结束时继续查询
                if (CommonUtils.INSTANCE.parseDoubleOr("${numText?.text}", CommonConstants.DEFAULT_COUNT) > CommonConstants.MIN_COUNT) {
                    queryPayResult()
                    return@observe
                }
            }
            // This is reached once the countdown is over, or when no timer dialog exists. A
            // generic failure toast is shown and the reference is cleared.
            if (timerDialog != null) {
                ToastHelper.showToast(this@ThirdPartyPaymentActivity, "交易失败，如有疑问，请联系客服")
                timerDialog?.dismiss()
                timerDialog = null
            }
            // The query progress dialog path shows the error text from the view model instead.
            if (alertDialog != null) {
                ToastHelper.showToast(this@ThirdPartyPaymentActivity, it)
                alertDialog?.dismiss()
                alertDialog = null
            }
        }
    }

    private fun initAdapter() {
        mAdapter = PayChannelAdapter(null)
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isDoubleClick()) return@setOnItemClickListener
            isPaying = true
            val params = RequestParams.getObjectParams(this@ThirdPartyPaymentActivity).apply {
                put(
                    "needRechargeAmount",
                    MoneyFormatter.parseYuanToCents(needRechargeAmount)
                )
                put("goodsId", goodsId)
                put("appId", AppConfig.getProperty("TAURUS_APP_ID"))
                put(
                    "versionName",
                    "PELLANIX_" + DeviceInfoUtil.getVersionName(this@ThirdPartyPaymentActivity) + "_" + DeviceInfoUtil.getDeviceId(
                        this@ThirdPartyPaymentActivity
                    )
                )
                put("platformSource", "2")
                put("packageName", PackageInfoUtils.getCurrentProcessName(this@ThirdPartyPaymentActivity))
            }
            // If the item is not a PayChannelBean, no order is placed, but isPaying stays true.
            val bean = adapter.getItem(position) as? JokePayChannelBean.PayChannelBean
            val bundle = Bundle().apply {
                // When no cached user exists, the Kotlin nullable toString stores the text "null".
                putString("userId", UserInfoCache.getInstance()?.id.toString())
                putString("productName", "购买汉化次数")
            }
            bean?.run {
                viewModel.buyFromOrder(
                    bundle,
                    params,
                    this,
                    this@ThirdPartyPaymentActivity
                )
            }
        }
    }

    /**
     * 判断支付结果是否成功
     */
    @SuppressLint("CheckResult")
    private fun queryPayResult() {
        //执行异步查询
        lifecycleScope.launch {
            // Waits 3 s before each query. The coroutine is bound to the activity lifecycle, so it
            // is cancelled when the activity is destroyed.
            delay(3000L)
            viewModel.queryOrder(pendingOrderNo)
        }
    }

    /**
     * 显示提示对话框
     */
    private fun showQueryDialog() {
        // An existing hidden dialog is reused. In any other case a new dialog is built that the
        // user cannot dismiss.
        if (alertDialog != null && !alertDialog!!.isShowing) {
            alertDialog?.show()
        } else {
            alertDialog = LightProgressDialog.create(
                this@ThirdPartyPaymentActivity,
                getString(R.string.query_transaction_status)
            )
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.setCancelable(false)
            alertDialog?.show()
        }
    }

    /**
     * 显示计时对话框
     */
    private fun showTimerDialog() {
        // Same reuse rule as showQueryDialog. The timer dialog's count is what the showError
        // observer reads.
        if (timerDialog != null && !timerDialog!!.isShowing) {
            timerDialog?.show()
        } else {
            timerDialog = TimerDialog(this@ThirdPartyPaymentActivity)

            timerDialog?.setCanceledOnTouchOutside(false)
            timerDialog?.setCancelable(false)
            timerDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        //更新计数器
        openSum++
        if (openSum > 1 && isPaying && !TextUtils.isEmpty(pendingOrderNo)) {
            jokePromptDialog = JokePromptDialog.with(this).setContent(getString(R.string.confirm_payment_status))
                .setRightButtonText(getString(R.string.paid))
                .setLeftButtonText(getString(R.string.i_no_pay))
                .setOnclick(object : JokePromptDialog.OnClickListener {
                    // The left button shows the progress dialog, so a failure is reported once
                    // with the server message.
                    override fun onLiftClick(dialog: JokePromptDialog, view: View) {
                        showQueryDialog()
                        queryPayResult()
                        dialog.dismiss()
                    }

                    // The right button shows the timer dialog, so failures keep retrying until its
                    // countdown reaches MIN_COUNT.
                    override fun onRightClick(dialog: JokePromptDialog, view: View) {
                        showTimerDialog()
                        queryPayResult()
                        dialog.dismiss()
                    }
                })
            jokePromptDialog?.show()
            // Cleared here so that later resumes do not prompt again for the same tap.
            isPaying = false
        }
    }

    private var exitTime: Long = 0

    /**
     * Example: the first tap at time T is accepted and stores T. A tap at T+1500 is rejected and
     * leaves exitTime unchanged. A tap at T+2500 is accepted.
     */
    private fun isDoubleClick(): Boolean {
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis()
            return false
        }
        return true
    }

    private fun initActionBar() {
        binding?.actionBar?.setTitleAndColor(getString(R.string.secure_payment), "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            // Logs an analytics event before closing, without setting a result.
            TalkingDataBuilder.onEventWithParam(this@ThirdPartyPaymentActivity, "安全支付", "返回")
            finish()
        }
    }


}
