/*
 * Uploads a compressed video and its cover image to OSS and keeps one DAO row per compress path
 * and user, recording status, progress, object names and final URLs. uploadVideo finds or inserts
 * that row, may start uploadImage for the cover, then starts a resumable upload and keeps its task
 * in uploadTasks. Progress and finished rows go out as EventBus events. updateUploadStatus and
 * cancelUpload use the same lookup to persist or delete the row and cancel the task. One singleton
 * holds the client, the saveDrafts and uploadState flags, and the progress throttle for all
 * uploads.
 */
package braroria.player;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.torvenix.braroria.bean.GVImageUploadBus;
import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.bean.VideoUploadBus;
import com.torvenix.braroria.db.VideoUploadBeanDao;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;

import app.core.base.config.AppConfig;
import app.config.callback.ResultCallback;
import app.download.okhttp.UserInfoCache;
import braroria.data.BraroRiaDaoProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VideoUploadManager {

    public static String TAG = "GVVideoUploadManage";
    public static VideoUploadManager instance;
    /**
     * Stays null until initOssClient runs. uploadVideo and uploadImage use it directly, so
     * initOssClient must be called before them, while uploadObjectToOss creates it on demand.
     */
    public OSS ossClient;
    public VideoUploadBeanDao uploadBeanDao;
    /**
     * Read inside the upload callbacks. It decides whether the success callback gets the finished
     * row, whether cover results are posted as GVImageUploadBus events, and whether status changes
     * flag the row as a draft.
     */
    public boolean saveDrafts;

    public boolean firstProgressReport = true;
    /**
     * Epoch seconds of the last posted progress event. A single value is shared by every upload,
     * so parallel uploads throttle each other.
     */
    public long lastProgressTime;

    /**
     * Last percent computed by any upload's progress callback; per-upload values are kept in
     * uploadProgress.
     */
    public int progress;

    /**
     * When this equals 1, a failed upload leaves the stored status alone instead of setting 3.
     */
    public int uploadState;

    /**
     * Running resumable-upload tasks keyed by compress path. updateUploadStatus and cancelUpload
     * look them up here to cancel them. synchronizedMap makes each get and put atomic.
     */
    public Map<String, OSSAsyncTask<ResumableUploadResult>> uploadTasks = Collections.synchronizedMap(new HashMap<String, OSSAsyncTask<ResumableUploadResult>>());

    /**
     * Last throttled percent per compress path. The progress callback writes it, and
     * updateUploadStatus copies it into the row.
     */
    private final Map<String, Integer> uploadProgress = Collections.synchronizedMap(new HashMap<String, Integer>());

    public void setSaveDrafts(boolean saveDrafts) {
        this.saveDrafts = saveDrafts;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public static VideoUploadManager getInstance() {
        if (instance == null) {
            synchronized (VideoUploadManager.class) {
                if (instance == null) {
                    instance = new VideoUploadManager();
                }
            }
        }
        return instance;
    }

    private VideoUploadBeanDao getBeanDao() {
        if (uploadBeanDao == null) {
            uploadBeanDao = BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao();
        }
        return uploadBeanDao;
    }

    /**
     * Builds the client once. While ossClient is non-null, later calls do nothing, so a change of
     * user or config does not rebuild it. The credentials provider fetches upload credentials for
     * the current user id. The client gets 15 s connect and socket timeouts, at most 5 concurrent
     * requests and 2 retries, and holds the application context rather than the one passed in.
     */
    public void initOssClient(Context context) {
        if (ossClient == null) {
            // API_DOMAIN is joined to the path with no separator, so its configured value must end
            // with a slash.
            String APP_API = AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info" +
                    "?userId=" + UserInfoCache.loadUserCache().id + "&systemModule=NEW_GAME_VIDEO";

            OSSAuthCredentialsProvider authorization = new OSSAuthCredentialsProvider(APP_API);

            ClientConfiguration configure = new ClientConfiguration();
            configure.setConnectionTimeout(15 * 1000);
            configure.setSocketTimeout(15 * 1000);
            configure.setMaxConcurrentRequest(5);
            configure.setMaxErrorRetry(2);

            ossClient = new OSSClient(context.getApplicationContext(), AppConfig.getValue("OSS_ENDPOINT"), authorization, configure);
        }
    }

    public void uploadVideo(final String uploadFilePath, final VideoUploadBean videoBean, final ResultCallback<VideoUploadBean> callback) {
        // Checkpoint directory for resumable uploads, on external storage. The SDK keeps its
        // record files here so an interrupted upload can continue.
        final String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmupload/oss_record/";

        File file = new File(recordDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The row is matched on compress path plus current user id, so the same file uploaded by
        // two users gives two rows. unique() expects at most one match.
        final VideoUploadBean bean2 = getBeanDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                        VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                .unique();

        VideoUploadBean bean;
        // On the first upload of this file, the caller's bean itself is set to status 2 and given
        // a random object name, an identification key and a creation time, both in seconds and as
        // a formatted string. It is then flagged as a draft and inserted.
        if (bean2 == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            bean = videoBean;
            bean.setUploadStatus(2);
            bean.setVideoPathObjectKeyName(UUID.randomUUID().toString() + ".mp4");//生成视频地址

            // The identification is CacheKeyBuilder.build over the plain concatenation of compress
            // path, duration, size and user id. Progress events rebuild the same key so listeners
            // can match them to this row.
            videoBean.setIdentification(CacheKeyBuilder.build(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + UserInfoCache.loadUserCache().id));//生成标识符

            bean.setUploadTimeLong(System.currentTimeMillis() / 1000L);//创建时间
            bean.setUploadTime(format.format(new Date()));
            bean.setSaveDrafts(true);
            getBeanDao().insert(bean);
        } else {
            // An existing row keeps its object name, so a retried upload targets the same key and
            // the SDK can resume from its record. A name is generated only when none was stored.
            bean = bean2;

            if (TextUtils.isEmpty(bean.getVideoPathObjectKeyName())) {
                bean.setVideoPathObjectKeyName(UUID.randomUUID().toString() + ".mp4");//生成视频地址
            }

            bean.setUploadStatus(2);
            getBeanDao().update(bean);
        }

        // The cover is sent only when a local image path exists and no remote image URL is stored
        // yet. uploadImage reads the bucket, key prefix and path from the caller's bean.
        if (TextUtils.isEmpty(bean.getImageHttp()) && !TextUtils.isEmpty(bean.getImagePath())) {
            uploadImage(videoBean);
        }

        firstProgressReport = true;
        // The object key is the video key prefix, a slash and the stored file name: prefix "v"
        // with name "abc.mp4" gives "v/abc.mp4".
        ResumableUploadRequest putRequest = new ResumableUploadRequest(bean.getVideoBucket(), bean.getVideoObjectKey() + "/" + bean.getVideoPathObjectKeyName(), uploadFilePath, recordDirectory);
        putRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                // 每秒最多通知一次进度
                if (System.currentTimeMillis() / 1000L - lastProgressTime >= 1) {
                    // The check compares whole seconds. With lastProgressTime 100, a report at
                    // 100.9 s is dropped and one at 101.0 s is posted, although only 0.1 s has
                    // passed.
                    lastProgressTime = System.currentTimeMillis() / 1000L;
                    // The product is taken in long before dividing, so large files do not
                    // overflow: 3,500,000 of 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35.
                    progress = (int) (100 * currentSize / totalSize);
                    uploadProgress.put(videoBean.getCompressPath(), progress);
                    VideoUploadBus uploadBus = new VideoUploadBus();
                    uploadBus.setLocalFile("");
                    uploadBus.setProgress(progress);
                    uploadBus.setOnce(firstProgressReport);

                    // This flag is cleared after the first posted event and is set again when
                    // the next upload starts, so each upload's first event carries true.
                    firstProgressReport = false;
                    uploadBus.setCurrentSize(currentSize);
                    uploadBus.setIdentification(CacheKeyBuilder.build(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + UserInfoCache.loadUserCache().id));
                    EventBus.getDefault().post(uploadBus);
                }
            }
        });
        // Cancelling keeps the uploaded parts and the record, so a later uploadVideo call for the
        // same row resumes instead of restarting.
        putRequest.setDeleteUploadOnCancelling(false);
        OSSAsyncTask<ResumableUploadResult> uploadTask = ossClient.asyncResumableUpload(putRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // The row is read again here rather than reusing bean. A cover URL saved meanwhile
                // by uploadImage is therefore kept when the row is updated to progress 100, status
                // 4 and the public video URL.
                VideoUploadBean bean2 = getBeanDao().queryBuilder()
                        .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                                VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                        .unique();

                if (bean2 != null) {
                    bean2.setProgress(100);
                    bean2.setUploadStatus(4);
                    bean2.setVideoHttp(AppConfig.staticFileBaseUrl + request.getObjectKey());
                    getBeanDao().update(bean2);
                    EventBus.getDefault().post(bean2);

                    // With saveDrafts set, the callback fires only when a game id and a
                    // description are present and is skipped otherwise. Without saveDrafts, or
                    // when the row is gone, the callback gets null.
                    if (saveDrafts) {
                        if (bean2.getGameId() != 0 && !TextUtils.isEmpty(bean2.getDescription())) {
                            if (callback != null) {
                                callback.onResult(bean2);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // Calling updateUploadStatus with 3 writes the row, cancels the registered task
                // and posts the row.
                if (uploadState != 1) {
                    updateUploadStatus(videoBean.getCompressPath(), 3);
                }
            }
        });
        // Registered after the async start, under the compress path of the matched row, which is
        // the key updateUploadStatus and cancelUpload look up.
        uploadTasks.put(bean.getCompressPath(), uploadTask);
    }

    private void uploadImageIfExists(final Context context, VideoUploadBean bean) {
        // A missing image file goes straight to uploadImage. An existing one is first compressed
        // with Luban on the io scheduler.
        File imgFile = new File(bean.getImagePath());
        if (!imgFile.exists()) {
            uploadImage(bean);
        } else {//压缩图片
            Flowable.just(imgFile)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            return Luban.with(context).get(file.getAbsolutePath());
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                @Override
                public void accept(@NonNull File file) throws Exception {
                }
            });
        }
    }

    public void uploadImage(final VideoUploadBean videoBean) {
        // Each cover gets a fresh random name under the image key prefix, so repeated calls upload
        // separate objects.
        String objectKey = videoBean.getImageObjectKey() + "/" + UUID.randomUUID().toString() + ".jpg";
        PutObjectRequest listRequest = new PutObjectRequest(videoBean.getImageBucket(), objectKey, videoBean.getImagePath());

        listRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                long percent = currentSize * 100L / totalSize;
            }
        });

        ossClient.asyncPutObject(listRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                VideoUploadBean uploadBean = getBeanDao().queryBuilder()
                        .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                                VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                        .unique();

                // The image URL is written to the row for the caller's compress path and current
                // user. With saveDrafts set, the true event is posted only if the video URL is
                // already stored, so the event marks both parts as finished.
                if (uploadBean != null) {
                    uploadBean.setImageHttp(AppConfig.staticFileBaseUrl + request.getObjectKey());//保存视频封面上传地址
                    getBeanDao().update(uploadBean);

                    if (saveDrafts) {
                        if (!TextUtils.isEmpty(uploadBean.getVideoHttp())) {
                            EventBus.getDefault().post(new GVImageUploadBus(true));
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (saveDrafts) {
                    EventBus.getDefault().post(new GVImageUploadBus(false));
                }

                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }

    /**
     * The row is written before the task is cancelled. The saved progress is the last throttled
     * value reported for that compress path.
     */
    public void updateUploadStatus(String compressPath, int uploadStatus) {
        OSSAsyncTask<ResumableUploadResult> uploadTask = uploadTasks.get(compressPath);
        // When a task is registered, the row is updated and the task cancelled; without a task,
        // only the row is updated. If no row matches, a fresh bean carrying just the status is
        // posted so listeners still receive it.
        if (uploadTask != null) {
            VideoUploadBean bean = getBeanDao().queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(compressPath),
                            VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                    .unique();
            if (bean != null) {
                bean.setUploadStatus(uploadStatus);

                if (saveDrafts) {
                    bean.setSaveDrafts(true);
                }

                Integer pathProgress = uploadProgress.get(compressPath);
                if (pathProgress != null) {
                    bean.setProgress(pathProgress);
                }
                getBeanDao().update(bean);

                uploadTask.cancel();//取消上传
                EventBus.getDefault().post(bean);
            }
        } else {
            VideoUploadBean bean = getBeanDao().queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(compressPath),
                            VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                    .unique();
            if (bean != null) {
                bean.setUploadStatus(uploadStatus);

                if (saveDrafts) {
                    bean.setSaveDrafts(true);
                }

                Integer pathProgress = uploadProgress.get(compressPath);
                if (pathProgress != null) {
                    bean.setProgress(pathProgress);
                }
                getBeanDao().update(bean);
                EventBus.getDefault().post(bean);
            } else {
                VideoUploadBean bean2 = new VideoUploadBean();
                bean2.setUploadStatus(uploadStatus);
                EventBus.getDefault().post(bean2);
            }
        }
    }

    /**
     * The row gets status 0 and is posted before it is deleted, so listeners receive its last
     * contents. Any registered task is cancelled after the row is gone. With neither task nor row,
     * an empty bean with status 0 is still posted.
     */
    public void cancelUpload(String compressPath) {
        OSSAsyncTask<ResumableUploadResult> uploadTask = uploadTasks.get(compressPath);
        if (uploadTask != null) {
            VideoUploadBean bean = getBeanDao().queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(compressPath),
                            VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                    .unique();
            if (bean != null) {
                bean.setUploadStatus(0);
                EventBus.getDefault().post(bean);
                getBeanDao().delete(bean);
            }

            uploadTask.cancel();//取消上传
        } else {
            VideoUploadBean bean = getBeanDao().queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(compressPath),
                            VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                    .unique();
            if (bean != null) {
                bean.setUploadStatus(0);
                EventBus.getDefault().post(bean);
                getBeanDao().delete(bean);
            } else {
                VideoUploadBean bean2 = new VideoUploadBean();
                bean2.setUploadStatus(0);
                EventBus.getDefault().post(bean2);
            }
        }
    }

    public void uploadObjectToOss(Context context, String bucketName, String objectKey) {
        // Unlike uploadVideo, this method creates the client itself when needed.
        if (ossClient == null) {
            initOssClient(context);
        }
        // A HEAD request asks OSS for the object's metadata without transferring its content.
        HeadObjectRequest listRequest = new HeadObjectRequest(bucketName, objectKey);
        ossClient.asyncHeadObject(listRequest, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
            @Override
            public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
            }

            @Override
            public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }
}
