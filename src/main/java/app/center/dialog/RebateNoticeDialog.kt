/*
 * Shows a title-less dialog that lists rebate gift codes; tapping a row's copy control puts that
 * code's card number on the system clipboard and shows a toast. The init block inflates the layout
 * and binds the views and the list, then wires the buttons. initView must run after setContentView
 * because it looks its views up in that content. The confirm button only closes the dialog, while
 * the record button opens a rebate route and then closes it.
 */
package app.center.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean
import app.center.adapter.NoticeRebateAdapter
import app.util.ArouterUtils
import app.util.ToastHelper

class RebateNoticeDialog private constructor(context: Context, rebateGiftCodeBeans: List<RebateGiftCodeBean>) : Dialog(context), OnItemChildClickListener {
    private val context: Context

    //※提醒内容
    private var recyclerView: RecyclerView? = null

    private var confirmButton: TextView? = null

    //提交记录按钮
    private var recordButton: TextView? = null
    private var adapter: NoticeRebateAdapter? = null

    init {
        this.context = context
        //1.去掉dialog的标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //2.填充一个其它界面中已经写好的布局(view)
        val view = View.inflate(this.context, R.layout.dialog_app_notice, null)
        setContentView(view)
        initView(rebateGiftCodeBeans)
        setListener()
    }

    private fun initView(rebateGiftCodeBeans: List<RebateGiftCodeBean>) {
        recyclerView = findViewById(R.id.recycler_view)
        confirmButton = findViewById(R.id.tv_confirm)
        recordButton = findViewById(R.id.tv_request_record)
        adapter = NoticeRebateAdapter(null)
        // Only tv_copy is registered, so onItemChildClick fires just for that view, and taps on
        // other children of a row are ignored.
        adapter?.addChildClickViewIds(*intArrayOf(R.id.tv_copy))
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.setLayoutManager(manager)
        // The list is filled before the adapter is attached, so the first layout already holds
        // every code; an empty list shows no rows.
        adapter?.setList(rebateGiftCodeBeans)
        recyclerView?.setAdapter(adapter)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast depends on the adapter holding only RebateGiftCodeBean items, which initView
        // supplies, and position indexes the adapter data directly.
        val bean = adapter.data[position] as RebateGiftCodeBean
        if (view.id == R.id.tv_copy) {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里
            cm.setPrimaryClip(ClipData.newPlainText("text", bean.cardNo))
            ToastHelper.showToast(context, "复制成功~")
        }
    }

    // 设置监听
    private fun setListener() {
        confirmButton?.setOnClickListener {
            dismiss()
        }
        recordButton?.setOnClickListener {
            ArouterUtils.navigateTo("/userCenter/RebateActivity")
            dismiss()
        }
    }

    companion object {
        /**
         * This is the only way to build the dialog because the constructor is private, and the
         * caller must still call show().
         */
        fun create(context: Context, rebateGiftCodeBeans: List<RebateGiftCodeBean>): RebateNoticeDialog {
            return RebateNoticeDialog(context, rebateGiftCodeBeans)
        }
    }


}
