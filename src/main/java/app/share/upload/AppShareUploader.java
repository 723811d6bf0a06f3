/*
 * Uploads an app's APK, its icon and its screenshots to OSS and keeps a greenDAO record for each
 * package and user in step with those uploads, posting progress and record changes on EventBus.
 * uploadApk creates or reuses the record, starts a resumable upload and caches its task by package
 * name, so stopUploadApk and deleteUploadApk can cancel it later. Screenshots go one at a time:
 * uploadOldImgPaths compresses one image with Luban on an io thread, uploadImgLuBan puts it, and
 * its success callback either moves on to the next index or, after the last image, writes the
 * collected keys into the record. Collected keys build up in imgUploads across calls until
 * clearImgCache empties it. Every record lookup depends on the static DAO, which
 * Companion.getInstance sets when it first builds the instance.
 */
package app.share.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage;
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent;
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.upload.apkicon.ImageBytesUtils;
import app.util.SignUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.SystemUserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import top.zibin.luban.Luban;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用分享上传oss功能封装
 * 主要功能，通过uploadApk，传入参数,单例模式。
 * context为上传图片时使用
 */
public final class AppShareUploader {
   /**
    * Null until Companion.getInstance first runs, which then sets it together with
    * appShareInfoDao.
    */
   @Nullable
   public static AppShareUploader instance;
   /**
    * Each record lookup and write below is skipped while this is still null, so calls made before
    * getInstance touch no database.
    */
   @Nullable
   public static AppShareInfoDao appShareInfoDao;
   @NotNull
   public static final AppShareUploader.Companion Companion = new AppShareUploader.Companion();
   /**
    * Time in whole seconds of the last posted progress message. It starts at 0, so the first
    * callback always posts. It is shared by every upload of this instance, so the one-per-second
    * limit applies across packages.
    */
   public long oldTime;
   /**
    * Keyed by package name. uploadApk puts its new task here and replaces any earlier task for the
    * same package.
    */
   @NotNull
   public Map<String, OSSAsyncTask<ResumableUploadResult>> uploadCache = new HashMap<>();
   /**
    * Set to true by uploadApk and cleared by the first progress message, so only that first
    * message carries once = true.
    */
   public boolean Once = true;
   /**
    * Object keys of screenshots uploaded by uploadImgLuBan, appended across successive chains;
    * clearImgCache empties it.
    */
   @NotNull
   public final List<String> imgUploads = new ArrayList<>();

   /**
    * Static accessor used from inside the anonymous OSS callbacks.
    */
   public static final List<String> getImgUploads(AppShareUploader uploader) {
      return uploader.imgUploads;
   }

   public static final void setInstance(AppShareUploader uploader) {
      instance = uploader;
   }

   public static final AppShareInfoDao getAppShareInfoDao() {
      return appShareInfoDao;
   }

   /** The shared uploader of Companion.getInstance(), as the Kotlin callers reach it. */
   public static final AppShareUploader getInstance() {
      return Companion.getInstance();
   }

   public static final void setAppShareInfoDao(AppShareInfoDao dao) {
      appShareInfoDao = dao;
   }

   /**
    * Progress handler for screenshot puts from uploadImgLuBan; integer percent, e.g. 250 of 1000
    * bytes gives 25.
    */
   public static final void onImgLuBanProgress(PutObjectRequest request, long currentSize, long totalSize) {
      long progress = 100 * currentSize / totalSize;
   }

   /**
    * Progress handler registered by uploadApkIcon, with the same integer percent arithmetic.
    */
   public static final void onApkIconProgress(PutObjectRequest request, long currentSize, long totalSize) {
      long progress = 100 * currentSize / totalSize;
   }

   /**
    * Progress handler registered by uploadImgOss, with the same integer percent arithmetic.
    */
   public static final void onImgOssProgress(PutObjectRequest request, long currentSize, long totalSize) {
      long progress = 100 * currentSize / totalSize;
   }

   @NotNull
   public final Map<String, OSSAsyncTask<ResumableUploadResult>> getUploadCache() {
      return this.uploadCache;
   }

   public final void setUploadCache(@NotNull Map<String, OSSAsyncTask<ResumableUploadResult>> uploadCache) {
      this.uploadCache = uploadCache;
   }

   /**
    * Does nothing unless a task for the package is cached. The task is cancelled; if its record
    * exists, the status is written as 2 and the updated record is then posted on EventBus.
    */
   public final void stopUploadApk(@Nullable String packageName) {
      // With no cached task the method returns at once, so a package that uploadApk never started
      // leaves the database untouched.
      OSSAsyncTask<ResumableUploadResult> task = this.uploadCache.get(packageName);
      if (task != null) {
         AppShareInfoDao dao = appShareInfoDao;
         AppShareInfo record = null;
         if (dao != null) {
            QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
            if (builder != null) {
               SystemUserCache user = SystemUserCache.getSystemUserCache();
               // Records are matched by package name plus the cached user's id; with no cached
               // user the UserId condition compares against null. greenDAO's unique() returns null
               // when nothing matches and throws when more than one row matches.
               QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                       AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
               if (query != null) {
                  record = query.unique();
               }
            }
         }

         // The task is cancelled but stays in uploadCache, so a later stop or delete for the same
         // package still finds it.
         task.cancel();
         if (record != null) {
            record.setStatus(2);
            AppShareInfoDao updateDao = appShareInfoDao;
            if (updateDao != null) {
               updateDao.update(record);
            }

            EventBus.getDefault().post(record);
         }
      }

   }

   /**
    * Deletes the record of a cached upload and then cancels its task; both steps happen only when
    * a matching record is found.
    */
   public final void deleteUploadApk(@Nullable String packageName) {
      OSSAsyncTask<ResumableUploadResult> task = this.uploadCache.get(packageName);
      if (task != null) {
         AppShareInfoDao dao = appShareInfoDao;
         AppShareInfo record = null;
         if (dao != null) {
            QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
            if (builder != null) {
               SystemUserCache user = SystemUserCache.getSystemUserCache();
               QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                       AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
               if (query != null) {
                  record = query.unique();
               }
            }
         }

         if (record != null) {
            AppShareInfoDao deleteDao = appShareInfoDao;
            if (deleteDao != null) {
               deleteDao.delete(record);
            }

            task.cancel();
         }
      }

   }

   /**
    * Creates or reuses the record for apkInfo's package, marks it status 1, and starts a resumable
    * put of the APK file at apkInfo.getPath() to bucket/objectKey. The returned task is cached
    * under the package name. Completion writes status 3; failure goes through stopUploadApk.
    */
   public final void uploadApk(@Nullable String bucket, @Nullable String objectKey, @NotNull OSS oss, final @NotNull ApkListBean apkInfo, final long appId, @Nullable String features, @Nullable String introduction, @Nullable List<String> localImgPaths) {
      // Directory passed to ResumableUploadRequest as its record directory, where the SDK keeps
      // resumable state so a later upload of the same file can continue; mkdirs creates any
      // missing parents.
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmupload/oss_record/";
      File file = new File(path);
      if (!file.exists()) {
         file.mkdirs();
      }

      AppShareInfo record = null;
      AppShareInfoDao dao = appShareInfoDao;
      if (dao != null) {
         QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
         if (builder != null) {
            SystemUserCache user = SystemUserCache.getSystemUserCache();
            QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(apkInfo.getPackageName()),
                    AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
            if (query != null) {
               record = query.unique();
            }
         }
      }

      // A new record is filled from apkInfo and inserted. An existing record keeps all its fields
      // and only has its status set back to 1.
      if (record == null) {
         record = new AppShareInfo();
         record.setAppId(appId);
         record.setApkObjectKey(objectKey);
         record.setSignature(apkInfo.getMd5());
         record.setStatus(1);
         record.setName(apkInfo.getName());
         record.setPackageName(apkInfo.getPackageName());
         SystemUserCache user = SystemUserCache.getSystemUserCache();
         // Without a cached user the stored id falls back to AppConfig.defaultUserId.
         record.setUserId(user != null ? user.id : AppConfig.defaultUserId);
         record.setUpdatePackageVersion(apkInfo.getAppVersion());
         record.setUpdatePackageVersionCode(String.valueOf(apkInfo.getAppVersionCode()));
         record.setIcon(ImageBytesUtils.drawableToBytes(apkInfo.getIcon()));
         SystemUserCache signUser = SystemUserCache.getSystemUserCache();
         // The signed string joins package name, version code, size and user id as text, e.g.
         // "com.a" + 12 + 3456 + 7 gives "com.a1234567". With no user the suffix is "null". The
         // progress messages rebuild the same string, so both carry the same identification.
         record.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (signUser != null ? Long.valueOf(signUser.id) : null)));
         record.setUpdatePackageSize(apkInfo.getAppSize());
         record.setFeatures(features);
         record.setIntroduction(introduction);
         record.setLocalImgPaths(localImgPaths);
         AppShareInfoDao insertDao = appShareInfoDao;
         if (insertDao != null) {
            insertDao.insert(record);
         }
      } else {
         record.setStatus(1);
         AppShareInfoDao updateDao = appShareInfoDao;
         if (updateDao != null) {
            updateDao.update(record);
         }
      }

      // Reset before the request starts so the first progress message of this upload is flagged.
      this.Once = true;
      ResumableUploadRequest request = new ResumableUploadRequest(bucket, objectKey, apkInfo.getPath(), path);
      // progress is reported at most once per second
      request.setProgressCallback((progressRequest, currentSize, totalSize) -> {
         long currentTime = System.currentTimeMillis();
         // Both sides are in whole seconds. With oldTime 1000, a callback at 1000999 ms gives 1000
         // and is skipped, while one at 1001000 ms gives 1001 and posts.
         if (currentTime / 1000L - this.oldTime >= 1L) {
            this.oldTime = System.currentTimeMillis() / 1000L;
            // The product is computed as a long before narrowing, e.g. 3 MB of 12 MB gives 25.
            // totalSize must be nonzero.
            int progress = (int)(100L * currentSize / totalSize);
            UploadMessage message = new UploadMessage();
            message.setLocalFile(apkInfo.getPath());
            message.setProgress(progress);
            message.setOnce(this.Once);
            this.Once = false;
            message.setObjectKey(objectKey);
            message.setCurrentSize(currentSize);
            SystemUserCache user = SystemUserCache.getSystemUserCache();
            message.setIdentification(SignUtils.getSign(apkInfo.getPackageName() + apkInfo.getAppVersionCode() + apkInfo.getAppSize() + (user != null ? Long.valueOf(user.id) : null)));
            EventBus.getDefault().post(message);
         }

      });
      // Uploaded parts are kept on the server when the task is cancelled, so stopping followed by
      // another uploadApk with the same record directory can resume.
      request.setDeleteUploadOnCancelling(false);
      OSSAsyncTask<ResumableUploadResult> refutableUpload = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
         @Override
         public void onSuccess(@Nullable ResumableUploadRequest uploadRequest, @Nullable ResumableUploadResult result) {
            // The record is queried again instead of reusing the one built above, so the status
            // write sees the current row, including any change made by stop or delete in the
            // meantime.
            AppShareInfoDao dao = AppShareUploader.getAppShareInfoDao();
            AppShareInfo record = null;
            if (dao != null) {
               QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
               if (builder != null) {
                  SystemUserCache user = SystemUserCache.getSystemUserCache();
                  QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(apkInfo.getPackageName()),
                          AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
                  if (query != null) {
                     record = query.unique();
                  }
               }
            }

            if (record != null) {
               record.setStatus(3);
               AppShareInfoDao updateDao = AppShareUploader.getAppShareInfoDao();
               if (updateDao != null) {
                  updateDao.update(record);
               }

               EventBus.getDefault().post(record);
            }

         }

         @Override
         public void onFailure(@Nullable ResumableUploadRequest uploadRequest, @Nullable ClientException clientException, @Nullable ServiceException serviceException) {
            // A failed upload is treated like a user stop: the cached task is cancelled and the
            // record gets status 2 and is posted.
            AppShareUploader.this.stopUploadApk(apkInfo.getPackageName());
         }
      });
      Map<String, OSSAsyncTask<ResumableUploadResult>> cache = this.uploadCache;
      String packageName = apkInfo.getPackageName();
      // Stored after the upload has started; a second uploadApk for the same package replaces this
      // entry without cancelling the earlier task.
      cache.put(packageName, refutableUpload);
   }

   /**
    * Puts the icon's bytes at objectKey/<random>.jpg and stores that key as the record's
    * uploadImgIcon. The record is posted only if its status is already 3, as written by the APK
    * upload's success callback. Failures are only printed.
    */
   public final void uploadApkIcon(@Nullable String bucket, @Nullable String objectKey, @NotNull OSS oss, @Nullable Drawable apkIcon, @Nullable final String packageName) {
      // A fresh UUID per call, so repeated icon uploads never reuse an object key.
      String imgConsumePaths = UUID.randomUUID().toString() + ".jpg";
      PutObjectRequest request = new PutObjectRequest(bucket, objectKey + "/" + imgConsumePaths, ImageBytesUtils.drawableToBytes(apkIcon));
      request.setProgressCallback(AppShareUploader::onApkIconProgress);
      oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
         @Override
         public void onSuccess(@Nullable PutObjectRequest putRequest, @Nullable PutObjectResult result) {
            AppShareInfoDao dao = AppShareUploader.getAppShareInfoDao();
            AppShareInfo record = null;
            if (dao != null) {
               QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
               if (builder != null) {
                  SystemUserCache user = SystemUserCache.getSystemUserCache();
                  QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                          AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
                  if (query != null) {
                     record = query.unique();
                  }
               }
            }

            if (record != null) {
               record.setUploadImgIcon(putRequest != null ? putRequest.getObjectKey() : null);
               AppShareInfoDao updateDao = AppShareUploader.getAppShareInfoDao();
               if (updateDao != null) {
                  updateDao.update(record);
               }
            }

            if (record != null && record.getStatus() == 3) {
               EventBus.getDefault().post(record);
            }

         }

         @Override
         public void onFailure(@Nullable PutObjectRequest putRequest, @Nullable ClientException clientException, @Nullable ServiceException serviceException) {
            if (clientException != null) {
               clientException.printStackTrace();
            }

            if (serviceException != null) {
               serviceException.printStackTrace();
            }

         }
      });
   }

   /**
    * Compresses one local image with Luban, puts it at objectName/<random>.jpg, writes the key
    * into the record's uploadImgIcon and posts an AppIconUpdateEvent with that key. It shares the
    * uploadImgIcon field with uploadApkIcon, so whichever finishes last decides the stored key.
    */
   @SuppressLint("CheckResult")
   public final void uploadImgOss(@Nullable String bucket, @Nullable final String objectName, @NotNull final OSS oss, @Nullable String localFile, @Nullable final String packageName, @Nullable final Context context) {
      // compress with Luban off the main thread, then upload on the main thread
      Flowable.just(new File(localFile)).observeOn(Schedulers.io()).map(file -> {
         // Luban's get() returns the compressed files for the loaded input, and the first one is
         // used. Any exception here, or a null localFile when the File is built, reaches the error
         // consumer and is only printed.
         return Luban.with(context).load(file).get().get(0);
      }).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
         String imgConsumePaths = UUID.randomUUID().toString() + ".jpg";
         PutObjectRequest request = new PutObjectRequest(bucket, objectName + "/" + imgConsumePaths, file.getPath());
         request.setProgressCallback(AppShareUploader::onImgOssProgress);
         oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(@Nullable PutObjectRequest putRequest, @Nullable PutObjectResult result) {
               AppShareInfoDao dao = AppShareUploader.getAppShareInfoDao();
               AppShareInfo record = null;
               if (dao != null) {
                  QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
                  if (builder != null) {
                     SystemUserCache user = SystemUserCache.getSystemUserCache();
                     QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                             AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
                     if (query != null) {
                        record = query.unique();
                     }
                  }
               }

               // An update and event happen only when ObjectUtils reports the looked-up record as
               // non-empty.
               if (!ObjectUtils.Companion.isEmpty(record)) {
                  if (record != null) {
                     record.setUploadImgIcon(putRequest != null ? putRequest.getObjectKey() : null);
                  }

                  AppShareInfoDao updateDao = AppShareUploader.getAppShareInfoDao();
                  if (updateDao != null) {
                     updateDao.update(record);
                  }

                  EventBus eventBus = EventBus.getDefault();
                  AppIconUpdateEvent event = null;
                  if (putRequest != null) {
                     String uploadKey = putRequest.getObjectKey();
                     if (uploadKey != null) {
                        event = new AppIconUpdateEvent(uploadKey);
                     }
                  }

                  eventBus.post(event);
               }

            }

            @Override
            public void onFailure(@Nullable PutObjectRequest putRequest, @Nullable ClientException clientException, @Nullable ServiceException serviceException) {
               if (clientException != null) {
                  clientException.printStackTrace();
               }

               if (serviceException != null) {
                  serviceException.printStackTrace();
               }

            }
         });
      }, Throwable::printStackTrace);
   }

   /**
    * Handles one step of the screenshot chain: compresses imgUrl, which the chain passes as
    * pathList.get(index), and hands the result to uploadImgLuBan. A compression error posts
    * UploadFailEvent, and the chain stops there.
    */
   @SuppressLint("CheckResult")
   public final void uploadOldImgPaths(@NotNull final Context context, @Nullable final String bucket, @Nullable final String objectName, @NotNull final OSS oss, @NotNull final List<String> pathList, @Nullable String imgUrl, @Nullable final List<String> localImgPaths, final int index, @NotNull final FileUpload fileUpload, @NotNull final String packageName) {
      // The index is kept in the shared FileUpload so the success callback of uploadImgLuBan can
      // read it back and pick the next path.
      fileUpload.setIndex(index);
      Flowable.just(new File(imgUrl)).observeOn(Schedulers.io()).map(file -> {
         return Luban.with(context).load(file).get().get(0);
      }).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
         String path = file.getPath();
         // Each screenshot gets its own random file name under objectName.
         String imgConsumePaths = UUID.randomUUID().toString() + ".jpg";
         String fileName = "/" + imgConsumePaths;
         uploadImgLuBan(context, bucket, objectName, fileName, path, oss, fileUpload, pathList, localImgPaths, packageName);
      }, throwable -> {
         throwable.printStackTrace();
         EventBus.getDefault().post(new UploadFailEvent());
      });
   }

   /**
    * Empties the key list that the chain appends to. Without this, keys from an earlier chain stay
    * in front of the next chain's keys.
    */
   public final void clearImgCache() {
      this.imgUploads.clear();
   }

   /**
    * Puts one compressed screenshot at objectName + fileName. On success it records the key and
    * either continues with the next path in pathList or, after the last one, finishes the record.
    */
   private final void uploadImgLuBan(final Context context, final String bucket, final String objectName, String fileName, String fileUrl, final OSS oss, final FileUpload fileUpload, final List<String> pathList, final List<String> localImgPaths, final String packageName) {
      PutObjectRequest request = new PutObjectRequest(bucket, objectName + fileName, fileUrl);
      request.setProgressCallback(AppShareUploader::onImgLuBanProgress);
      oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
         @Override
         public void onSuccess(@Nullable PutObjectRequest requests, @Nullable PutObjectResult result) {
            // Next index from the stored one, e.g. with 3 paths and stored index 2 this gives 3.
            // That is not less than the size, so the else branch finalizes.
            int index = fileUpload.getIndex() + 1;
            if (requests != null) {
               String uploadKey = requests.getObjectKey();
               if (uploadKey != null) {
                  AppShareUploader.getImgUploads(AppShareUploader.this).add(uploadKey);
               }
            }

            // upload the next image, or finish the record after the last one
            if (pathList.size() > index) {
               // The recursion runs uploads strictly one after another, so keys land in imgUploads
               // in pathList order.
               uploadOldImgPaths(context, bucket, objectName, oss, pathList, pathList.get(index), localImgPaths, index, fileUpload, packageName);
            } else {
               AppShareInfoDao dao = AppShareUploader.getAppShareInfoDao();
               AppShareInfo record = null;
               if (dao != null) {
                  QueryBuilder<AppShareInfo> builder = dao.queryBuilder();
                  if (builder != null) {
                     SystemUserCache user = SystemUserCache.getSystemUserCache();
                     QueryBuilder<AppShareInfo> query = builder.where(AppShareInfoDao.Properties.PackageName.eq(packageName),
                             AppShareInfoDao.Properties.UserId.eq(user != null ? Long.valueOf(user.id) : null));
                     if (query != null) {
                        record = query.unique();
                     }
                  }
               }

               if (record != null) {
                  // Previously uploaded keys passed in as localImgPaths are appended after this
                  // chain's new keys, so the stored list is new keys first, then the earlier ones.
                  if (localImgPaths != null && !localImgPaths.isEmpty()) {
                     AppShareUploader.getImgUploads(AppShareUploader.this).addAll(localImgPaths);
                  }

                  record.setUploadImgKeys(AppShareUploader.getImgUploads(AppShareUploader.this));
                  record.setImgBucket(bucket);
                  // The final step marks the images as done, sets status 3 and posts the record,
                  // so listeners see the record only after every screenshot has been put.
                  record.setImgUploadOver(true);
                  record.setStatus(3);
                  AppShareInfoDao updateDao = AppShareUploader.getAppShareInfoDao();
                  if (updateDao != null) {
                     updateDao.update(record);
                  }

                  EventBus.getDefault().post(record);
               }
            }

         }

         @Override
         public void onFailure(@Nullable PutObjectRequest requests, @Nullable ClientException clientException, @Nullable ServiceException serviceException) {
            // Any failed put posts UploadFailEvent and ends the chain; later paths in pathList are
            // not attempted, and keys already collected stay in imgUploads.
            EventBus.getDefault().post(new UploadFailEvent());
            if (clientException != null) {
               clientException.printStackTrace();
            }

            if (serviceException != null) {
               serviceException.printStackTrace();
            }

         }
      });
   }

   /**
    * Static holder that builds the shared instance on first use.
    */
   public static final class Companion {
      public Companion() {
      }

      @Nullable
      public final AppShareUploader getInstance() {
         // The first call creates the uploader and takes the DAO from BamenDBManager's session;
         // later calls return the same object and leave the DAO unchanged.
         if (AppShareUploader.instance == null) {
            AppShareUploader.setInstance(new AppShareUploader());
            AppShareUploader.setAppShareInfoDao(BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao());
         }

         return AppShareUploader.instance;
      }
   }
}
