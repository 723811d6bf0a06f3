/*
 * Stand-in for the Aliyun OSS Android SDK (cloud upload service), which is not used here: only the
 * members the app calls. Uploads are not sent anywhere; a put or resumable upload reports its full
 * size as progress and then succeeds, on a background thread.
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;

    public ServiceException(int statusCode, String message, String errorCode) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRawMessage() {
        return getMessage();
    }
}
