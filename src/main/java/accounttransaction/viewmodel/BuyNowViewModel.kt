/*
 * Backs the buy-now screen of an account-transaction purchase, exposing every screen value as
 * LiveData. The usual path is checkGoodsStatus, which calls getShopDetails when the goods are
 * still for sale, then getBmBiAccount, which loads the platform-coin balance and fills the price
 * fields through resetPriceState. isUseBmb then switches between resetPriceState and
 * applyBamenBiDeduction. Both share price, totalBamenBi, money, payIntPrice and productName, so
 * price must be set before either one runs. Order creation, coin payment, order query, purchase
 * completion and grantBmd each run one repository flow, hide the progress dialog where they touch
 * it, and report through LiveData, toasts or handleError.
 */
package accounttransaction.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import accounttransaction.http.AccountTransactionRepo
import accounttransaction.http.BuyNowRepo
import com.torvenix.pellanix.accounttransaction.R
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.BmLog
import app.util.ConfigUtils
import app.util.JsonHelper
import app.ui.util.RequestParams
import app.util.SignUtils
import app.util.ToastHelper
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import com.torvenix.config.AppConfig
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BuyNowViewModel : BaseViewModel() {
    private val ctx: Application = BaseApplication.baseApplication
    var weChatContent: String = "" //微信支付内容
    var aliPayContent: String = ""  //支付宝支付内容
    /**
     * Set only by the account_transaction_return_bmd config branch of tvPayWelfare; the
     * anniversary branch leaves it empty.
     */
    var multiple: String = ""
    /**
     * Empty while no channels have been stored, which makes resetPriceState and
     * applyBamenBiDeduction call getChannel.
     */
    private val channelList: MutableList<JokePayChannelBean.PayChannelBean> = mutableListOf()
    val tvPayWelfareVisible = MutableLiveData<Boolean>()
    var isAnniversary = false  //是否为周年庆

    //周年庆处理
    val tvPayWelfare: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        // The anniversary config takes priority. When it parses and has a non-empty
        // activity_wechat_content, the return below skips the split-account config entirely.
        val config1 = ConfigUtils.getConfig("bm_anniversary_config")
        if (config1.isNotEmpty()) {
            val data: Map<String, String>? = try {
                JsonHelper.companion.toBeanMap<String>(config1)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (data != null) {
                val content: Map<String, String>? = try {
                    JsonHelper.companion.toBeanMap<String>(config1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val content1 = content?.get("activity_wechat_content")
                if (!TextUtils.isEmpty(content1)) {
                    val config3 = try {
                        JsonHelper.companion.toBeanMap<String>(config1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (config3 != null) {
                        isAnniversary = true
                        tvPayWelfareVisible.value = false
                        weChatContent = config3["activity_wechat_content"] ?: ""
                        aliPayContent = config3["activity_alipay_content"] ?: ""
                    }
                    // Leaves tvPayWelfare itself unset, so only the anniversary payment texts
                    // apply.
                    return@apply
                }
            }
        }
        //拆帐流程
        if (!TextUtils.isEmpty(ConfigUtils.getConfig("account_transaction_return_bmd"))) {
            val data: Map<String, String> =
                Gson().fromJson(
                    ConfigUtils.getConfig("account_transaction_return_bmd"),
                    object : TypeToken<Map<String, String>>() {}.type
                )
            // The banner text is shown only when buy_page_content is non-empty, and it is rendered
            // as Spanned markup.
            if (!TextUtils.isEmpty(data["buy_page_content"])) {
                value =
                    CommonUtils.INSTANCE.toSpanned(data["buy_page_content"])
                tvPayWelfareVisible.value = true
            } else {
                tvPayWelfareVisible.value = false
            }
            weChatContent = data["wechat_content"] ?: ""
            aliPayContent = data["alipay_content"] ?: ""
            multiple = data["multiple"] ?: ""
            isAnniversary = false
        }
    }
    val tvIntroduction = MutableLiveData<CharSequence>()
    val tvGameName = MutableLiveData<CharSequence>()
    val allPrice = MutableLiveData<CharSequence>()
    val subMoney = MutableLiveData<CharSequence>()  //优惠金额
    val payPrice = MutableLiveData<CharSequence>()  // '待支付'金额
    val payLayout = MutableLiveData<Boolean>()
    val btnBuy = MutableLiveData<Boolean>()
    val buyPageVisible = MutableLiveData<Boolean>()

    val channelListLiveData = MutableLiveData<MutableList<JokePayChannelBean.PayChannelBean>>()
    val showProcessDialog = MutableLiveData<Boolean>()  // 加载进度条

    private val repo: BuyNowRepo = BuyNowRepo.instance
    private val apiRepo: AccountTransactionRepo = AccountTransactionRepo.getInstance()


    val goodDetailLiveData: MutableLiveData<GoodsDetailsBean> = MutableLiveData()
    val applySuccess: MutableLiveData<ApplyBean> = MutableLiveData()
    val queryOrderInfo: MutableLiveData<PayResultBean> = MutableLiveData()
    val queryOrderError: MutableLiveData<String> = MutableLiveData()

    // 商品价格
    var price: String? = null
    var money: String? = null // 抵扣的8币
    var id: String? = null
    var totalBamenBi = 0 // 8币总数
    /**
     * Amount still to pay after any coin deduction, in whole platform coins. It also forms
     * productName.
     */
    var payIntPrice: Int = 0 //抵扣过后的支付价格

    var productName: String? = null //商品名称
    var isUseBaMenBi = false // 是否使用八门币


    /**
     * The sign is computed over the map that holds only appId, and is then added under the key
     * sign. The response content list is posted to channelListLiveData.
     */
    private fun getChannel() {
        val requestMap = HashMap<String, String>()
        val appId = AppConfig.getProperty("TAURUS_APP_ID")
        requestMap["appId"] = appId
        val sign = SignUtils.getSign(requestMap)
        requestMap["sign"] = sign

        viewModelScope.launch {
            repo.getChannel(requestMap).catch {
                this@BuyNowViewModel.handleError(it)
            }.collect {
                channelListLiveData.postValue(it?.content?.toMutableList())
            }
        }
    }


    /**
     * Both the success and error paths hide the progress dialog that checkGoodsStatus left
     * showing.
     */
    private fun getShopDetails() {
        viewModelScope.launch {
            val requestMap = RequestParams.commonParams(this@BuyNowViewModel.ctx)
            requestMap["id"] = this@BuyNowViewModel.id ?: ""
            apiRepo.getShopDetails("sale", requestMap).catch {
                this@BuyNowViewModel.showProcessDialog.value = false
                this@BuyNowViewModel.handleError(it)
            }.collect {
                this@BuyNowViewModel.showProcessDialog.value = false
                this@BuyNowViewModel.goodDetailLiveData.postValue(it?.goodsDetails)
            }
        }
    }

    /**
     * Without deduction, the full price is payable: money becomes "0", and subMoney shows the
     * available balance. A price that cannot be parsed counts as 0 for payIntPrice, but payPrice
     * still formats the raw price string.
     */
    private fun resetPriceState() {
        this.payLayout.value = true
        this.btnBuy.value = false
        this.subMoney.value = this.totalBamenBi.toString()
        this.money = "0"
        this.payIntPrice =
            CommonUtils.parseIntOr(this.price, 0)
        this.productName = "${this.payIntPrice}个平台币"
        this.payPrice.value =
            CommonUtils.INSTANCE.toSpanned(
                ctx.getString(R.string.pay_allprice, this.price)
            )
        if (this.channelList.size == 0) {
            this.getChannel()
        }
    }

    /**
     * 使用八门币
     */
    private fun applyBamenBiDeduction() {
        //商品实际价格
        val intPrice = CommonUtils.parseIntOr(this.price, 0)
        // Example: with price 30 and balance 10, 30 - 10 > 0, so money is "10", subMoney is "-10",
        // payIntPrice is 20 and the pay layout stays visible. With balance 40, the else branch
        // runs instead.
        if (intPrice - this.totalBamenBi > 0) {
            // A zero balance deducts nothing, so money keeps whatever resetPriceState set.
            if (this.totalBamenBi == 0) {
                this.subMoney.value = "0"
            } else {
                this.money = this.totalBamenBi.toString()
                this.subMoney.value = "-${this.totalBamenBi}"
            }
            //抵扣优惠后的支付价格
            this.payIntPrice = intPrice - this.totalBamenBi
            this.productName = "${payIntPrice}个平台币"
            this.payPrice.value =
                CommonUtils.INSTANCE.toSpanned(
                    ctx.getString(R.string.pay_allprice, payIntPrice.toString())
                )
            this.payLayout.value = true
            this.btnBuy.value = false
            if (this.channelList.size == 0) {
                this.getChannel()
            }
        } else {
            // A price of 0, or one that cannot be parsed, lands here even with a zero balance,
            // since 0 - 0 is not greater than 0.
            if (intPrice == 0) {
                this.subMoney.value = "0"
            } else {
                this.money = this.price
                this.subMoney.value = "-${this.price}"
            }
            this.payPrice.value =
                CommonUtils.INSTANCE.toSpanned(
                    ctx.getString(R.string.pay_allprice, "0")
                )
            this.payLayout.value = false
            this.btnBuy.value = true
        }
    }

    fun checkGoodsStatus() {       //检查商品状态接口
        viewModelScope.launch {
            val requestMap = RequestParams.commonParams(ctx)
            requestMap["id"] = this@BuyNowViewModel.id ?: ""
            apiRepo.goodsStatus(requestMap).catch {
                this@BuyNowViewModel.showProcessDialog.value = false
                this@BuyNowViewModel.handleError(it)
            }.collect {
                // Status "4" or "5" stops the flow and hides the dialog here. Any other status,
                // including a null response, goes on to getShopDetails, which hides the dialog
                // itself.
                when {
                    it != null && (TextUtils.equals("4", it.status) || TextUtils.equals(
                        "5",
                        it.status
                    )) -> {   // 检查商品状态,若状态 4 为已出售,或5为已关闭,给出弹框提醒
                        ToastHelper.showToast("该小号已出售或已关闭")
                        this@BuyNowViewModel.showProcessDialog.value = false
                    }
                    else -> {
                        getShopDetails()
                    }
                }
            }
        }

    }

    /**
     * Prices are refreshed on both success and failure, so the screen always gets a payable
     * amount. A null response keeps the previous totalBamenBi.
     */
    fun getBmBiAccount() {
        viewModelScope.launch {
            repo.getBmBiAccount().catch {
                this@BuyNowViewModel.handleError(it)
                this@BuyNowViewModel.resetPriceState()
            }.collect {
                if (it != null) {
                    // Integer division turns the amount into whole coins. For example, 1250
                    // becomes 12, and the remainder is dropped.
                    this@BuyNowViewModel.totalBamenBi = it.bmbAmount / 100
                }
                this@BuyNowViewModel.resetPriceState()
            }
        }
    }

    //是否使用八门币
    fun isUseBmb(view: View, isUseBaMenBi: Boolean) {
        // Any view other than an ImageView is ignored, and isUseBaMenBi is not updated for it.
        if (view is ImageView) {
            this.isUseBaMenBi = isUseBaMenBi
            if (!isUseBaMenBi) {
                this.resetPriceState()
                view.setImageResource(R.drawable.ic_pay_unselect)
            } else {
                this.applyBamenBiDeduction()
                view.setImageResource(R.drawable.ic_pay_select)
            }
        }
    }


    fun queryOrder(payOrderNo: String?) {
        viewModelScope.launch {
            // A null order number posts nothing, so neither observer is notified.
            if (payOrderNo == null)
                return@launch
            repo.queryOrder(payOrderNo).catch {
                if (it is ApiException) {
                    this@BuyNowViewModel.queryOrderError.postValue(it.errorMsg)
                } else {
                    this@BuyNowViewModel.queryOrderError.postValue("支付失败")
                }
            }.collect {
                this@BuyNowViewModel.queryOrderInfo.postValue(it)
            }

        }
    }

    //获取支付信息
    fun createGoodsOrder(map: Map<String, Any>): LiveData<SdkPayOrderBean.ContentBean?> {
        val result: MutableLiveData<SdkPayOrderBean.ContentBean?> = MutableLiveData()
        viewModelScope.launch {
            repo.payOrder(map).catch {
                it.printStackTrace()
                this@BuyNowViewModel.handleError(it)
            }.collect {
                // setValue is allowed here because viewModelScope dispatches on the main thread.
                result.value = it
            }
        }

        return result
    }

    //交易完成
    fun goodsBuy(map: Map<String, Any>) {
        viewModelScope.launch {
            apiRepo.goodsBuy(map).catch {
                // The error text is picked in order: no network first, then the server's
                // ApiException message, then a generic failure message.
                when {
                    !NetworkUtils.isNetworkAvailable() -> {
                        ToastHelper.showToast(
                            "请检查网络设置"
                        )
                    }
                    it is ApiException -> {
                        ToastHelper.showToast(it.errorMsg)
                    }
                    else -> {
                        ToastHelper.showToast(
                            "支付失败，请稍后重试"
                        )
                    }
                }
                showProcessDialog.value = false
            }.collect {
                this@BuyNowViewModel.showProcessDialog.value = false
                // The ApplyBean result goes to applySuccess. The progress dialog is hidden just
                // before it.
                this@BuyNowViewModel.applySuccess.postValue(it)
            }
        }
    }


    /**
     * Sends the order number and coin order number under a fixed activity code. Success is only
     * logged, and failure goes to handleError.
     */
    fun grantBmd(orderNo: String, bmbOrderNo: String) {
        viewModelScope.launch {
            val requestMap = RequestParams.commonParams(ctx)
            requestMap["orderNo"] = orderNo // 订单号
            requestMap["bmbOrderNo"] = bmbOrderNo // 8币订单号
            requestMap["activityCode"] = "account-transaction-return-bmd"
            apiRepo.grantBmd(requestMap).catch {
                showProcessDialog.value = false
                handleError(it)
            }.collect {
                showProcessDialog.value = false
                BmLog.logWarnText("dev", "grantBmd:success")
            }
        }
    }

    //8币支付
    fun bmbpayV2(map: HashMap<String, String>): LiveData<SdkPayOrderBean> {
        val liveData = MutableLiveData<SdkPayOrderBean>()
        viewModelScope.launch {
            repo.bmbpayV2(map).catch {
                this@BuyNowViewModel.showProcessDialog.value = false
                this@BuyNowViewModel.handleError(it)
            }.collect {
                this@BuyNowViewModel.showProcessDialog.value = false
                liveData.postValue(it)
            }
        }
        return liveData
    }

}
