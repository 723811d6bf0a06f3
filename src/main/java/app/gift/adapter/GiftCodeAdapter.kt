/*
 * Binds a list of gift code strings into rows, each showing the code after a label and a copy
 * button that copies the code and confirms with a toast. LoadMoreModule adds the adapter library's
 * load-more support.
 */
package app.gift.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R

class GiftCodeAdapter(giftCodes: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_gift_code_list, giftCodes
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_gift_code, java.lang.String.format("礼包码：%s", item))
        holder.getView<View>(R.id.tv_copy_code).setOnClickListener { v: View ->
            val clipboard = v.context.getSystemService (Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard gets the bare code, without the label shown in the row.
            val clip = ClipData.newPlainText("text",item)
            clipboard.setPrimaryClip(clip)
            ToastHelper.showToast(v.context,"复制成功")
        }
    }

}
