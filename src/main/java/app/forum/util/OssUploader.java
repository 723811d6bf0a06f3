/*
 * Uploads local files to Alibaba Cloud OSS. create builds an OSS client that gets temporary
 * credentials from the app's upload-info endpoint for the cached user, and wraps it with a bucket
 * and directory in an UploadTask. A caller may set a server callback URL and a listener, then
 * calls upload for each file. Each put runs asynchronously and its outcome reaches the listener;
 * on success the caller's tag is passed back too.
 */
package app.forum.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.download.okhttp.UserInfoCache;
import app.core.base.config.AppConfig;

import java.io.File;
import java.util.HashMap;

/**
 * OSS 上传工具
 */
public class OssUploader {

    public static UploadTask create(Context context, String ossClientName, String bucket, String ossDir){
        // The credentials provider fetches STS tokens from this URL. The user id is read once here
        // and stays fixed in the URL for the client's lifetime.
        OSSAuthCredentialsProvider mOssStsFetcher = new OSSAuthCredentialsProvider
                (AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + UserInfoCache.loadUserCache().id + "&systemModule=NEW_GAME_VIDEO");
        ClientConfiguration mOssConfiguration = new ClientConfiguration();
        // Both timeouts are 15 000 ms, at most 5 requests run at once, and a failed request is
        // retried up to 2 times.
        mOssConfiguration.setConnectionTimeout(15 * 1000);
        mOssConfiguration.setSocketTimeout(15 * 1000);
        mOssConfiguration.setMaxConcurrentRequest(5);
        mOssConfiguration.setMaxErrorRetry(2);

        // The second argument is the OSS endpoint, so ossClientName must be an endpoint address.
        OSS ossClient = new OSSClient(context,ossClientName,mOssStsFetcher,mOssConfiguration);

        return new UploadTask(ossClient,bucket,ossDir);
    }

    public interface UploadListener {
        void onUploadSuccess(String tag,PutObjectRequest request, PutObjectResult result);
        void onUploadError(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }

    /**
     * Holds one client and one destination. Its fields are read when each upload starts or
     * completes, so one task can upload many files.
     */
    public static class UploadTask {

        public String callbackUrl;
        public UploadListener uploadListener;
        public OSS ossClient;
        public String bucket;
        public String ossDir;

        public UploadTask(OSS client, String bucket, String ossDir){
            ossClient = client;
            this.bucket = bucket;
            this.ossDir = ossDir;
        }

        public void setCallbackUrl(String url){
            callbackUrl = url;
        }

        public void setUploadListener(UploadListener listener){
            uploadListener = listener;
        }

        public void upload(final String uploadFilePath,String inputPath,final String tag){
            // An empty object name or a missing local file ends the call silently; the listener
            // gets neither success nor error.
            if(uploadFilePath.equals("")){
                return;
            }
            File file = new File(inputPath);
            if(!file.exists()){
                return;
            }
            // The object key is ossDir and uploadFilePath joined by a slash: ossDir "video" with
            // "a.mp4" gives "video/a.mp4" in the given bucket.
            PutObjectRequest put = new PutObjectRequest(bucket, ossDir+"/"+uploadFilePath, inputPath);
            // 设置 callback
            if(callbackUrl != null){
                // With a callback URL set, OSS posts to that URL after the upload, with a body in
                // which ${object} is replaced by the stored object key.
                put.setCallbackParam(new HashMap<String, String>() {{
                    put("callbackUrl",callbackUrl);
                    put("callbackBody", "filename=${object}");
                }});
            }
            // 设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                long progress = currentSize * 100 / totalSize;
            });
            // 异步上传
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The listener field is read when the upload finishes, so a listener set after
                    // the upload started is still called. With none set, the result is dropped.
                    if(uploadListener != null){
                        uploadListener.onUploadSuccess(tag,request, result);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // Client-side failures are logged here first; the listener then receives
                        // both exception arguments, either of which may be null.
                        clientException.printStackTrace();
                        clientException.toString();

                    }
                    if(uploadListener != null){
                        uploadListener.onUploadError(request,clientException,serviceException);
                    }
                }
            });
        }

    }
}
