/*
 * Binds nullable AppInfoEntity rows into a recycled list item with load-more support, showing a
 * game's name, icon, status tag, time, booking count, package size, keywords and video thumbnail.
 * The full convert sets each conditional view in both its branches, so a recycled row never keeps
 * another item's state, and it fills the keyword slots through setKeyWords. A row click goes to
 * gotoDetailActivity, which logs an analytics event and then opens either the detail activity or a
 * URL route. The payload convert refreshes only the booking button and swaps in the new entity.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.home.callback.SafeClickListener
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

class NewTourReservationAdapter :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_activity_new_game_appointment),
    LoadMoreModule {
    /**
     * Prefix for the analytics event name built in gotoDetailActivity.
     */
    private val tdTitle = "新游预约"

    /**
     * A null item returns before any view is touched, so a recycled holder keeps whatever the
     * previous bind left in it.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) {
            return
        }
        val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        ivIcon?.setTagImage(item.appCornerMarks)

        // With no app, the name and icon are cleared and the suffix label hidden, so they don't
        // keep a previous row's values.
        val app = item.app
        if (app != null) {
            holder.setText(
                R.id.tv_item_app_name,
                app.masterName
            )
            holder.setText(R.id.tv_item_app_label, app.nameSuffix)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(app.nameSuffix))
            ivIcon?.setIconImage(app.icon)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            ivIcon?.setIconImage("")
        }


        // Shown again on every bind because the else branch of the functionType switch hides it,
        // and a recycled holder would otherwise stay hidden.
        holder.setVisible(R.id.ll_item_app_game_state, true)

        val appState = holder.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
        val appTime = holder.getViewOrNull<TextView>(R.id.tv_item_app_time)
        appTime?.text = item.showTime

        // Only the functionType values kaifu, subscription_game, subscription and beta get a
        // status tag and time colours; any other value, null included, hides the whole state row.
        when (item.functionType) {
            "kaifu", "subscription_game" -> {
                appState?.text = item.functionTypeStr
                appState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)

                appTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                appTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
            }
            "subscription" -> {
                appState?.text = item.functionTypeStr
                appState?.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                appTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                appTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
            }
            "beta" -> {
                appState?.text = item.functionTypeStr
                appState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                appTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                appTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
            }

            else -> {
                holder.setGone(R.id.ll_item_app_game_state, true)
            }
        }
        // Every path sets both the booking count and the button, so recycled rows show the current
        // booking state.
        if (item.newAppSubscription != null) {
            // A null user count counts as 0; for example 0 hides the count, while 12 shows it with
            // the suffix text.
            if ((item.newAppSubscription?.subscriptionUsers ?: 0) > 0) {
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setText(
                    R.id.tv_item_app_appointment_num,
                    "${item.newAppSubscription?.subscriptionUsers}人预约"
                )
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
            }

            item.newAppSubscription?.run {
                // Only state 1 gets the booked text and grey background; any other state gets the
                // default text and gradient.
                if (state==1){
                    holder.setText(R.id.tv_appointment,"已预约")
                    holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_shape_bg_c4c4c4_r14)
                }else{
                    holder.setText(R.id.tv_appointment,"预约")
                    holder.setBackgroundResource(R.id.tv_appointment,R.drawable.bm_gradient_ff3a52_r14)
                }
            }
        } else {
            holder.setGone(R.id.tv_item_app_appointment_num, true)
            holder.setText(R.id.tv_appointment,"预约")
            holder.setBackgroundResource(R.id.tv_appointment,R.drawable.bm_gradient_ff3a52_r14)
        }

        //包大小
        if (item.androidPackage != null && (item.androidPackage?.size ?: 0L) > 0L) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(
                R.id.tv_item_app_size,
                item.androidPackage?.sizeStr.toString()
            )
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        //关键字
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            setKeyWords(
                holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords),
                item.appKeywords
            )
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
        }
        //视频封面
        if (item.appVideo != null) {
            // getView is used here rather than getViewOrNull, so the layout must contain
            // prepare_view with a thumb ImageView inside it.
            val prepareView = holder.getView<PrepareView>(R.id.prepare_view)
            val ivThumb = prepareView.findViewById<ImageView>(R.id.thumb)
            // An empty thumbnail falls back to the video's own URL as the image source.
            if (!TextUtils.isEmpty(item.appVideo?.thumbnail)) {
                ImageLoaderUtils.loadUrlWithRadius(
                    context,
                    item.appVideo?.thumbnail,
                    ivThumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoaderUtils.loadUrlWithRadius(
                    context,
                    item.appVideo?.url,
                    ivThumb,
                    R.color.color_f4f4f4
                )
            }
        } else {
            val ivThumb = holder.getView<PrepareView>(R.id.prepare_view).findViewById<ImageView>(R.id.thumb)
            // Without a video the same loader runs with a null URL and the same placeholder
            // colour.
            ImageLoaderUtils.loadUrlWithRadius(context, null, ivThumb, R.color.color_f4f4f4)
        }
        // The listener is set again on each bind so that it holds the item now bound to this
        // holder.
        holder.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * Fills a fixed set of slot views from the keyword list; every child of the layout must be a
     * TextView, or the cast throws.
     */
    private fun setKeyWords(layout: LinearLayout?, keyWords: List<AppKeywordsEntity>?) {
        // A null list counts as zero keywords, which hides every slot.
        val keywordSize = if (keyWords != null) keyWords!!.size else 0
        layout?.let {
            val childCount = it.childCount
            for (j in 0 until childCount) {
                val childAt = it.getChildAt(j)
                val keyText = childAt as TextView
                // For example, 3 slots and 2 keywords show slots 0 and 1 and hide slot 2; a slot
                // whose word is empty is hidden too.
                if (j < keywordSize) {
                    keyText.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(keyWords?.get(j)?.word)) {
                        keyText.setText(keyWords?.get(j)?.word)
                    } else {
                        keyText.visibility = View.GONE
                    }
                } else {
                    keyText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 跳游戏详情
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The event is logged only when the app has a name; navigation goes ahead either way.
        item.app?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                context,
                "${tdTitle}进应用详情",
                it
            )
        }
        // Without a jumpUrl the detail activity opens directly; otherwise PageJumpRouter handles
        // the URL. Both ways pass the app id as a string under appId.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, bundle)
        }

    }

    /**
     * Partial rebind: only the first payload is read, and only when it is an AppInfoEntity.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        payloads.first().also {
            if (it is AppInfoEntity) {
                val index: Int = getItemPosition(item)
                // Replaces the stored entity at this item's position, so later full binds and
                // clicks use the updated data.
                data[index] = it
                // Only the booking button is redrawn; if the new entity has no subscription, the
                // button keeps its current look.
                it.newAppSubscription?.run {
                    if (state==1){
                        holder.setText(R.id.tv_appointment,"已预约")
                        holder.setBackgroundResource(R.id.tv_appointment,R.drawable.bm_shape_bg_c4c4c4_r14)
                    }else{
                        holder.setText(R.id.tv_appointment,"预约")
                        holder.setBackgroundResource(R.id.tv_appointment,R.drawable.bm_gradient_ff3a52_r14)
                    }
                }

            }
        }

    }

}
