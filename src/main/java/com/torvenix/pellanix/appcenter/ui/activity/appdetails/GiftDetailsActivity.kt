/*
 * Shows one gift bag's details for an app and lets the user claim, buy or apply for it, then copy
 * the resulting code. initView reads the launch extras. requestGiftDetails sends appId, giftBagId
 * and childUserId to GiftDetailsVM, and observe routes each LiveData reply to a handler, which
 * fills the layout through setGiftData and setTypeGiftData. The handlers write shared fields such
 * as giftType, bagForm, childUsers and cdkCode, and the click listeners read them later. A claim
 * tap goes from llReceiveGift through an optional VIP check, then checkGameInstall and
 * giftReceive. Each request's reply updates the button, posts a ReceiveGiftEvent or refreshes the
 * details.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import app.ui.binding.ActivityGiftDetailsBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsAccountAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsTrumpetAdapter
import app.center.dialog.SelectTrumpetDialog
import app.appdetails.comment.GiftDetailsVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.DeviceUtil
import app.util.MoneyFormatter
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.torvenix.pellanix.common.Constant
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.common.utils.toIntOr
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.AndroidIdUtils
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.DownloadTaskHelper
import app.download.util.AppInstallChecker
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered under this route path so other screens can open it by path. Callers pass the extras
 * read in initView: app, appPackage and appPackageH5 as serializables, mNewGame and mH5GameFlag as
 * booleans, and appId, giftBagId and childUserId as strings.
 */
@Route(path = "/appCenter/GiftDetailsActivity")
class GiftDetailsActivity:BmBaseActivity<ActivityGiftDetailsBinding>() {

    /**
     * Bound into the layout as handlerId in getDataBindingConfig. Every details, claim, exchange
     * and VIP-check request goes through it, and observe listens to its LiveData results.
     */
    val viewModel: GiftDetailsVM by viewModels()
    /**
     * Used only to show the upgrade dialog when the VIP check returns condition 0.
     */
    private val allPrivilegeViewModel: VipAllPrivilegeViewModel by viewModels()

    /**
     * Created once in loadData over llContent. It switches the content area between the loading,
     * success, error and no-network views.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Holds the last details whose giftBag was non-null. giftReceive later reads the price,
     * applicationAvailableState and giftBag ids from it.
     */
    private var giftDetails: GiftDetailsEntity? = null

    /*剪贴板*/
    private var clipboardManager: ClipboardManager? = null
    /* 吹喇叭的Adapter */
    private var trumpetAdapter: GiftDetailsTrumpetAdapter? = null
    /* 申请小号的Adapter */
    private var accountAdapter: GiftDetailsAccountAdapter? = null

    /*礼包码*/
    private var cdkCode: String? = null
    /**
     * Comes from the launch extras. When app is null, every `app?.taurusGameId != 0L` test below
     * evaluates to true, so the code takes the same branch as a non-zero taurusGameId.
     */
    private var app: AppEntity? = null
    /**
     * Its packageName feeds the install checks in checkGameInstall and showDownloadDialog.
     * buildAppInfo needs both this and app to be non-null before it builds a filled download
     * entry.
     */
    private var appPackage: AppPackageEntity? = null

    /**
     * 新游戏
     */
    private var newGame: Boolean = false
    /**
     * H5游戏
     */
    private var h5GameFlag: Boolean = false
    /**
     * 剩余数量
     */
    private var remainNum: Int = 0
    /**
     * app 的id
     */
    private var appId: Int = 0
    /**
     * 礼包id
     */
    private var giftBagId: Int = 0
    /**
     * 礼包类型
     */
    private var giftType: Int = 0
    /**
     * 礼包形式
     */
    private var bagForm: Int = 0
    /**
     * 商品id
     */
    private var goodsId: Int = 0

    /**
     * 小号id
     */
    private var childUserId: Int = 0
    /**
     * 小号集合
     */
    private var childUsers: List<ChildUsersBean>? = null
    /**
     * h5 游戏下载信息
     */
    private var appPackageH5: AppPackageHEntity? = null

    /**
     * 礼包限制等级
     */
    private var restrictionVipLevel: Int = 0
    /**
     * Nullable because it is copied directly from a details reply that may itself be null.
     */
    private var userVipLevel:Int?=0

    /**
     * Set by the download dialogs through buildAppInfo, then read back by other classes through
     * the companion getInfo.
     */
    private var info: AppInfo? = null

    override fun getClassName(): String {
        return getString(R.string.gift_detail)
    }

   override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBinding(BR.handlerId, viewModel)
        return config
    }

    /**
     * Removes the EventBus subscription made in initView, so a destroyed screen no longer receives
     * LoginComplete events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_details
    }
    override fun initView() {
        // Registered before anything else, so a LoginComplete event posted while the screen is
        // alive reaches onEvent and reloads the details.
        EventBus.getDefault().register(this)
        initActionBar()

        // The let block with an `is` check keeps only an extra of the expected type. A missing
        // extra or one of another type leaves the field null.
        intent.getSerializableExtra("app").let {
            if (it is AppEntity) {
                app = it
            }
        }
       intent.getSerializableExtra("appPackage").let {
            if (it is AppPackageEntity) {
                appPackage = it
            }
        }
        intent.getSerializableExtra("appPackageH5").let {
            if (it is AppPackageHEntity) {
                appPackageH5 = it
            }
        }

        // Both flags default to false when the extra is absent, which sends checkGameInstall down
        // its normal, non-new, non-H5 paths.
        newGame = intent.getBooleanExtra("mNewGame", false)
        h5GameFlag = intent.getBooleanExtra("mH5GameFlag", false)

        // toIntOr(0) turns a missing or non-numeric id into 0. A childUserId of 0 means no child
        // user has been chosen yet: requestGiftDetails then omits it, and setGiftData picks the
        // first child user.
        appId = intent.getStringExtra("appId").toIntOr(0)
        giftBagId = intent.getStringExtra("giftBagId").toIntOr(0)
        childUserId = intent.getStringExtra("childUserId").toIntOr(0)
    }

    override fun loadData() {
        // The layout manager and the LoadSir registration happen only when the binding's
        // recyclerView exists. The null check on loadService keeps registration to a single time,
        // so repeated calls reuse the same service.
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(binding?.llContent) { view -> onLoadRetry(view) }
            }
        }
        // The loading view stays until onGiftDetailsLoaded calls showSuccess or shows an error
        // callback.
        loadService?.showCallback(LoadingCallback::class.java)
        initClickListeners()

    }
    /**
     * Each LiveData maps to one handler: details render the page, bridaLia is the code-claim
     * reply, rechargeGiftDetails marks a claim as done, error closes the progress dialog, checkVip
     * gates bagForm 8, and bmdBridaLia is the exchange reply. All observers follow this activity's
     * lifecycle.
     */
    override fun observe() {
        viewModel.giftDetails.observe(this){
            onGiftDetailsLoaded(it)
        }
        viewModel.bridaLia.observe(this){
            onCdkReceived(it)
        }

        viewModel.rechargeGiftDetails.observe(this){
            onRechargeReceived(it)
        }
        viewModel.error.observe(this){
            onRequestFinished(it)
        }

        viewModel.checkVip.observe(this){
            onVipStatusResult(it)
        }

        viewModel.bmdBridaLia.observe(this){
            onBmdCdkReceived(it)
        }
    }

    /**
     * Called from the retry action on the LoadSir error or no-network view. It shows loading again
     * and repeats the details request.
     */
    private fun onLoadRetry(view:View){
        loadService?.showCallback(LoadingCallback::class.java)
        requestGiftDetails()
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.backBtn?.setOnClickListener { onBackClick(it) }
        binding?.actionBar?.setMiddleTitle(getString(R.string.gift_detail), R.color.black_000000)
    }

    private fun onBackClick(view:View){
        finish()
    }

    /**
     * 设置礼包数据
     */
    private fun setGiftData(gift: GiftDetailsEntity) {
        //设置app适用
        if (!TextUtils.isEmpty(gift.requireStr)) {
            // Relies on giftType and bagForm, which onGiftDetailsLoaded assigns before calling
            // here. Each section shows or hides its label and value together, depending on whether
            // the text is empty.
            binding?.llRequire?.visibility = View.VISIBLE
            binding?.tvRequire?.visibility = View.VISIBLE
            binding?.tvRequire?.text = gift.requireStr
        } else {
            binding?.llRequire?.visibility = View.GONE
            binding?.tvRequire?.visibility = View.GONE
        }

        // The stock count, the claim button and the code rows all depend on giftBag, and only this
        // block updates them.
        gift.giftBag?.let { giftBag ->
            //设置礼包内容
            if (!TextUtils.isEmpty(giftBag.introduction)) {
                binding?.tvIntroductionLabel?.visibility = View.VISIBLE
                binding?.tvIntroduction?.visibility = View.VISIBLE
                binding?.tvIntroduction?.text= giftBag.introduction
            } else {
                binding?.tvIntroductionLabel?.visibility = View.GONE
                binding?.tvIntroduction?.visibility = View.GONE
            }

            //设置发放说明
            if (!TextUtils.isEmpty(giftBag.remark)) {
                binding?.tvRemarkLabel?.visibility = View.VISIBLE
                binding?.tvRemark?.visibility = View.VISIBLE
                binding?.tvRemark?.text = giftBag.remark
            } else {
                binding?.tvRemarkLabel?.visibility = View.GONE
                binding?.tvRemark?.visibility = View.GONE
            }

            //设置剩余数量
            remainNum = giftBag.remainNum
            // The remaining count shows only when giftType is neither 1 nor 3. Example: giftType
            // 2, remainNum 0 and receiveState 3 go to setTypeGiftData, which shows the claimed
            // state. With receiveState 1 and 0 left, the button turns into an unclickable sold-out
            // button and the code rows are hidden.
            if (1 != giftType && 3 != giftType) {
                binding?.tvRemainLabel?.visibility = View.VISIBLE
                binding?.tvRemainNum?.visibility = View.VISIBLE
                binding?.tvRemainNum?.text = remainNum.toString()
                //当剩余数量大于0 显示"领取"
                //剩余数量为0但已领取时，仍按领取状态显示
                if (remainNum > Constant.ZERO) {
                    setTypeGiftData(gift)
                } else if (gift.receiveState == 3) {
                    setTypeGiftData(gift)
                } else {
                    binding?.llChildUser?.visibility = View.GONE
                    binding?.llCdk?.visibility = View.GONE
                    binding?.llReceiveGift?.isClickable = false
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                    binding?.tvReceiveGift?.text=getString(R.string.no_stock_gift)
                    binding?.tvReceiveGift?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
                }
            } else {//设置游戏返利与申请小号
                setTypeGiftData(gift)
                binding?.tvRemainLabel?.visibility = View.GONE
                binding?.tvRemainNum?.visibility = View.GONE
            }

            // Three layouts, chosen by bagForm. Forms 1, 8 and 9 use the child user row. Form 7
            // shows a code once one exists. Any other form lists per-child codes in the recycler.
            if (1 == bagForm || 8 == bagForm || 9 == bagForm) {
                if (!childUsers.isNullOrEmpty()) {//设置小号
                    binding?.tvNoTrumpet?.visibility = View.GONE
                    // A non-zero taurusGameId, or a null app, puts the code inside the child user
                    // block. A zero taurusGameId uses the plain llCdk code row instead.
                    if (app?.taurusGameId != 0L) {
                        binding?.llChildUser?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(gift.cdk)) {
                            cdkCode = gift.cdk
                            binding?.tvTrumpetCdk?.text = gift.cdk
                            binding?.llTrumpetCdk?.visibility = View.VISIBLE
                            binding?.tvNotReceived?.visibility = View.GONE
                        } else {
                            binding?.llTrumpetCdk?.visibility = View.GONE
                            binding?.tvNotReceived?.visibility = View.VISIBLE
                        }
                    } else {
                        if (!TextUtils.isEmpty(gift.cdk)) {
                            cdkCode = gift.cdk
                            binding?.tvCdk?.text = gift.cdk
                            binding?.llCdk?.visibility = View.VISIBLE
                        }
                    }

                    // With no childUserId from the extras or from a selection, the first child
                    // user is shown and its id is stored, so giftReceive and later refreshes send
                    // that id. A non-zero id that matches no entry leaves the name text unchanged.
                    if (childUserId == 0) {
                        binding?.tvChildUserName?.text = childUsers?.get(0)?.childUserName
                        childUserId = childUsers?.get(0)?.childUserId ?: 0
                    } else {
                        childUsers?.find { it.childUserId == childUserId }?.let {
                            binding?.tvChildUserName?.text = it.childUserName
                        }
                    }
                } else {//未设置小号
                    // With no child users and a non-zero taurusGameId, only the no-child-user hint
                    // shows, since no code can be tied to a child user.
                    if (app?.taurusGameId != 0L) {
                        binding?.tvNoTrumpet?.visibility = View.VISIBLE
                    } else {
                        if (!TextUtils.isEmpty(gift.cdk)) {
                            cdkCode = gift.cdk
                            binding?.tvCdk?.text = gift.cdk
                            binding?.llCdk?.visibility = View.VISIBLE
                        }
                    }
                    binding?.llChildUser?.visibility = View.GONE
                }
                // The recycler is hidden for these forms because each shows a single code rather
                // than a list.
                binding?.recyclerView?.visibility = View.GONE
            } else if (7 == bagForm) {
                // For bagForm 7 nothing changes until gift.cdk is set. Then both code views
                // receive it, and the received-info row and divider stay hidden.
                binding?.tvNoTrumpet?.visibility = View.GONE
                if (!TextUtils.isEmpty(gift.cdk)) {
                    cdkCode = gift.cdk
                    binding?.tvTrumpetCdk?.text = gift.cdk
                    binding?.tvCdk?.text = gift.cdk
                    binding?.llReceivedInfo?.visibility = View.GONE
                    binding?.tvNotReceived?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                    if (app?.taurusGameId != 0L) {
                        binding?.llChildUser?.visibility = View.VISIBLE
                        binding?.llTrumpetCdk?.visibility = View.VISIBLE
                    } else {
                        binding?.llCdk?.visibility = View.VISIBLE
                    }
                }
            } else {
                // Both the emptiness check and size > 0 must pass before the trumpet adapter
                // replaces the recycler's content, with the bag remark passed in.
                if (!ObjectUtils.isEmpty(gift.childUserCdkList) && (gift.childUserCdkList?.size ?: 0) > 0) {
                    var remark = ""
                    if (!ObjectUtils.isEmpty(gift.giftBag)) {
                        remark = gift.giftBag?.remark.orEmpty()
                    }
                    setTrumpetAdapter(remark, gift.childUserCdkList)
                    binding?.llChildUser?.visibility = View.GONE
                }
            }
        }

        //设置礼包有效期
        if (!TextUtils.isEmpty(gift.validityStr)) {
            // Validity is set whether or not giftBag is present, so it still updates for a reply
            // without a bag.
            binding?.tvValidityLabel?.visibility = View.VISIBLE
            binding?.tvValidity?.visibility = View.VISIBLE
            binding?.tvValidity?.text=gift.validityStr
        } else {
            binding?.tvValidityLabel?.visibility = View.GONE
            binding?.tvValidity?.visibility = View.GONE
        }

    }

    /**
     * @param gift
     * 设置礼包类型
     */
    private fun setTypeGiftData(gift: GiftDetailsEntity) {
        // For giftType 3 the button state comes from applicationAvailableState; for every other
        // giftType it comes from receiveState. Only giftType 3 fills the recycler, with
        // application records.
        if (3 == giftType) {
            when (gift.applicationAvailableState) {
                1-> {
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                    binding?.tvReceiveGift?.text=getString(R.string.receive_gift_kefu)
                }
                3-> {
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.tvReceiveGift?.text=getString(R.string.received_gift_kefu)
                }
                else -> {
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.tvReceiveGift?.text=getString(R.string.receive_gift_kefu)
                }
            }
            binding?.llChildUser?.visibility = View.GONE
            //设置申请小号记录
            if (gift.applicationRecordList != null && (gift.applicationRecordList?.size ?: 0) > 0) {
                // Shown only when the record list is non-null and non-empty; otherwise the
                // recycler keeps whatever it held.
                setAccountAdapter(gift)
            }
        } else {
            when (gift.receiveState) {
                1-> {
                    if (gift.giftBag?.bagForm == 9){//八门豆
                        // Missing user info, or missing points, counts as Constant.ZERO, which
                        // greys the button unless the price also parses to a value no higher than
                        // that.
                        val myBamenBean = UserInfoCache.getUserInfo()?.points ?: Constant.ZERO

                        // Example: 50 points against a price formatted as "100" gives 50 < 100, so
                        // the button is greyed and unclickable. Formatted text that toIntOr cannot
                        // parse becomes 0.
                        if (myBamenBean < MoneyFormatter.formatCentsAsInteger(gift.giftBag?.price?.toLong()).toIntOr(0)){//不足设置置灰
                            binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                            binding?.llReceiveGift?.isClickable = false
                        }else{//足够
                            binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            binding?.llReceiveGift?.isClickable = true
                        }
                        binding?.ivPriceIcon?.visibility = View.VISIBLE
                        // The button label becomes the formatted price itself, next to the price
                        // icon, instead of a claim label.
                        binding?.tvReceiveGift?.text = MoneyFormatter.formatCentsAsInteger(gift.giftBag?.price?.toLong())
                    }else{//其他
                        binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                        binding?.tvReceiveGift?.text=getString(R.string.detail_receive_gift)
                        binding?.llReceiveGift?.isClickable = true
                    }
                }
                3-> {
                    // receiveState 3 always greys the button and blocks taps. For bagForm 9 it
                    // also hides the price icon and shows the redeemed label.
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.llReceiveGift?.isClickable = false
                    if (gift.giftBag?.bagForm == 9){
                        binding?.ivPriceIcon?.visibility = View.GONE
                        binding?.tvReceiveGift?.text=getString(R.string.redeemed)
                    }else{
                        binding?.tvReceiveGift?.text=getString(R.string.received_gift)
                    }

                }
                else -> {
                    // For any other state the button is greyed, but its clickable flag is left as
                    // it was.
                    binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.tvReceiveGift?.text=getString(R.string.receive_gift)
                }
            }
        }

        // Runs after every branch, so the button text is white whatever state was chosen above.
        binding?.tvReceiveGift?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
    }

    /**
     * @param gift
     * 设置申请小号
     */
    private fun setAccountAdapter(gift: GiftDetailsEntity) {
        // A new adapter is built on every call and replaces the recycler's current adapter. A
        // missing giftBag appId falls back to Constant.ZERO.
        accountAdapter = GiftDetailsAccountAdapter(
            null,
            giftType,
            gift.giftBag?.appId ?: Constant.ZERO
        )
        binding?.recyclerView?.adapter = accountAdapter
        accountAdapter?.setList(gift.applicationRecordList)
        binding?.recyclerView?.visibility = android.view.View.VISIBLE
    }


    /**
     * @param remark
     * 设置吹喇叭
     */
    private fun setTrumpetAdapter(
        remark: String,
        childUserCdkListEntities: MutableList<GiftDetailsEntity.ChildUserCdkListEntity>?
    ) {
        // As with setAccountAdapter, a fresh adapter replaces the recycler's adapter and is given
        // the bag remark to show with each child user's code.
        trumpetAdapter = GiftDetailsTrumpetAdapter(null, remark)
        binding?.recyclerView?.adapter = trumpetAdapter
        trumpetAdapter?.setList(childUserCdkListEntities)
        binding?.recyclerView?.visibility = android.view.View.VISIBLE
    }

    @Subscribe
    fun onEvent(event: LoginComplete) {
        // Only a completed login reloads the details, so the claim state reflects the signed-in
        // user; other LoginComplete events are ignored.
        if (event.complete) {
            requestGiftDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen resumes, so coming back from a download, web view or login
        // shows the current claim state.
        requestGiftDetails()
    }

    private fun requestGiftDetails() {
        val params = RequestParams.getObjectParams(this).apply {
            this["appId"] = appId
            this["giftBagId"] = giftBagId
            // childUserId is omitted when it is 0, so the first request after launch carries no
            // child user unless the extras supplied one.
            if (childUserId != 0)
                this["childUserId"] = childUserId
        }
        // The reply arrives through the giftDetails LiveData, which observe sends to
        // onGiftDetailsLoaded.
        viewModel.giftDetails(params)
    }

    private fun onGiftDetailsLoaded(giftDetailsEntity: GiftDetailsEntity?) {
        // childUsers and userVipLevel are overwritten even when the reply has no giftBag, so a
        // failed load clears childUsers.
        childUsers = giftDetailsEntity?.appExclusiveChildUsers
        userVipLevel = giftDetailsEntity?.userVipLevel
        if (giftDetailsEntity?.giftBag != null) {
            this.giftDetails = giftDetailsEntity
            // giftBag was checked non-null just above. These fields must be set before
            // setGiftData, which branches on giftType and bagForm.
            this.giftType = giftDetailsEntity.giftBag!!.type
            this.bagForm = giftDetailsEntity.giftBag!!.bagForm
            this.goodsId = giftDetailsEntity.giftBag!!.goodsId
            this.restrictionVipLevel = giftDetailsEntity.giftBag!!.restrictionVipLevel
            //设置礼包信息
            loadService?.showSuccess()
            setGiftData(giftDetailsEntity)

        } else {
            // Without a giftBag the page shows the no-network view when offline and the error view
            // otherwise; both retry through onLoadRetry.
            if (!NetworkUtils.isNetworkAvailable()) {
                loadService?.showCallback(NoNetworkCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }

    private fun onRechargeReceived(rechargeGiftDetailsEntity: RechargeGiftDetailsEntity?) {
        // The progress dialog closes for every reply. A non-null reply greys the button, requests
        // fresh details and posts ReceiveGiftEvent(2) with received set to true.
        dismissProgressDialog()
        if (rechargeGiftDetailsEntity != null) {
            binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.tvReceiveGift?.text=getString(R.string.received_gift)
            binding?.llReceiveGift?.isClickable=false

            requestGiftDetails()
            val receiveGiftEvent = ReceiveGiftEvent(2)
            receiveGiftEvent.setReceived(true)
            EventBus.getDefault().post(receiveGiftEvent)
        }
    }

    /**
     * The error LiveData only closes the progress dialog opened before a request; showing any
     * message is left to other code.
     */
    private fun onRequestFinished(o: Unit) {
        dismissProgressDialog()
    }

    private fun onVipStatusResult(bmUserVipStatusInfo: BmUserVipStatusInfo?) {
        // Reached only after a bagForm 8 claim tap. Condition 0 opens the upgrade dialog, 1
        // continues to checkGameInstall, and any other condition shows its text when that text is
        // non-empty. A null result does nothing.
        if(bmUserVipStatusInfo!=null){
            if(bmUserVipStatusInfo.condition==0){//升级
                allPrivilegeViewModel.showUpgradeDialog(this)
            }else if(bmUserVipStatusInfo.condition==1){//通过
                checkGameInstall()
            }else if(!TextUtils.isEmpty(bmUserVipStatusInfo.text)){//toast
                ToastHelper.showToast(this, bmUserVipStatusInfo.text)
            }
        }
    }

    private fun onBmdCdkReceived(bmdBridaLiaEntity: BmdBridaLiaEntity?) {
        // Handles the reply to a bagForm 9 exchange. A null reply only closes the progress dialog.
        dismissProgressDialog()
        if(bmdBridaLiaEntity!=null){
            cdkCode = bmdBridaLiaEntity.goodsContent
            binding?.ivPriceIcon?.visibility = View.GONE
            binding?.tvTrumpetCdk?.text=bmdBridaLiaEntity.goodsContent
            binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.tvReceiveGift?.text=getString(R.string.redeemed)
            binding?.llReceiveGift?.isClickable=false

            //更新剩余数量
            remainNum--
            binding?.tvRemainNum?.run {
                // The count drops locally by one, without a refetch. coerceAtLeast keeps the shown
                // value at zero or above: remainNum 0 becomes -1 but displays 0.
                this.text=String.format(getString(R.string.left_num), remainNum.coerceAtLeast(0))
            }

            binding?.tvNotReceived?.visibility = View.GONE
            binding?.llReceivedInfo?.visibility = View.VISIBLE
            binding?.viewLine?.visibility = View.VISIBLE
            binding?.llTrumpetCdk?.visibility = View.VISIBLE

            // Posts ReceiveGiftEvent(1), while onRechargeReceived posts 2, so subscribers can tell
            // the two claim kinds apart.
            val receiveGiftEvent = ReceiveGiftEvent(1)
            receiveGiftEvent.setReceived(true)
            EventBus.getDefault().post(receiveGiftEvent)
            // The success toast shows only when goodsContent is non-empty.
            if (!TextUtils.isEmpty(bmdBridaLiaEntity.goodsContent))
                ToastHelper.showToast(this, getString(R.string.exchange_succeeded))
        }
    }

    private fun onCdkReceived(bridaLiaEntity: AppBridaLiaEntity?) {
        // Handles the getBridaLia reply from a bagForm 1, 6 or 8 claim or from the bagForm 7 path.
        // A null reply shows the network error toast instead.
        dismissProgressDialog()
        bridaLiaEntity?.let {
            //赋值CDK Code
            cdkCode = bridaLiaEntity.cdk
            binding?.tvTrumpetCdk?.text=bridaLiaEntity.cdk
            binding?.tvCdk?.text=bridaLiaEntity.cdk
            //变成"已领取"状态
            binding?.llReceiveGift?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.tvReceiveGift?.text=getString(R.string.received_gift)
            binding?.llReceiveGift?.isClickable=false

            //更新剩余数量
            remainNum--
            binding?.tvRemainNum?.text=String.format(getString(R.string.left_num), remainNum.coerceAtLeast(0))
            // Same placement rule as setGiftData: a non-zero taurusGameId, or a null app, shows
            // the child user block, and zero shows the plain code row.
            if (app?.taurusGameId != 0L) {
                binding?.llChildUser?.visibility = View.VISIBLE
                binding?.llCdk?.visibility = View.GONE
            } else {
                binding?.llChildUser?.visibility = View.GONE
                binding?.llCdk?.visibility = View.VISIBLE
            }
            binding?.tvNotReceived?.visibility = View.GONE
            // bagForm 1, 8 and 9 also show the received-info row and divider; other forms hide
            // them. The trumpet code row shows in both cases.
            if (1 == bagForm || 8 == bagForm || 9 == bagForm) {
                binding?.llReceivedInfo?.visibility = View.VISIBLE
                binding?.viewLine?.visibility = View.VISIBLE
                binding?.llTrumpetCdk?.visibility = View.VISIBLE
            } else {
                binding?.llReceivedInfo?.visibility = View.GONE
                binding?.viewLine?.visibility = View.GONE
                binding?.llTrumpetCdk?.visibility = View.VISIBLE
            }
            val receiveGiftEvent = ReceiveGiftEvent(1)
            receiveGiftEvent.setReceived(true)
            EventBus.getDefault().post(receiveGiftEvent)
            // An empty cdk gets the receive_success toast; a returned code gets the received_gift
            // toast.
            if (TextUtils.isEmpty(bridaLiaEntity.cdk))
                ToastHelper.showToast(this, getString(R.string.receive_success))
            else ToastHelper.showToast(this, getString(R.string.received_gift))
        }?:ToastHelper.showResToast(this, R.string.network_err)
    }

    /**
     * Called once from loadData. Each handler reads fields at tap time, so it always sees the
     * latest cdkCode, bagForm and childUsers.
     */
    private fun initClickListeners() {
        //复制礼包码的点击事件
        binding?.tvCopyTrumpetCdk?.let {
            // Guarded by a 1000 ms repeat interval. It copies the trimmed text shown in
            // tvTrumpetCdk, while the confirmation dialog shows cdkCode. Nothing happens while
            // cdkCode is empty.
            it.clickNoRepeat(1000L) {
                if (!TextUtils.isEmpty(cdkCode)) {
                    //获取剪贴板管理器：
                    clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("text", "${binding?.tvTrumpetCdk?.text}".trim())
                    // 将ClipData内容放到系统剪贴板里。
                    clipboardManager?.setPrimaryClip(mClipData)
                    DialogHelper.instance.showTitled(this,getString(R.string.gift_code_copy_success), cdkCode?:"", getString(R.string.confirm), null).show()
                }
            }
        }

        binding?.tvCopyCdk?.let {
            // Same as above for the plain code row tvCdk, using clickNoRepeat's default interval.
            it.clickNoRepeat {
                if (!TextUtils.isEmpty(cdkCode)) {
                    //获取剪贴板管理器：
                    clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("text", "${binding?.tvCdk?.text}".trim())
                    // 将ClipData内容放到系统剪贴板里。
                    clipboardManager?.setPrimaryClip(mClipData)
                    DialogHelper.instance.showTitled(this,getString(R.string.gift_code_copy_success), cdkCode?:"", getString(R.string.confirm), null).show()
                }
            }
        }

        //点击"领取礼包"事件
        binding?.llReceiveGift?.let {
            it.clickNoRepeat {
                // Taps are ignored while no user info is cached.
                if (UserInfoCache.getUserInfo() == null) {
                    return@clickNoRepeat
                }

                // bagForm 8 is gated by checkVip first; its answer reaches onVipStatusResult,
                // which calls checkGameInstall on condition 1. Other forms go straight to
                // checkGameInstall.
                if (bagForm == 8) {
                    val params = RequestParams.getObjectParams(this).apply { this["giftBagId"] = giftBagId }
                    viewModel.checkVip(params)
                } else {
                    checkGameInstall()
                }
            }
        }

        //点击小号图标事件
        binding?.tvSwitchTrumpet?.let {
            it.clickNoRepeat {
                // The selection dialog opens only when childUsers has more than Constant.ONE
                // entries; otherwise a toast shows.
                if (childUsers != null && childUsers?.size ?: Constant.ZERO > Constant.ONE) {
                    childUsers?.let { childUsers ->
                        SelectTrumpetDialog(this, true, childUsers, ChildUserSelectListener(this)).show()
                    }

                } else {
                    ToastHelper.showToast("暂无更多小号")
                }
            }
        }
    }

    /**
     * 检查游戏安装情况，并判断领取礼包条件
     */
    private fun checkGameInstall() {

        // The bagForm 7 branch and the other branch both start with newGame, which always shows
        // the appointment tip and stops there.
        if (bagForm == 7) {
            if (newGame) {
                DialogHelper.showAccountCreated(this,getString(R.string.warm_prompt),
                    getString(R.string.appointment_gift_receive_tips),
                    null)?.show()
            } else {
                // With any child user, bagForm 7 requests the code directly, sending neither
                // childUserId nor doing an install check. Without one, the start-game or download
                // dialog opens.
                if (childUsers?.size ?: Constant.ZERO > Constant.ZERO) {
                    val updateP = RequestParams.getObjectParams(this)
                    updateP["appId"] = appId
                    updateP["giftBagId"] = giftBagId
                    showProgressDialog(getString(R.string.requesting))
                    viewModel.getBridaLia(updateP)
                } else {
                    if (h5GameFlag) {
                        showStartGameDialog()
                    } else {
                        showDownloadDialog()
                    }
                }
            }
        } else {
            if (newGame) {
                DialogHelper.showAccountCreated(this,getString(R.string.warm_prompt),
                    getString(R.string.appointment_gift_receive_tips),
                    null)?.show()

            } else {

                // A non-null app with taurusGameId 0 goes, in order: an H5 game opens the start
                // dialog, a package that is neither installed nor NoOp-enabled opens the download
                // prompt, and anything else claims.
                if (app != null && app?.taurusGameId == 0L) {
                    if (h5GameFlag) {
                        showStartGameDialog()
                    } else if (!AppInstallChecker.isInstalled(this, appPackage?.packageName) && !NoOpHelper.instance.isEnabled(appPackage?.packageName)) {
                        DialogHelper.showWarmDialog(this,getString(R.string.please_download_game_before_gift),
                            getString(R.string.cancel),
                            getString(R.string.download_game),object :CommonDialog.DialogClickListener{
                                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                                    // Only a click reported as which == 3 acts; any other value
                                    // closes the dialog without doing anything.
                                    if (which == 3) {
                                        info = buildAppInfo()
                                        // When the built info has state 2, a downloadhint toast
                                        // replaces the file-access request.
                                        if (info?.state == 2){
                                            ToastHelper.showToast(this@GiftDetailsActivity,getString(R.string.downloadhint))
                                        }else{
                                            // After file access is granted, GiftSubmitAction
                                            // starts the game's download with info.
                                            AllFilesAccessUtils.instance.requestAllFilesAccess(this@GiftDetailsActivity, GiftSubmitAction(this@GiftDetailsActivity), null)
                                        }
                                    }
                                }

                            }).show()
                    } else {
                        giftReceive()
                    }
                } else {
                    // With a null app or a non-zero taurusGameId, claiming needs at least one
                    // child user; otherwise the start or download dialog opens.
                    if (childUsers?.size ?: Constant.ZERO > Constant.ZERO) {
                        giftReceive()
                    } else {
                        if (h5GameFlag) {
                            showStartGameDialog()
                        } else {
                            showDownloadDialog()
                        }
                    }
                }

            }


        }

    }

    /**
     * 领取礼包，按礼包形式与类型分别处理
     */
    private fun giftReceive() {
        // Unlike requestGiftDetails, childUserId is always sent here, even when it is 0.
        val updateP = RequestParams.getObjectParams(this).apply {
            this["appId"] = appId
            this["giftBagId"] = giftBagId
            this["childUserId"] = childUserId
        }

        // bagForm 1, 6 and 8 request a code through getBridaLia; the reply goes to onCdkReceived.
        if (1 == bagForm || 6 == bagForm || 8 == bagForm) {
            showProgressDialog(getString(R.string.requesting))
            viewModel.getBridaLia(updateP)
        } else {
            when {
                // bagForm 9 is checked before giftType, so a bagForm 9 gift always goes through
                // the exchange, whatever its giftType.
                9 == bagForm -> {
                    // The same parsed price appears in the confirmation text and is passed to
                    // bmdExchange, so the shown amount and the requested amount match.
                    val price = MoneyFormatter.formatCentsAsInteger(giftDetails?.giftBag?.price?.toLong()).toIntOr(0)
                    DialogHelper.instance.showCharSeq(this,getString(R.string.warm_prompt),"您将消费${price}八门豆购买该礼包","取消", "确定",
                        object : CommonDialog.DialogClickListener {
                            override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                                if (which == 3) {
                                    showProgressDialog(getString(R.string.requesting))
                                    val params = RequestParams.getObjectParams(this@GiftDetailsActivity).apply {
                                        // Exchanges one unit of goodsId, together with the device
                                        // ids and childUserId sent as a string; the reply goes to
                                        // onBmdCdkReceived.
                                        this["id"] = goodsId
                                        this["num"] = Constant.ONE
                                        this["imei"] = DeviceUtil.getImei(this@GiftDetailsActivity)
                                        this["androidId"] = AndroidIdUtils.getAndroidId(this@GiftDetailsActivity).orEmpty()
                                        this["childUserId"] = "$childUserId"
                                    }
                                    viewModel.bmdExchange(params, price)
                                }
                            }
                        }).show()
                }

                giftType == 3 -> {
                    // The local giftBagId and appId come from the details and shadow the fields.
                    // State 1 opens the rebate web view, state 2 shows a toast, and any other
                    // state does nothing.
                    if (giftDetails?.applicationAvailableState == 1) {//申请返利
                        val giftBagId = giftDetails?.giftBag?.id ?: Constant.ZERO
                        val appId = giftDetails?.giftBag?.appId ?: Constant.ZERO
                        PageJumpRouter.applyRebateWebview(this, 1, giftBagId, appId)
                    } else if (giftDetails?.applicationAvailableState == 2) {
                        ToastHelper.showToast(this, getString(R.string.no_receive_qualifications))
                    }
                }

                giftType == 1 || giftType == 2 -> {
                    // giftType 1 or 2 sends the claim through receiveGift behind a progress
                    // dialog.
                    showProgressDialog(getString(R.string.requesting))
                    viewModel.receiveGift(updateP)
                }

                else -> {
                    ToastHelper.showToast(this, getString(R.string.no_receive_qualifications))
                }
            }
        }
    }

    /**
     * Confirming prefers downloadUrl and falls back to playSwitchDownloadUrl when it is empty.
     * Nothing opens when appPackageH5 is null, and the app id becomes 0 when app is null.
     */
    private fun showStartGameDialog() {
        DialogHelper.showWarmDialog(this,
            getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel),
            getString(R.string.start_game), object : CommonDialog.DialogClickListener {
                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                    if (which == 3) {
                        if (appPackageH5 != null) {
                            if (!TextUtils.isEmpty(appPackageH5?.downloadUrl)) {
                                PageJumpRouter.openWebViewAndNotify(this@GiftDetailsActivity, appPackageH5?.downloadUrl, app?.id?.toLong() ?: 0L, "")
                            } else {
                                PageJumpRouter.openWebViewAndNotify(this@GiftDetailsActivity, appPackageH5?.playSwitchDownloadUrl, app?.id?.toLong() ?: 0L, "")
                            }
                        }
                    }
                }
            }).show()
    }

    private fun showDownloadDialog() {
        // Two outcomes. A package that is neither installed nor NoOp-enabled gets the download
        // prompt, which ends in GiftRefreshAction. Otherwise the start-game prompt sets appstatus
        // 2 on the built info and ends in GiftRetryAction.
        if (!AppInstallChecker.isInstalled(this, appPackage?.packageName) && !NoOpHelper.instance.isEnabled(appPackage?.packageName)) {
            DialogHelper.showWarmDialog(this,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.download_game), object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            info = buildAppInfo()
                            if (info?.state == 2){
                                ToastHelper.showToast(this@GiftDetailsActivity,getString(R.string.downloadhint))
                            }else{
                                AllFilesAccessUtils.instance.requestAllFilesAccess(this@GiftDetailsActivity, GiftRefreshAction(this@GiftDetailsActivity), null)
                            }
                        }
                    }
                }).show()
            // Returning here keeps the start-game prompt from also showing after the download
            // prompt.
            return
        }
        DialogHelper.showWarmDialog(this,
            getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel),
            getString(R.string.start_game), object : CommonDialog.DialogClickListener {
                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                    if (which == 3) {
                        info = buildAppInfo()
                        info?.appstatus = 2
                        AllFilesAccessUtils.instance.requestAllFilesAccess(this@GiftDetailsActivity, GiftRetryAction(this@GiftDetailsActivity), null)
                    }
                }
            }).show()
    }

    /**
     * 构建 AppInfo
     */
    private fun buildAppInfo(): AppInfo? {
        // With both appPackage and app present, a DownloadInfo is filled from the package and the
        // app's display and mode fields, with missing numbers defaulting to 0, then converted.
        // Otherwise an empty AppInfo is returned.
        if (appPackage != null && app != null) {
            val info = DownloadInfo().apply {
                this.setListInfo(appPackage)
                this.setAppName(app?.name)
                this.setMasterName(app?.masterName)
                this.setNameSuffix(app?.nameSuffix)
                this.setIcon(app?.icon)
                this.setStartMode(app?.startMode ?: 0)
                this.setCategoryId(app?.categoryId ?: 0)
                this.setAntiAddictionGameFlag(app?.antiAddictionGameFlag ?: 0)
                this.setSecondPlay(app?.supportSecondPlay ?: 0)
                this.setNeedNetwork(app?.needNetwork ?: 0)
                this.setGameAgeAppropriate(app?.ageRating ?: 0)
            }
            return DownloadTaskHelper.toListAppInfo(info)
        }
        return AppInfo()
    }

    /**
     * These internal static accessors let other code in the module reach this activity's private
     * state: the built download info, the chosen child user id and the details reload.
     */
    companion object {
        /** The info the last download dialog built, for the file-access callbacks. */
        @JvmStatic
        internal fun getInfo(activity: GiftDetailsActivity): AppInfo? = activity.info

        @JvmStatic
        internal fun setChildUserId(activity: GiftDetailsActivity, childUserId: Int) {
            activity.childUserId = childUserId
        }

        @JvmStatic
        internal fun refreshGiftDetails(activity: GiftDetailsActivity) {
            // Runs the same request as onResume, with the current appId, giftBagId and non-zero
            // childUserId.
            activity.requestGiftDetails()
        }
    }
}
