/*
 * Turns XXPermissions request outcomes into the caller's two Kotlin callbacks and shows toasts for
 * failures. The context is used only to open the permission settings page after a permanent
 * denial.
 */
package permission;

import android.content.Context;

import app.util.ToastHelper;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AllFilesAccessCallback implements OnPermissionCallback {
    public final Function0<Unit> onDenied;
    public final Function0<Unit> onGranted;
    public final Context context;

    public AllFilesAccessCallback(Function0<Unit> onGranted, Context context, Function0<Unit> onDenied) {
        this.onGranted = onGranted;
        this.context = context;
        this.onDenied = onDenied;
    }

    @Override
    public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.onGranted.invoke();
    }

    @Override
    public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // On a permanent denial, onDenied is not run. The settings page for the permissions opens instead.
        if (doNotAskAgain) {
            ToastHelper.showToast("永久拒绝授权，请手动授予对所有文件的访问权限");
            XXPermissions.startPermissionActivity(this.context, permissions);
            return;
        }
        // onDenied may be null. The failure toast is shown either way, after onDenied runs.
        Function0<Unit> deniedAction = this.onDenied;
        if (deniedAction != null) {
            deniedAction.invoke();
        }
        ToastHelper.showToast("所有文件的访问权限获取失败");
    }
}
