/*
 * Handles the end of a resumable apk upload started by UploadManager.uploadApk. On success it
 * finds the current user's AppShareInfo record for the package, sets it to progress 100, sets the
 * apk flag and status 3, saves it and posts it on the EventBus. On failure it passes the package
 * name back to the manager's stopUploadApk.
 */
package app.share.upload;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import app.download.okhttp.SystemUserCache;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class ApkUploadCallback implements OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    /**
     * The package name of this bean is both the lookup key for the record and the key of the
     * manager's task cache.
     */
    public final ApkListBean apkInfo;
    public final UploadManager uploadManager;
    
    public ApkUploadCallback(final ApkListBean apkInfo, final UploadManager uploadManager) {
        this.apkInfo = apkInfo;
        this.uploadManager = uploadManager;
    }
    
    @Override
    public void onSuccess(@Nullable final ResumableUploadRequest request, @Nullable final ResumableUploadResult result) {
        final AppShareInfoDao dao = UploadManager.shareInfoDao;
        AppShareInfo shareInfo = null;
        // The labelled block leaves shareInfo null when the DAO, builder or where clause is
        // missing. The where clause matches the package and the current user's id, or a null user
        // id when no system user is cached. greenDAO's unique() gives null when nothing matches
        // and throws when more than one row matches.
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                if (queryBuilder != null) {
                    final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                    final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)this.apkInfo.getPackageName()), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                    if (where != null) {
                        shareInfo = where.unique();
                        break query;
                    }
                }
            }
            shareInfo = null;
        }
        final AppShareInfo found = shareInfo;
        // Without a matching record nothing is saved or posted.
        if (found != null) {
            found.setProgress(100);
            found.setApkUploadOver(true);
            found.setStatus(3);
            final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
            if (updateDao != null) {
                updateDao.update(found);
            }
            EventBus.getDefault().post(found);
        }
    }
    
    @Override
    public void onFailure(@Nullable final ResumableUploadRequest request, @Nullable final ClientException clientException, @Nullable final ServiceException serviceException) {
        // stopUploadApk cancels the task cached under this package and, when a record exists,
        // marks it with status 2. Without a cached task the failure leaves no trace.
        this.uploadManager.stopUploadApk(this.apkInfo.getPackageName());
    }
}
