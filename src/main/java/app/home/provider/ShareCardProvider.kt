/*
 * Binds a home-page card of shared apps into the share layout's existing child rows. Tapping the
 * title row opens a list page, and tapping a row opens app details, both through PageJumpRouter.
 * convert first makes the parent, title and list containers visible. bindShareList then hides the
 * list again when there are no entries, or else binds the title and fills one child per entry.
 * Each row shows the icon, the name, the size with a download count, the sharing user and the
 * app's features.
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
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeShareItem
import java.text.DecimalFormat

/**
 * 默认多个分享中心卡 没有热搜，没有图片广告位
 */
class ShareCardProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    companion object {
        /**
         * Takes the jump URL, data id and filter from the first title entry. That entry exists
         * because only bindTitle's listener calls this, after a non-empty check. The data id is
         * converted with toInt and added only when non-null. Title and filter are always put,
         * possibly as null.
         */
        fun onTitleClick(data: HomeMultipleTypeModel, leftTitle: String?, provider: ShareCardProvider, view: View) {
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId
            val filter = data.title?.data?.get(0)?.filter
            leftTitle?.let { TalkingDataBuilder.onEventWithParam(provider.context, "${data.statisticsType}_更多", it) }
            val bundle = Bundle()
            bundle.putString("title", leftTitle)
            if (dataId != null) {
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpRouter.jumpByUrl(provider.context, jumpUrl, bundle)

        }

        /**
         * Uses the entry's top-level app, not a nested appInfo, and passes its id as a string
         * under appId.
         */
        fun onShareClick(appInfo: BmHomeAppInfoEntity, provider: ShareCardProvider, leftTitle: String?, view: View) {
            appInfo.app?.name?.let { TalkingDataBuilder.onEventWithParam(provider.context, "${leftTitle}_进入应用详情", it) }
            val bundle = Bundle()
            bundle.putString("appId", appInfo.app?.id.toString())
            PageJumpRouter.jumpByUrl(provider.context, appInfo.app?.jumpUrl, bundle)
        }
    }

    override val itemViewType: Int
        get() = 0x0320

    override val layoutId: Int
        get() = R.layout.bm_itemh_new_homepage

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        helper.setGone(R.id.share_parent_layout, false)
        // The title container is made visible here. bindTitle may later switch it to INVISIBLE,
        // but with no entries bindTitle is skipped and the container stays visible.
        helper.setGone(R.id.ll_home_template_title_container, false)
        helper.setGone(R.id.share_layout, false)

        bindShareList(helper,data)
    }

    private fun bindShareList(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        val size = data?.homeAppInfoDatas?.size ?: 0
        if (size > 0) {
            helper.setGone(R.id.share_layout, false)

            if (data != null) {
                bindTitle(helper, data)
            }
            val layout = helper.getViewOrNull<LinearLayout>(R.id.share_layout)
            val appNum: Int = data?.homeAppInfoDatas?.size ?: 0
            val count = layout?.childCount ?: 0
            // Reuses the layout's existing children, each of which must be a BmHomeShareItem.
            // Children past the entry count are set GONE, and entries past the child count are not
            // shown.
            for (i in 0 until count) {
                val item = layout?.getChildAt(i) as BmHomeShareItem
                if (i < appNum) {
                    item.visibility = View.VISIBLE
                    if (data != null) {
                        data.homeAppInfoDatas?.get(i)?.let { bindShareItem(item, it, data.statisticsType) }
                    }
                } else {
                    item.visibility = View.GONE
                }
            }
        } else {
            helper.setGone(R.id.share_layout, true)
        }
    }

    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val templateTitleLl = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (data.title != null && data.title?.data != null && (data.title?.data?.size ?: 0) > 0) {
            templateTitleLl?.visibility = View.VISIBLE
            val leftTitle = data.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            templateTitleLl?.setOnClickListener {
                onTitleClick(data, leftTitle,this, it)
            }
        } else {
            templateTitleLl?.visibility = View.INVISIBLE
        }

    }

    fun bindShareItem(shareItem: BmHomeShareItem, appInfo: BmHomeAppInfoEntity, leftTitle: String?) {
        appInfo.app?.let {
            shareItem.setShareIcon(it.icon)
            shareItem.setShareName(it.name)
            shareItem.setOnClickListener {
                onShareClick(appInfo, this, leftTitle, it)
            }
        }
        // Counts of 10000 and up are divided by 10000 and formatted to one decimal with one
        // suffix, so 12345 gives 1.2 plus that suffix. Smaller counts are shown whole with another
        // suffix. A zero count falls to the package-only branch, which shows the size with an
        // empty count. The size is empty when there is no package.
        if (appInfo.appCount != null && appInfo.appCount?.downloadNum != 0) {
            val downloadNum: Int = appInfo.appCount?.downloadNum ?: 0
            val fileSize = if (appInfo.androidPackage != null) appInfo.androidPackage?.sizeStr else ""
            if (downloadNum >= 10000) {
                val df = DecimalFormat("0.0")
                val downloadNumStr = df.format(downloadNum * 1.0 / 10000) + "万下载"
                shareItem.setDownloadInfo(fileSize, downloadNumStr)
            } else {
                shareItem.setDownloadInfo(fileSize, "${downloadNum}次下载")
            }
        } else if (appInfo.androidPackage != null) {
            shareItem.setDownloadInfo(appInfo.androidPackage?.sizeStr, "")
        }

        if (appInfo.userDetail != null) {
            shareItem.setUserIcon(appInfo.userDetail?.avatar)
            // The nickname is preferred. A null or empty nickname falls back to the username.
            shareItem.setUserName(if(TextUtils.isEmpty(appInfo.userDetail?.nickname)) appInfo.userDetail?.username else appInfo.userDetail?.nickname)
        }

        if (appInfo.appDetail != null) {
            shareItem.setShareFeatures(appInfo.appDetail?.features)
        }
    }
}
