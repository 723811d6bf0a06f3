/*
 * Stand-in for the Aliyun OSS Android SDK (cloud upload service), which is not used here: only the
 * members the app calls. Uploads are not sent anywhere; a put or resumable upload reports its full
 * size as progress and then succeeds, on a background thread.
 */
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;
    private volatile boolean completed;
    private volatile T result;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCompleted() {
        return completed;
    }

    public T getResult() {
        return result;
    }

    public void waitUntilFinished() {
    }

    /** Called by the stand-in client when the (local) upload is done. */
    public void complete(T result) {
        this.result = result;
        this.completed = true;
    }
}
