/*
 * Binds each AppInfoEntity of the user's shared apps into the my_share_item row, with load-more
 * paging from LoadMoreModule. BaseQuickAdapter calls convert once per visible row. convert fills
 * in the download count, icon and name, and package size, then sets a status badge whose text and
 * colors depend on biuApp.state and, for approved shares, app.state. Badge text and background
 * colors come from two parallel arrays read at the same index, so they always match.
 */
package app.center.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.DecimalFormat

class MyShareAdapter(list: MutableList<AppInfoEntity>?) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.my_share_item, list),
    LoadMoreModule {

    /**
     * Badge text colors by status slot: 0 pending, 1 approved, 2 rejected, 3 removed.
     */
    private val textColors = intArrayOf(R.color.color_ecb300, R.color.main_color, R.color.color_FF3B30, R.color.color_909090)

    /**
     * Badge background colors, read at the same index as textColors, so both arrays must keep the
     * same order and length.
     */
    private val bgColors = intArrayOf(R.color.color_fefceb, R.color.color_e4f2ff, R.color.color_ffe6e5, R.color.color_f0f0f0)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val app = item.app // 原应用
        val biuApp = item.biuApp // 盒子应用
        //下载量
        if (item.appCount == null || item.appCount!!.downloadNum == 0) {
            // A missing count or zero downloads hides the download label entirely.
            holder.setGone(R.id.myShare_game_download, true)
        } else {
            holder.setGone(R.id.myShare_game_download, false)
            val download = item.appCount?.downloadNum ?: 0
            // From 10000 up the count is shown in units of 万 with one decimal, so 12345 becomes
            // 1.2万下载. Below that the raw count is used, so 987 becomes 987次下载.
            if (download >= 10000) {
                val decimalFormat = DecimalFormat("0.0")
                holder.setText(R.id.myShare_game_download, decimalFormat.format(download * 1.0 / 10000) + "万下载")
            } else
                holder.setText(R.id.myShare_game_download, download.toString() + "次下载")
        }
        // With no upgrade records the original app's icon and name are shown. Otherwise the first
        // upgrade record's icon and name are shown instead.
        if (ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) {
            app?.run {
                // The icon is drawn with corner radius 10, and default_icon shows while it loads
                // or when the load fails.
                ImageLoaderUtils.instance.loadUrlRadiusPlaceholder(context, this.icon, holder.getViewOrNull<ImageView>(R.id.myShare_game_icon), 10, ContextCompat.getDrawable(context, R.drawable.default_icon))
                holder.setText(R.id.myShare_game_name, this.name)
            }
        } else {
            ImageLoaderUtils.instance.loadUrlRadiusPlaceholder(context, item.biuAppUpgradeRecords?.get(0)?.icon, holder.getViewOrNull<ImageView>(R.id.myShare_game_icon), 10, ContextCompat.getDrawable(context, R.drawable.default_icon))
            holder.setText(R.id.myShare_game_name, item.biuAppUpgradeRecords?.get(0)?.name)
        }
        //安装包大小
        holder.setText(R.id.myShare_game_size, "")
        // The size text is cleared just above, so a reused row whose item has no androidPackage
        // shows no leftover size.
        item.androidPackage?.let {
            holder.setText(R.id.myShare_game_size, it.sizeStr)
        }
        // The update and original-app buttons are reset to hidden on every bind. Only the
        // approved, rejected and removed branches below show them again.
        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.GONE
        holder.setGone(R.id.tv_view_original_app, true)
        biuApp?.let {
            holder.setText(R.id.myShare_game_time, biuApp.shareDateStr)
            val statusTv = holder.getViewOrNull<TextView>(R.id.myShare_game_status)
            val infoTv = holder.getViewOrNull<TextView>(R.id.myShare_game_reason)
            // The status view's background is cast to GradientDrawable so that its fill color can
            // be changed for each state.
            val drawable = statusTv?.background as GradientDrawable  // 状态view

            // State 1 is pending: it uses slot 0 colors and a fixed waiting message in place of
            // points or a reason.
            if (it.state == 1) { //待审核
                statusTv.text = it.stateStr
                statusTv.setTextColor(ContextCompat.getColor(context, textColors[0]))
                drawable.setColor(ContextCompat.getColor(context, bgColors[0]))
                infoTv?.text = context.getString(R.string.wait_official)
                infoTv?.setTextColor(ContextCompat.getColor(context, textColors[0]))
            } else if (it.state == 2 && app != null) { //通过
                // An approved share depends on the original app's state. State 2 shows points
                // earned and the update button, and state 3 shows a removed badge with the audit
                // reason. Any other value only clears the badge background and keeps whatever text
                // and colors the view already had.
                if (app.state == 2) {
                    statusTv.text = it.stateStr
                    statusTv.setTextColor(ContextCompat.getColor(context, textColors[1]))
                    drawable.setColor(ContextCompat.getColor(context, bgColors[1]))
                    infoTv?.text = it.gainPointsStr
                    infoTv?.setTextColor(ContextCompat.getColor(context, textColors[1]))
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.updata_game)
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                } else if (app.state == 3) {
                    statusTv.text = "已下架"
                    statusTv.setTextColor(ContextCompat.getColor(context, textColors[3]))
                    drawable.setColor(ContextCompat.getColor(context, bgColors[3]))
                    infoTv?.text = context.getString(R.string.string_reason) + it.auditReason
                    infoTv?.setTextColor(ContextCompat.getColor(context, textColors[3]))
                } else {
                    drawable.setColor(ContextCompat.getColor(context, R.color.transparent))
                }
            } else if (it.state == 3) //不通过
            {
                // State 3 is rejected: it uses slot 2 colors and the reason prefix followed by
                // auditReason.
                statusTv.text = it.stateStr
                statusTv.setTextColor(ContextCompat.getColor(context, textColors[2]))
                drawable.setColor(ContextCompat.getColor(context, bgColors[2]))
                infoTv?.text = context.getString(R.string.string_reason) + it.auditReason
                infoTv?.setTextColor(ContextCompat.getColor(context, textColors[2]))
                // The update and original-app buttons appear only when upgrade records exist.
                if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) { //有更新的内容
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.updata_game)
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                    // 显示原应用button
                    holder.setGone(R.id.tv_view_original_app, false)
                }
            } else if (it.state == 4) { // 已下架
                // State 4 is removed: it uses slot 3 colors. Its button says re_edit rather than
                // updata_game.
                statusTv.text = it.stateStr
                statusTv.setTextColor(ContextCompat.getColor(context, textColors[3]))
                drawable.setColor(ContextCompat.getColor(context, bgColors[3]))
                infoTv?.text = context.getString(R.string.string_reason) + it.auditReason
                infoTv?.setTextColor(ContextCompat.getColor(context, textColors[3]))
                if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) { //有更新的内容
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.re_edit)
                    holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                    // 显示原应用button
                    holder.setGone(R.id.tv_view_original_app, false)
                }
            }

        }

    }
}
