/*
 * Shows an app's comment tab: a header with score statistics, a banner, sort and filter tabs and a
 * five-level rating panel, above a paged comment list that the base page-load fragment manages.
 * lazyInit reads the arguments, seeds the view model with order type 1 and the app id, then calls
 * request(); the score, banner and score-state results come back through the LiveData observers
 * set up in observe(). A tap on the rating panel goes through setCheckBoxCheck and checkCanScore,
 * which only call submitScore once the login, install, phone and real-name rules stored in KvStore
 * are met. The fields mState, mPosition and mFlag carry state from a user action to the later
 * LiveData callback that answers it.
 */
package app.appdetails.tabs

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import app.ui.binding.CommentHeadViewBinding
import app.ui.binding.FragmentAppDetailsCommentBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import app.center.adapter.AppDetailsCommentAdapter
import app.center.dialog.AutoDismissDialog
import app.appdetails.comment.AppDetailsCommentVM
import app.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.ext.TextDrawableUtils
import app.download.util.AppInstallChecker
import permission.AllFilesAccessUtils
import app.util.ActivityUtils
import app.util.DensityUtils
import app.util.KvStore
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.RealNameUtils
import app.util.ToastHelper
import app.util.ArouterUtils
import app.util.clickNoRepeat
import app.util.withArgs
import com.torvenix.pellanix.basecommons.view.banner.BmBannerAdapter
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.DownloadInfo
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 应用详情 评论列表
 */
class AppDetailsCommentFragment : BasePageLoadFragment<CommentListInfo, FragmentAppDetailsCommentBinding>(),
    OnItemClickListener, OnItemChildClickListener, OnItemChildLongClickListener {

    /**
     * Read from the "app" argument in lazyInit. Its id is the target of every score and comment
     * request, so a null app sends id 0.
     */
    private var mApp: AppEntity? = null
    /**
     * Package data for the app. checkCanScore uses its packageName for the install check, and
     * getAppInfo needs it together with mApp.
     */
    private var mAppPackage: AppPackageEntity? = null
    /**
     * When true, checkCanScore skips every permission rule and submits the score directly. It is
     * also passed to the adapter and to the comment detail page.
     */
    private var mH5GameFlag: Boolean = false//是否是h5游戏

    companion object {
        /**
         * Packs the arguments into a bundle under the keys "app", "appPackage" and "h5GameFlag",
         * which lazyInit reads back with the same keys. The entities are stored with
         * putSerializable.
         */
        fun getInstance(app: AppEntity?, appPackage: AppPackageEntity?, h5GameFlag: Boolean): AppDetailsCommentFragment {
            return AppDetailsCommentFragment().withArgs {
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putBoolean("h5GameFlag", h5GameFlag)
            }
        }
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * and its LiveData.
     */
    override val viewModel: AppDetailsCommentVM by activityViewModels()

    /**
     * Created in getSelfAdapter. The observers read comments from it by mPosition.
     */
    private var mAdapter: AppDetailsCommentAdapter? = null

    //评论头布局
    private var headBinding: CommentHeadViewBinding?=null
    /**
     * 评分状态，为0时显示评分面板
     */
    private var mState = 0

    /**
     * 当前点击的评论位置
     */
    private var mPosition = 0

    /**
     * Set to true only by the rating panel of the no-data view. The submitScore observer reads and
     * clears it to decide whether to hide that panel or the one in the header.
     */
    private var mFlag = false

    /**
     * 无数据页中的评分面板
     */
    private var linearScore: LinearLayoutCompat?=null

    /**
     * Ids the base class uses to find the refresh layout and the list inside
     * fragment_app_details_comment.
     */
    override val refreshLayoutId: Int = R.id.refreshLayout
    override val recyclerViewId: Int = R.id.recycler_view
    override fun getLayoutId(): Int = R.layout.fragment_app_details_comment

    override fun observe() {
        super.observe()
        // A null score info hides both the tip and the score detail. Otherwise the average, the
        // count and the five ratio bars are filled, and the comment count decides whether the tip
        // or the detail is shown.
        viewModel.commentScoreLiveData.observe(viewLifecycleOwner) { info ->
            info?.let {
                headBinding?.includeScore?.tvAverageScore?.text = it.averageScore
                headBinding?.includeScore?.tvScoreCount?.text = "${it.scoreCount}人参与评分"
                setStarData(headBinding?.includeScore?.oneStar?.progressBar, it.oneStarRatio, AppConfig.COMMON_ONE)
                setStarData(headBinding?.includeScore?.twoStar?.progressBar, it.twoStarRatio, AppConfig.COMMON_TWO)
                setStarData(headBinding?.includeScore?.threeStar?.progressBar, it.threeStarRatio, AppConfig.COMMON_THREE)
                setStarData(headBinding?.includeScore?.fourStar?.progressBar, it.fourStarRatio, AppConfig.COMMON_FOUR)
                setStarData(headBinding?.includeScore?.fiveStar?.progressBar, it.fiveStarRatio, AppConfig.COMMON_FIVE)
                // With fewer comments than AppConfig.COMMON_FIVE, the tip text replaces the
                // detail.
                if (it.commentCount < AppConfig.COMMON_FIVE) {
                    headBinding?.tvScoreTip?.visibility = View.VISIBLE
                    headBinding?.includeScore?.scoreDetail?.visibility = View.GONE
                } else {
                    headBinding?.tvScoreTip?.visibility = View.GONE
                    headBinding?.includeScore?.scoreDetail?.visibility = View.VISIBLE
                }
            } ?: run {
                headBinding?.tvScoreTip?.visibility = View.GONE
                headBinding?.includeScore?.scoreDetail?.visibility = View.GONE
            }
        }
        // The banner is shown only when the map holds a non-empty list under "commentList". Any
        // other map, or null, hides it.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { map ->
            map?.let {
                if (it.containsKey("commentList") && it["commentList"] != null
                    && ((it["commentList"] as List<*>?)?.size ?: 0) > 0
                ) {
                    headBinding?.banner?.setAdapter(
                        BmBannerAdapter(it["commentList"] as List<BmActivityEntity>?, false)
                    )
                    // Blocking descendant focus keeps the banner's children from taking focus
                    // inside the scrolling list.
                    headBinding?.banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    headBinding?.banner?.setOnBannerListener { data, _ ->
                        if (data is BmActivityEntity) {
                            PageJumpRouter.jumpByUrl(context, data.jumpUrl, null)
                        }
                    }
                    headBinding?.banner?.visibility = View.VISIBLE
                } else {
                    headBinding?.banner?.visibility = View.GONE
                }
            } ?: run {
                headBinding?.banner?.visibility = View.GONE
            }
        }
        // mState keeps the server's score state for showNoDataView. State 0 shows the header
        // rating panel, any other state hides it, and a null result shows it.
        viewModel.scoreStateLiveData.observe(viewLifecycleOwner) { info ->
            info?.let {
                mState = it.state
                if (it.state == 0) {
                    headBinding?.tvGameName?.text = "我认为《${mApp?.masterName}》游戏"
                    headBinding?.linearScore?.visibility = View.VISIBLE
                } else {
                    headBinding?.linearScore?.visibility = View.GONE
                }
            } ?: run {
                headBinding?.linearScore?.visibility = View.VISIBLE
            }
        }
        // Any emission counts as success. After a one-second delay the panel that was used is
        // hidden, chosen by mFlag.
        viewModel.submitScoreLiveData.observe(viewLifecycleOwner) {
            AutoDismissDialog(R.drawable.ic_rating_successful, context).show()
            ToastHelper.showToast("已评分，参与游戏评价可获得八门豆奖励！")
            // mFlag is read when the delayed block runs, not when it is posted.
            Handler().postDelayed({
                if (mFlag) {
                    mFlag = false
                    linearScore?.visibility = View.GONE
                } else {
                    headBinding?.linearScore?.visibility = View.GONE
                }
            }, 1000L)
        }
        // Answers a light or cancel request for the comment at mPosition: true marks it lit
        // (lightState 1), false clears it (lightState 0).
        viewModel.illuminateLiveData.observe(viewLifecycleOwner) {
            val info = mAdapter?.getItem(mPosition)
            if (it) {
                info?.lightState = 1
                AutoDismissDialog(R.drawable.ic_illuminate, context).show()
                ToastHelper.showToast("你已为ta点亮")
            } else {
                info?.lightState = 0
            }
            // mPosition is a data index, so the header count is added to reach the adapter row.
            // With one header and mPosition 3, row 4 is refreshed.
            mAdapter?.notifyItemChanged(mPosition + (mAdapter?.headerLayoutCount ?: 0))
        }
        // The back-to-top button appears only when the loaded list has more than five items. Null,
        // or five items or fewer, hides it.
        viewModel.loadLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null && list.size > 5) {
                binding?.ivBackTop?.visibility = View.VISIBLE
            } else {
                binding?.ivBackTop?.visibility = View.GONE
            }
        }
        // Follows the long press on a star image. Only state 1 continues. The dialog then opens
        // without a cancel option, unless the comment's tag is 1 or 2, in which case only a toast
        // is shown.
        viewModel.liangPingLiveData.observe(viewLifecycleOwner) { entity ->
            if (entity != null && entity.state == 1) {
                val info = mAdapter?.data?.get(mPosition) as CommentListInfo
                if (info.tag != 1 && info.tag != 2) {
                    showIlluminateCommentDialog(false, info.id)
                } else {
                    ToastHelper.showToast("该条评论已被设置为优质评论，不支持点亮")
                }
            }
        }
    }

    override fun lazyInit() {
        // The order type is set before super.lazyInit so that the first load uses sort type 1,
        // which matches the default tab.
        viewModel.setOrderType(1)
        arguments?.run {
            // Arguments must be read before setAppId, otherwise the id would be 0.
            mApp = getSerializable("app") as AppEntity?
            mAppPackage = getSerializable("appPackage") as AppPackageEntity?
            mH5GameFlag = getBoolean("h5GameFlag", false)
        }
        viewModel.setAppId(mApp?.id ?: 0)
        super.lazyInit()
        // The guard stops a repeated lazyInit from registering twice. The registration is removed
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Pull-to-refresh is turned off. The list is reloaded through refresh() from the tabs and
        // from the reply event.
        setEnableRefresh(false)
        request()
        // onClick attaches listeners through headBinding, which exists only after initHeadView has
        // run from getSelfAdapter. While headBinding is null, none of the header listeners are
        // attached.
        onClick()
    }

    override fun getSelfAdapter(): BaseQuickAdapter<CommentListInfo, BaseViewHolder>? {
        // The adapter starts with no data and is given the view model so rows can act on it.
        mAdapter =
            AppDetailsCommentAdapter(null, mH5GameFlag, viewModel)
        // Only views listed here reach onItemChildClick. A new clickable view in the item layout
        // must be added to this list.
        mAdapter?.addChildClickViewIds(
            R.id.comment_item_reply_img,
            R.id.tv_view_all_comments,
            R.id.comment_item_report,
            R.id.comment_item_illuminated,
            R.id.comment_highlighting_icon
        )
        mAdapter?.addChildLongClickViewIds(R.id.comment_item_star_img_iv)
        // Loading of the next page starts when this many items remain before the end of the list.
        mAdapter?.loadMoreModule?.preLoadNumber = AppConfig.COMMON_SIX
        mAdapter?.setOnItemClickListener(this)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.setOnItemChildLongClickListener(this)
        // The header is inflated here, which also sets headBinding for the observers and onClick.
        mAdapter?.addHeaderView(initHeadView())
        return mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in lazyInit.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 回复刷新
     */
    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        // Any reply success event reloads the list, whatever comment the event concerns.
        refresh()
    }

    /**
     * tab切换时，控制其颜色变化
     */
    private fun setTabColors(
        tv1: AppCompatTextView?,
        tv2: AppCompatTextView?,
        tv3: AppCompatTextView?,
        tabType: Int
    ) {
        // Without a context, the method returns before changing the order type or refreshing.
        val context: Context = context?:return
        // tv1 is the chosen tab and gets the highlighted style, while the other two are reset.
        // Callers must therefore pass the clicked view first.
        tv1?.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        tv1?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r4)

        tv2?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        tv2?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        tv3?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        tv3?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // The new order type must be stored before refresh so that the reload uses it.
        viewModel.setOrderType(tabType)
        refresh()
    }

    /**
     * 评论类型切换时，控制其颜色变化
     */
    private fun setFilterColors(
        tv1: AppCompatTextView?,
        tv2: AppCompatTextView?,
        tv3: AppCompatTextView?,
        filterType: Int
    ) {
        // Follows the same pattern as setTabColors, but stores a comment type filter (1 all, 2
        // image and text, 3 super comments, as the click handlers label them) instead of an order
        // type.
        val context: Context = context?:return
        tv1?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        tv1?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r12)

        tv2?.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        tv2?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)

        tv3?.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        tv3?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)
        viewModel.setCommentType(filterType)
        refresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position is the data index from the adapter, so it indexes adapter.data without a header
        // offset.
        val info = adapter.data[position] as CommentListInfo
        when (view.id) {
            R.id.comment_item_reply_img, R.id.tv_view_all_comments -> goDetail(info, position)
            R.id.comment_item_report -> {
                // When needLogin returns true, the report action ends here.
                if (UserInfoCache.needLogin()) {
                    return
                }
                startActivity(
                    Intent(
                        activity,
                        CommentReportActivity::class.java
                    ).putExtra("commentId", info.id)
                )
            }
            R.id.comment_item_illuminated -> {
                //点亮 取消评论
                mPosition = position//记录点击的评论位置
                // Passing true lets the dialog also offer the cancel option.
                showIlluminateCommentDialog(true, info.id)
            }
            R.id.comment_highlighting_icon -> {
                //标签点击
                PageJumpRouter.jumpByUrl(
                    context,
                    info.userInfo?.titles?.firstOrNull()?.jumpUrl, null
                )
            }
        }
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (view.id == R.id.comment_item_star_img_iv) {
            mPosition = position
            // The result arrives in liangPingLiveData, which reads the comment at this mPosition.
            viewModel.checkLiangPingGroup()
        }
        // Returning true consumes the long press.
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap anywhere on a row opens the same detail page as the reply icon.
        goDetail(adapter.data[position] as CommentListInfo, position)
    }

    //实名认证通过后提交评分
    private fun clickRealName(context: Context, starStep: Int) {
        // Callback result 1 submits the score and 2 shows that verification is pending. Other
        // values do nothing.
        RealNameUtils.instance.clickRealName(context) {
            if (it == 1) {
                submitScore(starStep)
            } else if (it == 2) {
                ToastHelper.show(
                    context,
                    "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                )
            }

        }
    }

    /**
     * Both drawables get explicit bounds because setCompoundDrawables uses the bounds already set
     * on a drawable. The sizes are 14x13 dp and 13x14 dp.
     */
    private fun setTextDrawableStart(
        drawable: Drawable?,
        drawable2: Drawable?,
        context: Context
    ) {
        drawable?.setBounds(0, 0, DensityUtils.dp2px(context, 14f), DensityUtils.dp2px(context, 13f))
        headBinding?.tvImageText?.setCompoundDrawables(drawable, null, null, null)
        drawable2?.setBounds(
            0,
            0,
            DensityUtils.dp2px(context, 13f),
            DensityUtils.dp2px(context, 14f)
        )
        headBinding?.tvSuperComment?.setCompoundDrawables(drawable2, null, null, null)
    }

    /**
     * Builds a download item from the app and its package for the install dialog. If either is
     * missing, an empty AppInfo is returned.
     */
    private fun getAppInfo(): AppInfo? {
        val appInfo: AppInfo?
        if (mAppPackage != null && mApp != null) {
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = mAppPackage
            downloadInfo.appName = mApp?.name
            downloadInfo.masterName = mApp?.masterName
            downloadInfo.nameSuffix = mApp?.nameSuffix
            downloadInfo.icon = mApp?.icon
            downloadInfo.startMode = mApp?.startMode ?: 0
            downloadInfo.categoryId = mApp?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = mApp?.antiAddictionGameFlag ?: 0
            downloadInfo.secondPlay = mApp?.supportSecondPlay ?: 0
            downloadInfo.gameAgeAppropriate = mApp?.ageRating ?: 0
            appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo)
        } else {
            appInfo = AppInfo()
        }
        return appInfo
    }

    /**
     * 1 需登录 2 需安装游戏 3 需绑定手机号 4 需实名 5 需绑定手机号和实名
     */
    private fun getScoreAuthorityStatus(): Int {
        // Starts at 1, which is also the result when the stored list is empty or lacks "login".
        var type = 1
        // The list is read as one string and checked with contains, so tokens are matched as
        // substrings.
        val authorityList = KvStore.getString("score_authority_list_bamen")
        if (!TextUtils.isEmpty(authorityList) && authorityList?.contains("login") == true) {
            // Later checks overwrite earlier ones. A list with login, install and phone gives 3,
            // and one with login, phone and realName goes 4 then 5.
            if (authorityList.contains("install")) {
                type = 2
            }
            if (authorityList.contains("phone")) {
                type = 3
            }
            if (authorityList.contains("realName")) {
                type = 4
            }
            if (authorityList.contains("phone") && authorityList.contains("realName")) {
                type = 5
            }
        }
        return type
    }

    /**
     * 评分前按权限要求校验
     */
    private fun checkCanScore(starStep: Int) {
        // Apps flagged as H5 games skip all checks.
        if (mH5GameFlag) {
            submitScore(starStep)
        } else {
            val context = context ?: return
            when (getScoreAuthorityStatus()) {
                1 -> {
                    //未登录
                    val user = UserInfoCache.getUser()
                    // A user counts as logged in only when isLogin is true and the token is
                    // non-empty.
                    if (user != null && user.isLogin() && !TextUtils.isEmpty(UserInfoCache.getUser()?.token)) {
                        submitScore(starStep)
                        return
                    }
                    ToastHelper.show(context, getString(R.string.not_logged_in))
                    UserInfoCache.needLogin()
                }
                2 -> {
                    //未安装游戏
                    if (!AppInstallChecker.isAppInstalled(context, mAppPackage?.packageName)) {
                        if (!AppInstallChecker.isInstalled(mAppPackage?.packageName)) {
                            DialogHelper.buildTwoLine(
                                context,
                                null,
                                getString(R.string.score_install),
                                getString(R.string.cancel),
                                getString(R.string.download_game),
                                object : CommonDialog.OnDialogClickListener {
                                    override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                        // On which 3, if the download item is in state 2, a hint
                                        // is shown and nothing else happens. Otherwise file access
                                        // is requested with an empty callback.
                                        if (which == 3) {
                                            val appInfo = getAppInfo()
                                            if (appInfo != null && appInfo.state == 2) {
                                                ToastHelper.show(
                                                    context,
                                                    getString(R.string.downloadhint)
                                                )
                                                return
                                            }
                                            AllFilesAccessUtils.instance.requestAllFilesAccess(context, { }, null)
                                        }
                                    }
                                }).show()
                            return
                        }
                    }
                    // Reached when the game is installed, so the score is submitted.
                    submitScore(starStep)
                }
                3 -> {
                    //未绑定手机
                    val user = UserInfoCache.getUser()
                    // Requires login first. A logged-in user without a phone number gets the bind
                    // dialog, and no score is sent.
                    if (user != null && user.isLogin() && !TextUtils.isEmpty(UserInfoCache.getUser()?.token)) {
                        val tel = UserInfoCache.getUser()?.tel ?: ""
                        if (TextUtils.isEmpty(tel)) {
                            DialogHelper.buildTwoLine(
                                context,
                                null,
                                getString(R.string.comment_bind_phone),
                                getString(R.string.cancel),
                                getString(R.string.bind_now),
                                object : CommonDialog.OnDialogClickListener {
                                    override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                    }
                                }).show()
                            return
                        }
                        submitScore(starStep)
                        return
                    }
                    // A user who is not logged in is sent to login, and the score is dropped.
                    UserInfoCache.needLogin()
                }
                4 -> {
                    //未实名
                    if (!UserInfoCache.needLogin()) {
                        clickRealName(context, starStep)
                    }
                }
                5 -> {
                    //未绑定手机号和实名
                    if (!UserInfoCache.needLogin()) {
                        // The phone is checked first. Real-name verification, and through it the
                        // submission, follows only when a number exists.
                        val tel = UserInfoCache.getUser()?.tel ?: ""
                        if (TextUtils.isEmpty(tel)) {
                            DialogHelper.buildTwoLine(
                                context,
                                null,
                                getString(R.string.comment_bind_phone),
                                getString(R.string.cancel),
                                getString(R.string.bind_now),
                                object : CommonDialog.OnDialogClickListener {
                                    override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                    }
                                }).show()
                        } else {
                            clickRealName(context, starStep)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires login. The bundle carries the comment id, its data position and its praise, biu and
     * reward values to the detail page.
     */
    private fun goDetail(commentContent: CommentListInfo, position: Int) {
        if (UserInfoCache.needLogin()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("appId", commentContent.targetId.toString())
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentContent.praise)
        bundle.putInt("whetherBiu", commentContent.whetherBiu)
        // A comment without a reward passes AppConfig.COMMON_ZERO.
        bundle.putInt("rewardPoints", commentContent.commentReward?.amount ?: AppConfig.COMMON_ZERO)
        bundle.putBoolean("isThematic", false)
        bundle.putBoolean("h5GameFlag", mH5GameFlag)
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/CommentDetailsActivity")
    }

    /**
     * 提交评分
     */
    private fun submitScore(starStep: Int) {
        // Uses target type 1, the same value as the score-state request in request(). A null app
        // sends targetId 0.
        val params = RequestParams.commonParams(context)
        params["targetId"] = mApp?.id ?: 0
        params["targetType"] = 1
        params["score"] = starStep
        viewModel.submitScore(params)

    }

    /**
     * 修改 星星 progress值
     */
    private fun setStarData(
        commentProgress: ProgressBar?,
        starRatio: String?,
        num: Int
    ) {
        // A percent sign is stripped before parsing, so "45%" sets progress 45. A null or empty
        // ratio sets COMMON_ZERO.
        if (!TextUtils.isEmpty(starRatio)) {
            commentProgress?.progress = starRatio?.replace("%", "")?.toInt() ?: AppConfig.COMMON_ZERO
        } else {
            commentProgress?.progress = AppConfig.COMMON_ZERO
        }
        // num is the star level, passed here as COMMON_ONE through COMMON_FIVE.
        setProgress(commentProgress, num)
    }

    /**
     * 设置星星progress样式
     */
    private fun setProgress(progress: ProgressBar?, num: Int) {
        // A level above COMMON_ZERO gets the shared progress drawable, but only while the fragment
        // is added, since loading it needs a context.
        if (num > AppConfig.COMMON_ZERO) {
            if (isAdded) {
                progress?.setProgressDrawable(
                    context?.let { ContextCompat.getDrawable(it,R.drawable.bm_progress_drawable) }
                )
            }
        } else {
            progress?.setProgressDrawable(null)
        }
    }

    /**
     * 点亮评分图标并校验评分
     */
    private fun setCheckBoxCheck(starStep: Int) {
        // All five icons are reset to their plain drawables first, then the first starStep icons
        // are lit. For example, starStep 3 lights the first three and leaves the last two plain.
        headBinding?.tvTrampleThunder?.let { TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_trample_thunder, 0, 0) }
        headBinding?.tvBored?.let { TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_bored, 0, 0) }
        headBinding?.tvFun?.let { TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_fun, 0, 0) }
        headBinding?.tvWonderful?.let { TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_wonderful, 0, 0) }
        headBinding?.tvPushing?.let { TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_pushing, 0, 0) }
        if (starStep > 0) headBinding?.tvTrampleThunder?.let {
            TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_trample_thunder_light, 0, 0)
        }
        if (starStep > 1) headBinding?.tvBored?.let {
            TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_bored_light, 0, 0)
        }
        if (starStep > 2) headBinding?.tvFun?.let {
            TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_fun_light, 0, 0)
        }
        if (starStep > 3) headBinding?.tvWonderful?.let {
            TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_wonderful_light, 0, 0)
        }
        if (starStep > 4) headBinding?.tvPushing?.let {
            TextDrawableUtils.setDrawable(it, 0, R.drawable.ic_pushing_light, 0, 0)
        }
        // The icons light up before the permission checks, so they stay lit even when no score is
        // submitted.
        checkCanScore(starStep)
    }

    /**
     * 请求评分信息、轮播和评分状态
     */
    private fun request() {
        // Sends three independent requests. Their answers arrive through the observers, not in
        // this method.
        val params = RequestParams.commonParams(context)
        params["id"] = mApp?.id ?: 0
        viewModel.requestCommentScore(params)
        viewModel.requestBanner()
        val scoreStateParams = RequestParams.commonParams(context)
        scoreStateParams["targetId"] = mApp?.id ?: 0
        scoreStateParams["targetType"] = 1
        viewModel.requestScoreState(scoreStateParams)
    }

    private fun initHeadView(): View {
        // Inflated against the list's parent so its layout params resolve, but not attached,
        // because the adapter adds it as a header.
        val headView = layoutInflater.inflate(R.layout.comment_head_view, binding?.recycler?.parent as ViewGroup, false)
        // headBinding is read by every header update in the observers and click handlers.
        headBinding = DataBindingUtil.bind(headView)
        return headView
    }

    private fun onClick() {
        headBinding?.tvSortDefault?.let { view ->
            view.clickNoRepeat {
                // Each sort tab passes itself first, then the other two, with order types 1
                // default, 2 latest and 3 hot.
                setTabColors(headBinding?.tvSortDefault, headBinding?.tvSortLatest, headBinding?.tvSortHot, 1)
            }
        }
        headBinding?.tvSortLatest?.let { view ->
            view.clickNoRepeat {
                setTabColors(headBinding?.tvSortLatest, headBinding?.tvSortDefault, headBinding?.tvSortHot, 2)
            }
        }
        headBinding?.tvSortHot?.let { view ->
            view.clickNoRepeat {
                setTabColors(headBinding?.tvSortHot, headBinding?.tvSortDefault, headBinding?.tvSortLatest, 3)
            }
        }
        headBinding?.tvTopicComment?.let { view ->
            view.clickNoRepeat {
                //切换到全部评论
                setFilterColors(headBinding?.tvTopicComment, headBinding?.tvImageText, headBinding?.tvSuperComment, 1)
                // The filter tabs also swap the start icons of the image-text and super-comment
                // tabs between selected and unselected.
                context?.let { ctx ->
                    setTextDrawableStart(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unselect_image_text),
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unselect_super_comment),
                        ctx
                    )
                }
            }
        }
        headBinding?.tvImageText?.let { view ->
            view.clickNoRepeat {
                //切换到图文评论
                setFilterColors(headBinding?.tvImageText, headBinding?.tvTopicComment, headBinding?.tvSuperComment, 2)
                context?.let { ctx ->
                    setTextDrawableStart(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_select_image_text),
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unselect_super_comment),
                        ctx
                    )
                }
            }
        }
        headBinding?.tvSuperComment?.let { view ->
            view.clickNoRepeat {
                //切换到超评
                setFilterColors(headBinding?.tvSuperComment, headBinding?.tvImageText, headBinding?.tvTopicComment, 3)
                context?.let { ctx ->
                    setTextDrawableStart(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unselect_image_text),
                        ContextCompat.getDrawable(ctx, R.drawable.ic_select_super_comment),
                        ctx
                    )
                }
            }
        }

        // Scrolls back to row 0, which is the header.
        binding?.ivBackTop?.let { view ->
            view.clickNoRepeat {
                //回到顶部
                binding?.recycler?.smoothScrollToPosition(0)
            }
        }

        // The five header buttons map to starStep 1 through 5, in this order.
        headBinding?.tvTrampleThunder?.let { view ->
            view.clickNoRepeat {
                //踩 雷 点击
                setCheckBoxCheck(1)
            }
        }
        headBinding?.tvBored?.let { view ->
            view.clickNoRepeat {
                //没意思 点击
                setCheckBoxCheck(2)
            }
        }
        headBinding?.tvFun?.let { view ->
            view.clickNoRepeat {
                //好玩 点击
                setCheckBoxCheck(3)
            }
        }
        headBinding?.tvWonderful?.let { view ->
            view.clickNoRepeat {
                //很精彩 点击
                setCheckBoxCheck(4)
            }
        }
        headBinding?.tvPushing?.let { view ->
            view.clickNoRepeat {
                //推荐点击
                setCheckBoxCheck(5)
            }
        }
    }

    override fun showNoDataView() {
        // While the user has not scored (mState 0), the empty list shows its own rating panel.
        // Otherwise the base empty view is used.
        if (mState == 0) {
            binding?.refreshLayout?.finishRefresh(true)
            // If the activity is already destroyed, the method returns after finishing the refresh
            // and builds no view.
            if (ActivityUtils.isDestroyed(activity)) {
                return
            }
            val noDataView = LayoutInflater.from(activity)
                .inflate(R.layout.view_game_score, binding?.recycler?.parent as ViewGroup, false)
            // Kept in a field so that the submitScore observer can hide this panel later.
            linearScore = noDataView.findViewById(R.id.linear_score)
            val tvGameName = noDataView.findViewById<AppCompatTextView>(R.id.tv_game_name)
            tvGameName?.text = "我认为《${mApp?.masterName}》游戏"
            val tvTrampleThunder = noDataView.findViewById<AppCompatTextView>(R.id.tv_trample_thunder)
            val tvBored = noDataView.findViewById<AppCompatTextView>(R.id.tv_bored)
            val tvFun = noDataView.findViewById<AppCompatTextView>(R.id.tv_fun)
            val tvWonderful = noDataView.findViewById<AppCompatTextView>(R.id.tv_wonderful)
            val tvPushing = noDataView.findViewById<AppCompatTextView>(R.id.tv_pushing)
            tvTrampleThunder.clickNoRepeat {
                setCheckBoxCheck(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 1)
            }
            tvBored.clickNoRepeat {
                setCheckBoxCheck(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 2)
            }
            tvFun.clickNoRepeat {
                setCheckBoxCheck(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 3)
            }
            tvWonderful.clickNoRepeat {
                setCheckBoxCheck(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 4)
            }
            tvPushing.clickNoRepeat {
                setCheckBoxCheck(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 5)
            }
            // The data is cleared before the empty view is set.
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setEmptyView(noDataView)
        } else {
            super.showNoDataView()
        }
        // The back-to-top button is hidden in both branches.
        binding?.ivBackTop?.visibility = View.GONE
    }

    /**
     * 未亮评---点亮
     * 亮评---可取消亮评
     */
    private fun showIlluminateCommentDialog(isShowCancelIllumination: Boolean, id: Int) {
        // Dialog keys map to requests: "divine_commentary" sends type 1, "essence_comments" sends
        // type 2, and "cancel_illumination" sends a cancel call. The answer comes back through
        // illuminateLiveData.
        val illuminateCommentFragment = IlluminateCommentDialog({
            when (it) {
                "divine_commentary" -> {
                    val params = RequestParams.commonParams(context)
                    params["commentId"] = id
                    params["type"] = 1
                    viewModel.illuminateComment(params)
                }
                "essence_comments" -> {
                    val params = RequestParams.commonParams(context)
                    params["commentId"] = id
                    params["type"] = 2
                    viewModel.illuminateComment(params)
                }
                "cancel_illumination" -> {
                    val params = RequestParams.commonParams(context)
                    params["commentId"] = id
                    viewModel.cancelIllumination(params)
                }
            }
        }, isShowCancelIllumination, false)
        illuminateCommentFragment.show(childFragmentManager, "illuminateCommentFragment")
    }

    /**
     * Uses the same icon logic as the header version, but on the views of the no-data panel passed
     * in. It also sets mFlag so that the success observer hides that panel.
     */
    private fun setCheckBoxCheck(
        tvTrampleThunder: AppCompatTextView,
        tvBored: AppCompatTextView,
        tvFun: AppCompatTextView,
        tvWonderful: AppCompatTextView,
        tvPushing: AppCompatTextView,
        starStep: Int
    ) {
        TextDrawableUtils.setDrawable(
            tvTrampleThunder,
            0,
            R.drawable.ic_trample_thunder,
            0,
            0
        )
        TextDrawableUtils.setDrawable(
            tvBored,
            0,
            R.drawable.ic_bored,
            0,
            0
        )
        TextDrawableUtils.setDrawable(
            tvFun,
            0,
            R.drawable.ic_fun,
            0,
            0
        )
        TextDrawableUtils.setDrawable(
            tvWonderful,
            0,
            R.drawable.ic_wonderful,
            0,
            0
        )
        TextDrawableUtils.setDrawable(
            tvPushing,
            0,
            R.drawable.ic_pushing,
            0,
            0
        )
        if (starStep > 0)
            TextDrawableUtils.setDrawable(
                tvTrampleThunder,
                0,
                R.drawable.ic_trample_thunder_light,
                0,
                0
            )
        if (starStep > 1)
            TextDrawableUtils.setDrawable(
                tvBored,
                0,
                R.drawable.ic_bored_light,
                0,
                0
            )
        if (starStep > 2)
            TextDrawableUtils.setDrawable(
                tvFun,
                0,
                R.drawable.ic_fun_light,
                0,
                0
            )
        if (starStep > 3)
            TextDrawableUtils.setDrawable(
                tvWonderful,
                0,
                R.drawable.ic_wonderful_light,
                0,
                0
            )
        if (starStep > 4)
            TextDrawableUtils.setDrawable(
                tvPushing,
                0,
                R.drawable.ic_pushing_light,
                0,
                0)
        mFlag = true
        checkCanScore(starStep)
    }
}
