/*
 * Shows one thematic collection: a header image and description, and a collapsing app bar whose
 * status bar, toolbar and title fade from transparent to white as the page scrolls. Below it, a
 * games tab and a comments tab sit in a ViewPager driven by a MagicIndicator strip. loadData asks
 * ThematicDetailsVM for the details. Each time they arrive, it builds the tabs and then requests
 * the comment score for the comment tab's badge. titles, badges and fragments are parallel lists
 * indexed by tab position. A 3003 result from PostCommentActivity refreshes the comment list and
 * raises the local count.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import app.ui.binding.ThematicDetailsActivityBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.appcenter.ui.fragment.ThematicCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.ThematicGameFragment
import app.thematic.comment.ThematicDetailsVM
import com.torvenix.pellanix.basecommons.base.activity.BaseImmersiveActivity
import app.util.DensityUtils
import app.util.ImageLoaderUtils
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import app.download.okhttp.CommonUtils
import app.ui.util.ScreenUtils
import app.download.adapter.FragmentListPagerAdapter
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * Detail screen reached by route path. Views are looked up with findViewById in initView rather
 * than read from the binding type.
 */
@Route(path = "/appCenter/ThematicDetailsActivity")
class ThematicDetailsActivity : BaseImmersiveActivity<ThematicDetailsActivityBinding>() {
    private var thematicIcon: ImageView? = null
    private var thematicContent: TextView? = null
    private var bottomCommentButton: Button? = null
    private var actionBar: BamenActionBar? = null
    private var toolbar: Toolbar? = null

    /**
     * MagicIndicator指示器
     * viewPager
     */
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * Starts from the "manage_dataid" extra and is replaced by the dataId in the details response
     * before the games tab is created.
     */
    private var dataId = 0
    private var title: String? = null
    private var commonListFilter: String? = null
    /**
     * Used twice: as the toolbar's top padding, and multiplied by four when working out the fade
     * distance.
     */
    private var statusBarHeight = 0
    /**
     * Collection id, parsed from the "specialId" string extra with -1 as the fallback. It is sent
     * as "id" in both requests and passed to the comment screen and comment fragment.
     */
    private var specialId = 0
    /**
     * Set from the server score, then raised by one each time a comment is posted, so the badge
     * can change without a new request.
     */
    private var commentCount = 0


    /**
     * titles
     * badges
     * fragments
     * commonNavigatorAdapter
     * thematicCommentFragment
     */
    private var titles: MutableList<String>? = null
    /**
     * Parallel to titles, one badge string per tab. "0" or an empty string shows no badge.
     */
    private var badges: MutableList<String>? = null
    private var fragments: MutableList<Fragment>? = null
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
    /**
     * Kept so a returning comment result can refresh this same instance.
     */
    private var thematicCommentFragment: ThematicCommentFragment? = null
    private var thematicDetailsVM: ThematicDetailsVM? = null

    override fun getClassName(): String {
        return getString(R.string.bm_thematic_details_page)
    }

    /**
     * Request code 3003 is passed to startActivityForResult, but onActivityResult below tests the
     * result code, not the request code.
     */
    private fun goComment() {
        val intent = Intent(this, PostCommentActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("type", true)
        bundle.putInt("specialId", specialId)
        bundle.putString("specialName", title)
        intent.putExtras(bundle)
        startActivityForResult(intent, 3003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 3003 triggers the comment refresh and the count increase. Other
        // results are passed to super and nothing else.
        if (resultCode == 3003) {//评论刷新
            thematicCommentFragment?.refresh()
            updateCommentCount()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.thematic_details_activity
    }

    /**
     * 初始化
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        //titles
        //badges
        titles = ArrayList()
        badges = ArrayList()
        fragments = ArrayList()
        // Read before the toolbar padding and the scroll listener, which both depend on it.
        statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        //初始化标题
        thematicIcon = findViewById(R.id.iv_thematic_icon)
        thematicContent = findViewById(R.id.tv_thematic_content)
        val layout = findViewById<AppBarLayout>(R.id.appBarLayout)
        actionBar = findViewById<BamenActionBar>(R.id.toolbar)
        toolbar = findViewById(R.id.common_toolbar)
        /**
         * MagicIndicator
         * ViewPager
         * 底部评论按钮
         */
        magicIndicator = findViewById<MagicIndicator>(R.id.thematic_details_magic)
        viewPager = findViewById<ViewPager>(R.id.thematic_detail_vp)
        bottomCommentButton = findViewById(R.id.id_special_bottom_comment)
        // Top padding moves the toolbar's content below the status bar, since the status bar is
        // drawn over the page.
        toolbar?.setPadding(0, statusBarHeight, 0, 0)
        actionBar?.setActionBarBackgroundColor("#ffffff")
        actionBar?.setBackBtnResource(R.drawable.ic_back)
        actionBar?.backBtn?.setOnClickListener { finish() }
        // 随滚动距离改变标题栏和状态栏的透明度
        layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // Offset 0 means the app bar is fully expanded. Everything goes transparent and
                // the status bar uses dark mode.
                ScreenUtils.setStatusBarTransparent(this)
                ScreenUtils.setStatusBarDarkMode(this, true)
                actionBar?.setBackBtnResource(R.drawable.ic_back)
                actionBar?.middleTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.translate
                    )
                )
                actionBar?.parentView
                    ?.setBackgroundColor(ContextCompat.getColor(this, R.color.translate))
                toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.translate))
            } else {
                actionBar?.setBackBtnResource(R.drawable.back_black_shadow)
                // Distance over which the bar fades in. For example, an 800 px app bar, a 150 px
                // action bar and a 60 px status bar give 800 - 150 - 240 = 410.
                val totalHeight: Int = appBarLayout.height - (actionBar?.height ?: 0) - statusBarHeight * 4
                // Beyond the fade distance everything is opaque white with a black title. If
                // totalHeight is zero or negative, any nonzero offset lands here, so the division
                // below only runs with a positive divisor.
                if (Math.abs(verticalOffset) > totalHeight) {
                    ScreenUtils.setStatusBarColor(this, 255, 255, 255, 255)
                    actionBar?.parentView?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.joke_color_white_FFFFFF
                        )
                    )
                    toolbar?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.joke_color_white_FFFFFF
                        )
                    )
                    actionBar?.middleTitle?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                } else if (Math.abs(verticalOffset) <= totalHeight) {
                    // Fraction of the distance scrolled, scaled to 0..255. With totalHeight 410,
                    // an offset of -205 gives 0.5 * 255 = 127. At -410 it reaches 255.
                    val alpha = (Math.abs(verticalOffset) / (totalHeight * 1.0) * 255).toInt()
                    ScreenUtils.setStatusBarColor(this, 255, 255, 255, alpha)
                    actionBar?.parentView?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    toolbar?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    actionBar?.middleTitle?.setTextColor(Color.argb(alpha, 0, 0, 0))
                }
            }
        })
        // throttleFirst lets only the first click in each one-second window through. This stops a
        // fast double tap from opening the comment screen twice.
        bottomCommentButton?.let {
            RxView.clicks(it)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { unit -> goComment() }
        }
    }

    override fun initViewModel() {
        thematicDetailsVM = getActivityViewModel(ThematicDetailsVM::class.java)
    }

    override fun loadData() {
        // Intent values act as defaults. title and dataId are overwritten if the details response
        // is not null.
        dataId = intent.getIntExtra("manage_dataid", 0)
        commonListFilter = intent.getStringExtra("jump_common_list_filter")
        title = intent.getStringExtra("title")
        specialId = CommonUtils.parseIntOr(intent.getStringExtra("specialId"), -1)
        val params = RequestParams.getCommonParams(this)
        params["id"] = specialId.toString()
        // Tabs are built inside this observer, even when the response is null, so each emission
        // adds two more entries to titles, badges and fragments.
        thematicDetailsVM?.specialDetails(params)?.observe(this, Observer<ThematicDetailsInfo?> { thematicInfo ->
            thematicInfo?.let {
                title = thematicInfo.name
                dataId = thematicInfo.dataId
                ImageLoaderUtils.loadUrlWithRadius(
                    this,
                    thematicInfo.backgroundUrl,
                    thematicIcon,
                    R.drawable.default_show
                )
                thematicContent?.text = thematicInfo.describe
                actionBar?.setMiddleTitle(thematicInfo.name, "#000000")
            }

            //添加fragment
            titles?.add("游戏")
            badges?.add("0")
            // dataId is read here, after the response has updated it, so the games tab gets the
            // server's value.
            fragments?.add(ThematicGameFragment.newInstance(dataId))
            titles?.add("评论")
            badges?.add("0")
            // The new instance is stored before it is added, so refresh calls reach the fragment
            // the pager shows.
            thematicCommentFragment = ThematicCommentFragment.newInstance(specialId, title)
            fragments
                    ?.add(
                        thematicCommentFragment
                            ?: ThematicCommentFragment.newInstance(specialId, title)
                    )
            //ViewPager的adapter
            val fm = supportFragmentManager
            val splitAdapter = FragmentListPagerAdapter(fm)
            fragments?.let { splitAdapter.setFragments(it) }
            initMagicIndicator()
            // With two tabs, a limit of 1 keeps both fragments alive while switching.
            viewPager?.offscreenPageLimit = 1
            viewPager?.adapter = splitAdapter
            val commentParams = RequestParams.getCommonParams(this)
            commentParams["id"] = specialId.toString()
            thematicDetailsVM?.specialTopic(commentParams)
                    ?.observe(this, Observer<CommentScore?> { commentScore ->
                        commentScore?.let {
                            commentCount = commentScore.commentCount
                            // Index 1 is the comment tab added above. The formatted count replaces
                            // the placeholder "0", and notifying the adapter rebuilds the title
                            // views with the badge.
                            badges?.set(1, this.formatCount(commentScore.commentCount.toLong()))
                            commonNavigatorAdapter?.notifyDataSetChanged()
                        }
                    })
        })
    }

    private fun initMagicIndicator() {
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Tab count follows titles, or 0 while the list is null.
                return if (titles != null && titles?.size != null) titles?.size!! else 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles?.get(index)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_909090)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_323232)
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView.setOnClickListener { viewPager?.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // A badge view is attached only when the string is neither empty nor "0". Tabs
                // still holding the placeholder show just the title.
                if (badges != null && badges!!.size > 0) {
                    val badgeStr = badges?.get(index)
                    if (!TextUtils.isEmpty(badgeStr) && !TextUtils.equals("0", badgeStr)) {
                        //角标参数设置
                        val badgeTv = LayoutInflater.from(context)
                                .inflate(R.layout.elliptical_bubble_layout, null) as TextView
                        badgeTv.text = badges?.get(index)
                        badgePagerTitleView.badgeView = badgeTv
                        // Negative offsets push the badge past the right edge and above the top of
                        // the title text.
                        badgePagerTitleView.xBadgeRule =
                            BadgeRule(
                                BadgeAnchor.CONTENT_RIGHT,
                                DensityUtils.dp2px(context, -3f)
                            )
                        badgePagerTitleView.yBadgeRule =
                            BadgeRule(
                                BadgeAnchor.CONTENT_TOP,
                                DensityUtils.dp2px(context, -5f)
                            )
                        // Keeps the badge visible after its tab is selected.
                        badgePagerTitleView.isAutoCancelBadge = false
                    }
                }
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10f
                // MODE_EXACTLY draws the underline at the fixed 30 dp lineWidth instead of the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dp2px(context, 30f).toFloat()
                indicator.setColors(
                        ContextCompat.getColor(
                                this@ThematicDetailsActivity,
                                R.color.main_color
                        )
                )
                return indicator
            }
        }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = DensityUtils.dp2px(this, 15f)
        // Links the strip to the pager so swipes move the indicator. Taps are handled by each
        // title's click listener.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 1 is the comment tab, the only page where the bottom comment button
                // appears.
                if (position == 1) {
                    bottomCommentButton?.visibility = View.VISIBLE
                } else {
                    bottomCommentButton?.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Updates the count locally instead of asking the server again. The title at the comment tab's
     * index is rewritten along with its badge, so both lists stay aligned.
     */
    private fun updateCommentCount() {
        commentCount += 1
        if (titles != null) {
            for (i in titles!!.indices) {
                // Matches by substring of the comment string resource. The title is replaced in
                // place, removed and re-added at the same index, so the loop's indices stay valid.
                if (titles!![i].contains(getString(R.string.comment))) {
                    titles!!.removeAt(i)
                    titles!!.add(i, getString(R.string.comment))
                    badges?.removeAt(i)
                    badges?.add(i, formatCount(commentCount.toLong()))
                }
            }
        }
        commonNavigatorAdapter?.notifyDataSetChanged()
        thematicCommentFragment?.refresh()
    }

    private fun formatCount(count: Long): String {
        // Counts of 10000 and up are shown in units of ten thousand with one decimal place and a
        // "万+" suffix. For example, 12345 gives "1.2万+" and 9999 stays "9999".
        return if (count >= 10000) {
            val df = DecimalFormat("0.0")
            df.format(1.0 * count / 10000) + "万+"
        } else {
            count.toString()
        }
    }
}
