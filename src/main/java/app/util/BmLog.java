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
import o.e3.x.w_2;

import s.d.a.d_2;
import s.d.a.e_2;

@o.i0(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/torvenix/pellanix/basecommons/utils/BmLog;",
        "", "()V", "Companion", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class BmLog {
    @d_2
    public static final LogWriter companion = new LogWriter(null);
    @d_2
    public static final String TAG = "BmLog";
    @d_2
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    @d_2
    public static final a logger = new a.b(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmsq/log")
            .a(new h.p.a.m.g.d.b() {
                @Override
                @d_2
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
    public final static void logInfo(@e_2 String msg) {
        companion.logInfo(msg);
    }

    @l_2
    public final static void logObject(@e_2 String tag, @e_2 Object obj) {
        companion.logObject(tag, obj);
    }

    @l_2
    public final static void logText(@e_2 String tag, @e_2 String msg) {
        companion.logText(tag, msg);
    }

    @l_2
    public final static void logError(@e_2 String tag, @d_2 Throwable exception, @d_2 String msg) {
        companion.logError(tag, exception, msg);
    }

    @l_2
    public final static void logWarn(@e_2 String msg) {
        companion.logWarn(msg);
    }

    @l_2
    public final static void logWarnText(@e_2 String tag, @e_2 String msg) {
        companion.logWarnText(tag, msg);
    }

    @l_2
    public final static void logDebug(@e_2 String msg) {
        companion.logDebug(msg);
    }

    @l_2
    public final static void logDebugText(@d_2 String tag, @e_2 String msg) {
        companion.logDebugText(tag, msg);
    }

    @l_2
    public final static void logVerbose(@e_2 String msg) {
        companion.logVerbose(msg);
    }

    @l_2
    public final static void logVerboseText(@e_2 String tag, @e_2 String msg) {
        companion.logVerboseText(tag, msg);
    }

    @l_2
    public final static void logTrace(@e_2 String msg) {
        companion.logTrace(msg);
    }

    @l_2
    public final static void logTraceText(@d_2 String tag, @e_2 String msg) {
        companion.logTraceText(tag, msg);
    }

    @l_2
    public final static void logFatal(@e_2 String msg) {
        companion.logFatal(msg);
    }

    @l_2
    public final static void logFatalText(@e_2 String tag, @e_2 String msg) {
        companion.logFatalText(tag, msg);
    }

    @l_2
    public final static void logNotice(@e_2 String tag, @e_2 String msg) {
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

        @d_2
        public final String getTAG() {
            return BmLog.getTAG();
        }

        @l_2
        public final void logWarnText(@e_2 String tag, @e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(tag);
            tagLogger.b(String.valueOf(msg));
        }

        @l_2
        public final void logDebug(@e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.c(String.valueOf(msg));
        }

        @l_2
        public final void logVerboseText(@e_2 String tag, @e_2 String msg) {
            BmLog.getGlobalLogger().c(tag, String.valueOf(msg));
        }

        @l_2
        public final void logTrace(@e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.f(String.valueOf(msg));
        }

        @l_2
        public final void logFatalText(@e_2 String tag, @e_2 String msg) {
            BmLog.getGlobalLogger().e(tag).f(String.valueOf(msg));
        }

        @l_2
        public final void logNotice(@e_2 String tag, @e_2 String msg) {
            BmLog.getGlobalLogger().e(tag).g(String.valueOf(msg));
        }

        @l_2
        public final void logText(@e_2 String tag, @e_2 String msg) {
            BmLog.getGlobalLogger().e(tag).a(msg);
        }

        @l_2
        public final void logWarn(@e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.b(String.valueOf(msg));
        }

        @l_2
        public final void logDebugText(@d_2 String tag, @e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getCompositeLogger().e(tag);
            tagLogger.a(msg);
        }

        @l_2
        public final void logVerbose(@e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.d(String.valueOf(msg));
        }

        @l_2
        public final void logTraceText(@d_2 String tag, @e_2 String msg) {
            BmLog.getGlobalLogger().e(tag).d(String.valueOf(msg));
        }

        @l_2
        public final void logInfo(@e_2 String msg) {
            h.p.a.f_2.a tagLogger = BmLog.getGlobalLogger().e(getTAG());
            tagLogger.a(String.valueOf(msg));
        }

        @l_2
        public final void logFatal(@e_2 String msg) {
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
        public final void logError(@e_2 String tag, @d_2 Throwable exception, @d_2 String msg) {
            BmLog.getCompositeLogger().e(tag).b(msg, exception);
        }

        @l_2
        public final void logObject(@e_2 String tag, @e_2 Object obj) {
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
