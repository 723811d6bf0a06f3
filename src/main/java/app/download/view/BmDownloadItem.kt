/*
 * Inflates one download-manager row and exposes setters that a list adapter calls to bind an
 * AppInfo. setRate picks the size and status text and which of re-download, delete and uninstall
 * are visible. setProgressBar shows or hides the bar, and setButtonListener wires the action
 * button to DownloadTaskHelper. refresh redraws progress, text and button from the current
 * AppInfo; restart first makes the bar visible again. The caller supplies the delete, icon,
 * re-download, uninstall and clear listeners, and setClearButton shows the group header.
 */
package app.download.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper
import app.util.ImageLoaderUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.pellanix.download.view.DownloadBar

/**
 * 下载管理器（列表视图）的一行：图标、名称、进度与大小、操作按钮，重新下载/删除/移除记录，
 * 分组的第一行上方还有分组名和“清空”。
 */
class BmDownloadItem(context: Context?) : LinearLayout(context) {
    private val icon: ImageView
    private val title: TextView
    private val progressBar: DownloadBar
    private val action: BmProgressButton
    private val clearBar: View
    private val clearLabel: TextView
    private val clear: TextView
    private val redownload: TextView
    private val delete: TextView
    private val uninstall: TextView
    private val viewHeight: View

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true makes the layout's views children of this row, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.bm_download_item, this, true)
        icon = findViewById(R.id.download_item_icon)
        title = findViewById(R.id.download_item_title)
        progressBar = findViewById(R.id.download_item_progressbar)
        action = findViewById(R.id.download_item_action)
        clearBar = findViewById(R.id.download_item_clear_bar)
        clearLabel = findViewById(R.id.download_item_clear_label)
        clear = findViewById(R.id.download_item_clear)
        redownload = findViewById(R.id.download_item_redownload)
        delete = findViewById(R.id.download_item_delete)
        uninstall = findViewById(R.id.download_item_uninstall)
        viewHeight = findViewById(R.id.download_item_view_height)
    }

    fun setIcon(url: String?) {
        ImageLoaderUtils.loadUrl(context, url, icon)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    /** 大小与状态文字；已装好的只显示版本和大小 */
    fun setRate(info: AppInfo) {
        progressBar.setAppLabel(info.nameSuffix)
        // The status is cleared first, so only the in-progress branch leaves a status text.
        progressBar.setStatus("")
        val size = DownloadPaths.formatSize(info.gameSize)
        if (info.appstatus == 2) {
            // A null, empty or literal "null" version shows nothing. For example, version "1.2.0"
            // with 5242880 bytes shows "1.2.0 " followed by "5.00M".
            val version = if (TextUtils.isEmpty(info.version) || TextUtils.equals("null", info.version)) "" else info.version
            progressBar.setSize("<font color='#323232'>$version </font><font color='#9E9E9E'>$size</font>")
        } else if (info.state == 5) {
            // Downloaded but not yet installed; the text depends on whether the apk file is still
            // on disk.
            if (DownloadPaths.exists(info.apksavedpath)) {
                progressBar.setSize("<font color='#323232'>已下载完成,期待您的安装!</font>")
            } else {
                progressBar.setSize("<font color='#E63946'>安装包已删除，请重新下载!</font>")
            }
        } else {
            // Shows downloaded over total. For example, fakeDownload 1536 with gameSize 5242880
            // reads "1.50K/5.00M".
            progressBar.setSize("<font color='#323232'>" + DownloadPaths.formatSize(info.fakeDownload) + "/</font><font color='#9E9E9E'>$size</font>")
            // States 0 and 1 show waiting, 2 downloading and 3 failed; 4 and any other value,
            // including -1, show paused.
            progressBar.setStatus(when (info.state) {
                0, 1 -> "等待中"
                2 -> "下载中"
                3 -> "下载失败"
                else -> "已暂停"
            })
        }
        // 已装好的只能移除记录，其余可重新下载或删除
        val installed = info.appstatus == 2
        uninstall.visibility = if (installed) View.VISIBLE else View.GONE
        redownload.visibility = if (installed) View.GONE else View.VISIBLE
        delete.visibility = if (installed) View.GONE else View.VISIBLE
    }

    /** 分组的第一行：上方显示分组名和“清空” */
    fun setClearButton(label: String, listener: View.OnClickListener) {
        clearBar.visibility = View.VISIBLE
        clearLabel.text = label
        clear.setOnClickListener(listener)
    }

    /** 操作按钮：按任务状态显示（下载/暂停/安装/启动），点击交给下载流程 */
    fun setButtonListener(info: AppInfo?) {
        action.setText(info)
        // A null info clears the listener. Otherwise a tap passes this row's context and info,
        // with true, to DownloadTaskHelper.
        action.setOnButtonListener(if (info == null) null else View.OnClickListener {
            DownloadTaskHelper.startDownloadWithTrack(context, info, true)
        })
    }

    fun setButtonDeleteListener(listener: View.OnClickListener) {
        delete.setOnClickListener(listener)
    }

    fun setIconListener(listener: View.OnClickListener) {
        icon.setOnClickListener(listener)
    }

    fun setRedownloadListener(listener: View.OnClickListener) {
        redownload.setOnClickListener(listener)
    }

    fun setUninstallListener(listener: View.OnClickListener) {
        uninstall.setOnClickListener(listener)
    }

    /** 100 隐藏进度条 */
    fun setProgressBar(percent: Int) {
        // Only exactly 100 hides the bar; 99 still shows a bar at 99.
        if (percent == 100) {
            progressBar.setmProgressBarVisibility(false)
        } else {
            progressBar.setmProgressBarVisibility(true)
            progressBar.setProgressBar(percent)
        }
    }

    /** 列表最后一行下方的留白 */
    fun getViewHeight(): View? = viewHeight

    /** 任务有了新进度：重画进度、文字和按钮 */
    fun refresh(info: AppInfo) {
        // An installed app is forced to 100, which hides the bar whatever progress is stored.
        setProgressBar(if (info.appstatus == 2) 100 else info.progress)
        setRate(info)
        action.setText(info)
    }

    /** 任务重新开始：进度条重新出现，按新状态重画 */
    fun restart(info: AppInfo) {
        // The bar is made visible before refresh because an earlier setProgressBar(100) hid it;
        // for an installed app, refresh hides it again.
        progressBar.setmProgressBarVisibility(true)
        refresh(info)
    }
}
