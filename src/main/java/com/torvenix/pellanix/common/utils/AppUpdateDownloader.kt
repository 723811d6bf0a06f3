/*
 * Downloads one file over OkHttp and saves it under the given name in the app's external files
 * directory, or in the cache directory when that is absent. download enqueues the request and
 * keeps its Call so cancel can stop it. OkHttp runs the callback off the main thread, so every
 * listener call is posted to the main looper. Progress is reported in whole percent, and only when
 * the server gives a length. The single instance comes from getInstance.
 */
package com.torvenix.pellanix.common.utils

import android.os.Handler
import android.os.Looper
import com.torvenix.pellanix.basecommons.base.ApplicationHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 应用自身升级包下载：下载到应用外部文件目录（没有时用缓存目录），在主线程回调进度、完成与失败
 */
class AppUpdateDownloader private constructor() {

    interface OnDownloadListener {
        fun onProgress(progress: Int)
        fun onComplete(file: File)
        fun onFailure()
    }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only the latest download's Call is kept; cancel reaches that one only.
     */
    private var call: Call? = null

    fun download(url: String?, fileName: String, listener: OnDownloadListener) {
        if (url.isNullOrEmpty()) {
            // A null or empty url fails through the listener instead of throwing, and the failure
            // is still posted to the main thread.
            mainHandler.post { listener.onFailure() }
            return
        }
        val context = ApplicationHolder.getContext()
        // getExternalFilesDir returns null when shared storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.cacheDir
        val file = File(dir, fileName)
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        newCall.enqueue(object : Callback {
            // A cancelled call ends here, or in the IOException catch below if it was already
            // streaming, so a cancel is reported as onFailure.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFailure() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        mainHandler.post { listener.onFailure() }
                        return
                    }
                    // contentLength is -1 when the length is unknown; no progress is posted then.
                    val total = body.contentLength()
                    var done = 0L
                    var lastProgress = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // Example: 1,000,000 of 2,000,000 bytes gives 50. A post is
                                    // made only when the percent changes, so there are at most 101
                                    // progress posts.
                                    val progress = (done * 100 / total).toInt()
                                    if (progress != lastProgress) {
                                        lastProgress = progress
                                        mainHandler.post { listener.onProgress(progress) }
                                    }
                                }
                            }
                        }
                    }
                    // Posted after both streams are closed, so the file is complete on disk when
                    // the listener sees it.
                    mainHandler.post { listener.onComplete(file) }
                } catch (e: IOException) {
                    mainHandler.post { listener.onFailure() }
                } finally {
                    // The response is closed on every path, including the early failure return
                    // inside the try.
                    response.close()
                }
            }
        })
    }

    fun cancel() {
        call?.cancel()
        call = null
    }

    companion object {
        /**
         * Created on first use; Kotlin's default lazy initialization is synchronized.
         */
        private val INSTANCE by lazy { AppUpdateDownloader() }

        @JvmStatic
        fun getInstance(): AppUpdateDownloader? = INSTANCE
    }
}
