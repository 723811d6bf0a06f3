/*
 * Adds to WebViewActivity static accessors for its view model and update dialog, and a static
 * downloadApk that fetches an installer package. The download runs through the shared
 * OkHttpDownloader; only success acts, by building a view intent for the saved file and starting
 * the system installer.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import app.download.okhttp.OkHttpDownloader;
import web.view.WebViewActivity;
import web.viewmodel.WebViewVM;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用内网页页面（活动、商城、许愿等）。extras 与 WebViewActivity 相同：url、title、type，
 * 或 userId_url、out_id、username、jumpType。另持有版本更新弹窗，由 UpdateDialogListener 使用。
 */
public class BmWebViewActivity extends WebViewActivity {

    @Nullable
    public DialogFragment updateDialog;

    @Nullable
    public static WebViewVM getWebViewVM(@NotNull BmWebViewActivity activity) {
        // Reads the parent's viewModel field, which may be null.
        return activity.viewModel;
    }

    @Nullable
    public static DialogFragment getUpdateDialog(@NotNull BmWebViewActivity activity) {
        return activity.updateDialog;
    }

    /**
     * 下载新版本安装包，下载完成后打开系统安装页
     */
    public static void downloadApk(@NotNull BmWebViewActivity activity, @NotNull Context context, @NotNull String url, int versionNo) {
        // The file name carries the version: versionNo 12 saves bm_12.apk.
        OkHttpDownloader.getDefault().downloadToStorage("bm_" + versionNo + ".apk", url, new OkHttpDownloader.DownloadCallback() {
            @Override
            public void onProgress(long downloadedSize, long totalSize, int progress) {
            }

            @Override
            public void onSuccess(@Nullable File file) {
                // A success without a file does nothing.
                if (file == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK lets a context that is not an activity start the installer, and the
                // read grant lets the installer open a content address.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, activity.getPackageName() + ".FileProvider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }

            @Override
            public void onFailure(@Nullable String message) {
            }
        });
    }
}
