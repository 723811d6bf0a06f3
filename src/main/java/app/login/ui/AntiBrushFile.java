package app.login.ui;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
        d2 = {"Lcom/torvenix/pellanix/usercenter/utils/AntiBrushFileUtil;", "", "()V", "Companion", "userCenter_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48)
public final class AntiBrushFile {
    @NotNull
    public static final String MARKER_FILE_NAME = ".bm_system.ini";
    @NotNull
    public static final MarkerFile markerFile = new MarkerFile(null);
    @NotNull
    public static String baseDir;

    static {
        String absolutePath = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getExternalStorageDirectory().toString()");
        baseDir = absolutePath;
    }

    public static final String getStoredBaseDir() {
        return baseDir;
    }

    public static final void setStoredBaseDir(String baseDir) {
        AntiBrushFile.baseDir = baseDir;
    }

    public static final class MarkerFile {
        public MarkerFile() {
        }

        public MarkerFile(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean markerExists() {
            return new File(getBaseDir(), MARKER_FILE_NAME).exists();
        }

        public final void deleteMarker() {
            File file = new File(getBaseDir(), AntiBrushFile.MARKER_FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
        }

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
