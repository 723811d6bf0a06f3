/*
 * Nests the callback a download process uses to report messages and outcomes.
 */
package app.home.callback;

public interface CallbackGroup {

    interface DownloadCallback {

        void onMessage(String message);

        void onDismiss();

        void onComplete();

        void onRetry();

        void onCancel();
    }
}
