/*
 * Downloads a cloud save from a URL to a local path with the default OkHttpDownloader and reports
 * only the outcome, as a toast. The inputs are checked first, and a bad address stops before any
 * download starts. Progress callbacks are ignored. The success and failure toasts are posted
 * through the activity's UI thread, so they show whichever thread the downloader calls back on.
 */
package app.download.okhttp;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;

import app.util.ToastHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网页要求的云存档下载：把存档文件下载到网页给出的本地路径
 */
public final class ShareDialogHelper {

    @NotNull
    public static final ShareDialogHelper instance = new ShareDialogHelper();

    public void downloadCloudFile(@NotNull Activity activity, @Nullable String cloudArchiveUrl, @Nullable String localArchivePath) {
        // TextUtils.isEmpty is true for null as well as "", so a missing URL or a missing path
        // ends here with an error toast.
        if (TextUtils.isEmpty(cloudArchiveUrl) || TextUtils.isEmpty(localArchivePath)) {
            ToastHelper.showToast("存档地址错误");
            return;
        }
        OkHttpDownloader.getDefault().downloadToPath(cloudArchiveUrl, localArchivePath, new OkHttpDownloader.DownloadCallback() {
            @Override
            public void onProgress(long downloadedSize, long totalSize, int progress) {
            }

            @Override
            public void onSuccess(@Nullable File file) {
                activity.runOnUiThread(() -> ToastHelper.showToast("存档下载成功"));
            }

            @Override
            public void onFailure(@Nullable String message) {
                activity.runOnUiThread(() -> ToastHelper.showToast("存档下载失败"));
            }
        });
    }
}
