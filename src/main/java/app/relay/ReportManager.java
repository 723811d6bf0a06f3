/*
 * Collects failure reports keyed by URL plus error reason, counts repeats, and hands batches as a
 * JSON array to TitanHttpClient.postGzipMessage. addReport starts a Timer that fires every 5 s.
 * Each run sends at most once per 30 s after a success, swaps the pending map for a new one under
 * the lock, and on failure merges the batch back while both maps together hold under 100 items.
 * The timer stops itself when nothing is pending. release marks the instance as released,
 * schedules one last flush if a timer was running, and clears the singleton.
 */
package app.relay;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    private static final String TAG = "TitanReport";

    private static final String CONFIG_FILE_NAME = "titan.config";

    private static ReportManager instance = null;

    /**
     * Shared by all instances. When false, addReport drops items, and a flush skips the post but
     * still counts the batch as sent.
     */
    private static boolean enabled = true;

    private static String rootDir = null;

    /**
     * Cached after the first successful read of the config file.
     */
    private static String deviceId = null;

    /**
     * Keyed by url + error. Each flush replaces the whole map, so it is only read or changed while
     * holding lock.
     */
    private HashMap<String, ReportItem> pendingReports = new HashMap<>();

    private final Object lock = new Object();

    private Timer timer = null;

    private final long reportIntervalMs = 30 * 1000;

    private final long maxPendingItems = 100;

    /**
     * 0 means the next run sends regardless of the 30 s interval.
     */
    private long lastReportTime = 0;

    private boolean released = false;

    private class ReportTask extends TimerTask {
        @Override
        public void run() {
            try {
                flushReports();
            } catch (Throwable e) {
                SdkLog.logError(TAG, "task: " + e.getMessage());
            }
        }

        public void flushReports() {
            synchronized (lock) {
                // An empty map stops the timer, and the next addReport creates a new one.
                if (pendingReports.size() == 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    lastReportTime = 0;
                    SdkLog.logDebug(TAG, "cancel schedule report when no item");
                    return;
                }
            }

            long now = System.currentTimeMillis();
            // After a successful send, runs come every 5 s but send only once per 30 s: with a
            // send at 0 s, the runs at 5 to 25 s return here and the 30 s run sends. After a
            // failure lastReportTime is unchanged, so the batch is retried on the next run.
            if (now - lastReportTime < reportIntervalMs) {
                return;
            }

            JSONArray reportArray = new JSONArray();
            HashMap<String, ReportItem> oldMap;
            synchronized (lock) {
                // Swapping the map lets addReport keep adding while the post runs outside the
                // lock. Each sent item's t0 is set to the send time.
                oldMap = pendingReports;
                pendingReports = new HashMap<>();
                for (ReportItem item : oldMap.values()) {
                    item.startTime = System.currentTimeMillis();
                    reportArray.put(item.toJson());
                }
            }
            
            String url = "https://gw.report.example/report/error/v2?os=android&did=" 
                        + resolveDeviceId()
                        + "&sdkver=1.10.30";
            // Removes the backslash that JSONArray puts before each slash, so URLs in the body
            // read plainly.
            String json = reportArray.toString().replace("\\/", "/");
            boolean success = true;
            if (isEnabled()) {
                success = TitanHttpClient.postGzipMessage(url, json);
            }

            // On failure the batch is put back only if both maps together hold under 100 items,
            // and otherwise it is dropped. If a key was reported again meanwhile, its count is
            // added into the old item, and putAll then replaces the new item with it: old count 3
            // plus new count 2 gives one entry with count 5.
            synchronized (lock) {
                if (!released) {
                    if (success) {
                        lastReportTime = System.currentTimeMillis();
                    } else if ((pendingReports.size() + oldMap.size()) < maxPendingItems) {
                        for (ReportItem oldItem : oldMap.values()) {
                            ReportItem newItem = pendingReports.get(oldItem.url + oldItem.error);
                            if (newItem != null) {
                                oldItem.count += newItem.count;
                            }
                        }
                        pendingReports.putAll(oldMap);
                    }
                } else {
                    // After release the timer is cancelled here, so the last flush scheduled by
                    // release runs only once.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    SdkLog.logDebug(TAG, "cancel schedule report when release " + this);
                }
            }
        }
    }
    
    private ReportManager() {
    }

    static boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(boolean e) {
        enabled = e;
    }

    /**
     * Created on first use. release sets it back to null, so a later call gets a fresh instance
     * with an empty map.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void setRootDir(String rootPath) {
        rootDir = rootPath;
    }

    /**
     * Reads only the first line of titan.config as JSON and takes its DID field. Read or parse
     * errors are logged and leave deviceId null, so a later flush tries again. Without a root dir
     * nothing is read.
     */
    private String resolveDeviceId() {
        if (!TextUtils.isEmpty(rootDir) && TextUtils.isEmpty(deviceId)) {
            File libFile = new File(rootDir + File.separator + CONFIG_FILE_NAME);
    
            if (libFile.exists()) {
                try (FileReader reader = new FileReader(libFile);
                        BufferedReader bufferedReader = new BufferedReader(reader)) {
                // 假设libFile是表示titan.config文件的File对象
                    String line = bufferedReader.readLine();
                    JSONObject conf = new JSONObject(line == null ? "" : line);
                    deviceId = conf.getString("DID");
                } catch (IOException | JSONException e) {
                    SdkLog.logError(TAG, "config file error: " + e.getMessage());
                }
            }
        }
        return deviceId;
    }

    /**
     * Cancels the periodic timer and, if one existed, schedules a single immediate flush on a new
     * timer. Setting lastReportTime to 0 lets that flush send at once, and released makes it
     * cancel its timer afterwards.
     */
    public void release() {
        try {
            synchronized (lock) {
                released = true;
                lastReportTime = 0;
                if (timer != null) {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new ReportTask(), 0);
                }
                instance = null;
                SdkLog.logDebug(TAG, "release report " + this);
            }
        } catch (Throwable e) {
            SdkLog.logError(TAG, "release: " + e.getMessage());
        }
    }

    /**
     * The first item for a key is stored with count 1. Later items with the same key only raise
     * the stored count, so their own fields are discarded. If no timer is running, one starts with
     * its first run immediately.
     */
    public void addReport(ReportItem item) {
        if (!enabled) {
            SdkLog.logDebug(TAG, "report disabled");
            return;
        }
        try {
            synchronized (lock) {
                if (!pendingReports.containsKey(item.url + item.error)) {
                    ++item.count;
                    pendingReports.put(item.url + item.error, item);
                } else {
                    ReportItem oldItem = pendingReports.get(item.url + item.error);
                    ++oldItem.count;
                }
                if (timer == null) {
                    SdkLog.logDebug(TAG, "start schedule report");
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new ReportTask(), 0, 5000);
                }
            }
        } catch (Throwable e) {
            SdkLog.logError(TAG, "addReport: " + e.getMessage());
        }
    }

    /**
     * One aggregated failure, whose url + error forms its key in pendingReports. A null url is
     * stored as an empty string.
     */
    public static class ReportItem {
        private String url;
        // 协议类型<vod, dl, m3u8>
        private String streamType;
        // 错误类型<REASON_OK, REASON_PORT...>
        private String error;
        // 错误描述
        private String description;
        private int count;
        // 错误上报时间戳
        private long timestamp;
        // 上报模式<GET_URL>
        private String mode = "GET_URL";

        public static String REASON_OK = "ok";
        public static String REASON_PORT = "port";
        public static String REASON_PROXY = "proxy";
        public static String REASON_M3U8 = "m3u8";
        public static String REASON_PROTOCOL = "protocol";
        public static String REASON_USER = "user";

        /**
         * Written as t0. It stays 0 until a flush sets it to the send time.
         */
        private long startTime;

        private long timeoutMs;

        private long sdkStartTime;
        
        protected ReportItem(String url, String streamType, String error, long timeout, long sdkStart) {
            this(url, streamType, error, timeout, sdkStart, "");
        }

        protected ReportItem(String url, String streamType, String error,
            long timeout, long sdkStart, String description) {
            this.url = url;
            this.count = 0;
            this.timestamp = System.currentTimeMillis();
            this.streamType = streamType;
            this.error = error;
            this.description = description;
            this.timeoutMs = timeout;
            this.sdkStartTime = sdkStart;

            if (url == null) {
                this.url = "";
            }
        }

        /**
         * A JSONException from put is logged, and the partly filled object is still returned.
         */
        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("mode", mode);
                json.put("t0", startTime);
                json.put("url", url);
                json.put("styp", streamType);
                json.put("count", count);
                json.put("ts", timestamp);
                json.put("error", error);
                json.put("description", description);
                json.put("timeout", timeoutMs);
                json.put("sdkstart", sdkStartTime);
            } catch (JSONException e) {
                SdkLog.logError(TAG, "json error: " + e.getMessage());
            }
            return json;
        }

        /**
         * Compares url and error only, the same fields that form the pendingReports key.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof ReportItem && this.url.equals(((ReportItem) obj).url) && this.error.equals(((ReportItem) obj).error);
        }
    }
}
