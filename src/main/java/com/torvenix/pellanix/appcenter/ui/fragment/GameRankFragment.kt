/*
 * Builds a ranking screen with a search bar, three rows of radio buttons and a ViewPager that has
 * one list page per tab. lazyInit styles the search bar and requests search keywords and the
 * download state. It links the pager and the radio group so each follows the other, then loads the
 * tab list for pageCode. getTabIndicatorList fills titleList, labels the buttons and rebuilds
 * fragments in the same order. Each button's id is set to its tab index, so a checked id can be
 * used directly as a pager position. A RefreshRankEvent hides the rows and runs the same load
 * again.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent
import app.ui.binding.GameRankBinding
import appcenter.vm.AppCommonIndicatorVM
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import app.base.fragment.LazyVmFragment
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.initFragment
import com.torvenix.pellanix.basecommons.weight.XRadioGroup
import app.ui.callback.LoadingCallback
import app.ui.util.ScreenUtils
import app.core.base.config.AppConfig
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.callback.JudgePageInTop
import com.torvenix.downframework.service.BMDownloadService
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Random

class GameRankFragment : LazyVmFragment<GameRankBinding>(), JudgePageInTop {
    /**
     * Tab labels in page order. A label's index is also its button's id and its fragment's pager
     * position.
     */
    var titleList: MutableList<String> = ArrayList()
    private val pageCode: String = "zksyTop"
    val viewModel: AppCommonIndicatorVM by viewModels()
    private val searchVM: BmSearchVM by viewModels()
    /**
     * Cleared and refilled together with titleList on every load, with one fragment added per
     * labelled tab.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var loadService: LoadService<*>? = null

    /**
     * Full width and as tall as the status bar, so the divider fills the space behind the status
     * bar.
     */
    private fun getLayoutParams(): LinearLayoutCompat.LayoutParams {
        return LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getStatusBarHeight(activity)
        )
    }

    //初始化下载状态
    private fun initDownStatus() {
        // Stays false when the service returns null or an empty list. It turns true at the first
        // task whose state is in 0..4 or whose appstatus is 3.
        var downloadStatus = false
        val appInfoList =
            BMDownloadService.getInstance(activity?.applicationContext).getAppInfoList()
        //任意一个任务满足条件即标记有下载
        if (appInfoList != null) {
            for (i in appInfoList.indices) {
                if (appInfoList[i].state < 5 && appInfoList[i].state >= 0 || appInfoList[i].appstatus == 3) {
                    downloadStatus = true
                    break
                }
            }
        }
        binding?.searchView?.setHasDownload(downloadStatus)
    }

    private fun initLoadService() {
        // The lambda is LoadSir's reload listener, which runs when the user taps the callback
        // view. It shows loading again and requests the tabs again. getTabIndicatorList later
        // calls showSuccess.
        loadService = LoadSir.getDefault().register(
            binding?.viewPager
        ) {
            loadService?.showCallback(LoadingCallback::class.java)
            if (!TextUtils.isEmpty(pageCode)) {
                viewModel.getTabIndicatorList(pageCode)
                    .observe(this) { getTabIndicatorList(it) }
            }
        }
    }

    private fun setStatusBar() {
        context?.let {
            binding?.divider?.let { divider ->
                divider.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_FFFFFF
                    )
                )
                divider.layoutParams = getLayoutParams()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_game_rank

    override fun observe() {
        // Each non-empty keyword list sets one randomly chosen word as the hint. A null or empty
        // list leaves the current hint in place.
        searchVM.keywordLD.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                val i: Int = Random().nextInt(data.size)
                binding?.searchView?.setRandomHint(data[i].word)
            }
        }
    }

    override fun lazyInit() {
        binding?.let {
            it.searchView?.ivSearchDownload?.setImageResource(R.drawable.ic_download_black)
            it.searchView?.ivNews?.setImageResource(R.drawable.ic_message_black)
            it.searchView?.llSearchView?.setBackgroundResource(R.drawable.bm_bg_shape_homepage_search2)
        }
        // Styling, download state and keyword request come first. The listeners are then attached
        // before any tab data arrives, so the first load already has the pager and group linked.
        setStatusBar()
        initDownStatus()
        val params = RequestParams.getCommonParams(context)
        searchVM.getKeyWord(params)
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Rows hold consecutive position ranges split at FIRST_ROW_END and SECOND_ROW_END.
            // itemIndex is the first position of the chosen row's range. For example, position
            // SECOND_ROW_END + 2 selects child 2 of THIRD_ROW.
            override fun onPageSelected(position: Int) {
                var group = 0
                var itemIndex = 0
                if (position < AppConfig.FIRST_ROW_END) {
                    group = AppConfig.FIRST_ROW
                } else if (position < AppConfig.SECOND_ROW_END) {
                    group = AppConfig.SECOND_ROW
                    itemIndex = AppConfig.FIRST_ROW_END
                } else {
                    group = AppConfig.THIRD_ROW
                    itemIndex = AppConfig.SECOND_ROW_END
                }

                val childAt: Any? = binding?.radioGroup?.getChildAt(group)
                var rowChild: Any? = null
                if (childAt is LinearLayout) {
                    rowChild = childAt.getChildAt(position - itemIndex)
                }
                if (rowChild is RadioButton) {
                    // Checking the button lets the group listener below run. That listener sets
                    // the pager to the same position and sends the tab-switch event.
                    rowChild.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        binding?.radioGroup?.setOnCheckedChangeListener(object : XRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: XRadioGroup?, checkedId: Int) {
                // This works because getTabIndicatorList gave every button an id equal to its tab
                // index.
                binding?.viewPager?.currentItem = checkedId
                val rb: RadioButton? = group?.findViewById<View>(checkedId) as? RadioButton
                TalkingDataBuilder.onEventWithParam(
                    context,
                    "榜单_tab切换",
                    rb?.text.toString()
                )
            }
        })
        initLoadService()
        // The first load is requested at once. The load service registered just above only handles
        // later reloads.
        viewModel.getTabIndicatorList(pageCode).observe(this) { getTabIndicatorList(it) }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        // All three rows are hidden before reloading. The rebuild makes visible again the
        // rows that receive tabs.
        val secondRowView = binding?.radioGroup?.getChildAt(AppConfig.SECOND_ROW)
        var secondRowMenu: LinearLayout? = null
        if (secondRowView is LinearLayout) {
            secondRowMenu = secondRowView
        }
        val firstRowView = binding?.radioGroup?.getChildAt(AppConfig.FIRST_ROW)
        var firstRowMenu: LinearLayout? = null
        if (firstRowView is LinearLayout) {
            firstRowMenu = firstRowView
        }
        firstRowMenu?.let {
            it.visibility = View.GONE
        }
        secondRowMenu?.let {
            it.visibility = View.GONE
        }
        val thirdRowView = binding?.radioGroup?.getChildAt(AppConfig.THIRD_ROW)
        if (thirdRowView is LinearLayout) {
            thirdRowView.visibility = View.GONE
        }
        // The rows are hidden before this call, so a row stays hidden if the new list gives it no
        // tabs.
        viewModel.getTabIndicatorList(pageCode).observe(this) { getTabIndicatorList(it) }
    }

    /**
     * Always reports this page as being on top.
     */
    override fun isLocationTop(): Boolean = true

    /**
     * Called for the first load, for reloads and for refresh events. It shows success first and
     * then rebuilds the titles and fragments from scratch.
     */
    private fun getTabIndicatorList(data: BmIndicatorEntity?) {
        loadService?.showSuccess()
        titleList.clear()
        fragments.clear()
        // A null entity or empty templates falls back to nine fixed titles.
        if (data == null || ObjectUtils.isEmpty(data.templates)) {
            titleList.add("BT榜")
            titleList.add("BT新游榜")
            titleList.add("MOD榜")
            titleList.add("MOD新游榜")
            titleList.add("网游榜")
            titleList.add("精品单机榜")
            titleList.add("加速榜")
            titleList.add("分享存档榜")
            titleList.add("总榜")
        } else {
            // Only the first template is read. Names at index 0..11 are kept and a null name
            // becomes an empty string, so at most twelve tabs are made.
            data.templates?.get(0)?.data?.forEachIndexed { index: Int, bmIndicatorChildEntity ->
                var childName: String =
                    bmIndicatorChildEntity?.name ?: ""
                if (index <= 11) {
                    titleList.add(childName)
                }
            }
        }
        // If titleList is not longer than FIRST_ROW, no buttons or fragments are built. The pager
        // is then set up with an empty fragment list.
        if (titleList.size > AppConfig.FIRST_ROW) {
            var index = 0
            titleList.forEach { itemName ->
                if (index > 11) {
                    // Returning from the lambda also skips index++, so index stays at 12 and every
                    // later title is skipped.
                    return@forEach
                }
                // Uses the same range-to-row mapping as onPageSelected, so a button and its page
                // match.
                val group = if (index < AppConfig.FIRST_ROW_END) {
                    AppConfig.FIRST_ROW
                } else if (index < AppConfig.SECOND_ROW_END) {
                    AppConfig.SECOND_ROW
                } else {
                    AppConfig.THIRD_ROW
                }
                val itemIndex = if (index < AppConfig.FIRST_ROW_END) {
                    0
                } else if (index < AppConfig.SECOND_ROW_END) {
                    AppConfig.FIRST_ROW_END
                } else {
                    AppConfig.SECOND_ROW_END
                }
                val isThirdRow = index >= AppConfig.SECOND_ROW_END
                val row = binding?.radioGroup?.getChildAt(group)
                var parentView: LinearLayout? = null
                // 第三行的容器和按钮按非空强转
                if (isThirdRow) {
                    parentView = row as LinearLayout
                } else if (row is LinearLayout) {
                    parentView = row
                }
                parentView?.let {
                    it.visibility = View.VISIBLE
                }
                if (isThirdRow) {
                    Log.w("rankTab", "index:$index , ${index - AppConfig.SECOND_ROW_END}")
                }
                // The button's position inside its row is the tab index minus the first index of
                // that row's range.
                val itemView = parentView?.getChildAt(index - itemIndex)
                var itemChild: RadioButton? = null
                if (isThirdRow) {
                    itemChild = itemView as RadioButton
                } else if (itemView is RadioButton) {
                    itemChild = itemView
                }
                itemChild?.let {
                    // Setting the id to the tab index is what lets the checked id double as a
                    // pager position.
                    it.id = index
                    it.visibility = View.VISIBLE
                    it.text = itemName
                    // Pre-checks only the button whose index equals FIRST_ROW, and only while that
                    // index is still inside the first row's range.
                    if (index < AppConfig.FIRST_ROW_END && index == AppConfig.FIRST_ROW) {
                        it.isChecked = true
                    }
                }
                val bundle = Bundle()
                data?.let {
                    val dataBeans: List<BmIndicatorChildEntity?>? =
                        data.templates?.getOrNull(0)?.data
                    // In the fallback branch there is no template entry, so these pages carry no
                    // dataId, filter or tab names. They get only the code below.
                    val dataBean: BmIndicatorChildEntity? =
                        dataBeans?.get(index)
                    dataBean?.let {
                        it.let { dataBean ->
                            bundle.putString("pageCode", pageCode)
                            bundle.putInt("manage_dataid", dataBean.dataId)
                            bundle.putString("jump_common_list_filter", dataBean.filter)
                            bundle.putString("tdCodeName", "榜单")
                            bundle.putString("tab_name", "榜单-$itemName")

                        }
                    }
                }
                // The first template's code is used, or "tabTop" when there is no template. Every
                // page gets this code even when it has no other arguments.
                val code = data?.templates?.getOrNull(0)?.code ?: "tabTop"
                bundle.putString("code", code)
                fragments.add(AppCommonListFragment.Factory.newInstance(bundle))
                index++
            }
        }
        binding?.viewPager?.let {
            it.initFragment(childFragmentManager, fragments)
        }
        // The limit equals the tab count, so every page is kept alive instead of being recreated
        // while swiping.
        binding?.viewPager?.offscreenPageLimit = titleList.size

    }
}
