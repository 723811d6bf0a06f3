/*
 * Wraps another OkHttp request body so that writing it reports upload progress. Length and media
 * type come straight from the wrapped body. writeTo routes the wrapped body's bytes through a
 * counting sink, which calls the listener after each chunk is passed on.
 */
package app.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Desc: 上传文件的ProgressRequestBody
 */
public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    public final RequestBody requestBody;
    //进度回调接口
    public final ProgressListener progressListener;
    //包装完成的BufferedSink
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Wrapped anew on each call, so a second write (a retry) goes to its own sink and counts
        // from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        //刷出缓冲区中剩余的数据
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            public long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            public long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (totalBytes == 0) {
                    //获得contentLength的值，后续不再调用
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                progressListener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }
}
