package permission;

import android.content.Context;
import android.os.Build;

import h.t.a.o0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllFilesAccessUtils {
    @NotNull
    public static final AllFilesAccessUtils instance = new AllFilesAccessUtils();

    public static void requestAllFilesAccess$default(AllFilesAccessUtils utils, Context context, a onGranted, a onDenied, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onDenied = null;
        }
        utils.requestAllFilesAccess(context, onGranted, onDenied);
    }

    public final void requestAllFilesAccess(@NotNull Context context, @NotNull a<l2> onGranted, @Nullable a<l2> onDenied) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        o0.c(context)
                .a("android.permission.MANAGE_EXTERNAL_STORAGE")
                .a(new StoragePermissionHandler())
                .a(new AllFilesAccessCallback(onGranted, context, onDenied));
    }

    public final boolean hasAllFilesAccess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT > 28) {
            if (o0.b(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                return true;
            }
        } else if (o0.b(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return true;
        }
        return false;
    }
}
