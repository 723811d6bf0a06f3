/*
 * Shows a game filter bar (category, feature, size and rule) above a horizontal tag list, and
 * hosts a child game list that is rebuilt whenever a choice changes. In lazyInit the clicks,
 * adapter and load page are set up, then the category request is sent. Loaded categories select
 * their first entry and request that category's tags. The feature, size and tag data observed from
 * featurePropertiesList then picks default choices. The id, index and rule fields are shared by
 * the popups, the tag clicks and the rule chips, and dispatchFilters reads them all to build the
 * next list fragment.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import app.ui.binding.FragmentNewGameCategoryBinding
import app.center.adapter.GameTagAdapter
import app.center.dialog.ScreenPopupHelper
import appcenter.vm.CommonGameCategoryVM
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import app.util.ActivityUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.DensityUtils
import app.util.clickNoRepeat
import app.core.base.config.AppConfig
import app.util.NetworkUtils
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 分类游戏筛选fragment
 */
class GameFilterFragment : LazyVmFragment<FragmentNewGameCategoryBinding>(),
    OnItemClickListener {
    /**
     * Supplies both LiveData streams read in observe and receives the customCategory and
     * gameTagList requests.
     */
    private val viewModel: CommonGameCategoryVM by viewModels()
    /**
     * A value of 0 means no tag is chosen yet, and onFilterDataLoaded then takes the first tag it
     * sees.
     */
    private var gameTagId = 0                   // 标签id
    /**
     * Position of the selected tag in the adapter, used to scroll it into view after a reload.
     */
    private var gameTagIndex = 0
    /**
     * Rules of the selected tag, shown by the rule popup; null when that tag has no rules.
     */
    private var gameTagRuleList: List<TagListEntity>? = null        //类型集合
    private var gameCategoryId = 0              // 游戏分类的id
    private var gameCategoryList: List<GameCategoryEntity>? = null
    /**
     * Passed to the category popup as the entry to mark as current.
     */
    private var gameCategoryIndex = 0
    private var gameCharacteristicId: Int = 0   // 游戏特征的id
    private var gameCharacteristicList: List<GameCharacteristicEntity>? = null
    private var gameCharacteristicIndex: Int = 0
    private var gameMinSize: Long = 0           // 游戏最小的容量
    /**
     * When no size options exist, 0 to Long.MAX_VALUE is the range sent to the game list.
     */
    private var gameMaxSize: Long = Long.MAX_VALUE  // 游戏最大的容量
    private var gameSizeIndex: Int = 0
    private var gameSizeList: List<GameSizeEntity>? = null
    /**
     * Sent as the rule filter; set to an empty string when the selected tag has no rules.
     */
    private var gameTagRule: String? = null                         // 游戏规则
    /**
     * Kept across tag clicks: onItemClick reuses this index on the new tag when that tag has
     * enough rules.
     */
    private var gameTagRuleIndex = 0
    private var gameTagAdapter: GameTagAdapter? = null
    /**
     * Last child list fragment shown; once non-null, switchFragment replaces rather than adds.
     */
    var tempFragment: Fragment? = null
    private var title: String? = null
    private var loadService: LoadService<*>? = null

    companion object {
        /**
         * Uses the given bundle unchanged as arguments; lazyInit reads "title" from it.
         */
        fun newInstance(bundle: Bundle?): GameFilterFragment {
            val fragment = GameFilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_category
    }

    /**
     * The category and filter streams are handled separately, because the filter data depends on
     * which category was chosen.
     */
    override fun observe() {
        //分类的数据
        viewModel.gameCategoryList.observe(viewLifecycleOwner) {
            onCategoriesLoaded(categories = it)
        }
        viewModel.featurePropertiesList.observe(viewLifecycleOwner) {
            //绑定特色、容量和标签的数据
            onFilterDataLoaded(data = it)
        }
    }

    /**
     * The title is read first because every dispatchFilters call forwards it to the list fragment.
     */
    override fun lazyInit() {
        title = arguments?.getString("title")
        //上部TAB切换点击事件
        setupFilterClicks()
        //recyclerView分类区域的数据
        initRecyclerView()
        //加载网络页面
        initLoadService()
        //请求网络数据
        requestFilters()
    }

    /**
     * The LoadSir reload listener runs when the user taps the error or no-network page: it shows
     * the loading page and sends the first request again.
     */
    private fun initLoadService() {
        val loadSir = LoadSir.getDefault()
        loadService = loadSir.register(binding?.rootLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestFilters()
        }
    }

    /**
     * The adapter starts with no data and is filled by setList in onFilterDataLoaded; this
     * fragment handles its item clicks.
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            gameTagAdapter = GameTagAdapter(null)
            gameTagAdapter?.setOnItemClickListener(this@GameFilterFragment)
            adapter = gameTagAdapter
        }
    }

    /**
     * Starts the chain of filter requests and also serves as the retry action from the load page.
     */
    private fun requestFilters() {
        val params = RequestParams.getObjectParams(context)
        viewModel.customCategory(params)
    }

    /**
     * Every popup stores the picked entry's value and index and shows its name. Index 0 is drawn
     * in grey and any other index in main_color, so picking the third entry (index 2) highlights
     * the label.
     */
    private fun setupFilterClicks() {
        binding?.categoryLayout?.let {
            it.clickNoRepeat {
                // Unlike the other three popups, this one does not call dispatchFilters; it only
                // requests gameTagList for the new category id, so the game list is not rebuilt
                // here.
                ScreenPopupHelper.INSTANCE.showPopup(context, binding?.filterLayout, binding?.categoryAnchor, gameCategoryList, gameCategoryIndex) { index, entity ->
                    gameCategoryId = entity.id
                    gameCategoryIndex = index
                    binding?.tvCategory?.text = entity.name
                    context?.let {
                        binding?.tvCategory?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                if (index == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                    val params = RequestParams.getObjectParams(context)
                    params["customCategoryId"] = entity.id       //游戏分类id
                    viewModel.gameTagList(params)
                }
            }
        }
        binding?.characteristicLayout?.let {
            it.clickNoRepeat {
                ScreenPopupHelper.INSTANCE.showPopup(context, binding?.filterLayout, binding?.characteristicAnchor, gameCharacteristicList, gameCharacteristicIndex) { index, entity ->
                    gameCharacteristicId = entity.id
                    gameCharacteristicIndex = index
                    binding?.tvCharacteristic?.text = entity.name
                    context?.let {
                        binding?.tvCharacteristic?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                if (index == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                    // Only logs whether the picked feature's customCategoryId differs from the
                    // current category; no state depends on it.
                    Log.w("lxy", "${!gameCategoryList.isNullOrEmpty() && gameCategoryId != entity.customCategoryId} ,${gameCategoryId} , ${entity.customCategoryId}")
                    dispatchFilters()
                }
            }
        }
        binding?.sizeLayout?.let {
            it.clickNoRepeat {
                // A size entry sets both bounds at once, so the list always gets a matching
                // minimum and maximum.
                ScreenPopupHelper.INSTANCE.showPopup(context, binding?.filterLayout, binding?.sizeAnchor, gameSizeList, gameSizeIndex) { index, entity ->
                    gameMinSize = entity.minSize
                    gameMaxSize = entity.maxSize
                    gameSizeIndex = index
                    binding?.tvSize?.text = entity.name
                    context?.let {
                        binding?.tvSize?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                if (index == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                    dispatchFilters()
                }
            }
        }
        binding?.group6?.let {
            it.clickNoRepeat {
                // Shown only when updateRuleTags chooses the popup form over the chip row; a pick
                // sets the rule string directly.
                ScreenPopupHelper.INSTANCE.showPopup(context, binding?.filterLayout, binding?.ruleAnchor, gameTagRuleList, gameTagRuleIndex) { index, entity ->
                    gameTagRule = entity.rule
                    gameTagRuleIndex = index
                    binding?.tvRule?.text = entity.name
                    context?.let {
                        binding?.tvRule?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                if (index == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                    dispatchFilters()
                }
            }
        }
    }

    /**
     * An empty or null list hides the category selector. Otherwise the first category becomes the
     * selection in grey and its tags are requested.
     */
    private fun onCategoriesLoaded(categories: List<GameCategoryEntity>?) {
        //处理一级分类的数据
        if (null == categories || categories.isEmpty()) {
            gameCategoryList = null
            binding?.categoryLayout?.visibility = View.GONE
        } else {
            categories.let {
                gameCategoryList = it
                //一级分类标签的初始化
                gameCategoryId = it[0].id
                gameCategoryIndex = 0
                binding?.tvCategory?.text = it[0].name
                context?.let {
                    binding?.tvCategory?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
                }
                binding?.categoryLayout?.visibility = View.VISIBLE
                //二级分类的标签数据
                val params = RequestParams.getObjectParams(context)
                // The tag request always uses the first category, which matches the index reset to
                // 0 above.
                params["customCategoryId"] = categories[0].id        //游戏分类id
                viewModel.gameTagList(params)
            }
        }
    }

    /**
     * Null data means the request failed, so the error or no-network page is shown. Otherwise
     * features, sizes and tags each fall back to their first entry, and the list is dispatched
     * once at the end.
     */
    private fun onFilterDataLoaded(data: FilterCriteriaCollectionEntity?) {
        if (null != data) {
            loadService?.showSuccess()
            //处理游戏特色数据
            val features = data.featureProperties
            if (null == features || features.isEmpty()) {
                // With no features the id is cleared to 0, so the list query carries 0 for this
                // filter.
                gameCharacteristicId = 0
                gameCharacteristicList = null
                binding?.characteristicLayout?.visibility = View.GONE
            } else {
                features.let {
                    gameCharacteristicList = it
                    gameCharacteristicIndex = 0
                    gameCharacteristicId = it[0]?.id ?: 0
                    binding?.tvCharacteristic?.text = it[0]?.name
                    context?.let {
                        binding?.tvCharacteristic?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
                    }
                    binding?.characteristicLayout?.visibility = View.VISIBLE
                }
            }
            //处理游戏大小数据
            val sizes = data.filterSizes
            // With no sizes the range goes back to its widest default and the selector is hidden.
            if (null == sizes || sizes.isEmpty()) {
                gameMinSize = 0
                gameMaxSize = Long.MAX_VALUE
                binding?.sizeLayout?.visibility = View.GONE
            } else {
                sizes.let {
                    gameSizeList = it
                    gameSizeIndex = 0
                    gameMinSize = it[0]?.minSize ?: 0L
                    gameMaxSize = it[0]?.maxSize ?: 0L
                    binding?.tvSize?.text = it[0]?.name
                    context?.let {
                        binding?.tvSize?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
                    }
                    binding?.sizeLayout?.visibility = View.VISIBLE
                }
            }

            val tags = data.gameTags
            // Hiding the list leaves the current tag id and rule as they are for the dispatch
            // below.
            if (null == tags || tags.isEmpty()) {
                binding?.recyclerView?.visibility = View.GONE
            } else {
                // Set when the loop below matches a tag; otherwise the first tag is chosen as a
                // fallback.
                var tagFlag = false
                // All flags are cleared first, so only the tag chosen below ends up flagged.
                tags.forEach {
                    it.setFlag(false)   //处理标签是否选中
                }
                // 选中第一个匹配的标签后结束遍历
                run loop@{
                    // The earlier tag is kept if it is still in the list, or the first tag is
                    // taken when none was chosen. For example, with gameTagId 7 and tag ids [3, 7,
                    // 9], index 1 is picked; with gameTagId 0, id 3 at index 0 is picked.
                    tags.forEachIndexed { index, entity ->
                        if (gameTagId == entity.id || gameTagId == 0) {
                            gameTagId = entity.id
                            entity.setFlag(true)
                            gameTagIndex = index
                            // The rule index is reset to 0 and the first rule is flagged before
                            // the chips are rebuilt; updateRuleTags then copies gameTagRule from
                            // that flagged rule.
                            entity.rules?.let { rules ->
                                if (rules.isNotEmpty()) {
                                    gameTagRuleIndex = 0
                                    gameTagRuleList = rules
                                    gameTagRule = rules[0]?.rule
                                    binding?.tvRule?.text = rules[0]?.name
                                    context?.let {
                                        binding?.tvRule?.setTextColor(
                                            ContextCompat.getColor(
                                                it,
                                                R.color.color_323232
                                            )
                                        )
                                    }
                                    rules[0]?.setFlag(true)
                                    updateRuleTags(rules)
                                }
                            }
                            // A tag without rules clears the rule string and hides both the rule
                            // chips and the popup.
                            if (entity.rules.isNullOrEmpty()) {
                                updateRuleTags(null)
                            }
                            tagFlag = true
                            // The labelled return leaves the run block, so iteration stops after
                            // the first match.
                            return@loop
                        }
                    }
                }
                // Fallback used when the earlier tag id is no longer present. For example,
                // gameTagId 7 with tags [3, 9] selects 3. getOrNull keeps an empty rule list from
                // throwing, leaving the rule null until updateRuleTags clears it.
                if (!tagFlag) {
                    tags[0].let { entity ->
                        gameTagId = entity.id
                        entity.setFlag(true)
                        gameTagIndex = 0
                        gameTagRuleIndex = 0
                        gameTagRuleList = tags[0]?.rules
                        gameTagRule = tags[0]?.rules?.getOrNull(0)?.rule
                        binding?.tvRule?.text = tags[0]?.rules?.getOrNull(0)?.name
                        context?.let {
                            binding?.tvRule?.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_323232
                                )
                            )
                        }
                        tags[0].rules?.getOrNull(0)?.setFlag(true)
                        updateRuleTags(tags[0].rules)
                    }
                }
                // The adapter gets the list with flags already set, then scrolls so the selected
                // tag is visible.
                gameTagAdapter?.setList(tags)
                binding?.recyclerView?.scrollToPosition(gameTagIndex)
                binding?.recyclerView?.visibility = View.VISIBLE
            }
            // Runs after all three sections, even when the tag list is empty, so a successful load
            // always rebuilds the game list.
            dispatchFilters()
        } else {
            // Connectivity decides whether a null result shows the generic error page or the
            // no-network page.
            if (NetworkUtils.isConnected(context)) {
                loadService?.showCallback(ErrorCallback::class.java)
            } else {
                loadService?.showCallback(NoNetworkCallback::class.java)
            }
        }
    }

    /**
     * Packs the current selections under the AppConfig keys and hands a new GameListFragment to
     * switchFragment. Each call makes a fresh instance, so a change to any filter reloads the list
     * from scratch.
     */
    private fun dispatchFilters() {
        val bundle = Bundle()
        bundle.putInt(
            AppConfig.gameTagIdKey,
            gameTagId
        )         // 标签id
        bundle.putInt(
            AppConfig.customCategoryQueryKey,
            gameCategoryId
        ) //游戏一级列表分类的ID
        bundle.putInt(
            AppConfig.featurePropertyIdQueryKey,
            gameCharacteristicId
        )    // 特色游戏的id
        bundle.putString(
            AppConfig.ruleKey,
            gameTagRule
        )                 // 规则
        // The size bounds are sent as longs, so the Long.MAX_VALUE default reaches the list
        // unchanged.
        bundle.putLong(AppConfig.packageSizeStartKey, gameMinSize)          // 开始大小
        bundle.putLong(AppConfig.packageSizeEndKey, gameMaxSize)            // 结束大小
        bundle.putString("title", title)
        val fragment = GameListFragment.newInstance(bundle)
        switchFragment(fragment)
        Log.i(
            "Better.Tan", "gameTagId = ${gameTagId} ##" +
                    "gameCategoryId = ${gameCategoryId}  ##" +
                    "gameCharacteristicId = ${gameCharacteristicId}##" +
                    "rule = ${gameTagRule}##" +
                    "packageSizeStart = ${gameMinSize}##" +
                    "packageSizeEnd = ${gameMaxSize}"
        )
    }

    /**
     * Logs an analytics event named after the title with the tag's name, then makes the clicked
     * tag the only flagged one. It also carries over the rule index when it fits. For example, if
     * the earlier index is 2 and the new tag has 2 rules, 2 is out of range, so the index resets
     * to 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TalkingDataBuilder.onEventWithParam(
            context, "${title}_标签",
            gameTagAdapter?.data?.get(position)?.name
        )
        // The 0 fallback applies only when the adapter or its data is null.
        gameTagId = gameTagAdapter?.data?.get(position)?.id ?: 0
        gameTagAdapter?.data?.forEach {
            it.setFlag(false)
        }
        gameTagAdapter?.setSelectedPosition(position)
        gameTagAdapter?.data?.get(position)?.setFlag(true)
        // A full refresh is needed because the flags of two rows, the old and the new selection,
        // have changed.
        gameTagAdapter?.notifyDataSetChanged()
        gameTagIndex = position
        // Same clearing as the empty branch of updateRuleTags, applied directly without rebuilding
        // the chips.
        if (gameTagAdapter?.data?.get(position)?.rules.isNullOrEmpty()) {
            gameTagRule = ""                              //游戏规则
            gameTagRuleList = null                  //游戏规则集合
            binding?.scrollView?.visibility = View.GONE
            binding?.group6?.visibility = View.GONE
        } else {
            gameTagRuleList = gameTagAdapter?.data?.get(position)?.rules
            gameTagAdapter?.data?.get(position)?.rules?.let { rules ->
                rules.forEach {
                    it.setFlag(false)
                }
                // The rule position picked on the previous tag is kept when the new tag has at
                // least that many rules.
                if (rules.size > gameTagRuleIndex) {
                    rules[gameTagRuleIndex].setFlag(true)
                    binding?.tvRule?.text = rules[gameTagRuleIndex]?.name
                    context?.let {
                        binding?.tvRule?.setTextColor(
                            ContextCompat.getColor(
                                it, if (gameTagRuleIndex == 0) R.color.color_323232 else R.color.main_color
                            )
                        )
                    }
                } else {
                    gameTagRuleIndex = 0
                    rules[0].setFlag(true)
                    binding?.tvRule?.text = rules[0]?.name
                    context?.let {
                        binding?.tvRule?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.color_323232
                            )
                        )
                    }
                }
                // Rebuilding the chips also sets gameTagRule from whichever rule is flagged, so
                // the dispatch below sends it.
                updateRuleTags(rules)
            }
        }
        // Every tag click rebuilds the game list with the new tag and rule.
        dispatchFilters()
    }

    /**
     * The whole body runs inside context?.let, so nothing changes when there is no context. With
     * rules present, both categories and features available gives the horizontal chip row, and
     * otherwise the rule popup is shown. Chips are rebuilt from scratch, and the flagged rule sets
     * gameTagRule.
     */
    @SuppressLint("InflateParams")
    private fun updateRuleTags(rules: List<TagListEntity>?) {
        context?.let { context ->
            if (rules.isNullOrEmpty()) {
                gameTagRule = ""                              //游戏规则
                gameTagRuleList = null                  //游戏规则集合
                binding?.scrollView?.visibility = View.GONE
                binding?.group6?.visibility = View.GONE
            } else {
                // 分类和特色游戏都有数据时显示横向规则标签，否则显示规则筛选项
                if (!gameCategoryList.isNullOrEmpty() && !gameCharacteristicList.isNullOrEmpty()) {
                    binding?.scrollView?.visibility = View.VISIBLE
                    binding?.group6?.visibility = View.GONE
                } else {
                    binding?.scrollView?.visibility = View.GONE
                    binding?.group6?.visibility = View.VISIBLE
                }

                // Old chips are removed so that repeated calls do not stack duplicate rows.
                binding?.group4?.removeAllViews()
                for ((index, entity) in rules.withIndex()) {
                    val params = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    // Adds 8dp of right margin between chips.
                    params.setMargins(0, 0, DensityUtils.dp2px(8f), 0)
                    // Inflating with a null parent is what the lint suppression covers; the layout
                    // params are set by hand below.
                    val title =
                        LayoutInflater.from(context).inflate(R.layout.item_rule_type, null) as AppCompatTextView
                    title.text = entity.name
                    // The view tag holds the chip's position, which the click handler compares
                    // against each child's index in group4.
                    title.tag = index
                    title.layoutParams = params
                    if (entity.flag) {
                        title.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        title.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_ecf6ff_r12)
                        // This is where the rule value is taken after a rebuild: from the flagged
                        // entry.
                        gameTagRule = entity.rule
                    } else {
                        title.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
                        title.background =
                            ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r12)
                    }
                    binding?.group4?.addView(title)
                    // A chip click stores its index and rule, recolours every chip by comparing
                    // each child's index with the chosen one, and rebuilds the list.
                    title.setOnClickListener {
                        gameTagRuleIndex = it.tag as Int
                        gameTagRule = entity.rule
                        for (i in 0 until (binding?.group4?.childCount ?: 0)) {
                            // The cast relies on group4 holding only the AppCompatTextView chips
                            // added above.
                            val view = binding?.group4?.getChildAt(i) as AppCompatTextView
                            if (gameTagRuleIndex == i) {
                                view.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                                view.background =
                                    ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_ecf6ff_r12)
                            } else {
                                view.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
                                view.background =
                                    ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r12)
                            }
                        }
                        dispatchFilters()
                    }
                }
            }
        }
    }

    /**
     * Skipped when this fragment is detached or the activity is destroyed. commitAllowingStateLoss
     * lets the commit run even after the state is saved, without throwing.
     */
    private fun switchFragment(fragment: Fragment) {
        if (isAdded && !ActivityUtils.isDestroyed(activity)) {
            val transaction = childFragmentManager.beginTransaction()
            // Each fragment passed in is new, so in practice tempFragment decides the path: the
            // first call adds the fragment, and later calls replace the one in fragment_container.
            if (!fragment.isAdded && tempFragment == null) {
                transaction.add(R.id.fragment_container, fragment).commitAllowingStateLoss()
            } else {
                transaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
            }
            tempFragment = fragment
        }
    }
}
