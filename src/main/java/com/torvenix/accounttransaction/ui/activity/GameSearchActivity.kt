package com.torvenix.accounttransaction.ui.activity

import account.verify.viewmodel.ViewClickListener
import accounttransaction.adapter.SearchGameAdapter
import accounttransaction.databinding.ActivityGameSearchBinding
import accounttransaction.eventbus.SearchBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.viewModel.AddGameViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import org.greenrobot.eventbus.EventBus

/**
 * 游戏筛选 (the sale list's game filter): the games the user played, searched by name; the game
 * picked goes back to the sale list as a SearchBus.
 */
class GameSearchActivity : BasePageLoadActivity<GameEntity, ActivityGameSearchBinding>() {

    override val refreshLayoutId: Int = 0
    override val recyclerViewId: Int = R.id.search_recyclerview

    private val gameAdapter = SearchGameAdapter()

    private var gameViewModel: AddGameViewModel? = null

    override val viewModel: AddGameViewModel?
        get() = gameViewModel

    override fun getSelfAdapter(): BaseQuickAdapter<GameEntity, BaseViewHolder> = gameAdapter

    override fun getLayoutId(): Int = R.layout.activity_game_search

    override fun getClassName(): String = getString(R.string.game_choice)

    // no refresh layout on this page: a search without a match shows the empty state in the list
    override fun showNoDataView() {
        gameAdapter.setEmptyView(R.layout.view_default_page_no_data)
    }

    override fun initViewModel() {
        gameViewModel = getActivityViewModel(AddGameViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // 搜索 searches the name typed; the clear button empties it and lists every game again
        binding?.setSearchInfo(ViewClickListener { view ->
            val input = binding?.bannerInclude?.searchInput ?: return@ViewClickListener
            if (view == binding?.bannerInclude?.clearButton) input.setText("")
            val keyword = input.text.toString().trim()
            gameAdapter.setKeyword(keyword)
            viewModel?.keyword?.value = keyword
            showLoadingView()
            viewModel?.search()
        })
        gameAdapter.setOnItemClickListener { _, _, position ->
            val game = gameAdapter.getItem(position)
            EventBus.getDefault().post(SearchBus(game.gameId.toInt(), game.gameName ?: ""))
            finish()
        }
    }
}
