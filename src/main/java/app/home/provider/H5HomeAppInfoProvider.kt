/*
 * Binds one home feed row for an app that can be played in a web view. convert hands the model's
 * app info to bindAppInfo, which fills the name, suffix label, icon and corner marks, sets the row
 * and play button clicks, and builds the tags line. It then picks one of two layouts: a keyword
 * row with a ranking badge when keywords exist, or a summary with the game type when they do not.
 * The click handlers live in the companion and take the provider only to reach its context.
 */
package app.home.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder

/**
 * Description: 首页 - 应用信息
 */
class H5HomeAppInfoProvider : BaseItemProvider<HomeMultipleTypeModel?>() {




    override val itemViewType: Int
        get() = 1700

    override val layoutId: Int
        get() = R.layout.bm_item_h5_homepage_app_info

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // A null model or null appInfoData makes bindAppInfo return at once, leaving the views as
        // they were last bound.
        bindAppInfo(helper, data?.appInfoData)

    }


    private fun bindTagTop(helper: BaseViewHolder, appInfoEntity: AppInfoEntity?) {
        if (appInfoEntity!= null) {
            if (ObjectUtils.isNotEmpty(appInfoEntity.tagAppTop)) {
                // setGone with false makes the ranking row visible.
                helper.setGone(R.id.ll_item_app_tag_top, false)

                val category = appInfoEntity.category
                val categoryName = category?.name
                if (!TextUtils.isEmpty(categoryName)) {
                    helper.setGone(R.id.tv_item_app_tag_top_category, false)
                    helper.setText(R.id.tv_item_app_tag_top_category, categoryName)
                } else {
                    helper.setGone(R.id.tv_item_app_tag_top_category, true)
                }
                // Shows the ranking as name plus order; e.g. tagName Hot and order 3 give Hot
                // No.3.
                helper.setText(R.id.tv_item_app_tag_top_name, appInfoEntity.tagAppTop?.tagName + " No." + appInfoEntity.tagAppTop?.order)
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }


    private fun bindAppInfo(helper: BaseViewHolder, appInfoEntity: AppInfoEntity?) {

        if (appInfoEntity == null) {
            return
        }
        val imgParentLayout = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        val tvTags = helper.getViewOrNull<TextView>(R.id.tv_tags_show)
        val keywordsLayout = helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
        val introduceLayout = helper.getViewOrNull<LinearLayout>(R.id.introduce_layout)

        val app = appInfoEntity.app
        if (app != null) {
            helper.setText(R.id.tv_app_name, app.masterName)
            // The label is hidden when the suffix is empty, though its text is still set.
            helper.setGone(R.id.tv_app_label, TextUtils.isEmpty(app.nameSuffix))
            helper.setText(R.id.tv_app_label, app.nameSuffix)
            imgParentLayout?.setIconImage(app.icon)
            // Both listeners are set only when app is present: the whole row opens the details
            // page, and the play button opens the web view.
            helper.itemView.setOnClickListener {
                onAppClick(appInfoEntity, this, it) }
            // 免安装按钮
            val ivItemPlay = helper.getViewOrNull<TextView>(R.id.tv_item_play)
            val packageH5Data = appInfoEntity.appPackageH5
            ivItemPlay?.setOnClickListener { onPlayClick(packageH5Data, appInfoEntity, this, it) }
        }
        imgParentLayout?.setTagImage(appInfoEntity.appCornerMarks)
        var friendlyPackageSize: String? = ""
        val androidPackage = appInfoEntity.androidPackage
        if (androidPackage != null) {
            friendlyPackageSize = androidPackage.sizeStr
        }
        // The tags line is built only when its view exists in the layout.
        if (tvTags != null) bindTags(appInfoEntity.tags, tvTags, friendlyPackageSize)
        bindKeywordsOrSummary(helper, appInfoEntity, keywordsLayout, introduceLayout)
    }

    private fun bindKeywordsOrSummary(
        helper: BaseViewHolder,
        appInfoEntity: AppInfoEntity,
        keywordsLayout: LinearLayout?,
        introduceLayout: LinearLayout?
    ) {
        val keywords = appInfoEntity.appKeywords
        // No keywords selects the summary layout, and the ranking row is hidden here, so a ranking
        // badge appears only alongside keywords.
        if (keywords == null || keywords.isEmpty()) {
            keywordsLayout?.visibility = View.GONE
            helper.setGone(R.id.ll_item_app_tag_top, true)
            introduceLayout?.visibility = View.VISIBLE
            val app = appInfoEntity.app
            val summary = app?.summary ?: ""
            var gameType: String? = ""
            val gameTypeList = appInfoEntity.tags
            if (gameTypeList != null && gameTypeList.isNotEmpty()) {
                // Only the first tag's name is used as the game type.
                gameType = gameTypeList[0]?.name
            }
            bindSummary(gameType, summary, introduceLayout)
        } else {
            keywordsLayout?.visibility = View.VISIBLE
            introduceLayout?.visibility = View.GONE
            bindKeywords(keywords, keywordsLayout, appInfoEntity.tagAppTop)
            bindTagTop(helper, appInfoEntity)
        }
    }

    /**
     * Description: 推荐语
     */
    private fun bindKeywords(
        keywordsList: List<AppKeywordsEntity>?,
        keywordsLayout: LinearLayout?,
        tagAppTop: TagAppTop?
    ) {
        if (keywordsList == null || keywordsList.isEmpty()) {
            return
        }
        val dataSize = keywordsList.size
        val childViewCount = keywordsLayout?.childCount ?: 0
        // Walks the layout's child views, each of which must be a TextView, pairing child i with
        // keyword i; children beyond the list or with an empty word are hidden.
        for (i in 0 until childViewCount) {
            val textView = keywordsLayout?.getChildAt(i) as TextView
            if (i < dataSize) {
                textView.visibility = View.VISIBLE
                val word = keywordsList[i].word
                if (!TextUtils.isEmpty(word)) {
                    textView.text = word
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
            // When a ranking exists, only the first two keyword views can stay visible; e.g. 4
            // children and 3 keywords leave children 0 and 1 visible.
            if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Description: 游戏简介
     */
    private fun bindSummary(gameType: String?, summary: String?, layout: LinearLayout?) {
        val tvContent = layout?.findViewById<TextView>(R.id.id_tv_item_app_content)
        val tvType = layout?.findViewById<TextView>(R.id.id_tv_item_game_type)
        //游戏简介
        if (!TextUtils.isEmpty(summary)) {
            tvContent?.visibility = View.VISIBLE
            // The summary is parsed as HTML, so its markup is rendered rather than shown as raw
            // text.
            tvContent?.text = Html.fromHtml(summary)
        } else {
            tvContent?.visibility = View.GONE
        }
        //游戏类型
        if (!TextUtils.isEmpty(gameType)) {
            tvType?.visibility = View.VISIBLE
            tvType?.text = gameType
        } else {
            tvType?.visibility = View.GONE
        }
    }

    /**
     * Description: 标签
     */
    private fun bindTags(list: List<TagsEntity>?, tvTags: TextView, friendlyPackageSize: String?) {
        val suffix = StringBuilder()
        // A missing or empty list clears the text.
        if (list == null || list.isEmpty()) {
            tvTags.text = suffix.toString()
            return
        }
        val length = list.size
        for (i in 0 until length) {
            // Only the first two tag names are used, joined by a middle dot; e.g. RPG, Strategy,
            // Idle gives RPG · Strategy followed by two spaces.
            when (i) {
                0 -> {
                    suffix.append(list[i].name) //游戏标签
                }
                1 -> {
                    suffix.append(" · ")
                    suffix.append(list[i].name)
                }
                else -> {
                }
            }
        }
        suffix.append("  ")
        tvTags.text = suffix.toString()
    }

    companion object {
        private fun onAppClick(
            appInfoEntity: AppInfoEntity,
            h5HomeAppInfoProvider: H5HomeAppInfoProvider,
            it: View
        ) {
            // The event is logged only when the app name is present; the jump to the app's jumpUrl
            // happens regardless.
            if (appInfoEntity.app != null && appInfoEntity.app!!.name != null) {
                TalkingDataBuilder.onEventWithParam(
                    h5HomeAppInfoProvider.context,
                    "H5首页_进入应用详情",
                    appInfoEntity.app!!.name
                )
            }
            val b = Bundle()
            // appId is passed as a string, so a null app yields the text null; the second key
            // carries a fixed marker value.
            b.putString("appId", appInfoEntity.app?.id.toString())
            b.putString(
                "h5_game_page",
                "h5_game_page"
            )
            PageJumpRouter.jumpByUrl(h5HomeAppInfoProvider.context, appInfoEntity.app?.jumpUrl, b)
        }

        private fun onPlayClick(
            packageH5: AppPackageHEntity?,
            appInfoEntity: AppInfoEntity,
            h5HomeAppInfoProvider: H5HomeAppInfoProvider,
            it: View
        ) {
            // Opens the web view only when the package data exists, its playSwitchDownloadUrl is
            // non-empty and app is present; otherwise the click does nothing.
            if (!ObjectUtils.isEmpty(packageH5)) {
                if (!TextUtils.isEmpty(packageH5?.playSwitchDownloadUrl)) {
                    if (appInfoEntity.app != null) {
                        // The app id is converted to Long for the call.
                        val appId = appInfoEntity.app!!.id.toLong()
                        PageJumpRouter.openWebViewAndNotify(
                            h5HomeAppInfoProvider.context,
                            packageH5?.playSwitchDownloadUrl,
                            appId
                        )
                    }
                }
            }
        }

    }
}
