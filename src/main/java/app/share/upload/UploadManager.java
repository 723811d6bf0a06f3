/*
 * Coordinates uploads to Alibaba Cloud OSS for sharing an installed app: a resumable apk upload, a
 * chain of compressed screenshots, and the app icon from either a drawable or a file. A lazily
 * created singleton keeps the greenDAO AppShareInfoDao in a static field. Every callback uses that
 * DAO to find the current user's record by package name and user id, update its status and upload
 * fields, and post it on the EventBus. Running apk tasks are kept per package name so
 * stopUploadApk and deleteUploadApk can cancel them. Companion.getInstance must run first, because
 * until then the DAO is null and all record reads and writes are skipped.
 */
package app.share.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage;
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent;
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import app.upload.apkicon.ImageBytesUtils;
import app.util.SignUtils;
import app.download.okhttp.SystemUserCache;
import app.core.base.config.AppConfig;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import org.greenrobot.eventbus.EventBus;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alibaba.sdk.android.oss.OSS;

public final class UploadManager {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Set once by Companion.getInstance. Every lookup here and in the callbacks checks it for null
     * and then quietly skips database work.
     */
    @Nullable
    public static AppShareInfoDao shareInfoDao;
    @Nullable
    public static UploadManager instance;
    /**
     * Object keys of the screenshots uploaded so far in the current chain; ImageUploadCallback
     * fills it and only clearImgCache empties it.
     */
    @NotNull
    public final List<String> imgUploads;
    /**
     * Holds one running apk task per package name. A second uploadApk for the same package
     * replaces the entry, and entries are not removed when tasks finish.
     */
    @NotNull
    public Map<String, OSSAsyncTask<ResumableUploadResult>> uploadCache;
    /**
     * Time of the last posted apk progress, counted in seconds rather than milliseconds. It starts
     * at 0, so the first callback always posts.
     */
    public long oldTime;
    /**
     * Copied into each progress message's once flag: true for the first message after uploadApk,
     * false afterwards.
     */
    public boolean Once;
    
    public UploadManager() {
        this.uploadCache = new HashMap<String, OSSAsyncTask<ResumableUploadResult>>();
        this.Once = true;
        this.imgUploads = new ArrayList<String>();
    }
    
    @SuppressLint(value = { "SimpleDateFormat" })
    public final void uploadApk(@Nullable final Context context, @Nullable final String bucket, @Nullable final String objectKey, @NotNull final OSS oss, @NotNull final ApkListBean apkInfo, @Nullable final String introduction, @Nullable final String features, @Nullable final List<String> addedTagList) {
        // Directory where the OSS SDK keeps resumable upload records, so a restarted upload of the
        // same file and key can continue from the parts already uploaded.
        final String progressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmupload/oss_record/";
        if (!new File(progressPath).exists()) {
            new File(progressPath).mkdirs();
        }
        // Finds the current user's record for the package, as the callbacks do; the result is null
        // when the DAO is missing or nothing matches.
        final AppShareInfoDao dao = UploadManager.shareInfoDao;
        AppShareInfo found = null;
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                if (queryBuilder != null) {
                    final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                    final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)apkInfo.getPackageName()), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                    if (where != null) {
                        found = where.unique();
                        break query;
                    }
                }
            }
            found = null;
        }
        final AppShareInfo shareInfo = found;
        // On the first upload of this package for this user, a new record with status 1 is
        // inserted, holding the apk's metadata, icon bytes and upload times. A retry keeps the
        // existing record and only resets its status to 1, so a changed bucket or object key is
        // not saved.
        if (shareInfo == null) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            final AppShareInfo newInfo = new AppShareInfo();
            newInfo.setUploadTime(simpleDateFormat.format(new Date()));
            // Seconds since the epoch, stored next to the minute-precision display text above.
            newInfo.setUploadTimeLong(System.currentTimeMillis() / 1000);
            newInfo.setApkLocalFile(apkInfo.getPath());
            newInfo.setApkObjectKey(objectKey);
            newInfo.setApkBucket(bucket);
            newInfo.setPackageName(apkInfo.getPackageName());
            newInfo.setSignature(apkInfo.getMd5());
            newInfo.setStatus(1);
            newInfo.setName(apkInfo.getName());
            newInfo.setVersion(apkInfo.getAppVersion());
            newInfo.setVersionCode(String.valueOf(apkInfo.getAppVersionCode()));
            newInfo.setIcon(ImageBytesUtils.drawableToBytes(apkInfo.getIcon()));
            newInfo.setIntroduction(introduction);
            final SystemUserCache identityUser = SystemUserCache.getSystemUserCache();
            // The identification is a signature of package name, version code, size and user id
            // joined as text. For example, package "com.a", code 5, size 100 and user 9 give the
            // input "com.a51009"; with no system user the last part is the text "null".
            // onApkProgress builds the same value for each message.
            newInfo.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (identityUser != null ? Long.valueOf(identityUser.id) : null)));
            newInfo.setSize(apkInfo.getAppSize());
            newInfo.setFeatures(features);
            final SystemUserCache owner = SystemUserCache.getSystemUserCache();
            // Falls back to AppConfig.defaultUserId when no user is cached.
            newInfo.setUserId(owner != null ? owner.id : AppConfig.defaultUserId);
            newInfo.setAddedTagList(addedTagList);
            newInfo.setSixtyFourSign(0);
            final AppShareInfoDao insertDao = UploadManager.shareInfoDao;
            if (insertDao != null) {
                insertDao.insert(newInfo);
            }
        }
        else {
            shareInfo.setStatus(1);
            final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
            if (updateDao != null) {
                updateDao.update(shareInfo);
            }
        }
        // Reset before the request starts, so the first progress message of this upload is
        // flagged.
        this.Once = true;
        final ResumableUploadRequest request = new ResumableUploadRequest(bucket, objectKey, apkInfo.getPath(), progressPath);
        request.setProgressCallback((progressRequest, currentSize, totalSize) -> onApkProgress(this, apkInfo, objectKey, (ResumableUploadRequest) progressRequest, currentSize, totalSize));
        // Keeps the uploaded parts when the task is cancelled. This lets stopUploadApk pause the
        // upload instead of discarding it, and a later uploadApk can resume from the record
        // directory.
        request.setDeleteUploadOnCancelling(Boolean.valueOf(false));
        // ApkUploadCallback settles the record on completion. The task is cached under the package
        // name so stop and delete can cancel it.
        final OSSAsyncTask<ResumableUploadResult> task = oss.asyncResumableUpload(request, new ApkUploadCallback(apkInfo, this));
        final Map<String, OSSAsyncTask<ResumableUploadResult>> uploadCache = this.uploadCache;
        final String packageName = apkInfo.getPackageName();
        uploadCache.put(packageName, task);
    }
    
    // Posts the apk upload progress at most once per second
    public static final void onApkProgress(final UploadManager manager, final ApkListBean apkInfo, final String objectKey, final ResumableUploadRequest request, final long currentSize, final long totalSize) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long millisPerSecond = 1000;
        // Throttled on whole seconds. With oldTime 41, a call at 41.9 s gives 41 - 41 = 0 and is
        // dropped; a call at 42.1 s posts and stores 42.
        if (currentTimeMillis / millisPerSecond - manager.oldTime >= 1L) {
            manager.oldTime = System.currentTimeMillis() / millisPerSecond;
            // The percentage is truncated, e.g. 37 MB of 120 MB gives 3700 / 120 = 30.
            final int progress = (int)(100 * currentSize / totalSize);
            final UploadMessage message = new UploadMessage();
            message.setLocalFile(apkInfo.getPath());
            message.setProgress(progress);
            message.setOnce(manager.Once);
            manager.Once = false;
            message.setObjectKey(objectKey);
            message.setCurrentSize(currentSize);
            final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
            message.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (userInfo != null ? Long.valueOf(userInfo.id) : null)));
            EventBus.getDefault().post(message);
        }
    }
    
    /**
     * Call this before starting a new screenshot chain, otherwise keys from the previous chain are
     * saved along with the new ones.
     */
    public final void clearImgCache() {
        this.imgUploads.clear();
    }
    
    /**
     * Puts one compressed file under objectKey + objectName; ImageUploadCallback then continues
     * the chain with the same arguments.
     */
    private final void uploadImgOss(final Context context, final String bucket, final String objectKey, final String objectName, final String localFile, final OSS oss, final FileUpload fileUpload, final List<String> list, final String packageName, final String shareDetail) {
        final PutObjectRequest request = new PutObjectRequest(bucket, objectKey + objectName, localFile);
        request.setProgressCallback(UploadManager::onImgProgress);
        oss.asyncPutObject(request, new ImageUploadCallback(fileUpload, list, this, context, bucket, objectKey, oss, packageName, shareDetail));
    }
    
    public static final void onImgProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    @SuppressLint(value = { "CheckResult" })
    public final void uploadImgLuban(@NotNull final Context context, @Nullable final String bucket, @Nullable final String objectKey, @NotNull final OSS oss, @NotNull final List<String> pathList, @Nullable final String imagePath, final int index, @NotNull final FileUpload fileUpload, @Nullable final String packageName, @Nullable final String shareDetail) {
        // The index is stored before compression, so ImageUploadCallback reads this image's
        // position when the put completes.
        fileUpload.setIndex(index);
        // Compression runs on the io scheduler and the put starts on the main thread. A
        // compression error posts UploadFailEvent and, like a failed put, ends the chain.
        Flowable.just(new File(imagePath)).observeOn(Schedulers.io()).map(file -> compressImage(context, file)).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> uploadCompressedImg(this, context, bucket, objectKey, oss, fileUpload, pathList, packageName, shareDetail, file), (Consumer<Throwable>) throwable -> {
            throwable.printStackTrace();
            EventBus.getDefault().post(new UploadFailEvent());
        });
    }
    
    public static final File compressImage(final Context context, final File file) throws IOException {
        // Luban returns a list of compressed files for the loaded input; only the first is used,
        // since a single file was loaded.
        return Luban.with(context).load(file).get().get(0);
    }
    
    public static final void uploadCompressedImg(final UploadManager manager, final Context context, final String bucket, final String objectKey, final OSS oss, final FileUpload fileUpload, final List<String> pathList, final String packageName, final String shareDetail, final File file) {
        final String path = file.getPath();
        // Each image gets a random UUID name, so repeated uploads of one file do not overwrite
        // each other. The leading slash makes the key objectKey + "/" + uuid + ".jpg".
        final String fileName = UUID.randomUUID().toString() + ".jpg";
        final String objectName = "/" + fileName;
        manager.uploadImgOss(context, bucket, objectKey, objectName, path, oss, fileUpload, pathList, packageName, shareDetail);
    }
    
    /**
     * Uploads the icon from a drawable. The bytes come from ImageBytesUtils and go straight to the
     * key imgUploadPath/uuid.jpg, with no compression and no local file; IconUploadCallback
     * records the key.
     */
    public final void uploadApkIcon(@Nullable final String bucket, @Nullable final String imgUploadPath, @NotNull final OSS oss, @Nullable final Drawable apkIcon, @Nullable final String packageName) {
        final String uuid = UUID.randomUUID().toString();
        final StringBuilder sb = new StringBuilder();
        sb.append(uuid);
        sb.append(".jpg");
        final String fileName = sb.toString();
        final StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(imgUploadPath);
        keyBuilder.append("/");
        keyBuilder.append(fileName);
        final PutObjectRequest request = new PutObjectRequest(bucket, keyBuilder.toString(), ImageBytesUtils.drawableToBytes(apkIcon));
        request.setProgressCallback(UploadManager::onDrawableProgress);
        oss.asyncPutObject(request, new IconUploadCallback(packageName));
    }
    
    public static final void onDrawableProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    /**
     * Uploads the icon from a file path. Luban compresses the file on the io scheduler and the put
     * starts on the main thread; a compression error is only logged.
     */
    @SuppressLint(value = { "CheckResult" })
    public final void uploadApkIcon(@Nullable final String bucket, @Nullable final String objectKey, @NotNull final OSS oss, @NotNull final String apkIcon, @Nullable final String packageName, @Nullable final Context context) {
        Flowable.just(new File(apkIcon)).observeOn(Schedulers.io()).map(file -> compressApkIcon(context, file)).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> uploadCompressedApkIcon(bucket, objectKey, oss, packageName, file), (Consumer<Throwable>) Throwable::printStackTrace);
    }
    
    public static final File compressApkIcon(final Context context, final File file) throws IOException {
        return Luban.with(context).load(file).get().get(0);
    }
    
    public static final void uploadCompressedApkIcon(final String bucket, final String objectKey, final OSS oss, final String packageName, final File file) {
        final String fileName = UUID.randomUUID().toString() + ".jpg";
        // Uses the same random key scheme as the drawable variant, here objectKey/uuid.jpg, read
        // from the compressed file's path.
        final PutObjectRequest request = new PutObjectRequest(bucket, objectKey + "/" + fileName, file.getPath());
        request.setProgressCallback(UploadManager::onIconFileProgress);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(@Nullable final PutObjectRequest uploadRequest, @Nullable final PutObjectResult result) {
                final AppShareInfoDao dao = UploadManager.shareInfoDao;
                String uploadedKey = null;
                Object event = null;
                AppShareInfo found = null;
                query: {
                    if (dao != null) {
                        final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                        if (queryBuilder != null) {
                            final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                            final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                            if (where != null) {
                                found = where.unique();
                                break query;
                            }
                        }
                    }
                    found = null;
                }
                // With a record, only the uploadImgIcon field receives the key;
                // IconUploadCallback, by contrast, also sets httpAppIcon. The record is posted
                // only at status 3.
                if (!ObjectUtils.Companion.isEmpty(found)) {
                    if (found != null) {
                        if (uploadRequest != null) {
                            uploadedKey = uploadRequest.getObjectKey();
                        }
                        found.setUploadImgIcon(uploadedKey);
                    }
                    final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
                    if (updateDao != null) {
                        updateDao.update(found);
                    }
                    if (found != null && found.getStatus() == 3) {
                        EventBus.getDefault().post(found);
                    }
                }
                else {
                    // Without a record nothing is saved, and the key is posted as an
                    // AppIconUpdateEvent instead.
                    final EventBus bus = EventBus.getDefault();
                    if (uploadRequest != null) {
                        final String key = uploadRequest.getObjectKey();
                        if (key != null) {
                            event = new AppIconUpdateEvent(key);
                        }
                    }
                    bus.post(event);
                }
            }
            
            @Override
            public void onFailure(@Nullable final PutObjectRequest uploadRequest, @Nullable final ClientException clientException, @Nullable final ServiceException serviceException) {
                // Failures are only logged.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }
    
    public static final void onIconFileProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    @NotNull
    public final Map<String, OSSAsyncTask<ResumableUploadResult>> getUploadCache() {
        return this.uploadCache;
    }
    
    /**
     * Replacing the map drops every task reference held so far, so stopUploadApk and
     * deleteUploadApk can no longer cancel those tasks.
     */
    public final void setUploadCache(@NotNull final Map<String, OSSAsyncTask<ResumableUploadResult>> uploadCache) {
        this.uploadCache = uploadCache;
    }
    
    /**
     * Pauses a cached apk upload: cancels the task, then sets the record's status to 2, saves it
     * and posts it. Nothing happens when no task was cached for the package. The cache entry
     * stays, so a second call cancels and posts again.
     */
    public final void stopUploadApk(@Nullable final String packageName) {
        final OSSAsyncTask<ResumableUploadResult> task = this.uploadCache.get(packageName);
        if (task != null) {
            final AppShareInfoDao dao = UploadManager.shareInfoDao;
            AppShareInfo found = null;
            query: {
                if (dao != null) {
                    final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                    if (queryBuilder != null) {
                        final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                        final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                        if (where != null) {
                            found = where.unique();
                            break query;
                        }
                    }
                }
                found = null;
            }
            task.cancel();
            if (found != null) {
                found.setStatus(2);
                final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
                if (updateDao != null) {
                    updateDao.update(found);
                }
                EventBus.getDefault().post((Object)found);
            }
        }
    }
    
    /**
     * Cancels a cached upload only when the user's record also exists. The record is deleted only
     * when sign is non-empty; otherwise it stays with its current status, and in neither case is
     * an event posted.
     */
    public final void deleteUploadApk(@Nullable final String packageName, @Nullable final String sign) {
        final OSSAsyncTask<ResumableUploadResult> task = this.uploadCache.get(packageName);
        if (task != null) {
            final AppShareInfoDao dao = UploadManager.shareInfoDao;
            AppShareInfo found = null;
            query: {
                if (dao != null) {
                    final QueryBuilder<AppShareInfo> queryBuilder = dao.queryBuilder();
                    if (queryBuilder != null) {
                        final SystemUserCache userInfo = SystemUserCache.getSystemUserCache();
                        final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                        if (where != null) {
                            found = where.unique();
                            break query;
                        }
                    }
                }
                found = null;
            }
            if (found != null) {
                if (!TextUtils.isEmpty(sign)) {
                    final AppShareInfoDao deleteDao = UploadManager.shareInfoDao;
                    if (deleteDao != null) {
                        deleteDao.delete(found);
                    }
                }
                task.cancel();
            }
        }
    }
    
    /** The shared manager of Companion.getInstance(), as the Kotlin callers reach it. */
    @Nullable
    public static UploadManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Bridge accessors for the static fields, used by Companion, plus the imgUploads accessor used
     * by ImageUploadCallback.
     */
    public static final UploadManager access$getInstance$cp() {
        return UploadManager.instance;
    }
    
    public static final void access$setInstance$cp(final UploadManager instance) {
        UploadManager.instance = instance;
    }
    
    public static final AppShareInfoDao access$getShareInfoDao$cp() {
        return UploadManager.shareInfoDao;
    }
    
    public static final void access$setShareInfoDao$cp(final AppShareInfoDao shareInfoDao) {
        UploadManager.shareInfoDao = shareInfoDao;
    }
    
    public static final List access$getImgUploads$p(final UploadManager uploadManager) {
        return uploadManager.imgUploads;
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        @Nullable
        public final UploadManager getInstance() {
            // On the first call the DAO is fetched from BamenDBManager's session before the
            // manager is created, so callbacks of any upload started afterwards can reach the
            // database.
            if (UploadManager.access$getInstance$cp() == null) {
                UploadManager.access$setShareInfoDao$cp(BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao());
                UploadManager.access$setInstance$cp(new UploadManager());
            }
            return UploadManager.access$getInstance$cp();
        }
    }
}
