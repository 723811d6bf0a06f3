/*
 * Runs a game-library screen with filter dropdowns for category, characteristic, package size and
 * rule, a list of game tags with optional rule chips, and a child GameListFragment that shows the
 * matching games. lazyInit reads the launch arguments, wires the clicks, the tag list and the
 * LoadSir status views, and then asks CommonGameCategoryVM for data. The three observers
 * registered in observe turn the view model's results into selections. The current selection lives
 * in fields that every handler shares, and each change ends in request, which packs those fields
 * into a Bundle and swaps in a new list fragment. After a no_route_gamelib launch, the first
 * filter-criteria result preselects the entries that match the launch arguments; on a normal
 * launch, the first entry of each list becomes the default.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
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
import app.ui.binding.FragmentCommonGameCategoryBinding
import appcenter.vm.CommonGameCategoryVM
import app.center.adapter.GameTagAdapter
import app.center.dialog.ScreenPopupHelper
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.core.base.config.AppConfig
import app.util.ActivityUtils
import app.download.okhttp.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.clickNoRepeat
import app.util.dp

/**
 * Hosts the game-library filter bar plus a [GameListFragment] that lists the games matching the
 * selected filter criteria. [request] is called after each change.
 */
class CommonGameCategoryFragment : LazyVmFragment<FragmentCommonGameCategoryBinding>(),
  OnItemClickListener {

  // Main filter
  private var gameCategoryList: MutableList<GameCategoryEntity>? = null
  /**
   * Backs the characteristic popup. onFilterCriteriaLoaded and applyFilterCriteriaReset both set
   * it from featureProperties, and the latter may set it to null.
   */
  private var gameCharacteristicList: MutableList<GameCharacteristicEntity>? = null
  /**
   * Backs the size popup. It is only replaced when a non-empty size list arrives, so an empty
   * result keeps the previous list.
   */
  private var gameSizeList: MutableList<GameSizeEntity>? = null

  //    当前分类选择的游戏类型id
  private var customCategoryId: Int = -1

  //    当前分类选择的游戏属性id
  private var featurePropertyId: Int = -1

  //vm
  private val viewModel: CommonGameCategoryVM by viewModels<CommonGameCategoryVM>()

  //    全部分类的游戏类型id
  private var gameCategoryId: Int = 0

  /**
   * Position of gameCategoryId in gameCategoryList, handed to the category popup as its current
   * selection.
   */
  private var gameCategoryIndex: Int = 0

  //    已选择的游戏属性id
  private var gameCharacteristicId: Int = 0

  /**
   * Position of gameCharacteristicId in gameCharacteristicList, handed to the characteristic popup
   * in the same way.
   */
  private var eightCharacteristicsIndex: Int = 0

  //    安装包大小(起始)
  private var gameMinSize: Long = 0L

  //    安装包大小(结束)
  private var gameMaxSize: Long = Long.MAX_VALUE

  /**
   * Position of the current size range in gameSizeList. It can come from the launch arguments
   * through gameSizeIndexKey.
   */
  private var gameSizeIndex: Int = 0

  //    已选筛选规则rule
  private var rule: String? = null

  /**
   * Index of the chosen rule in rulesList. It is also the tag of each rule chip, which is why
   * onRuleClick compares it with child positions. onItemClick keeps it across tag changes when the
   * new tag has enough rules.
   */
  private var sortIndex: Int = 0

  /** 筛选规则列表 */
  private var rulesList: MutableList<TagListEntity>? = null

  // Main table data

  /** 标签 id */
  private var gameTagId: Int = 0

  //上次选中的标签
  private var lastGameTagIndex: Int = 0

  /**
   * Created in initRecyclerView. It stays null if the binding has no tag RecyclerView, and every
   * use of it is null-safe.
   */
  private var gameTagAdapter: GameTagAdapter? = null

  //筛选规则
  private var filterRule: Int = 0

  /**
   * Set in initLoadService. It switches contentLayout between the loading, error, no-network and
   * success views.
   */
  private var loadService: LoadService<*>? = null

  /**
   * Last child fragment placed by switchFragment. While it is null, the first switch uses add;
   * later switches use replace.
   */
  var mTempFragment: Fragment? = null

  /**
   * Prefix of every analytics event name sent from this fragment. It is also forwarded to the list
   * fragment.
   */
  private var title: String? = null

  /** 启动参数 no_route_gamelib */
  private var noRoute = false

  /**
   * Set to true only by lazyInit after a no_route_gamelib launch, and cleared at the end of the
   * first non-null onFilterCriteriaLoaded, so the launch arguments are matched against loaded
   * lists only once.
   */
  private var isFirstDefault = false

  override fun getLayoutId(): Int {
    return R.layout.fragment_common_game_category
  }

  /**
   * Each LiveData feeds one handler. All three are bound to viewLifecycleOwner, so they stop
   * delivering when the view is destroyed.
   */
  override fun observe() {
    viewModel.gameCategoryList.observe(
      viewLifecycleOwner,
      this::onGameCategoriesLoaded
    )
    viewModel.featurePropertiesList.observe(
      viewLifecycleOwner,
      this::onFilterCriteriaLoaded
    )
    viewModel.gameTagList.observe(
      viewLifecycleOwner,
      this::applyFilterCriteriaReset
    )
  }

  /**
   * Missing keys fall back to -1 for both custom ids, which request treats as no override, and to
   * the size range 0..Long.MAX_VALUE. The set-up calls run before loadData, so gameTagAdapter and
   * loadService already exist when the results are handled. Their uses are null-safe, so if they
   * were missing the updates would be skipped silently.
   */
  override fun lazyInit() {
    // Read the fragment arguments
    val bundle = arguments
    if (bundle != null) {
      this.customCategoryId = bundle.getInt("customCategoryId", -1)
      featurePropertyId = bundle.getInt("featurePropertyId", -1)
      this.gameTagId = bundle.getInt("tagId", 0)
      this.filterRule = bundle.getInt("filterRule", 0)
      this.gameMinSize = bundle.getLong(AppConfig.packageSizeStartKey, 0L)
      this.gameMaxSize = bundle.getLong(AppConfig.packageSizeEndKey, Long.MAX_VALUE)
      this.gameSizeIndex = bundle.getInt(AppConfig.gameSizeIndexKey, 0)
      this.noRoute = bundle.getBoolean("no_route_gamelib")
      this.title = bundle.getString("title")
    }
    if (noRoute) {
      isFirstDefault = true
    }
    onClick()
    initRecyclerView()
    initLoadService()
    loadData()
  }


  /**
   * 中间筛选标签被点击时
   *
   * @param tagListEntity      点击的标签对应的类
   * @param context            Context
   * @param view               当前的view
   */
  private fun onRuleClick(
    tagListEntity: TagListEntity,
    context: Context,
    view: View,
  ) {
    // The tag holds the chip's index, set in setRuleList, so it lines up with the child positions
    // checked in the loop below.
    sortIndex = view.tag as Int
    rule = tagListEntity.rule
    //更换选中状态的颜色和背景
    val childCount = binding?.ruleTagContainer?.childCount ?: 0
    // Repaints every chip so that only the one at sortIndex looks selected.
    for (j in 0 until childCount) {
      val chip = binding?.ruleTagContainer?.getChildAt(j) as AppCompatTextView
      if (sortIndex == j) {
        //已选游戏选项
        chip.setTextColor(
          ContextCompat.getColor(context, R.color.main_color)
        )
        chip.background =
          ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_fff1e9_r12)
      } else {
        chip.setTextColor(
          ContextCompat.getColor(
            context,
            R.color.color_505050
          )
        )
        chip.background =
          ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r12)
      }
    }
    // The new rule reaches the list only through this request. The rule dropdown label is not
    // changed here.
    request()
    TalkingDataBuilder.onEventWithParam(
      context,
      "${this.title}" + "_" + "筛选",
      tagListEntity.name
    )
  }

  /**
   * 添加筛选规则标签
   *
   * @param rules 筛选规则list
   */
  @SuppressLint("InflateParams")
  private fun setRuleList(rules: MutableList<TagListEntity>?) {
    //根据规则列表动态添加规则标签
    context?.let { context ->
      if (rules.isNullOrEmpty()) {
        // An empty rule string is still sent by request. Both rule views are hidden.
        rule = ""
        rulesList = null
        binding?.ruleTagScrollView?.visibility = (View.GONE)
        binding?.ruleFilterLayout?.visibility = (View.GONE)
      } else {
        // Chips are shown only when both the category list and the characteristic list are loaded
        // and non-empty; otherwise the dropdown in the filter bar carries the rules. Example: with
        // categories loaded but no characteristics, ruleFilterLayout is visible and the chips are
        // hidden.
        val isEmptyGame = gameCategoryList == null || (gameCategoryList?.isEmpty() ?: true)
        val isEmptyAttr = gameCharacteristicList == null || (gameCharacteristicList?.isEmpty() ?: true)
        if (!isEmptyGame && !isEmptyAttr) {
          binding?.ruleTagScrollView?.visibility = (View.VISIBLE)
          binding?.ruleFilterLayout?.visibility = (View.GONE)
        } else {
          binding?.ruleTagScrollView?.visibility = (View.GONE)
          binding?.ruleFilterLayout?.visibility = (View.VISIBLE)
        }
        // The chips are rebuilt from scratch so that each chip's index matches its rule's position
        // in rules.
        binding?.ruleTagContainer?.removeAllViews()
        for ((index, rule) in rules.withIndex()) {
          val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
          )
          layoutParams.setMargins(0, 0, 8.dp, 0)
          val view = LayoutInflater.from(context).inflate(R.layout.item_rule_type, null)
          val textView = view as AppCompatTextView
          textView.text = rule.name
          // onRuleClick reads this index back as sortIndex.
          textView.tag = index
          textView.layoutParams = layoutParams
          if (rule.flag) {
            //已选游戏选项
            textView.setTextColor(
              ContextCompat.getColor(context, R.color.main_color)
            )
            textView.background =
              ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_fff1e9_r12)
            // The flagged rule becomes the active rule. Callers therefore choose a rule by setting
            // its flag before calling here. If no rule is flagged, this.rule keeps its previous
            // value.
            this.rule = rule.rule
          } else {
            textView.setTextColor(
              ContextCompat.getColor(
                context,
                R.color.color_505050
              )
            )
            textView.background =
              ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r12)
          }
          binding?.ruleTagContainer?.addView(textView)
          textView.setOnClickListener { chip: View ->
            this.onRuleClick(rule, context, chip)
          }
        }
      }
    }
  }

  /**
   * 解析对应游戏Id下的游戏筛选条件
   *
   * @param filterCriteriaCollection 筛选条件集合
   */
  private fun applyFilterCriteriaReset(filterCriteriaCollection: FilterCriteriaCollectionEntity?) {
    // Dropping the launch overrides makes request send the popup selections gameCategoryId and
    // gameCharacteristicId from now on. Example: a customCategoryId of 7 from the arguments
    // becomes -1, so a gameCategoryId of 3 is sent instead.
    customCategoryId = -1
    featurePropertyId = -1

    //游戏属性列表
    gameCharacteristicList = filterCriteriaCollection?.featureProperties

    //游戏标签列表
    filterCriteriaCollection?.gameTags?.forEach { it.flag = false }

    //寻找上一次选中的游戏标签
    var isFind = false
    filterCriteriaCollection?.gameTags?.let { gameTags ->
      for ((index, gameTag) in gameTags.withIndex()) {
        // A gameTagId of 0 means no tag has been chosen yet, so it matches the very first tag and
        // takes its id. A stale id that no longer exists falls through to the default branch below.
        if (gameTagId == gameTag.id || gameTagId == 0) {
          gameTagId = gameTag.id
          gameTag.flag = true
          lastGameTagIndex = index
          val rules = gameTag.rules
          // When the tag has rules, the first one becomes active. sortIndex resets to 0 and the
          // rule's flag is set, so setRuleList highlights it and copies its rule.
          if (!rules.isNullOrEmpty()) {
            sortIndex = 0
            rulesList = gameTag.rules
            rule = gameTag.rules?.get(0)?.rule
            binding?.ruleText?.text = (gameTag.rules?.get(0)?.name)
            context?.let {
              binding?.ruleText?.setTextColor(
                ContextCompat.getColor(it, R.color.color_323232))
            }
            gameTag.rules?.get(0)?.flag = true
            setRuleList(gameTag.rules)
          } else {
            // An empty or missing rule list also goes through setRuleList, which clears rule and
            // hides both rule views.
            setRuleList(rules)
          }
          isFind = true
          break
        }
      }
    }
    //没有匹配到、 取默认值
    if (!isFind && filterCriteriaCollection != null) {
      // Picks the first tag when no id matched. With a null or empty tag list, nothing is
      // selected.
      if (filterCriteriaCollection.gameTags != null) {
        val gameTag =
          filterCriteriaCollection.gameTags?.getOrNull(0)
        if (gameTag != null) {
          gameTagId = gameTag.id
          gameTag.flag = true
          lastGameTagIndex = 0
          sortIndex = 0
          rulesList = gameTag.rules
          rule = gameTag.rules?.getOrNull(0)?.rule
          binding?.ruleText?.text = gameTag.rules?.getOrNull(0)?.name
          context?.let {
            binding?.ruleText?.setTextColor(
              ContextCompat.getColor(it, R.color.color_323232))
          }
          gameTag.rules?.getOrNull(0)?.flag = true
          setRuleList(gameTag.rules)
        }
      }
    }
    // The list is requested after every reset, whether or not a tag was found.
    gameTagAdapter?.setList(filterCriteriaCollection?.gameTags)
    request()
  }

  /** 点击重试  */
  private fun onRetryClick(view: View) {
    // Shows the loading view and then repeats the same requests that lazyInit made.
    loadService?.showCallback(LoadingCallback::class.java)
    loadData()
  }

  /**
   * 获取全部游戏分类
   *
   * @param entity 游戏分类列表
   */
  private fun onGameCategoriesLoaded(entity: MutableList<GameCategoryEntity>?) {
    // A null or empty result clears the list, which also makes setRuleList treat categories as
    // missing and prefer the rule dropdown over the chips.
    if (entity.isNullOrEmpty()) {
      gameCategoryList = null
      binding?.categoryFilterLayout?.visibility = (View.GONE)
    } else {
      // Only on the first pass after a no_route_gamelib launch is the category matching
      // customCategoryId preselected. If nothing matches, the previous selection stays.
      // customCategoryId itself is kept, so request still sends it while it is not negative.
      if (noRoute) {
        if (isFirstDefault) {
          entity?.let {
            for ((index1, gameCategory) in it.withIndex()) {
              if (gameCategory.id == customCategoryId) {
                gameCategoryId = gameCategory.id
                gameCategoryIndex = index1
                binding?.categoryText?.text = (gameCategory.name)
                // The first entry is drawn in the neutral colour and any other entry in the
                // highlight colour. Every picker in this fragment follows the same colour rule.
                context?.let {
                  binding?.categoryText?.setTextColor(
                    ContextCompat.getColor(it, if (index1 != 0) R.color.main_color else R.color.color_323232)
                  )
                }
                break
              }
            }
          }
        }
      }
      gameCategoryList = entity
      binding?.categoryFilterLayout?.visibility = (View.VISIBLE)
    }
  }

  /**
   * 获取筛选条件
   *
   * @param filterCriteriaCollection 筛选条件集合
   */
  private fun onFilterCriteriaLoaded(filterCriteriaCollection: FilterCriteriaCollectionEntity?) {
    // A null result is treated as a failed load; the else branch chooses between the error view
    // and the no-network view.
    if (filterCriteriaCollection != null) {
      loadService?.showSuccess()
      var tagReloadIssued = false
      // A positive featurePropertyId from the arguments on a normal launch fixes the
      // characteristic. Its picker and the rule chips are hidden, the rule dropdown is shown, and
      // request sends featurePropertyId.
      if (featurePropertyId > 0 && !noRoute) {
        //自定义分类列表
        binding?.characteristicFilterLayout?.visibility = (View.GONE)
        binding?.ruleTagScrollView?.visibility = (View.GONE)
        binding?.ruleFilterLayout?.visibility = (View.VISIBLE)
      } else {
        //游戏类型列表
        val monthList = filterCriteriaCollection.featureProperties
        // When there are no characteristics, 0 is sent as the characteristic id.
        if (monthList.isNullOrEmpty()) {
          gameCharacteristicId = 0
          binding?.characteristicFilterLayout?.visibility = (View.GONE)
        } else {
          gameCharacteristicList = filterCriteriaCollection.featureProperties
          if (noRoute) {
            if (isFirstDefault) {
              // Selects the characteristic whose id equals featurePropertyId from the launch
              // arguments. If nothing matches, the selection is left unchanged.
              for ((index, gameCharacteristic) in monthList.withIndex()) {
                if (gameCharacteristic.id == featurePropertyId) {
                  eightCharacteristicsIndex = index
                  gameCharacteristicId = gameCharacteristic.id
                  binding?.characteristicText?.text = (gameCharacteristic.name)
                  context?.let {
                    binding?.characteristicText?.setTextColor(
                      ContextCompat.getColor(it, if (index != 0) R.color.main_color else R.color.color_323232)
                    )
                  }
                  //同时设置 游戏类型和分类自定义状态
                  gameCategoryList?.let {
                    // The category is taken from the matched characteristic only while
                    // customCategoryId is 0. The tag reload for that category is then issued, and
                    // tagReloadIssued stops the request at the end of this method.
                    if (it.isNotEmpty() && customCategoryId == 0) {
                      for ((index1, gameCategory) in it.withIndex()) {
                        if (gameCategory.id == gameCharacteristic.customCategoryId) {
                          gameCategoryId = gameCategory.id
                          gameCategoryIndex = index1
                          binding?.categoryText?.text = (gameCategory.name)
                          context?.let {
                            binding?.categoryText?.setTextColor(
                              ContextCompat.getColor(
                                it, if (index1 != 0) R.color.main_color else R.color.color_323232
                              )
                            )
                          }
                          val params = RequestParams.commonParams(context)
                          params["customCategoryId"] = gameCategoryId
                          viewModel.gameTagListByCategory(params)
                          tagReloadIssued = true
                          break
                        }
                      }
                    }
                  }
                  break
                }
              }
            }
          } else {
            //取值
            eightCharacteristicsIndex = 0
            // A normal launch defaults to the first characteristic.
            gameCharacteristicId = filterCriteriaCollection.featureProperties?.get(0)?.id ?: 0
            binding?.characteristicText?.text = filterCriteriaCollection.featureProperties?.get(0)?.name
            context?.let {
              binding?.characteristicText?.setTextColor(
                ContextCompat.getColor(it, R.color.color_323232)
              )
            }
          }
          binding?.characteristicFilterLayout?.visibility = (View.VISIBLE)
        }
      }

      //安装包大小
      val filterSizes = filterCriteriaCollection.filterSizes
      // When there are no size options, the range resets to 0..Long.MAX_VALUE and the size picker
      // is hidden.
      if (filterSizes.isNullOrEmpty()) {
        gameMinSize = 0L
        gameMaxSize = Long.MAX_VALUE
        binding?.sizeFilterLayout?.visibility = (View.GONE)
      } else {
        gameSizeList = filterCriteriaCollection.filterSizes
        if (noRoute) {
          if (isFirstDefault) {
            for ((index2, gameSize) in filterSizes.withIndex()) {
              // Both bounds must equal the launch range exactly. Example: arguments 0 and
              // Long.MAX_VALUE only match an option with those same two bounds.
              if (gameSize.minSize == gameMinSize && gameSize.maxSize == gameMaxSize) {
                gameSizeIndex = index2
                binding?.sizeText?.text = (gameSize.name)
                context?.let {
                  binding?.sizeText?.setTextColor(
                    ContextCompat.getColor(
                      it, if (index2 != 0) R.color.main_color else R.color.color_323232
                    )
                  )
                }
                break
              }
            }
          }
        } else {
          gameSizeIndex = 0
          gameMinSize = filterCriteriaCollection.filterSizes?.get(0)?.minSize ?: 0L
          // On a normal launch the first size option is used. A missing maxSize falls back to 0L
          // here.
          gameMaxSize = filterCriteriaCollection.filterSizes?.get(0)?.maxSize ?: 0L
          binding?.sizeText?.text = filterCriteriaCollection.filterSizes?.get(0)?.name
          context?.let {
            binding?.sizeText?.setTextColor(
              ContextCompat.getColor(
                it, R.color.color_323232
              )
            )
          }
        }
        binding?.sizeFilterLayout?.visibility = (View.VISIBLE)
      }

      //游戏标签列表
      val gameTags = filterCriteriaCollection.gameTags
      if (gameTags.isNullOrEmpty()) {
        binding?.gameTagRecyclerView?.visibility = (View.GONE)
      } else {
        //游戏标签列表
        val filterCriterion = filterCriteriaCollection.gameTags
        // All flags are cleared first so that only the matched tag ends up flagged.
        filterCriterion?.forEach { filterCriterionData -> filterCriterionData.flag = false }
        //寻找上一次选中的游戏标签
        val entity = filterCriteriaCollection.gameTags
        val linearTypeLength = entity?.count() ?: 0
        var isFind = false
        for (index in 0 until linearTypeLength) {
          // Same matching rule as applyFilterCriteriaReset: gameTagId 0 selects the first tag and
          // takes its id. The match is also pushed into the adapter as selectedPosition.
          if (gameTagId == entity?.get(index)?.id || gameTagId == 0) {
            gameTagId = entity?.get(index)?.id ?: 0
            entity?.get(index)?.flag = true
            lastGameTagIndex = index
            // Besides the flag, the adapter's selectedPosition is set so that the row is drawn as
            // selected.
            gameTagAdapter?.selectedPosition = (index)
            isFind = true
            val rules = entity?.get(index)?.rules
            if (!rules.isNullOrEmpty()) {
              sortIndex = 0
              rulesList = entity?.get(index)?.rules
              rule = entity?.get(index)?.rules?.get(0)?.rule
              binding?.ruleText?.text = (entity?.get(index)?.rules?.get(0)?.name)
              context?.let {
                binding?.ruleText?.setTextColor(
                  ContextCompat.getColor(
                    it, R.color.color_323232
                  )
                )
              }
              entity?.get(index)?.rules?.get(0)?.flag = true
              setRuleList(entity?.get(index)?.rules)
            }
            break
          }
        }
        // Reached only when a non-zero gameTagId was not found. gameTags is non-empty in this
        // branch, so get(0) is in range.
        if (!isFind) {
          val gameTag = filterCriteriaCollection.gameTags?.get(0)
          if (gameTag != null) {
            gameTagId = gameTag.id
            gameTag.flag = true
            lastGameTagIndex = 0
            sortIndex = 0
            rulesList = gameTag.rules
            rule = gameTag.rules?.getOrNull(0)?.rule
            binding?.ruleText?.text = (gameTag.rules?.getOrNull(0)?.name)
            context?.let {
              binding?.ruleText?.setTextColor(
                ContextCompat.getColor(it, R.color.color_323232)
              )
            }
            gameTag.rules?.getOrNull(0)?.flag = true
            setRuleList(gameTag.rules)
          }
        }
        gameTagAdapter?.setList(filterCriteriaCollection.gameTags)
        // Scrolls the selected tag into view after the adapter gets the new list.
        binding?.gameTagRecyclerView?.scrollToPosition(lastGameTagIndex)
        binding?.gameTagRecyclerView?.visibility = (View.VISIBLE)
      }
      // Launch-argument matching applies to this first result only.
      isFirstDefault = false
      // When the tag reload above was issued, this callback does not show the list. The category
      // comes from the matched characteristic, and the tag reload issued above follows. Every
      // other case shows the list at once.
      if (!tagReloadIssued) {
        request()
      }
    } else {
      // The current network status decides which failure view appears.
      if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
        loadService?.showCallback(ErrorCallback::class.java)
      } else {
        loadService?.showCallback(NoNetworkCallback::class.java)
      }
    }
  }

  /**
   * 切换Fragment
   */
  private fun switchFragment(fragment: Fragment) {
    // Skips the swap when this fragment is not added or its activity is unavailable, because the
    // child transaction needs both.
    if (!isAdded() || ActivityUtils.isUnavailable(activity)) {
      return
    }
    val fragmentTransaction = getChildFragmentManager().beginTransaction()
    // request builds a new GameListFragment on each call, so only the very first call adds one;
    // every later call replaces the previous list in fragment_container.
    if (!fragment.isAdded() && mTempFragment == null) {
      fragmentTransaction.add(R.id.fragment_container, fragment).commit()
    } else {
      fragmentTransaction.replace(R.id.fragment_container, fragment).commit()
    }
    mTempFragment = fragment
  }

  /**
   * Selecting a tag clears every other flag and repaints all rows through notifyDataSetChanged.
   */
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    TalkingDataBuilder.onEventWithParam(
      context,
      "${this.title}" + "_" + "标签",
      gameTagAdapter?.data?.get(position)?.name
    )
    gameTagId = gameTagAdapter?.data?.get(position)?.id ?: 0

    gameTagAdapter?.data?.onEach {
      it.flag = false
    }
    gameTagAdapter?.selectedPosition = (position)
    gameTagAdapter?.data?.get(position)?.flag = true
    gameTagAdapter?.notifyDataSetChanged()
    lastGameTagIndex = position
    // Only a non-null empty rule list clears the rule. A null list goes to the else branch, where
    // rulesList becomes null and rule keeps its value.
    if (gameTagAdapter?.data?.get(position)?.rules?.isEmpty() == true) {
      rule = ""
      rulesList = null
      binding?.ruleTagScrollView?.visibility = (View.GONE)
      binding?.ruleFilterLayout?.visibility = (View.GONE)
    } else {
      rulesList = gameTagAdapter?.data?.get(position)?.rules
      //已选规则
      gameTagAdapter?.data?.get(position)?.rules?.let { rules ->
        rules.forEach { it.flag = false }
        // The rule position survives a tag change when the new tag has enough rules. Example: a
        // sortIndex of 2 stays with 3 rules but falls back to 0 with 2.
        if (rules.size > sortIndex) {
          rules[sortIndex].flag = true
          binding?.ruleText?.text = (rules[sortIndex].name)
          context?.let {
            binding?.ruleText?.setTextColor(
              ContextCompat.getColor(
                it, if (sortIndex != 0) R.color.main_color else R.color.color_323232
              )
            )
          }
        } else {
          sortIndex = 0
          rules[0].flag = true
          binding?.ruleText?.text = (rules[0].name)
          context?.let {
            binding?.ruleText?.setTextColor(
              ContextCompat.getColor(
                it, R.color.color_323232
              )
            )
          }
        }
        // setRuleList copies the flagged rule into rule, which is how the new tag's rule reaches
        // request.
        setRuleList(rules)
      }
    }
    request()
  }

  /**
   * 初始化点击事件
   */
  private fun onClick() {
    //全部分类点击
    binding?.categoryFilterLayout?.let { filterLayout ->
      filterLayout.clickNoRepeat {
        // Choosing a category drops both launch overrides, so request uses the popup values. It
        // then asks the view model for that category's tags instead of calling request directly.
        ScreenPopupHelper.INSTANCE.showPopup(
          context, binding?.filterBarLayout, binding?.categoryIndicator, gameCategoryList, gameCategoryIndex
        ) { index: Int, t: GameCategoryEntity ->
          this@CommonGameCategoryFragment.customCategoryId = -1
          featurePropertyId = -1
          gameCategoryId = t.id
          gameCategoryIndex = index
          binding?.categoryText?.text = (t.name)
          context?.let {
            binding?.categoryText?.setTextColor(
              ContextCompat.getColor(it, if (index != 0) R.color.main_color else R.color.color_323232)
            )
          }
          val params = RequestParams.commonParams(context)
          params["customCategoryId"] = t.id
          viewModel.gameTagList(params)
          TalkingDataBuilder.onEventWithParam(
            context,
            "${this.title}_筛选",
            t.name
          )
        }
      }
    }

    //游戏属性点击
    binding?.characteristicFilterLayout?.let { filterLayout ->
      filterLayout.clickNoRepeat {
        // Only featurePropertyId is dropped here. A customCategoryId set from the arguments still
        // takes precedence in request.
        ScreenPopupHelper.INSTANCE.showPopup(
          context, binding?.filterBarLayout, binding?.characteristicIndicator, gameCharacteristicList,
          eightCharacteristicsIndex
        ) { index: Int, t: GameCharacteristicEntity ->
          featurePropertyId = -1
          gameCharacteristicId = t.id
          eightCharacteristicsIndex = index
          binding?.characteristicText?.text = (t.name)
          context?.let {
            binding?.characteristicText?.setTextColor(
              ContextCompat.getColor(it, if (index != 0) R.color.main_color else R.color.color_323232)
            )
          }
          Log.w(
            "sdv",
            "${!gameCategoryList.isNullOrEmpty() && gameCategoryId != t.customCategoryId} ,$gameCategoryId , ${t.customCategoryId}"
          )

          //同时设置 游戏类型和分类自定义状态
          if (!gameCategoryList.isNullOrEmpty() && gameCategoryId == 0) {
            // While no category is chosen (gameCategoryId is 0), the category tied to the
            // characteristic is selected and its tags are reloaded. When a category is already
            // chosen, the list is requested directly.
            gameCategoryList?.let { gameCategoryEntity ->
              for ((index1, gameCategory) in gameCategoryEntity.withIndex()) {
                if (gameCategory.id == t.customCategoryId) {
                  gameCategoryId = gameCategory.id
                  gameCategoryIndex = index1
                  binding?.categoryText?.text = gameCategory.name
                  context?.let {
                    binding?.categoryText?.setTextColor(
                      ContextCompat.getColor(it, if (gameCategoryIndex != 0) R.color.main_color else R.color.color_323232)
                    )
                  }
                  val params = RequestParams.commonParams(context)
                  params["customCategoryId"] = gameCategoryId
                  viewModel.gameTagListByCategory(params)
                  break
                }
              }
            }
          } else {
            request()
          }
          TalkingDataBuilder.onEventWithParam(
            context,
            "${this.title}_筛选",
            t.name
          )
        }
      }
    }

    //安装包大小点击
    binding?.sizeFilterLayout?.let { filterLayout ->
      filterLayout.clickNoRepeat {
        // The chosen option's bounds go straight into the next request.
        ScreenPopupHelper.INSTANCE.showPopup(
          context, binding?.filterBarLayout, binding?.sizeIndicator, gameSizeList, gameSizeIndex
        ) { index: Int, t: GameSizeEntity ->
          gameMinSize = t.minSize
          gameMaxSize = t.maxSize
          gameSizeIndex = index
          binding?.sizeText?.text = (t.name)
          context?.let {
            binding?.sizeText?.setTextColor(
              ContextCompat.getColor(it, if (index != 0) R.color.main_color else R.color.color_323232)
            )
          }
          request()
          TalkingDataBuilder.onEventWithParam(
            context,
            "${this.title}_筛选",
            t.name
          )
        }
      }
    }

    //筛选规则点击
    binding?.ruleFilterLayout?.let { filterLayout ->
      filterLayout.clickNoRepeat {
        // Updates rule and sortIndex from the dropdown and then requests the list.
        ScreenPopupHelper.INSTANCE.showPopup(
          context, binding?.filterBarLayout, binding?.ruleIndicator, rulesList, sortIndex
        ) { index: Int, t: TagListEntity ->
          rule = t.rule
          sortIndex = index
          binding?.ruleText?.text = (t.name)
          context?.let {
            binding?.ruleText?.setTextColor(
              ContextCompat.getColor(it, if (index != 0) R.color.main_color else R.color.color_323232)
            )
          }
          request()
          TalkingDataBuilder.onEventWithParam(
            context,
            "${this.title}_筛选",
            t.name
          )
        }
      }
    }
  }

  /**
   * 初始化游戏标签控件
   */
  private fun initRecyclerView() {
    // The adapter starts empty and is filled by setList once tags arrive. This fragment handles
    // its row clicks in onItemClick.
    binding?.gameTagRecyclerView?.let { recyclerView ->
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      gameTagAdapter = GameTagAdapter(null)
      gameTagAdapter?.setOnItemClickListener(this)
      recyclerView.adapter = gameTagAdapter
    }
  }

  //初始化loading加载视图
  private fun initLoadService() {
    // Wraps contentLayout in LoadSir status views. The reload listener leads to onRetryClick.
    loadService = LoadSir.getDefault()
      .register(binding?.contentLayout, Callback.OnReloadListener { v -> onRetryClick(v) })
  }

  /** 加载游戏筛选条件数据  */
  private fun loadData() {
    // The same params map is used for both calls. In the no_route_gamelib branch, customCategoryId
    // is added after customCategory has already been called with the map.
    val params = RequestParams.commonParams(context)
    if (noRoute) {
      viewModel.customCategory(params)
      params["customCategoryId"] = customCategoryId
      viewModel.gameTagList(params)
    } else {
      // A non-negative customCategoryId from the arguments fixes the category. Categories are not
      // requested, the category picker and the rule chips are hidden, and the rule dropdown is
      // shown.
      if (customCategoryId >= 0) {
        params["customCategoryId"] = customCategoryId
        viewModel.gameTagList(params)
        binding?.categoryFilterLayout?.visibility = (View.GONE)
        binding?.ruleTagScrollView?.visibility = (View.GONE)
        binding?.ruleFilterLayout?.visibility = (View.VISIBLE)
      } else {
        viewModel.customCategory(params)
        viewModel.gameTagList(params)
      }
    }
  }

  /** 将已选的筛选条件传给游戏列表Fragment并显示  */
  private fun request() {
    // Each call builds a fresh bundle and list fragment from the shared selection fields.
    val bundle = Bundle()
    bundle.putInt(AppConfig.gameTagIdKey, gameTagId)
    // A negative launch override falls back to the popup choice. Example: customCategoryId -1 with
    // gameCategoryId 5 sends 5, while customCategoryId 2 sends 2 whatever was picked.
    bundle.putInt(
      AppConfig.customCategoryQueryKey,
      if (customCategoryId < 0) gameCategoryId else customCategoryId
    )
    // Same rule as above: featurePropertyId is sent while it is not negative; otherwise
    // gameCharacteristicId is sent.
    bundle.putInt(
      AppConfig.featurePropertyIdQueryKey,
      if (featurePropertyId < 0) gameCharacteristicId else featurePropertyId
    )
    bundle.putString(AppConfig.ruleKey, rule)
    bundle.putLong(AppConfig.packageSizeStartKey, gameMinSize)
    bundle.putLong(AppConfig.packageSizeEndKey, gameMaxSize)
    bundle.putInt("filterRule", filterRule)
    bundle.putString("title", title)
    switchFragment(GameListFragment.newInstance(bundle))
    Log.i(
      "Sample.Dev",
      "gameTagId = $gameTagId ##gameCategoryId = $gameCategoryId  ##gameCharacteristicId = $gameCharacteristicId" + "##rule = $rule" + "##packageSizeStart = $gameMinSize" + "##packageSizeEnd = $gameMaxSize" + " ##customCategoryId=$customCategoryId" + " ##featurePropertyId=$featurePropertyId"
    )
  }

  companion object {
    /**
     * 带参数的实例化
     * @param bundle 游戏库筛选条件
     */
    fun newInstance(bundle: Bundle?): CommonGameCategoryFragment {
      // A null bundle leaves the arguments unset, and lazyInit then keeps every default.
      val fragment = CommonGameCategoryFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
