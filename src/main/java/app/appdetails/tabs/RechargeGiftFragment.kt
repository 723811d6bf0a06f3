/*
 * Shows one app's recharge gift packs in a list and lets the user claim them. onViewCreated reads
 * the arguments, sets up the adapter, shows a loading state and requests the list; the observers
 * in onViewReady then show the items, an empty page, a load-failure page or a network-error page.
 * Tapping a pack's receive button either opens a rebate web page or claims the pack through the
 * view model, and a successful claim reloads the list. An EventBus message with what -1005 also
 * reloads it, and a sticky ReceiveGiftEvent sets successfulClaim so that onResume reloads once.
 * Every state page works by emptying the adapter and installing the page as its empty view.
 */
package app.appdetails.tabs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import app.ui.binding.AppRechargeGiftBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import app.center.adapter.GiftAdapter
import app.appdetails.comment.RechargeGiftViewModel
import app.base.vm.BindingConfig
import app.base.fragment.BaseBindingFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.withArgs
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值礼包列表
 */
class RechargeGiftFragment :
    BaseBindingFragment<AppRechargeGiftBinding>(),
    OnItemClickListener,
    OnItemChildClickListener {
    companion object {
        const val TYPE_GREY_APPLICATION = 1
        const val TYPE_GREY_APPLIED = 2
        const val TYPE_HIGHLIGHT_APPLICATION = 3

        /**
         * The bundle keys written here must match the ones onViewCreated reads back: "app",
         * "appPackage" and "mH5GameFlag".
         */
        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            h5GameFlag: Boolean,
        ): RechargeGiftFragment {
            // 把数据传递到 RechargeGiftFragment 中
            return RechargeGiftFragment().withArgs {
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putBoolean("mH5GameFlag", h5GameFlag)
            }
        }
    }

    // 传递过来的 当前应用程序信息
    private var app: AppEntity? = null

    // 当前应用程序信息中的数据包
    private var appPackage: AppPackageEntity? = null

    // 当前是否为H5游戏 默认为false 不是
    private var h5GameFlag = false

    // 礼包适配器
    private var giftAdapter: GiftAdapter? = null

    // 标记是否领取成功
    private var successfulClaim = false

    // 充值礼包列表
    private var giftList: MutableList<RechargeGiftListEntity>? = null

    /**
     * Inside binding?.apply, giftList resolves to the binding's list view, not to the fragment's
     * field of the same name. That view is the only one given a layout manager and adapter. Only
     * the receive button's id is registered, so onItemChildClick fires for that button alone.
     */
    private fun initRecyclerView() {
        // 自动生成的 binding
        binding?.apply {
            giftList?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context)
                // The adapter starts with no data; onViewReady fills it through setList when the
                // request returns.
                giftAdapter = GiftAdapter(null)
                giftAdapter?.addChildClickViewIds(R.id.item_btn_gift_receive)
                recyclerView.adapter = giftAdapter
                giftAdapter?.setOnItemClickListener(this@RechargeGiftFragment) // item 是整个 Item
                giftAdapter?.setOnItemChildClickListener(this@RechargeGiftFragment) // itemChild 是 Item 里面的元素
            }
        }
    }

    private fun loadGiftList() {
        val params = RequestParams.getObjectParams(context)
        // Falls back to AppConfig.ZERO when app or its id is null.
        params["appId"] = app?.id ?: AppConfig.ZERO
        // The response is not returned here; it arrives through viewModel.rechargeGift, which
        // onViewReady observes.
        viewModel.rechargeBagList(params)
    }

    /**
     * 创建礼包说明
     */
    private fun createRemarkView(remark: String): View {
        // Inflated without a parent because it is attached later as the adapter's footer, showing
        // the pack description.
        return View.inflate(context, R.layout.gift_instructions_text, null).apply {
            findViewById<TextView>(R.id.tv_instructions).text = remark
        }
    }

    /**
     * 空数据布局
     */
    private fun showEmptyView() {
        activity?.let { activity ->
            binding?.apply {
                giftList?.let {
                    // The list view's parent is passed only for layout parameters; attachToRoot is
                    // false, so setStateView decides where the page is shown.
                    val view =
                        LayoutInflater.from(activity).inflate(
                            R.layout.view_default_page_no_data,
                            it.parent as ViewGroup,
                            false,
                        )
                    setStateView(view)
                }
            }
        }
    }

    /**
     * 加载网络数据页面
     */
    private fun showLoadingView() {
        binding?.apply {
            giftList?.let {
                val view =
                    layoutInflater.inflate(
                        R.layout.view_default_page_loading,
                        it.parent as ViewGroup,
                        false,
                    )
                setStateView(view)
            }
        }
    }

    private fun showNetworkError() {
        activity?.let { activity ->
            binding?.apply {
                giftList?.let {
                    val view =
                        LayoutInflater.from(activity).inflate(
                            R.layout.view_default_page_net_work_error,
                            it.parent as ViewGroup,
                            false,
                        )
                    setStateView(view)
                    // The retry button uses the same id in both failure layouts. Clicking it shows
                    // the loading page before requesting again, so the user sees progress.
                    view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        .setOnClickListener {
                            showLoadingView()
                            loadGiftList()
                        }
                }
            }
        }
    }

    private fun showLoadFailure() {
        activity?.let { activity ->
            binding?.apply {
                giftList?.let {
                    val view =
                        LayoutInflater.from(activity).inflate(
                            R.layout.view_default_page_load_failure,
                            it.parent as ViewGroup,
                            false,
                        )
                    setStateView(view)
                    view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        .setOnClickListener {
                            showLoadingView()
                            loadGiftList()
                        }
                }
            }
        }
    }

    /**
     * 设置界面状态(加载中,空,和不同情景的失败)
     */
    private fun setStateView(view: View) {
        // The data is cleared first because the adapter shows its empty view only while it has no
        // items; without this, old items would hide the state page.
        giftAdapter?.apply {
            // 先清空数据
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice. Unregistering happens only in
        // onDestroy, so this check covers a view that is created again while the fragment lives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        arguments?.apply {
            app = getSerializable("app") as AppEntity?
            appPackage = getSerializable("appPackage") as AppPackageEntity?
            h5GameFlag = getBoolean("mH5GameFlag")
        }
        // The field starts as an empty list, so item clicks before the first response find no
        // entries instead of a null list.
        giftList = mutableListOf()
        initRecyclerView()
        showLoadingView()
        loadGiftList()
    }

    override fun onViewReady() {
        giftList?.clear()
        // A null list means the request failed, while an empty list means there are no packs; the
        // two lead to different pages.
        viewModel.rechargeGift.observe(this) { list ->
            list?.let {
                if (it.size == AppConfig.ZERO) {
                    showEmptyView()
                } else {
                    // The field is replaced with the adapter's list, so a click position indexes
                    // the same entry the row shows.
                    giftList = it
                    giftAdapter?.setList(it) // 显示到 item 里面
                    // Footers are removed before one is added, because each reload runs this
                    // observer again; otherwise description footers would stack up.
                    giftAdapter?.removeAllFooterView()
                    // item 里面礼包的说明
                    val remark = it[0].giftBag?.remark ?: ""
                    giftAdapter?.addFooterView(createRemarkView(remark))
                }
            } ?: run {
                if (NetworkUtils.isConnected()) {
                    showLoadFailure() // 其他情况显示 加载失败
                } else {
                    showNetworkError() // 网络错误
                }
            }
        }
        // 领取礼包的结果
        viewModel.giftDetails.observe(this) {
            // Hides the dialog that onItemChildClick shows before receiveGift, whether the claim
            // succeeded or not.
            dismissLoading()
            context?.apply {
                if (it != null) {
                    // Reloads the list after a claim so the rows show their updated state.
                    loadGiftList() // 重新加载礼包列表
                    ToastHelper.showToast(this, "领取成功")
                } else {
                    ToastHelper.showResToast(this, R.string.network_err)
                }
            }
        }
        viewModel.error.observe(this) {
            dismissLoading()
        }
    }

    /**
     * 当item 里面的元素被点击时触发
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.item_btn_gift_receive -> {
                // When needLogin() returns true the tap is ignored here.
                if (UserInfoCache.needLogin()) {
                    return
                }
                val giftBag = giftList?.get(position)?.giftBag
                // Type 3 packs are not claimed here. A state of 1 opens the rebate web page with
                // the pack id and app id; a state of 2 shows a no-qualification toast; any other
                // state does nothing. All other types call receiveGift directly.
                if (giftBag?.type == 3) {
                    if (giftList?.get(position)?.applicationAvailableState == 1) {
                        PageJumpRouter.applyRebateWebview(
                            view.context,
                            1,
                            giftBag.id,
                            giftBag.appId
                        )
                    } else if (giftList?.get(position)?.applicationAvailableState == 2) {
                        ToastHelper.showToast(context, getString(R.string.no_receive_qualifications))
                    }
                } else {
                    showLoading(getString(R.string.requesting))
                    val params = RequestParams.getObjectParams(context)
                    // toString() on a null id sends the text "null" instead of leaving out the
                    // parameter.
                    params["appId"] = giftBag?.appId.toString()
                    params["giftBagId"] = giftBag?.id.toString()
                    viewModel.receiveGift(params)
                }
            }
            else -> {
            }
        }
    }

    override fun getBindingConfig(): BindingConfig? {
        // The view model is bound under BR.viewModel so the layout can reach it.
        val config = BindingConfig(getLayoutId(), viewModel)
        config.addBinding(BR.viewModel, viewModel)
        return config
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册eventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus接收消息
     */
    @Subscribe
    fun onEvent(m: Message) {
        // Only what -1005 triggers a reload; other messages are ignored.
        when (m.what) {
            -1005 -> {
                loadGiftList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag set by the sticky event is used once: the list reloads when the fragment is
        // visible again, then the flag is reset.
        if (successfulClaim) {
            loadGiftList()
            successfulClaim = false
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReceiveGiftEvent) {
        // Removing the sticky event stops it from being delivered again to the next subscriber
        // that registers.
        EventBus.getDefault().removeStickyEvent(event)
        // Only a type 2 event that reports isReceived marks a claim; other events are consumed
        // without effect.
        if (event.type == 2) {
            if (event.isReceived) {
                successfulClaim = true
            }
        }
    }


    /**
     * 列表项目点击事件
     * @param adapter resource data
     * @param view    item view
     * @param position position
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // GiftDetailsActivity receives the same app data this fragment got, plus the tapped pack's
        // id as a string. A missing id becomes "null".
        val intent = Intent(context, GiftDetailsActivity::class.java)
            .apply {
                // 把应用程序传递到 GiftDetailsActivity 中
                putExtra("appId", app?.id.toString())
                putExtra("app", app)
                putExtra("appPackage", appPackage)
                putExtra("mH5GameFlag", h5GameFlag)
                val giftBagId = giftList?.let { it[position]?.giftBag?.id }
                putExtra("giftBagId", giftBagId.toString())
            }
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_recharge_gift
    }

    /**
     * Created lazily and scoped to this fragment, so the list request and the claim share one
     * instance and their observers.
     */
    val viewModel: RechargeGiftViewModel by viewModels()
}
