/*
 * Saves an OkHttp response body from OkHttpDownloader.downloadToStorage into a file chosen by the
 * downloader's resolveStorageFile, and reports progress, success or failure to a DownloadCallback.
 * The target file is created only after the status check passes. It is replaced by an empty one
 * and then filled in 2048-byte chunks, and both streams are closed in finally.
 */
package app.download.okhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class StorageCallback implements Callback {
    public final OkHttpDownloader.DownloadCallback callback;
    public final OkHttpDownloader downloader;
    public final String fileName;

    public StorageCallback(OkHttpDownloader.DownloadCallback callback, OkHttpDownloader downloader, String fileName) {
        this.callback = callback;
        this.downloader = downloader;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        // Here the body check comes before the status check. A response without a body therefore
        // returns without any callback, whatever its status.
        if (response.body() == null) {
            return;
        }
        if (!response.isSuccessful()) {
            response.close();
            // A non-2xx status reports the reason phrase and leaves any existing file untouched.
            callback.onFailure(response.message());
            return;
        }
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                inputStream = body.byteStream();
            } else {
                inputStream = null;
            }
            ResponseBody lengthBody = response.body();
            Long total;
            if (lengthBody != null) {
                total = lengthBody.contentLength();
            } else {
                total = null;
            }
            // The file ends up in the external storage root, in the app cache for
            // downloadCloud.zip, or in a subfolder for names containing googleapp. If the helper
            // returns null, the stream constructor throws, and the failure is reported below.
            File file = OkHttpDownloader.accessResolveStorageFile(downloader, fileName);
            outputStream = new FileOutputStream(file);
            long downloaded = 0L;
            // With a body present, total is never null. A contentLength of -1 suppresses progress
            // but still ends in onSuccess.
            if (inputStream != null && total != null) {
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    downloaded += (long) read;
                    if (total.longValue() > 0) {
                        // For example, 1536 of 6144 bytes gives 0.25 * 100 = 25.
                        int progress = (int) (downloaded * 1.0F / total.longValue() * 100);
                        callback.onProgress(downloaded, total.longValue(), progress);
                    }
                }
                outputStream.flush();
                callback.onSuccess(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Creation, read and write errors are all reported without the exception's message.
            callback.onFailure("");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
