/*
 * Static logging facade over the XLog library. The static initializer sets XLog's global
 * configuration to print every level to Logcat under the tag "BmLog" and then builds two shared
 * builders. globalLogger passes every level when the bamen_log config flag is true and drops all
 * output otherwise. compositeLogger is built with the file printer as its printer. Each static
 * method forwards to the method of the same name on the companion LogWriter, which picks one of
 * these builders, sets a tag and emits at a fixed level. The file printer writes date-named .log
 * files under the bmsq/log folder of external storage.
 */
package app.util;

import android.os.Environment;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.JvmStatic;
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
    public static final FilePrinter logger = new FilePrinter.Builder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bmsq/log")
            .fileNameGenerator(new DateFileNameGenerator() {
                @Override
                @NotNull
                public String generateFileName(int level, long timestamp) {
                    // Adds the .log extension to the date-based name produced by the parent
                    // generator.
                    return super.generateFileName(level, timestamp) + ".log";
                }

            })
            .backupStrategy(new NeverBackupStrategy())
            .cleanStrategy(new FileLastModifiedCleanStrategy(432000000L))
            // Each file line reads "date / level / tag / message"
            .flattener((Flattener2) (time, level, tag, msg) -> {
                SimpleDateFormat formatter = dateFormat;
                CharSequence line = formatter.format(time) + " / " + LogLevel.getShortLevelName(level) + " / " + tag + " / " + msg;
                return line;
            }).build();
    public static final Logger.Builder globalLogger;
    public static final Logger.Builder compositeLogger;

    public static final Logger.Builder getGlobalLogger() {
        return globalLogger;
    }

    public static final Logger.Builder getCompositeLogger() {
        return compositeLogger;
    }

    public static final String getTAG() {
        return TAG;
    }

    @JvmStatic
    public final static void logInfo(@Nullable String msg) {
        companion.logInfo(msg);
    }

    @JvmStatic
    public final static void logObject(@Nullable String tag, @Nullable Object obj) {
        companion.logObject(tag, obj);
    }

    @JvmStatic
    public final static void logText(@Nullable String tag, @Nullable String msg) {
        companion.logText(tag, msg);
    }

    @JvmStatic
    public final static void logError(@Nullable String tag, @NotNull Throwable exception, @NotNull String msg) {
        companion.logError(tag, exception, msg);
    }

    @JvmStatic
    public final static void logWarn(@Nullable String msg) {
        companion.logWarn(msg);
    }

    @JvmStatic
    public final static void logWarnText(@Nullable String tag, @Nullable String msg) {
        companion.logWarnText(tag, msg);
    }

    @JvmStatic
    public final static void logDebug(@Nullable String msg) {
        companion.logDebug(msg);
    }

    @JvmStatic
    public final static void logDebugText(@NotNull String tag, @Nullable String msg) {
        companion.logDebugText(tag, msg);
    }

    @JvmStatic
    public final static void logVerbose(@Nullable String msg) {
        companion.logVerbose(msg);
    }

    @JvmStatic
    public final static void logVerboseText(@Nullable String tag, @Nullable String msg) {
        companion.logVerboseText(tag, msg);
    }

    @JvmStatic
    public final static void logTrace(@Nullable String msg) {
        companion.logTrace(msg);
    }

    @JvmStatic
    public final static void logTraceText(@NotNull String tag, @Nullable String msg) {
        companion.logTraceText(tag, msg);
    }

    @JvmStatic
    public final static void logFatal(@Nullable String msg) {
        companion.logFatal(msg);
    }

    @JvmStatic
    public final static void logFatalText(@Nullable String tag, @Nullable String msg) {
        companion.logFatalText(tag, msg);
    }

    @JvmStatic
    public final static void logNotice(@Nullable String tag, @Nullable String msg) {
        companion.logNotice(tag, msg);
    }

    static {
        // A level of Integer.MIN_VALUE lets every level through this global configuration, which
        // prints to Logcat through AndroidPrinter.
        XLog.init(new LogConfiguration.Builder().logLevel(Integer.MIN_VALUE).tag(TAG).build(), new Printer[]{new AndroidPrinter(true)});
        // the log switch of the settings page
        boolean logEnabled = ConfigUtils.getBoolean("bamen_log");
        // When the switch is off, the level becomes Integer.MAX_VALUE, which is above every real
        // level, so all calls through globalLogger are dropped; the flag is read once, when the
        // class initializes.
        globalLogger = XLog.logLevel(!logEnabled ? Integer.MAX_VALUE : Integer.MIN_VALUE);
        // The level of this builder is not taken from the switch, so logDebugText, logError and
        // logObject still reach the file printer when it is off.
        compositeLogger = XLog.printers(new Printer[]{logger});
    }

    /**
     * Methods without a tag parameter use TAG; methods with one pass it straight to tag, even when
     * it is null.
     */
    public static final class LogWriter {
        public LogWriter() {
        }

        @NotNull
        public final String getTAG() {
            return BmLog.getTAG();
        }

        @JvmStatic
        public final void logWarnText(@Nullable String tag, @Nullable String msg) {
            // tag changes the shared builder and returns it, so every method sets its own tag
            // before emitting instead of relying on the one left by the previous call.
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(tag);
            tagLogger.w(String.valueOf(msg));
        }

        @JvmStatic
        public final void logDebug(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            // String.valueOf turns a null msg into the text "null".
            tagLogger.d(String.valueOf(msg));
        }

        @JvmStatic
        public final void logVerboseText(@Nullable String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().tag(tag).v(String.valueOf(msg));
        }

        @JvmStatic
        public final void logTrace(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            // The trace variants log at verbose level, the same as logVerbose.
            tagLogger.v(String.valueOf(msg));
        }

        @JvmStatic
        public final void logFatalText(@Nullable String tag, @Nullable String msg) {
            // The fatal variants log at error level.
            BmLog.getGlobalLogger().tag(tag).e(String.valueOf(msg));
        }

        @JvmStatic
        public final void logNotice(@Nullable String tag, @Nullable String msg) {
            // Notice logs at info level, the same as logText and logInfo.
            BmLog.getGlobalLogger().tag(tag).i(String.valueOf(msg));
        }

        @JvmStatic
        public final void logText(@Nullable String tag, @Nullable String msg) {
            // Unlike most methods here, msg goes to i without String.valueOf.
            BmLog.getGlobalLogger().tag(tag).i(msg);
        }

        @JvmStatic
        public final void logWarn(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            tagLogger.w(String.valueOf(msg));
        }

        @JvmStatic
        public final void logDebugText(@NotNull String tag, @Nullable String msg) {
            // The debug call with a tag goes through compositeLogger to the file printer, not
            // through globalLogger, and msg is passed without conversion.
            Logger.Builder tagLogger = BmLog.getCompositeLogger().tag(tag);
            tagLogger.d(msg);
        }

        @JvmStatic
        public final void logVerbose(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            tagLogger.v(String.valueOf(msg));
        }

        @JvmStatic
        public final void logTraceText(@NotNull String tag, @Nullable String msg) {
            BmLog.getGlobalLogger().tag(tag).v(String.valueOf(msg));
        }

        @JvmStatic
        public final void logInfo(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            tagLogger.i(String.valueOf(msg));
        }

        @JvmStatic
        public final void logFatal(@Nullable String msg) {
            Logger.Builder tagLogger = BmLog.getGlobalLogger().tag(getTAG());
            tagLogger.e(String.valueOf(msg));
        }

        // Default-argument bridge for logError: msg falls back to an empty string
        public static void logError$default(LogWriter writer, String tag, Throwable exception, String msg, int mask, Object marker) {
            // The mask value 4 marks that msg was left out by the caller; for example, mask 4
            // replaces msg with "" and passes tag and exception on unchanged.
            if ((mask & 4) != 0) {
                msg = "";
            }

            writer.logError(tag, exception, msg);
        }

        @JvmStatic
        public final void logError(@Nullable String tag, @NotNull Throwable exception, @NotNull String msg) {
            // Error entries carry the throwable and are written through compositeLogger.
            BmLog.getCompositeLogger().tag(tag).e(msg, exception);
        }

        @JvmStatic
        public final void logObject(@Nullable String tag, @Nullable Object obj) {
            Logger.Builder tagLogger = BmLog.getCompositeLogger().tag(tag);
            // The object is serialized to JSON and written as a debug line through
            // compositeLogger.
            String json = JsonHelper.companion.toJson(obj);
            tagLogger.d(json);
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the companion field
         * calls it with null.
         */
        public LogWriter(DefaultConstructorMarker marker) {
            this();
        }
    }
}
