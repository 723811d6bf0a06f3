/*
 * Requests and checks broad file access. A request goes through XXPermissions for
 * MANAGE_EXTERNAL_STORAGE, with StoragePermissionHandler showing a confirmation dialog first and
 * AllFilesAccessCallback routing the outcome to the caller's callbacks.
 */
package permission;

import android.content.Context;
import android.os.Build;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllFilesAccessUtils {
    @NotNull
    public static final AllFilesAccessUtils instance = new AllFilesAccessUtils();

    /**
     * Default-argument entry point. Bit 4 in mask sets onDenied to null, no other bit is checked,
     * and marker is unused.
     */
    public static void requestAllFilesAccess$default(AllFilesAccessUtils utils, Context context, Function0<Unit> onGranted, Function0<Unit> onDenied, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onDenied = null;
        }
        utils.requestAllFilesAccess(context, onGranted, onDenied);
    }

    public final void requestAllFilesAccess(@NotNull Context context, @NotNull Function0<Unit> onGranted, @Nullable Function0<Unit> onDenied) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .interceptor(new StoragePermissionHandler())
                .request(new AllFilesAccessCallback(onGranted, context, onDenied));
    }

    /**
     * Above Android P, that is API 29 and later, the check is for MANAGE_EXTERNAL_STORAGE. Below
     * that it is for WRITE_EXTERNAL_STORAGE, so on API 28 a granted write permission returns true.
     */
    public final boolean hasAllFilesAccess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                return true;
            }
        } else if (XXPermissions.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return true;
        }
        return false;
    }
}
