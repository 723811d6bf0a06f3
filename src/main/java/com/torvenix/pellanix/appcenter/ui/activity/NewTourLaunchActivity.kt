/*
 * Lists new-game entries on top of BasePageLoadActivity, which receives the refresh-layout id, the
 * list id, the adapter and the view model from here and does the paging itself. initView copies
 * the data_id extra onto the view model before calling super.initView, then styles the action bar
 * with a white background, black title and back button.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import app.center.adapter.NewTourLaunchAdapter
import app.ui.binding.NewTourLaunchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.vm.newgame.NewTourLaunchVM
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 新游首发列表，由链接 page.new.tour.launch 打开；链接的 data_id 选定栏目。
 */
@Route(path = "/appCenter/NewTourLaunchActivity")
class NewTourLaunchActivity : BasePageLoadActivity<AppInfoEntity?, NewTourLaunchBinding>() {
    override val refreshLayoutId: Int = R.id.new_tour_launch_refresh_layout
    override val recyclerViewId: Int = R.id.new_tour_launch_list
    /**
     * Null until initViewModel assigns the activity-scoped NewTourLaunchVM.
     */
    override var viewModel: NewTourLaunchVM? = null

    /**
     * Each call builds a new adapter with no data and the new-game label.
     */
    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>? =
        NewTourLaunchAdapter(null, getString(R.string.new_game_start))

    override fun getClassName(): String = getString(R.string.new_game_start)

    override fun getLayoutId(): Int? = R.layout.activity_new_tour_launch

    override fun initView() {
        // Set before super.initView, so work the base class starts there already sees the id; if
        // viewModel is still null, the safe call drops it.
        intent.getStringExtra("data_id")?.let {
            viewModel?.dataId = it
        }
        super.initView()
        binding?.actionBar?.setTitle(R.string.new_game_start, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewTourLaunchVM::class.java)
    }
}
