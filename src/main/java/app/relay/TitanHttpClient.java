package app.relay;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class TitanHttpClient {
    public static final String TAG = "TitanHttp";
    /**
     * Starts false, so a wait that times out before the worker reports counts as a failed check.
     */
    public boolean result = false;

    /**
     * Entry point the worker thread uses to report its outcome to the instance that launched it.
     */
    public static void deliverResult(TitanHttpClient titanHttpClient, boolean ok) {
        titanHttpClient.setResult(ok);
    }

    /**
     * The worker starts while this thread holds the monitor, so setResult cannot run until wait
     * releases it, and a fast worker cannot notify before anyone waits. A waitTmo of 0 waits with
     * no limit; a negative value makes wait throw IllegalArgumentException, which the catch below
     * turns into false.
     */
    private synchronized boolean checkProxySync(final int port, final int connectTimeout, final int readTimeout, final String target, final int waitTmo) {
        SdkLog.logDebug(TAG, String.format("checkProxySync: <1> enter!"));

        checkProxyAsync(port, connectTimeout, readTimeout, target);

        boolean ok = false;
        try {
            // If the timeout elapses first, the worker keeps running and its late result lands on
            // an instance that nobody reads.
            this.wait(waitTmo);

            ok = this.result;
            SdkLog.logDebug(TAG, String.format("checkProxySync: <2> wait ok, result=%b", ok));
        } catch (InterruptedException e) {
            ok = false;
            SdkLog.logError(TAG, String.format("checkProxySync: <3> wait interrupted, result=%b.", ok));
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable(TAG, String.format("checkProxySync: <4> Throwable found! message=%s", e.getMessage()), e);
        }

        return ok;
    }

    /**
     * Synchronized so that the write to result is visible to the waiting thread and notifyAll is
     * called while holding the monitor, as wait/notify requires.
     */
    private synchronized void setResult(boolean ok) {
        SdkLog.logDebug(TAG, String.format("checkProxySync: recv ok=%b.", ok));

        this.result = ok;

        this.notifyAll();
    }

    /**
     * Runs the ping on a new thread so the caller can bound the total wait independently of the
     * connection and read timeouts.
     */
    private void checkProxyAsync(final int port, final int connectTimeout, final int readTimeout, final String target) {
        Thread asyncThread = new Thread() {
            @Override
            public void run() {
                String httpUrl = String.format("http://127.0.0.1:%d/jsond/ping", port);
                SdkLog.logDebug(TAG, String.format("checkProxyAsync: enter! url=%s, tmo=(%d, %d)", httpUrl, connectTimeout, readTimeout));

                BufferedReader reader = null;

                boolean ok = false;
                try {
                    URL url = new URL(httpUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    con.setRequestMethod("GET");
                    con.setConnectTimeout(connectTimeout);
                    con.setReadTimeout(readTimeout);

                    con.connect();

                    int statusCode = con.getResponseCode();
                    SdkLog.logDebug(TAG, String.format("checkProxyAsync: connect ok! statusCode=%d", statusCode));

                    if (HttpURLConnection.HTTP_OK == statusCode) {
                        InputStream in = con.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        String result = "";
                        String tmpLine;
                        // readLine strips line breaks, so a body made of the lines "a" and "b"
                        // becomes "ab" before it is compared with target.
                        while ((tmpLine = reader.readLine()) != null) {
                            result += tmpLine;
                        }
                        // Only an HTTP 200 whose joined body equals target exactly counts as a
                        // pass; every failure path leaves ok false.
                        if (target.equals(result)) {
                            SdkLog.logDebug(TAG, String.format("checkProxyAsync: PASS: http data ok! "));
                            ok = true;
                        } else {
                            SdkLog.logError(TAG, String.format("checkProxyAsync: NO-PASS: result failed. result=%s, expection=%s", result, target));
                        }
                    } else {
                        SdkLog.logError(TAG, String.format("checkProxyAsync: NO-PASS: HTTP failed. Check Proxy! statusCode=%d", statusCode));
                        ok = false;
                    }
                } catch (SocketTimeoutException e) {
                    SdkLog.logError(TAG, String.format("checkProxyAsync: NO-PASS: socket timeout. Check Proxy! message=%s", e.getMessage()));

                } catch (IOException e) {
                    SdkLog.logError(TAG, String.format("checkProxyAsync: NO-PASS: IOException found! message=%s", e.getMessage()));
                } catch (Throwable e) {
                    SdkLog.logErrorWithThrowable(TAG, String.format("checkProxyAsync: NO-PASS: Throwable found! message=%s", e.getMessage()), e);
                } finally {
                    try {
                        if (null != reader) {
                            reader.close();

                            SdkLog.logDebug(TAG, String.format("checkProxyAsync: close socket ok"));
                        }
                    } catch (IOException e) {
                        SdkLog.logError(TAG, String.format("checkProxyAsync: Error in close input-stream: message=%s", e.getMessage()));
                    }
                }

                SdkLog.logDebug(TAG, String.format("checkProxyAsync: ok=%b.", ok));

                // Also reached after every caught failure, so the waiter is woken with the outcome
                // instead of sleeping out the full timeout.
                deliverResult(TitanHttpClient.this, ok);
            }
        };

        asyncThread.start();
    }

    /**
     * Blocks the calling thread for up to waitTmo milliseconds and returns true only when the
     * worker reports a pass within that time.
     */
    static public boolean checkProxy(final int port, final int connectTimeout, final int readTimeout, final String target, final int waitTmo) {
        TitanHttpClient titanHttpClient = new TitanHttpClient();
        return titanHttpClient.checkProxySync(port, connectTimeout, readTimeout, target, waitTmo);
    }

    /**
     * Compresses the UTF-8 message with gzip and POSTs it with a 5 s connect timeout and a 10 s
     * read timeout. Returns true only for HTTP 200, logs the error body otherwise, and returns
     * false on any exception.
     */
    public static boolean postGzipMessage(String urlStr, String message) {
        boolean ok = false;

        HttpURLConnection connection = null;
        try {
            // 创建url对象
            URL tUrl = new URL(urlStr);
            // 网络连接对象
            connection = (HttpURLConnection) tUrl.openConnection();

            // A null or empty message leaves this buffer empty, and then no body is written.
            byte[] dataBuf = new byte[0];
            if (null != message) {
                dataBuf = message.getBytes("UTF-8");
            }

            // 设置请求的方式:
            connection.setRequestMethod("POST");
            // 设置不使用缓存
            connection.setUseCaches(false);
            // 设置可以读取数据
            connection.setDoInput(true);
            // 设置获取数据连接的超时时间
            connection.setConnectTimeout(5 * 1000);
            // 设置读取数据的超时时间
            connection.setReadTimeout(10 * 1000);
            // 需要写操作
            connection.setDoOutput(true);

            //设置请求头部的Content-Type和Content-Encoding: gzip格式
            connection.setRequestProperty("Content-Type", "application/x-gzip");
            connection.setRequestProperty("Content-Encoding", "gzip");

            // 发送数据
            if (dataBuf.length > 0) {
                // 使用输出流写数据
                OutputStream ops = connection.getOutputStream();

                //采用GZIP压缩数据
                ByteArrayOutputStream exhaust = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(exhaust);
                // 输出数据
                gos.write(dataBuf);
                // Closing the gzip stream writes its trailer into the buffer; reading exhaust
                // before this point would send an incomplete archive.
                gos.close();

                ops.write(exhaust.toByteArray());

                ops.flush();
                ops.close();
            }

            //判断请求是否成功，如果成功则直接获取返回结果，否则打印错误信息
            int responseCode = connection.getResponseCode();
            SdkLog.logDebug(TAG, "postHttpMessage http: " + responseCode + " url " + urlStr);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //获取返回的数据
                InputStream responseInStream = connection.getInputStream();
                responseInStream.close();
                ok = true;
            } else {
                InputStream responseInStream = connection.getErrorStream();

                // Used when the server supplies no error stream; otherwise it is replaced by the
                // error body with its line breaks removed.
                String errmsg = "NO ERROR RESPONSE FOR " + urlStr;
                if (responseInStream != null) {
                    BufferedReader errReader = new BufferedReader(new InputStreamReader(responseInStream, "UTF-8"));
                    StringBuilder errBody = new StringBuilder();
                    String errLine;
                    while ((errLine = errReader.readLine()) != null) {
                        errBody.append(errLine);
                    }
                    errmsg = errBody.toString();
                    responseInStream.close();
                }

                SdkLog.logError(TAG, "response code = " + responseCode + ", response = " + errmsg);

                ok = false;
            }
        } catch (Throwable e) {
            SdkLog.logError(TAG, "postHttp: " + e.getMessage() + " to " + urlStr);
            ok = false;
        } finally {
            // The connection is released on every path, including exceptions thrown before any
            // response arrives.
            if (null != connection) {
                connection.disconnect();
            }
        }

        return ok;
    }


    /**
     * Installs a TLS context initialized with the default key and trust managers and sets the
     * default hostname verifier, so certificate and hostname checks stay at platform defaults. If
     * the context cannot be built, it only logs and leaves the connection unchanged.
     */
    public static void disableSslVerification(HttpsURLConnection connection) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            SdkLog.logError(TAG, "tls error: " + e.getMessage());
        }
    }
}
