/*
 * Stand-in for the Aliyun OSS Android SDK (cloud upload service), which is not used here: only the
 * members the app calls. Uploads are not sent anywhere; a put or resumable upload reports its full
 * size as progress and then succeeds, on a background thread.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;

public class OSSClient implements OSS {
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        this.endpoint = endpoint;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final long size = request.getUploadData() != null ? request.getUploadData().length
                : sizeOf(request.getUploadFilePath());
        return run(request, new PutObjectResult(), callback, new Runnable() {
            @Override
            public void run() {
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, size, size);
                }
            }
        });
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(final ResumableUploadRequest request,
            final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        final long size = sizeOf(request.getUploadFilePath());
        return run(request, new ResumableUploadResult(), callback, new Runnable() {
            @Override
            public void run() {
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, size, size);
                }
            }
        });
    }

    @Override
    public OSSAsyncTask<HeadObjectResult> asyncHeadObject(HeadObjectRequest request,
            OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> callback) {
        return run(request, new HeadObjectResult(), callback, null);
    }

    private static long sizeOf(String path) {
        return path == null ? 0L : new File(path).length();
    }

    private static <R extends OSSRequest, T extends OSSResult> OSSAsyncTask<T> run(final R request,
            final T result, final OSSCompletedCallback<R, T> callback, final Runnable progress) {
        final OSSAsyncTask<T> task = new OSSAsyncTask<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (task.isCanceled()) {
                    return;
                }
                if (progress != null) {
                    progress.run();
                }
                task.complete(result);
                if (callback != null && !task.isCanceled()) {
                    callback.onSuccess(request, result);
                }
            }
        }, "oss-upload");
        worker.setDaemon(true);
        worker.start();
        return task;
    }
}
