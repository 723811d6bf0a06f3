/*
 * Builds the trading home screen: an app bar with activity banners, a horizontal
 * official-selection list, and a two-page pager (trading list and an H5 activity page) under a
 * MagicIndicator tab strip, all inside a pull-to-refresh layout. lazyInit sets up the views, calls
 * refresh() to request data from the view models, then registers for EventBus events; observe()
 * maps the view models' LiveData back onto view visibility and content. The companion keeps static
 * references to the refresh layout and app bar so child pages can toggle pull-to-refresh and
 * app-bar scrolling; onDestroyView clears them. An activity config map, read from CopywritingPrefs
 * and later from the view model, decides whether the second tab is reachable at all.
 */
package accounttransaction.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import accounttransaction.eventbus.IntentTreasureBus
import app.accounttransaction.notes.PriceDropReminderDialog
import accounttransaction.adapter.OfficialSelectionAdapter
import accounttransaction.viewmodel.BmTransactionViewModel
import accounttransaction.viewmodel.TradingRedDotViewModel
import accounttransaction.viewmodel.TransactionMessageViewModel
import accounttransaction.databinding.FragmentTransactionBinding
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.base.vm.BaseApplication
import app.trade.config.BindingVariables
import app.util.ActivityUtils
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.initFragment
import app.util.setRedPoint
import app.util.DensityUtils
import app.util.CopywritingPrefs
import app.util.JsonHelper
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.download.okhttp.SystemUserCache
import app.download.okhttp.NetworkUtils
import app.download.okhttp.CacheManager
import app.ui.util.ScreenUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

/**
 * 交易首页
 */
class BmTransactionFragment : LazyVmFragment<FragmentTransactionBinding>() {
    /**
     * Built in initIndicator; settingTransactionConfig calls notifyDataSetChanged on its adapter
     * to rebuild the title views when the activity URL changes.
     */
    private var commonNavigator: CommonNavigator? = null
    /**
     * Created empty in initView and only filled by updateHomeAdapter.
     */
    private var atHomeAdapter: OfficialSelectionAdapter? = null
    /**
     * Set to true in settingTransactionConfig whenever the configured activity URL differs from
     * the stored one.
     */
    private var showNewTag = false
    /**
     * Gates onNetWorkData: the first call does the full load and attaches the price-drop observer,
     * and later calls only re-fetch the red-dot marks and price-drop info.
     */
    private var isFistHttp = false // 是否第一次加载数据
    /**
     * Latest red-dot event, kept so showPriceDropGoods can clear its price mark once the
     * price-drop dialog has been shown.
     */
    private var redEvent: TradingRedDotBean? = null

    /**
     * Positions match the tab constants: 0 is the trading list, 1 the H5 activity page. Filled in
     * initView before the pager and indicator are set up.
     */
    private val pagerList: MutableList<Fragment> = mutableListOf()//fragment
    // 交易页ViewModel
    private val viewModel by activityViewModels<BmTransactionViewModel>()
    // 交易商品红点
    private val _tradingRedDotVM by activityViewModels<TradingRedDotViewModel>()
    // 降价消息
    private val mPriceDropMsgViewModel by viewModels<TransactionMessageViewModel>()

    // 标题
    val mTitleIds = intArrayOf(
        R.string.small_account_transaction,
        R.string.small_account_treasure_str
    )

    // 标题View
    val titleViews = ArrayList<SimplePagerTitleView>(2)

    /**
     * Starts true and is set false once the return dialog or the price-drop dialog has been shown,
     * so the return dialog appears at most once per fragment instance and never after a price-drop
     * dialog.
     */
    private var isShowBmdReturnDialog = true

    /**
     * Static state shared by every instance: the view references point at whichever instance last
     * ran initView, and any instance's onDestroyView clears them.
     */
    companion object {
        var smartRefreshLayout: SmartRefreshLayout? = null
        private var appBarLayout: AppBarLayout? = null

        /**
         * 设置刷新是否可用
         */
        @JvmStatic
        fun setRefreshEnabled(len: Boolean) {
            // No-op before initView assigns the layout and after onDestroyView clears it.
            smartRefreshLayout?.setEnableRefresh(len)
        }

        /**
         * 设置AppBar是否可滚动
         */
        @JvmStatic
        fun setAppBarScrollEnabled(isScroll: Boolean) {
            appBarLayout?.let {
                val child = it.getChildAt(0)
                val params = child.layoutParams as AppBarLayout.LayoutParams
                // Flags 0 pin the app bar's first child in place; SCROLL with EXIT_UNTIL_COLLAPSED
                // lets it scroll off until it reaches its minimum height.
                if (!isScroll) {
                    params.scrollFlags = 0
                } else {
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
                // Reassigning the params requests a new layout pass so the changed flags take
                // effect.
                child.layoutParams = params
            }
        }

        /**
         * The list of the transaction tab reports the end of a load: the pull-to-refresh header
         * closes, as succeeded or failed.
         */
        @JvmStatic
        fun setRefreshState(success: Boolean) {
            smartRefreshLayout?.finishRefresh(success)
        }

        /**
         * Whether the list of the transaction tab has something to show: only then can it be
         * pulled to refresh (otherwise its error page offers the retry).
         */
        @JvmStatic
        fun setLoadingState(loaded: Boolean) {
            setRefreshEnabled(loaded)
        }

        /**
         * Page positions in pagerList and in the tab strip.
         */
        const val TAB_INDEX_TRANSACTION = 0
        const val TAB_INDEX_TREASURE = 1
        const val TAB_INDEX_OTHER = 2

        /**
         * CopywritingPrefs key holding a JSON string map read in initView;
         * settingTransactionConfig uses its "switch", "title" and "url" entries.
         */
        const val BM_ACTIVITY_CONFIG_KEY = "bm_activity_config"
        const val BM_ANNIVERSARY_CONFIG_KEY = "bm_anniversary_config"
    }

    /**
     * The same activity-scoped viewModel is both the config's model and the layout's viewModel
     * variable, which refreshTransactionData later reads back from the binding.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId(), viewModel).apply {
            addBinding(BindingVariables.viewModel, viewModel)
        }
    }

    // 布局id
    override fun getLayoutId(): Int? {
        return R.layout.fragment_transaction
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so updates stop when it is destroyed.
     */
    override fun observe() {

        // A null value passes through as null, which updateHomeAdapter ignores.
        viewModel.officialSelectionBean.observe(this) {
            updateHomeAdapter(it?.toMutableList())
        }

        viewModel.initLiveData.observe(this) {
            updateRecycleVisibility(it)
        }

        viewModel.isShowAnniversary.observe(this) {
            updateActivityBanner(it)
        }

        // The same map also feeds the tab and refresh logic in onActivityConfigChanged.
        viewModel.isShowTreasure.observe(this) {
            onActivityConfigChanged(it)
        }
    }

    /**
     * Views are set up before registering, because EventBus delivers sticky events (login, red
     * dot, tab switch) during register and those handlers touch the views.
     */
    override fun lazyInit() {

        setStatusBar()
        setUserIcon()

        initView()
        EventBus.getDefault().register(this)
    }

    /**
     * Full-width and as tall as the status bar, so the divider acts as a spacer under the status
     * bar.
     */
    private fun getLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * Builds one title per mTitleIds entry, adds a badge only on index 1, and binds the strip to
     * the pager. It runs after initView has given the pager its pages.
     */
    private fun initIndicator() {
        // getTitleView stores each title view at its index every time the navigator builds its
        // titles, including the rebuild at the notifyDataSetChanged call below, so the list keeps
        // two entries, one per title index.
        titleViews.clear()
        commonNavigator = CommonNavigator(activity)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleIds.size
            }

            // Each title is a ColorTransitionPagerTitleView wrapped in a BadgePagerTitleView, so a
            // badge can be attached to the wrapper without changing the inner text view.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val clipPagerTitleView = ColorTransitionPagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = clipPagerTitleView
                clipPagerTitleView.setText(mTitleIds[index])
                if (index < titleViews.size) titleViews[index] = clipPagerTitleView else titleViews.add(clipPagerTitleView)
                // Without a context the title keeps its default colors.
                if (context != null) {
                    clipPagerTitleView.normalColor =
                        ContextCompat.getColor(context, R.color.color_909090)
                    clipPagerTitleView.selectedColor =
                        ContextCompat.getColor(context, R.color.black_000000)
                }
                // Only switches the pager; the indicator follows through the ViewPagerHelper
                // binding made at the end of initIndicator.
                clipPagerTitleView.setOnClickListener {
                    // 点击切换
                    binding?.viewPager?.currentItem = index
                }

                // Only the treasure tab carries the 38×20 dp badge, placed 1 dp left of the
                // content's right edge and 5 dp above its top; isAutoCancelBadge lets the library
                // drop it once the tab is selected.
                if (index == 1) {
                    // 显示新活动提示
                    val badgeView = View(context)
                    badgeView.setBackgroundResource(R.drawable.ic_transaction_new)
                    badgePagerTitleView.badgeView = badgeView


                    val layoutParams = FrameLayout.LayoutParams(
                        DensityUtils.dp2px(38f),
                        DensityUtils.dp2px(20f)
                    )
                    badgeView.layoutParams = layoutParams

                    val badgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, DensityUtils.dp2px(-1f))
                    badgePagerTitleView.xBadgeRule = badgeRule

                    val badgeRule2 = BadgeRule(BadgeAnchor.CONTENT_TOP, DensityUtils.dp2px(-5f))
                    badgePagerTitleView.yBadgeRule = badgeRule2

                    // 释放时自动取消badgeView
                    badgePagerTitleView.isAutoCancelBadge = true
                }

                return badgePagerTitleView
            }

            // MODE_EXACTLY keeps the line at a fixed 20 dp by 3 dp whatever the title width; the
            // accelerate and decelerate interpolators shape how its two ends move during a page
            // swipe.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10F
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dp2px(20f).toFloat()
                indicator.lineHeight = DensityUtils.dp2px(3f).toFloat()
                indicator.setColors(context?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.main_color
                    )
                })
                return indicator
            }
        }
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator?.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Logs an analytics event each time the trading tab becomes selected; onPageSelected
            // fires on a change of page, not on the first display.
            override fun onPageSelected(position: Int) {
                if (position == TAB_INDEX_TRANSACTION) {
                    val context = context
                    if (context != null) {
                        TalkingDataBuilder.onEventWithParam(
                            context,
                            "交易页",
                            "小号交易"
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Forwards pager scroll and selection to the indicator so the line and title colors follow
        // swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Order matters: static references first, then pages, refresh settings, list adapter, pager
     * pages and only then the indicator, which needs the pager. The stored activity config is
     * applied before refresh() starts the network requests.
     */
    private fun initView() {
        // Lets child pages reach these views through the companion functions.
        appBarLayout = binding?.appBarLayout
        smartRefreshLayout = binding?.refreshLayout

        val mBinding = binding
        mBinding?.let {
            pagerList.apply {
                add(SmallAccountTransactionListFragment())
                add(ActivityH5Fragment())
            }

            it.appBarLayout.isEnabled = false
            // 刷新初始配置
            it.refreshLayout.setEnableAutoLoadMore(false)
            // Only pull-to-refresh is used; load-more is turned off.
            it.refreshLayout.setEnableLoadMore(false)
            // The lambda's refresh-layout argument is unused; `it` is the outer binding from let.
            it.refreshLayout.setOnRefreshListener { _ ->
                // 统一刷新数据
                refreshTransactionData(it)
            }

            val userInfoCache = UserInfoCache.getInstance()

            // A null user cache shows the frame; only accountRecycle == 0 hides it.
            // updateRecycleVisibility later overrides this from the server's init parameters.
            if (userInfoCache != null && userInfoCache.accountRecycle == 0) {
                it.emptyFrame.visibility = View.GONE
            } else {
                it.emptyFrame.visibility = View.VISIBLE
            }
            it.magicIndicator.visibility = View.VISIBLE
        }

        binding?.let {
            it.recyclerView?.let { recyclerView ->
                atHomeAdapter = OfficialSelectionAdapter(mutableListOf())
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = atHomeAdapter
            }

        }
        binding?.amountText?.setOnClickListener(::onOfficialSelectionClick)

        //加载fragment
        val childFragmentManager = childFragmentManager
        // Attaches pagerList through the child fragment manager so the pages are owned by this
        // fragment.
        binding?.viewPager?.let { viewpager ->
            viewpager.initFragment(childFragmentManager, pagerList)
        }
        initIndicator()

        // 交易配置信息
        val copy = CopywritingPrefs.get(BM_ACTIVITY_CONFIG_KEY)

        // With no stored config nothing changes here, so the tab strip stays visible until the
        // isShowTreasure observer calls settingTransactionConfig.
        if (copy.isNotEmpty()) {
            var map: Map<String, String>? = null
            // A parse failure leaves map null, and settingTransactionConfig(null) hides the
            // activity tab.
            try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                map = JsonHelper.getGson().fromJson(copy, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            settingTransactionConfig(map)
        }

        refresh()
    }

    /**
     * Called at startup and by pull-to-refresh. Red-dot and price-drop info load only while page 0
     * is shown; recycle config, init parameters and the official selection load on every call.
     */
    private fun refresh() {
        var isTradeFragment = false

        binding?.let { binding ->
            if (binding.viewPager?.currentItem == 0) {
                isTradeFragment = true
            }
        }

        // 当前为交易页时加载
        if (isTradeFragment) {
            // 获取标记信息
            _tradingRedDotVM.getTradingRedDot()

            // 暴跌商品
            mPriceDropMsgViewModel.getPriceDropInfo()

        }

        // 加载小号回收配置
        viewModel.isShowTreasure()

        // 初始化配置参数
        viewModel.initParameters()

        // 官方精选商品列表
        viewModel.getOfficialSelectionList(RequestParams.commonParams(BaseApplication.getAppContext()))
    }

    /**
     * 设置状态栏
     */
    private fun setStatusBar() {

        val context = context
        val mBinding = binding


        // Both are needed, since the color lookup needs a context and the divider lives in the
        // binding.
        if (context != null && mBinding != null) {

            mBinding.divider?.let {
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFFFFF
                    )
                )
                it.layoutParams = getLayoutParams()
            }
        }
    }

    /**
     * A null head URL is passed to the image loader as is.
     */
    private fun setUserIcon() {
        val iUserInfo = UserInfoCache.getInstance()
        val userIcon = iUserInfo?.headUrl
        binding?.avatar?.let {
            ImageLoaderUtils.loadUrlCircle(context, userIcon, it)
        }
    }


    /**
     * 显示官方精选
     */
    private fun updateHomeAdapter(list: MutableList<AtHomeBean>?) {
        // A null list changes nothing at all; an empty list hides the section but leaves the
        // adapter's old items in place.
        list?.let {
            if (it.size > 0) {
                binding?.tabLayout?.visibility = View.VISIBLE
                atHomeAdapter?.setNewData(it)
            } else {
                binding?.tabLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Example: a null bean or switchVo gives null == 0, which is false, so the frame is VISIBLE;
     * only an explicit 0 hides it.
     */
    private fun updateRecycleVisibility(bean: InitParametersBean?) {
        binding?.emptyFrame?.visibility =
            if (bean?.switchVo?.accountRecycle == 0) View.GONE else View.VISIBLE
    }

    /**
     * A null map leaves every banner view as it is. Example: a URL with height "120" gives
     * infoLayout a height of 120 dp in pixels; a missing or non-numeric height becomes 0 and the
     * header is shown with a zero-height info area.
     */
    private fun updateActivityBanner(map: Map<String, String>?) {
        map?.let {
            if (!TextUtils.isEmpty(it["activity_banner_url"])) {
                val height = it["activity_banner_height"]?.toFloatOrNull() ?: 0f
                binding?.headerLayout?.visibility = View.VISIBLE
                context?.let { mContext ->
                    val i = DensityUtils.dp2px(mContext, height)
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i)
                    binding?.infoLayout?.layoutParams = layoutParams
                }
                it["activity_banner_url"]?.let { bannerUrl ->
                    ImageLoaderUtils.loadUrlPlaceHolder(
                        context, bannerUrl,
                        binding?.iconImage,
                        20
                    )
                }
            } else {
                binding?.headerLayout?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it["activity_banner_url_2"])) {
                it["activity_banner_url_2"]?.let { bannerUrl ->
                    ImageLoaderUtils.loadUrlPlaceHolder(
                        context, bannerUrl,
                        binding?.shareImage,
                        20
                    )
                }
                binding?.shareImage?.visibility = View.VISIBLE
            } else {
                binding?.shareImage?.visibility = View.GONE
            }
            // An empty value leaves timeText as it was; it is never hidden here.
            if (!TextUtils.isEmpty(it["activity_buy_page_content"])) {
                binding?.timeText?.text = it["activity_buy_page_content"]
                binding?.timeText?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the notice only if every guard passes: not yet shown, the user has not opted out, the
     * stored JSON is non-empty and parses, "popup_content" is non-empty and the activity is not
     * finishing. It is reached only from showPriceDropGoods when there is no price drop to show.
     */
    private fun showReturnBmdActivityWindow() {
        if (isShowBmdReturnDialog) {
            // 回收活动，是否显示通知
            val cache = UserInfoCache.getInstance()

            if (cache != null && cache.isShowDialog) {
                return
            }

            if (TextUtils.isEmpty(CopywritingPrefs.get("account_transaction_return_bmd"))) {
                return
            }

            val copy = CopywritingPrefs.get("account_transaction_return_bmd")

            var map: Map<String, String>? = null

            try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                map = JsonHelper.getGson().fromJson(copy, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The return statements inside apply leave showReturnBmdActivityWindow itself, because
            // apply is inline.
            map?.apply {
                if (TextUtils.isEmpty(get("popup_content"))) {
                    return
                }
                // 防止Activity闪退
                if (ActivityUtils.isActivityFinishing(activity)) {
                    return
                }
                activity?.let {
                    CommonDialog.create(it, CommonDialog.TYPE_3)
                        .setTitleText(getString(R.string.warm_prompt))
                        .setContent(get("popup_content"))
                        .setCheckStr(getString(R.string.no_longer_prompt), false)
                        .setConfirm("我已知晓，前往购买")
                        .setListener(object : CommonDialog.DialogClickListener {
                            // Any button click with the box ticked stores the opt-out through
                            // SystemUserCache; the clicked button index is not checked.
                            override fun onDialogClick(c: CommonDialog?, i: Int) {
                                if (c != null && c.isChecked()) {
                                    SystemUserCache.companion.putIsShowDialog(true)
                                }
                            }
                        }).show()
                    // Set once the dialog is built, so later price-drop results will not show it
                    // again for this instance.
                    isShowBmdReturnDialog = false
                }
            }
        }

    }

    /**
     * 设置交易，活动页面
     */
    private fun settingTransactionConfig(map: Map<String, String>?) {

        // Shows the activity tab only when "switch" is "on" and "title" is non-empty. Example:
        // {"switch":"on","title":"T","url":"u"} with a stored URL of "" loads "u", rebuilds the
        // titles and stores "u"; a second call with the same map skips the reload and only sets
        // the title.
        val switch = map?.get("switch")
        var isShow = false

        if (switch == "on") {

            val title = map?.get("title") ?: ""

            if (!TextUtils.isEmpty(title)) {
                isShow = true

                // The URL saved by the previous call at the end of this branch.
                val bmTransactionH5Url = CopywritingPrefs.getString("bm_transaction_h5_new_activity_url", "")
                val url = map?.get("url") ?: ""

                // 提前设置标题文字
                val fragment = pagerList[TAB_INDEX_TREASURE] as? ActivityH5Fragment

                // Set even when the URL is unchanged, so the page keeps the current address.
                fragment?.url = url

                binding?.magicIndicator?.visibility = View.VISIBLE
                binding?.viewPager?.setCanScrollHorizontal(true)

                // Only a new URL reloads the page and rebuilds the titles, which also recreates
                // the badge on index 1.
                if (url != bmTransactionH5Url) {
                    // 加载活动地址
                    val fragment = pagerList[TAB_INDEX_TREASURE] as? ActivityH5Fragment

                    fragment?.loadUrl(url)


                    // 重新设置标签
                    showNewTag = true

                    commonNavigator?.let {
                        val adapter = it.adapter
                        // Rebuilding refills titleViews with fresh views, so the title text set
                        // below lands on the view that is actually displayed.
                        adapter?.notifyDataSetChanged()
                    }

                }

                // Guards against titleViews not yet holding the treasure title.
                if (titleViews.size > TAB_INDEX_TREASURE) {
                    val titleTab: SimplePagerTitleView = titleViews[TAB_INDEX_TREASURE]
                    titleTab.text = map?.get("title") ?: ""
                }

                CopywritingPrefs.put("bm_transaction_h5_new_activity_url", url)
            }
        }
        // Any other case, including a null map, returns to the trading tab, hides the strip and
        // blocks swiping to the hidden page.
        if (!isShow) {
            // 配置不存在，显示交易首页
            binding?.viewPager?.currentItem = TAB_INDEX_TRANSACTION
            binding?.magicIndicator?.visibility = View.GONE
            binding?.viewPager?.setCanScrollHorizontal(false)
        }
    }

    /**
     * Balances the register in lazyInit and drops the cached "game_name" entry.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        CacheManager.getInstance(BaseApplication.getAppContext()).remove("game_name")
    }

    /**
     * Cleared before the views go away so companion calls from child pages become no-ops.
     */
    override fun onDestroyView() {
        appBarLayout = null
        smartRefreshLayout = null
        super.onDestroyView()
    }

    /**
     * Passes the visible page index to the view model's refresh, then runs the same loads as
     * startup.
     */
    private fun refreshTransactionData(binding: FragmentTransactionBinding) {
        // 刷新交易商品
        binding.viewModel?.refresh(binding.viewPager.currentItem)
        // 刷新其他商品
        refresh()

    }

    /**
     * Sticky with the default thread mode, so it runs on the posting thread and also once at
     * registration if a login event was already posted.
     */
    @Subscribe(sticky = true)
    fun onEvent(complete: LoginComplete?) {

        setUserIcon()
        // 获取用户标签
        viewModel.refreshWindow()

        // 加载官方精选商品
        viewModel.getOfficialSelectionList(RequestParams.commonParams(BaseApplication.getAppContext()))

        // 标记
        _tradingRedDotVM.getTradingRedDot()

    }

    /**
     * Example: showTranTab with all = 0 shows the arrow and hides the date text; all = 3 hides the
     * arrow and gives the count 3 to setRedPoint. With showTranTab false the arrow is hidden and
     * the count is still passed on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTransactionRedPoint(event: TradingRedDotBean) {

        redEvent = event

        if (event.showTranTab) {
            if (event.all <= 0) {
                binding?.arrowImage?.visibility = View.VISIBLE
                binding?.dateText?.visibility = View.GONE
            } else {
                binding?.dateText?.let {
                    it.setRedPoint(redEvent?.all ?: 0)
                }
                binding?.arrowImage?.visibility = View.GONE
            }

        } else {
            binding?.arrowImage?.visibility = View.GONE
            binding?.dateText?.let {
                it.setRedPoint(redEvent?.all ?: 0)
            }
        }
    }

    /**
     * Both this method and updateUserInfo subscribe to UpdateInfo, so each post runs both.
     */
    @Subscribe
    fun onUpdateInfoEvent(updateInfo: UpdateInfo) {
        setUserIcon()
    }

    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo?) {

        // An empty head URL falls back to the bundled header_1 image instead of calling the
        // loader.
        if (!TextUtils.isEmpty(UserInfoCache.getInstance()?.headUrl)) {
            val context = context
            ImageLoaderUtils.loadUrlCircle(context, UserInfoCache.getInstance()?.headUrl, binding?.avatar)
        } else {
            binding?.avatar?.setImageResource(R.drawable.header_1)
        }
    }

    /**
     * 数据刷新
     */
    fun onNetWorkData(){
        // 获取配置
        if (context == null || !isAdded) {
            // getString and the view model lookups below need the fragment attached to its
            // activity.
            return
        }

        // Fetched on every call, before the first-load gate.
        viewModel.getCopyWrite()

        if (isFistHttp) {
            // 获取标记信息
            _tradingRedDotVM.getTradingRedDot()

            // 暴跌商品
            mPriceDropMsgViewModel.getPriceDropInfo()

            return
        }

        // Example: without a binding or pager the refresh is asked for page -1; otherwise it gets
        // the visible page index.
        viewModel.refresh(
            if (binding == null || binding?.viewPager == null) -1 else binding!!.viewPager.currentItem
        )
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showNetworkErrorToast(
                BaseApplication.getAppContext(),
                getString(R.string.network_err)
            )
        }
        // Set after the full load so later calls take the short path above.
        isFistHttp = true


        // Runs only on the first pass, so the price-drop observer is attached once per fragment
        // instance.
        mPriceDropMsgViewModel.mDropGoodsReminderLiveData.observe(this, ::showPriceDropGoods)


    }

    // 切换到活动页
    @Subscribe(sticky = true)
    fun menuShow(treasureBus: IntentTreasureBus?) {
        // Sticky, so a tab-switch request posted earlier is applied at registration; the size
        // check needs both pages to be in place.
        if (binding?.viewPager != null && pagerList.size > 1) {
            binding?.viewPager?.currentItem = 1
        }
    }

    /**
     * 官方精选点击事件
     */
    private fun onOfficialSelectionClick(view: View?) {
        // Logs an analytics event, then opens the official selection screen by route with an empty
        // bundle.
        TalkingDataBuilder.onEvent(context, "官方精选_查看更多")

        ArouterUtils.navigateWithBundle(
            Bundle(),
            "/transaction/OfficialSelectionActivity"
        )
    }

    /**
     * 显示降价商品弹窗
     */
    private fun showPriceDropGoods(bean: DropGoodsWrapBean?) {

        // Returns when the fragment is detached and no dialog can be shown.
        val context = context ?: return

        val list = bean?.listCheaperVos

        // The dialog needs both a positive total and a list. When it shows, the return notice is
        // suppressed, the listed ids are reported as read and the stored red-dot event drops its
        // price mark; otherwise the return notice gets its chance.
        if (bean != null && bean.totalCheaper > 0 && list != null) {

            PriceDropReminderDialog(
                context,
                {

                },
                {
                    // The dialog hands over an intent, which this fragment starts.
                    startActivity(it)
                }
            ).showPriceDrops(list, bean.totalCheaper)

            isShowBmdReturnDialog = false

            mPriceDropMsgViewModel.buyerReadExpectMsg(list.map { it.id })

            // Skipped when no red-dot event has arrived yet.
            redEvent?.cancelPriceRed()
        } else {
            showReturnBmdActivityWindow()
        }

    }

    /**
     * 活动配置变化
     */
    private fun onActivityConfigChanged(map: Map<String, String>?) {

        // Runs first because it may move the pager back to page 0 and change the check below.
        settingTransactionConfig(map)

        // Example: a null map makes settingTransactionConfig select page 0, so this is false and
        // refresh availability stays as it was; a valid map while on page 1 enables refresh.
        val isTransactionPage =
            binding != null && binding?.viewPager != null && binding?.viewPager?.currentItem == TAB_INDEX_TREASURE

        if (isTransactionPage) {
            // 设置刷新可用性
            setRefreshEnabled(map != null)
        }
    }
}
