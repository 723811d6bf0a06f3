/*
 * Lists gift codes, showing each code with the month-day part of its creation time, and copies a
 * code to the clipboard on tap. The adapter holds the remark text that copyCdk shows in its
 * confirmation dialog, so both binding and copying read mRemarks.
 */
package app.center.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.dialog.DialogHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * mRemarks is the message shown in the dialog after a successful copy.
 */
class GiftDetailsAdapter(
    data: MutableList<GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity>?,
    private var mRemarks:String
) : BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity, BaseViewHolder>(
    R.layout.item_gift_details_trumpet_daily,data),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity) {
        if (TextUtils.isEmpty(mRemarks)) {
            mRemarks = ""
        }
        holder.setText(R.id.tv_gift_code,"礼包码：" + item.cdk)

        val createTime = item.createTime
        if ((createTime?.length ?: 0) >= 10) {
            // Takes characters 5 to 9, which for a "yyyy-MM-dd HH:mm:ss" value is "MM-dd"; shorter
            // or null values clear the time.
            holder.setText(R.id.tv_gift_time,createTime?.substring(5, 10))
        } else {
            holder.setText(R.id.tv_gift_time,"")
        }
        val ivCopy = holder.getViewOrNull<TextView>(R.id.tv_cdk_copy)
        // Goes through copyCdk with this adapter so the dialog uses the adapter's context and
        // current mRemarks.
        ivCopy?.setOnClickListener { copyCdk(item,this, it) }
    }

    companion object{
        /**
         * 复制
         */
        fun copyCdk(item: GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity,adapter: GiftDetailsAdapter, view: View) {
            val cdk = item.cdk
            // A null or empty cdk does nothing: the clipboard is unchanged and no dialog appears.
            if (!TextUtils.isEmpty(cdk)) {
                val cmb = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", cdk)
                cmb.setPrimaryClip(clipData)
                DialogHelper.instance.showTitled(
                    adapter.context,
                    adapter.context.getString(R.string.gift_code_copy_success),
                    adapter.mRemarks,
                    "确定",
                    null).show()
            }
        }
    }

}
