package app.home.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import purchase.dialog.BaseView
import com.torvenix.downframework.cache.AppInfoCache
import app.widget.common.TabTextView
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.DensityUtils
import app.util.onClick
import app.ui.util.ScreenUtils
import app.download.okhttp.SettingsPrefs
import app.download.okhttp.CachedIdentifiers
import app.download.util.AppStatusHelper
import app.download.util.DownloadPaths
import app.model.holder.SelectionState
import appcenter.ui.adapter.TabFragmentAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import app.ui.binding.BaseHomeBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.fragment.GameFilterFragment
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

/**
 * 首页标签页：推荐、新游、分类
 */
class HomeTabFragment : BaseObserverLazyFragment<BaseHomeBinding>() {
    /**
     * Copied from TAB_TITLES. Its order must match the order in which initFragments adds pages,
     * because the adapter, the navigator titles and the analytics lookup all index it by pager
     * position.
     */
    private val titles: MutableList<String> = mutableListOf(*TAB_TITLES)
    /**
     * Filled by initFragments. Index 0 is the HomeRecommendFragment whose banner scrolling the
     * page listener controls, and onPageSelected and isCurrentFragmentInTop look pages up here by
     * pager position.
     */
    private var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Scoped to this fragment. initView fills keywordLD through getKeyWord, and observe consumes
     * it.
     */
    private val searchViewModel by viewModels<BmSearchVM>()
    private var commonNavigator: CommonNavigator? = null
    /**
     * Once true, the pending-install badge stays hidden on every later onResume. It is set by
     * tapping the download icon or the badge, or by a resume that takes the else branch. For
     * example, a resume with 0 pending sets it, so a later resume with 3 pending still hides the
     * badge.
     */
    private var isShow = false
    /**
     * Position last reported by onPageSelected. When the pager settles to idle, this value decides
     * whether the banner restarts.
     */
    private var pageIndex = 0

    companion object {

        const val PAGE_SWITCH_DELAY_MS = 500

        val TAB_TITLES = arrayOf("推荐", "新游", "分类")

        var recommendTemplates: MutableList<BmHomeNewTemplates>? = null
        var newGameTemplates: MutableList<BmHomeNewTemplates>? = null
        var categoryTemplates: MutableList<BmHomeNewTemplates>? = null
    }

    interface OnScrollListener {
        fun onPageChanged(position: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bm_home_tab
    }

    /**
     * 观察搜索热词
     */
    override fun observe() {
        // Bound to the fragment as lifecycle owner. Each emitted list replaces the search text
        // with one randomly chosen hot word.
        searchViewModel.keywordLD.observe(this) {
            updateHotWord(it)
        }
    }

    /**
     * 懒加载时初始化页面
     */
    override fun lazyInit() {
        // The adapter and pages must exist before initView, because initMagicIndicator binds the
        // indicator to the pager that initFragments has set up.
        initFragments()
        initView()
    }

    /**
     * Null whenever binding is null.
     */
    val magicIndicator: MagicIndicator?
        get() = this.binding?.magicIndicator

    /**
     * 加载View
     */
    fun initView() {
        // The keyword request comes last. Its result arrives asynchronously through the observer
        // registered in observe.
        initStatusBar()
        initMagicIndicator()
        bindClickListeners()
        updateLottieAnimation()
        searchViewModel.getKeyWord(RequestParams.getCommonParams(context))
    }

    /**
     * 判断当前页面是否处于顶部
     */
    val isCurrentFragmentInTop: Boolean
        get() {
            // Null when binding or the pager is missing. In that case the apply block is skipped
            // and the getter returns false.
            val position = binding?.viewPager?.currentItem
            binding?.viewPager?.apply {
                // If the list is empty it is rebuilt. That also creates a new adapter and
                // registers another page-change listener on the same pager.
                if (fragments.size <= 0) {
                    initFragments()
                }
                // Only BaseView pages can report their top position. Any other page counts as not
                // at the top.
                val fragment = fragments[position!!]
                if (fragment is BaseView) {
                    val baseFragment = fragment as BaseView
                    return baseFragment.isLocationTop()
                }
                return false
            }
            return false
        }

    /**
     * 刷新下载动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        // MAIN thread mode runs the animation update on the main thread.
        updateLottieAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Besides counting, this call resets and saves cache entries whose package file is
        // missing.
        val count = countPendingInstalls()
        if (count > 0 && !isShow) {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // The badge is pinned to the end edge, 14dp in from the right, and placed 35dp below
            // the status bar height.
            layoutParams.gravity = Gravity.END
            layoutParams.rightMargin = DensityUtils.dp2px(14f)
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(activity) + DensityUtils.dp2px(35f)
            this.binding?.downloadBadge?.layoutParams = layoutParams
            // The count is appended to the label, so 3 pending gives the label followed by "3".
            this.binding?.downloadBadge?.setText("待安装" + count.toString())
            this.binding?.downloadBadge?.visibility = View.VISIBLE
        } else {
            isShow = true
            this.binding?.downloadBadge?.visibility = View.GONE
        }
    }

    /**
     * After the base class handles the exception, the download animation is refreshed again.
     */
    override fun handleExcption(obj: Any?) {
        super.handleExcption(obj)
        updateLottieAnimation()
    }


    /**
     * Without a threadMode, EventBus delivers on the posting thread.
     */
    @Subscribe
    override fun onEvent(event: NotifyAppDeleteEvent) {
        updateLottieAnimation()
    }


    /**
     * Null hides only the count view and returns early without posting. Values 1..99 show the
     * number, above 99 show "99+", and below 1 hide both views. When
     * SettingsPrefs.isMessageDisplay is false, a dot replaces the number. If context is null in
     * the positive cases, the views and flag stay unchanged, but the event is still posted.
     */
    fun showRedPoint(msgNum: Int?) {
        if (msgNum == null) {
            this.binding?.badgeCount?.visibility = View.INVISIBLE
            return
        }
        val context = context
        if (msgNum in 1..99) {

            if (context != null) {
                if (SettingsPrefs.isMessageDisplay(context)) {
                    this.binding?.badgeDot?.visibility = View.GONE
                    this.binding?.badgeCount?.visibility = View.VISIBLE
                    this.binding?.badgeCount?.text = msgNum.toString()
                } else {
                    this.binding?.badgeDot?.visibility = View.VISIBLE
                    this.binding?.badgeCount?.visibility = View.GONE
                }
                CachedIdentifiers.setShowRedPoint(true)
            }
        } else if (msgNum < 1) {
            this.binding?.badgeDot?.visibility = View.GONE
            this.binding?.badgeCount?.visibility = View.INVISIBLE
            CachedIdentifiers.setShowRedPoint(false)
        } else {
            if (context != null) {
                if (SettingsPrefs.isMessageDisplay(context)) {
                    this.binding?.badgeDot?.visibility = View.GONE
                    this.binding?.badgeCount?.visibility = View.VISIBLE
                    this.binding?.badgeCount?.text = "99+"
                } else {
                    this.binding?.badgeDot?.visibility = View.VISIBLE
                    this.binding?.badgeCount?.visibility = View.GONE
                }
                CachedIdentifiers.setShowRedPoint(true)
            }
        }
        // Posted for every non-null msgNum, including zero, carrying the raw count.
        EventBus.getDefault().post(SelectionState(true, msgNum))
    }

    fun setPageIndex(index: Int) {
        // When the page actually changes, the pager listener's onPageSelected runs, so analytics
        // and scroll events fire for title clicks too.
        binding?.viewPager?.currentItem = index
    }

    private fun initStatusBar() {
        context?.apply {
            binding?.statusBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            // The placeholder's height is set to the system status bar height, so the content
            // starts below it.
            binding?.statusBar?.layoutParams = statusBarLayoutParams
        }
    }

    private val statusBarLayoutParams: LinearLayout.LayoutParams
        get() {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
            return LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        }

    /**
     * Add order defines the tab order and must stay aligned with titles.
     */
    private fun initFragments() {
        val homeRecommendFragment = HomeRecommendFragment()
        fragments.add(homeRecommendFragment)
        fragments.add(NewGamesFragment())
        fragments.add(GameFilterFragment())

        val adapter = TabFragmentAdapter(childFragmentManager, fragments, titles)
        // With three pages and a limit of 3, every page stays attached, so switching tabs never
        // recreates them.
        binding?.viewPager?.offscreenPageLimit = 3
        binding?.viewPager?.adapter = adapter
        // Banner auto-scroll stops while the user drags and restarts when the pager settles on
        // page 0. onPageSelected updates pageIndex, and the idle check reads that value.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if (pageIndex == 0) {
                            homeRecommendFragment.startBannerScroll()
                        }
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        homeRecommendFragment.stopBannerScroll()
                    }
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            /**
             * 被选中
             * @param position 被选中的下标
             */
            override fun onPageSelected(position: Int) {
                // 自定义事件
                if (position < titles.size) {
                    activity?.let {
                        // Logs one event with the tab title as a parameter, then a second event
                        // named by the title itself.
                        TalkingDataBuilder.onEventWithParam(it, "首页_tab切换", titles[position])
                    }
                    activity?.let { TalkingDataBuilder.onEvent(it, titles[position]) }
                }

                // Only BaseView pages post a scroll event: 2 when the selected page is at its
                // top, 1 otherwise.
                val itemFragment = fragments[position]
                if (itemFragment is BaseView) {
                    if ((itemFragment as BaseView).isLocationTop()) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }

                // Stored after the scroll event is posted. The idle branch of
                // onPageScrollStateChanged reads it.
                pageIndex = position

            }
        })
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(activity)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // The title count comes from titles, so it only lines up with the pager while
                // titles and fragments have the same size.
                return titles.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = TabTextView(context)
                simplePagerTitleView.text = titles[i]
                simplePagerTitleView.gravity = Gravity.TOP
                simplePagerTitleView.textSize = 20f
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 5.0), 0, UIUtil.dip2px(context, 5.0), 0)
                simplePagerTitleView.setNormalColor(Color.parseColor("#323232"))
                // Normal and selected colors are identical, so the text color does not mark the
                // current tab; the indicator line does.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#323232"))
                simplePagerTitleView.setOnClickListener {
                    // Goes through setPageIndex, which routes the tap into the pager's own
                    // selection handling.
                    setPageIndex(i)
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10f
                // In MODE_EXACTLY the line is drawn at the fixed lineWidth of 16dp, whatever the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_323232))
                return indicator
            }
        }
        binding?.magicIndicator?.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line tracks
        // swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        binding?.searchText?.let {
            it.onClick {
                val intent = Intent(context, BmSearchActivity::class.java)
                // Passes the currently shown hot word as the "word" extra.
                startActivity(intent.putExtra("word", binding?.searchText?.text))
            }
        }
        binding?.lottieDownload?.let {
            it.onClick {
                // Both the download icon and the badge hide the badge permanently for this
                // fragment by setting isShow, then open the download manager.
                isShow = true
                this.binding?.downloadBadge?.visibility = View.GONE
                startActivity(Intent(
                    activity,
                    DownloadManagerActivity::class.java
                ))
            }
        }
        binding?.downloadBadge?.let {
            it.onClick {
                isShow = true
                this.binding?.downloadBadge?.visibility = View.GONE
                startActivity(Intent(
                    activity,
                    DownloadManagerActivity::class.java
                ))
            }
        }

        binding?.messageIcon?.let {
            it.onClick {
                // Navigation goes through a route string instead of an explicit Intent.
                ArouterUtils.navigateTo("/userCenter/MessageCenterActivity")
            }
        }
    }

    private fun updateLottieAnimation() {
        AppStatusHelper.updateDownloadAnimation(
            lottieView = binding?.lottieDownload,
            targetView = binding?.lottieTarget
        )
    }

    /**
     * 统计待安装的任务数
     */
    private fun countPendingInstalls(): Int {
        var downloadingNum = 0
        val values = AppInfoCache.getAppInfos()
        // Iterates a snapshot list of the cache's values rather than the map's live view, while
        // save writes entries back inside the loop.
        val appInfos = ArrayList(values.values)
        for (appInfo in appInfos) {
            if (AppStatusHelper.isInstallState(appInfo.state, appInfo.appstatus)) {
                // 安装包文件已不存在时重置状态
                if (!DownloadPaths.exists(appInfo.apksavedpath)) {
                    appInfo.appstatus = 0
                    appInfo.state = 8
                    AppInfoCache.save(appInfo)
                }
            }
            // Counts entries with state 5 and appstatus 0. An entry just reset to state 8 above is
            // not counted.
            if (appInfo.state == 5 && appInfo.appstatus == 0) {
                downloadingNum++
            }
        }
        return downloadingNum
    }

    private fun updateHotWord(list: List<HotWordsInfo>?) {
        if (list != null && list.size > 0) {
            // Picks an index from 0 up to size minus 1. A null or empty list leaves the current
            // search text unchanged.
            val index = Random().nextInt(list.size)
            binding?.searchText?.text = list[index].word
        }
    }
}
