/*
 * Shows a game's gift-bag list in a RecyclerView and handles claiming gifts, with AppGiftVM doing
 * the requests. requestGifts builds params and calls getAppGiftList, and the appGift LiveData
 * feeds onGiftsLoaded. That fills giftList and the adapter, or swaps in a loading, error,
 * network-error or no-data empty view. Item child clicks are routed by view id into login checks,
 * dialogs that start a download or open a web page, giftReceive, or a picker that changes
 * childUserId and reloads. giftPosition, shared by the click handlers and the bmdGift observer,
 * says which entry a returned code belongs to, and successfulClaim makes the next onResume reload
 * the list.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagRedDotEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.download.bean.BMDownloadInfo
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.appdetails.comment.AppGiftVM
import app.base.vm.BindingConfig
import app.base.fragment.BaseBindingFragment
import app.center.adapter.AppGiftAdapter
import app.center.dialog.SelectTrumpetDialog
import app.core.modules.appcenter.BR
import app.core.base.config.AppConfig
import app.ui.binding.AppGiftBinding
import app.download.okhttp.UserInfoCache
import app.download.okhttp.NetworkUtils as NetworkStatus
import androidx.core.text.HtmlCompat
import noop.NoOpHelper
import app.util.ToastHelper
import app.util.NetworkUtils
import app.util.MoneyFormatter
import app.ui.util.RequestParams
import app.util.PageJumpRouter
import app.util.ConfigUtils
import app.util.DeviceUtil
import app.util.DeviceInfoUtil
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.CommonUtils
import app.ui.util.AndroidIdUtils
import app.download.util.DownloadTaskHelper
import app.download.util.AppInstallChecker
import app.base.ContextHolder
import permission.AllFilesAccessUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own item and item-child click listener for the adapter. getInstance writes
 * the argument keys that onViewCreated reads; without them the app and package fields stay null
 * and both flags stay false.
 */
class AppGiftFragment : BaseBindingFragment<AppGiftBinding>(), OnItemClickListener, OnItemChildClickListener {

    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var adapter: AppGiftAdapter? = null
    /**
     * Click handlers use adapter positions directly as indexes into this list, so it must hold
     * exactly the entries, in the order, handed to the adapter by setList, including any inserted
     * placeholder entry.
     */
    private var giftList: MutableList<GiftBagVoListEntity>? = null
    /**
     * Index of the entry whose claim is in flight. The bmdGift observer writes its result into
     * this entry, so it has to be set before getCdk or bmdExchange is called.
     */
    private var giftPosition = 0
    private var info: AppInfo? = null
    private var mH5GameFlag = false // 是否是H5游戏
    private var mNewGame = false
    /**
     * Set by an exclusive ReceiveGiftEvent or by confirming a start-game dialog; onResume reloads
     * once and then clears it.
     */
    private var successfulClaim = false
    /**
     * 0 means no child user is chosen yet: requestGifts then omits the param, and onGiftsLoaded
     * fills it from the first appExclusiveChildUsers entry. After that it keeps its value across
     * reloads until the picker changes it.
     */
    private var childUserId = 0

    override fun getBindingConfig() = BindingConfig(getLayoutId(), viewModel).apply {
        addBinding(BR.handlerId, viewModel)
    }
    override fun getLayoutId() = R.layout.fragment_app_gift

    val viewModel: AppGiftVM by viewModels()
    private var childUserName: String? = null
    /**
     * Replaced on every non-null load. Its size picks the click path: more than zero sends claims
     * straight to a code request, more than one enables the picker.
     */
    private var childUsers: List<ChildUsersBean>? = null

    override fun onViewReady() {
        viewModel.run {
            appGift.observe(this@AppGiftFragment) {
                onGiftsLoaded(it)
            }
            // A non-empty result is stored as the code of the entry at giftPosition. A null or
            // empty result changes no data, but the loading dialog is still dismissed and the list
            // redrawn.
            bmdGift.observe(this@AppGiftFragment) {
                dismissLoading()
                if (!it.isNullOrEmpty()) {
                    giftList?.get(giftPosition)?.setCdk(it)
                    // remainNum is lowered by one only while above AppConfig.ZERO, so repeated
                    // claims never push it below that.
                    if ((giftList?.get(giftPosition)?.giftBag?.remainNum ?: AppConfig.ZERO) > AppConfig.ZERO) {
                        val remainNum = giftList?.get(giftPosition)?.giftBag?.remainNum
                        giftList?.get(giftPosition)?.giftBag?.remainNum = (remainNum ?: 0) - 1
                    }
                    // For bagForm 7 entries receiveTotal is also raised by one, with a null total
                    // counted as 0, so it becomes 1.
                    if (giftList?.get(giftPosition)?.giftBag?.bagForm == 7) {
                        val receiveTotal = giftList?.get(giftPosition)?.giftBag?.receiveTotal
                        giftList?.get(giftPosition)?.giftBag?.receiveTotal = (receiveTotal ?: 0) + 1
                    }
                }
                // The entry was changed in place, so the whole list is redrawn to show the new
                // code and counts.
                adapter?.notifyDataSetChanged()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated. Staying registered until onDestroy means a
        // rebuilt view finds the fragment already registered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets outside code set or read which entry the next claim result is written to.
     */
    fun setGiftPosition(giftPosition: Int) {
        this.giftPosition = giftPosition
    }

    fun getGiftPosition(): Int = giftPosition

    /**
     * 接收到分发的事件
     *
     * @param event 分发的事件
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        // The sticky copy is removed at once so it is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Only a received claim of type TYPE_EXCLUSIVE_GIFT flags a reload, and the request itself
        // is deferred to onResume.
        if (event.type == TYPE_EXCLUSIVE_GIFT && event.isReceived) {
            successfulClaim = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared even when requestGifts returns early for lack of a context, so that
        // reload is not retried.
        if (successfulClaim) {
            requestGifts()
            successfulClaim = false
        }
    }

    /**
     * viewCreated 调用时机在 onCreateView 之后
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // giftList is created here, before the first request, so the load result always has a list
        // to fill.
        giftList = ArrayList()
        arguments?.run {
            // Keys match those written by getInstance; a missing entry leaves null or false.
            app = getSerializable("app") as AppEntity?
            appPackage = getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = getSerializable("appPackageH5") as AppPackageHEntity?
            mH5GameFlag = getBoolean("mH5GameFlag", false)
            mNewGame = getBoolean("mNewGame", false)
        }
        // Order matters: the adapter must exist before showLoadingView installs its empty view,
        // and the loading view is shown before the request goes out.
        setupRecyclerView()
        showLoadingView()
        requestGifts()
    }

    /**
     * 创建礼包说明〝view〞。
     *
     * @param instructions 游戏礼包说明
     * @return 礼包说明view
     */
    private fun createInstructionsView(instructions: String): View {
        // Inflated without a parent so the adapter can attach it as a footer.
        val giftInstructions = View.inflate(context, R.layout.gift_instructions_text, null)
        giftInstructions.findViewById<TextView>(R.id.tv_instructions).text = instructions
        return giftInstructions
    }

    /**
     * 显示开始游戏dialog。
     */
    private fun showStartGameDialog() {
        // Has two outcomes. If the package is not installed and NoOpHelper reports it not enabled,
        // the dialog offers a download. Otherwise it offers to start the game and sets
        // successfulClaim so the list reloads on return.
        val context = context ?: return
        val packageName = appPackage?.packageName
        if (!AppInstallChecker.isInstalled(context, packageName)) { //如未安装此游戏，请先下载
            if (!NoOpHelper.instance.isEnabled(appPackage?.packageName)) { //检测是否安装可玩宝
                DialogHelper.showWarmDialog(context, getString(R.string.game_to_create_trumpet), getString(R.string.cancel),
                    getString(R.string.download_game)) { _: CommonDialog?, id: Int ->
                    if (id == 3) {
                        info = buildAppInfo()
                        // A state of 2 is treated as already downloading, per the inline note, so
                        // only a toast is shown and no second task starts.
                        if ((info as BMDownloadInfo?)?.state == 2) { //下载中
                            ToastHelper.show(context, getString(R.string.downloadhint))
                            return@showWarmDialog
                        }
                        // The download starts only inside the callback passed to
                        // requestAllFilesAccess.
                        AllFilesAccessUtils.instance
                            .requestAllFilesAccess(context, { DownloadTaskHelper.reportAndStartDownload(context, info, null, null) }, null)
                    }
                }.show()
                return
            }
        }
        DialogHelper.showWarmDialog(context, getString(R.string.game_to_create_trumpet), getString(R.string.cancel),
            getString(R.string.start_game)) { _: CommonDialog?, id: Int ->
            if (id == 3) {
                // Set before the launch so coming back to this screen reloads the gifts in
                // onResume.
                successfulClaim = true
                info = buildAppInfo()
                // Only this start path sets appstatus to 2; the download path passes on what
                // buildAppInfo produced.
                info?.appstatus = 2
                AllFilesAccessUtils.instance
                    .requestAllFilesAccess(
                        context,
                        { DownloadTaskHelper.reportAndStartDownload(context, info, null, null) }, null
                    )
            }
        }.show()
    }

    /**
     * Copies the app and package fields into a DownloadInfo and converts it with toListAppInfo. If
     * either source is null it returns a bare AppInfo, and callers still hand that to the download
     * helper.
     */
    private fun buildAppInfo(): AppInfo {
        val appEntity = app
        val packageEntity = appPackage
        if (packageEntity == null || appEntity == null) return AppInfo()
        val temp: DownloadInfo = DownloadInfo().apply {
            setListInfo(packageEntity)
            setAppName(appEntity.getName())
            setMasterName(appEntity.getMasterName())
            setNameSuffix(appEntity.getNameSuffix())
            setIcon(appEntity.getIcon())
            setStartMode(appEntity.getStartMode())
            setCategoryId(appEntity.getCategoryId())
            setAntiAddictionGameFlag(appEntity.getAntiAddictionGameFlag())
            setSecondPlay(appEntity.getSupportSecondPlay())
            setGameAgeAppropriate(appEntity.getAgeRating())
        }
        return DownloadTaskHelper.toListAppInfo(temp)
    }

    /**
     * 显示H5游戏的开始游戏dialog。
     */
    private fun showPlayDownloadDialog() {
        // On confirm it opens downloadUrl when that is non-empty, else playSwitchDownloadUrl, with
        // the app id falling back to 0L. A null appPackageH5 opens nothing, yet successfulClaim is
        // still set.
        val context = context ?: return
        DialogHelper.showWarmDialog(
            context, getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel), getString(R.string.start_game)
        ) { _: CommonDialog?, id: Int ->
            if (id == 3) {
                successfulClaim = true
                appPackageH5?.let {
                    if (!TextUtils.isEmpty(it.downloadUrl)) {
                        PageJumpRouter
                            .openWebViewAndNotify(context, it.downloadUrl, app?.id?.toLong() ?: 0L, "")
                    } else {
                        PageJumpRouter
                            .openWebViewAndNotify(context, it.playSwitchDownloadUrl, app?.id?.toLong() ?: 0L, "")
                    }
                }
            }
        }.show()
    }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        val recyclerView = binding.recyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data. The three ids registered here are the only child views that reach
        // onItemChildClick.
        adapter = AppGiftAdapter(null)?.apply {
            addChildClickViewIds(
                R.id.linear_gift_receive,
                R.id.tv_gift_welfare_receive,
                R.id.tv_trumpet_status
            )
        }

        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * 请求礼包信息
     */
    private fun requestGifts() {
        // childUserId is sent only once it is nonzero. The answer comes back through appGift into
        // onGiftsLoaded, not as a return value.
        val context = context ?: return
        val params = RequestParams.getObjectParams(context)
        params["appId"] = app?.id.toString()
        if (childUserId != 0) {
            params["childUserId"] = childUserId
        }
        params["versionCode"] = DeviceInfoUtil.getVersionCode(context)
        viewModel.getAppGiftList(params)
    }

    /**
     * Shared by the four state views: it clears the data, redraws, and installs the given view as
     * the adapter's empty view, so only one state view shows at a time.
     */
    private fun setFooterView(footerView: View) {
        adapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(footerView)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    private fun showLoadingView() {
        val binding = binding ?: return
        val recyclerView = binding.recyclerView ?: return
        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter places it.
        val footerView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            recyclerView.parent as ViewGroup, false
        )
        setFooterView(footerView)
    }

    private fun showErrorView() {
        val activity = activity ?: return
        val binding = binding ?: return
        val recyclerView = binding.recyclerView ?: return
        val footerView = LayoutInflater.from(activity).inflate(
            R.layout.view_default_page_load_failure,
            recyclerView.parent as ViewGroup, false
        )
        setFooterView(footerView)
        // Retry repeats the opening sequence: the loading view first, then a new request.
        footerView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
            showLoadingView()
            requestGifts()
        }
    }

    private fun showNetworkErrorView() {
        val activity = activity ?: return
        val binding = binding ?: return
        val recyclerView = binding.recyclerView ?: return
        val footerView = LayoutInflater.from(activity).inflate(
            R.layout.view_default_page_net_work_error,
            (recyclerView.parent) as ViewGroup, false
        )
        setFooterView(footerView)
        footerView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
            showLoadingView()
            requestGifts()
        }
    }

    private fun showNoDataView() {
        val activity = activity ?: return
        val binding = binding ?: return
        val recyclerView = binding.recyclerView ?: return
        val footerView = LayoutInflater.from(
            activity
        ).inflate(
            R.layout.view_default_page_no_data,
            (recyclerView.parent) as ViewGroup, false
        )
        setFooterView(footerView)
    }

    /**
     * 请求完成
     */
    private fun onGiftsLoaded(gift: GameGiftEntity?) {
        // Clearing first makes each load replace the list rather than append to it.
        giftList?.clear()
        // A null result counts as a failed load. Handling then drops below this block: the red dot
        // is cleared and either the network-error or the generic error view is shown.
        gift?.run {
            val giftBagRedDot: GiftBagRedDotEntity? = this.giftBagRedDot
            // The first listed child user is taken only when none is set yet, so a choice made in
            // the picker survives reloads; childUsers itself is always replaced.
            if (childUserId == 0) {
                childUserId = this.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: 0
            }
            if (TextUtils.isEmpty(childUserName)) {
                childUserName = this.appExclusiveChildUsers?.getOrNull(0)?.childUserName
            }
            childUsers = this.appExclusiveChildUsers
            giftBagVoList?.let {

                //礼包列表
                giftList?.addAll(it)
                adapter?.setTrumpetAdapter(
                    this.appExclusiveChildUsers, childUserName,
                    app?.taurusGameId ?: 0L
                )

                //可玩宝概况若存在
                var i = 0
                // Finds the slot for the placeholder: i counts leading bagForm 7 entries and stops
                // at the first other one. Forms [7, 7, 3] give i = 2, after both. Forms [7, 7]
                // give i = 2, equal to the size, so it is reset to 0 and the placeholder goes
                // first; an empty list also gives 0.
                giftList?.let { giftList ->
                    for (item in giftList) {
                        if (item.getGiftBag()?.bagForm != 7) {
                            break
                        }
                        i++
                    }
                    // 全部为 bagForm 7 时插入到首位
                    if (i == giftList.size) {
                        i = 0
                    }
                }

                // The placeholder, a fresh entry with only show set, is inserted only when
                // taurusGameId is positive.
                if ((app?.taurusGameId ?: 0L) > 0L) {
                    val giftBagVoListEntity = GiftBagVoListEntity()
                    giftBagVoListEntity.setShow(true)
                    giftList?.add(i, giftBagVoListEntity)
                }

                //设置礼包列表
                adapter?.setList(giftList)
                // Old footers are dropped before the instructions footer is added, so reloads do
                // not stack them.
                adapter?.removeAllFooterView()


                //礼包说明
                val remark = giftList?.firstOrNull { it.giftBag != null }?.giftBag?.remark ?: ""
                if (remark.isNotEmpty() && !NetworkUtils.isDestroyed(activity)) {
                    adapter?.addFooterView(createInstructionsView(remark))
                }
            } ?: showNoDataView()


            //礼包红点（是否有可用或者游戏专属礼包领取状态，true有，false无）
            if (!ObjectUtils.isEmpty(giftBagRedDot) && giftBagRedDot != null && giftBagRedDot.getState() == AppConfig.ZERO) {
                EventBus.getDefault().post(GiftCountEvent(giftBagRedDot.code?:"", true))
            } else {
                EventBus.getDefault().post(GiftCountEvent("", false))
            }
            // Returning here keeps a successful load out of the failure handling below.
            return
        }
        EventBus.getDefault().post(GiftCountEvent("", false))
        if (!NetworkStatus.isNetworkAvailable()) {
            showNetworkErrorView()
            return
        }
        showErrorView()

    }



    /**
     * 领取礼包方法
     */
    private fun giftReceive(giftBagPosition: Int) {
        // Does nothing when a login is needed. bagForm 9, a paid gift per the inline note, asks
        // the user to confirm the price before calling bmdExchange; every other form requests a
        // code through getCdk right away.
        if (UserInfoCache.needLogin()) return
        giftPosition = giftBagPosition

        val giftEntity = giftList?.get(giftBagPosition) ?: return

        if (giftEntity.getGiftBag()?.bagForm == 9) { // 需消费购买的礼包
            val mInviteCodePrice = giftEntity.getGiftBag()?.price
            // The price is formatted from cents as an integer and parsed back, with 0 when parsing
            // fails. The same point value appears in the prompt and is passed to bmdExchange.
            val point = CommonUtils.parseIntOr(MoneyFormatter.formatCentsAsInteger(mInviteCodePrice?.toLong()), 0)
            val context = context ?: return
            val builder = DialogHelper.buildAltButtons(context,
                getString(R.string.warm_prompt),
                "您将消费" + point + "金豆购买该礼包", "取消", "确定") { _: CommonDialog?, id: Int ->
                if (id == 3) {
                    showLoading(getString(R.string.requesting))
                    val params = RequestParams.getObjectParams(context)
                    params["id"] = giftEntity.giftBag?.goodsId ?: AppConfig.ZERO
                    params["num"] = AppConfig.ONE
                    params["imei"] = DeviceUtil.getImei(context)
                    params["androidId"] = AndroidIdUtils.getAndroidId(context) ?: AppConfig.ZERO.toString()
                    params["childUserId"] = childUserId.toString()
                    viewModel.bmdExchange(params,point)
                }
            }
            builder.show()
        } else {
            val params = RequestParams.getObjectParams(context)
            params["appId"] = giftEntity.giftBag?.appId.toString()
            params["giftBagId"] = giftEntity.giftBag?.id.toString()
            params["childUserId"] = childUserId.toString()
            viewModel.getCdk(params)
        }
    }

    /**
     * [onItemChildClick]条目子View的点击监听，一个条目可以添加多个子View。
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // For the welfare button, after the login and sandbox_environment checks the first
        // matching case wins: mNewGame shows a notice, any child users trigger a direct code
        // request, mH5GameFlag opens the web dialog, and anything else gets the start-game dialog.
        if (view.id == R.id.tv_gift_welfare_receive) {
            if (UserInfoCache.needLogin()) return
            if (ConfigUtils.getBoolean("sandbox_environment")) {
                ToastHelper.showToast("设备异常，请更换设备领取")
                return
            }

            //可玩宝状态操作
            when {
                mNewGame -> context?.run {
                    DialogHelper.showMessage(this, getString(R.string.warm_prompt),
                        getString(R.string.appointment_gift_receive_tips),
                        null).show()
                }
                (childUsers?.size ?: AppConfig.ZERO) > AppConfig.ZERO -> {
                    if (UserInfoCache.needLogin()) return
                    // Set so the bmdGift observer writes the result into this row. This path calls
                    // getCdk directly and never shows the paid-gift prompt.
                    giftPosition = position
                    giftList?.get(position)?.run {
                        val params = RequestParams.getObjectParams(context)
                        params["appId"] = getGiftBag()?.appId.toString()
                        params["giftBagId"] = getGiftBag()?.id.toString()
                        params["childUserId"] = childUserId.toString()
                        viewModel.getCdk(params)
                    }
                }
                mH5GameFlag -> {
                    showPlayDownloadDialog()
                }
                else -> {
                    showStartGameDialog()
                }
            }
            return

        } else if (view.id == R.id.linear_gift_receive) {
            // Shows the same notice for mNewGame. Only a taurusGameId equal to 0L takes the
            // install-check path; a null app or id counts as not equal and goes to the child-user
            // branch below.
            if (UserInfoCache.needLogin()) return
            if (mNewGame) {
                context?.run {
                    DialogHelper.showMessage(this, getString(R.string.warm_prompt),
                        getString(R.string.appointment_gift_receive_tips),
                        null).show()
                }
                return
            }

            if (app?.taurusGameId == 0L) {
                if (mH5GameFlag) { //H5游戏
                    showPlayDownloadDialog()

                } else { //非H5游戏
                    val context = getContext() ?: return
                    val packageName = appPackage?.packageName
                    // The claim goes ahead when the game is installed or NoOpHelper reports the
                    // package enabled; otherwise the download dialog takes its place.
                    if (!AppInstallChecker.isInstalled(context, packageName)) { //如未安装此游戏，请先下载
                        if (!NoOpHelper.instance.isEnabled(appPackage?.packageName)) { //检测是否安装可玩宝
                            DialogHelper.showWarmDialog(context, getString(R.string.please_download_game_before_gift),
                                getString(R.string.cancel), getString(R.string.download_game)) { _: CommonDialog?, id: Int ->
                                if (id == 3) {
                                    info = buildAppInfo()
                                    if ((info as BMDownloadInfo?)?.state == 2) { //下载中
                                        ToastHelper.show(context, getString(R.string.downloadhint))
                                        return@showWarmDialog
                                    }
                                    AllFilesAccessUtils.instance
                                        .requestAllFilesAccess(context,
                                            {
                                                DownloadTaskHelper.reportAndStartDownload(context, info, null, null)
                                            }, null)
                                }
                            }.show()
                            return
                        }
                    }
                    //操作礼包
                    giftReceive(position)
                }
            } else {//可玩宝状态操作
                // Going through giftReceive here means a bagForm 9 entry still gets the price
                // confirmation, unlike the welfare button path.
                when {
                    (childUsers?.size ?: AppConfig.ZERO) > AppConfig.ZERO -> {
                        giftReceive(position)
                    }
                    mH5GameFlag -> { //H5游戏
                        showPlayDownloadDialog()
                    }
                    else -> { //非H5游戏
                        showStartGameDialog()
                    }
                }
            }
        } else if (view.id == R.id.tv_trumpet_status) {
            val context = context ?: return
            // The picker opens only with more than one child user. A pick rewrites the row's label
            // from the multiple_trumpets format, stores the new id and name, and reloads. The
            // label update is skipped when the row has no bound view holder on screen.
            if ((childUsers?.size ?: AppConfig.ZERO) > AppConfig.ONE) {
                val trumpetStatusView = (binding?.recyclerView
                    ?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                    ?.getViewOrNull<TextView>(R.id.tv_trumpet_status)
                childUsers?.let { users ->
                    SelectTrumpetDialog(context, true, users) {
                        trumpetStatusView?.text = HtmlCompat.fromHtml(
                            getString(R.string.multiple_trumpets)
                                .format(it.childUserName), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        childUserId = it.childUserId
                        childUserName = it.childUserName
                        requestGifts()
                    }.show()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Entries whose getGiftBag is null open nothing. Otherwise the activity gets the same keys
        // that getInstance uses, plus giftBagId and childUserId, both as strings.
        giftList?.get(position)?.run {
            getGiftBag() ?: return
            val intent = Intent(activity, GiftDetailsActivity::class.java)
            intent.putExtra("appId", app?.id.toString())
            intent.putExtra("app", app)
            intent.putExtra("appPackage", appPackage)
            intent.putExtra("appPackageH5", appPackageH5)
            intent.putExtra("mH5GameFlag", mH5GameFlag)
            intent.putExtra("mNewGame", mNewGame)
            intent.putExtra("giftBagId", giftList?.get(position)?.giftBag?.id.toString())
            intent.putExtra("childUserId", childUserId.toString())
            startActivity(intent)
        }
    }

    companion object {
        /**
         * In this class only TYPE_EXCLUSIVE_GIFT is compared, against ReceiveGiftEvent.type.
         */
        const val TYPE_EXCLUSIVE_GIFT = 1 //专属礼包
        const val TYPE_NO_CODE_GIFT = 2 //无码礼包
        const val TYPE_ORDINARY_GIFT = 3 //普通礼包

        /**
         * 创建礼包页面
         *
         * @param app
         * @param appPackage
         * @param appPackageH5
         * @param newGame
         * @param mH5GameFlag
         * @return
         */
        fun getInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            newGame: Boolean,
            mH5GameFlag: Boolean
        ): AppGiftFragment {
            // The keys written here must match what onViewCreated reads; the newGame argument is
            // stored under mNewGame.
            val fragment = AppGiftFragment()
            val userArguments = Bundle()
            //用封装传输对象来传递
            userArguments.putSerializable("app", app)
            userArguments.putSerializable("appPackage", appPackage)
            userArguments.putSerializable("appPackageH5", appPackageH5)
            userArguments.putBoolean("mH5GameFlag", mH5GameFlag)
            userArguments.putBoolean("mNewGame", newGame)
            fragment.arguments = userArguments
            return fragment
        }
    }
}
