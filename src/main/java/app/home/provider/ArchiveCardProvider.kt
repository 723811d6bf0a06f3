/*
 * Binds a home-page card of shared cloud save archives into the child rows already held by the
 * archive layout. Taps on the title and on each row go to PageJumpRouter. convert hides the list
 * when there are no entries. Otherwise it binds the title, then fills one child row per entry and
 * hides the rest. The companion click handlers log a TalkingDataBuilder event before jumping, and
 * use the provider only for its context.
 */
package app.home.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmPlayerArchiveItem
import com.torvenix.pellanix.download.bean.ObjectUtils

/**
 * 存档云列表
 */

class ArchiveCardProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    companion object {
        /**
         * Reads the jump URL from the first title entry. Only the listener that bindTitle sets
         * after its non-empty check calls this, so get(0) has an element. The analytics event
         * fires only when leftTitle is non-null, and its name joins the card's statisticsType with
         * a fixed suffix.
         */
        fun onTitleClick(data: HomeMultipleTypeModel, leftTitle: String?, provider: ArchiveCardProvider, view: View) {
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            leftTitle?.let { TalkingDataBuilder.onEventWithParam(provider.context, "${data.statisticsType}_更多", it) }
            PageJumpRouter.jumpByUrl(provider.context, jumpUrl, null)
        }

        /**
         * Builds the detail-page extras. The app id falls back to 0 when the app is missing. When
         * a share is present, its id goes under two keys. The package name is added only when the
         * package object is non-empty. leftTitle receives the card's statisticsType, as
         * bindArchiveItem passes it.
         */
        fun onArchiveClick(appInfo: BmHomeAppInfoEntity, provider: ArchiveCardProvider, leftTitle: String?, view: View) {
            appInfo.appInfo?.app?.name?.let { TalkingDataBuilder.onEventWithParam(provider.context, "${leftTitle}_进入存档详情", it) }
            val bundle = Bundle()
            bundle.putInt("tag_app_id", appInfo.appInfo?.app?.id ?: 0)
            bundle.putString("tag_app_name", appInfo.appInfo?.app?.name)
            if (appInfo.archiveShareVo != null) {
                bundle.putString("tag_highlight_archive_id", appInfo.archiveShareVo?.shareId.toString())
                bundle.putString("shareArchiveId", appInfo.archiveShareVo?.shareId.toString())
            }
            if (ObjectUtils.isNotEmpty(appInfo.appInfo?.androidPackage)) {
                bundle.putString("packageName", appInfo.appInfo?.androidPackage?.packageName)
            }
            PageJumpRouter.jumpByUrl(provider.context, appInfo.jumpUrl, bundle)
        }
    }

    override val itemViewType: Int
        get() = 0x076C

    override val layoutId: Int
        get() = R.layout.item_player_archive

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {

        val appEntityList: List<BmHomeAppInfoEntity>? = data?.homeAppInfoDatas
        // A null model, a null list and an empty list all take the else branch, which hides the
        // archive layout.
        if (data != null && appEntityList != null && appEntityList.size > 0) {
            helper.setGone(R.id.archive_layout, false)

            //绑定标题
            bindTitle(helper, data)
            //绑定存档列表
            val layout = helper.getViewOrNull<LinearLayout>(R.id.archive_layout)
            val archiveNum: Int = data.homeAppInfoDatas?.size ?: 0
            val count = layout?.childCount ?: 0
            // Rows are reused rather than inflated per entry, so every child must be a
            // BmPlayerArchiveItem or the cast fails. With 4 children and 2 entries, children 0 and
            // 1 are shown and bound, and children 2 and 3 are set GONE. Entries beyond the child
            // count are never shown.
            for (i in 0 until count) {
                val item = layout?.getChildAt(i) as BmPlayerArchiveItem
                if (i < archiveNum) {
                    item.visibility = View.VISIBLE
                    val appEntity = data.homeAppInfoDatas?.get(i)
                    if (appEntity != null) {
                        bindArchiveItem(item, appEntity, data.statisticsType)
                    }
                } else {
                    item.visibility = View.GONE
                }
            }
        } else {
            helper.setGone(R.id.archive_layout, true)
        }
    }

    /**
     * Icon, name and click listener are set only when both the app info and its app are present.
     * Otherwise those fields are cleared so a recycled row shows nothing from its previous entry.
     */
    private fun bindArchiveItem(item: BmPlayerArchiveItem, appInfo: BmHomeAppInfoEntity, leftTitle: String?) {
        if (ObjectUtils.isNotEmpty(appInfo.appInfo) && ObjectUtils.isNotEmpty(appInfo.appInfo?.app)) {
            item.setGameIcon(appInfo.appInfo?.app?.icon)
            item.setGameName(appInfo.appInfo?.app?.name)
            item.setOnClickListener {
                onArchiveClick(appInfo,this,leftTitle,it)
            }
        } else {
            item.setGameIcon(null)
            item.setGameName(null)
            item.setOnClickListener(null)
        }

        // When a share is present, every share field comes from it. Otherwise the text, avatar and
        // screenshot fields are cleared for the recycled row.
        if (ObjectUtils.isNotEmpty(appInfo.archiveShareVo)) {
            item.setCloudArchiveName(appInfo.archiveShareVo?.title)
            appInfo.archiveShareVo?.let {
                item.setDegreeOfHeat(it.archiveHeat)
            }
            item.setArchiveInstructions(appInfo.archiveShareVo?.description)
            item.setUserName(appInfo.archiveShareVo?.nickname)
            item.setFileTime(appInfo.archiveShareVo?.shareDate)
            item.setUserIcon(appInfo.archiveShareVo?.avatar)
            item.setArchiveScreenshot(appInfo.archiveShareVo?.archiveShareScreenshotsUrl)
        } else {
            item.setCloudArchiveName(null)
            item.setArchiveInstructions(null)
            item.setUserName(null)
            item.setFileTime(null)
            item.setUserIcon(null)
            item.setArchiveScreenshot(null)
        }
    }

    /**
     * Shows the title only when the title data has at least one entry, and uses that first entry.
     * INVISIBLE rather than GONE keeps the title's space in the card.
     */
    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val templateTitleLl = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (data.title != null && data.title?.data != null && (data.title?.data?.size ?: 0) > 0) {
            templateTitleLl?.visibility = View.VISIBLE
            val leftTitle = data.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                // Clears text left by a previously bound card when this card has no left title.
                helper.setText(R.id.tv_home_template_title, "")
            }
            templateTitleLl?.setOnClickListener { onTitleClick(data, leftTitle,this,it) }
        } else {
            templateTitleLl?.visibility = View.INVISIBLE
        }
    }
}
