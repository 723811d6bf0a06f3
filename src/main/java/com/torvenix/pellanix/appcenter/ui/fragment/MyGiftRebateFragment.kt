/*
 * Shows a paged list of rebate gift codes and lets the user copy a code to the clipboard. The base
 * page-load fragment receives this fragment's adapter, its recycler and refresh layout ids, and a
 * MyGiftVM scoped to this fragment. Tapping the copy view on a row puts that row's cardNo on the
 * clipboard. Whenever rebateGiftCodeLD emits, its total is posted on the default EventBus as a
 * ReceiveEvent.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean
import app.ui.binding.RebateGiftCodeBinding
import app.center.adapter.RebateApplyGiftAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import app.base.fragment.BasePageLoadFragment
import app.util.ToastHelper
import org.greenrobot.eventbus.EventBus

class MyGiftRebateFragment : BasePageLoadFragment<RebateGiftCodeBean, RebateGiftCodeBinding>(),
    OnItemChildClickListener {
    override val recyclerViewId: Int = R.id.recycler_view
    override val refreshLayoutId: Int = R.id.refresh_layout
    override val viewModel: MyGiftVM by viewModels()

    companion object {
        // No arguments Bundle is set, so every instance starts the same way.
        fun newInstance(): MyGiftRebateFragment {
            val fragment = MyGiftRebateFragment()
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_rebate_gift_code
    private lateinit var rebateGiftCodeAdapter: RebateApplyGiftAdapter
    /**
     * Creating the adapter here also assigns the lateinit field, so the field must not be read
     * before this runs. The adapter starts with no data, and only clicks on tv_copy reach
     * onItemChildClick.
     */
    override fun getSelfAdapter(): BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> {
        rebateGiftCodeAdapter = RebateApplyGiftAdapter(null)
        rebateGiftCodeAdapter.setOnItemChildClickListener(this)
        rebateGiftCodeAdapter.addChildClickViewIds(R.id.tv_copy)
        return rebateGiftCodeAdapter
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in the adapter is a RebateGiftCodeBean, and position must
        // index into the adapter's data.
        val gamesBean =
            adapter.data[position] as RebateGiftCodeBean
        when (view.id) {
            R.id.tv_copy -> {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("text", gamesBean.cardNo)
                clipboard.setPrimaryClip(clip)
                ToastHelper.showToast(requireContext(), "复制成功~")

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report the total number of rebate gift codes to listeners
        viewModel.rebateGiftCodeLD.observe(viewLifecycleOwner, Observer {
            // Nothing is posted if the emitted value or its total is null; the number 2 is passed
            // unchanged with each post.
            it?.let { list ->
                list.total?.let { total ->
                    EventBus.getDefault().post(ReceiveEvent(2, total.toInt()))
                }
            }
        })
    }
}
