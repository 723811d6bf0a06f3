/*
 * Shows one game's detail page and starts its download or web play from the bottom button.
 * `initView` reads `appId` from the intent and wires the action bar, the header, the tail and the
 * button; `loadData` then asks `viewModel` and `tailViewModel` for data, and `observe` routes each
 * LiveData result to a show method. `showGameInfo` stores the details in `infoEntity`, fills the
 * views and calls `loadForum`, whose answer builds the tabs once. The getters read `infoEntity`,
 * and the nested listener and action classes call them to build the download records. EventBus
 * download events keep the bottom button current between the registration in `initView` and the
 * unregistration in `onDestroy`.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.appdetails.tabs.AppDetailsCommentFragment
import app.appdetails.tabs.AppDetailsGiftTabFragment
import app.appdetails.tabs.AppShareDetailsFragment
import app.appdetails.tabs.AppDetailsTransactionFragment
import app.appdetails.tabs.AppStrategyFragment
import app.appdetails.tabs.AppCommunityFragment
import app.forum.api.ForumApiCalls
import app.ui.callback.ApiCallback
import com.torvenix.pellanix.forum.bean.ForumsInfo
import app.appdetails.comment.AppDetailViewModel
import app.core.modules.appcenter.BR
import app.ui.util.RequestParams
import app.util.DensityUtils
import app.util.ImageLoaderUtils
import app.util.initFragment
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.torvenix.pellanix.forum.event.NotifyProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.AppDetailsActivityBinding
import app.ui.binding.AppDetailsHeaderBinding
import app.ui.binding.AppDetailsTailBinding
import app.detail.tail.vm.AppDetailsTailVM
import app.detail.tail.vm.EntryActionHandler
import app.center.dialog.RechargeRebateDialog
import app.download.okhttp.CommonUtils
import app.util.ArouterUtils
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.ModFeatureKeywordsEntity
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.dialog.CommonDialog
import app.center.dialog.VipWelfareDialog
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.check.AppIdValidator
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.AppInstallChecker
import app.download.util.DownloadTaskHelper
import org.greenrobot.eventbus.EventBus

/**
 * 应用详情页面
 */
@Route(path = "/appCenter/BmAppDetailActivity")
class BmAppDetailActivity : BmBaseActivity<AppDetailsActivityBinding>() {

    /**
     * `KEYWORD_NAME_EXTRACTOR` turns a keyword with a null name into an empty string, so it still
     * adds a chip with no text rather than failing.
     */
    companion object {
        /**
         * 关键词名称提取器
         */
        val KEYWORD_NAME_EXTRACTOR: (ModFeatureKeywordsEntity) -> CharSequence = { it.name ?: "" }
        
        /**
         * 片段列表工厂
         */
        val FRAGMENT_LIST_FACTORY: Function0<MutableList<Fragment>> = { ArrayList() }

        /** The calendar access a reservation's reminder needs. */
        val permissions = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
    }

    /**
     * Holds `gameInfo` and `collectStatus` and serves the info, collect and behaviour requests;
     * `getDataBindingConfig` also binds it into the layout as `BR.viewModel`.
     */
    val viewModel: AppDetailViewModel by viewModels()

    /** The detail tail's data: the game's activities and its recharge rebate. */
    val tailViewModel: AppDetailsTailVM by viewModels()

    /** The game's header (view_app_details_header) in the page's header view; its entries open their pages. */
    private var header: AppDetailsHeaderBinding? = null

    /** The detail tail (fragment_app_details_tail) at the end of the header column: screenshots, tags, activities, rebate. */
    private var tail: AppDetailsTailBinding? = null

    /**
     * The game's details as the page holds them (getById); the helpers below read the download
     * data from it.
     */
    private var infoEntity: AppInfoEntity? = null

    /**
     * Stays 0 until `initView` reads the intent, and stays 0 if neither extra form is present.
     * Every request, tab and download-event match below uses it.
     */
    private var appId = 0

    /** The tab pages under the header, with their titles. */
    private val fragments: MutableList<Fragment> = FRAGMENT_LIST_FACTORY()
    /**
     * Kept index for index with `fragments`: `initTabs` always adds a title right after its page,
     * and the navigator takes its count from this list.
     */
    private val tabTitles = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_app_details

    override fun getClassName(): String = "应用详情"

    /**
     * Binds the same layout that `getLayoutId` returns, with the page's view model as its
     * `viewModel` variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_app_details, viewModel).addBinding(BR.viewModel, viewModel)
    }

    override fun initView() {
        // The string extra wins when it parses, so "42" gives 42. If the string is missing or not
        // a number (for example "abc" gives null), the int extra is read, with 0 as its default.
        appId = intent.getStringExtra("appId")?.toIntOrNull() ?: intent.getIntExtra("appId", 0)
        binding?.actionBar?.setMiddleTitle("游戏详情")
        binding?.actionBar?.getBackBtn()?.setOnClickListener { finish() }
        binding?.actionBar?.setRightTitle("收藏")
        // Toggles the favourite: `collectStatus` true cancels, and false or not yet loaded
        // collects. The title text is not changed here; the `collectStatus` observer in `observe`
        // relabels it.
        binding?.actionBar?.getRightTitle()?.setOnClickListener {
            val params = RequestParams.getCommonParams(this)
            params["appId"] = appId.toString()
            if (viewModel.collectStatus.value == true) viewModel.cancelCollect(params) else viewModel.collect(params)
        }
        binding?.includedScreenshots?.descTitle?.text = "游戏简介"
        // The header is inflated into `headerView`, while the tail is inflated into that view's
        // parent, so it sits after the header in the same column.
        header = AppDetailsHeaderBinding.inflate(layoutInflater, binding?.headerView, true).apply { setData(EntryActionHandler()) }
        tail = AppDetailsTailBinding.inflate(layoutInflater, binding?.headerView?.parent as? ViewGroup, true).apply {
            // The tail layout binds `tailViewModel` LiveData, so it needs this page as lifecycle
            // owner to refresh.
            setViewModel(tailViewModel)
            lifecycleOwner = this@BmAppDetailActivity
        }
        // An Android package goes through `handleDownloadClick`; with no package but a web
        // package, the web-game action (status 4) runs. Before the first `gameInfo` arrives
        // `infoEntity` is null, so a click does nothing.
        binding?.includedComments?.progressButton?.setOnClickListener {
            val appPackage = getAppPackage()
            if (appPackage != null) handleDownloadClick(appPackage)
            else if (getAppPackageH5() != null) DownloadButtonClickAction(webGameInfo(), this).invoke()
        }
        // Needed for `onDownloadProgress`; `onDestroy` unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * `getAppInfo` gets two separate string maps with the same `appId`. The tail requests use
     * object params with the Int `appId`, and the rebate request gets its own `HashMap` copy, so
     * the two calls do not share one map.
     */
    override fun loadData() {
        val params = RequestParams.getCommonParams(this)
        params["appId"] = appId.toString()
        val peripheralParams = RequestParams.getCommonParams(this)
        peripheralParams["appId"] = appId.toString()
        viewModel.getAppInfo(params, peripheralParams)
        val tailParams = RequestParams.getObjectParams(this)
        tailParams["appId"] = appId
        tailViewModel.listActivityByAppId(tailParams)
        tailViewModel.rebateActivityDetails(HashMap(tailParams))
    }

    override fun observe() {
        // Each LiveData emission redraws its part of the page; `collectStatus` only relabels the
        // right title.
        viewModel.gameInfo.observe(this) { showGameInfo(it) }
        viewModel.collectStatus.observe(this) { binding?.actionBar?.setRightTitle(if (it) "取消收藏" else "收藏") }
        tailViewModel.gameActivity.observe(this) { showActivities(it) }
        tailViewModel.rebateDetails.observe(this) { showRebate(it) }
    }

    /** Fills the header, the description, the tabs and the download button from the game's details. */
    private fun showGameInfo(gameInfo: GameInfoEntity) {
        // Details without `appInfo` leave the page as it was, including any earlier `infoEntity`.
        val entity = gameInfo.appInfo ?: return
        // Stored before anything else because `downloadInfo` and the getters read it.
        infoEntity = entity
        showHeader(entity)
        // The detail introduction is preferred, and the app summary is the fallback.
        binding?.includedScreenshots?.descContent?.text = entity.appDetail?.introduction ?: entity.app?.summary
        showTail(entity)
        showWelfare(entity.appDetail)
        // The button text comes from the same `toListAppInfo` conversion that
        // `handleDownloadClick` uses, so what it shows matches what a click starts.
        entity.androidPackage?.let { appPackage ->
            binding?.includedComments?.progressButton?.setText(DownloadTaskHelper.toListAppInfo(downloadInfo(appPackage)))
        }
        // a web game (no Android package): the button plays it (开始玩)
        if (entity.androidPackage == null && entity.appPackageH5 != null) {
            binding?.includedComments?.progressButton?.setText(webGameInfo())
        }
        // The tabs wait for the forum answer. A browse behaviour is reported each time `gameInfo`
        // emits.
        loadForum(gameInfo)
        viewModel.reportBehavior(appId, "browse")
    }

    /**
     * The header's views, by their ids in view_app_details_header: icon, name, its label, version, size,
     * feature keywords and the state of a share.
     */
    private fun showHeader(entity: AppInfoEntity) {
        // No header binding means nothing to fill. The lookups assume these ids exist in the
        // header layout.
        val root = header?.root ?: return
        root.findViewById<BmRoundCardImageView>(R.id.iv_app_icon).setIconImage(entity.app?.icon)
        root.findViewById<TextView>(R.id.tv_app_name).text = entity.app?.name
        root.findViewById<TextView>(R.id.tv_app_label).text = entity.app?.nameSuffix
        // A version "1.2" shows as "v1.2"; a missing version leaves the text null.
        root.findViewById<TextView>(R.id.tv_app_version).text = entity.androidPackage?.version?.let { "v$it" }
        root.findViewById<TextView>(R.id.tv_app_size).text = entity.androidPackage?.sizeStr
        root.findViewById<TextView>(R.id.tv_share_status).text = entity.biuApp?.stateStr
        val keywords = root.findViewById<FlowLineLayout>(R.id.tv_app_details_key_work)
        // Each keyword inflates a chip against the flow layout, for its layout params, without
        // attaching, and then `addView` appends it. Chips already there are not removed.
        entity.modFeatureKeywords?.forEach {
            keywords.addView((layoutInflater.inflate(R.layout.app_detail_keyword, keywords, false) as TextView).apply { text = KEYWORD_NAME_EXTRACTOR(it) })
        }
    }

    /** The game's video over the header, and the tail's screenshots and tags. */
    private fun showTail(entity: AppInfoEntity) {
        // The video is shown, loaded and started only when a URL exists; otherwise its visibility
        // is left unchanged.
        entity.appVideo?.url?.let { url ->
            binding?.videoView?.visibility = View.VISIBLE
            binding?.videoView?.setUrl(url)
            binding?.videoView?.start()
        }
        val root = tail?.root ?: return
        val screenshots = root.findViewById<LinearLayout>(R.id.ll_appDetail_imgContainer)
        entity.appScreenshots?.forEach {
            val image = ImageView(this)
            // Each screenshot is a fixed 140 × 220 dp tile converted to pixels, and the image is
            // cropped to fill it.
            image.layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(this, 140F), DensityUtils.dp2px(this, 220F))
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoaderUtils.loadUrl(this, it.url, image)
            screenshots.addView(image)
        }
        // The scroll container is hidden when no screenshot was added, whether the list was null
        // or empty.
        root.findViewById<View>(R.id.hsv_appDetail_imgContainer).visibility = if (screenshots.childCount > 0) View.VISIBLE else View.GONE
        val tags = root.findViewById<FlowLineLayout>(R.id.tv_appDetail_tag_rlt)
        entity.tags?.forEach {
            tags.addView((layoutInflater.inflate(R.layout.app_detail_keyword, tags, false) as TextView).apply { text = it.name })
        }
        // Same rule for tags: the tag row shows only with at least one chip.
        root.findViewById<View>(R.id.linear_tag).visibility = if (tags.childCount > 0) View.VISIBLE else View.GONE
    }

    /** The game's activities (活动公告), a line each. */
    private fun showActivities(activities: GameActivityVosEntity?) {
        val root = tail?.root ?: return
        val content = root.findViewById<LinearLayout>(R.id.linear_activity_bulletin_content)
        // Cleared first, so a later emission replaces the lines instead of adding to them.
        content.removeAllViews()
        activities?.gameActivityVos?.forEach { content.addView(TextView(this).apply { text = it.name }) }
        // A null result or an empty activity list hides the whole bulletin section.
        root.findViewById<View>(R.id.relative_activity_bulletin).visibility = if (content.childCount > 0) View.VISIBLE else View.GONE
    }

    /** The game's recharge rebate (充值返利); its entries open the rebate's details, whose apply opens the rebate application. */
    private fun showRebate(details: RebateDetailsEntity?) {
        val root = tail?.root ?: return
        // The visibility is set before the null check, so a null result hides a section that was
        // shown before.
        root.findViewById<View>(R.id.relative_revaluation_rebate).visibility = if (details == null) View.GONE else View.VISIBLE
        details ?: return
        // The rebate text is passed through `toSpanned` into a `Spanned` instead of being shown as
        // raw text.
        root.findViewById<TextView>(R.id.revaluation_rebate_content).text = CommonUtils.INSTANCE.toSpanned(details.rechargeRebateText)
        // "View all" and "apply" share one listener. Both open the rebate dialog with these
        // details, whose callback navigates to the rebate route.
        val open = View.OnClickListener {
            RechargeRebateDialog(this, null, details) { ArouterUtils.navigateTo("/userCenter/RebateActivity") }.show()
        }
        root.findViewById<View>(R.id.view_all_rebate).setOnClickListener(open)
        root.findViewById<View>(R.id.tv_apply_rebate).setOnClickListener(open)
    }

    /** The game's VIP welfare (超变福利): its row in the welfare line opens the welfare and the VIP prices. */
    private fun showWelfare(detail: AppDetailEntity?) {
        // `&&` binds tighter than `||`, so this returns when `detail` is null or when both texts
        // are empty. With an empty welfare text but a VIP price text, the row is still shown.
        if (detail == null || TextUtils.isEmpty(detail.abnormalWelfare) && TextUtils.isEmpty(detail.vipPriceIntroduction)) return
        val welfare = binding?.includedRelated ?: return
        // The tag layout is only ever made visible here; nothing in this page hides it again.
        binding?.tagLayout?.visibility = View.VISIBLE
        // Falls back to "超变福利" when the details have no title.
        welfare.titleText.text = detail.abnormalWelfareTitle ?: "超变福利"
        welfare.taskContainerOne.setOnClickListener {
            VipWelfareDialog.factory.create(this).setAbnormalWelfareTitle(detail.abnormalWelfareTitle)
                .setIntroduction(detail.abnormalWelfare).setVipPriceIntroduction(detail.vipPriceIntroduction).show()
        }
    }

    /** The game's board (bbs/forums_detail of the game): the community tab shows when it has one. */
    private fun loadForum(gameInfo: GameInfoEntity) {
        // The forum is looked up by the game's `appId`, with `is_game` set to "1".
        val params = RequestParams.getCommonParams(this)
        params["forum_id"] = appId.toString()
        params["is_game"] = "1"
        ForumApiCalls.act(ForumApiCalls.service().getForumDetail(params), object : ApiCallback<ForumsInfo> {
            override fun onSuccess(data: ForumsInfo?) {
                // A forum is passed only when the response state is "1"; otherwise the community
                // tab is left out. A failure still builds the tabs, just without that tab.
                initTabs(gameInfo, if ("1" == data?.state) data.data?.b_forum else null)
            }

            override fun onFailure(message: String?) {
                initTabs(gameInfo, null)
            }
        })
    }

    private fun initTabs(gameInfo: GameInfoEntity, forum: ForumsInfo.ForumModel?) {
        // The tabs are built once: later `gameInfo` emissions and repeated forum answers return
        // here, as does an answer that arrives while the page is finishing.
        if (fragments.isNotEmpty() || isFinishing) return
        val entity = gameInfo.appInfo
        // The gift tab is told whether a new-app subscription exists and whether this is a web
        // game, meaning no Android package but a web package.
        fragments.add(
            AppDetailsGiftTabFragment.Companion().getInstance(
                entity?.app, entity?.androidPackage, entity?.appPackageH5,
                entity?.newAppSubscription != null, entity?.androidPackage == null && entity?.appPackageH5 != null
            )
        )
        tabTitles.add("礼包")
        fragments.add(
            AppDetailsCommentFragment.getInstance(
                entity?.app, entity?.androidPackage, entity?.androidPackage == null && entity?.appPackageH5 != null
            )
        )
        tabTitles.add("评论")
        // `isShareApp` defaults to false when the intent lacks it.
        fragments.add(AppShareDetailsFragment.getInstance(gameInfo, intent.getBooleanExtra("isShareApp", false)))
        tabTitles.add("详情")
        fragments.add(AppStrategyFragment.companion.getInstance(appId))
        tabTitles.add("攻略")
        // The order is gift, comments, details, strategy, then community only when a forum was
        // found, then trade: 5 or 6 tabs.
        if (forum != null) {
            fragments.add(AppCommunityFragment.newInstance(appId.toString(), forum))
            tabTitles.add("社区")
        }
        fragments.add(AppDetailsTransactionFragment.Companion().getInstance(appId.toLong()))
        tabTitles.add("交易")
        // The list always holds at least five pages by this point, so the indicator ends up
        // visible.
        binding?.magicIndicator?.visibility = if (fragments.isEmpty()) View.GONE else View.VISIBLE
        val pager = binding?.viewPager ?: return
        pager.initFragment(supportFragmentManager, fragments)
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(context, R.color.color_909090)
                    selectedColor = ContextCompat.getColor(context, R.color.main_color)
                    text = tabTitles[index]
                    // Tapping a title selects its page; `ViewPagerHelper.bind` below keeps the
                    // title colours in step with swipes.
                    setOnClickListener { pager.currentItem = index }
                }
            }

            // No indicator line is drawn; the selected tab shows only by its colour change.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, pager)
    }

    /** A web game's button state: status 4 plays it. */
    private fun webGameInfo(): AppInfo = AppInfo().apply { appid = appId.toLong(); appstatus = 4 }

    /** The download record of the game's package, as the lists make it. */
    private fun downloadInfo(appPackage: AppPackageEntity): DownloadInfo {
        // App fields that are missing become null or 0. The network, framework and framework-sign
        // flags come from `appDetail`. `ReplaceTaskDialogListener` builds the same fields by hand,
        // so a change here belongs there too.
        val app = getApp()
        return DownloadInfo().apply {
            listInfo = appPackage
            appName = app?.name
            masterName = app?.masterName
            nameSuffix = app?.nameSuffix
            icon = app?.icon
            startMode = app?.startMode ?: 0
            categoryId = app?.categoryId ?: 0
            antiAddictionGameFlag = app?.antiAddictionGameFlag ?: 0
            secondPlay = app?.supportSecondPlay ?: 0
            needNetwork = infoEntity?.appDetail?.needNetwork ?: 0
            overseasGame = infoEntity?.appDetail?.needGoogleFramework ?: 0
            frameworkSign = infoEntity?.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = app?.ageRating ?: 0
        }
    }

    /** The bottom button: download, install or open the game's package, once storage may be used. */
    fun handleDownloadClick(entity: AppPackageEntity) {
        // The download action runs only in the success callback of the all-files request; no
        // failure callback is given.
        val info = DownloadTaskHelper.toListAppInfo(downloadInfo(entity))
        AllFilesAccessUtils.instance.requestAllFilesAccess(this, { DownloadButtonClickAction(info, this).invoke() }, null)
    }

    /** A download of this game made progress or changed state: the bottom button follows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(event: NotifyProgressEvent) {
        // Events that do not carry an `AppInfo` are ignored. Only this game's Android package id
        // updates the button, so a page with no package never matches.
        val info = event.info as? AppInfo ?: return
        if (info.appid == getAppPackage()?.appId?.toLong()) {
            binding?.includedComments?.progressButton?.setText(info)
        }
    }

    override fun onDestroy() {
        // Unregistered before `super`, so no event reaches a destroyed page; the video player is
        // released here as well.
        EventBus.getDefault().unregister(this)
        binding?.videoView?.release()
        super.onDestroy()
    }

    /**
     * The getters below let the nested classes read this page's state; each `infoEntity` getter
     * returns null until the first details arrive.
     */
    fun getAppId(): Int = appId

    /** The reservation's choices of the reminder dialog: remind by WeChat, download when out. */
    private var subscribeWeChat = false
    private var subscribeDownload = false

    fun updateSubscriptionFlag(weChat: Boolean) {
        subscribeWeChat = weChat
    }

    fun setSubscriptionChecked(download: Boolean) {
        subscribeDownload = download
    }

    /** Whether the reservation also reminds by WeChat (subscription type 4). */
    fun isCloudStorage(): Boolean = subscribeWeChat

    fun getAppDetailVM(): AppDetailViewModel = viewModel

    fun getInfoEntity(): AppInfoEntity? = infoEntity

    fun getApp(): AppEntity? = infoEntity?.app

    fun getAppPackage(): AppPackageEntity? = infoEntity?.androidPackage

    fun getAppQqGame(): AppQqGameEntity? = infoEntity?.appQqGame

    fun getAppPackageH5(): AppPackageHEntity? = infoEntity?.appPackageH5

    /**
     * The bottom bar's download button, which shows the task's progress.
     */
    fun getProgressBtn(info: AppInfo): AppDetailProgressButton? = binding?.includedComments?.progressButton

    /**
     * 下载应用对话框事件处理
     */
    class DownloadDialogClickListener(
        private val info: AppInfo,
        private val activity: BmAppDetailActivity,
        private val entity: AppPackageEntity
    ) : CommonDialog.OnDialogClickListener {
        /**
         * `sum` 2 takes the package's normal URL and 3 its speed URL, matching the dialog's
         * buttons; any other value does nothing.
         */
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            when (sum) {
                2 -> { // 普通下载地址
                    // With state 2 the download hint is shown and no download starts.
                    if (info.state == 2) {
                        ToastHelper.showToast(activity, activity.getString(R.string.downloadhint))
                        return
                    }
                    // Status 2 is checked against the device and against `NoOpHelper`. If the app
                    // is found in neither, the status is reset to 0 and a `DownloadStatusEvent` is
                    // posted so listeners refresh, and the click ends.
                    if (info.appstatus == 2) {
                        val isLocalInstalled = AppInstallChecker.isInstalled(activity, info.apppackagename)
                        val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                        if (!isLocalInstalled && !isPluginInstalled) {
                            ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(info))
                            return
                        }
                    }
                    // `appInfo` is the same object as `info`, so the URL, checksum and sign
                    // written here change `info` too. Sign "0" marks the normal URL.
                    val appInfo = info
                    appInfo.downloadUrl = entity.downloadUrl
                    appInfo.fileMd5 = entity.downloadUrlMd5
                    appInfo.sign = "0"
                    // The download starts only after all-files access is granted.
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, activity.getProgressBtn(info), null)
                    }, null)
                }
                3 -> { // 加速下载地址（存在时）
                    if (info.state == 2) {
                        ToastHelper.showToast(activity, activity.getString(R.string.downloadhint))
                        return
                    }
                    if (info.appstatus == 2) {
                        val isLocalInstalled = AppInstallChecker.isInstalled(activity, info.apppackagename)
                        val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                        if (!isLocalInstalled && !isPluginInstalled) {
                            ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(info))
                            return
                        }
                    }
                    val appInfo = info
                    // The speed URL, its checksum and sign "1" are written only when a speed URL
                    // exists. Otherwise `info` keeps whatever URL and sign it already had.
                    if (!TextUtils.isEmpty(entity.speedUrl)) {
                        appInfo.downloadUrl = entity.speedUrl
                        appInfo.fileMd5 = entity.speedUrlMd5
                        appInfo.sign = "1"
                    }
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, activity.getProgressBtn(info), null)
                    }, null)
                }
            }
        }
    }

    /**
     * 替换下载任务对话框事件处理
     */
    class ReplaceTaskDialogListener(
        private val sign: String,
        private val activity: BmAppDetailActivity,
        private val button: AppDetailProgressButton
    ) : CommonDialog.OnDialogClickListener {
        /**
         * Only `sum` 3 acts; every other button only lets the dialog go.
         */
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            when (sum) {
                3 -> {
                    // Signs "1" and "2" reset the progress button, "3" resets both buttons, and
                    // any other sign resets only the secondary button.
                    when (sign) {
                        "1", "2" -> activity.binding?.includedComments?.progressButton?.setText(AppInfo())
                        "3" -> {
                            activity.binding?.includedComments?.secondaryButton?.setText(AppInfo())
                            activity.binding?.includedComments?.progressButton?.setText(AppInfo())
                        }
                        else -> activity.binding?.includedComments?.secondaryButton?.setText(AppInfo())
                    }
                    
                    // 设置应用ID参数
                    val app = activity.getApp()
                    // A missing app is recorded as id 0.
                    val id = AppIdValidator.wrap(app?.id ?: 0)
                    AppIdValidator.record(id)
                    
                    // 创建下载信息
                    val downloadInfo = DownloadInfo()
                    downloadInfo.listInfo = activity.getAppPackage()
                    downloadInfo.appName = activity.getApp()?.name
                    downloadInfo.masterName = activity.getApp()?.masterName
                    downloadInfo.nameSuffix = activity.getApp()?.nameSuffix
                    downloadInfo.icon = activity.getApp()?.icon
                    downloadInfo.startMode = activity.getApp()?.startMode ?: 0
                    downloadInfo.sign = sign
                    downloadInfo.scriptUrl = activity.getAppPackage()?.downloadUrl
                    downloadInfo.packageNameScript = activity.getAppPackage()?.packageName
                    downloadInfo.categoryId = activity.getApp()?.categoryId ?: 0
                    downloadInfo.antiAddictionGameFlag = activity.getApp()?.antiAddictionGameFlag ?: 0
                    downloadInfo.secondPlay = activity.getApp()?.supportSecondPlay ?: 0
                    downloadInfo.needNetwork = activity.getInfoEntity()?.appDetail?.needNetwork ?: 0
                    downloadInfo.overseasGame = activity.getInfoEntity()?.appDetail?.needGoogleFramework ?: 0
                    downloadInfo.frameworkSign = activity.getInfoEntity()?.appDetail?.frameworkSign ?: 0
                    downloadInfo.gameAgeAppropriate = activity.getApp()?.ageRating ?: 0
                    
                    // 创建AppInfo
                    val appInfo = DownloadTaskHelper.toSpeedAppInfo(downloadInfo)
                    
                    // 请求权限并开始下载
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        // The button given to the constructor is the one the download drives.
                        DownloadTaskHelper.startDownloadWithAntiAddiction(activity, appInfo, button)
                    }, null)
                }
            }
        }
    }

    /**
     * 下载按钮点击动作
     */
    class DownloadButtonClickAction(
        private val info: AppInfo,
        private val activity: BmAppDetailActivity
    ) : Function0<Unit> {
        override fun invoke() {
            // Status 2 only checks that the app is still installed and then falls through to the
            // download; status 4 plays and returns; any other status downloads.
            when (info.appstatus) {
                2 -> { // 已安装
                    val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                    if (!AppInstallChecker.isInstalled(activity, info.apppackagename) && !isPluginInstalled) {
                        ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().post(DownloadStatusEvent(info))
                        return
                    }
                }
                4 -> {
                    // A QQ game takes priority. Otherwise a web package opens its play URL, and
                    // only when that URL is non-empty; if there is neither, nothing happens.
                    if (ObjectUtils.isNotEmpty(activity.getAppQqGame())) {
                        QqGameLauncher.instance.launch(activity, activity.getApp(), activity.getAppQqGame())
                    } else if (ObjectUtils.isNotEmpty(activity.getAppPackageH5())) {
                        val h5 = activity.getAppPackageH5()
                        if (!TextUtils.isEmpty(h5?.playSwitchDownloadUrl)) {
                            PageJumpRouter.openWebViewAndNotify(
                                activity, 
                                h5?.playSwitchDownloadUrl, 
                                info.appid, 
                                ""
                            )
                        }
                    }
                    return
                }
            }
            
            // 开始下载
            val button = activity.getProgressBtn(info)
            // Reached for every status except 4, and for status 2 only while the app is still
            // installed; the click is logged with the app name, or "" when it has none.
            DownloadTaskHelper.reportAndStartDownload(activity, info, button, null)
            TalkingDataBuilder.onEventWithParam(activity, "应用详情_底部下载按钮", info.appname ?: "")
        }
    }

    /**
     * 按钮状态刷新动作
     */
    class ButtonStateRefreshAction(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo,
        private val button: AppDetailProgressButton
    ) : Function0<Unit> {
        override fun invoke() {
            // Delegates straight to the anti-addiction download start, with the button it was
            // given.
            DownloadTaskHelper.startDownloadWithAntiAddiction(activity, info, button)
        }
    }

    /**
     * 应用设置对话框事件处理
     */
    class AppSettingsDialogListener(
        private val activity: BmAppDetailActivity
    ) : CommonDialog.OnDialogClickListener {
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            // `sum` 3 opens the system's app-details settings for this app's own package, not the
            // game's.
            if (sum == 3) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            }
        }
    }
}
