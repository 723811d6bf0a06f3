/*
 * Keeps a hidden marker file in a configurable base directory, which starts as the external
 * storage root, and lets callers test for, create or delete it. The static baseDir is shared
 * state: MarkerFile reads and writes it through the outer static accessors, so a change made with
 * setBaseDir affects every later marker call. Set the directory before creating or checking the
 * marker, because each operation builds its path from the value current at that call.
 */
package app.login.ui;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AntiBrushFile {
    @NotNull
    public static final String MARKER_FILE_NAME = ".bm_system.ini";
    @NotNull
    public static final MarkerFile markerFile = new MarkerFile(null);
    @NotNull
    public static String baseDir;

    static {
        // Runs once at class initialisation, so baseDir keeps this path until setStoredBaseDir
        // replaces it.
        String absolutePath = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getExternalStorageDirectory().toString()");
        baseDir = absolutePath;
    }

    public static final String getStoredBaseDir() {
        return baseDir;
    }

    /**
     * Takes the value as given, with no null check, unlike MarkerFile.setBaseDir.
     */
    public static final void setStoredBaseDir(String baseDir) {
        AntiBrushFile.baseDir = baseDir;
    }

    public static final class MarkerFile {
        public MarkerFile() {
        }

        /**
         * The marker argument is ignored and the call just delegates; the shared markerFile
         * instance is built through this constructor with null.
         */
        public MarkerFile(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean markerExists() {
            return new File(getBaseDir(), MARKER_FILE_NAME).exists();
        }

        /**
         * The delete result is discarded, so a failed delete goes unreported.
         */
        public final void deleteMarker() {
            File file = new File(getBaseDir(), AntiBrushFile.MARKER_FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
        }

        /**
         * Returns true only when this call created the file; it returns false if the file already
         * existed or an IOException occurred. The mkdirs result is not checked, so if the
         * directory cannot be made, createNewFile throws and the method returns false.
         */
        public final boolean createMarkerFile() {
            File file = new File(getBaseDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                return new File(file, MARKER_FILE_NAME).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @NotNull
        public final String getBaseDir() {
            return AntiBrushFile.getStoredBaseDir();
        }

        public final void setBaseDir(@NotNull String path) {
            Intrinsics.checkNotNullParameter(path, "<set-?>");
            AntiBrushFile.setStoredBaseDir(path);
        }
    }
}
