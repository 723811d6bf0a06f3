/*
 * Completes a ranged download started by OkHttpDownloader.resumeDownloadWithCall, writing into the
 * file at filePath and passing the OkHttp Call with every notification. The startOffset captured
 * when the request was built decides where writing and counting begin. A 206 response is appended
 * after the existing bytes, and a 200 response rewrites the file from the start. A 416 on a
 * non-empty file is taken as already complete. Any other status, or an exception while copying,
 * goes to onFailure. A null callback is tolerated throughout.
 */
package app.download.okhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class ResumeCallCallback implements Callback {
    public final OkHttpDownloader.DownloadCallCallback callback;
    public final String filePath;
    public final long startOffset;

    public ResumeCallCallback(OkHttpDownloader.DownloadCallCallback callback, String filePath, long startOffset) {
        this.callback = callback;
        this.filePath = filePath;
        this.startOffset = startOffset;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        OkHttpDownloader.DownloadCallCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure(e.getMessage(), call);
        }
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        // Built before the status checks, because the 416 branch inspects the file as well.
        File file = new File(filePath);
        if (response.isSuccessful()) {
            // A successful response without a body returns with no callback.
            if (response.body() == null) {
                return;
            }
            byte[] buffer = new byte[2048];
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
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
                // Recreates the file if it no longer exists when the response arrives.
                if (!file.exists()) {
                    file.createNewFile();
                }
                // 服务器返回 206 时追加写入已下载部分之后，否则从头写入
                boolean partial = response.code() == 206;
                // With a 200 response, append is false and base is 0. The file is truncated and
                // counting restarts, which matches a server that sends the whole resource.
                outputStream = new FileOutputStream(file, partial);
                long base = partial ? startOffset : 0L;
                long downloaded = base;
                if (inputStream != null && total != null) {
                    // fullSize is the length of the whole resource. For example, startOffset 600
                    // plus a 206 body of 400 bytes gives 1000. An unknown length (-1) makes it -1.
                    long fullSize = total >= 0L ? base + total : -1L;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        downloaded += (long) read;
                        // Progress includes the bytes already on disk. Continuing the example,
                        // after 200 new bytes it is 800 * 100.0 / 1000 = 80. With fullSize -1,
                        // progress stays 0 while onProgress still reports -1 as the total.
                        int progress = fullSize > 0L ? (int) (downloaded * 100.0D / fullSize) : 0;
                        if (callback != null) {
                            callback.onProgress(downloaded, fullSize, progress, call);
                        }
                    }
                    outputStream.flush();
                    if (callback != null) {
                        callback.onSuccess(file, call);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception's message is forwarded together with the call.
                if (callback != null) {
                    callback.onFailure(e.getMessage(), call);
                }
                // On a socket error, the stream is flushed before finally closes it. The file
                // keeps the bytes already written, and its length becomes the offset of the next
                // resumeDownloadWithCall.
                if (e instanceof SocketException && outputStream != null) {
                    try {
                        outputStream.flush();
                    } catch (IOException flushError) {
                        flushError.printStackTrace();
                    }
                }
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
        } else if (response.code() == 416 && file.exists() && file.length() > 0L) {
            response.close();
            // 请求范围超出文件长度，说明已下载完成
            if (callback != null) {
                callback.onSuccess(file, call);
            }
        } else {
            response.close();
            if (callback != null) {
                // The text combines status code and reason phrase, for example HTTP 404 Not Found.
                callback.onFailure("HTTP " + response.code() + " " + response.message(), call);
            }
        }
    }
}
