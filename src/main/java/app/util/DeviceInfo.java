package app.util;

import android.os.Build;

import o.n3.b0;
import o.n3.c0;

import s.d.a.d_2;

/**
 * Holds no state; every method reads the Build fields afresh on each call, so results reflect the
 * device only.
 */
public final class DeviceInfo {
    @d_2
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    // Major part of the release string, i.e. everything before the first dot
    @d_2
    public final String getOsVersion() {
        String version;
        String release = Build.VERSION.RELEASE;
        // If this check fails, the release string is returned exactly as the platform reports it.
        if (c0.c((CharSequence) release, (CharSequence) ".", false, 2, (Object) null)) {
            version = (String) c0.a((CharSequence) Build.VERSION.RELEASE, new String[]{"."}, false, 0, 6, (Object) null).get(0);
        } else version = Build.VERSION.RELEASE;
        return version;
    }

    public final boolean isHuawei() {
        return b0.c("HUAWEI", Build.MANUFACTURER, true);
    }

    public final boolean isXiaomi() {
        return b0.c("xiaomi", Build.MANUFACTURER, true);
    }

    public final boolean isOppo() {
        return b0.c("OPPO", Build.MANUFACTURER, true);
    }

    public final boolean isVivo() {
        return b0.c("vivo", Build.MANUFACTURER, true);
    }
}
