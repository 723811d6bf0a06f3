package app.relay;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import titan.sdk.android.TitanSDK;

public class ProxySdk {
    private static final String TAG = "TitanSDKCore";

    /**
     * Path passed as the second argument of the first TitanSDK call in start2. It is empty by
     * default and never null, because setLibPath ignores null.
     */
    private static String libPath = "";

    /**
     * The bypass keys and header lines are gathered before start2, which writes them into its
     * options string. Anything added later is not part of that string, and stop empties all four
     * lists.
     */
    private static final ArrayList<String> requestBypassKeys = new ArrayList<>();

    private static final ArrayList<String> responseBypassKeys = new ArrayList<>();

    private static final ArrayList<String> requestHeaderLines = new ArrayList<>();

    private static final ArrayList<String> responseHeaderLines = new ArrayList<>();
    /**
     * These plain settings are copied into the options JSON by start2. A token of 0 makes start2
     * refuse to start.
     */
    private static int listenPort;
    private static int token;
    private static int pauseTimeout;
    private static int sleepTimeout;
    /**
     * Timer that runs the ProxyCheckTask chain. It is replaced on each successful start, and stop
     * sets it to null, which makes a pending check quit instead of rescheduling.
     */
    private static Timer checkTimer;

    /**
     * Wall-clock millis at which start2 accepted the context, and 0 while stopped.
     * buildP2pUrlWithWait uses it to limit waiting to the first 3000 ms after start, and every
     * report carries it.
     */
    private static long startTime = 0;

    // 是否验证成功
    private static boolean sdkReady = false;
    /**
     * Non-null from start2 until stop, so it acts as the started flag. It also lets the async
     * start thread notice that a stop or restart replaced it.
     */
    private static Context appContext;
    /**
     * Index into ProxyCheckTask.RETRY_DELAYS_MS. It is reset to 0 each time the start thread
     * creates a new check timer.
     */
    private static int tryCount = 0;

    private static String getLibPath() {
        return libPath;
    }

    private static Timer getCheckTimer() {
        return checkTimer;
    }

    private static int getTryCount() {
        return tryCount;
    }

    private static int incrementTryCount() {
        // Post-increment: returns the value before adding one, and the only caller ignores the
        // result.
        return tryCount++;
    }

    private static long getStartTime() {
        return startTime;
    }

    /**
     * Does nothing when not started. The timer is cancelled and nulled first, so a queued
     * ProxyCheckTask finds no timer and stops rescheduling. A throwable from TitanSDK.b is only
     * logged, so the local state is still reset afterwards.
     */
    public static synchronized void stop() {
        SdkLog.logDebug(TAG, "stop: enter.");
        if (appContext == null) {
            return;
        }
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
        try {
            TitanSDK.b(appContext);
        } catch (Throwable e) {
            SdkLog.logDebugWithThrowable(TAG, "stop: failed. ", e);
        }
        requestBypassKeys.clear();
        responseBypassKeys.clear();
        requestHeaderLines.clear();
        responseHeaderLines.clear();
        ReportManager.getInstance().release();
        startTime = 0;
        appContext = null;
        sdkReady = false;
        SdkLog.logDebug(TAG, "stop: leave.");
    }

    private static Timer setCheckTimer(Timer t) {
        checkTimer = t;
        return t;
    }

    public static void setListenPort(int p) {
        listenPort = p;
    }

    public static void setPauseTimeout(int t) {
        pauseTimeout = t;
    }

    /**
     * Ignoring null keeps the last path and guarantees that new File(getLibPath()) in the start
     * thread never receives null.
     */
    public static void setLibPath(String p) {
        if (p == null) {
            return;
        }
        libPath = p;
    }

    public static void setToken(int t) {
        token = t;
    }

    public static void setSleepTimeout(int t) {
        sleepTimeout = t;
    }

    private static boolean setSdkReady(boolean ready) {
        sdkReady = ready;
        return ready;
    }

    private static int setTryCount(int count) {
        tryCount = count;
        return tryCount;
    }

    /**
     * Blank keys and repeats are logged and skipped, so the list holds only unique non-empty keys.
     * A key only takes effect at the next start2.
     */
    public static void addRequestHeaderBypassKey(String key) {
        if (key == null || "".equals(key)) {
            SdkLog.logDebug(TAG, "addHttpHeaderBypassKey: invalid key(nil)");
            return;
        }

        if (requestBypassKeys.contains(key)) {
            SdkLog.logDebug(TAG, String.format("addHttpHeaderBypassKey: duplicated key(%s)", key));
            return;
        }

        requestBypassKeys.add(key);
    }

    /**
     * Same rules as addRequestHeaderBypassKey, applied to the response-side list.
     */
    public static void addResponseHeaderBypassKey(String key) {
        if (key == null || "".equals(key)) {
            SdkLog.logDebug(TAG, "addHttpResponseHeaderBypassKey: invalid key(nil)");
            return;
        }

        if (responseBypassKeys.contains(key)) {
            SdkLog.logDebug(TAG, String.format("addHttpResponseHeaderBypassKey: duplicated key(%s)", key));
            return;
        }

        responseBypassKeys.add(key);
    }

    public static synchronized void setReportEnabled(boolean enabled) {
        ReportManager.setEnabled(enabled);
    }
    /**
     * Passes async=false, so SdkLog also forwards the flag to TitanSDK.
     */
    public static synchronized void setConsoleLog(boolean enabled) {
        SdkLog.setConsoleLog(enabled, false);
    }

    /**
     * Passes async=false, so SdkLog tells TitanSDK whether a callback is now set.
     */
    public static synchronized void setLogCallback(ResultCallback callback) {
        SdkLog.setCallback(callback, false);
    }

    /**
     * 编码参数
     */
    public static String encodeParam(String param) {
        return ProxyUrlUtils.resolveProxyUrl(param);
    }
    /**
     * 构建vod点播url
     */
    public static synchronized String buildVodUrl(String url, String option) {
        // Waits up to 200 ms by default for the proxy to become ready.
        return buildVodUrl(url, option, 200);
    }

    /**
     * Returns the input unchanged, and queues a user-reason report, when not started, when url is
     * null, or when the path has no last segment. Otherwise a last segment ending in .m3u8 or .m3u
     * selects m3u8: a path /a/index.m3u8 gives type m3u8, while /a/movie.mp4 gives vod.
     */
    public static synchronized String buildVodUrl(String url, String option, int timeout) {
        String reason = "";
        if (appContext == null || url == null) {
            // Both reasons are appended, so when context and url are both null the reason reads
            // "context nullurl null".
            reason += appContext == null ? "context null" : "";
            reason += url == null ? "url null" : "";
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, "vod", ReportManager.ReportItem.REASON_USER, timeout, startTime, reason));
            return url;
        }

        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();
        if (lastSegment == null || "".equals(lastSegment)) {
            reason = "last segment" + (lastSegment == null ? " null" : " empty");
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, "vod", ReportManager.ReportItem.REASON_USER, timeout, startTime, reason));
            return url;
        }
        String type = (lastSegment.endsWith(".m3u8") || lastSegment.endsWith(".m3u"))
            ? "m3u8" : "vod";
        return buildP2pUrlWithWait(lastSegment, url, type, option, timeout);
        
    }

    /**
     * DIRECTION_BOTH adds the line to both lists. Each list skips only its own duplicates, so a
     * line already in the request list is still added to the response list.
     */
    public static void addHttpHeaderLine(Direction direction, String line) {
        if (line == null || "".equals(line)) {
            SdkLog.logDebug(TAG, "addHttpHeaderLine: invalid line(nil)");
            return;
        }

        if (direction == Direction.DIRECTION_REQUEST || direction == Direction.DIRECTION_BOTH) {
            if (requestHeaderLines.contains(line)) {
                SdkLog.logDebug(TAG, String.format("addHttpHeaderLine: duplicated request line(%s)", line));
            } else {
                requestHeaderLines.add(line);
            }
        }
        if (direction == Direction.DIRECTION_RESPONSE || direction == Direction.DIRECTION_BOTH) {
            if (responseHeaderLines.contains(line)) {
                SdkLog.logDebug(TAG, String.format("addHttpHeaderLine: duplicated response line(%s)", line));
            } else {
                responseHeaderLines.add(line);
            }
        }
    }

    /**
     * The synchronous part only validates and records state, and the TitanSDK start calls run on a
     * new thread. It returns silently if already started, if context is null, or if no token was
     * set.
     */
    public static synchronized void start2(final Context context) {
        SdkLog.logDebug(TAG, String.format("start: enter. version=%s", "1.10.30"));
        if (appContext != null) {
            SdkLog.logDebug(TAG, "start: leave, service started.");
            return;
        }

        if (context == null) {
            SdkLog.logDebug(TAG, "start: invalid ctx(nil)");
            return;
        }

        if (token == 0) {
            SdkLog.logDebug(TAG, String.format("start: invalid token(%#x)", token));
            return;
        }

        // Setting appContext before the thread runs marks the service as started. A second start2
        // therefore returns early even while the first one is still starting.
        appContext = context;
        startTime = System.currentTimeMillis();

        HashMap<String, Object> optionMap = new HashMap<>();
        optionMap.put("token", token);
        optionMap.put("listen_port", listenPort);
        optionMap.put("pause_timeout", pauseTimeout);
        optionMap.put("sleep_timeout", sleepTimeout);
        optionMap.put("http_request_header_bypass_keys", requestBypassKeys);
        optionMap.put("http_response_header_bypass_keys", responseBypassKeys);
        optionMap.put("http_request_header_lines", requestHeaderLines);
        optionMap.put("http_response_header_lines", responseHeaderLines);
        JSONObject optionJson = new JSONObject(optionMap);
        final String options = optionJson.toString();

        Thread thread = new Thread() {
            public void run() {
                // The two TitanSDK calls run in this order: first with the library path, then with
                // the root dir and options. Any throwable from them goes to the catch below, and
                // no check timer is created.
                try {
                    
                    SdkLog.logDebug(TAG, String.format("start-async: abis=[%s, %s], os=%d, app=%d", Build.CPU_ABI, Build.CPU_ABI2, Build.VERSION.SDK_INT, context.getApplicationInfo().targetSdkVersion));
                    String rootDir = TitanConstants.getSdkDir(context);
                    // ReportManager reads the device id from a config file under this directory
                    // when it sends a batch.
                    ReportManager.getInstance().setRootDir(rootDir);
                    File libFile = new File(getLibPath());
        
                    SdkLog.logDebug(TAG, String.format("start-async: start. root=%s, dynLib=%s(exists=%b), config=%s", rootDir, getLibPath(), libFile.exists(), options));
        
                    TitanSDK.a(context, getLibPath());
                    TitanSDK.a(context, rootDir, options);
                    // Checked again under the class lock, because stop or another start may have
                    // run while TitanSDK was starting. If appContext no longer matches, the thread
                    // leaves without creating a timer.
                    synchronized (ProxySdk.class) {
                        if (appContext != context) {
                            return;
                        }
                        // Cancelling any earlier timer keeps only one check chain running.
                        // Readiness and the retry count start over, and the first check fires
                        // after 50 ms.
                        if (getCheckTimer() != null) {
                            getCheckTimer().cancel();
                        }
                        setCheckTimer(new Timer());
                        setSdkReady(false);
                        setTryCount(0);
                        getCheckTimer().schedule(new ProxyCheckTask(), 50);
                    }
        
                    SdkLog.logDebug(TAG, String.format("start-async: ok. start=%d, delay1=%d",
                        getStartTime(), System.currentTimeMillis() - getStartTime()));
                } catch (Throwable e) {
                    SdkLog.logDebugWithThrowable(TAG, "start-async: failed. ", e);
                }
            }
        };
        thread.start();

        SdkLog.logDebug(TAG, "start: leave.");
    }

    /**
     * Builds the local URL only if the port is positive and sdkReady is set, and otherwise returns
     * url. It is not synchronized, so it reads appContext, startTime and sdkReady as they are at
     * the time of the call.
     */
    public static String buildP2pUrl(String lastSeg, String url, String type, String option, long timeout) {
        String reason = "";
        if (appContext == null || lastSeg == null || url == null || type == null) {
            reason += appContext == null ? "context null" : "";
            reason += lastSeg == null ? "last segment null" : "";
            reason += url == null ? "url null" : "";
            reason += type == null ? "protocol null" : "";
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, type, ReportManager.ReportItem.REASON_USER, timeout, startTime, reason));
            return url;
        }
        try {
            // A value of zero or below from TitanSDK.a() is treated as no usable port.
            int port = TitanSDK.a();
            if (port <= 0) {
                SdkLog.logError(TAG, String.format("p2p disabled<2>: dataport=%d", port));
                ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, type, ReportManager.ReportItem.REASON_PORT, timeout, startTime));
                return url;
            }
            if (!sdkReady) {
                SdkLog.logError(TAG, "p2p disabled<3>: proxy found");
                ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, type, ReportManager.ReportItem.REASON_PROXY, timeout, startTime));
                return url;
            }
            
            // The Base64 option is appended after the type-specific URL is built, so on success it
            // is the last query parameter.
            String optionTmp = "";
            if (option != null) {
                optionTmp = String.format("&option=%s", ProxyUrlUtils.encodeBase64(option));
            }
            String encodedUrl = ProxyUrlUtils.encodeBase64(url);
            String result = url;
            switch (type) {
                case "vod":
                case "dl":
                    // For vod or dl the URL-encoded last segment becomes the path. For example,
                    // port 8080 and segment movie.mp4 give path /titan_pcdn_service/movie.mp4 with
                    // query type=vod&url=<Base64 of the original>.
                    String encodedSeg = URLEncoder.encode(lastSeg);
                    result = String.format("http://127.0.0.1:%d/titan_pcdn_service/%s?type=%s&url=%s",
                            port, encodedSeg, type, encodedUrl);
                    break;
                case "m3u8":
                    String urlPath = Uri.parse(url).getEncodedPath();
                    if (urlPath == null || !urlPath.startsWith("/")) {
                        SdkLog.logError(TAG, String.format("p2p disabled<1>: invalid originUrl=%s, urlPath=%s", result, urlPath));
                        ReportManager.getInstance().addReport(new ReportManager.ReportItem(result, type, ReportManager.ReportItem.REASON_M3U8, timeout, startTime));
                        return url;
                    } else {
                        result = String.format("http://127.0.0.1:%d%s?type=m3u8&url=%s", port, urlPath, encodedUrl);
                    }
                    break;
                // Any type other than vod, dl or m3u8 falls back to the original URL with a
                // protocol report.
                default:
                    SdkLog.logError(TAG, "p2p disabled<5>: invalid protocol=" + type);
                    ReportManager.getInstance().addReport(new ReportManager.ReportItem(result, type, ReportManager.ReportItem.REASON_PROTOCOL, timeout, startTime));
                    return url;
            }

            result += optionTmp;
            SdkLog.logDebug(TAG, String.format("p2p url: %s -> %s", url, result));
            return result;
        } catch (Throwable e) {
            // Any throwable is reported with its message as the error reason, and the original URL
            // is returned.
            SdkLog.logErrorWithThrowable(TAG, "p2p disabled<0>: ", e);
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, type, e.getMessage(), timeout, startTime));
        }

        return url;
    }

    /**
     * Polls every 10 ms until the proxy answers a ping, but only within the first 3000 ms after
     * start and for no longer than timeoutMs. It then calls buildP2pUrl, which decides the result.
     * Example: a call at start+2900 with timeoutMs 200 gives blockTime start+3000, so at most
     * about 100 ms of polling. A timeout of 0, a call after start+3000, or a stopped SDK
     * (startTime 0) skips waiting entirely.
     */
    static String buildP2pUrlWithWait(String lastSeg, String url, String type, String option, int timeoutMs) {
        if (sdkReady) {
            return buildP2pUrl(lastSeg, url, type, option, timeoutMs);
        }
        long releaseTime = startTime + 3000;
        long beginTime = System.currentTimeMillis();
        if (timeoutMs <= 0 || beginTime >= releaseTime) {
            return buildP2pUrl(lastSeg, url, type, option, timeoutMs);
        }

        long blockTime = beginTime + timeoutMs;
        if (blockTime > releaseTime) {
            blockTime = releaseTime;
        }
        while (beginTime < blockTime && (!sdkReady)) {
            int port = TitanSDK.a();
            if (port > 0 && TitanHttpClient.checkProxy(port, 200, 200, "{\"ping\":\"pong\"}", 200)) {
                // A successful ping sets sdkReady here, without waiting for the next
                // ProxyCheckTask run.
                sdkReady = true;
                break;
            }
            SafeRunner.sleepQuietly(10);
            beginTime = System.currentTimeMillis();
        }
        return buildP2pUrl(lastSeg, url, type, option, timeoutMs);
    }

    /**
     * Each run schedules the next one on the shared check timer, forming a chain until stop nulls
     * the timer. While no port is available the delays follow RETRY_DELAYS_MS and then become 60
     * s. A port that fails the ping is retried after 60 s, and a ready proxy is checked again
     * after 300 s.
     */
    static class ProxyCheckTask extends TimerTask {
        private static final int TIMEOUT_MS = 3000;

        /**
         * Used in order while the port is not positive, and together they add up to 2950 ms. After
         * the tenth try every delay is 60000 ms.
         */
        private static final int[] RETRY_DELAYS_MS = new int[] {
            50, 100, 150, 200, 250, 300, 400, 500, 500, 500,
        };

        @Override
        public void run() {
            // An exception thrown before the reschedule is logged, and the chain does not
            // continue.
            try {
                checkProxy();
            } catch (Throwable e) {
                SdkLog.logDebugWithThrowable(TAG, "[proxy]: run failed. ", e);
            }
        }

        private void checkProxy() {
            Timer timer = getCheckTimer();
            // A null timer means stop has run, so returning here without rescheduling ends the
            // chain.
            if (timer == null) {
                SdkLog.logError(TAG, String.format("[proxy]: check quit"));
                return;
            }

            String message;
            // 1. check dataport touchable
            int port = TitanSDK.a();
            // The 300000 ms default stays in place only on the ready branch.
            int delay = 300000;
            if (port <= 0) {
                setSdkReady(false);
                delay = nextRetryDelay();
                message = String.format("[proxy]: sdk not ready, dataport=%d, try=%d, delay=%d", port, getTryCount(), delay);
            } else if (!TitanHttpClient.checkProxy(port, 500, 500,
                "{\"ping\":\"pong\"}", 500)) {
                setSdkReady(false);
                delay = 60000;
                message = String.format("[proxy]: proxy found, dataport=%d, try=%d, delay=%d", port, getTryCount(), delay);
            } else {
                setSdkReady(true);
                message = String.format("[proxy]: check ok, dataport=%d, try=%d, delay=%d", port, getTryCount(), delay);
            }
            SdkLog.logDebug(TAG, message);
            // Read again because stop may have nulled the timer while the ping was in progress.
            timer = getCheckTimer();
            if (timer != null) {
                timer.schedule(new ProxyCheckTask(), delay);
            }
        }

        /**
         * tryCount only advances here, so values 0 to 9 pick entries from the table and from 10 on
         * the delay is fixed at 60000. For example, the third missing-port check waits 150 ms.
         */
        private int nextRetryDelay() {
            int delay;
            if (getTryCount() < RETRY_DELAYS_MS.length) {
                delay = RETRY_DELAYS_MS[getTryCount()];
                incrementTryCount();
            } else {
                delay = 60000;
            }
            return delay;
        }
    }

    public static synchronized String buildDlUrl(String url, String option) {
        // Waits up to 200 ms by default for the proxy to become ready.
        return buildDlUrl(url, option, 200);
    }

    /**
     * Same checks and fallbacks as buildVodUrl, except the type is always dl whatever the file
     * extension.
     */
    public static synchronized String buildDlUrl(String url, String option, int timeout) {
        String reason = "";
        if (appContext == null || url == null) {
            reason += appContext == null ? "context null" : "";
            reason += url == null ? "url null" : "";
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, "dl", ReportManager.ReportItem.REASON_USER, timeout, startTime, reason));
            return url;
        }

        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();
        if (lastSegment == null || "".equals(lastSegment)) {
            reason = "last segment" + (lastSegment == null ? " null" : " empty");
            ReportManager.getInstance().addReport(new ReportManager.ReportItem(url, "dl", ReportManager.ReportItem.REASON_USER, timeout, startTime, reason));
            return url;
        }
        return buildP2pUrlWithWait(lastSegment, url, "dl", option, timeout);
    }

}
