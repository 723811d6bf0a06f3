/*
 * Shows the details of one VIP gift bag and lets the user buy it or copy its code. The app and
 * gift ids arrive in the launching Intent, and `request` asks `VipGiftDetailsVM` for the details.
 * The `observe` callback hands the result to `setGiftData`, which fills the labels and sets the
 * buy button's state. A buy click first calls `checkVip`. The second observer then opens the
 * upgrade dialog, opens `SecurePaymentActivity`, or shows a toast. A `VipGiftBuySuccessEvent` from
 * EventBus re-requests the details so the button shows the new purchase state.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import app.ui.binding.VipGiftDetailsBinding
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import app.dialog.DialogHelper
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VipGiftDetailsActivity : BmBaseActivity<VipGiftDetailsBinding>() {

    /**
     * Both view models are scoped to this activity. The second one loads the privilege data used
     * by the upgrade dialog.
     */
    val viewModel by viewModels<VipGiftDetailsVM>()
    val allPrivilegeViewModel by viewModels<VipAllPrivilegeViewModel>()

    /**
     * Created once in `loadData`, and its retry listener reuses `request`.
     */
    private var loadService: LoadService<*>? = null
    /**
     * The ids and the receive flag fall back to 0 when the Intent lacks the extra.
     */
    private var mAppId = 0
    private var mGiftBagId: Int = 0
    /**
     * `mPrice` and `mPriceStr` keep the price from the latest details response for the payment
     * screen. Until details arrive they stay 0 and null.
     */
    private var mPrice: Long = 0L
    private var mPriceStr: String? = null
    private var mReceive = 0

    /**
     * Assigned on the first code copy and reused afterwards.
     */
    private var cm: ClipboardManager? = null

    override fun getLayoutId() = R.layout.activity_vip_gift_details

    override fun initView() {
        initActionBar()
        // Registration here pairs with the unregister in `onDestroy`. Without that pairing the bus
        // would keep this activity after it is gone.
        EventBus.getDefault().register(this)
        mAppId = intent.getIntExtra("appId", 0)
        mGiftBagId = intent.getIntExtra("giftBagId", 0)
        mReceive = intent.getIntExtra("receive", 0)
    }

    override fun loadData() {
        if (loadService == null) {
            // The retry listener runs when the user taps an error or no-network state. It shows
            // loading again and repeats the same request. The null check keeps the scroll view
            // from being wrapped twice.
            loadService = LoadSir.getDefault().register(binding?.scrollView) {
                loadService?.showCallback(LoadingCallback::class.java)
                request()
            }
        }
        loadService?.showCallback(LoadingCallback::class.java)

        request()
        onClick()

        // Loads privilege data ahead of time so the upgrade dialog has it when `condition` is 0.
        allPrivilegeViewModel.loadAllPrivilege()
    }

    private fun request() {
        // Starts from the shared base params and adds the two ids that pick the gift bag.
        val params = RequestParams.getObjectParams(this)
        params["appId"] = mAppId
        params["giftBagId"] = mGiftBagId
        viewModel.vipGiftDetail(params)
    }

    /**
     * Without a thread mode, EventBus runs this on the thread that posted the event. It refreshes
     * the details so `receive` comes back updated after payment.
     */
    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        // 支付成功请求最新数据更新礼包领取状态
        val params = RequestParams.getObjectParams(this)
        params["appId"] = mAppId
        params["giftBagId"] = mGiftBagId
        viewModel.vipGiftDetail(params)
    }

    override fun observe() {
        // A null entity means the request failed. The network check decides whether the no-network
        // or generic error state is shown.
        viewModel.getVipGiftDetails()
            .observe(this) { entity ->
                if (entity != null) {
                    setGiftData(entity)
                } else if (!NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }

        viewModel.getCheckVip()
            .observe(this) { info ->
                if (info != null) {
                    // Branches are tested in order, and only the first match runs. A condition
                    // other than 0 or 1 shows `info.text` as a toast only when it is non-empty.
                    // Otherwise nothing happens.
                    when {
                        info.condition == 0 -> { // 不满足购买条件弹窗引导购买 VIP
                            //显示升级会员弹窗信息
                            allPrivilegeViewModel.showUpgradeDialog(this)
                        }
                        info.condition == 1 -> { // 可以购买进入确认订单页面

                            // Sends the cached price fields together with the gift id, so the
                            // payment screen depends on the details having loaded first.
                            val bundle = Bundle()
                            bundle.putLong("amount", mPrice)
                            bundle.putString("priceStr", mPriceStr)
                            bundle.putInt("giftBagId", mGiftBagId) //礼包id
                            startActivity(Intent(this, SecurePaymentActivity::class.java).putExtras(bundle))
                        }
                        !TextUtils.isEmpty(info.text) -> ToastHelper.showToast(this, info.text)
                    }
                }
            }
    }

    override fun getClassName(): String {
        return getString(R.string.gift_detail)
    }

    /**
     * Showing success first replaces the loading or error overlay with the filled content.
     */
    private fun setGiftData(entity: GiftBagEntity) {
        loadService?.showSuccess()

        binding?.labelTen?.text = String.format("¥%1\$s", entity.priceStr)
        mPrice = entity.price.toLong()
        mPriceStr = entity.priceStr

        // Each optional section hides both its header label and its value when the field is empty.
        // The same pattern repeats for remark and validity below.
        if (!TextUtils.isEmpty(entity.introduction)) {
            binding?.labelTwo?.visibility = View.VISIBLE
            binding?.labelSeven?.visibility = View.VISIBLE
            binding?.labelSeven?.text = entity.introduction
        } else {
            binding?.labelTwo?.visibility = View.GONE
            binding?.labelSeven?.visibility = View.GONE
        }
        // Only type 2 shows a remaining count, and only when the stock is strictly above
        // `STOCK_THRESHOLD`. A stock equal to the threshold hides the count.
        if (entity.type == 2) {
            //礼包库存大于阈值时显示剩余数量，其他隐藏
            if (entity.remainNum > AppConfig.STOCK_THRESHOLD) {
                binding?.labelOne?.visibility = View.VISIBLE
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.text = "" + entity.remainNum

            } else {
                binding?.labelOne?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE
            }

        } else {
            binding?.labelOne?.visibility = View.GONE
            binding?.titleText?.visibility = View.GONE
        }
        // The server's `receive` flag wins over the Intent's flag. Both show a grey button that
        // cannot be clicked. The server case reads "已购", while the Intent case still shows the
        // price.
        if (entity.receive == 1) {
            //已购买
            binding?.confirmButton?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.confirmButton?.setTextColor(ContextCompat.getColor(this@VipGiftDetailsActivity, R.color.color_FFFFFF))
            binding?.confirmButton?.text = String.format("%1\$s", "已购")
            binding?.confirmButton?.isClickable = false
        } else if (mReceive == 1) {
            //已购买
            binding?.confirmButton?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.confirmButton?.setTextColor(ContextCompat.getColor(this@VipGiftDetailsActivity, R.color.color_FFFFFF))
            binding?.confirmButton?.text = String.format(
                "¥%1\$s", entity.priceStr
            )
            binding?.confirmButton?.isClickable = false
        } else if (entity.type == 2) {
            //礼包库存大于阈值时可购买，否则显示已售罄
            if (entity.remainNum > AppConfig.STOCK_THRESHOLD) {
                binding?.confirmButton?.text = String.format(
                    "¥%1\$s", entity.priceStr
                )
                binding?.confirmButton?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                binding?.confirmButton?.setTextColor(ContextCompat.getColor(this@VipGiftDetailsActivity, R.color.color_FFFFFF))
                binding?.confirmButton?.isClickable = true
            } else {
                binding?.confirmButton?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                binding?.confirmButton?.text = getString(R.string.no_stock_gift)
                binding?.confirmButton?.setTextColor(
                    ContextCompat.getColor(
                        this@VipGiftDetailsActivity,
                        R.color.color_C4C4C4
                    )
                )
                binding?.confirmButton?.isClickable = false
            }

        } else {
            binding?.confirmButton?.text = String.format("¥%1\$s", entity.priceStr)
            binding?.confirmButton?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
            binding?.confirmButton?.setTextColor(ContextCompat.getColor(this@VipGiftDetailsActivity, R.color.color_FFFFFF))
            binding?.confirmButton?.isClickable = true
        }

        if (!TextUtils.isEmpty(entity.remark)) {
            binding?.labelThree?.visibility = View.VISIBLE
            binding?.labelEleven?.visibility = View.VISIBLE
            binding?.labelEleven?.setText(entity.remark)
        } else {
            binding?.labelThree?.visibility = View.GONE
            binding?.labelEleven?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(entity.validityStr)) {
            binding?.labelFour?.visibility = View.VISIBLE
            binding?.labelEight?.visibility = View.VISIBLE
            binding?.labelEight?.text = entity.validityStr
        } else {
            binding?.labelFour?.visibility = View.GONE
            binding?.labelEight?.visibility = View.GONE
        }
        // The code row appears only when a CDK is present. The copy button reads `labelFive`, so
        // it only has text to copy in that case.
        if (!TextUtils.isEmpty(entity.cdk)) {
            binding?.firstLayout?.visibility = View.VISIBLE
            binding?.labelFive?.setText(entity.cdk)

        } else {
            binding?.firstLayout?.visibility = View.GONE
        }
    }

    private fun initActionBar() {
        // The white background and black title are set in code rather than taken from a theme.
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setTitle(getString(R.string.gift_detail), R.color.black_000000)
    }

    private fun onClick() {
        binding?.labelSix?.let {
            // Taps within 1000 ms of the last accepted one are ignored. The trimmed code text is
            // put on the clipboard, and a dialog then shows it. An empty code does nothing.
            it.clickNoRepeat(1000) { view ->

                val textC = binding?.labelFive?.text.toString().trim()

                if (!TextUtils.isEmpty(textC)) {
                    cm =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    cm?.setPrimaryClip(
                        ClipData.newPlainText(
                            "text",
                            textC
                        )
                    )
                    DialogHelper.instance.showTitled(
                        this,
                        getString(R.string.gift_code_copy_success),
                        textC,
                        getString(R.string.confirm),
                        null
                    ).show()
                }
            }

        }
        binding?.confirmButton?.let {
            // Buying first asks for VIP status, and the checkVip observer decides what happens
            // next. Clicks go through clickNoRepeat with a 1000 ms window.
            it.clickNoRepeat(1000) {
                // Only the gift id is sent for the VIP check, and `appId` is not added.
                val params = RequestParams.getObjectParams(this)
                params["giftBagId"] = mGiftBagId
                viewModel.checkVip(params)
            }
        }
    }
    /**
     * Exposes the view model to the layout under the `handlerId` binding variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBinding(BR.handlerId, viewModel)
        return config
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base teardown so no purchase event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
