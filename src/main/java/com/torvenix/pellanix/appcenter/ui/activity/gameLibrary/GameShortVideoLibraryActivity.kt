/*
 * A horizontal tag row and a pop-up of tags and features set the filter, held in tag and feature.
 * Each change re-marks the tag row and refreshes from page 1. requestGames sends the page, the
 * page size and the chosen ids. showGames maps each game to a video or carousel row, replaces the
 * list on page 1 or appends, and ends paging when fewer than PAGE_SIZE games come back. A subject
 * row, loaded once, is inserted at its location after page 1, or when it arrives later if rows are
 * already shown.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.center.vm.homepage.GameShortVideoVM
import app.ui.binding.GameShortVideoLibraryBinding
import app.ui.ext.setLinearLayout
import app.ui.gamelibrary.GameShortVideoTagPop
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.util.PageJumpRouter
import app.util.clickNoRepeat
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 游戏短视频库：标签一行（更多里选标签与特色），其下按所选标签、特色筛出的游戏，各以短视频或截图展示；
 * 下拉刷新、滑到底加载下一页
 */
@Route(path = "/appCenter/GameShortVideoLibraryActivity")
class GameShortVideoLibraryActivity : BmBaseActivity<GameShortVideoLibraryBinding>() {

    private val viewModel by ViewModelLazy(
        GameShortVideoVM::class,
        GameShortVideoLibraryViewModelStore(this),
        GameShortVideoLibraryDefaultFactory(this)
    )
    /**
     * Both adapters come from providers and are built on first use in initView.
     */
    private val videoAdapter by lazy(GameShortVideoLibraryStateProvider)
    private val tagAdapter by lazy(GameShortVideoLibraryModelProvider)
    private var tagPop: GameShortVideoTagPop? = null
    private var tag: GameShortTagEntity? = null
    private var feature: GameShortTagEntity? = null
    private var pageNum = 1
    private var subject: GameShortVideoEntity? = null
    private var title: String? = null

    override fun getClassName(): String = title ?: getString(R.string.game_short_video_library)

    override fun getLayoutId(): Int = R.layout.activity_game_short_video_library

    override fun initView() {
        title = intent.getStringExtra("title") ?: getString(R.string.game_short_video_library)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitle(title, R.color.black_000000)

        binding?.secondRecyclerView?.setLinearLayout(RecyclerView.HORIZONTAL)
        binding?.secondRecyclerView?.adapter = tagAdapter
        tagAdapter.setOnItemClickListener { _, _, position -> pickTag(tagAdapter.getItem(position)) }

        tagPop = GameShortVideoTagPop(this).also {
            // A choice with targetId 0 is stored as null, so requestGames sends no id for it.
            it.onChangeListener = { tag, feature ->
                this.tag = tag?.takeIf { chosen -> chosen.targetId != 0 }
                this.feature = feature?.takeIf { chosen -> chosen.targetId != 0 }
                markTags()
                refresh()
            }
            it.onResetListener = {
                tag = null
                feature = null
                markTags()
                refresh()
            }
        }
        // The pop-up opens with the current tag and feature.
        binding?.contentLayout?.clickNoRepeat { tagPop?.show(it, tag, feature) }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = videoAdapter
        videoAdapter.itemGameClick = { openGame(it) }
        videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        videoAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
    }

    override fun loadData() {
        viewModel.loadFilter()
        viewModel.loadSubject()
        refresh()
    }

    override fun observe() {
        viewModel.filterLiveData.observe(this) { showTags(it) }
        viewModel.gameListLiveData.observe(this) { showGames(it) }
        viewModel.subjectLiveData.observe(this) {
            // Wrapped as a row; it is inserted now only if rows already exist, otherwise showGames
            // inserts it with page 1.
            subject = GameShortVideoEntity(it)
            if (videoAdapter.data.isNotEmpty()) insertSubject()
        }
    }

    /** 一行标签：再点已选的标签即取消 */
    private fun pickTag(item: GameShortTagEntity) {
        // Compared by targetId: with tag 5 selected, tapping 5 gives null, while tapping 7 selects
        // 7.
        tag = if (tag?.targetId == item.targetId) null else item
        markTags()
        refresh()
    }

    private fun showTags(filter: FilterCriteriaCollectionEntity?) {
        filter ?: return
        tagPop?.setData(filter)
        // Server game tags become TAG entries, and a null name becomes "".
        tagAdapter.setList(filter.gameTags?.map { GameShortTagEntity(TagType.TAG, it.id, it.name ?: "") })
        markTags()
    }

    private fun markTags() {
        // Marks only the row whose targetId equals the chosen tag's; with no tag, every row is
        // unmarked.
        tagAdapter.data.forEach { it.isSelected = it.targetId == tag?.targetId }
        tagAdapter.notifyDataSetChanged()
    }

    private fun refresh() {
        pageNum = 1
        requestGames()
    }

    private fun loadMore() {
        // Incremented before the request; showGames steps it back if the page fails.
        pageNum++
        requestGames()
    }

    private fun requestGames() {
        val params = RequestParams.getObjectParams(this)
        // These params carry ints rather than strings.
        params["pageNum"] = pageNum
        params["pageSize"] = PAGE_SIZE
        tag?.let { params["gameTagId"] = it.targetId }
        feature?.let { params["featurePropertyId"] = it.targetId }
        viewModel.loadGameList(params)
    }

    /** 有短视频的游戏播其视频，其余轮播截图 */
    private fun showGames(list: List<AppInfoEntity>?) {
        binding?.refreshLayout?.finishRefresh()
        if (list == null) {
            // For example, if page 3 fails, pageNum goes back to 2, so the next loadMore asks for
            // 3 again; a failed page 1 stays at 1.
            if (pageNum > 1) pageNum--
            videoAdapter.loadMoreModule.loadMoreFail()
            return
        }
        val rows = list.map {
            // A null or empty video URL gives a carousel row; otherwise a video row.
            GameShortVideoEntity(if (it.appVideo?.url.isNullOrEmpty()) DataType.CAROUSEL else DataType.VIDEO, it)
        }
        if (pageNum == 1) {
            videoAdapter.setList(rows)
            // setList dropped any earlier subject row, so it is inserted again.
            insertSubject()
        } else {
            videoAdapter.addData(rows)
        }
        // For example, 10 games leave paging open, while 7 end it.
        if (list.size < PAGE_SIZE) videoAdapter.loadMoreModule.loadMoreEnd() else videoAdapter.loadMoreModule.loadMoreComplete()
    }

    /** 推荐专题插在其 location 处（列表不够长时放在末尾） */
    private fun insertSubject() {
        val row = subject ?: return
        // Keeps a single copy when both the subject observer and page 1 try to insert it.
        if (videoAdapter.data.contains(row)) return
        // For example, location 4 with 3 rows puts the row at 3, the end; a negative location puts
        // it first.
        val at = row.subjectEntity.location.coerceIn(0, videoAdapter.data.size)
        videoAdapter.addData(at, row)
    }

    private fun openGame(appInfo: AppInfoEntity?) {
        val app = appInfo?.app ?: return
        val bundle = Bundle()
        // The app id goes along as the string "appId" with the jump URL.
        bundle.putString("appId", app.id.toString())
        PageJumpRouter.jumpByUrl(this, app.jumpUrl, bundle)
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
