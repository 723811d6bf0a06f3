/*
 * loadData requests the COMMENT report reasons, and the observer shows them in a two-column grid.
 * Item clicks keep a single reason flagged. submit sends the flagged reason together with the
 * comment id and the trimmed extra text. A success event shows a toast and closes the page.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.appdetails.comment.CommentReportVM
import app.center.adapter.ReportShareAdapter
import app.ui.binding.CommentReportBinding
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity

/**
 * 举报评论: the comment is given by the "commentId" extra; one reason must be chosen, a
 * description may be added, and the report goes to the server.
 */
class CommentReportActivity : BmBaseActivity<CommentReportBinding>() {

    /**
     * 0 when the extra is missing, and sent in that form.
     */
    private var commentId = 0
    private var adapter: ReportShareAdapter? = null
    /**
     * The adapter is built with this list; observe refills it and then notifies the adapter.
     */
    private val reasons = ArrayList<ReportReasonEntity>()
    private var viewModel: CommentReportVM? = null

    override fun getLayoutId(): Int = R.layout.activity_comment_report

    override fun getClassName(): String = getString(R.string.report)

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(CommentReportVM::class.java)
    }

    override fun initView() {
        commentId = intent.getIntExtra("commentId", 0)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitle(getString(R.string.report), R.color.black_000000)
        adapter = ReportShareAdapter(reasons)
        binding?.firstList?.layoutManager = GridLayoutManager(this, 2)
        binding?.firstList?.adapter = adapter
        adapter?.setOnItemClickListener { a, _, position ->
            // one reason at a time
            for (reason in reasons) {
                reason.isFlag = false
            }
            // position indexes reasons directly, matching the adapter's rows.
            reasons[position].isFlag = true
            a.notifyDataSetChanged()
        }
        binding?.cancelText?.setOnClickListener { finish() }
        binding?.submitText?.setOnClickListener { submit() }
    }

    override fun loadData() {
        val params = RequestParams.getObjectParams(this)
        params["module"] = "COMMENT"
        viewModel?.reaSonList(params)
    }

    override fun observe() {
        viewModel?.reportReason?.observe(this) {
            reasons.clear()
            // A null list empties the grid.
            reasons.addAll(it ?: emptyList())
            adapter?.notifyDataSetChanged()
        }
        viewModel?.reportSuccess?.observe(this) {
            ToastHelper.showToast(this, getString(R.string.report_success))
            finish()
        }
    }

    private fun submit() {
        // Takes the flagged reason; when none is flagged the value is null, TextUtils.isEmpty is
        // true, and a toast asks for a reason.
        val reason = reasons.lastOrNull { it.isFlag }?.content
        if (TextUtils.isEmpty(reason)) {
            ToastHelper.showResToast(this, R.string.report_content)
            return
        }
        val params = RequestParams.getObjectParams(this)
        params["commentId"] = commentId.toString()
        params["reason"] = reason ?: ""
        // A missing description is sent as an empty string.
        params["supplementalReason"] = binding?.reportInput?.text?.toString()?.trim() ?: ""
        viewModel?.report(params)
    }
}
