/*
 * Resets cached download tasks for a retry. reactivate copies the caller's URL and MD5 onto a
 * separate cached record, then resets that record through prepareRetry.
 */
package purchase.dialog.validator;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;

/**
 * 重新下载前的任务校验：按应用 id 找回保存的下载记录，并丢掉已下载的部分
 */
public class AppIdValidator {

    /** 丢掉已下载的部分：从头下载，重新取下载地址 */
    public static void prepareRetry(AppInfo info) {
        info.setState(-1);
        info.setProgress(0);
        info.setResetUrl(true);
    }

    /** 该应用 id 保存的下载记录（没有时即 info 本身），带上 info 的下载地址和重新下载的标记 */
    public static AppInfo reactivate(AppInfo info) {
        AppInfo record = AppInfoCache.INSTANCE.refreshAppInfo(info);
        // When the cache hands back info itself, nothing is changed here, so info keeps its own
        // state and progress.
        if (record != info) {
            record.setDownloadUrl(info.getDownloadUrl());
            record.setFileMd5(info.getFileMd5());
            prepareRetry(record);
        }
        return record;
    }
}
