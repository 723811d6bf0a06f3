/*
 * Binds app entries to rows of the play-online list, with LoadMoreModule adding paged loading.
 * convert fills the name, suffix label and icon, then routes row clicks to jumpToDetail and
 * play-button clicks to startPlaySwitchDownload, both kept in the companion object. After that it
 * writes the tag line and chooses one of two blocks. The first is the keyword chips together with
 * the ranking banner from bindTagAppTop. The second, used when there are no keywords, is the
 * summary and first-tag placeholder. Every branch either sets or clears its views and listeners,
 * so a recycled holder keeps nothing from the row it showed before.
 */
package app.center.adapter

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

class PlayOnlineAppInfoAdapter(list: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.bm_item_play_online_app_info, list), LoadMoreModule {

    companion object {

        /**
         * Records an analytics event with the app name, or an empty string when there is no app.
         * It then opens the app's jumpUrl through PageJumpRouter with a bundle that carries the
         * app id and the h5_game_page flag.
         */
        fun jumpToDetail(adapter: PlayOnlineAppInfoAdapter, item: AppInfoEntity, v: View) {
            TalkingDataBuilder.onEventWithParam(
                adapter.context,
                adapter.context.getString(R.string.h5_page_go_detail),
                item.app?.name ?: ""
            )

            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpRouter.jumpByUrl(adapter.context, item.app?.jumpUrl, bundle)
        }

        /**
         * 点击畅玩 打开切换下载地址
         */
        fun startPlaySwitchDownload(
            appPackageH5: AppPackageHEntity?,
            adapter: PlayOnlineAppInfoAdapter,
            item: AppInfoEntity,
            v: View
        ) {
            if (ObjectUtils.isEmpty(appPackageH5)) {
                return
            }
            if (!TextUtils.isEmpty(appPackageH5?.playSwitchDownloadUrl)) {
                PageJumpRouter.openWebViewAndNotify(
                    adapter.context,
                    appPackageH5?.playSwitchDownloadUrl,
                    item.app?.id?.toLong() ?: 0L
                )
            }
        }
    }


    /**
     * 绑定标签顶部
     */
    private fun bindTagAppTop(holder: BaseViewHolder, item: AppInfoEntity?) {
        // The banner shows only when tagAppTop is non-empty, and its category text shows only when
        // the category name is non-empty.
        item?.apply {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)

                val label = item.category?.name
                if (!TextUtils.isEmpty(label)) {
                    holder.setGone(R.id.tv_item_app_tag_top_category, false)
                    holder.setText(R.id.tv_item_app_tag_top_category, label)
                } else {
                    holder.setGone(R.id.tv_item_app_tag_top_category, true)
                }

                // Builds the rank text from the tag name and order, so tagName "Hot" with order 3
                // displays as "Hot No.3".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + " No." + item.tagAppTop?.order
                )

            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // getViewOrNull lets a layout leave out any of these views, and every later use of them is
        // null-safe.
        val bmRoundCardImageView = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout) //应用图标
        val tvTagsShow = holder.getViewOrNull<TextView>(R.id.tv_tags_show) //标签
        val llKeywords = holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords) //应用内容 关键词 layout
        val ll_keywords_placeholder = holder.getViewOrNull<LinearLayout>(R.id.introduce_layout) //应用内容 关键词 placeholder

        val tvPlay = holder.getViewOrNull<TextView>(R.id.tv_item_play) //畅玩按钮

        //绑定应用信息
        item.app?.apply {
            holder.setText(R.id.tv_app_name, item.app?.masterName)
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)
            bmRoundCardImageView?.setIconImage(item.app?.icon)
            holder.itemView.setOnClickListener { jumpToDetail(this@PlayOnlineAppInfoAdapter, item, it) }

            val appPackageH5 = item.appPackageH5
            // appPackageH5 is captured when the row is bound, so a click acts on the package this
            // row was bound with.
            tvPlay?.setOnClickListener { startPlaySwitchDownload(appPackageH5, this@PlayOnlineAppInfoAdapter, item, it) }
        } ?: run {
            holder.setText(R.id.tv_app_name, "")
            holder.setGone(R.id.tv_app_label, true)
            holder.setText(R.id.tv_app_label, "")
            bmRoundCardImageView?.setIconImage("")
            holder.itemView.setOnClickListener(null)
            tvPlay?.setOnClickListener(null)
        }

        bmRoundCardImageView?.setTagImage(item.appCornerMarks)
        val sizeStr = if (item.androidPackage != null) item.androidPackage?.sizeStr else ""
        bindTagsText(item.tags, tvTagsShow, sizeStr)
        bindKeywordsOrContent(holder, item, llKeywords, ll_keywords_placeholder)
    }

    /**
     * 过滤 标签显示
     */
    private fun bindTagsText(tags: MutableList<TagsEntity>?, tvTagsShow: TextView?, sizeStr: String?) {
        // Keeps at most the first two tag names, joined by " · " and followed by two spaces: tags
        // A, B, C give "A · B  ". With no tags the text becomes empty, which clears the view.
        val s = StringBuilder()
        if (tags != null && tags.isNotEmpty()) {
            val size = tags.size
            for (i in 0 until size) {
                if (i == 0) {
                    s.append(tags[i].name)
                } else if (i == 1) {
                    s.append(" · ")
                    s.append(tags[i].name)
                } else {
                    continue
                }
            }
            s.append("  ")
        }
        val tagsDisplay = s.toString()
        if (tvTagsShow != null) {
            tvTagsShow.text = tagsDisplay
        }
    }

    private fun bindKeywordsOrContent(holder: BaseViewHolder, item: AppInfoEntity, llKeywords: LinearLayout?, ll_keywords_placeholder: LinearLayout?) {
        val keywords = item.appKeywords
        // With keywords, the chips and the ranking banner show and the placeholder hides. Without
        // keywords, the banner is hidden and the placeholder shows the summary and the first tag's
        // name as the type.
        if (keywords != null && keywords.isNotEmpty()) {
            llKeywords?.visibility = View.VISIBLE
            ll_keywords_placeholder?.visibility = View.GONE
            bindKeywords(keywords, llKeywords, item.tagAppTop)
            bindTagAppTop(holder, item)
        } else { //展示内容和类型
            llKeywords?.visibility = View.GONE
            ll_keywords_placeholder?.visibility = View.VISIBLE
            holder.setGone(R.id.ll_item_app_tag_top, true)
            val content = item.app?.summary ?: ""
            // The elvis turns a null tag list into size 0, so the type is the first tag's name and
            // otherwise an empty string.
            val type = if (item.tags?.size ?: 0 > 0) item.tags?.get(0)?.name ?: "" else ""
            bindContentAndType(type, content, ll_keywords_placeholder)
        }
    }

    /**
     * 关键词
     */
    private fun bindKeywords(keywords: MutableList<AppKeywordsEntity>?, llKeywords: LinearLayout?, appTagTopModel: TagAppTop?) {
        keywords ?: return
        if (keywords.isEmpty()) {
            return
        }
        val keywordsSize = keywords.size

        // Every child of the keyword layout must be a TextView, or the cast throws. Child i shows
        // keyword i when that keyword exists and is non-empty, and any child beyond the keyword
        // count is hidden.
        llKeywords?.apply {
            val count = childCount
            for (i in 0 until count) {
                val textView = getChildAt(i) as TextView
                if (i < keywordsSize) {
                    textView.visibility = View.VISIBLE
                    val word = keywords[i].word
                    if (!TextUtils.isEmpty(word))
                        textView.text = word
                    else
                        textView.visibility = View.GONE
                } else {
                    textView.visibility = View.GONE
                }

                // With a ranking banner present, only children 0 and 1 may stay visible: four
                // keywords over three chips show just the first two.
                if (ObjectUtils.isNotEmpty(appTagTopModel))
                    if (i > 1) textView.visibility = View.GONE
            }
        }
    }

    /**
     *  内容和游戏类型
     */
    private fun bindContentAndType(type: String?, content: String?, content_type_layout: LinearLayout?) {
        // Both TextViews must exist inside the placeholder layout. The content is parsed as HTML,
        // and each view is hidden when its string is empty.
        content_type_layout?.apply {
            val tvContent = findViewById<TextView>(R.id.id_tv_item_app_content)
            val tvGameType = findViewById<TextView>(R.id.id_tv_item_game_type)
            //content
            if (!TextUtils.isEmpty(content)) {
                tvContent.visibility = View.VISIBLE
                tvContent.text = Html.fromHtml(content)
            } else {
                tvContent.visibility = View.GONE
            }
            //type
            if (!TextUtils.isEmpty(type)) {
                tvGameType.visibility = View.VISIBLE
                tvGameType.text = type
            } else {
                tvGameType.visibility = View.GONE
            }
        }
    }
}
