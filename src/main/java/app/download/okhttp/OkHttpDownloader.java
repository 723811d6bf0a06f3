/*
 * Turns a URL into an enqueued OkHttp call and hands the response to one of this package's
 * Callback classes. Each of those classes writes the body to a file and reports through
 * DownloadCallback or DownloadCallCallback. The Companion keeps a lazily created singleton in the
 * volatile instance field. downloadToFile, downloadToStorage, downloadToTempDir, downloadToCache
 * and downloadToPath each build a new default OkHttpClient per request. resumeDownload,
 * resumeDownloadWithCall, startTask and cancelTag use the client field set in the constructor. The
 * private file helpers delete any existing file and create an empty one before a callback writes
 * into it.
 */
package app.download.okhttp;

import android.os.Environment;
import android.util.Log;

import com.torvenix.pellanix.download.bean.TaskEntity;
import com.torvenix.pellanix.download.bean.TaskHandler;
import com.torvenix.downframework.data.entity.AppInfo;

import app.base.vm.BaseApplication;
import com.app.download.task.callback.DownloadTaskCallback;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OkHttpDownloader {

    /**
     * 默认超时时间
     */
    public static final long TIMEOUT_MS = 10000L;

    /**
     * 单例对象
     */
    @Nullable
    public static volatile OkHttpDownloader instance;

    /**
     * Single Companion instance. The static getDefault delegates to it, so all callers share the
     * same singleton.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Platform对象实例
     */
    @NotNull
    public ExecutorPlatform mPlatform;

    /**
     * 请求call
     */
    @Nullable
    public Call call;

    /**
     * OkHttp业务请求客户端
     */
    @Nullable
    public OkHttpClient client;

    @Nullable
    public final Executor getDelivery() {
        // Asks the platform chosen in the constructor on every call. The result is not cached in
        // this class.
        return mPlatform.createExecutor();
    }

    public OkHttpDownloader(@Nullable OkHttpClient okHttpClient) {
        // A null argument gets a default client with connection retry, 60-second connect, read and
        // write timeouts, and HTTP/1.1 as the only protocol. A non-null client is used without
        // changes.
        if (okHttpClient == null) {
            this.client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS).protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();
        } else {
            this.client = okHttpClient;
        }
        // The platform is resolved once per downloader instance.
        mPlatform = ExecutorPlatform.factory.getPlatform();
    }

    /**
     * These static accessors let the callback classes in this package reach the private file
     * helpers of the downloader that enqueued them.
     */
    public static final File accessResolveStorageFile(OkHttpDownloader downloader, String fileName) {
        return downloader.resolveStorageFile(fileName);
    }

    public static final File accessCreateCacheFile(OkHttpDownloader downloader, String fileName) {
        return downloader.createCacheFile(fileName);
    }

    public static final File accessCreateFileAtPath(OkHttpDownloader downloader, String filePath) {
        return downloader.createFileAtPath(filePath);
    }

    @Nullable
    public static final OkHttpDownloader getDefault() {
        return Companion.getDefault();
    }

    /**
     * OkHttp下载回调接口（带请求call）
     */
    public interface DownloadCallCallback {

        /**
         * 下载过程中回调
         * @param downloadedSize long 已下载的文件字节大小
         * @param totalSize long 总的文件字节大小
         * @param progress int 下载进度百分比
         */
        void onProgress(long downloadedSize, long totalSize, int progress, @NotNull Call call);

        /**
         * 下载完成回调
         * @param file File 下载文件
         */
        void onSuccess(@Nullable File file, @NotNull Call call);

        /**
         * 下载失败回调
         */
        void onFailure(@Nullable String message, @Nullable Call call);
    }

    /**
     * OkHttp下载回调接口
     */
    public interface DownloadCallback {

        /**
         * 下载过程中回调
         * @param downloadedSize long 已下载的文件字节大小
         * @param totalSize long 总的文件字节大小
         * @param progress int 下载进度百分比
         */
        void onProgress(long downloadedSize, long totalSize, int progress);

        /**
         * 下载完成回调
         * @param file File 下载文件
         */
        void onSuccess(@Nullable File file);

        /**
         * 下载失败回调
         */
        void onFailure(@Nullable String message);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * 获取单例对象
         * @param okHttpClient OkHttpClient? 为空时使用默认配置的客户端
         */
        @Nullable
        public final OkHttpDownloader getInstance(@Nullable OkHttpClient okHttpClient) {
            // Double-checked locking. The outer check avoids taking the lock once the instance
            // exists. The inner check stops two threads that both saw null from creating two
            // instances. Whichever call creates the instance fixes its client, and okHttpClient
            // arguments passed after that are ignored.
            if (instance == null) {
                synchronized (OkHttpDownloader.class) {
                    if (instance == null) {
                        instance = new OkHttpDownloader(okHttpClient);
                    }
                }
            }
            return instance;
        }

        @Nullable
        public final OkHttpDownloader getDefault() {
            // Passing null means the first caller gets the default client configuration.
            return getInstance(null);
        }

        /**
         * 获取缓存目录，不存在时创建
         */
        @NotNull
        public final String getCacheDirectory() {
            // The directory sits under the external storage root and is created on demand. The log
            // line appears only when mkdirs succeeds, and the path is returned whether or not
            // creation worked.
            String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/okhttp/download/";
            File file = new File(directory);
            if (!file.exists() && file.mkdirs()) {
                Log.d("DownloadTask", "create file dir success");
            }
            return directory;
        }
    }

    /**
     * Cancels every queued and running call on the client field whose request tag equals tag.
     * Calls made through the per-request clients of the plain download methods belong to other
     * dispatchers and are not reached.
     */
    public final void cancelTag(@NotNull Object tag) {
        OkHttpClient client = this.client;
        if (client != null) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 下载文件到指定目录，已存在的同名文件先删除
     * @param fileParent String 文件目录
     * @param fileName String 文件名
     * @param url String? 下载地址
     * @param callback DownloadCallback 返回结果回调
     */
    @Nullable
    public final Call downloadToFile(@NotNull String fileParent, @NotNull String fileName, @Nullable String url,
            @NotNull DownloadCallback callback) throws IOException {
        try {
            // An existing file is deleted and an empty one created before the request is sent.
            // FileCallback later writes into it from the start.
            File file = new File(fileParent, fileName);
            if (file.exists()) {
                file.delete();
            }
            File parentFile = file.getParentFile();
            // createNewFile runs only when the parent directory exists or was just created. An
            // IOException from it propagates to the caller, because only IllegalArgumentException
            // is caught.
            if (parentFile.exists() || parentFile.mkdirs()) {
                file.createNewFile();
            }
            // An unparsable URL makes Request.Builder.url throw IllegalArgumentException. The
            // method then returns null and the callback is never invoked.
            Request request = new Request.Builder().url(url == null ? "" : url).build();
            Call call = new OkHttpClient().newCall(request);
            call.enqueue(new FileCallback(callback, file));
            return call;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 下载文件到外部存储
     * @param fileName String 文件名
     * @param url String? 下载地址
     * @param callback DownloadCallback 返回结果回调
     */
    @Nullable
    public final Call downloadToStorage(@NotNull String fileName, @Nullable String url,
            @NotNull DownloadCallback callback) {
        try {
            // No file is touched here. StorageCallback creates the file only after a successful
            // response.
            Request request = new Request.Builder().url(url == null ? "" : url).build();
            Call call = new OkHttpClient().newCall(request);
            call.enqueue(new StorageCallback(callback, this, fileName));
            return call;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 下载安装包到缓存目录
     * @param url String? 下载地址
     * @param callback DownloadCallback? 返回结果回调
     */
    public final void downloadToTempDir(@Nullable String url, @Nullable DownloadCallback callback) {
        try {
            Request request;
            // A null URL sends nothing and calls nothing back. An invalid URL is reported through
            // onFailure with the exception message.
            if (url != null) {
                request = new Request.Builder().url(url).build();
            } else {
                request = null;
            }
            if (request != null) {
                new OkHttpClient().newCall(request).enqueue(new TempDirCallback(callback, this));
            }
        } catch (IllegalArgumentException e) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
    }

    /**
     * 创建外部存储中的文件，已存在则先删除
     * @param fileName String 文件名
     * @return File? 文件对象
     */
    private final File resolveStorageFile(String fileName) {
        String path = Environment.getExternalStorageDirectory().getPath();
        // Only the exact name downloadCloud.zip goes to the app's external cache directory instead
        // of the external storage root.
        if ("downloadCloud.zip".equals(fileName)) {
            File externalCacheDir = BaseApplication.getInstance().getExternalCacheDir();
            if (externalCacheDir != null) {
                path = externalCacheDir.getAbsolutePath();
            } else {
                path = null;
            }
        }
        // Names containing googleapp are placed in a fixed subfolder, which is created if missing.
        if (fileName.contains("googleapp")) {
            path = path + "/BamenDownload";
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdirs();
            }
        }
        // Any existing file is replaced by an empty one. An IOException from createNewFile yields
        // null.
        File file = new File(path, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public final File createApkFile() {
        String directory = Companion.getCacheDirectory();
        // Always the same name in the cache directory, so each TempDirCallback download replaces
        // the previous package.
        File file = new File(directory, "bm.apk");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载文件到缓存目录
     * @param url String? 下载地址
     * @param fileName String 文件名
     * @param callback DownloadCallback 返回结果回调
     */
    @Nullable
    public final Call downloadToCache(@Nullable String url, @NotNull String fileName,
            @NotNull DownloadCallback callback) {
        try {
            // CacheCallback creates the target file only after a successful status, so a failed
            // request leaves any earlier file with this name untouched.
            Request request = new Request.Builder().url(url == null ? "" : url).build();
            Call call = new OkHttpClient().newCall(request);
            call.enqueue(new CacheCallback(callback, this, fileName));
            return call;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 在缓存目录创建文件，已存在则先删除
     * @param fileName String 文件名
     * @return File? 文件对象
     */
    private final File createCacheFile(String fileName) {
        String directory = Companion.getCacheDirectory();
        File file = new File(directory, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按路径创建文件，已存在则先删除
     * @param filePath String 文件路径
     * @return File? 文件对象
     */
    private final File createFileAtPath(String filePath) {
        try {
            // Missing parent directories are created first. Only IOException is caught, and a
            // failed createNewFile returns null.
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载文件到指定路径
     * @param url String? 下载地址
     * @param filePath String 文件路径
     * @param callback DownloadCallback 返回结果回调
     */
    @Nullable
    public final Call downloadToPath(@Nullable String url, @NotNull String filePath,
            @NotNull DownloadCallback callback) {
        try {
            // PathCallback recreates the file at filePath only after a successful status.
            Request request = new Request.Builder().url(url == null ? "" : url).build();
            Call call = new OkHttpClient().newCall(request);
            call.enqueue(new PathCallback(callback, this, filePath));
            return call;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * OKHTTP 请求
     * @param appinfo AppInfo app实体对象
     * @param filePath String? 文件路径
     * @param fileName String? 文件名
     * @param callback DownloadTaskCallback<*>? 回调
     * @return TaskHandler 任务对象
     */
    @NotNull
    public final TaskHandler startTask(@NotNull AppInfo appinfo, @Nullable String filePath,
            @Nullable String fileName, @Nullable DownloadTaskCallback<?> callback) {
        // Reuses the TaskEntity already attached to appinfo, or a new one if there is none. URL,
        // path, name, status and MD5 are overwritten and the entity is stored back, so appinfo and
        // the handler share one entity.
        TaskEntity taskEntity = appinfo.getTaskEntity();
        if (taskEntity == null) {
            taskEntity = new TaskEntity();
        }
        taskEntity.setUrl(appinfo.getDownloadUrl());
        taskEntity.setFilePath(filePath);
        taskEntity.setFileName(fileName);
        taskEntity.setTaskStatus(appinfo.getState());
        taskEntity.setFileMd5(appinfo.getFileMd5());
        appinfo.setTaskEntity(taskEntity);
        // The handler receives the shared client field, and download() is started before the
        // handler is returned.
        TaskHandler handler = new TaskHandler(client, taskEntity, callback);
        handler.download();
        return handler;
    }

    /**
     * 断点下载
     */
    public final void resumeDownload(@Nullable String url, @NotNull String fileName,
            @Nullable DownloadCallback callback) {
        try {
            // The partial file always lives in the cache directory under fileName, the same path
            // ResumeCallback rebuilds.
            String directory = Companion.getCacheDirectory();
            File file = new File(directory, fileName);
            // A missing file is created empty. A file last modified more than 86400000 ms (24 * 60
            // * 60 * 1000, one day) ago is recreated empty, so its resume offset drops to 0.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile.exists() || parentFile.mkdirs()) {
                    file.createNewFile();
                }
            } else if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                // 超过一天的文件重新下载
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            }
            long startOffset;
            // The offset is the current file length. For example, a 1048576-byte partial file
            // sends RANGE bytes=1048576-.
            if (file.length() <= 0L) {
                startOffset = 0L;
            } else {
                startOffset = file.length();
            }
            // Setting Accept-Encoding to identity stops OkHttp from transparently decompressing,
            // so body byte counts match the bytes on disk and the range offset. Header names are
            // case-insensitive, so RANGE acts as Range.
            Request request = new Request.Builder().url(url == null ? "" : url).header("Connection", "close")
                    .header("Accept-Encoding", "identity").header("RANGE", "bytes=" + startOffset + "-").build();
            OkHttpClient client = this.client;
            Call call;
            if (client != null) {
                call = client.newCall(request);
            } else {
                call = null;
            }
            // Each call overwrites the call field, which therefore refers only to the latest
            // resumeDownload request. With a null client, nothing is sent and no callback fires.
            this.call = call;
            if (call != null) {
                // ResumeCallback receives the offset that was actually requested. It appends only
                // when the server answers 206.
                call.enqueue(new ResumeCallback(callback, directory, fileName, startOffset));
            }
        } catch (IllegalArgumentException e) {
            // URL errors and file-creation IOExceptions are both reported with the exception
            // message.
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
    }

    /**
     * 断点下载，返回请求call
     */
    @Nullable
    public final Call resumeDownloadWithCall(@Nullable String url, @NotNull String filePath,
            @Nullable DownloadCallCallback callback) {
        try {
            // Same preparation as resumeDownload, but for an arbitrary filePath. The call is
            // returned instead of being stored in the call field, so the caller can cancel this
            // particular request.
            File file = new File(filePath);
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile.exists() || parentFile.mkdirs()) {
                    file.createNewFile();
                }
            } else if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                // 超过一天的文件重新下载
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            }
            long length = file.length();
            long startOffset = 0L;
            if (length > 0L) {
                startOffset = file.length();
            }
            Request request = new Request.Builder().url(url == null ? "" : url).header("Connection", "close")
                    .header("Accept-Encoding", "identity").header("RANGE", "bytes=" + startOffset + "-").build();
            OkHttpClient client = this.client;
            Call call;
            if (client != null) {
                call = client.newCall(request);
            } else {
                call = null;
            }
            if (call != null) {
                // ResumeCallCallback passes this call along with every notification.
                call.enqueue(new ResumeCallCallback(callback, filePath, startOffset));
            }
            return call;
        } catch (IllegalArgumentException e) {
            // Errors before enqueueing are reported with a null call, and the method then falls
            // through to return null.
            if (callback != null) {
                callback.onFailure(e.getMessage(), null);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(e.getMessage(), null);
            }
        }
        return null;
    }
}
