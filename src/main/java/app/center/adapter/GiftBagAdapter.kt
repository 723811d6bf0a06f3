/*
 * Binds gift-pack rows in a paged list, setting labels, progress, button state and gift-code
 * visibility from each GiftBagEntity. Rows split on price. Above AppConfig.codeLowerI they follow
 * a buy flow driven by receive, mMode, type and remainNum. At or below it they follow a claim flow
 * driven by cdk, type, remainNum and vipLevel. setModeAndFlag resets the free-gift title flags and
 * convert updates them, so it should run before the data is bound.
 */
package app.center.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.core.base.config.AppConfig
import app.dialog.DialogHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftBagAdapter(list: MutableList<GiftBagEntity>?) :BaseQuickAdapter<GiftBagEntity,BaseViewHolder>(R.layout.item_vip_gift,list), LoadMoreModule{

    /**
     * Set by setModeAndFlag; when it is 1, paid items not yet bought show their price on a gray,
     * unclickable button instead of a buy button.
     */
    private var mMode = 0
    private var mClipboardManager: ClipboardManager? = null
    /**
     * Passing true through setModeAndFlag hides the free-gift title on every free row, because the
     * placed flag is then false and neither show condition can hold.
     */
    private var mFreeGiftShown: Boolean = false
    private var mFreeGiftTitlePlaced: Boolean = false
    var childUsers: MutableList<ChildUsersBean>? = null
    /**
     * Compared with each free item's restrictionVipLevel; when the item needs a higher level, the
     * claim button text becomes a level-requirement message.
     */
    var vipLevel: Int = 0


    /**
     * With freeGiftShown false, the first free row bound shows the title and sets both flags.
     * Later binds show it only on the row that is identically the first free entry in data, so
     * rebinding keeps the title on one row.
     */
    fun setModeAndFlag(mode: Int, freeGiftShown: Boolean) {
        this.mMode = mode
        this.mFreeGiftShown = freeGiftShown
        this.mFreeGiftTitlePlaced = false
    }

    override fun convert(holder:BaseViewHolder,item:GiftBagEntity){
        holder.setText(R.id.item_gift_name,item.name)
        holder.setText(R.id.item_gift_desc,item.introduction)
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        // Type 1 always fills the bar at 100%. Other types show remainNum out of totalNum, so 30
        // of 120 gives 30 / 120.0 * 100 = 25, shown as "25%".
        if (item.type == 1) {
            progressBar.max = 100
            progressBar.progress = 100
            holder.setText(R.id.tv_gift_percentage,"100%")
        } else {
            progressBar.max = item.totalNum
            progressBar.progress = item.remainNum
            holder.setText(R.id.tv_gift_percentage,(item.remainNum / item.totalNum.toDouble() * 100).toInt().toString()+"%")
        }
        // Only type 2 shows the bar and percentage with a "remaining" label; other types hide them
        // and show a limited-quantity notice.
        if (item.type == 2) {
            holder.setGone(R.id.progress_bar,false)
            holder.setGone(R.id.tv_gift_percentage,false)
            holder.setText(R.id.tv_surplus,"剩余：")
        } else {
            holder.setGone(R.id.progress_bar,true)
            holder.setGone(R.id.tv_gift_percentage,true)
            holder.setText(R.id.tv_surplus,"礼包数量有限，先到先得")
        }
        // Rows are recycled, so the code line, code text and copy button are hidden here and shown
        // again only by the branches that have a cdk to display.
        holder.setGone(R.id.view_line,true)
        holder.setGone(R.id.tv_app_gift_code,true)
        holder.setGone(R.id.tv_app_gift_copy,true)
        // The buy button is reset to shown and clickable for the same reason; the branches below
        // hide or disable it as needed.
        holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = true
        holder.setGone(R.id.item_iv_gift_nomore,true)
        holder.setGone(R.id.item_btn_gift_buy,false)

        // Paid items always hide the free-gift title and the VIP label.
        if (item.price > AppConfig.codeLowerI) {
            holder.setGone(R.id.tv_free_gift,true)
            holder.setVisible(R.id.tv_gift_holiday_label,false)
            // A bought item (receive 1) takes priority over mode and stock, and its gift code
            // appears only when cdk is not empty.
            if (item.receive == 1) {
                //只要是已购状态就不能点击
                holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = false
                holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.setText(R.id.item_btn_gift_buy,"已购")
                if (!TextUtils.isEmpty(item.cdk)) {
                    holder.setGone(R.id.view_line,false)
                    holder.setGone(R.id.tv_app_gift_code,false)
                    holder.setGone(R.id.tv_app_gift_copy,false)
                    holder.setText(R.id.tv_app_gift_code,"礼包号：" + item.cdk)
                }
            } else if (mMode == 1) {

                holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = false
                holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.setText(R.id.item_btn_gift_buy,"¥" + item.priceStr)

            } else if (item.type == 2) {

                // A type 2 item in stock shows the themed price button; when remainNum is 0 or
                // less, the sold-out view replaces the button.
                if (item.remainNum > 0) {
                    holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    holder.setText(R.id.item_btn_gift_buy,"¥" + item.priceStr)
                    holder.setGone(R.id.item_iv_gift_nomore,true)
                    holder.setGone(R.id.item_btn_gift_buy,false)


                } else {
                    holder.getView<Button>(R.id.item_iv_gift_nomore).isClickable = false
                    holder.setGone(R.id.item_iv_gift_nomore,false)
                    holder.setGone(R.id.item_btn_gift_buy,true)

                }


            } else {
                holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                holder.setText(R.id.item_btn_gift_buy,"¥" + item.priceStr)
                holder.setGone(R.id.item_iv_gift_nomore,true)
                holder.setGone(R.id.item_btn_gift_buy,false)

            }
        } else {
            // 只在第一个免费礼包上显示免费礼包标题
            if (!mFreeGiftShown || (mFreeGiftTitlePlaced && data.firstOrNull { it.price <= AppConfig.codeLowerI } === item)) {
                // The flag stays true once the first free item is bound, and only setModeAndFlag
                // resets it; later binds show the title only on the first free item in the data.
                mFreeGiftShown = true
                mFreeGiftTitlePlaced = true
                holder.setVisible(R.id.tv_free_gift,true)
            } else {
                // Every free row other than the one chosen above hides the title.
                holder.setGone(R.id.tv_free_gift,true)
            }
            // A positive VIP requirement reuses the holiday label view to show the level; zero or
            // less hides it.
            if (item.restrictionVipLevel > 0) {
                holder.setText(R.id.tv_gift_holiday_label,context.getString(R.string.restriction_vip_level, item.restrictionVipLevel))
                holder.setVisible(R.id.tv_gift_holiday_label,true)
            } else {
                holder.setVisible(R.id.tv_gift_holiday_label,false)
            }
            // 判断礼包cdk是否已领取，空值为可领取、不为空时已领取
            if (TextUtils.isEmpty(item.cdk)) {
                // An empty cdk means the gift can still be claimed; a type 2 item with no stock
                // shows the sold-out view instead.
                if (item.type == 2) {
                    if (item.remainNum > 0) {
                        val nomore = holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)
                        nomore?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(R.id.item_btn_gift_buy,context.getString(R.string.receive_gift))
                        holder.setGone(R.id.item_iv_gift_nomore,true)


                    } else {
                        holder.getView<Button>(R.id.item_iv_gift_nomore).isClickable = false
                        holder.setGone(R.id.item_iv_gift_nomore,false)
                        holder.setGone(R.id.item_btn_gift_buy,true)

                    }
                } else {
                    val receive = holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)
                    receive?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    holder.setText(R.id.item_btn_gift_buy,context.getString(R.string.receive_gift))
                    holder.setGone(R.id.item_iv_gift_nomore,true)

                }
                // 判断登录账号VIP等级是否达到礼包领取要求。
                if (item.restrictionVipLevel > vipLevel) {
                    // VIP等级达不到要求
                    val sToast = context.getString(R.string.receive_vip_request_level)
                    // Only the button text changes here, and the button stays clickable as reset
                    // at the top of convert. For example, level 3 fills the placeholder with "3".
                    val toast = String.format(sToast, item.restrictionVipLevel.toString())
                    holder.setText(R.id.item_btn_gift_buy,toast)
                }
            } else {
                // A non-empty cdk means the gift was already received: the button turns gray and
                // unclickable, and the code line is shown.
                val receive = holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)
                receive?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                receive?.isClickable = false
                holder.setText(R.id.item_btn_gift_buy,context.getString(R.string.received_gift))
                if (!TextUtils.isEmpty(item.cdk)) {
                    holder.setGone(R.id.view_line,false)
                    holder.setGone(R.id.tv_app_gift_code,false)
                    holder.setGone(R.id.tv_app_gift_copy,false)
                    holder.setText(R.id.tv_app_gift_code,"礼包号：" + item.cdk)
                }
            }

        }
        // Reassigned on each bind so it copies this row's cdk. The dialog shows the item's remark,
        // or an empty message when remark is null.
        holder.getView<TextView>(R.id.tv_app_gift_copy).setOnClickListener(View.OnClickListener {
            mClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", item.cdk)
            mClipboardManager?.setPrimaryClip(clipData)
            DialogHelper.instance.showTitled(context,context.getString(R.string.gift_code_copy_success),item.remark?:"","确定",null).show()
        })

    }
}
