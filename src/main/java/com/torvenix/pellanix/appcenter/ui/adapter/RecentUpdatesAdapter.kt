/*
 * Binds one row per published version with a download button and keeps that button in step with
 * download tasks. A full bind builds the version's AppInfo and wires the click to start its
 * download; later task changes come through removeItem or refreshItem, which find the row by app
 * id and version and rebind only the button through a payload.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.download.okhttp.CommonUtils
import app.download.util.DownloadTaskHelper
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo

/**
 * 近期更新：每个版本一行（版本、时间、审核状态、更新内容），行尾的按钮下载该版本的安装包
 */
class RecentUpdatesAdapter(data: MutableList<AppCurrencyVersionRecordsEntity>?) :
    BaseQuickAdapter<AppCurrencyVersionRecordsEntity, BaseViewHolder>(R.layout.item_recent_updates, data) {

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity) {
        val appPackage = item.androidPackage
        ImageLoaderUtils.loadUrl(context, item.icon, holder.getView<ImageView>(R.id.iv_version_icon))
        holder.setText(R.id.tv_version_name, "版本" + (appPackage?.version ?: ""))
        // Keeps only the text before the first space, so a "date time" value shows just its date
        // part; a value with no space is kept whole.
        holder.setText(R.id.tv_version_time, item.publishTime?.split(" ")?.get(0) ?: "")
        holder.setText(R.id.tv_version_state, item.stateStr ?: "")
        holder.setGone(R.id.tv_version_state, TextUtils.isEmpty(item.stateStr))
        holder.setText(R.id.tv_version_content, CommonUtils.INSTANCE.toSpanned(item.updateContent) ?: "")
        val button = holder.getView<AppDetailProgressButton>(R.id.btn_version_download)
        // Built once per bind and shared by the button text and the click, so the click starts the
        // download of what the button shows.
        val info = appInfo(item)
        button.setText(info)
        button.setOnClickListener {
            DownloadTaskHelper.reportAndStartDownload(context, info, button, item.jumpUrl)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity, payloads: List<Any>) {
        // Payload binds touch only the button; a first payload that is not an AppInfo leaves the
        // row unchanged.
        val info = payloads.firstOrNull() as? AppInfo ?: return
        holder.getView<AppDetailProgressButton>(R.id.btn_version_download).setText(info)
    }

    /** The version rows to show. */
    fun setData(list: List<AppCurrencyVersionRecordsEntity>?) {
        setList(list)
    }

    /** A download task of one of these versions moved on: its row's button follows it. */
    fun removeItem(info: AppInfo?) {
        notifyVersion(info)
    }

    /** A download task of one of these versions failed or its app was removed: its row's button follows it. */
    fun refreshItem(info: AppInfo?) {
        notifyVersion(info)
    }

    private fun notifyVersion(info: AppInfo?) {
        if (info == null) return
        // A row matches when its package's app id and version both equal the task's; only the
        // first match is refreshed.
        val position = data.indexOfFirst {
            it.androidPackage?.appId?.toLong() == info.appid && it.androidPackage?.version == info.version
        }
        if (position >= 0) {
            // Adapter positions count header views, hence the shift by headerLayoutCount; passing
            // the AppInfo as payload makes the payload convert run instead of a full rebind.
            notifyItemChanged(position + headerLayoutCount, info)
        }
    }

    /** The download task of a row's version, as the lists make it. */
    private fun appInfo(item: AppCurrencyVersionRecordsEntity): AppInfo {
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = item.androidPackage
        downloadInfo.appName = item.name
        downloadInfo.icon = item.icon
        downloadInfo.startMode = item.startMode
        return DownloadTaskHelper.toListAppInfo(downloadInfo)
    }
}
