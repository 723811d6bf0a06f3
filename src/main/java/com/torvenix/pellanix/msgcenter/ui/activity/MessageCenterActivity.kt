package com.torvenix.pellanix.msgcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.initFragment
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.SettingsPrefs
import app.msgcenter.tabsub.NoticeFragment
import app.msgcenter.tabsub.ReplyAndLikeFragment
import app.msgcenter.tabsub.SysMessageFragment
import app.msgcenter.viewmodel.UserMessageViewModel
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityMessageCenterBinding
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 消息中心
 */
@Route(path = "/userCenter/MessageCenterActivity")
class MessageCenterActivity : BmBaseActivity<ActivityMessageCenterBinding>() {

    private val indexReplyLike = 0 //消息tab的index

    private val indexNotice = 1 //消息tab的index

    private val indexSystem = 2 //消息tab的index

    private fun initViewpager() {
        fragments = ArrayList()
        replyAndLikeFragment = ReplyAndLikeFragment.newInstance()
        noticeFragment = NoticeFragment.newInstance()
        sysMsgFragment = SysMessageFragment.newInstance()

        replyAndLikeFragment?.let { fragments?.add(it) }
        noticeFragment?.let { fragments?.add(it) }
        sysMsgFragment?.let { fragments?.add(it) }

        binding?.messageCenterViewpager?.offscreenPageLimit = 2
        fragments?.toMutableList()?.let { activityList ->
            binding?.messageCenterViewpager?.let { viewPager ->
                viewPager.initFragment(supportFragmentManager, activityList)
            }
        }

    }

    private fun markUnreadMessagesAsReadDialogListener(): CommonDialog.DialogClickListener {
        return object : CommonDialog.DialogClickListener {
            override fun onDialogClick(dialog: CommonDialog?, confirm: Int) {
                when (confirm) {
                    3 -> {
                        val map = RequestParams.getObjectParams(this@MessageCenterActivity)
                        map["subType"] = 0
                        when (messagePageType) {
                            1 -> {
                                map["type"] = 1
                                viewModel.setMsgReadTypeState(map)
                                replyAndLikeFragment?.clearAllRedPoint()
                                MessageCountEntity.getInstance().replyPraiseTotalNum = 0
                                updateMessageCount(MessageCountEntity.getInstance())
                            }

                            2 -> {
                                map["type"] = 2
                                viewModel.setMsgReadTypeState(map)
                                noticeFragment?.markAllRead()
                                MessageCountEntity.getInstance().noticeNum = 0
                                updateMessageCount(MessageCountEntity.getInstance())
                            }

                            3 -> {
                                map["type"] = 3
                                viewModel.setMsgReadTypeState(map)
                                sysMsgFragment?.clearAllRedPoint()
                                MessageCountEntity.getInstance().systemNum = 0
                                updateMessageCount(MessageCountEntity.getInstance())
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    override fun getClassName(): String {
        return getString(R.string.bm_message_center_page)
    }

    private val viewModel: UserMessageViewModel by viewModels()

    //当前页面的类型 1回复赞 2通知 3系统信息
    private var messagePageType = 0

    private var fragments: MutableList<Fragment>? = null

    private var replyAndLikeFragment: ReplyAndLikeFragment? = null

    private var noticeFragment: NoticeFragment? = null

    private var sysMsgFragment: SysMessageFragment? = null

    private var commonNavigator: CommonNavigator? = null


    private var tabTitles: MutableList<String>? = null


    private fun initIndicator() {
        tabTitles = ArrayList()
        tabTitles?.add(getString(R.string.reply_and_praise))
        tabTitles?.add(getString(R.string.notice))
        tabTitles?.add(getString(R.string.system_message))

        commonNavigator = CommonNavigator(this)
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(this@MessageCenterActivity, R.color.color_909090)
                    selectedColor = ContextCompat.getColor(this@MessageCenterActivity, R.color.main_color)
                    text = tabTitles?.get(index)
                    textSize = 14F
                    setOnClickListener {
                        binding?.messageCenterViewpager?.currentItem = index
                        when (index) {
                            0 -> TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "回复_赞")
                            1 -> TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "通知")
                            else -> TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "系统消息")
                        }
                    }
                }

                //设置内部标题
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                //按消息类型显示小红点数字
                val unReadNum = when (index) {
                    indexReplyLike -> MessageCountEntity.getInstance().replyPraiseTotalNum
                    indexNotice -> MessageCountEntity.getInstance().noticeNum
                    indexSystem -> MessageCountEntity.getInstance().systemNum
                    else -> 0L
                }

                if (unReadNum > 0) {
                    //是否显示消息数字
                    if (SettingsPrefs.isMessageDisplay(this@MessageCenterActivity)) {
                        //设置显示数字时对应的标记View
                        val badgeView = LayoutInflater.from(context)
                            .inflate(R.layout.simple_count_badge_rectangle_layout, null) as TextView
                        badgeView.text = if (unReadNum > 99) "99+" else "" + unReadNum
                        badgePagerTitleView.badgeView = badgeView

                        badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 4.0)))
                        badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 1.0)))
                        badgePagerTitleView.isAutoCancelBadge = false
                    } else {
                        //设置对应的标记View
                        val badgeView = layoutInflater.inflate(R.layout.bubble_layout_red, null) as AppCompatImageView
                        badgePagerTitleView.badgeView = badgeView

                        badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -1.0)))
                        badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -3.0)))
                        badgePagerTitleView.isAutoCancelBadge = false
                    }
                }


                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    roundRadius = 14F
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                }
                indicator.setColors(ContextCompat.getColor(context, R.color.main_color))
                return indicator
            }
        }
        binding?.messageCenterIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator?.titleContainer
        titleContainer?.showDividers = 2
        titleContainer?.dividerPadding = UIUtil.dip2px(this, 15.0)
        ViewPagerHelper.bind(binding?.messageCenterIndicator, binding?.messageCenterViewpager)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }


    override fun loadData() {
    }


    override fun initView() {
        initActionBar()
        messagePageType = 1
        initViewpager()
        initIndicator()
        checkNotificationEnabled(this)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun updateMessageCount(entity: MessageCountEntity?) {
        if (entity != null) {
            commonNavigator?.let {
                it.onPageScrollStateChanged(0)
                commonNavigator?.notifyDataSetChanged()
            }

        }

    }


    private fun onSettingClicked(view: View) {
        goSetting()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onMarkAllReadClicked(view: View) {
        binding?.messageCenterViewpager?.let {
            val currentItem = it.currentItem
            when (currentItem) {
                0 -> {
                    messagePageType = 1
                    TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "点击回复_赞状态下的全部已读")
                }
                1 -> {
                    messagePageType = 2
                    TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "点击通知状态下的全部已读")
                }

                2 -> {
                    messagePageType = 3
                    TalkingDataBuilder.onEventWithParam(this@MessageCenterActivity, "管理_消息", "点击系统消息状态下的全部已读")
                }

                else -> {}
            }
            val s = "您确定要将当前页面“${tabTitles?.get(currentItem)}”内所有未读消息标为已读？"
            DialogHelper.showWarm(this, s, markUnreadMessagesAsReadDialogListener()).show()
        }
    }

    private fun goSetting() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun onCloseBannerClicked(banner: LinearLayout, view: View) {
        banner.visibility = View.GONE
    }

    private fun checkNotificationEnabled(context: Context) {
        binding?.notificationTipLayout?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val manager = NotificationManagerCompat.from(context)
                val isOpened = manager.areNotificationsEnabled()
                if (!isOpened) {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener { view -> onSettingClicked(view) }
                } else {
                    it.visibility = View.GONE
                }
            } else {
                it.visibility = View.GONE
            }
            binding?.closeNotificationTip?.setOnClickListener { view -> onCloseBannerClicked(it, view) }
        }

    }

    private fun initActionBar() {
        binding?.messageCenterActionBar?.let { bamenActionBar ->
            bamenActionBar.setBackBtnResource(R.drawable.back_black)
            bamenActionBar.backBtn?.setOnClickListener { view ->
                onBackClicked(view)
            }

            bamenActionBar.setRightTitle(getString(R.string.all_read))
            bamenActionBar.rightTitle?.setOnClickListener { view ->
                onMarkAllReadClicked(view)
            }
            bamenActionBar.setActionBarBackgroundColor("#ffffff")
            bamenActionBar.setMiddleTitle("消息中心", R.color.black_000000)
        }
    }


}
