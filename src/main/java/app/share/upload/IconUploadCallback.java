/*
 * Stores where an apk icon drawable landed in object storage. After uploadApkIcon's put succeeds,
 * it finds the current user's record for the package and writes the request's object key into both
 * icon fields. It saves the record and posts it again only when its status is already 3, the value
 * ApkUploadCallback sets once the apk itself is done.
 */
package app.share.upload;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.download.okhttp.SystemUserCache;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Completion handler for the drawable icon upload from uploadApkIcon. The request's object key is
 * written to both icon fields of the current user's record for the package.
 */
public final class IconUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Serves only as the record lookup key; the upload itself does not use it.
     */
    public final String packageName;
    
    public IconUploadCallback(final String packageName) {
        this.packageName = packageName;
    }
    
    @Override
    public void onSuccess(@Nullable final PutObjectRequest request, @Nullable final PutObjectResult result) {
        final AppShareInfoDao dao = UploadManager.shareInfoDao;
        AppShareInfo shareInfo = null;
        // Same lookup as in the other callbacks: package plus current user id, null when the DAO
        // or builder is missing or nothing matches.
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                if (queryBuilder != null) {
                    final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                    final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)this.packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                    if (where != null) {
                        shareInfo = where.unique();
                        break query;
                    }
                }
            }
            shareInfo = null;
        }
        final AppShareInfo found = shareInfo;
        if (found != null) {
            // A null request clears both icon fields instead of leaving them as they were.
            found.setHttpAppIcon((request == null) ? null : request.getObjectKey());
        }
        if (found != null) {
            found.setUploadImgIcon((request == null) ? null : request.getObjectKey());
        }
        final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
        if (updateDao != null && found != null) {
            updateDao.update(found);
        }
        // When the apk finished first, this post carries the icon key that ApkUploadCallback's
        // earlier post lacked. When the icon finishes first, the apk callback later reads the
        // saved record with the key already in it.
        final boolean uploadFinished = found != null && found.getStatus() == 3;
        if (uploadFinished) {
            EventBus.getDefault().post(found);
        }
    }
    
    @Override
    public void onFailure(@Nullable final PutObjectRequest request, @Nullable final ClientException clientException, @Nullable final ServiceException serviceException) {
        // Failures are only logged: the record keeps its previous icon fields and no event is
        // posted.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
    }
}
