/*
 * Shows an app's VIP gift bags in a list, lets a logged-in user pick one of their child accounts,
 * and routes a gift tap to a VIP upgrade prompt, a payment page, a receive request or a prompt to
 * get the game first. getInstance stores the arguments, and onViewCreated reads them back, builds
 * the adapter and calls loadGiftData. The view model's LiveData results come back through the
 * observers set up in observe. The chosen gift (curGiftBagEntity) and child account (childUserId,
 * childUserName) are kept in fields so later callbacks and reloads reuse them. EventBus events,
 * the CDK result and onResume (after a game prompt sets pageRefreshFlagForUser) all trigger the
 * same reload request.
 */
package app.appdetails.tabs

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import app.ui.binding.FragmentAppVipGiftBinding
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.adapter.AppVipGiftAdapter
import app.center.dialog.SelectTrumpetDialog
import app.appdetails.comment.AppVipGiftVM
import noop.NoOpHelper
import androidx.core.text.HtmlCompat
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import permission.AllFilesAccessUtils
import app.util.PageJumpRouter
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.UpgradeVipDialog
import app.util.VipDayHandle
import app.util.clickNoRepeat
import app.util.withArgs
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.DownloadTaskHelper
import app.download.util.AppInstallChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Acts as its own item and child-view click listener for the adapter; it registers with EventBus
 * in onViewCreated and unregisters in onDestroy.
 */
class AppVipGiftFragment : BaseVmFragment<FragmentAppVipGiftBinding>(), OnItemClickListener, OnItemChildClickListener {
    private var mAppId: Int = 0
    private var mApp: AppEntity? = null
    private var mAppPackage: AppPackageEntity? = null
    private var mAppPackageH5: AppPackageHEntity? = null
    private var mH5GameFlag: Boolean = false
    private var mNewGame: Boolean = false
    private var mAdapter: AppVipGiftAdapter? = null
    private var growthValue: String? = null
    private var totalRechargeStr: String? = null
    private var curGiftBagEntity: GiftBagEntity? = null
    private var isReceive: Int = 0
    /**
     * Zero means no child account is chosen yet; the first list response fills it, and a pick in
     * the header dialog replaces it.
     */
    private var childUserId = 0//小号id
    private var childUserName: String? = null//小号名称
    /**
     * Replaced by every gift list response; its size decides the header text, whether the header
     * opens the picker, and whether a free gift is requested directly.
     */
    private var childUserList: MutableList<ChildUsersBean>? = null

    /**
     * Set just before the user is sent to start or play the game; onResume reloads once and clears
     * it, so the list is fetched again when the user comes back.
     */
    private var pageRefreshFlagForUser = false//页面是否需要刷新（用户返回新页面时）

    /**
     * Holds the info built by getAppInfo so the download callback passed to requestAllFilesAccess
     * can read it later.
     */
    private var downloadInfo: AppInfo? = null

    /**
     * Last VIP privilege response; getNeedGrowthValue reads the level thresholds and the user's
     * value from it, and returns "0" while it is null.
     */
    private var privilegeBean: VipPrivilegeEntity? = null

    /**
     * Scoped to this fragment by viewModels, so it is kept across configuration changes together
     * with the fragment.
     */
    val viewModel: AppVipGiftVM by viewModels()

    companion object {
        // Packs every argument into the fragment's Bundle under the same keys that onViewCreated
        // reads back; note that newGame comes before mH5GameFlag in the parameter list.
        fun getInstance(
            appId: Int,
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            newGame: Boolean,
            mH5GameFlag: Boolean
        ): AppVipGiftFragment {
            return AppVipGiftFragment().withArgs {
                putInt("appId", appId)
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putSerializable("appPackageH5", appPackageH5)
                putBoolean("mH5GameFlag", mH5GameFlag)
                putBoolean("mNewGame", newGame)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Binds the view model to the layout's viewModel variable so the layout's expressions can
        // read it.
        val dataBindingConfig = DataBindingConfig(getLayoutId(), viewModel)
        dataBindingConfig.addBindingParam(BR.viewModel, viewModel)
        return dataBindingConfig
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_vip_gift
    }

    /**
     * Observers are tied to the fragment's lifecycle (this), not to the view's, so each one runs
     * while the fragment is at least started.
     */
    override fun observe() {
        viewModel.allPrivilege.observe(this) {
            if (it != null) {
                privilegeBean = it
                // The raw vipValue is kept in hundredths: it is divided by 100 to two decimals,
                // rounding down, and "#.##" drops trailing zeros, so 12345 becomes "123.45" and
                // 12300 becomes "123".
                val decimalFormat = DecimalFormat("#.##")
                it.userExtend?.let { userExtend ->
                    growthValue = decimalFormat.format(
                        BigDecimal.valueOf(userExtend.vipValue.toLong())
                            .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                    )
                    totalRechargeStr = userExtend.totalRechargeStr
                }
            }
        }

        // A null result means the request failed; which error page is shown depends on whether the
        // device currently has a network connection.
        viewModel.vipGiftList.observe(this) {
            it?.let { entity ->
                isReceive = entity.receive
                // Only the first response picks the default account, so a child account the user
                // selected in the header dialog is kept across reloads.
                if (childUserId == 0) {
                    childUserId = entity.appExclusiveChildUsers?.firstOrNull()?.childUserId ?: 0
                }
                childUserList = entity.appExclusiveChildUsers
                mAdapter?.setReceive(entity.receive, false)
                mAdapter?.vipLevel = entity.userVipLevel
                mAdapter?.setChildUsers(entity.appExclusiveChildUsers)
                // An empty list swaps in the no-data page. Otherwise the old header and footer are
                // removed before new ones are added, so repeated reloads do not stack them; the
                // footer shows the first gift's remark, or an empty text if that is null.
                entity.vipGiftBagVoList?.let { records ->
                    if (records.size == AppConfig.ZERO) {
                        showNoDataView()
                    } else {
                        mAdapter?.removeAllHeaderView()
                        // Same rule as childUserId: the first account's name is used only until a
                        // name has been set.
                        if (TextUtils.isEmpty(childUserName)) {
                            childUserName = entity.appExclusiveChildUsers?.firstOrNull()?.childUserName
                        }
                        mAdapter?.addHeaderView(addHeadTextView(records, childUserName))
                        mAdapter?.setList(records)
                        mAdapter?.removeAllFooterView()
                        val remark = records[0].remark ?: ""
                        mAdapter?.addFooterView(addTextView(remark))
                    }
                }
            } ?: run {
                if (!NetworkUtils.isNetworkAvailable()) {
                    showErrorView()
                } else {
                    showNetWorkError()
                }
            }
        }
        // Condition 0 opens the upgrade prompt from level 0 to level 1, and condition 1 goes on to
        // claim curGiftBagEntity. Any other result only shows its text as a toast, and only when
        // that text is not empty.
        viewModel.checkVip.observe(this) {
            if (it != null) {
                if (it.condition == 0) {
                    showUpgradeVipDialog(0, 1, getNeedGrowthValue(1))
                } else if (it.condition == 1) {
                    // curGiftBagEntity is the gift last tapped in onItemChildClick; a price above
                    // zero opens the payment page with the amount, display price and gift id.
                    val price: Long = curGiftBagEntity?.price?.toLong() ?: AppConfig.ZERO.toLong()
                    if (price > AppConfig.ZERO) {
                        //付费礼包跳转支付页面
                        if (ObjectUtils.isNotEmpty(curGiftBagEntity)) {
                            val bundle = Bundle()
                            bundle.putLong("amount", curGiftBagEntity?.price?.toLong() ?: AppConfig.ZERO.toLong())
                            bundle.putString("priceStr", curGiftBagEntity?.priceStr)
                            bundle.putInt("giftBagId", curGiftBagEntity?.id ?: AppConfig.ZERO)
                            startActivity(Intent(context, SecurePaymentActivity::class.java).putExtras(bundle))
                        }
                    } else if (mNewGame) {
                        // For a free gift on a game flagged as new, only a message dialog is shown
                        // and nothing is requested.
                        context?.let { context ->
                            DialogHelper.showMessage(
                                context,
                                getString(R.string.warm_prompt),
                                context.getString(R.string.appointment_gift_receive_tips),
                                null
                            ).show()
                        }
                    } else {
                        // With at least one child account the gift is requested for childUserId;
                        // without one, the user is asked to open the H5 game, or to install or
                        // start the native game.
                        if ((childUserList?.size ?: AppConfig.ZERO) > AppConfig.ZERO) {
                            val param = RequestParams.getObjectParams(context)
                            param["appId"] = mAppId.toString()
                            param["giftBagId"] = curGiftBagEntity?.id.toString()
                            param["childUserId"] = childUserId.toString()
                            viewModel.receiveGift(param)
                        } else if (mH5GameFlag) {
                            promptDownloadPackage()
                        } else {
                            promptGameDownload()
                        }
                    }
                } else if (!TextUtils.isEmpty(it.text)) {
                    ToastHelper.show(context, it.text)
                }
            }
        }
        // Whatever the result, the list and VIP info are fetched again so the adapter reflects the
        // new state.
        viewModel.cdkResult.observe(this) {
            loadGiftData()
        }
    }

    /**
     * Registration lasts until the fragment itself is destroyed, not only its view, so events can
     * still arrive while there is no view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so an event posted before registration is still delivered once, and removing it
     * right away stops it from being delivered again on a later registration. Only type 1 with
     * isReceived set refetches the gift list; the VIP info is not reloaded here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == 1 && event.isReceived) {
            val param = RequestParams.getObjectParams(context)
            param["appId"] = mAppId
            param["childUserId"] = childUserId
            viewModel.getVipGift(param)
        }
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag set by the game prompts, so the reload happens once per return.
        if (pageRefreshFlagForUser) {
            //页面刷新（刷新页面数据）
            loadGiftData()
            pageRefreshFlagForUser = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check avoids a second register call when the view is recreated for the
        // same fragment instance, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val arguments = arguments
        // Without arguments the fields keep their defaults, so appId stays 0 and both flags stay
        // false.
        if (arguments != null) {
            mAppId = arguments.getInt("appId", 0)
            mApp = arguments.getSerializable("app") as AppEntity?
            mAppPackage = arguments.getSerializable("appPackage") as AppPackageEntity?
            mAppPackageH5 = arguments.getSerializable("appPackageH5") as AppPackageHEntity?
            mH5GameFlag = arguments.getBoolean("mH5GameFlag", false)
            mNewGame = arguments.getBoolean("mNewGame", false)
        }
        // If the binding has no recycler view, no adapter is created and nothing is loaded.
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = AppVipGiftAdapter(null)
            //处理item中button的点击事件
            mAdapter?.addChildClickViewIds(R.id.item_btn_gift_buy)
            recyclerView.adapter = mAdapter
            mAdapter?.setOnItemClickListener(this)
            mAdapter?.setOnItemChildClickListener(this)

            showLoadingView()//请求数据之前，先显示正在加载页面
            loadGiftData()
        }
    }

    /**
     * Sends the gift list request, adding childUserId only once one is known, and asks for VIP
     * info only when the cached user is logged in; comparing loginStatus with true treats a null
     * status as logged out.
     */
    private fun loadGiftData() {
        val param = RequestParams.getObjectParams(context)
        param["appId"] = mAppId
        if (childUserId != 0) {
            param["childUserId"] = childUserId
        }
        viewModel.getVipGift(param)
        val userInfo = UserInfoCache.getInstance()
        if (userInfo != null && userInfo.loginStatus == true) {
            val params = RequestParams.getCommonParams(context)
            viewModel.getVipInfo(params)
        }
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posts the purchase event; it
     * refetches the list for the current account but not the VIP info.
     */
    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        //刷新数据
        val param = RequestParams.getObjectParams(context)
        param["appId"] = mAppId
        param["childUserId"] = childUserId
        viewModel.getVipGift(param)
    }

    /**
     * Tapping buy requires a login; when needLogin returns true the tap ends here.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_btn_gift_buy) {
            if (UserInfoCache.needLogin()) {
                return
            }
            // Stored so that the checkVip observer can later read the price and id of this gift.
            curGiftBagEntity = mAdapter?.data?.get(position)
            val restrictionVipLevel = curGiftBagEntity?.restrictionVipLevel ?: 0
            val vipLevel = mAdapter?.vipLevel ?: 0
            // Example: a gift restricted to level 3 with the user at level 1 opens the upgrade
            // dialog with the growth still needed for level 3. At level 3 or above, the gift's CDK
            // is requested instead.
            if (restrictionVipLevel > vipLevel) {
                showUpgradeVipDialog(
                    vipLevel,
                    restrictionVipLevel,
                    getNeedGrowthValue(restrictionVipLevel)
                )
            } else {
                val param = RequestParams.getObjectParams(context)
                param["giftBagId"] = curGiftBagEntity?.id.toString()
                viewModel.getCdk(param)
            }
        }
    }

    /**
     * A priced row opens the VIP gift details with an Int appId and the receive flag. A free row
     * opens the general gift details with appId, gift id and child account id as strings, so each
     * target must read the matching types.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val price: Long = mAdapter?.data?.get(position)?.price?.toLong() ?: AppConfig.ZERO.toLong()
        if (price > AppConfig.ZERO) {
            val intent = Intent(context, VipGiftDetailsActivity::class.java)
            intent.putExtra("appId", mAppId)
            intent.putExtra("giftBagId", mAdapter?.data?.get(position)?.id)
            intent.putExtra("receive", isReceive)
            startActivity(intent)
        } else {
            val intent = Intent(context, GiftDetailsActivity::class.java)
            intent.putExtra("appId", mAppId.toString())
            intent.putExtra("app", mApp)
            intent.putExtra("appPackage", mAppPackage)
            intent.putExtra("appPackageH5", mAppPackageH5)
            intent.putExtra("mH5GameFlag", mH5GameFlag)
            intent.putExtra("mNewGame", mNewGame)
            intent.putExtra("giftBagId", mAdapter?.data?.get(position)?.id.toString())
            intent.putExtra("childUserId", childUserId.toString())
            startActivity(intent)
        }
    }

    /**
     * The type argument is the child account name placed into the header text. Callers must pass a
     * non-empty list, since the first gift's price is read without a check.
     */
    private fun addHeadTextView(
        records: List<GiftBagEntity>,
        type: String?
    ): View {
        val inflate = View.inflate(context, R.layout.app_vip_gift_head, null)

        context?.also { context ->
            val tvTrumpetStatus = inflate.findViewById<TextView>(R.id.tv_trumpet_status)
            val tvDalviVelGift = inflate.findViewById<TextView>(R.id.tv_one_yuan_gift)
            val tvVipGiftTips = inflate.findViewById<TextView>(R.id.tv_vip_gift_tips)
            tvVipGiftTips.text = HtmlCompat.fromHtml(getString(R.string.vip_gift_tips), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Only the first gift's price is checked: a price above zero shows both the paid-gift
            // label and the tips.
            if (records[0].price > AppConfig.ZERO) {
                tvDalviVelGift.visibility = View.VISIBLE
                tvVipGiftTips.visibility = View.VISIBLE

            } else {
                tvDalviVelGift.visibility = View.GONE
                tvVipGiftTips.visibility = View.GONE

            }
            val size = childUserList?.size ?: 0
            // Zero child accounts shows a plain notice; one or more accounts put the name into an
            // HTML string, and the picker opens only for two or more.
            if (size == AppConfig.ZERO) {
                //没有小号
                tvTrumpetStatus.text = context.getString(R.string.no_trumpet_tips_gift)
            } else if (size == AppConfig.ONE) {
                //仅有一个小号
                val format = String.format(
                    context.getString(R.string.only_one_trumpet),
                    type
                )
                tvTrumpetStatus.text = HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                //有多个小号
                val format = String.format(
                    context.getString(R.string.multiple_trumpets),
                    type
                )
                tvTrumpetStatus.text = HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Picking another account stores its id and name and reloads, and the next response
            // rebuilds this header with the new name.
            tvTrumpetStatus.clickNoRepeat {
                //多个小号时点击切换小号
                if ((childUserList?.size ?: AppConfig.ZERO) > AppConfig.ONE) {
                    childUserList?.let { list ->
                        SelectTrumpetDialog(
                            context,
                            true,
                            list
                        ) { position ->
                            childUserId = position.childUserId
                            childUserName = position.childUserName
                            loadGiftData()
                        }.show()
                    }
                }
            }
        }

        return inflate
    }

    private fun addTextView(remark: String?): View {
        val view = View.inflate(context, R.layout.gift_instructions_text, null)
        view.findViewById<TextView>(R.id.tv_instructions).text = remark
        return view
    }

    /**
     * Builds download info from both the package and the app entity and converts it with
     * toListAppInfo; if either is missing, an empty AppInfo is returned.
     */
    private fun getAppInfo(): AppInfo? {
        return if (mAppPackage != null && mApp != null) {
            val info = DownloadInfo()
            info.listInfo = mAppPackage
            info.appName = mApp?.name
            info.masterName = mApp?.masterName
            info.nameSuffix = mApp?.nameSuffix
            info.icon = mApp?.icon
            info.startMode = mApp?.startMode ?: 0
            info.categoryId = mApp?.categoryId ?: 0
            info.antiAddictionGameFlag = mApp?.antiAddictionGameFlag ?: 0
            info.secondPlay = mApp?.supportSecondPlay ?: 0
            info.gameAgeAppropriate = mApp?.ageRating ?: 0
            DownloadTaskHelper.toListAppInfo(info)
        } else {
            AppInfo()
        }
    }

    /**
     * Returns the highest level whose neededAmount is at most vipValue, regardless of list order;
     * e.g. levels 1 at 100 and 2 at 500 with a value of 300 give 1, and a null list gives 0.
     */
    private fun getCurrentVipLevel(
        vipValue: Int,
        userVipLevels: List<VipPrivilegeEntity.UserVipLevelsEntity>?
    ): Int {
        var levelTemp = 0
        userVipLevels?.forEach {
            if (vipValue >= it.neededAmount && levelTemp < it.level) {
                levelTemp = it.level
            }
        }
        return levelTemp
    }

    private fun promptDownloadPackage() {
        context?.also { context ->
            val text1 = getString(R.string.game_to_create_trumpet)
            // Only a click value of 3 acts: it sets the refresh flag and opens the H5 page, using
            // downloadUrl or, when that is empty, playSwitchDownloadUrl.
            DialogHelper.buildTwoLine(
                context, getString(R.string.warm_prompt), text1,
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : CommonDialog.OnDialogClickListener {
                    override fun onViewClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            pageRefreshFlagForUser = true

                            mAppPackageH5?.let {
                                val downloadUrl = if (TextUtils.isEmpty(it.downloadUrl)) it.playSwitchDownloadUrl else it.downloadUrl
                                PageJumpRouter.openWebViewAndNotify(context, downloadUrl, mApp?.id?.toLong() ?: 0L, "")
                            }
                        }
                    }
                }
            ).show()
        }
    }

    private fun promptGameDownload() {
        // When the package is neither installed nor enabled in NoOpHelper, the dialog offers a
        // download; otherwise it offers to start the game, and return@also keeps both dialogs from
        // showing.
        context?.also { context ->
            if (!AppInstallChecker.isInstalled(context, mAppPackage?.packageName) &&
                !NoOpHelper.instance.isEnabled(mAppPackage?.packageName)
            ) {
                //未安装游戏，提示下载
                DialogHelper.buildTwoLine(
                    context, getString(R.string.warm_prompt), getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.download_game),
                    object : CommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: CommonDialog?, which: Int) {
                            if (which == 3) {
                                // A state of 2 stops with a toast instead of starting another
                                // download; otherwise the download is started from the callback
                                // passed to requestAllFilesAccess.
                                downloadInfo = getAppInfo()
                                if (downloadInfo?.state == 2) {
                                    ToastHelper.show(context, getString(R.string.downloadhint))
                                    return
                                }
                                AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                                    DownloadTaskHelper.reportAndStartDownload(context, downloadInfo, null, null)
                                }, null)
                            }
                        }
                    }
                ).show()
                return@also
            }
            DialogHelper.buildTwoLine(
                context, getString(R.string.warm_prompt), getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : CommonDialog.OnDialogClickListener {
                    override fun onViewClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            // Unlike the download branch, this one sets the refresh flag and sets
                            // appstatus to 2 before passing the info to the same download call.
                            pageRefreshFlagForUser = true
                            downloadInfo = getAppInfo()
                            downloadInfo?.appstatus = 2
                            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                                DownloadTaskHelper.reportAndStartDownload(context, downloadInfo, null, null)
                            }, null)
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * 显示加载中界面
     */
    private fun showLoadingView() {
        // The loading page is inflated with the list's parent for its layout params but not
        // attached; setEmptyView hands it to the adapter.
        binding?.recyclerView?.let { recyclerView ->
            val mLoadView = layoutInflater
                .inflate(
                    R.layout.view_default_page_loading,
                    recyclerView.parent as ViewGroup,
                    false
                )
            setEmptyView(mLoadView)
        }
    }

    /**
     * Used when the response holds an empty list; this page has no retry button.
     */
    private fun showNoDataView() {
        activity?.let { activity ->
            binding?.recyclerView?.let { recyclerView ->
                val mNoDataView = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.view_default_page_no_data,
                        recyclerView.parent as ViewGroup,
                        false
                    )
                setEmptyView(mNoDataView)
            }
        }
    }

    /**
     * Shown for a null gift result while the network is available; retry switches back to the
     * loading page and sends both requests again.
     */
    private fun showNetWorkError() {
        activity?.let { activity ->
            binding?.recyclerView?.let { recyclerView ->
                val mNetWorkErrorView = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.view_default_page_load_failure,
                        recyclerView.parent as ViewGroup,
                        false
                    )
                setEmptyView(mNetWorkErrorView)
                //对 加载失败界面 上的控件进行监听
                val reTry = mNetWorkErrorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTry.setOnClickListener {
                    showLoadingView()
                    loadGiftData()
                }
            }
        }
    }

    /**
     * Shown for a null gift result while the network is unavailable; its retry button uses the
     * same id and does the same as on the failure page.
     */
    private fun showErrorView() {
        activity?.let { activity ->
            binding?.recyclerView?.let { recyclerView ->
                val mErrorView = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.view_default_page_net_work_error,
                        recyclerView.parent as ViewGroup,
                        false
                    )
                setEmptyView(mErrorView)
                //对 加载失败界面 上的控件进行监听
                val reTry = mErrorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTry.setOnClickListener {
                    showLoadingView()
                    loadGiftData()
                }
            }
        }
    }

    /**
     * 设置空视图展示样式
     */
    private fun setEmptyView(emptyView: View) {
        // Clearing the data is what lets the adapter show the empty view instead of stale rows.
        mAdapter?.apply {
            data.clear()

            notifyDataSetChanged()

            setEmptyView(emptyView)

            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Returns the growth still needed for targetVipLevel, in display units. It returns "0" when
     * privileges are not loaded, the level list is null, or the index is past the end of the list.
     */
    fun getNeedGrowthValue(targetVipLevel: Int): String {
        var needGrowthValue = "0"
        val allPrivilege = privilegeBean
        if (allPrivilege != null) {
            val userVipValue: Int = allPrivilege.userExtend?.vipValue ?: 0
            var value: Int = 0
            val decimalFormat = DecimalFormat("#.##")
            if (allPrivilege.userVipLevels != null) {
                // Reads the entry at position targetVipLevel - 1 (clamped to 0), by index rather
                // than by its level field. Example: target 3 reads index 2; with neededAmount
                // 50000 and a user value of 12345, the result is 500.00 minus 123.45, shown as
                // "376.55".
                var preVipLevelTemp: Int = targetVipLevel - 1
                if (preVipLevelTemp < 0) preVipLevelTemp = 0
                if (preVipLevelTemp < (allPrivilege.userVipLevels?.size ?: 0)) {
                    value = allPrivilege.userVipLevels?.get(preVipLevelTemp)?.neededAmount ?: 0
                    val userGrowth = BigDecimal.valueOf(userVipValue.toLong())
                        .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                    needGrowthValue = decimalFormat.format(
                        BigDecimal.valueOf(value.toLong())
                            .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                            .subtract(userGrowth)
                    )
                }
            }
        }
        return needGrowthValue
    }

    /**
     * The cumulative text uses totalRechargeStr and growthValue from the privilege observer, which
     * stay null until that response arrives.
     */
    private fun showUpgradeVipDialog(
        myVipLevel: Int,
        targetVipLevel: Int,
        targetGrowth: String
    ) {
        context?.also {

            UpgradeVipDialog.Builder(it)
                    .setUserName(UserInfoCache.getInstance()?.nickname).setTitle(UserInfoCache.getInstance()?.headPortrait)
                    .setCumulativeRecharge(
                        HtmlCompat.fromHtml(
                            String.format(
                                getString(R.string.cumulative_recharge),
                                totalRechargeStr,
                                growthValue
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        ), growthValue
                    )
                    .setVipRequirement(
                        true,
                        myVipLevel,
                        targetVipLevel,
                        getString(R.string.upgrade_vip_gift),
                        targetGrowth
                    )
                    .setRechargeListener { dialog, _ ->
                        PageJumpRouter.jumpToPage(it, AppConfig.UPGRADE_VIP_PAGE, Bundle())
                        dialog.dismiss()
                    }
                    .setBuyCardListener { dialog, _ ->
                        dialog.dismiss()
                        // On a VIP day the growth value passed on comes from
                        // getNeedRecharge(growthValue); otherwise it is targetGrowth. The recharge
                        // screen is then opened by its route.
                        val bundle = Bundle()
                        val vipDayHandle = VipDayHandle()
                        if (vipDayHandle.isShowVipDay()) {
                            bundle.putString("growthValue", vipDayHandle.getNeedRecharge(growthValue))
                        } else {
                            bundle.putString("growthValue", targetGrowth)
                        }
                        ArouterUtils.navigate(bundle, "/userCenter/BmRechargeActivity")
                    }
                    .setCancelListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
        }
    }


}
