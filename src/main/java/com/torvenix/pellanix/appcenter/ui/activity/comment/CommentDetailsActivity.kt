/*
 * Shows one comment as a list header with its paged replies below it, plus an app card when an app
 * id was passed in, and lets the user praise, reply to, report and illuminate the comment or any
 * reply. initView copies the intent extras into CommentDetailsVM, loadData builds the adapter and
 * header and starts the first requests, and observe routes each LiveData result to a handler that
 * redraws the header or the list. Reply and illuminate actions share fields:
 * bmCommentId/bmTargetUserId choose the reply target, isMainComment/mPosition choose which row an
 * illuminate result updates, and mState gates every reply attempt. Header listeners are attached
 * in onClick, which must run after initHeadView has bound headBinding.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import app.ui.binding.CommentDetailsBinding
import app.ui.binding.CommentReplyHeadBinding
import app.center.adapter.CommentReplyAdapter
import app.center.dialog.AutoDismissDialog
import app.appdetails.tabs.IlluminateCommentDialog
import app.appdetails.tabs.ReplyCommentDialog
import app.widget.game.decoration.GridLayoutDivider
import app.appdetails.comment.CommentDetailsVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import permission.AllFilesAccessUtils
import app.util.ArouterUtils
import app.util.DeviceUtil
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.RealNameUtils
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.ui.widget2.CustomLoadMoreView
import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.view.dialog.BmDialogUtils
import com.torvenix.pellanix.common.BmConstants
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.ui.util.AndroidIdUtils
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils
import app.ui.ninegrid.NineGridImageInfo
import app.ui.ninegrid.NineGridAdapter
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.download.util.DownloadTaskHelper
import app.download.util.AppInstallChecker
import app.util.DensityUtils
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date

/**
 * 评论详情页(二级页)
 */
@Route(path = "/appCenter/CommentDetailsActivity")
class CommentDetailsActivity : BaseObserverFragmentActivity<CommentDetailsBinding>(),
    OnItemClickListener, OnItemChildClickListener, OnItemChildLongClickListener {

    /**
     * Activity-scoped view model that holds the comment id, sort type and paging state, and
     * publishes every network result this screen observes.
     */
    val viewModel: CommentDetailsVM by viewModels()

    //二级页 headview
    internal var headBinding: CommentReplyHeadBinding? = null

    /**
     * Read from the intent in initView. When true, the screen uses the passed title, never
     * requests app info and praises through thematicPraise instead of commentPraise.
     */
    private var isThematic = false
    private var mTitle: String? = null
    private var appId: String? = null
    /**
     * Main comment id taken from the intent, -1 when the extra is missing. goComment falls back to
     * it when no reply row is targeted.
     */
    private var commentId = 0
    /**
     * Reply-row override for the commentId sent with a new reply. Item clicks set it to the row's
     * parentId, while the bottom bar and the header reply button reset it to 0 so the reply goes
     * to the main comment.
     */
    private var bmCommentId = 0
    /**
     * Filled from the loaded comment's userId in onCommentLoaded. It is the default reply target
     * whenever bmTargetUserId equals COMMON_ZERO.
     */
    private var targetUserId = 0 //评论人id
    private var bmTargetUserId = 0
    private var position = 0
    /**
     * Set from the loaded comment in onCommentLoaded. It stays 0 until the first result arrives,
     * so a praise or illuminate tap on the header before that sends id 0.
     */
    private var id = 0 //主评论的id
    private lateinit var divider: GridLayoutDivider

    //adapter
    private var mAdapter: CommentReplyAdapter? = null

    /**
     * Kept so the praise button can read the current praise flag and the long-click check can read
     * the tag. The praise handlers update it in place instead of reloading.
     */
    private var mCommentReplyInfo: CommentReplyInfo? = null //评论信息固定

    // 评论已下架
    private var flag = false

    /**
     * Intent extra that makes bindAppInfo show h5PlayNum instead of downloadNum as the player
     * count.
     */
    private var mH5GameFlag = false

    /**
     * Jump target of the header's honor-title image, taken from the author's first title in
     * setCommentData. It stays null when the author has no title.
     */
    private var mJumpUrl: String? = null

    /**
     * Kept after goComment so onActivityResult can pass results on to the open reply dialog.
     */
    private var replyCommentDialog: ReplyCommentDialog? = null

    // 当前操作是否针对主评论
    private var isMainComment = false

    /**
     * Data index, not counting the header, of the reply row last chosen for illuminate.
     * onIlluminateChanged uses it to update that row.
     */
    private var mPosition = 0

    /**
     * Comment-permission state from fetchLiangPingState. Only 1, 3, 4 and 5 lead anywhere in
     * checkCommentPermission. It is 0 until the result arrives and also when the result is null,
     * so reply taps do nothing until then.
     */
    private var mState = 0 //良评功能状态

    override fun getClassName(): String {
        return getString(R.string.bm_game_comment_details_page)
    }

    /**
     * Binds the same view model instance to the layout's viewModel variable, so layout expressions
     * and this class read the same state.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    /**
     * Forwarded so the reply dialog can handle it. When no reply dialog has been created the safe
     * call skips it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将结果转交给回复弹框
        replyCommentDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_details
    }

    /**
     * Runs before loadData. The view-model setters here must happen before the first
     * refreshComment, which reads the comment id, thematic flag and sort type.
     */
    override fun initView() {
        initActionBar()
        val bundle = intent.extras
        if (bundle != null) {
            isThematic = bundle.getBoolean("isThematic", false)
            mTitle = bundle.getString("title")
            if (isThematic) {
                binding?.actionBar?.setMiddleTitle(mTitle, R.color.black_000000)
            } else {
                binding?.actionBar?.setMiddleTitle(getString(R.string.comment_details), R.color.black_000000)
                appId = bundle.getString("appId")
            }
            // A missing extra gives -1 for both values. The VM receives commentId unchanged.
            commentId = bundle.getInt("commentId", -1)
            position = bundle.getInt("position", -1)
            mH5GameFlag = bundle.getBoolean("h5GameFlag", false)
            // Sort type 1 matches the default-sort label that onClick colors as selected. Type 2
            // is the latest-first sort.
            viewModel.setThematic(isThematic)
            viewModel.setCommentId(commentId)
            viewModel.setSortType(1)
        }
    }

    /**
     * The order matters: the adapter and header are built first, then the data requests start, and
     * onClick runs last because it needs the headBinding created by initHeadView.
     */
    override fun loadData() {
        divider = GridLayoutDivider(this, 3, -328966)
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            // The adapter starts with null data. Rows arrive later through setList or addData in
            // onCommentLoaded.
            mAdapter = CommentReplyAdapter(null, viewModel, isThematic, divider)
            mAdapter?.addChildClickViewIds(
                R.id.comment_detail_item_reply_img,
                R.id.comment_item_report,
                R.id.comment_detail_item_illuminated,
                R.id.comment_detail_highlighting_icon
            )
            mAdapter?.addChildLongClickViewIds(R.id.comment_detail_item_star_img_iv)
            // Load-more starts when the number of rows left before the end is at or below this
            // constant. Each trigger calls refreshComments, which fetches the next reply page.
            mAdapter?.loadMoreModule?.preLoadNumber = BmConstants.DEFAULT_LOAD_MORE_STATE
            mAdapter?.setOnItemClickListener(this)
            mAdapter?.setOnItemChildClickListener(this)
            mAdapter?.setOnItemChildLongClickListener(this)
            mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                refreshComments()
            }
            mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            // The header holds the main comment, app card and sort switches, so it scrolls with
            // the replies. Its layout position is why row updates add headerLayoutCount.
            mAdapter?.addHeaderView(initHeadView())
            // Pull-to-refresh and the layout's own load-more are turned off, so paging comes only
            // from the adapter's load-more module.
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setEnableLoadMore(false)
            it.adapter = mAdapter
        }

        // request() does nothing for thematic entries because appId is only read for non-thematic
        // ones. The comment, its first reply page and the permission state are requested in
        // parallel.
        request()
        viewModel.refreshComment()
        //查询良评状态
        viewModel.fetchLiangPingState()
        // 注册点击事件
        onClick()
    }

    /**
     * Builds the app-info query. Its result fills the header app card through bindAppInfo, and its
     * error code can switch the page to the off-shelf view.
     */
    private fun request() {
        if (!TextUtils.isEmpty(appId)) {
            val map = RequestParams.commonParams(this)
            // A non-numeric appId is sent as 0 instead of throwing.
            map["appId"] = appId?.toLongOrNull() ?: 0L
            // The current time in milliseconds makes each request carry a different resultVersion
            // value.
            map["resultVersion"] = System.currentTimeMillis()
            map["includes"] = "android"
            viewModel.getAppInfo(map)
        }
    }

    /**
     * All header listeners are attached through headBinding's safe calls. If this ran before
     * initHeadView, every one would be skipped without any error.
     */
    private fun onClick() {
        headBinding?.ivHonorTitle?.clickNoRepeat {
            PageJumpRouter.jumpByUrl(this, mJumpUrl, null)
        }

        // Each sort tab colors itself dark and the other grey, stores the sort type, then reloads
        // from the first page so the list is replaced, not appended.
        headBinding?.tvSortDefault?.clickNoRepeat {
            headBinding?.tvSortDefault?.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            headBinding?.tvSortLatest?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
            viewModel.setSortType(1)
            viewModel.refreshComment()
        }

        headBinding?.tvSortLatest?.clickNoRepeat {
            headBinding?.tvSortDefault?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
            headBinding?.tvSortLatest?.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            viewModel.setSortType(2)
            viewModel.refreshComment()
        }

        // 跳转app详情页面
        headBinding?.replyHeader?.constraintLayout?.clickNoRepeat(1000L) {
            // Only the appId extra is passed, so for thematic entries, where appId stays null, the
            // detail screen gets a null id. The card stays hidden in that case anyway until app
            // info loads.
            val intent = Intent(this, BmAppDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("appId", appId)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // 底部回复评论
        binding?.replyBottom?.clLayout?.clickNoRepeat {
            // Clearing both overrides makes goComment send the main commentId and targetUserId.
            bmCommentId = 0
            bmTargetUserId = 0
            checkCommentPermission(getString(R.string.me_say_let))
        }

        // Toggles the header praise. A praise flag above 0 sends cancelPraise, otherwise it plays
        // the click animation and sends a praise. The results come back through onPraiseSuccess
        // and onPraiseCancelled.
        headBinding?.ivPraise?.clickNoRepeat {
            if ((mCommentReplyInfo?.praise ?: 0) > 0) {
                val map = RequestParams.commonParams(this)
                map["id"] = id
                viewModel.cancelPraise(map, true)
            } else {
                // The animation starts before the request, so it plays even if the praise then
                // fails.
                headBinding?.sbPraise?.startClickAnim()
                val map = RequestParams.commonParams(this)
                map["id"] = id
                if (isThematic) {
                    viewModel.thematicPraise(map, true)
                } else {
                    viewModel.commentPraise(map, true)
                }
            }
        }

        // Same target reset as the bottom bar, but with a hint that names the comment author. The
        // name shows as "null" before the comment has loaded.
        headBinding?.ivReply?.clickNoRepeat {
            bmCommentId = 0
            bmTargetUserId = 0
            checkCommentPermission("对 ${mCommentReplyInfo?.userInfo?.userName} 回复：")
        }

        // Tapping the comment text acts exactly like the reply button, including its permission
        // checks.
        headBinding?.tvContent?.clickNoRepeat {
            headBinding?.ivReply?.callOnClick()
        }

        headBinding?.tvThematicTitle?.clickNoRepeat {
            finish()
        }

        // 举报
        headBinding?.tvReport?.clickNoRepeat {
            // When needLogin() returns true nothing else happens here. The report screen opens
            // only for a logged-in user.
            if (UserInfoCache.needLogin()) {
                return@clickNoRepeat
            }
            startActivity(
                Intent(this, CommentReportActivity::class.java)
                    .putExtra("commentId", mCommentReplyInfo?.id)
            )
        }

        // Long-pressing the praise button opens the illuminate dialog for the main comment, not a
        // praise action.
        headBinding?.ivPraise?.setOnLongClickListener { onCommentLongClick(it) }

        // Opens the dialog in its cancel-illumination mode for the main comment. isMainComment
        // makes the result update the header badge.
        headBinding?.tvIlluminated?.clickNoRepeat {
            isMainComment = true
            showIlluminateCommentDialog(true, false, id)
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so handlers run only while it is at least
     * started and stop after it is destroyed.
     */
    @SuppressLint("SetTextI18n")
    override fun observe() {
        // Null list results are dropped. Every non-null result, from the first page or a later
        // one, goes to onCommentLoaded.
        viewModel.replyListLiveData.observe(this) { it?.let { info -> onCommentLoaded(info) } }
        viewModel.tipsSuccessLiveData.observe(this) { onReplySuccess(it) }
        viewModel.tipsLiveData.observe(this) { onActionError(it) }
        viewModel.identityLiveData.observe(this) { onLiangPingStateChanged(it) }
        viewModel.lightCommentLiveData.observe(this) { onIlluminateChanged(it) }
        viewModel.praiseLiveData.observe(this) { onPraiseSuccess(it) }
        viewModel.cancelPraiseLiveData.observe(this) { onPraiseCancelled() }
        viewModel.appInfoLiveData.observe(this) { bindAppInfo(it) }
        // Only one specific error code changes the page. All other codes are ignored here.
        viewModel.appInfoErrorLiveData.observe(this) { onOffShelfError(it) }
        viewModel.uploadFailLiveData.observe(this) { dismissLoading() }
        viewModel.toastLiveData.observe(this) { showLoadError(it) }
        // replyEndLiveData marks the end of paging and replyRefreshLiveData marks a failed page.
        // They drive loadMoreEnd and loadMoreFail.
        viewModel.replyEndLiveData.observe(this) { resetLoadMore() }
        viewModel.replyRefreshLiveData.observe(this) { finishLoadMore() }
    }

    /**
     * 根据良评状态检查评论权限
     *
     * @param hint 回复提示
     */
    private fun checkCommentPermission(hint: String) {
        // Chooses the checks to run before the reply dialog opens, based on mState. 1 needs a
        // login, 3 a login and a bound phone, 4 a login and real-name status, and 5 all three in
        // that order. Any other value, including the initial 0, opens nothing.
        when (mState) {
            // A user counts as logged in only with a non-null account, isLogin() true and a
            // non-empty token. Otherwise needLogin() is called and the dialog stays closed.
            1 -> {
                val accountModelTemp = UserInfoCache.getCurrentUser()
                if (accountModelTemp == null || !accountModelTemp.isLogin()
                    || TextUtils.isEmpty(accountModelTemp.token)
                ) {
                    UserInfoCache.needLogin()
                } else {
                    goComment(hint)
                }
            }
            // 需要登录
            3 -> {
                // Same login test as state 1, then a phone check before the dialog opens.
                val accountModelTemp = UserInfoCache.getCurrentUser()
                if (accountModelTemp == null || !accountModelTemp.isLogin()
                    || TextUtils.isEmpty(accountModelTemp.token)
                ) {
                    UserInfoCache.needLogin()
                } else {
                    // A missing tel becomes an empty string, so users without a bound phone get
                    // the bind prompt instead of the dialog.
                    val phone = UserInfoCache.getCurrentUser()?.tel ?: ""
                    if (TextUtils.isEmpty(phone)) {
                        BmDialogUtils.createTwoButtonDialog(
                            this,
                            getString(R.string.comment_bind_phone),
                            getString(R.string.cancel),
                            getString(R.string.bind_now),
                            object : CommonDialog.OnDialogClickListener {
                                override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                    // Only a click reported as 3 opens the phone-binding route.
                                    // Any other value just lets the dialog close.
                                    if (which == 3) {
                                        ArouterUtils.navigateTo("/userCenter/BindTelActivity")
                                    }
                                }
                            }
                        ).show()
                    } else {
                        goComment(hint)
                    }
                }
            }
            // 需要实名认证
            4 -> {
                // needLogin() both decides and handles the logged-out case. A true result ends the
                // check here.
                if (UserInfoCache.needLogin()) {
                    return
                }
                clickRealName(hint)
            }

            // 需要绑定手机号
            5 -> {
                // Same login guard as state 4, followed by the phone check and then the real-name
                // check.
                if (UserInfoCache.needLogin()) {
                    return
                }
                val phone = UserInfoCache.getCurrentUser()?.tel ?: ""
                if (TextUtils.isEmpty(phone)) {
                    BmDialogUtils.createTwoButtonDialog(
                        this,
                        getString(R.string.comment_bind_phone),
                        getString(R.string.cancel),
                        getString(R.string.bind_now),
                        object : CommonDialog.OnDialogClickListener {
                            override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                if (which == 3) {
                                    ArouterUtils.navigateTo("/userCenter/BindTelActivity")
                                }
                            }
                        }
                    ).show()
                } else {
                    // Only users who already have a phone reach the real-name check.
                    clickRealName(hint)
                }
            }
            else -> {}
        }
    }

    /**
     * 检验实名
     *
     * @param hint 回复提示
     */
    private fun clickRealName(hint: String) {
        // The callback type decides the outcome: 1 opens the reply dialog, 2 shows a
        // waiting-for-review toast, and any other value does nothing.
        RealNameUtils.instance.clickRealName(this) { type ->
            when (type) {
                1 -> goComment(hint)

                2 -> ToastHelper.show(
                    this@CommentDetailsActivity,
                    "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                )
            }
        }
    }

    /** 打开回复弹窗  */
    private fun goComment(hint: String) {
        // A new dialog is created on each call and replaces the stored one. Its send callback
        // shows a progress dialog and builds the request from the reply-target fields as they are
        // at send time, not at open time.
        replyCommentDialog = ReplyCommentDialog(hint) { list, content ->
            showProgressDialog(getString(R.string.sending))
            val map = RequestParams.commonParams(this)
            // A non-zero override replies to the tapped row's parent comment. Otherwise the reply
            // goes to the main comment. For example, with bmCommentId 0 and commentId 57, the
            // request sends 57.
            if (bmCommentId != BmConstants.COMMON_ZERO) {
                map["commentId"] = bmCommentId
            } else {
                map["commentId"] = commentId
            }
            // The target user follows the same rule: the tapped row's author when set, otherwise
            // the main comment's author.
            if (bmTargetUserId != BmConstants.COMMON_ZERO) {
                map["targetUserId"] = bmTargetUserId
            } else {
                map["targetUserId"] = targetUserId
            }
            // A null text is sent as an empty string. The list argument goes to addReply unchanged
            // beside the map.
            map["content"] = content ?: ""
            map["imei"] = DeviceUtil.getImei(this)
            map["innerDeviceCod"] = DeviceUtil.getInnerDeviceCode(this)
            map["deviceCode"] = AndroidIdUtils.getAndroidId(this)
            // The progress dialog shown above is dismissed in onReplySuccess or onActionError, or
            // when uploadFailLiveData fires.
            viewModel.addReply(list, map)
        }
        // The tag also identifies this fragment in the support FragmentManager.
        replyCommentDialog?.show(supportFragmentManager, "replyCommentFragment")
    }

    /**
     * Registered only for the star image in loadData. Returning true consumes every long press, so
     * no other long-click handler sees it.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val replyListInfo = adapter.data[position] as CommentReplyListInfo
        //良评功能开启 点亮功能打开的用户
        if (view.id == R.id.comment_detail_item_star_img_iv && mState == 1) {
            // Rows already tagged 1, 2 or 3 cannot be illuminated and only show a toast. Any other
            // tag opens the choice dialog for that reply.
            if (replyListInfo.tag != 1 && replyListInfo.tag != 2 && replyListInfo.tag != 3) {
                isMainComment = false
                mPosition = position
                showIlluminateCommentDialog(false, true, replyListInfo.id)
            } else {
                ToastHelper.showToast("该条评论已被设置为优质评论，不支持点亮")
            }
        }
        return true
    }

    /**
     * The position is an index into adapter.data, which does not count the header. That is why
     * mPosition can later be used with data.get().
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val replyListInfo = adapter.data[position] as CommentReplyListInfo
        when (view.id) {
            R.id.comment_detail_item_reply_img -> {
                // Replying to a row targets the row's parentId and the row author's userId, so
                // goComment sends those instead of the main comment's values.
                bmCommentId = replyListInfo.parentId
                bmTargetUserId = replyListInfo.userId
                checkCommentPermission("对 ${replyListInfo.userInfo?.userName} 回复：")
            }
            R.id.comment_item_report -> {
                //举报未登录时先去登录
                if (UserInfoCache.needLogin()) return
                startActivity(
                    Intent(this, CommentReportActivity::class.java)
                        .putExtra("commentId", replyListInfo.id)
                )
            }
            // Opens the dialog in cancel mode for this reply and records its index so
            // onIlluminateChanged can clear the row's lightState.
            R.id.comment_detail_item_illuminated -> {
                isMainComment = false
                mPosition = position
                showIlluminateCommentDialog(true, false, replyListInfo.id)
            }

            R.id.comment_detail_highlighting_icon -> {
                // Uses the row author's first title, if any. A null jumpUrl is passed on as it is.
                val jumpUrl = replyListInfo.userInfo?.titles?.firstOrNull()?.jumpUrl
                PageJumpRouter.jumpByUrl(this, jumpUrl, null)
            }
            else -> {}
        }
    }

    /**
     * Tapping anywhere else on a row behaves like its reply button.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val replyListInfo = adapter.data[position] as CommentReplyListInfo
        bmCommentId = replyListInfo.parentId
        bmTargetUserId = replyListInfo.userId
        checkCommentPermission("对 ${replyListInfo.userInfo?.userName} 回复：")
    }

    /**
     * A null result resets the state to 0, which checkCommentPermission treats as no permission
     * path.
     */
    private fun onLiangPingStateChanged(info: LiangPingGroupEntity?) {
        mState = info?.state ?: 0
    }

    /**
     * 设置评论数据
     */
    @SuppressLint("SetTextI18n")
    private fun setCommentData(replyInfo: CommentReplyInfo) {
        // Stored first so the praise handlers and the long-click check read the freshly loaded
        // comment.
        mCommentReplyInfo = replyInfo //赋值评论信息固定
        // The thematic strip appears only with both a non-empty title and the thematic flag. It is
        // never hidden again here.
        if (!TextUtils.isEmpty(mTitle) && isThematic) {
            headBinding?.llThematic?.visibility = View.VISIBLE
            headBinding?.tvThematicTitle?.text = mTitle
        }
        //基本信息
        val userInfo = replyInfo.userInfo
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                ImageLoaderUtils.loadUrlCircle(this, userInfo.headUrl, headBinding?.ivUserHead)
            } else {
                ImageLoaderUtils.loadResId(this, R.drawable.weidenglu_touxiang, headBinding?.ivUserHead)
            }
            if (!TextUtils.isEmpty(userInfo.userName)) {
                // Names longer than 12 characters show their first 11 plus "...". A 15-character
                // name shows 11 characters then the dots, and a 12-character name is shown whole.
                if ((userInfo.userName?.length ?: BmConstants.COMMON_ZERO) > 12) {
                    headBinding?.tvUserName?.text = "${userInfo.userName?.substring(0, 11)}..."
                } else {
                    headBinding?.tvUserName?.text = userInfo.userName
                }
                // The VIP badge goes to the right of the name with 4dp padding. A level of 0 or
                // below gives null, so no badge is set.
                val drawable = vipGrade(userInfo.vipLevel)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    headBinding?.tvUserName?.gravity = Gravity.CENTER_VERTICAL
                    headBinding?.tvUserName?.compoundDrawablePadding = DensityUtils.dp2px(this, 4f)
                    headBinding?.tvUserName?.setCompoundDrawables(null, null, drawable, null)
                }
            }
            // Only the first title is used. Without one, ivHonorTitle keeps its layout visibility
            // and mJumpUrl stays null.
            val rankInfo = userInfo.titles?.firstOrNull()
            if (rankInfo != null) {
                mJumpUrl = rankInfo.jumpUrl
                ImageLoaderUtils.loadUrl(this, rankInfo.fullImg, headBinding?.ivHonorTitle)
                headBinding?.ivHonorTitle?.visibility = View.VISIBLE
            }
        }

        // The auditing, illuminated and biu badges are only ever turned visible here. A later
        // reload never hides a badge shown earlier.
        if (!TextUtils.isEmpty(replyInfo.auditState) && replyInfo.auditState == "0") {
            headBinding?.tvAuditing?.visibility = View.VISIBLE
        }
        if (replyInfo.lightState == 1) {
            headBinding?.tvIlluminated?.visibility = View.VISIBLE
        }
        headBinding?.ratingBar?.setStar(replyInfo.score)
        if (replyInfo.whetherBiu == 1) {
            headBinding?.ivBiu?.visibility = View.VISIBLE
        }
        // The address is formatted in even when empty, but the label is then hidden.
        headBinding?.tvIpAddress?.text = String.format(getString(R.string.ip_address), replyInfo.ipAddr)
        headBinding?.tvIpAddress?.visibility =
            if (TextUtils.isEmpty(replyInfo.ipAddr)) View.GONE else View.VISIBLE

        // Tags 1 and 2 each show either a reward label with the amount or their own icon. The
        // label appears only when commentCount is present and the reward amount is above
        // COMMON_ZERO. Any other tag hides all three views.
        when (replyInfo.tag) {
            // Tag 1 uses a red label on its own background. Without a reward it shows the
            // ivDivineComment icon, and the essence icon is always hidden.
            1 -> {
                if (!ObjectUtils.isEmpty(replyInfo.commentCount)
                    && (replyInfo.commentReward?.amount ?: BmConstants.COMMON_ZERO) > BmConstants.COMMON_ZERO
                ) {
                    headBinding?.ivDivineComment?.visibility = View.GONE
                    headBinding?.tvReward?.text = "${replyInfo.commentReward?.amount}八门豆"
                    headBinding?.tvReward?.background = ContextCompat.getDrawable(this, R.drawable.shen_bmb)
                    headBinding?.tvReward?.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000))
                    headBinding?.tvReward?.visibility = View.VISIBLE
                } else {
                    headBinding?.ivDivineComment?.visibility = View.VISIBLE
                    headBinding?.tvReward?.visibility = View.GONE
                }
                headBinding?.ivEssenceComment?.visibility = View.GONE
            }
            // Tag 2 uses an orange label. Without a reward it shows the ivEssenceComment icon
            // instead.
            2 -> {
                if (!ObjectUtils.isEmpty(replyInfo.commentCount)
                    && (replyInfo.commentReward?.amount ?: BmConstants.COMMON_ZERO) > BmConstants.COMMON_ZERO
                ) {
                    headBinding?.ivDivineComment?.visibility = View.GONE
                    headBinding?.ivEssenceComment?.visibility = View.GONE
                    headBinding?.tvReward?.text = "${replyInfo.commentReward?.amount}八门豆"
                    headBinding?.tvReward?.background =
                        ContextCompat.getDrawable(this, R.drawable.new_essence_review_bmb)
                    headBinding?.tvReward?.setTextColor(ContextCompat.getColor(this, R.color.color_FFAD21))
                    headBinding?.tvReward?.visibility = View.VISIBLE
                } else {
                    headBinding?.ivDivineComment?.visibility = View.GONE
                    headBinding?.tvReward?.visibility = View.GONE
                    headBinding?.ivEssenceComment?.visibility = View.VISIBLE
                }
            }
            else -> {
                // Untagged comments clear all three views, so a reload after a tag is removed
                // leaves none visible.
                headBinding?.ivDivineComment?.visibility = View.GONE
                headBinding?.tvReward?.visibility = View.GONE
                headBinding?.ivEssenceComment?.visibility = View.GONE
            }
        }

        // 先设置评论数据
        headBinding?.tvContent?.text = replyInfo.content
        // Each attachment becomes a grid image with a fixed 100 by 100 size. No new adapter is set
        // when the list is empty, so an older grid stays as it was.
        if (!ObjectUtils.isEmpty(replyInfo.commentFileList)) {
            if ((replyInfo.commentFileList?.size ?: BmConstants.COMMON_ZERO) > BmConstants.COMMON_ZERO) {
                val list: MutableList<NineGridImageInfo> = ArrayList()
                val fileList = replyInfo.commentFileList
                if (fileList != null) {
                    for (i in 0 until fileList.size) {
                        val imageInfo = NineGridImageInfo()
                        imageInfo.setImageUrl(fileList[i].url)
                        imageInfo.setImageWidth(100)
                        imageInfo.setImageHeight(100)
                        list.add(imageInfo)
                    }
                    headBinding?.nineGridView?.setAdapter(NineGridAdapter(this, list))
                }
            }
        }

        // createTime is used as epoch milliseconds.
        val date = Date()
        date.time = replyInfo.createTime
        headBinding?.tvTime?.text = DateUtils.formatDate(date)
        // The praise icon is reset, then chosen from the praise flag: above COMMON_ZERO shows the
        // checked thumb, otherwise the unchecked one.
        headBinding?.sbPraise?.setChecked(false)
        Log.i("Jordan.Lee", "praise = " + replyInfo.praise)
        if (replyInfo.praise > BmConstants.COMMON_ZERO) {
            headBinding?.sbPraise?.setImageResource(R.drawable.ic_thumb_checked)
        } else {
            headBinding?.sbPraise?.setImageResource(R.drawable.ic_thumb_uncheck)
        }

        // The counts are written only when commentCount is present. Without it the labels keep
        // their previous text.
        if (!ObjectUtils.isEmpty(replyInfo.commentCount)) {
            headBinding?.tvPraiseCount?.text = replyInfo.commentCount?.praiseCount.toString()
            headBinding?.tvReplyCount?.text = replyInfo.commentCount?.replyCount.toString()
        }

        // 官方回复
        if (!TextUtils.isEmpty(replyInfo.officeReplyContent)) {
            headBinding?.viewOfficialReply?.visibility = View.VISIBLE
            headBinding?.ivOfficialReply?.visibility = View.VISIBLE
            headBinding?.tvOfficialReplyTitle?.visibility = View.VISIBLE
            headBinding?.tvOfficialReplyContent?.visibility = View.VISIBLE
            headBinding?.tvOfficialReplyContent?.text =
                HtmlUtils.formatHtml(replyInfo.officeReplyContent)
        } else {
            headBinding?.viewOfficialReply?.visibility = View.GONE
            headBinding?.ivOfficialReply?.visibility = View.GONE
            headBinding?.tvOfficialReplyTitle?.visibility = View.GONE
            headBinding?.tvOfficialReplyContent?.visibility = View.GONE
        }

        // 自己的评论不显示举报
        val user = UserInfoCache.getCurrentUser()
        // The report entry is hidden when the logged-in user's id matches the comment author's id,
        // compared as Long.
        if (user != null && user.id == replyInfo.userId.toLong()) {
            headBinding?.tvReport?.visibility = View.GONE
        } else {
            headBinding?.tvReport?.visibility = View.VISIBLE
        }
    }

    /** 点亮 ， 取消点亮回复  */
    private fun showIlluminateCommentDialog(
        isShowCancelIllumination: Boolean,
        isChoiceReply: Boolean,
        id: Int
    ) {
        // The id parameter is the comment or reply id, not the field id. Each dialog choice sends
        // it as commentId: cancel goes to cancelIlluminateComment, and the three choices send type
        // 3, 2 or 1 to requestIlluminateComment. Unknown strings do nothing.
        val illuminateCommentFragment = IlluminateCommentDialog({ state: String ->
            when (state) {
                "cancel_illumination" -> {
                    val map = RequestParams.commonParams(this)
                    map["commentId"] = id
                    viewModel.cancelIlluminateComment(map)
                }

                "selected_replies" -> {
                    val map = RequestParams.commonParams(this)
                    map["commentId"] = id
                    map["type"] = 3
                    viewModel.requestIlluminateComment(map)
                }

                "essence_comments" -> {
                    val map = RequestParams.commonParams(this)
                    map["commentId"] = id
                    map["type"] = 2
                    viewModel.requestIlluminateComment(map)
                }

                "divine_commentary" -> {
                    val map = RequestParams.commonParams(this)
                    map["commentId"] = id
                    map["type"] = 1
                    viewModel.requestIlluminateComment(map)
                }
            }
        }, isShowCancelIllumination, isChoiceReply)
        // The two flags pick the dialog mode. Callers pass cancel mode from the illuminated
        // badges, and choice mode from long presses where isChoiceReply tells a reply from the
        // main comment.
        illuminateCommentFragment.show(
            supportFragmentManager,
            "illuminateCommentFragment"
        )
    }

    /**
     * Illuminating the header comment needs mState 1 and a tag outside 1 to 3. A null
     * mCommentReplyInfo is not blocked, so it opens the dialog with the current id. It always
     * returns true to consume the long press.
     */
    private fun onCommentLongClick(v: View): Boolean {
        // 判断当前是否开启了良评
        if (mState == 1) {
            // 判断当前评论信息是否可以点亮
            if (mCommentReplyInfo != null && mCommentReplyInfo!!.tag == 1 || mCommentReplyInfo != null && mCommentReplyInfo!!.tag == 2 || mCommentReplyInfo != null && mCommentReplyInfo!!.tag == 3) {
                ToastHelper.showToast("该条评论已被设置为优质评论，不支持点亮")
            } else {
                isMainComment = true
                showIlluminateCommentDialog(false, false, id)
            }
        }
        return true
    }

    /**
     * 回复评论成功
     *
     */
    private fun onReplySuccess(message: String?) {
        // Clearing bmCommentId makes the next reply go to the main comment unless a row is tapped
        // again. bmTargetUserId keeps its last value. The reload returns to page one so the new
        // reply shows up.
        dismissProgressDialog()
        bmCommentId = 0
        viewModel.refreshComment()
        // Other screens subscribed to ReplySuccessEvent hear about the change. Praise and
        // illuminate results post the same event.
        EventBus.getDefault().post(ReplySuccessEvent())
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(this, message)
        }
    }

    /**
     * 点赞成功后触发
     *
     */
    private fun onPraiseSuccess(b: Boolean?) {
        // Only a true result counts. Null or false leaves the header unchanged.
        if (b != null && b) {
            mCommentReplyInfo?.praise = 1
            mCommentReplyInfo?.commentCount?.let {
                // The count is raised by one locally instead of reloading: 5 becomes 6. The -1
                // fallback would give 0.
                var praiseCount = mCommentReplyInfo?.commentCount?.praiseCount ?: -1
                it.praiseCount = ++praiseCount
            }
            headBinding?.tvPraiseCount?.text = mCommentReplyInfo?.commentCount?.praiseCount.toString()
            headBinding?.sbPraise?.playShineAnim()
            headBinding?.sbPraise?.setImageResource(R.drawable.ic_thumb_checked)
            EventBus.getDefault().post(ReplySuccessEvent())
        }
    }

    /**
     * 取消点赞
     *
     */
    private fun onPraiseCancelled() {
        mCommentReplyInfo?.praise = 0
        mCommentReplyInfo?.commentCount?.let {
            // The count is lowered by one locally: 6 becomes 5. The fallback of 1 would give 0.
            var praiseCount = mCommentReplyInfo?.commentCount?.praiseCount ?: 1
            it.praiseCount = --praiseCount
        }
        headBinding?.tvPraiseCount?.text = mCommentReplyInfo?.commentCount?.praiseCount.toString()
        headBinding?.sbPraise?.setImageResource(R.drawable.ic_thumb_uncheck)
        EventBus.getDefault().post(ReplySuccessEvent())
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Called by the adapter's load-more listener. It fetches the next page, which onCommentLoaded
     * appends because the page is no longer the first.
     */
    private fun refreshComments() {
        viewModel.fetchCommentReply()
    }

    /**
     * 创建head
     */
    private fun initHeadView(): View {
        /**二级页headview*/
        val headerView = layoutInflater.inflate(
            R.layout.comment_reply_head,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        // The header is inflated against the list's parent but not attached, then handed to the
        // adapter as a header view. headBinding is null until this runs.
        headBinding = DataBindingUtil.bind(headerView)
        return headerView
    }

    /**
     * Clears every reply row, then shows the given view in place of the list. The header stays
     * because headers are kept separately from data.
     */
    private fun setEmptyView(view: View) {
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(view)
        // Load-more is turned back on after clearing.
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 点亮、取消点亮结果处理
     *
     */
    private fun onIlluminateChanged(b: Boolean?) {
        // A null result is ignored. For true or false, isMainComment decides whether the header
        // badge or the row at mPosition changes.
        if (b != null) {
            if (b) {
                //增加点亮的显示
                if (isMainComment) {
                    headBinding?.tvIlluminated?.visibility = View.VISIBLE
                } else {
                    // The row's lightState is changed in memory, then the adapter redraws it. With
                    // mPosition 2 and one header, item 3 is redrawn.
                    val replyListInfo = mAdapter?.data?.get(mPosition) as CommentReplyListInfo?
                    replyListInfo?.lightState = 1
                    mAdapter?.let { it.notifyItemChanged(mPosition + it.headerLayoutCount) }
                }
                AutoDismissDialog(R.drawable.ic_illuminate, this).show()
                ToastHelper.showToast("你已为ta点亮")
            } else if (isMainComment) {
                headBinding?.tvIlluminated?.visibility = View.GONE
            } else {
                val replyListInfo = mAdapter?.data?.get(mPosition) as CommentReplyListInfo?
                replyListInfo?.lightState = 0
                mAdapter?.let { it.notifyItemChanged(mPosition + it.headerLayoutCount) }
            }

            // Every non-null result posts the event, whether it was illuminate or cancel.
            EventBus.getDefault().post(ReplySuccessEvent())
        }
    }

    /**
     * 评论及回复列表加载完成
     *
     */
    private fun onCommentLoaded(replyInfo: CommentReplyInfo) {
        // Once the off-shelf error has set flag, all later list results are ignored so they cannot
        // replace the off-shelf view.
        if (!flag) {
            binding?.refreshLayout?.finishRefresh(true)
            if (mAdapter == null) return
            // The reply target and main id come from each loaded page, so they are set before the
            // first reply can be sent.
            targetUserId = replyInfo.userId
            id = replyInfo.id

            // Page one redraws the header and replaces the reply list, and later pages only
            // append. The sort bar and reply title show only when page one has replies.
            if (viewModel.currenPage == BmConstants.COMMON_ONE) {
                setCommentData(replyInfo)
                if (replyInfo.replyList != null && (replyInfo.replyList?.size ?: 0) > 0) {
                    mAdapter?.setMainCommentUserId(replyInfo.userId)
                    mAdapter?.setList(replyInfo.replyList)
                    headBinding?.tvReplyTitle?.visibility = View.VISIBLE
                    headBinding?.tvSortDefault?.visibility = View.VISIBLE
                    headBinding?.viewReplyLine?.visibility = View.VISIBLE
                    headBinding?.tvSortLatest?.visibility = View.VISIBLE
                    headBinding?.viewSortLine?.visibility = View.VISIBLE
                } else {
                    headBinding?.tvReplyTitle?.visibility = View.GONE
                    headBinding?.tvSortDefault?.visibility = View.GONE
                    headBinding?.viewReplyLine?.visibility = View.GONE
                    headBinding?.tvSortLatest?.visibility = View.GONE
                    headBinding?.viewSortLine?.visibility = View.GONE
                }
            } else {
                // Later pages with no replies add nothing. The load-more state below still
                // completes.
                if ((replyInfo.replyList?.size ?: 0) > 0) {
                    mAdapter?.setMainCommentUserId(replyInfo.userId)
                    val replyList = replyInfo.replyList
                    if (replyList != null) {
                        mAdapter?.addData(replyList)
                    }
                }
            }

            // Page one with fewer than 10 replies ends paging and hides the end view, for example
            // 7 replies. A full page of 10, or any later page, only completes, so scrolling can
            // ask again.
            val size = replyInfo.replyList?.size ?: BmConstants.COMMON_ZERO
            if (viewModel.currenPage == BmConstants.COMMON_ONE && size < 10) {
                mAdapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }

            // The bottom reply bar appears only after a comment has loaded.
            binding?.replyBottom?.clLayout?.visibility = View.VISIBLE
        }
    }

    private fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * The end of paging reported by the view model.
     */
    private fun resetLoadMore() {
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * A failed page marks load-more as failed.
     */
    private fun finishLoadMore() {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Maps VIP level n to the nth badge. Level 3 uses index 2, vip_label_level3. Zero or negative
     * levels give null.
     */
    private fun vipGrade(num: Int): Drawable? {
        val drawableLevelVips = intArrayOf(
            R.drawable.vip_label_level1,
            R.drawable.vip_label_level2,
            R.drawable.vip_label_level3,
            R.drawable.vip_label_level4,
            R.drawable.vip_label_level5,
            R.drawable.vip_label_level6,
            R.drawable.vip_label_level7,
            R.drawable.vip_label_level8,
            R.drawable.vip_label_level9
        )
        return if (num > 0) {
            ContextCompat.getDrawable(this, drawableLevelVips[num - 1])
        } else null
    }

    /**
     * Fills the app card. The card and title change only when both entity and app are present, but
     * the player-count row below is updated even for a null entity, which hides it.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAppInfo(entity: AppInfoEntity?) {
        val app = entity?.app
        if (entity != null && app != null) {
            headBinding?.replyHeader?.constraintLayout?.visibility = View.VISIBLE
            binding?.actionBar?.setMiddleTitle(
                if (TextUtils.isEmpty(app.masterName)) getString(R.string.comment_details) else app.masterName,
                R.color.black_000000
            )
            ImageLoaderUtils.loadUrl(this, app.icon, headBinding?.replyHeader?.iconImage)
            headBinding?.replyHeader?.firstTextView?.text = app.masterName
            headBinding?.replyHeader?.secondTextView?.text = app.nameSuffix
            headBinding?.replyHeader?.secondTextView?.visibility =
                if (TextUtils.isEmpty(app.nameSuffix)) View.GONE else View.VISIBLE
            // With an Android package, a DownloadInfo is built from the app and package fields,
            // turned into the AppInfo the progress button shows, and the button click asks for
            // all-files access before InstallButtonAction runs.
            if (!ObjectUtils.isEmpty(entity.androidPackage)) {
                headBinding?.replyHeader?.thirdTextView?.text = entity.androidPackage?.sizeStr
                val downloadInfo = DownloadInfo()
                downloadInfo.listInfo = entity.androidPackage
                downloadInfo.appName = app.name
                downloadInfo.masterName = app.masterName
                downloadInfo.nameSuffix = app.nameSuffix
                downloadInfo.icon = app.icon
                downloadInfo.startMode = app.startMode
                downloadInfo.categoryId = app.categoryId
                downloadInfo.antiAddictionGameFlag = app.antiAddictionGameFlag
                // sign is "0" only when neither speedMode nor startMode equals COMMON_ONE. If
                // either does, it is "4".
                downloadInfo.sign =
                    if (app.speedMode != BmConstants.COMMON_ONE && app.startMode != BmConstants.COMMON_ONE) "0" else "4"
                downloadInfo.secondPlay = app.supportSecondPlay
                downloadInfo.gameAgeAppropriate = app.ageRating
                downloadInfo.needNetwork = app.needNetwork
                val appInfo = DownloadTaskHelper.toAppInfo(downloadInfo)
                headBinding?.replyHeader?.progressButton?.clickNoRepeat(100L) { _ ->
                    AllFilesAccessUtils.instance.requestAllFilesAccess(this, InstallButtonAction(this, appInfo, entity), null)
                }
                // The package counts as installed if either check finds it. The status is set to 2
                // before setText, so the button shows that state.
                if (AppInstallChecker.isInstalled(this, appInfo.apppackagename)
                    || AppInstallChecker.isInstalled(appInfo.apppackagename)
                ) {
                    appInfo.appstatus = 2
                }
                headBinding?.replyHeader?.progressButton?.setText(appInfo)
            } else {
                // Without an Android package, the button shows status 4 and a click opens the H5
                // download URL, but only when appPackageH5 and its downloadUrl are both present.
                val appInfo = AppInfo()
                appInfo.appstatus = 4
                headBinding?.replyHeader?.progressButton?.setText(appInfo)
                headBinding?.replyHeader?.progressButton?.clickNoRepeat(1000L) { _ ->
                    if (!ObjectUtils.isEmpty(entity.appPackageH5)) {
                        if (!TextUtils.isEmpty(entity.appPackageH5?.downloadUrl)) {
                            PageJumpRouter.openWebViewAndNotify(this, entity.appPackageH5?.downloadUrl, app.id.toLong())
                        }
                    }
                }
            }
        }

        // h5PlayNum is used for H5 games and downloadNum otherwise. A missing appCount gives
        // COMMON_ZERO and hides the row.
        var playNum = BmConstants.COMMON_ZERO
        if (!ObjectUtils.isEmpty(entity?.appCount)) {
            playNum = if (mH5GameFlag) {
                entity?.appCount?.h5PlayNum ?: BmConstants.COMMON_ZERO
            } else {
                entity?.appCount?.downloadNum ?: BmConstants.COMMON_ZERO
            }
        }
        if (playNum > BmConstants.COMMON_ZERO) {
            // Counts of 10000 and more are shown in units of 10000 with one decimal: 25300 shows
            // 2.5 followed by the unit text. Smaller counts such as 850 are shown as they are.
            if (playNum >= 10000) {
                val format = DecimalFormat("0.0")
                headBinding?.replyHeader?.fourthTextView?.text =
                    format.format(playNum * 1.0 / 10000) + "万人在玩"
            } else {
                headBinding?.replyHeader?.fourthTextView?.text = "${playNum}人在玩"
            }
            headBinding?.replyHeader?.fourthTextView?.visibility = View.VISIBLE
        } else {
            headBinding?.replyHeader?.fourthTextView?.visibility = View.GONE
        }
    }

    /**
     * Only the exact code "22401010" marks the app as off shelf. It sets flag so comment results
     * stop being shown, and it puts the off-shelf layout in place of the list.
     */
    private fun onOffShelfError(code: String?) {
        if (!TextUtils.isEmpty(code) && TextUtils.equals("22401010", code)) {
            flag = true
            val layoutInflater = LayoutInflater.from(this@CommentDetailsActivity)
            val parent = binding?.recyclerView?.parent as ViewGroup
            val errView = layoutInflater.inflate(R.layout.loadsir_layout_off_shelf, parent, false)
            setEmptyView(errView)
        }
    }

    /**
     * Nothing happens if the RecyclerView binding is null. A message equal to the
     * comment_has_disappeared string shows the no-data page, and any other or empty message shows
     * the load-failure page.
     */
    private fun showLoadError(message: String?) {
        binding?.recyclerView?.let {
            if (!TextUtils.isEmpty(message)
                && TextUtils.equals(getString(R.string.comment_has_disappeared), message)
            ) {
                val emptyView = layoutInflater.inflate(
                    R.layout.view_default_page_comemnt_no_data,
                    it.parent as ViewGroup,
                    false
                )
                setEmptyView(emptyView)
            } else {
                val layoutInflater = LayoutInflater.from(this)
                val errView = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    it.parent as ViewGroup,
                    false
                )
                setEmptyView(errView)
                // The retry button reloads from page one. It is looked up on the inflated view
                // after that view has been set as the empty view.
                errView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                    viewModel.refreshComment()
                }
            }
        }
    }

    /**
     * Reports a failed action. The progress dialog is dismissed first so a failed send does not
     * leave it open. A null message shows nothing.
     */
    private fun onActionError(message: String?) {
        dismissProgressDialog()
        if (message != null) {
            // A message equal to the please_bind_phone_first string opens the same phone-binding
            // prompt used in checkCommentPermission. Any other message is shown as a toast.
            if (TextUtils.equals(getString(R.string.please_bind_phone_first), message)) {
                BmDialogUtils.createTwoButtonDialog(
                    this,
                    getString(R.string.comment_bind_phone),
                    getString(R.string.cancel),
                    getString(R.string.bind_now),
                    object : CommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: CommonDialog?, which: Int) {
                            if (which == 3) {
                                ArouterUtils.navigateTo("/userCenter/BindTelActivity")
                            }
                        }
                    }
                ).show()
            } else {
                ToastHelper.show(this, message)
            }
        }
    }
}
