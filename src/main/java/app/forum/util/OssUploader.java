package app.forum.util;

import android.content.Context;

import h.c.b.a.a.j.j0;
import h.c.b.a.a.j.k0;
import app.download.okhttp.UserInfoCache;
import app.config.AppConfig;

import java.io.File;
import java.util.HashMap;

/**
 * OSS 上传工具
 */
public class OssUploader {

    public static UploadTask createUploader(Context context, String ossClientName, String bucket, String ossDir){
        h.c.b.a.a.e_2 mOssStsFetcher = new h.c.b.a.a.e_2
                (AppConfig.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + UserInfoCache.loadUserCache().id + "&systemModule=NEW_GAME_VIDEO");
        h.c.b.a.a.a mOssConfiguration = new h.c.b.a.a.a();
        mOssConfiguration.a(15 * 1000);
        mOssConfiguration.e(15 * 1000);
        mOssConfiguration.b(5);
        mOssConfiguration.c(2);

        h.c.b.a.a.d_2 ossClient = new h.c.b.a.a.d_2(context,ossClientName,mOssStsFetcher,mOssConfiguration);

        return new UploadTask(ossClient,bucket,ossDir);
    }

    public interface UploadListener {
        void onUploadSuccess(String tag,j0 request, k0 result);
        void onUploadError(j0 request, h.c.b.a.a.b clientException, h.c.b.a.a.f_2 serviceException);
    }

    public static class UploadTask {

        public String callbackUrl;
        public UploadListener uploadListener;
        public h.c.b.a.a.c_2 ossClient;
        public String bucket;
        public String ossDir;

        public UploadTask(h.c.b.a.a.c_2 client, String bucket, String ossDir){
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
            // An empty name or a missing local file returns silently, and the listener is never
            // called.
            if(uploadFilePath.equals("")){
                return;
            }
            File file = new File(inputPath);
            if(!file.exists()){
                return;
            }
            // The object key is directory plus name; for example, "video" and "a.mp4" give
            // "video/a.mp4".
            j0 put = new j0(bucket, ossDir+"/"+uploadFilePath, inputPath);
            // 设置 callback
            if(callbackUrl != null){
                // The callback is attached only if callbackUrl was set before upload is called.
                // "${object}" is sent literally, as an OSS callback variable.
                put.a(new HashMap<String, String>() {{
                    put("callbackUrl",callbackUrl);
                    put("callbackBody", "filename=${object}");
                }});
            }
            // 设置进度回调
            put.a((request, currentSize, totalSize) -> {
                // This is a whole percent; for example, 512 of 2048 bytes gives 25. A totalSize of
                // 0 would throw ArithmeticException.
                long progress = currentSize * 100 / totalSize;
            });
            // 异步上传
            ossClient.a(put, new h.c.b.a.a.g.a<j0, k0>() {
                @Override
                public void a(j0 request, k0 result) {
                    // The listener is read when the upload finishes, so one set after upload()
                    // starts still receives the result.
                    if(uploadListener != null){
                        uploadListener.onUploadSuccess(tag,request, result);
                    }
                }

                @Override
                public void a(j0 request, h.c.b.a.a.b clientException, h.c.b.a.a.f_2 serviceException) {
                    // 请求异常。
                    if (clientException != null) {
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
