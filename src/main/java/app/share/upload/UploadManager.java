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
import com.torvenix.pellanix.download.bean.ObjectUtils;

import h.c.b.a.a.j.j0;
import h.c.b.a.a.j.k0;
import h.c.b.a.a.j.m0;
import h.c.b.a.a.j.n0;
import app.upload.apkicon.ImageBytesUtils;
import app.util.SignUtils;
import app.download.okhttp.UserInfoCache;
import app.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import k.a.e1.b;
import k.a.l_2;
import k.a.x0.g_2;

import o.e3.x.w_2;
import o.i0;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import s.d.a.d_2;
import s.d.a.e_2;

import h.c.b.a.a.c_2;

@i0(d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010%\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 42\u00020\u0001:\u00014B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0012\u001a\u00020\u0013J\u001a\u0010\u0014\u001a\u00020\u00132\b\u0010\u0015\u001a\u0004\u0018\u00010\u00072\b\u0010\u0016\u001a\u0004\u0018\u00010\u0007J\u0010\u0010\u0017\u001a\u00020\u00132\b\u0010\u0015\u001a\u0004\u0018\u00010\u0007J\\\u0010\u0018\u001a\u00020\u00132\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00072\b\u0010\u001c\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\u00072\b\u0010\"\u001a\u0004\u0018\u00010\u00072\u0010\u0010#\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0018\u00010$H\u0007J6\u0010%\u001a\u00020\u00132\b\u0010\u001b\u001a\u0004\u0018\u00010\u00072\b\u0010&\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u001d\u001a\u00020\u001e2\b\u0010'\u001a\u0004\u0018\u00010(2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0007J@\u0010%\u001a\u00020\u00132\b\u0010\u001b\u001a\u0004\u0018\u00010\u00072\b\u0010&\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010'\u001a\u00020\u00072\b\u0010\u0015\u001a\u0004\u0018\u00010\u00072\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0007Jh\u0010)\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00072\b\u0010&\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u001d\u001a\u00020\u001e2\f\u0010*\u001a\b\u0012\u0004\u0012\u00020\u00070$2\b\u0010+\u001a\u0004\u0018\u00010\u00072\u0006\u0010,\u001a\u00020-2\u0006\u0010.\u001a\u00020/2\b\u0010\u0015\u001a\u0004\u0018\u00010\u00072\b\u00100\u001a\u0004\u0018\u00010\u0007H\u0007Jf\u00101\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00072\b\u0010&\u001a\u0004\u0018\u00010\u00072\u0006\u00102\u001a\u00020\u00072\u0006\u00103\u001a\u00020\u00072\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010.\u001a\u00020/2\f\u0010*\u001a\b\u0012\u0004\u0012\u00020\u00070$2\b\u0010\u0015\u001a\u0004\u0018\u00010\u00072\b\u00100\u001a\u0004\u0018\u00010\u0007H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R.\u0010\n\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011\u00a8\u00065", d2 = { "Lcom/torvenix/pellanix/appcenter/ui/business/UploadManager;", "", "()V", "Once", "", "imgUploads", "", "", "oldTime", "", "uploadCache", "", "Lcom/alibaba/sdk/android/oss/internal/OSSAsyncTask;", "Lcom/alibaba/sdk/android/oss/model/ResumableUploadResult;", "getUploadCache", "()Ljava/util/Map;", "setUploadCache", "(Ljava/util/Map;)V", "clearImgCache", "", "deleteUploadApk", "packageName", "sign", "stopUploadApk", "uploadApk", "context", "Landroid/content/Context;", "bucket", "objectKey", "oss", "Lcom/alibaba/sdk/android/oss/OSS;", "apkInfo", "Lcom/torvenix/pellanix/appcenter/data/bean/appsharedetails/ApkListBean;", "introduction", "features", "addedTagList", "", "uploadApkIcon", "imgUploadPath", "apkIcon", "Landroid/graphics/drawable/Drawable;", "uploadImgLuban", "pathList", "imgUrl", "index", "", "fileUpload", "Lcom/torvenix/pellanix/appcenter/data/bean/appsharedetails/FileUpload;", "shareDetail", "uploadImgOss", "objectName", "localFile", "Companion", "appCenter_release" }, k = 1, mv = { 1, 6, 0 }, xi = 48)
public final class UploadManager {
    @d_2
    public static final Companion Companion = new Companion((w_2)null);
    @e_2
    public static AppShareInfoDao shareInfoDao;
    @e_2
    public static UploadManager instance;
    @d_2
    public final List<String> imgUploads;
    @d_2
    public Map<String, h.c.b.a.a.i.d_2<n0>> uploadCache;
    public long oldTime;
    public boolean Once;
    
    public UploadManager() {
        this.uploadCache = new HashMap<String, h.c.b.a.a.i.d_2<n0>>();
        this.Once = true;
        this.imgUploads = new ArrayList<String>();
    }
    
    @SuppressLint(value = { "SimpleDateFormat" })
    public final void uploadApk(@e_2 final Context context, @e_2 final String bucket, @e_2 final String objectKey, @d_2 final c_2 oss, @d_2 final ApkListBean apkInfo, @e_2 final String introduction, @e_2 final String features, @e_2 final List<String> addedTagList) {
        final String progressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmupload/oss_record/";
        if (!new File(progressPath).exists()) {
            new File(progressPath).mkdirs();
        }
        final AppShareInfoDao dao = UploadManager.shareInfoDao;
        AppShareInfo found = null;
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                if (queryBuilder != null) {
                    final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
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
        if (shareInfo == null) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            final AppShareInfo newInfo = new AppShareInfo();
            newInfo.setUploadTime(simpleDateFormat.format(new Date()));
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
            newInfo.setIcon(ImageBytesUtils.toBytes(apkInfo.getIcon()));
            newInfo.setIntroduction(introduction);
            final UserInfoCache identityUser = UserInfoCache.CachedIdentifiers.getUserInfo();
            newInfo.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (identityUser != null ? Long.valueOf(identityUser.id) : null)));
            newInfo.setSize(apkInfo.getAppSize());
            newInfo.setFeatures(features);
            final UserInfoCache owner = UserInfoCache.CachedIdentifiers.getUserInfo();
            newInfo.setUserId(owner != null ? owner.id : AppConfig.DEFAULT_USER_ID);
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
        this.Once = true;
        final m0 request = new m0(bucket, objectKey, apkInfo.getPath(), progressPath);
        request.a((progressRequest, currentSize, totalSize) -> onApkProgress(this, apkInfo, objectKey, progressRequest, currentSize, totalSize));
        request.a(Boolean.valueOf(false));
        final h.c.b.a.a.i.d_2<n0> task = oss.a(request, new ApkUploadCallback(apkInfo, this));
        final Map<String, h.c.b.a.a.i.d_2<n0>> uploadCache = this.uploadCache;
        final String packageName = apkInfo.getPackageName();
        uploadCache.put(packageName, task);
    }
    
    // Posts the apk upload progress at most once per second
    public static final void onApkProgress(final UploadManager manager, final ApkListBean apkInfo, final String objectKey, final m0 request, final long currentSize, final long totalSize) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long millisPerSecond = 1000;
        if (currentTimeMillis / millisPerSecond - manager.oldTime >= 1L) {
            manager.oldTime = System.currentTimeMillis() / millisPerSecond;
            final int progress = (int)(100 * currentSize / totalSize);
            final UploadMessage message = new UploadMessage();
            message.setLocalFile(apkInfo.getPath());
            message.setProgress(progress);
            message.setOnce(manager.Once);
            manager.Once = false;
            message.setObjectKey(objectKey);
            message.setCurrentSize(currentSize);
            final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
            message.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (userInfo != null ? Long.valueOf(userInfo.id) : null)));
            s.b.a.c_2.f().c(message);
        }
    }
    
    public final void clearImgCache() {
        this.imgUploads.clear();
    }
    
    private final void uploadImgOss(final Context context, final String bucket, final String objectKey, final String objectName, final String localFile, final c_2 oss, final FileUpload fileUpload, final List<String> list, final String packageName, final String shareDetail) {
        final j0 request = new j0(bucket, objectKey + objectName, localFile);
        request.a(UploadManager::onImgProgress);
        oss.a(request, new ImageUploadCallback(fileUpload, list, this, context, bucket, objectKey, oss, packageName, shareDetail));
    }
    
    public static final void onImgProgress(final j0 request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    @SuppressLint(value = { "CheckResult" })
    public final void uploadImgLuban(@d_2 final Context context, @e_2 final String bucket, @e_2 final String objectKey, @d_2 final c_2 oss, @d_2 final List<String> pathList, @e_2 final String imagePath, final int index, @d_2 final FileUpload fileUpload, @e_2 final String packageName, @e_2 final String shareDetail) {
        fileUpload.setIndex(index);
        l_2.m(new File(imagePath)).a(b.b()).u(file -> compressImage(context, file)).a(k.a.s0.e.a.a()).j((g_2<File>) file -> uploadCompressedImg(this, context, bucket, objectKey, oss, fileUpload, pathList, packageName, shareDetail, file));
    }
    
    public static final File compressImage(final Context context, final File file) throws IOException {
        return w.a.a.c_2.e(context).a(file).a();
    }
    
    public static final void uploadCompressedImg(final UploadManager manager, final Context context, final String bucket, final String objectKey, final c_2 oss, final FileUpload fileUpload, final List<String> pathList, final String packageName, final String shareDetail, final File file) {
        final String path = file.getPath();
        final String fileName = UUID.randomUUID().toString() + ".jpg";
        final String objectName = "/" + fileName;
        manager.uploadImgOss(context, bucket, objectKey, objectName, path, oss, fileUpload, pathList, packageName, shareDetail);
    }
    
    public final void uploadApkIcon(@e_2 final String bucket, @e_2 final String imgUploadPath, @d_2 final c_2 oss, @e_2 final Drawable apkIcon, @e_2 final String packageName) {
        final String uuid = UUID.randomUUID().toString();
        final StringBuilder sb = new StringBuilder();
        sb.append(uuid);
        sb.append(".jpg");
        final String fileName = sb.toString();
        final StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(imgUploadPath);
        keyBuilder.append("/");
        keyBuilder.append(fileName);
        final j0 request = new j0(bucket, keyBuilder.toString(), ImageBytesUtils.toBytes(apkIcon));
        request.a(UploadManager::onDrawableProgress);
        oss.a(request, new IconUploadCallback(packageName));
    }
    
    public static final void onDrawableProgress(final j0 request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    @SuppressLint(value = { "CheckResult" })
    public final void uploadApkIcon(@e_2 final String bucket, @e_2 final String objectKey, @d_2 final c_2 oss, @d_2 final String apkIcon, @e_2 final String packageName, @e_2 final Context context) {
        l_2.m(new File(apkIcon)).a(b.b()).u(file -> compressApkIcon(context, file)).a(k.a.s0.e.a.a()).j((g_2<File>) file -> uploadCompressedApkIcon(bucket, objectKey, oss, packageName, file));
    }
    
    public static final File compressApkIcon(final Context context, final File file) throws IOException {
        return w.a.a.c_2.e(context).a(file).a();
    }
    
    public static final void uploadCompressedApkIcon(final String bucket, final String objectKey, final c_2 oss, final String packageName, final File file) {
        final String fileName = UUID.randomUUID().toString() + ".jpg";
        final j0 request = new j0(bucket, objectKey + "/" + fileName, file.getPath());
        request.a(UploadManager::onIconFileProgress);
        oss.a(request, new h.c.b.a.a.g.a<j0, k0>() {
            @Override
            public void a(@e_2 final j0 uploadRequest, @e_2 final k0 result) {
                final AppShareInfoDao dao = UploadManager.access$getShareInfoDao$cp();
                String uploadedKey = null;
                Object event = null;
                AppShareInfo found = null;
                query: {
                    if (dao != null) {
                        final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                        if (queryBuilder != null) {
                            final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
                            final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                            if (where != null) {
                                found = where.unique();
                                break query;
                            }
                        }
                    }
                    found = null;
                }
                if (!ObjectUtils.Companion.isEmpty(found)) {
                    if (found != null) {
                        if (uploadRequest != null) {
                            uploadedKey = uploadRequest.f();
                        }
                        found.setUploadImgIcon(uploadedKey);
                    }
                    final AppShareInfoDao updateDao = UploadManager.access$getShareInfoDao$cp();
                    if (updateDao != null) {
                        updateDao.update(found);
                    }
                    if (found != null && found.getStatus() == 3) {
                        s.b.a.c_2.f().c(found);
                    }
                }
                else {
                    final s.b.a.c_2 bus = s.b.a.c_2.f();
                    if (uploadRequest != null) {
                        final String key = uploadRequest.f();
                        if (key != null) {
                            event = new AppIconUpdateEvent(key);
                        }
                    }
                    bus.c(event);
                }
            }
            
            @Override
            public void a(@e_2 final j0 uploadRequest, @e_2 final h.c.b.a.a.b clientException, @e_2 final h.c.b.a.a.f_2 serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }
    
    public static final void onIconFileProgress(final j0 request, final long currentSize, final long totalSize) {
        final long progress = 100 * currentSize / totalSize;
    }
    
    @d_2
    public final Map<String, h.c.b.a.a.i.d_2<n0>> getUploadCache() {
        return this.uploadCache;
    }
    
    public final void setUploadCache(@d_2 final Map<String, h.c.b.a.a.i.d_2<n0>> uploadCache) {
        this.uploadCache = uploadCache;
    }
    
    public final void stopUploadApk(@e_2 final String packageName) {
        final h.c.b.a.a.i.d_2<n0> task = this.uploadCache.get(packageName);
        if (task != null) {
            final AppShareInfoDao dao = UploadManager.shareInfoDao;
            AppShareInfo found = null;
            query: {
                if (dao != null) {
                    final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                    if (queryBuilder != null) {
                        final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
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
                found.setStatus(2);
                final AppShareInfoDao updateDao = UploadManager.shareInfoDao;
                if (updateDao != null) {
                    updateDao.update(found);
                }
                task.a();
                s.b.a.c_2.f().c((Object)found);
            }
        }
    }
    
    public final void deleteUploadApk(@e_2 final String packageName, @e_2 final String sign) {
        final h.c.b.a.a.i.d_2<n0> task = this.uploadCache.get(packageName);
        if (task != null) {
            final AppShareInfoDao dao = UploadManager.shareInfoDao;
            AppShareInfo found = null;
            query: {
                if (dao != null) {
                    final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                    if (queryBuilder != null) {
                        final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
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
                if (!TextUtils.isEmpty((CharSequence)sign)) {
                    final AppShareInfoDao deleteDao = UploadManager.shareInfoDao;
                    if (deleteDao != null) {
                        deleteDao.delete(found);
                    }
                }
                task.a();
            }
        }
    }
    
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
        
        public Companion(final w_2 marker) {
            this();
        }
        
        @e_2
        public final UploadManager getInstance() {
            if (UploadManager.access$getInstance$cp() == null) {
                UploadManager.access$setShareInfoDao$cp(BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao());
                UploadManager.access$setInstance$cp(new UploadManager());
            }
            return UploadManager.access$getInstance$cp();
        }
    }
}
