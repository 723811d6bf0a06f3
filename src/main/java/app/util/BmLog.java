package app.util;

import android.content.Context;
import android.os.Environment;

import app.base.vm.BaseApplication;

import h.p.a.h_2;
import h.p.a.i.c_2;
import h.p.a.m.g.a;
import h.p.a.m.g.b.f_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import o.e3.l_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BmLog {
    @NotNull
    public static final LogWriter companion = new LogWriter(null);
    @NotNull
    public static final String TAG = "BmLog";
    @NotNull
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    @NotNull
    public static final a logger = new a.b(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmsq/log")
            .a(new h.p.a.m.g.d.b() {
                @Override
                @NotNull
                public String a(int level, long timestamp) {
                    return super.a(level, timestamp) + ".log";
                }

            })
            .a(new f_2())
            .a(new h.p.a.m.g.c.b(432000000L))
            // Each file line reads "date / level / tag / message"
            .a((c_2) (time, level, tag, msg) -> {
                SimpleDateFormat formatter = dateFormat;
                CharSequence line = formatter.format(time) + " / " + h.p.a.d_2.a(level) + " / " + tag + " / " + msg;
                return line;
            }).a();
    public static final h.p.a.f_2.a globalLogger;
    public static final h.p.a.f_2.a compositeLogger;

    public static final h.p.a.f_2.a getGlobalLogger() {
        return globalLogger;
    }

    public static final h.p.a.f_2.a getCompositeLogger() {
        return compositeLogger;
    }

    public static final String getTAG() {
        return TAG;
    }

    @l_2
    public final static void logInfo(@Nullable String msg) {
        companion.logInfo(msg);
    }

    @l_2
    public final static void logObject(@Nullable String tag, @Nullable Object obj) {
        companion.logObject(tag, obj);
    }

    @l_2
    public final static void logText(@Nullable String tag, @Nullable String msg) {
        companion.logText(tag, msg);
    }

    @l_2
    public final static void logError(@Nullable String tag, @NotNull Throwable exception, @NotNull String msg) {
        companion.logError(tag, exception, msg);
    }

    @l_2
    public final static void logWarn(@Nullable String msg) {
        companion.logWarn(msg);
    }

    @l_2
    public final static void logWarnText(@Nullable String tag, @Nullable String msg) {
        companion.logWarnText(tag, msg);
    }

    @l_2
    public final static void logDebug(@Nullable String msg) {
        companion.logDebug(msg);
    }

    @l_2
    public final static void logDebugText(@NotNull String tag, @Nullable String msg) {
        companion.logDebugText(tag, msg);
    }

    @l_2
    public final static void logVerbose(@Nullable String msg) {
        companion.logVerbose(msg);
    }

    @l_2
    public final static void logVerboseText(@Nullable String tag, @Nullable String msg) {
        companion.logVerboseText(tag, msg);
    }

    @l_2
    public final static void logTrace(@Nullable String msg) {
        companion.logTrace(msg);
    }

    @l_2
    public final static void logTraceText(@NotNull String tag, @Nullable String msg) {
        companion.logTraceText(tag, msg);
    }

    @l_2
    public final static void logFatal(@Nullable String msg) {
        companion.logFatal(msg);
    }

    @l_2
    public final static void logFatalText(@Nullable String tag, @Nullable String msg) {
        companion.logFatalText(tag, msg);
    }

    @l_2
    public final static void logNotice(@Nullable String tag, @Nullable String msg) {
        companion.logNotice(tag, msg);
    }

    static {
        h_2.a(new h.p.a.b.a().b(Integer.MIN_VALUE).a(TAG).b(), new h.p.a.m.c_2[]{new h.p.a.m.a(true)});
        ConfigUtils configUtils = ConfigUtils.companion;
        Context context = BaseApplication.companion.getContext();
        boolean logEnabled = configUtils.getBoolean(context, "bamen_log", false);
        globalLogger = h_2.c(!logEnabled ? Integer.MAX_VALUE : Integer.MIN_VALUE);
        compositeLogger = h_2.b(new h.p.a.m.c_2[]{logger});
    }

    public static final class LogWriter {
        public LogWriter() {
        }

        @NotNull
        public final String getTAG() {
            return BmLog.getTAG();
        }

        @l_2
        public final void logWarnText(@Nullable String tag, @Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(tag);
            tagLogger.b(String.valueOf(msg));
        }

        @l_2
        public final void logDebug(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.c(String.valueOf(msg));
        }

        @l_2
        public final void logVerboseText(@Nullable String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().c(tag, String.valueOf(msg));
        }

        @l_2
        public final void logTrace(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.f(String.valueOf(msg));
        }

        @l_2
        public final void logFatalText(@Nullable String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().e(tag).f(String.valueOf(msg));
        }

        @l_2
        public final void logNotice(@Nullable String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().e(tag).g(String.valueOf(msg));
        }

        @l_2
        public final void logText(@Nullable String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().e(tag).a(msg);
        }

        @l_2
        public final void logWarn(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.b(String.valueOf(msg));
        }

        @l_2
        public final void logDebugText(@NotNull String tag, @Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getCompositeLogger().e(tag);
            tagLogger.a(msg);
        }

        @l_2
        public final void logVerbose(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.d(String.valueOf(msg));
        }

        @l_2
        public final void logTraceText(@NotNull String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().e(tag).d(String.valueOf(msg));
        }

        @l_2
        public final void logInfo(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.a(String.valueOf(msg));
        }

        @l_2
        public final void logFatal(@Nullable String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.g(String.valueOf(msg));
        }

        // Default-argument bridge for logError: msg falls back to an empty string
        public static void logError$default(LogWriter writer, String tag, Throwable exception, String msg, int mask, Object marker) {
            if ((mask & 4) != 0) {
                msg = "";
            }

            writer.logError(tag, exception, msg);
        }

        @l_2
        public final void logError(@Nullable String tag, @NotNull Throwable exception, @NotNull String msg) {
            BmLog.getCompositeLogger().e(tag).b(msg, exception);
        }

        @l_2
        public final void logObject(@Nullable String tag, @Nullable Object obj) {
            h.p.a.f_2.a tagLogger = BmLog.getCompositeLogger().e(tag);
            JsonHelper jsonHelper = JsonHelper.companion;
            String json = jsonHelper.toJson2(obj);
            tagLogger.d(json);
        }

        public LogWriter(w_2 marker) {
            this();
        }
    }
}
