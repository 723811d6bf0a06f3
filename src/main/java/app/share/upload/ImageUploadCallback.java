/*
 * Drives a chain of screenshot uploads, one image at a time. Each successful put adds its object
 * key to the manager's shared imgUploads list and asks uploadImgLuban to compress and upload the
 * next path. After the last path, the collected keys go either onto a fresh, unsaved record when a
 * share detail text is present, or into the user's stored record. A failed put posts
 * UploadFailEvent and ends the chain.
 */
package app.share.upload;

import android.content.Context;
import android.text.TextUtils;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload;
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.download.okhttp.SystemUserCache;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Carries the index of the image just uploaded; uploadImgLuban rewrites it before each step.
     */
    public final FileUpload fileUpload;
    public final List<String> pathList;
    public final UploadManager uploadManager;
    public final Context context;
    /**
     * The bucket, objectKey, oss and context are passed unchanged to each next step, so every
     * image in one chain goes under the same key prefix.
     */
    public final String bucket;
    public final String objectKey;
    public final OSS oss;
    public final String packageName;
    public final String shareDetail;
    
    public ImageUploadCallback(final FileUpload fileUpload, final List<String> pathList, final UploadManager uploadManager, final Context context, final String bucket, final String objectKey, final OSS oss, final String packageName, final String shareDetail) {
        this.fileUpload = fileUpload;
        this.pathList = pathList;
        this.uploadManager = uploadManager;
        this.context = context;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.oss = oss;
        this.packageName = packageName;
        this.shareDetail = shareDetail;
    }
    
    @Override
    public void onSuccess(@Nullable final PutObjectRequest request, @Nullable final PutObjectResult result) {
        // Next position in pathList. For three paths, success at index 0 gives 1 and success at 1
        // gives 2, both below 3, so the chain goes on; success at index 2 gives 3, which ends it.
        final int index = this.fileUpload.getIndex() + 1;
        if (request != null) {
            final String uploadedKey = request.getObjectKey();
            if (uploadedKey != null) {
                // Keys are added in completion order, which matches pathList order because the
                // next upload starts only after this one succeeds. Nothing here empties the list,
                // so it keeps growing until clearImgCache runs.
                UploadManager.access$getImgUploads$p(this.uploadManager).add(uploadedKey);
            }
        }
        if (this.pathList.size() > index) {
            this.uploadManager.uploadImgLuban(this.context, this.bucket, this.objectKey, this.oss, this.pathList, this.pathList.get(index), index, this.fileUpload, this.packageName, this.shareDetail);
        }
        else if (!TextUtils.isEmpty(this.shareDetail)) {
            final AppShareInfo shareInfo = new AppShareInfo();
            shareInfo.setUploadImgKeys(UploadManager.access$getImgUploads$p(this.uploadManager));
            shareInfo.setImgBucket(this.bucket);
            shareInfo.setImgUploadOver(true);
            shareInfo.setApkUploadOver(true);
            shareInfo.setStatus(3);
            if (shareInfo.getStatus() == 3) {
                EventBus.getDefault().post((Object)shareInfo);
            }
        }
        else {
            // Otherwise the stored record gets the keys and bucket, and it is posted only if the
            // apk has already reached status 3. If the apk finishes later, its own post carries
            // the saved image fields.
            final AppShareInfoDao dao = UploadManager.shareInfoDao;
            AppShareInfo shareInfo2 = null;
            query: {
                if (dao != null) {
                    final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                    if (queryBuilder != null) {
                        final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                        final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)this.packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                        if (where != null) {
                            shareInfo2 = where.unique();
                            break query;
                        }
                    }
                }
                shareInfo2 = null;
            }
            final AppShareInfo found = shareInfo2;
            if (found != null) {
                found.setUploadImgKeys(UploadManager.access$getImgUploads$p(this.uploadManager));
                found.setImgBucket(this.bucket);
                found.setImgUploadOver(true);
                final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
                if (updateDao != null) {
                    updateDao.update(found);
                }
                if (found.getStatus() == 3) {
                    EventBus.getDefault().post(found);
                }
            }
        }
    }
    
    @Override
    public void onFailure(@Nullable final PutObjectRequest request, @Nullable final ClientException clientException, @Nullable final ServiceException serviceException) {
        // There is no retry: the remaining paths are never uploaded, and the keys already
        // collected stay in imgUploads.
        EventBus.getDefault().post((Object)new UploadFailEvent());
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
    }
}
