/*
 * Shows a paged list of comments for one thematic item, using the item id and title from the
 * fragment arguments. onViewCreated calls initView, which sets up the adapter, its load-more hook
 * and the EventBus subscription, then shows a loading placeholder and fetches page 1. request
 * sends pageNum to the view model and sends the answer to the list, to a placeholder view, or to
 * the adapter's load-more states. The fields pageNum and isLoadMoreFail are shared by request,
 * loadMore and refresh, so a failed page is requested again rather than skipped, and a reply event
 * or a retry tap starts again from page 1.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import app.ui.binding.ThematicCommentFragmentBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import app.center.adapter.CommentListAdapter
import app.thematic.comment.ThematicCommentVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import app.util.ArouterUtils
import app.util.DensityUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.download.okhttp.SystemUserCache
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThematicCommentFragment : BaseVmFragment<ThematicCommentFragmentBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Sent as the "id" request parameter; it stays 0 when there are no arguments and becomes -1
     * when the key is missing.
     */
    private var detailsId = 0
    private var mTitle: String? = null
    /**
     * Set only by loadMoreFail and cleared by every other outcome, so loadMore leaves pageNum
     * unchanged just after a failure.
     */
    private var isLoadMoreFail = false
    private var mAdapter: CommentListAdapter? = null
    private var thematicCommentVM: ThematicCommentVM? = null
    /**
     * The page is numbered from 1; request treats page "1" as a full reload and any other page as
     * an append.
     */
    private var pageNum = 1
    private val pageSize = 10

    override fun getLayoutId(): Int = R.layout.thematic_comment_fragment

    override fun initViewModel() {
        thematicCommentVM = getViewModel(ThematicCommentVM::class.java)
    }

    fun initView() {
        // initView runs each time the view is created, so this registration is undone in
        // onDestroyView to avoid registering twice.
        EventBus.getDefault().register(this)

        if (!ObjectUtils.isEmpty(arguments)) {
            arguments?.let {
                detailsId = it.getInt("detailsId", -1)
                mTitle = it.getString("title")
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.commentRecycler?.layoutManager = layoutManager

        // The adapter is created only when the view model exists; if it is null, every later
        // mAdapter call is skipped by the safe calls.
        mAdapter = thematicCommentVM?.let { CommentListAdapter(null, it, mTitle ?: "") }
        // Only these child ids are registered, and they are the ones onItemChildClick tells apart.
        mAdapter?.addChildClickViewIds(
            R.id.comment_item_reply_img,
            R.id.tv_view_all_comments,
            R.id.comment_item_report
        )
        binding?.commentRecycler?.adapter = mAdapter

        // The refresh layout's own pull gestures are turned off; paging runs only through the
        // adapter's loadMoreModule.
        binding?.commentRefresh?.setEnableLoadMore(false)
        binding?.commentRefresh?.setEnableRefresh(false)

        // The next page is requested once the list is within 6 items of its end, before the user
        // reaches the bottom.
        mAdapter?.loadMoreModule?.preLoadNumber = 6
        mAdapter?.setOnItemClickListener(this)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()

        // The cast assumes the recycler's parent is a SmartRefreshLayout; with another parent it
        // throws ClassCastException.
        val layout =
            binding?.commentRecycler?.layoutParams as SmartRefreshLayout.LayoutParams
        layout.setMargins(
            0, 0, 0, NetworkUtils.getDimensionPixels(
                R.dimen.dp_50
            )
        )
        binding?.commentRecycler?.layoutParams = layout

        showLoadingView()
        request()

    }
    fun showNoDataView() {
        isLoadMoreFail = false
        // When offline the current list or placeholder is left as it is instead of showing the
        // empty-comments view.
        if (NetworkUtils.isNetworkUnavailable(activity)) return
        binding?.commentRecycler?.let {
            val inflater = LayoutInflater.from(activity)
            val emptyView = inflater.inflate(R.layout.view_default_page_empty_comment, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }
    fun refresh() {
        pageNum = 1
        request()
    }

    fun loadMoreEnd() {
        isLoadMoreFail = false
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }
    fun request() {
        val requestBodyMap: MutableMap<String, String> = RequestParams.getCommonParams(
            context
        )
        requestBodyMap["sortType"] = "1"
        requestBodyMap["pageNum"] = pageNum.toString()
        requestBodyMap["pageSize"] = pageSize.toString()
        requestBodyMap["id"] = detailsId.toString()
        // A null result means the request failed; a non-null list, even an empty one, means it
        // succeeded.
        thematicCommentVM?.specialComments(requestBodyMap)?.observe(viewLifecycleOwner) {
            if (it == null) {
                // Reads the page from this request's own map rather than the field, so the branch
                // matches the page this call asked for. Example: page 1 fails and the failure view
                // appears; page 3 fails while connected and loadMoreFail keeps the loaded items.
                if (TextUtils.equals(
                        "1",
                        requestBodyMap["pageNum"].toString()
                    )
                ) {
                    showErrorView()
                } else if (!NetworkStatus.isConnected()) {
                    showNetWorkError()
                } else {
                    loadMoreFail()
                }
            } else {
                if (TextUtils.equals(
                        "1",
                        requestBodyMap["pageNum"].toString()
                    )
                ) {
                    if (it.size > 0) {
                        showComments(true, it)
                    } else {
                        showNoDataView()
                    }
                } else {
                    // An empty page after the first one means there is nothing more to load.
                    if (it.size <= 0) {
                        loadMoreEnd()
                    } else {
                        showComments(false, it)
                    }
                }
            }
        }
    }

    fun showLoadingView() {
        binding?.commentRecycler?.let {
            val inflater = LayoutInflater.from(activity)
            val emptyView = inflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }
    fun showErrorView() {
        binding?.commentRecycler?.let {
            val inflater = LayoutInflater.from(activity)
            val emptyView = inflater.inflate(R.layout.view_default_page_load_failure, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
            val reText =
                emptyView.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView
            // A retry resets to page 1, because setEmptyView has already cleared the list.
            reText.setOnClickListener { v: View? ->
                showLoadingView()
                refresh()
            }
        }
    }

    private fun showNetWorkError() {
        binding?.commentRecycler?.let {
            val inflater = LayoutInflater.from(activity)
            // Unlike a failed load-more, this view replaces the comments already loaded, since
            // setEmptyView clears the data.
            val errorView = inflater.inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false)
            setEmptyView(errorView)
            val reText =
                errorView.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView
            reText.setOnClickListener { v: View? ->
                showLoadingView()
                refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(e: ReplySuccessEvent?) {
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a CommentListInfo; the position comes from the adapter's
        // own click callback.
        val item = adapter.data[position] as CommentListInfo
        if (view.id == R.id.comment_item_reply_img || view.id == R.id.tv_view_all_comments) {
            if (ObjectUtils.isEmpty(item)) {
                return
            }
            openCommentDetail(item, position)
        } else if (view.id == R.id.comment_item_report) {
            // Blocked users get no report screen.
            if (SystemUserCache.isBlocked()) {
                return
            }
            startActivity(
                Intent(activity, CommentReportActivity::class.java)
                    .putExtra("commentId", item.id)
            )
        }
    }

    /**
     * The data is cleared and notified first, because the adapter shows an empty view only when it
     * has no items; load-more is turned back on for the next run.
     */
    private fun setEmptyView(emptyView: View) {
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(emptyView)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    private fun loadMore() {
        // after a failed load the same page is requested again
        if (!isLoadMoreFail) {
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }
    fun loadMoreFail() {
        isLoadMoreFail = true
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun showComments(
        isRefresh: Boolean,
        data: List<CommentListInfo>?
    ) {
        isLoadMoreFail = false
        binding?.commentRefresh?.finishRefresh(true)
        // With no adapter, the failure flag and the refresh state are still reset before the
        // method returns.
        val adapter: CommentListAdapter = mAdapter ?: return
        if (isRefresh) {
            adapter.setList(data)
        } else {
            if (data.isNullOrEmpty().not()) {
                data?.let { adapter.addData(it) }
            }
        }
        // Marks this load as finished so the load-more module can fire for the next page.
        adapter.loadMoreModule?.loadMoreComplete()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as CommentListInfo
        if (ObjectUtils.isEmpty(item)) {
            return
        }
        openCommentDetail(item, position)
    }
    /**
     * Sends the comment state to the detail screen with "isThematic" set to true. Example: a
     * comment with no commentReward sends rewardPoints 0.
     */
    private fun openCommentDetail(item: CommentListInfo, position: Int) {
        val extras = Bundle()
        extras.putInt("commentId", item.id)
        extras.putInt("position", position)
        extras.putInt("isPraise", item.praise)
        extras.putInt("whetherBiu", item.whetherBiu)
        extras.putInt(
            "rewardPoints",
            if (ObjectUtils.isEmpty(item.commentReward)
            ) 0 else item.commentReward?.amount ?: 0
        )
        extras.putBoolean("isThematic", true)
        extras.putString("title", mTitle)
        ArouterUtils.navigateWithBundle(extras, "/appCenter/CommentDetailsActivity")
    }

    companion object {

        /**
         * Stores the id and title under the keys that initView reads back.
         */
        fun newInstance(detailsId: Int, title: String?): ThematicCommentFragment {
            val args = Bundle()
            args.putInt("detailsId", detailsId)
            args.putString("title", title)
            val fragment = ThematicCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
