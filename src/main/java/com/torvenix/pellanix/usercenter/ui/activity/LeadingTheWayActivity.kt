/*
 * Shows monthly and accumulated achievement tasks in two lists, with pull-to-refresh, a LoadSir
 * loading, error and no-network overlay, a title bar that fades in as the page scrolls, and an
 * optional time-limited campaign with a countdown. initViewModel gets the two view models.
 * initView wires the lists, the overlay and the scroll listener, then asks for privileges and the
 * campaign config; onResume and refresh reload the task list. Item taps store the tapped row in
 * the shared `position` field and post claims to the view model. The LiveData observers later use
 * that same `position` to redraw the row and show reward dialogs. The campaign observer checks
 * server time to choose the waiting, active or reset state; the active state runs a CountDownTimer
 * that calls resetLockState when it finishes.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.ArouterUtils
import app.util.ConfigUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.view.GradationScrollView
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler
import account.verify.viewmodel.VipPrivilegeViewModel
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.ScreenUtils
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.adapter.AccumulatedAchievementAdapter
import app.usercenter.adapter.MonthlyAchievementAdapter
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import app.usercenter.binding.ActivityLeadingTheWayBinding
import usercenter.dialog.ReceiveAchievementsDialog
import app.usercenter.vm.LeadingTheWayVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The route string registered with ARouter; other screens open this one by navigating to this
 * path.
 */
@Route(path = "/userCenter/LeadingTheWayActivity")
class LeadingTheWayActivity : BmBaseActivity<ActivityLeadingTheWayBinding>(), OnRefreshListener, OnItemChildClickListener, GradationScrollView.ScrollViewListener, ClickHandler {

    //加载服务
    private var loadService: LoadService<*>? = null
    //路径viewModel
    private var viewModel: LeadingTheWayVM? = null
    //特权viewModel
    private var allPrivilegeViewModel: VipPrivilegeViewModel? = null
    //每月成就Adapter
    private val monthlyAdapter: MonthlyAchievementAdapter = MonthlyAchievementAdapter()
    //累计成就Adapter
    private val accumulatedAdapter: AccumulatedAchievementAdapter = AccumulatedAchievementAdapter()
    // 背景图高度
    private var imageHeight:Int = 0
    //春活动是否开启
    private var springActivityActive:Boolean = false
    //跳转链接
    private var jumpUrl:String? = null
    //倍率
    private var multiple:String? = null
    //春季活动开关
    private var activitySwitchOn:Boolean = false
    //倒计时
    var timer: CountDownTimer? = null
    //position
    private var position:Int = 0

    /**
     * Used by pull-to-refresh and by the LoadSir retry. Unlike onResume, it does not call
     * myAchievement, so the achievement value is not reloaded here.
     */
    private fun refreshData(){
        viewModel?.achievementTaskList()
        allPrivilegeViewModel?.loadAllPrivilege()
    }

    //重置状态恢复初始
    private fun resetLockState() {
        // Only the reference is dropped. startCountdown builds a timer only while this is null, so
        // clearing it lets a later campaign start a new countdown.
        timer = null
        activitySwitchOn = false
        springActivityActive = false
        // Undoes the `false` set when the campaign becomes active in the isShowActivity observer.
        viewModel?.isShowLimitedTime = true
        binding?.firstPanel?.visibility = View.VISIBLE //显示初始界面
        binding?.fourthPanel?.visibility = View.GONE //隐藏解锁界面
        ImageLoaderUtils.instance.loadResource(this@LeadingTheWayActivity, R.drawable.achievement_head_bg, binding?.iconImage, 0)
        // Passes false and empty strings to reverse the campaign styling applied by the same call
        // in the active branch.
        monthlyAdapter.updateActivity(false, "", "", "")
    }

    private fun initAccumulatedRecycleView() {
        // Taps on this child view go to onItemChildClick and not to the item click listener below.
        accumulatedAdapter.addChildClickViewIds(R.id.tv_go_achievement_way)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LeadingTheWayActivity)
            setHasFixedSize(false)
            // Nested scrolling is off, so the list moves with the outer GradationScrollView, whose
            // offsets drive onScroll.
            isNestedScrollingEnabled = false
            adapter = accumulatedAdapter
        }
        accumulatedAdapter.setOnItemChildClickListener(this)

        // The row index is saved so the accumulatedTaskLiveData observer can redraw the same row
        // once the claim returns.
        accumulatedAdapter.setOnItemClickListener { adapter, _, position ->
            this.position = position
            val data = adapter.data[position] as AccumulatedAchievementEntity
            // Status 1 opens the task and status 2 claims it; any other status does nothing on
            // tap.
            when (data.taskStatus) {
                1 -> { //前往参加状态
                    val code = data.code
                    val jumpUrl = data.jumpUrl
                    // With an empty code, no dialog is shown and no page is opened.
                    if (!TextUtils.isEmpty(code)) {
                        if (TextUtils.equals("total_sign", code)) {//签到
                            PageJumpRouter.jumpByUrl(this, jumpUrl, null)
                        } else if (TextUtils.equals("total_recharge", code)) {//任务重置
                            val content = data.introduction ?: ""
                            // The dialog closes only on callback type 3; other types leave it
                            // open.
                            DialogHelper.instance.showSequence(this, getString(R.string.warm_prompt), content, getString(R.string.task_reset_prompt), ContextCompat.getColor(this, R.color.color_FF9800), getString(R.string.is_know), dialogClickListener { dialog, position1 ->
                                if (position1 == 3) dialog?.dismiss()
                            }).show()
                        } else {
                            // Here type 3 opens the item's link. The local `jumpUrl` hides the
                            // campaign field of the same name.
                            DialogHelper.instance.showWarmSequence(this, data.introduction ?: "", getString(R.string.task_reset_prompt), ContextCompat.getColor(this, R.color.color_FF9800), getString(R.string.is_know), getString(R.string.go_to_participate), dialogClickListener { _, position1 ->
                                if (position1 == 3) PageJumpRouter.jumpByUrl(this, jumpUrl, null)
                            }).show()
                        }
                    }
                }
                2 -> { //领取状态
                    // The claim result arrives asynchronously through accumulatedTaskLiveData, not
                    // as a return value.
                    val params = RequestParams.getObjectParams(this)
                    params["id"] = data.taskId
                    viewModel?.accumulatedTask(params)
                }
            }
        }
    }

    private fun initMonthlyRecycleView() {
        monthlyAdapter.addChildClickViewIds(R.id.iv_doubt)
        binding?.secondRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LeadingTheWayActivity)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = monthlyAdapter
        }
        monthlyAdapter.setOnItemChildClickListener(this)

        // Same flow as the accumulated list: store the position, then open the task or claim it
        // through monthlyTask.
        monthlyAdapter.setOnItemClickListener {_, _, position ->
            this.position = position
            val data:MonthlyAchievementEntity = monthlyAdapter.getItem(position)
            when(data.taskStatus) {
                1 ->{ //前往参与
                    val pagePath = data.jumpUrl
                    val bundle = Bundle()
                    // The title extra is added only when a column name exists; otherwise the
                    // bundle is sent empty.
                    if (!TextUtils.isEmpty(data.jumpColumnName)) {
                        bundle.putString("title", data.jumpColumnName)
                    }
                    PageJumpRouter.jumpByUrl(this, pagePath, bundle)
                }
                2 ->{ //领取状态
                    val params = RequestParams.getObjectParams(this)
                    params["id"] = data.taskId
                    viewModel?.monthlyTask(params)
                }
            }
            //是否有每日游戏一小时
            val code = data.code
            // Runs after the status branch on every tap. The first tap on this task sets the saved
            // flag and hides the row's "new" badge. If the row is off-screen,
            // findViewHolderForAdapterPosition returns null and only the flag is set.
            if (!TextUtils.isEmpty(code) && TextUtils.equals("daily_game_one_hour", code)) {
                if (!ConfigUtils.getBoolean("daily_game_one_hour")) {
                    ConfigUtils.putBoolean("daily_game_one_hour", true)
                    val viewHolder: RecyclerView.ViewHolder? = binding?.secondRecyclerView?.findViewHolderForAdapterPosition(position)
                    if (viewHolder is BaseViewHolder) {
                        viewHolder.setGone(R.id.iv_new_achievement, true)
                    }
                }
            }
        }
    }

    /**
     * Both adapters send child taps here and the view id picks the action. iv_doubt is registered
     * only on monthlyAdapter, so the MonthlyAchievementEntity cast below holds for that id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.position = position
        when (view.id) {
            R.id.tv_go_achievement_way ->{ //进入路径
                ArouterUtils.navigate("/userCenter/AllAchievementActivity")
            }
            R.id.iv_doubt ->{ //疑问按钮
                // Reads the explanation text from monthlyAdapter, which is the only adapter that
                // registers iv_doubt.
                DialogHelper.instance.showTitled(this, getString(R.string.warm_prompt), monthlyAdapter.getItem(position).introduction ?: "", getString(R.string.fine), dialogClickListener { dialog, position1 ->
                    if (position1 == 3) dialog?.dismiss()
                }).show()
                //是否有每日游戏一小时
                val data = adapter.data[position] as MonthlyAchievementEntity
                val code = data.code
                // Same first-time badge logic as the monthly item click, so the badge clears
                // whether the row or its question icon is tapped.
                if (!TextUtils.isEmpty(code) && TextUtils.equals("daily_game_one_hour", code)) {
                    if (!ConfigUtils.getBoolean("daily_game_one_hour")) {
                        ConfigUtils.putBoolean("daily_game_one_hour", true)
                        val viewHolder: RecyclerView.ViewHolder? = binding?.secondRecyclerView?.findViewHolderForAdapterPosition(position)
                        if (viewHolder is BaseViewHolder) {
                            viewHolder.setGone(R.id.iv_new_achievement, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the base class a page name taken from a string resource.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_leading_the_way_page)
    }

    /**
     * viewModel is read when this runs. The handler variable is this activity, so layout clicks
     * sent through ClickHandler arrive in onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBinding(BindingVariables.viewModel, viewModel)
        config.addBinding(BindingVariables.handler, this)
        return config
    }

    /**
     * Dispatches by view id. Ids that are not listed are ignored, and so is a null view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_back ->finish()

            R.id.tv_view_details ->{ //查看详情
                // Only this entry checks isFastClick, so quick repeat taps do not open the details
                // screen twice.
                if (UserInfoCache.isFastClick())return
                startActivity(Intent(this@LeadingTheWayActivity, AchievementValueDetailsActivity::class.java))
            }
            R.id.tv_card_exchange_center -> //卡片兑换中心
                PageJumpRouter.jumpByUrl(this, AppConfig.exchangeListUrl, null)

            R.id.tv_check_the_details -> //查看详情
                PageJumpRouter.jumpByUrl(this, AppConfig.achievementRuleUrl, null)

            R.id.button_become_vip -> //升级成长会员
                allPrivilegeViewModel?.showUpgradeDialog(this)

            R.id.tv_vip_center -> //vip特权中心
                ArouterUtils.navigate("/userCenter/NewVipUserCenterActivity")

            // The header opens the campaign link only after the campaign switch has been seen as
            // "on". jumpUrl comes from that campaign map.
            R.id.iv_achievement_head -> if (activitySwitchOn) PageJumpRouter.jumpByUrl(this, jumpUrl, null)
        }
    }

    /**
     * Cancelling stops onTick from writing to the binding after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Reloads tasks, the achievement value and privileges, so changes made on screens opened from
     * here show up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.achievementTaskList()
        viewModel?.myAchievement()//更新成就值
        allPrivilegeViewModel?.loadAllPrivilege()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_leading_the_way
    }

    override fun initView() {
        // The status bar call is made only on API levels above LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBar(this, 0, 0)
        }
        binding?.let {
            it.refreshLayout.setEnableLoadMore(false)
            it.refreshLayout.setOnRefreshListener(this)
        }
        initMonthlyRecycleView()//初始化每月成就
        initAccumulatedRecycleView()//初始化累计成就
        // The overlay wraps the scroll view. Its retry callback shows loading again and calls
        // refreshData. loadService is assigned before any retry can fire, so the lambda's
        // reference is set.
        loadService = LoadSir.getDefault().register(binding?.scrollView) { loadService?.showCallback(LoadingCallback::class.java); refreshData() }
        // Loading shows until the first task-list result reaches the observer.
        loadService?.showCallback(LoadingCallback::class.java)
        // The header image's height in pixels becomes imageHeight, the scroll distance over which
        // onScroll fades in the title bar.
        BitmapFactory.Options().let {
            BitmapFactory.decodeResource(resources, R.drawable.achievement_head_bg, it)
            imageHeight = it.outHeight
        }
        binding?.scrollView?.setScrollViewListener(this)
        allPrivilegeViewModel?.loadAllPrivilege()
        // The campaign answer arrives later through the isShowActivity observer.
        viewModel?.getAchievementActivity()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(LeadingTheWayVM::class.java)
        allPrivilegeViewModel = getActivityViewModel(VipPrivilegeViewModel::class.java)
    }

    override fun observe() {
        // showSuccess runs first, so a later error or no-network callback replaces it when the
        // list is null.
        viewModel?.achievementTaskListLiveData?.observe(this) {
            binding?.let { binding ->
                loadService?.showSuccess()
                // A null list means the load failed. The refresh ends as failed, and the overlay
                // depends on network availability.
                if (it == null) {
                    binding.refreshLayout.finishRefresh(false)
                    if (!NetworkUtils.isNetworkAvailable()) {
                        loadService?.showCallback(NoNetworkCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback::class.java)
                    }
                } else {
                    binding.refreshLayout.finishRefresh(true)
                    monthlyAdapter.setList(it.monthlyAchievement)
                    // The link to the full achievement page shows only when vipLevel is above 0.
                    accumulatedAdapter.setShowAchievementWay(it.vipLevel > 0)//是否成长会员
                    accumulatedAdapter.setList(it.accumulatedAchievement)
                }
            }
        }

        //每月任务
        viewModel?.monthlyTaskLiveData?.observe(this, Observer {
            // Redraws the row saved by the last tap, with the result as payload. An empty result
            // skips the dialog and the value refresh.
            if (ObjectUtils.isNotEmpty(it)) {
                monthlyAdapter.notifyItemChanged(position, it)
                //倍率
                if (springActivityActive && it.doubleState == 1) {
                    val decimalFormat = DecimalFormat("#.#")
                    var numberBigDecimal = BigDecimal.valueOf(CommonUtils.INSTANCE.parseDoubleOr(multiple, 1.0))
                    numberBigDecimal = numberBigDecimal.multiply(BigDecimal.valueOf(it.actualDrawAchievement))
                    val achievementValue = "+" + decimalFormat.format(numberBigDecimal)
                    ReceiveAchievementsDialog.Builder(this).setAchievementValue(achievementValue).setCriticalHitRate(CommonUtils.INSTANCE.toSpanned(getString(R.string.spring_hit_rate, multiple)).toString()).setButtonListener { dialog, which -> dialog.dismiss() }.build().show()
                } else
                    if (it.multipleState > 0 && it.currentInMultiplePeriods > 0) {
                        val decimalFormat = DecimalFormat("#.#")
                        val numberBigDecimal = BigDecimal.valueOf(CommonUtils.INSTANCE.parseDoubleOr(it.multipleRateStr, 1.0)).multiply(BigDecimal.valueOf(it.actualDrawAchievement))
                        val achievementValue = "+${decimalFormat.format(numberBigDecimal)}"
                        ReceiveAchievementsDialog.Builder(this).setAchievementValue(achievementValue).setCriticalHitRate(CommonUtils.INSTANCE.toSpanned(getString(R.string.critical_hit_rate, it.multipleRateStr)).toString()).setButtonListener { dialog, which ->
                            dialog.dismiss()
                        }.build().show()
                    }
                // The value is refreshed after any non-empty claim result, whether or not a dialog
                // was shown.
                viewModel?.myAchievement()//更新成就值
            }

        })

        //累计任务
        viewModel?.accumulatedTaskLiveData?.observe(this, Observer {
            if (ObjectUtils.isNotEmpty(it)) {
                // Uses the same shared `position` as the monthly observer, set by the last tap on
                // an accumulated row.
                accumulatedAdapter.notifyItemChanged(position, it)
                viewModel?.myAchievement()//更新成就值
                // Only resetType 1 shows a dialog, with the reward and task name filled into the
                // string.
                if (it.resetType == 1) {
                    val content = getString(R.string.task_draw_success, it.achievementReward, it.name)
                    DialogHelper.instance.buildTitled(this, getString(R.string.warm_prompt), content, getString(R.string.is_know), dialogClickListener { dialog, position1 ->
                        if (position1 == 3) dialog?.dismiss()
                    }).show()
                }
            }
        })

        viewModel?.isShowActivity?.observe(this, Observer {
            it?.let { map ->
                if (map["activitySwitch"] == "on") {
                    activitySwitchOn = true
                    jumpUrl = map["jumpUrl"] as String?
                    val startTime = CommonUtils.parseLongOr(map["startTime"] as String?, 0)
                    val endTime = CommonUtils.parseLongOr(map["endTime"] as String?, 0)
                    val serverCurrentTimeMillis = viewModel?.serverCurrentTimeMillis ?: 0L
                    val startTimeDiff = startTime - serverCurrentTimeMillis
                    val endTimeDiff = endTime - serverCurrentTimeMillis
                    // Before the start, only the unlock image is loaded. activitySwitchOn is
                    // already true, so the header link still works.
                    if (startTimeDiff > 0) {//开放未到
                        if (!TextUtils.isEmpty(map["topUnlockImage"] as String?)) {
                            ImageLoaderUtils.loadUrlRounded(this, map["topUnlockImage"] as String?, binding?.iconImage)
                        }
                    } else {
                        if (endTimeDiff > 0) {//进入开放期
                            springActivityActive = true
                            multiple = map["multiple"] as String?
                            if (!TextUtils.isEmpty(map["topLockImage"] as String?)) {
                                ImageLoaderUtils.loadUrlRounded(this, map["topLockImage"] as String?, binding?.iconImage)
                            }
                            binding?.sixthText?.text = "福利结束倒计时："
                            // Repeated campaign emissions do not restart the countdown, because
                            // startCountdown does nothing while a timer exists.
                            startCountdown(endTimeDiff)
                            viewModel?.isShowLimitedTime = false
                            monthlyAdapter.updateActivity(true, map["multiple"] as String?, map["buttonColor"] as String?, map["taskTagImage"] as String?)
                            if (!TextUtils.isEmpty(map["taskTitleImage"] as String?)) {
                                ImageLoaderUtils.loadUrlRounded(this, map["taskTitleImage"] as String?, binding?.closeIcon)
                                // The unlock panel shows only when a task title image is supplied.
                                binding?.fourthPanel?.visibility = View.VISIBLE //显示解锁界面
                            }
                        } else {//恢复初始
                            // Past the end time, the switch set to true above is turned back off
                            // along with the rest of the state.
                            resetLockState()
                        }
                    }
                }
            }
        })
    }

    override fun loadData() {}

    // 将回调包装成对话框的点击监听
    private fun dialogClickListener(onClick: (CommonDialog?, Int) -> Unit) = object : CommonDialog.DialogClickListener {
        override fun onDialogClick(dialog: CommonDialog?, type: Int) {
            onClick(dialog, type)
        }
    }

    /**
     * 倒计时
     */
    private fun startCountdown(endTimeDiff: Long) {
        // A running timer is never replaced. A new one can start only after onDestroy or
        // resetLockState clears the field.
        if (timer == null) {
            // Ticks every 1000 ms and runs for endTimeDiff milliseconds.
            timer = object : CountDownTimer(endTimeDiff, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // 定义每秒的毫秒数 天  小时  分 秒
                    val oneDay = 1000 * 60 * 60 * 24L
                    val oneHour = 1000 * 60 * 60L
                    val oneMinute = 1000 * 60L
                    val oneSecond = 1000L
                    // Example: 90061000 ms gives 1 day, then 3661000 ms left gives 1 hour, 61000
                    // ms gives 1 minute and 1 second, shown as "1天 01:01:01". Hours, minutes and
                    // seconds are padded to two digits; days are not.
                    val day = millisUntilFinished / oneDay
                    val dayRemainder = millisUntilFinished - oneDay * day
                    val hour = dayRemainder / oneHour
                    var hourStr = hour.toString()
                    if (hour < 10) hourStr = "0$hourStr"
                    val hourRemainder = dayRemainder - hour * oneHour
                    val minute = hourRemainder / oneMinute
                    var minuteStr = minute.toString()
                    if (minute < 10) minuteStr = "0$minuteStr"
                    val second = (hourRemainder - minute * oneMinute) / oneSecond
                    var secondStr = second.toString()
                    if (second < 10) secondStr = "0$secondStr"

                    val timeText = "${day}天 $hourStr:$minuteStr:$secondStr"
                    binding?.twelfthText?.text = timeText
                }

                override fun onFinish() {
                    // When the countdown ends, the screen goes back to the non-campaign look
                    // without waiting for a new server answer.
                    resetLockState()
                }
            }
            timer?.start()
        }
    }

    /**
     * Three bands. At the top, the bar is clear with white text. Inside the image height, alpha
     * rises with the offset. Below that, the bar is opaque white with black text. Example:
     * imageHeight 600 and y 300 give alpha 127. If imageHeight is 0, positive y goes to the else
     * branch, so the division never sees 0.
     */
    override fun onScroll(scrollView: GradationScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
        binding?.let {
            when {
                y <= 0 -> {
                    it.secondPanel.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    it.fourteenthText.setTextColor(Color.argb(255, 255, 255, 255))
                    it.thirteenthText.setTextColor(Color.argb(255, 255, 255, 255))
                    it.bannerImage.setBackgroundResource(R.drawable.ic_back)
                }
                y <= imageHeight ->{
                    val alpha: Int = (255 * (y.toFloat() / imageHeight.toFloat())).toInt()
                    it.secondPanel.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    it.fourteenthText.setTextColor(Color.argb(alpha, 0, 0, 0))
                    it.thirteenthText.setTextColor(Color.argb(alpha, 0, 0, 0))
                    it.bannerImage.setBackgroundResource(R.drawable.back_black_shadow)
                }
                else -> {
                    it.secondPanel.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    it.fourteenthText.setTextColor(Color.argb(255, 0, 0, 0))
                    it.thirteenthText.setTextColor(Color.argb(255, 0, 0, 0))
                    it.bannerImage.setBackgroundResource(R.drawable.back_black_shadow)
                }
            }
        }
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the two loads in refreshData run; the observers end the refresh with success or
        // failure.
        refreshData()
    }
}
