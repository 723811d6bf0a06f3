/*
 * Shows a two-tab rebate screen whose ViewPager pages are kept in step with a MagicIndicator tab
 * strip. initView fills titles, adds the two fragments to the pager, builds a navigator bound to
 * that pager, then sets up the action bar. The navigator adapter reads titles and counts by index
 * each time it builds title views. setReceiveCount writes the first tab's count, shows or hides
 * backImage, and asks the navigator to rebuild so the badge changes. The confirm action of the
 * dialog behind backImage calls ignoreRemind on the view model and sets the count back through
 * setReceiveCount.
 */
package com.torvenix.pellanix.mvp.ui.activity.rebate

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.core.base.config.AppConfig
import com.torvenix.pellanix.common.utils.toIntOr
import app.util.PageJumpRouter
import app.util.clickNoRepeat
import app.util.initFragment
import app.dialog.MessageCleanDialog
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.ActivityRebateBinding
import valrito.ui.fragment.rebate.RebateApplyFragment
import valrito.ui.fragment.rebate.RebateApplyRecordFragment
import app.rebate.viewmodel.RebateApplyViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * 返利打折页面，包含可申请的返利打折包和返利打折记录二个子页面
 */
@Route(path = "/userCenter/RebateActivity")
class RebateActivity : BmBaseActivity<ActivityRebateBinding>() {

    /**
     * initFragments appends to this list, so calling it twice would add duplicate pages.
     */
    private val fragmentsHolder = lazy { arrayListOf<Fragment>() }

    /**
     * Built directly instead of through a ViewModel provider; only the dialog's confirm action
     * uses it.
     */
    private val viewModelHolder = lazy { RebateApplyViewModel() }

    private var titles = mutableListOf<String>()

    /**
     * Badge text per tab, by the same index as titles; getTitleView reads counts[index], so it
     * needs at least as many entries as titles.
     */
    private var counts = mutableListOf(AppConfig.ZERO.toString(), AppConfig.ZERO.toString())

    /**
     * Stays null until initMagicIndicator runs; before that, setReceiveCount only updates counts
     * because the refresh call is null-safe.
     */
    private var mCommonNavigator: CommonNavigator? = null

    private fun initMagicIndicator() {
        mCommonNavigator = CommonNavigator(this)
        // 设置title的数据源，包括个数和title本身
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from titles, which initView must fill before
                // initMagicIndicator attaches this adapter.
                return titles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                // The wrapper is returned whether or not a badge is attached, so every tab has the
                // same view type.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#909090")
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                // 设置点击事件切换ViewPager中的内容
                simplePagerTitleView.setOnClickListener {
                    // Only moves the pager; the bind call further down makes the indicator follow.
                    binding?.viewPager?.currentItem = index
                }
                // BadgePagerTitleView设置加载到那个TitleView上
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                // Example: counts ["0","0"] draws plain titles; after setReceiveCount(5) the first
                // entry is "5" and the rebuild attaches a badge showing 5.
                if (TextUtils.isEmpty(counts[index]) || TextUtils.equals("0", counts[index])) {

                    // 没有badgeView 并不是显示0 而是不显示任何东西

                } else {
                    // 初始化一个TextView当作Badge
                    val badgeView = LayoutInflater.from(context)
                        .inflate(R.layout.simple_count_badge_rectangle_layout, null) as TextView

                    badgeView.text = counts[index]

                    // The negative dp offsets pull the badge 3 dp left of the text's right edge
                    // and 7 dp above its top, so it overlaps the title's corner.
                    badgePagerTitleView.badgeView = badgeView
                    // 设置Badge与TitleText X轴方向的间距
                    badgePagerTitleView.setXBadgeRule(
                        BadgeRule(
                            BadgeAnchor.CONTENT_RIGHT,
                            UIUtil.dip2px(context, -3.0)
                        )
                    )
                    // 设置Badge与TitleText Y轴方向的间距
                    badgePagerTitleView.setYBadgeRule(
                        BadgeRule(
                            BadgeAnchor.CONTENT_TOP,
                            UIUtil.dip2px(context, -7.0)
                        )
                    )
                    // true 就是 默认切换了页面Badge角标会消失
                    badgePagerTitleView.setAutoCancelBadge(false)
                }
                return badgePagerTitleView
            }

            /**
             * 指示器
             */
            override fun getIndicator(context: Context): IPagerIndicator {


                val linePagerIndicator = LinePagerIndicator(context)
                // The line's leading edge speeds up and its trailing edge slows down, which
                // stretches the line while the user swipes between tabs.
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                linePagerIndicator.setColors(Color.parseColor("#0089FF"))
                // 设置mode为MODE_EXACTLY 固定长度
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator.roundRadius = 10f
                // MODE_EXACTLY uses this fixed 20 dp width instead of the title's width.
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()



                return linePagerIndicator
            }

        }
        // Spreads the titles evenly across the strip's width instead of letting them scroll.
        mCommonNavigator!!.isAdjustMode = true

        binding?.magicIndicator?.navigator = mCommonNavigator
        // Ties page scroll and selection to the indicator; needs the pager's fragments added
        // first.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)

        intent?.apply {
            // Opens on the tab given by the string extra "indicatorIndex", with 0 as the default
            // passed to toIntOr; this must run after initFragments so the pager has pages.
            binding?.viewPager?.currentItem = extras?.getString("indicatorIndex").toIntOr(0)
        }


    }


    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitle(getString(R.string.bm_rebate_page), "#000000")


            setActionBarBackgroundColor("#ffffff")
            setRightTitle(getString(R.string.rebate_guide))
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
            rightTitle?.setOnClickListener {
                //申请打折返利引导页
                val RebateUrl = AppConfig.GUIDE_REBATES_URL
                // Opens the rebate guide URL in a web view titled with the same text as the right
                // action.
                PageJumpRouter.goWebView(
                    this@RebateActivity,
                    RebateUrl,
                    1,
                    getString(R.string.rebate_guide)
                )
            }
        }
    }

    /**
     * 初始化ViewPager 里面内容
     */
    private fun initFragments() {
        fragmentsHolder.value.add(RebateApplyFragment())
        fragmentsHolder.value.add(RebateApplyRecordFragment())
        binding?.viewPager?.run {
            // Keeps both pages alive so switching tabs does not recreate either fragment.
            offscreenPageLimit = 2
            initFragment(supportFragmentManager, fragmentsHolder.value)
        }
    }

    override fun getClassName(): String {
        return getString(R.string.bm_rebate_page)
    }

    override fun getLayoutId() = R.layout.activity_rebate

    override fun initView() {
        // Title order must match the fragment order in initFragments, since both are addressed by
        // position.
        titles = listOf(
            getString(R.string.can_apply),
            getString(R.string.application_record)
        ).toMutableList()
        // Fragments first, then the indicator that binds to the pager and may set the starting
        // tab.
        initFragments()
        initMagicIndicator()
        initActionBar()
    }

    override fun loadData() {
        // Tapping backImage asks for confirmation before silencing the reminder.
        binding?.backImage?.clickNoRepeat {
            MessageCleanDialog.create(this,
                getString(R.string.warm_tips),
                getString(R.string.warm_tips_content),
                getString(R.string.warm_tips_content1),
                {
                    // Hides the image and clears the badge locally; no result from ignoreRemind is
                    // checked.
                    viewModelHolder.value.ignoreRemind()
                    binding?.backImage?.visibility = View.GONE
                    setReceiveCount(AppConfig.ZERO)

                }).show()
        }


    }

    /**
     * A positive count shows backImage, and zero or less hides it. The count is stored as text at
     * index AppConfig.ZERO and the tabs are rebuilt, e.g. 3 gives a "3" badge and 0 removes it.
     */
    fun setReceiveCount(receiveCount: Int) {
        if (receiveCount > 0) {
            binding?.backImage?.visibility = View.VISIBLE
        } else {
            binding?.backImage?.visibility = View.GONE
        }
        counts[AppConfig.ZERO] = receiveCount.toString()
        // Makes the adapter call getTitleView again, so the new count is read from counts.
        mCommonNavigator?.notifyDataSetChanged()
    }
}
