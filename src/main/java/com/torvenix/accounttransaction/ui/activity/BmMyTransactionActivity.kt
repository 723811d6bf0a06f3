/*
 * Builds the transaction-record screen: a ViewPager of six fragments with a MagicIndicator title
 * strip above it. initView fills two parallel lists, titles and pages. It hands pages to the pager
 * and titles to the navigator adapter, then binds the strip to the pager so a swipe moves the
 * indicator and a tapped title moves the pager.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import accounttransaction.databinding.ActivityMyTranscationLayoutBinding
import accounttransaction.ui.fragment.AlreadyPurchasedFragment
import accounttransaction.ui.fragment.AlreadySoldFragment
import accounttransaction.ui.fragment.ClosedFragment
import accounttransaction.ui.fragment.InAuditFragment
import accounttransaction.ui.fragment.InSaleFragment
import accounttransaction.ui.fragment.TreasureRecordFragment
import app.util.initFragment
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 交易记录: the user's listings, one tab a state, then the purchased accounts and the treasure
 * draws (the trading tab's menu opens it).
 */
class BmMyTransactionActivity : BmBaseActivity<ActivityMyTranscationLayoutBinding>() {

    /**
     * titles[i] labels pages[i]; the two are filled in step, so a new tab must be added to both at
     * the same place.
     */
    private val titles = mutableListOf<Int>()
    private val pages = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_my_transcation_layout

    override fun getClassName(): String = getString(R.string.my_transaction_record)

    override fun initView() {
        binding?.actionBar?.let {
            it.setBackBtnResource(R.drawable.back_black)
            it.setMiddleTitle(getString(R.string.my_transaction_record))
            it.backBtn?.setOnClickListener { finish() }
        }
        // The order of these adds is the tab order, from first to last.
        titles.add(R.string.in_audit)
        pages.add(InAuditFragment())
        titles.add(R.string.in_sale)
        pages.add(InSaleFragment())
        titles.add(R.string.already_sold)
        pages.add(AlreadySoldFragment())
        titles.add(R.string.closed)
        pages.add(ClosedFragment())
        titles.add(R.string.already_purchased)
        pages.add(AlreadyPurchasedFragment())
        titles.add(R.string.small_account_treasure)
        pages.add(TreasureRecordFragment())
        // Without a binding, the tab lists are still filled but no pager or strip is set up.
        val pager = binding?.viewPager ?: return
        pager.initFragment(supportFragmentManager, pages)
        // every tab keeps its page and view model, so a tab visited again shows its list
        pager.offscreenPageLimit = pages.size
        // CommonNavigator draws one title view per tab plus one indicator, asking the adapter
        // below for each.
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Counts titles, which must match pages, or a title would point at no page.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.setText(titles[index])
                // The title blends from normalColor to selectedColor as the pager scrolls toward
                // its tab.
                title.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                title.selectedColor = ContextCompat.getColor(context, R.color.black_000000)
                // index is captured per title, so a tap on the third title opens the page at index
                // 2.
                title.setOnClickListener { pager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the line to the title's text width, not the whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(context, R.color.main_color))
                return indicator
            }
        }
        binding?.magicIndicator?.navigator = navigator
        // Forwards the pager's scroll and page changes to the strip, so swiping keeps the title
        // and line in step.
        ViewPagerHelper.bind(binding?.magicIndicator, pager)
    }

    /**
     * Empty: the activity makes no request of its own.
     */
    override fun loadData() {
    }
}
