/*
 * Implements DownloadCallback with empty bodies, so tasks that NetworkReceiver restarts run
 * without any start, progress, completion or error handling here.
 */
package app.receiver;

import app.core.download.callback.DownloadCallback;

public class ReceiverCallback implements DownloadCallback {

    public final NetworkReceiver receiver;
    public ReceiverCallback(NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onStart() { }

    @Override
    public void onProgress(int progress) { }

    @Override
    public void onComplete() { }

    @Override
    public void onError(int errorCode) { }

}
