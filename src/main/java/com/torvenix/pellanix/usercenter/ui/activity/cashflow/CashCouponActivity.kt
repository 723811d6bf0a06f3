/*
 * Shows a two-page coupon screen: a view pager holds a platform-coupon fragment and a
 * game-exclusive-coupon fragment, and a MagicIndicator tab strip is bound to it. initView reads
 * the "flag" extra, passes it to both fragments, then builds the action bar, the pages and the tab
 * navigator in that order. loadData asks CouponPackageVM for voucher counts, and initViewModel
 * observes vouchersCount. Each count that arrives rewrites the shared title list and redraws the
 * tabs, so the labels show the counts. The action bar's right title opens a routed web page.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.initFragment
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.ActionBarPagerBinding
import app.usercenter.cashflow.GameExclusiveCouponFragment
import app.usercenter.cashflow.PlatformCouponFragment
import app.usercenter.cashflow2.CouponPackageVM

import androidx.fragment.app.Fragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 卡券包
 */
class CashCouponActivity : BmBaseActivity<ActionBarPagerBinding>() {

    /**
     * Holds the "flag" intent extra, or null when it is absent. It is passed unchanged to both
     * fragments.
     */
    private var mReceiveStatus : String? = null

    /**
     * Tab labels read by the navigator adapter. Its size sets the tab count, and entry i labels
     * page i in the fragment list.
     */
    private var title = mutableListOf<String>()
    private val number = mutableListOf(AppConfig.ZERO.toString(), AppConfig.ZERO.toString())
    /**
     * Page order: index 0 is the platform coupons and index 1 is the game-exclusive coupons. Tab
     * positions from onTitleClick index into this list.
     */
    private val fragment = mutableListOf<Fragment>()
    private var mCommonNavigator : CommonNavigator? = null
    private var viewModel : CouponPackageVM? = null
    override fun getLayoutId() = R.layout.activity_cash_coupon

    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(getLayoutId(), viewModel).also {
        it.addBindingParam(BindingVariables.viewModel, viewModel)
    }

    override fun getClassName() = getString(R.string.voucher)

    override fun initView() {
        mReceiveStatus = intent.getStringExtra("flag")

        // Labels start without counts, and the vouchersCount observer replaces them later.
        title = listOf(getString(R.string.platform_coupon), getString(R.string.game_exclusive_coupon)).toMutableList()
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CouponPackageVM::class.java)
        // A null value is ignored. For platformVoucherCount 3 and gameVoucherCount 5, the tabs
        // become "platform label(3)" and "game label(5)". notifyDataSetChanged makes the navigator
        // call getTitleView again, which reads the new list.
        viewModel?.vouchersCount?.observe(this) { vouchersCount -> 
            Log.i("Sam.Reed","vouchersCount?.observe")
            vouchersCount?.let{
                title = listOf("${getString(R.string.platform_coupon)}(${vouchersCount.platformVoucherCount})",
                    "${getString(R.string.game_exclusive_coupon)}(${vouchersCount.gameVoucherCount})").toMutableList()
                //（mBinding.magicIndicator.navigator as CommonNavigator) 遇到无法智能转换的条件，添加强制转换类型as
                (binding?.magicIndicator?.navigator as CommonNavigator).adapter.notifyDataSetChanged()
            }


        }
    }

    override fun loadData() {
        val user = UserInfoCache.getCurrentUser()
        // isCard is true only for a cached user whose discountPlan equals buyCardPlan. With no
        // cached user, the cash-card text is shown.
        val isCard = user != null && user.discountPlan == AppConfig.buyCardPlan

        if (isCard) { binding?.titleText?.text = getString(R.string.to_buy_card) }
        else{ binding?.titleText?.text = getString(R.string.to_cash_card) }

        // Request params are built from this activity. The result comes back through
        // vouchersCount, not through a return value.
        val map = RequestParams.getObjectParams(this)
        viewModel?.voucherCount(map)
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setTitle(R.string.voucher, "#000000")
            this.setRightTitle(R.string.explain, "#000000")
            this.setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { onBackClick() }
            rightTitle?.setOnClickListener { onDescriptionClick() }
        }
    }

    private fun initFragments() {
        // Both fragments get the same status. The add order must match the label order set in
        // initView.
        fragment.add(PlatformCouponFragment.newInstance(mReceiveStatus))
        fragment.add(GameExclusiveCouponFragment.newInstance(mReceiveStatus))

        binding?.viewPager?.apply {
            // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
            offscreenPageLimit = 2
            initFragment(supportFragmentManager, fragment)
        }
    }

    private fun initMagicIndicator() {
        mCommonNavigator = CommonNavigator(this).also {
            it.adapter = object : CommonNavigatorAdapter() {
                // Reads title on each call, so the tab count follows any replacement of the list.
                override fun getCount() = title.size

                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    // The badge wrapper only holds the title view, and no badge is set here.
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    val titleView = ColorTransitionPagerTitleView(context).also { titleView ->
                        titleView.text = title[position]
                        titleView.textSize = 14.0f
                        titleView.normalColor = ContextCompat.getColor(
                            this@CashCouponActivity,
                            R.color.color_909090
                        )
                        titleView.selectedColor = ContextCompat.getColor(this@CashCouponActivity, R.color.black)
                        titleView.paint.apply { isFakeBoldText = true }

                        // position is captured per tab, so clicking tab 1 shows page 1.
                        titleView.setOnClickListener {
                            onTitleClick(position)
                        }
                    }
                    badgePagerTitleView.innerPagerTitleView = titleView
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).also {
                        it.startInterpolator = AccelerateInterpolator()
                        it.endInterpolator = DecelerateInterpolator(1.6f)
                        it.setColors(Color.parseColor("#0089FF"))
                        // MODE_EXACTLY draws the line at the fixed lineWidth (20dp) instead of the
                        // title's width.
                        it.mode = LinePagerIndicator.MODE_EXACTLY
                        it.roundRadius = 10f
                        it.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                        it.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    }
                }
            }
        }
        // Adjust mode spreads the two tabs evenly across the indicator's width.
        mCommonNavigator?.isAdjustMode = true
        binding?.magicIndicator?.navigator = mCommonNavigator
        // Forwards pager scrolling and selection to the indicator so the line and title colors
        // follow swipes. The navigator must already be set on the indicator.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    private fun onTitleClick(position: Int) {
        binding?.viewPager?.currentItem = position
    }

    private fun onDescriptionClick() {
        // The web page reads its address from "url" and its header from "title".
        val bundle = Bundle().also {
            it.putString("url", AppConfig.cardIntroUrl)
            it.putString("title", getString(R.string.description_card_voucher))
        }
        ArouterUtils.navigateWithBundle(bundle,"/webModule/WebViewActivity")
    }

    /**
     * Only closes this activity; it passes no result back.
     */
    private fun onBackClick() {
        finish()
    }

}
