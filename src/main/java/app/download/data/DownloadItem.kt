/*
 * One row of a sectioned download list. The first constructor makes a task row holding an AppInfo;
 * the second makes a header row with its title and installed flag. isHeader is fixed when the row
 * is built.
 */
package app.download.data

import com.chad.library.adapter.base.entity.SectionEntity
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 下载管理列表的一行：分组标题（进行中/待安装/已安装）或一个下载任务
 */
class DownloadItem : SectionEntity {
    override val isHeader: Boolean
    var header: String? = null
    var appInfo: AppInfo? = null
    /** 游戏的圈子与代金券信息（服务器按 appId 批量查得） */
    var appDetail: AppCircleInfoEntity? = null
    /** 标题行是已安装分组 */
    var installed: Boolean = false

    constructor(appInfo: AppInfo) {
        this.isHeader = false
        this.appInfo = appInfo
    }

    constructor(isHeader: Boolean, header: String, installed: Boolean) {
        this.isHeader = isHeader
        this.header = header
        this.installed = installed
    }
}
