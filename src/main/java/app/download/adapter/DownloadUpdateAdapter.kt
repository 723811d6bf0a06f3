/*
 * Binds each AppInfo into one row of the update list. convert chooses the action button's label,
 * background and text colour, and the note text, from the item's state, appstatus and modListId.
 * It then loads the icon and sets a tap that opens a detail page. Version and size notes come
 * either from an HTML string or from buildVersionSizeSpan, which splits an "old->new" version
 * string and colours each part. The adapter keeps no state of its own and reads everything from
 * the bound item and the adapter's context.
 */
package app.download.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R

import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.download.okhttp.CommonUtils
import app.download.okhttp.PrefUtils
import app.download.util.DownloadPaths

/**
 * Rows are inflated from item_download_update, and implementing LoadMoreModule lets the library
 * attach its load-more behaviour to this list.
 */
class DownloadUpdateAdapter(list: MutableList<AppInfo>?) :
    BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_download_update, list),
    LoadMoreModule {

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.item_download_list_title, item.appname)

        // There are three layouts: state 5 (split further by appstatus), states 2 and 4, and every
        // other state.
        when (item.state) {
            5 -> {
                // With appstatus 2 the button reads "启动" on the green background. The note shows
                // the raw version in dark grey, then the size in light grey.
                if (item.appstatus == 2) {
                    // A null, empty or literal "null" version is shown as nothing, so the note
                    // never prints "null".
                    val version = if (TextUtils.isEmpty(item.version) || "null" == item.version) {
                        ""
                    } else {
                        item.version
                    }
                    val formatGameSize = DownloadPaths.formatGameSize(item.gameSize)
                    // A size that formats to empty or "0M" is dropped rather than shown as a zero
                    // size.
                    val size = if (TextUtils.isEmpty(formatGameSize) || TextUtils.equals("0M", formatGameSize)) {
                        ""
                    } else {
                        formatGameSize
                    }
                    val textContentSb = StringBuilder()
                    textContentSb.append("<font color='#323232'>").append(version).append(" ").append("</font>")
                    textContentSb.append("<font color='#9E9E9E'>").append(size).append("</font>")
                    holder.setText(R.id.item_download_list_action, "启动")
                        .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newgreen)
                        .setText(R.id.item_download_list_note, CommonUtils.INSTANCE.toSpanned(textContentSb.toString()))
                        .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                        .setGone(R.id.item_download_opration, true)
                } else {
                    // Otherwise the button reads "安装" and the note uses the coloured old-to-new
                    // span. The size is passed through unchanged because buildVersionSizeSpan
                    // leaves out an empty or "0M" size itself.
                    val formatGameSize = DownloadPaths.formatGameSize(item.gameSize)
                    val version = if (TextUtils.isEmpty(item.version) || "null" == item.version) {
                        ""
                    } else {
                        item.version
                    }
                    val finalText = if (version != null) buildVersionSizeSpan(version, formatGameSize) else null
                    holder.setText(R.id.item_download_list_action, "安装")
                        .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                        .setText(R.id.item_download_list_note, finalText)
                        .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                        .setGone(R.id.item_download_opration, true)
                }
            }

            // For state 2 or 4 the button uses the downloading shape with main_color text, and the
            // note points to the download task list.
            2, 4 -> holder.setText(R.id.item_download_list_action, "更新中")
                .setText(R.id.item_download_list_note, "更新中,可到下载任务中查看")
                .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_shape_downloading)
                .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.main_color))
                .setGone(R.id.item_download_opration, true)

            else -> {
                val version = if (TextUtils.isEmpty(item.version) || "null" == item.version) "" else item.version
                val size = DownloadPaths.formatGameSize(item.gameSize)
                val finalText = if (version != null) buildVersionSizeSpan(version, size) else null
                holder.setText(R.id.item_download_list_note, finalText)
                // A modListId of 3 replaces the version note with a red signature-error message.
                // The operation view is hidden unless isIgnoreUpdate is true.
                holder.setText(R.id.item_download_list_action, "更新")
                    .setText(R.id.item_download_list_note,
                        if (item.modListId == 3L) Html.fromHtml("<font color='#E63946'>签名错误！请更新游戏进行修复</font>")
                        else finalText)
                    .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                    .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                    .setGone(R.id.item_download_opration, !item.isIgnoreUpdate)
            }
        }

        // 图标加载 + 点击跳转详情
        ImageLoaderUtils.loadUrl(context, item.icon, holder.getViewOrNull<ImageView>(R.id.item_download_list_icon))
        // The listener captures the item bound in this call, and each convert sets a new listener,
        // so a recycled holder never opens the previous item.
        holder.getViewOrNull<View>(R.id.item_download_list_icon)?.setOnClickListener {
            val packageName = item.apppackagename
            // With no package name there is no jump URL, and the tap does nothing.
            val scheme: String? = if (packageName != null) PrefUtils.getJumpUrl(packageName, "") else null
            val bundle = Bundle()
            // A non-zero modDetailsId takes priority over appid as the "appId" passed to the
            // target page.
            if (item.modDetailsId != 0L) {
                bundle.putString("appId", item.modDetailsId.toString())
            } else {
                bundle.putString("appId", item.appid.toString())
            }
            scheme?.let { PageJumpRouter.jumpByUrl(context, it, bundle) }
        }
    }

    /**
     * Returns an empty span when the version is empty or contains no "->", so a plain version
     * string shows no note at all. If there are more than two parts, only the first two are used.
     */
    @SuppressLint("ResourceAsColor")
    private fun buildVersionSizeSpan(version: String, gameSize: String): SpannableString {
        return if (TextUtils.isEmpty(version)) {
            SpannableString("")
        } else {
            val vs = version.split("->".toRegex()).toTypedArray()
            var spannableString: SpannableString? = null
            if (vs.size >= 2) {
                if (TextUtils.isEmpty(gameSize) || TextUtils.equals("0M", gameSize)) {
                    spannableString = SpannableString(vs[0] + " -> " + vs[1])
                } else {
                    // For "1.0->1.2" and "35M", the text is "1.0 -> 1.2 35M" (14 chars), and the
                    // grey span covers 10..14, which is the space and the size.
                    val content = vs[0] + " -> " + vs[1] + " " + gameSize
                    spannableString = SpannableString(content)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#9E9E9E")),
                        vs[0].length + 4 + vs[1].length,
                        vs[0].length + 5 + vs[1].length + gameSize.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // In that example the dark span covers 0..7, the old version plus " -> ", and the
                // accent span below covers 7..10, the new version. The offset 4 is the length of "
                // -> ".
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#323232")),
                    0,
                    vs[0].length + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)),
                    vs[0].length + 4,
                    vs[0].length + "->".length + 2 + vs[1].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString ?: SpannableString("")
        }
    }
}
