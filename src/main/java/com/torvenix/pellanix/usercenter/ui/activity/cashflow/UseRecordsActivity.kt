/*
 * Lists one card's usage records through the paging base class. The base class is given the
 * recycler and refresh layout ids, a UseRecordsVM and a UseRecordsAdapter, and this page only sets
 * the action bar and the card id.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import androidx.activity.viewModels
import app.usercenter.adapter.UseRecordsAdapter
import app.usercenter.binding.ActivityUseRecordsBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.vm.cashflow.UseRecordsVM

/**
 * 使用记录：the usage records of the card whose "relationId" the card details screen passes.
 */
class UseRecordsActivity : BasePageLoadActivity<UseRecordsBean, ActivityUseRecordsBinding2>() {

    override fun getClassName(): String = getString(R.string.usage_record)

    override fun getLayoutId(): Int = R.layout.activity_use_records

    /**
     * The base class finds the list and refresh views by these ids in the layout.
     */
    override val recyclerViewId: Int = R.id.recyclerView

    override val refreshLayoutId: Int = R.id.refreshLayout

    /**
     * Created on first access and kept for the activity's lifetime, so the relationId set in
     * initView stays on it across configuration changes.
     */
    override val viewModel: UseRecordsVM by viewModels()

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(R.string.usage_record, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // The card is set before super.initView(), whose first load already asks for its records.
        viewModel.relationId = intent.getStringExtra("relationId")
        super.initView()
    }

    override fun getSelfAdapter(): BaseQuickAdapter<UseRecordsBean, BaseViewHolder>? = UseRecordsAdapter(null)
}
