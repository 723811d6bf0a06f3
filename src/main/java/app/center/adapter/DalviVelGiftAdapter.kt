/*
 * Lists apps in a column, each row showing an app card followed by as many VIP gift pack views as
 * its container layout already holds. The constructor's type string picks one of two modes. In
 * "free-gift-region" mode, packs are gated by VIP level and open GiftDetailsActivity; with any
 * other value, packs show a price and open VipGiftDetailsActivity. convert binds the app card,
 * then fills or hides the pre-inflated pack children and passes each visible one to
 * initVipGiftView, which sets the texts and wires the copy and detail clicks.
 */
package app.center.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.callback.SafeClickListener
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.VipGiftBagEntity
import com.torvenix.pellanix.download.bean.ObjectUtils

class DalviVelGiftAdapter(data: MutableList<AppInfoEntity>?, val type: String?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_one_yuan_column, data),
    LoadMoreModule {

    private var orderListener: OnGiftBagOrderListener? = null

    /**
     * Receives the user's VIP level and the required level when a pack in free-gift-region mode is
     * tapped by a user whose level is too low; while it is null, such a tap does nothing.
     */
    private var upgradeGuideListener: OnUpgradeGuideListener? = null

    interface OnGiftBagOrderListener {
        /**
         * @param vipGiftBagEntity 礼包对象
         */
        fun onOrder(vipGiftBagEntity: VipGiftBagEntity?, position: Int, drawableUrl: String?)
    }

    interface OnUpgradeGuideListener {
        fun onVipLevelLocked(userVipLevel: Int, restrictionVipLevel: Int)
    }

    fun setOrderListener(l: OnGiftBagOrderListener?) {
        orderListener = l
    }

    fun setOnUpgradeGuideListener(listener: OnUpgradeGuideListener?) {
        upgradeGuideListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val itemView = holder.getView<BmAppInfoItemView>(R.id.item_app_info)
        itemView.bind(item, false)
        // Tapping the app card opens the app's jumpUrl with the app id as a string and logs an
        // analytics event named after the app, using an empty string if the name is null; nothing
        // happens when item.app is null.
        itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                val app = item.app
                val bundle = Bundle()
                if (app != null) {
                    bundle.putString("appId", app.id.toString())
                    PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, bundle)
                    TalkingDataBuilder.onEventWithParam(
                        context,
                        "0_1元专区_进入游戏详情",
                        item.app?.name ?: ""
                    )
                }
            }
        })
        // The container holds a fixed set of child views rather than a list adapter, so the number
        // of packs shown is capped by its child count.
        val giftPackageAdapter = holder.getView<LinearLayout>(R.id.ll_vip_gifts_container)
        if (ObjectUtils.isNotEmpty(item.vipGiftBags)) {
            //礼包显示
            giftPackageAdapter.visibility = View.VISIBLE
            holder.setVisible(R.id.iv_one_yuan_column_line, true)
            val real = item.vipGiftBags?.size
            val count = giftPackageAdapter.childCount
            // Children are matched to packs by index. With 3 children and 2 packs, children 0 and
            // 1 are bound and child 2 is hidden; with 5 packs, only the first 3 appear. The extras
            // must be hidden because a recycled row may still show packs from its previous app.
            for (i in 0 until count) {
                val giftPackageView = giftPackageAdapter.getChildAt(i)
                if (i < (real ?: 0)) {
                    giftPackageView.visibility = View.VISIBLE
                    item.vipGiftBags?.get(i)?.let {
                        initVipGiftView(
                            item.app, item.androidPackage, giftPackageView, it
                        )
                    }
                } else {
                    giftPackageView.visibility = View.GONE
                }
            }
        } else {
            // Without packs, the divider is made invisible and the container is removed from the
            // layout.
            holder.setVisible(R.id.iv_one_yuan_column_line, false)
            giftPackageAdapter.visibility = View.GONE
        }
    }

    /*****
     * 初始化单个礼包视图
     */
    private fun initVipGiftView(
        app: AppEntity?, androidPackage: AppPackageEntity?, itemView: View, info: VipGiftBagEntity
    ) {
        val rootLayout_gift: ConstraintLayout = itemView.findViewById(R.id.root_layout_gift)
        val tv_gift_name = itemView.findViewById<TextView>(R.id.tv_gift_name)
        val tv_gift_content = itemView.findViewById<TextView>(R.id.tv_gift_content)
        val tv_gift_buy = itemView.findViewById<TextView>(R.id.tv_gift_buy)
        val tv_gift_closing_date = itemView.findViewById<TextView>(R.id.tv_gift_closing_date)
        val tv_price = itemView.findViewById<TextView>(R.id.tv_price)
        val tvGiftCode = itemView.findViewById<TextView>(R.id.tv_gift_code)
        val tvGiftCodeCopy = itemView.findViewById<TextView>(R.id.tv_gift_code_copy)
        val tvNoRemain = itemView.findViewById<TextView>(R.id.tv_no_remain)
        tv_gift_name.text = info.name
        tv_gift_content.text = info.introduction
        // In free-gift-region mode the price slot becomes a claim label. A pack that needs level
        // 3, shown to a level-2 user, gets receive_vip_request_level filled with 3; otherwise it
        // reads receive. A null type falls through to the price branch.
        if (TextUtils.equals("free-gift-region", type)) {
            if (info.restrictionVipLevel > info.userVipLevel) {
                val tipText = String.format(
                    context.getString(R.string.receive_vip_request_level),
                    info.restrictionVipLevel.toString()
                )
                tv_price.text = tipText
            } else {
                tv_price.text = context.getString(R.string.receive)
            }
            tv_price.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
        } else {
            //礼包价格
            if (!TextUtils.isEmpty(info.priceStr)) {
                // A priceStr of 1 becomes ¥1; a null or empty priceStr shows ¥0.
                val PriceStr = String.format("¥%s", info.priceStr)
                tv_price.text = PriceStr
            } else {
                tv_price.text = "¥0"
            }
            // A receiveStatus of 1 shows tv_gift_buy and greys the price. Any other status hides
            // tv_gift_buy and uses the theme background only when condition is 1.
            if (info.receiveStatus != 1) {
                tv_gift_buy.visibility = View.GONE
                if (info.condition == 1) {
                    tv_price.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                } else {
                    tv_price.setBackgroundResource(R.drawable.bm_shape_bg_color_e8e8e8_r14)
                }
            } else {
                tv_gift_buy.visibility = View.VISIBLE
                tv_price.setBackgroundResource(R.drawable.bm_shape_bg_color_e8e8e8_r14)
            }
        }
        //类型为2且无剩余时,显示"无剩余"
        if (info.type == 2) {
            // A remainNum of 0 or below swaps the price for the no-remain label; every other pack
            // type always shows the price.
            if (info.remainNum > 0) {
                tv_price.visibility = View.VISIBLE
                tvNoRemain.visibility = View.GONE
            } else {
                tv_price.visibility = View.GONE
                tvNoRemain.visibility = View.VISIBLE
            }
        } else {
            tv_price.visibility = View.VISIBLE
            tvNoRemain.visibility = View.GONE
        }
        // A null or empty end time clears the text, so a recycled view does not keep an old date.
        if (!TextUtils.isEmpty(info.validEndTimeStr)) {
            val ValidEndTimeStr = String.format("截止：%s", info.validEndTimeStr)
            tv_gift_closing_date.text = ValidEndTimeStr
        } else {
            tv_gift_closing_date.text = ""
        }
        // Both listeners are reassigned on each bind, so they capture the current pack, app and
        // package.
        tvGiftCodeCopy.setOnClickListener { view: View ->
            copyGiftCode(info, view)
        }
        rootLayout_gift.setOnClickListener { view: View? ->
            openGiftDetails(info, app, androidPackage)
        }
    }

    /**
     * 复制礼包的兑换码
     */
    private fun copyGiftCode(giftEntity: VipGiftBagEntity, view: View) {
        // The pack's cdk is placed on the system clipboard as plain text labelled text, and then a
        // success toast is shown.
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(
            ClipData.newPlainText(
                "text", giftEntity.cdk
            )
        )
        ToastHelper.showToast(context.getString(R.string.gift_code_copy_success))
    }


    private fun openGiftDetails(
        giftEntity: VipGiftBagEntity, app: AppEntity?, androidPackage: AppPackageEntity?
    ) {
        // The same level check as the price label decides what a tap does. Locked packs only
        // notify upgradeGuideListener; unlocked ones open GiftDetailsActivity with the ids as
        // strings plus the app and package objects.
        if (TextUtils.equals("free-gift-region", type)) {
            if (giftEntity.restrictionVipLevel > giftEntity.userVipLevel) {
                upgradeGuideListener?.onVipLevelLocked(
                    giftEntity.userVipLevel,
                    giftEntity.restrictionVipLevel
                )
            } else {
                val intent = Intent(context, GiftDetailsActivity::class.java)
                intent.putExtra("appId", app?.id.toString())
                intent.putExtra("giftBagId", giftEntity.id.toString())
                intent.putExtra("app", app)
                intent.putExtra("appPackage", androidPackage)
                context.startActivity(intent)
            }
        } else {
            // Outside free-gift-region mode, the ids keep their own types, appId is added only
            // when app is non-null, and the pack's status goes under the receive key.
            val intent = Intent(context, VipGiftDetailsActivity::class.java)
            app?.let {
                intent.putExtra("appId", it.id)
            }
            intent.putExtra("giftBagId", giftEntity.id)
            intent.putExtra("receive", giftEntity.status)
            context.startActivity(intent)
        }
    }
}
