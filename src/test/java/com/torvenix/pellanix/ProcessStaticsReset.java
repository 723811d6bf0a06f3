package com.torvenix.pellanix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * On a device each start of the app is a new process, and its statics begin empty. Here every test
 * class runs in one JVM, and Robolectric winds its clock back to the same start before each test:
 * a time a repeat-tap guard kept in a static from an earlier test lies ahead of the new clock, so
 * every tap of the next test counts as a repeat and is dropped; and the application kept by
 * {@code ContextHolder} is the first test's, whose files are gone, as are those of the download
 * records that the download manager and its record table keep in memory, and the key-value store
 * kept the first test's preferences, and the file provider its folders. Before each test this empties those statics as a new process
 * has them.
 */
public class ProcessStaticsReset implements TestEnvironmentLifecyclePlugin {

    /** class, static field, value of a new process */
    private static final Object[][] STATICS = {
            {"app.util.ViewClickUtils", "lastTime", 0L},
            {"app.rx.RxManager", "lastClickTime", 0L},
            {"app.download.okhttp.UserInfoCache", "lastClickTime", 0L},
            {"com.torvenix.pellanix.basecommons.network.ApiResponseKt", "lastTime", 0L},
            {"com.torvenix.accounttransaction.ui.activity.BuyNowActivity", "lastClickTime", 0L},
            {"app.base.ContextHolder", "application", null},
            {"app.downloader.DownloadManager", "instance", null},
            {"app.downloader.DownloadManager", "context", null},
            {"com.torvenix.downframework.cache.AppInfoCache", "infos", null},
            {"com.torvenix.downframework.cache.AppInfoCache", "nextId", 1L},
            {"com.torvenix.downframework.cache.AppInfoCache", "loaded", false},
            {"androidx.core.content.FileProvider", "sCache", null},
            {"com.tencent.mmkv.MMKV", "sContext", null},
            {"com.tencent.mmkv.MMKV", "sDefault", null},
            {"app.core.base.config.AppConfig", "isWechatAuthLogin", false},
            {"app.core.base.config.AppConfig", "isWxAuthLogin", false},
    };

    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (Object[] entry : STATICS) {
                Field field = Class.forName((String) entry[0], true, loader).getDeclaredField((String) entry[1]);
                field.setAccessible(true);
                Object current = field.get(null);
                if (current instanceof Map) {
                    ((Map<?, ?>) current).clear();
                } else if (current instanceof AtomicLong) {
                    ((AtomicLong) current).set((Long) entry[2]);
                } else {
                    field.set(null, entry[2]);
                }
            }
            // a request that an earlier test left running ends now (refused, its stand-in has
            // stopped) and posts its answer to the main thread: it is let end, so the reset drops it
            long end = System.currentTimeMillis() + 2000;
            int quiet = 0;
            while (quiet < 2 && System.currentTimeMillis() < end) {
                quiet = requestRunning() ? 0 : quiet + 1;
                Thread.sleep(10);
            }
            // the timers an earlier test left running on RxJava's threads (the main screen's update
            // check ticks each second) go on posting to the main thread: the new process has none
            Class<?> rx = Class.forName("io.reactivex.schedulers.Schedulers", true, loader);
            rx.getMethod("shutdown").invoke(null);
            rx.getMethod("start").invoke(null);
            // a post that an earlier test's background work made to the main thread after that test
            // ended (its update check's dialog) would run in this one's set-up: the new process has none
            Class.forName("org.robolectric.shadows.ShadowPausedLooper", true, loader).getMethod("resetLoopers").invoke(null);
            // the store that KvStore goes through, new as the process's first call makes it
            Object store = Class.forName("com.tencent.mmkv.MMKV", true, loader).getMethod("defaultMMKV").invoke(null);
            Field kv = Class.forName("app.util.KvStore", true, loader).getDeclaredField("mmkv");
            kv.set(null, store);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether OkHttp runs a call (it names its thread after the URL meanwhile) or a coroutine works. */
    private static boolean requestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")
                    || name.startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
