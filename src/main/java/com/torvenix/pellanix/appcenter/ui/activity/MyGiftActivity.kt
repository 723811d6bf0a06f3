/*
 * Shows a three-tab gift screen whose pages are the can-receive, received and rebate gift
 * fragments, with a MagicIndicator tab bar bound to the ViewPager. initView fills the titles first
 * and then builds the pages and the tab bar, because the navigator adapter reads mTitleList for
 * its tab count and labels. The number list holds one badge string per tab position.
 * getReceiveCount updates it from EventBus events and asks the navigator to rebuild its title
 * views, which read those strings again. The activity registers with EventBus while setting up the
 * action bar and unregisters in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftReceivedFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftCanReceiveFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftRebateFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.download.adapter.FragmentListPagerAdapter
import app.ui.binding.MyGiftActivityBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的礼包界面
 */
@Route(path = "/appCenter/MyGiftActivity")
class MyGiftActivity : BmBaseActivity<MyGiftActivityBinding>() {
    override fun getLayoutId() = R.layout.my_gift_activity
    /**
     * Badge text for each tab, indexed like mTitleList and the fragment list; "0" or an empty
     * string means no badge is drawn for that tab.
     */
    private val number = mutableListOf("0", "0", "0")
    private var mTitleList: List<String>? = null
    /**
     * Kept so getReceiveCount can refresh the tab badges after setup; while it is still null, the
     * refresh call is skipped by the safe call.
     */
    private var mCommonNavigator: CommonNavigator? = null

    override fun initView() {
        // The order must match the fragments added in initFragments and the indices in number,
        // because tab position i selects page i and shows badge number[i].
        mTitleList = listOf(getString(R.string.can_receive), getString(R.string.been_received), getString(R.string.rebate_package))
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    override fun getClassName() = getString(R.string.my_gift)

    override fun loadData() {
    }

    private fun initActionBar() {
        // Registering here lets badge events posted by the pages reach getReceiveCount; it is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        binding?.run {
            actionBar?.run {
                setTitle(R.string.my_gift, "#000000")
                setActionBarBackgroundColor("#ffffff")
                setBackBtnResource(R.drawable.back_black)
                backBtn?.setOnClickListener { finish() }
            }
        }
    }

    private fun initFragments() {
        mutableListOf<Fragment>().apply {
            add(MyGiftCanReceiveFragment.newInstance())
            add(MyGiftReceivedFragment.create())
            add(MyGiftRebateFragment.newInstance())
            val adapter = FragmentListPagerAdapter(supportFragmentManager)
            adapter.setFragments(this)
            // With three pages, a limit of three keeps every created page alive instead of tearing
            // it down when it is off screen.
            binding?.viewPager?.offscreenPageLimit = 3
            binding?.viewPager?.adapter = adapter
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this).also { mCommonNavigator = it }
        val ta = object : CommonNavigatorAdapter() {
            // The navigator calls this for each tab position, and again after
            // notifyDataSetChanged, so the badge state is read from number afresh each time.
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mTitleList?.get(i)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_323232)
                simplePagerTitleView.setOnClickListener {
                    binding?.viewPager?.currentItem = i
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // A badge is attached only for a non-empty count other than "0". For example, with
                // number as "0", "5", "0", only the received tab gets a badge, showing 5.
                if (!TextUtils.isEmpty(number[i]) && !TextUtils.equals("0", number[i])) {
                    val textView = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    textView.text = number[i]
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    badgePagerTitleView.badgeView = textView
                    // The badge sits 1dp to the right of the title text's right edge and 5dp above
                    // its top edge.
                    badgePagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1.0))
                    badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                    // Keeps the badge visible when its tab is selected rather than clearing it.
                    badgePagerTitleView.isAutoCancelBadge = false
                }
                return badgePagerTitleView
            }

            override fun getCount(): Int {
                return mTitleList?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#0089FF"))
                // MODE_EXACTLY makes the underline exactly lineWidth wide, 20dp here, rather than
                // spanning the title; it is 3dp tall.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        commonNavigator.adapter = ta
        // Adjust mode spreads the three tabs across the bar width so they share it instead of
        // scrolling.
        commonNavigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        // Links page scrolling to the indicator so the underline and title colors follow swipes;
        // tab clicks go the other way through the listener set in getTitleView.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    @Subscribe
    fun getReceiveCount(receiveCount: ReceiveEvent) {
        number[receiveCount.index] = "${receiveCount.total}"
        mCommonNavigator?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops further events from reaching this finished activity and matches the
        // register call in initActionBar.
        EventBus.getDefault().unregister(this)
    }
}
