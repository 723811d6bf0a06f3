/*
 * Singleton that reads android.os.Build to report the major OS version and to check, ignoring
 * case, whether the manufacturer is one of four vendors.
 */
package app.util;

import android.os.Build;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfo {
    @NotNull
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    // Major part of the release string, i.e. everything before the first dot
    @NotNull
    public final String getOsVersion() {
        String version;
        String release = Build.VERSION.RELEASE;
        // For example, release "8.1.0" splits to "8", while a release with no dot, such as "11",
        // is returned unchanged.
        if (StringsKt.contains(release, ".", false)) {
            version = StringsKt.split(Build.VERSION.RELEASE, new String[]{"."}, false, 0).get(0);
        } else version = Build.VERSION.RELEASE;
        return version;
    }

    public final boolean isHuawei() {
        return StringsKt.equals("HUAWEI", Build.MANUFACTURER, true);
    }

    public final boolean isXiaomi() {
        // The comparison ignores case, so both "Xiaomi" and "XIAOMI" match.
        return StringsKt.equals("xiaomi", Build.MANUFACTURER, true);
    }

    public final boolean isOppo() {
        return StringsKt.equals("OPPO", Build.MANUFACTURER, true);
    }

    public final boolean isVivo() {
        return StringsKt.equals("vivo", Build.MANUFACTURER, true);
    }
}
