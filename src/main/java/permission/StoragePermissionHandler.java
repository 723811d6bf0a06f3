package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util.ToastHelper;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import h.t.a.d0;
import h.t.a.g_2;
import h.t.a.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储权限
 */
public final class StoragePermissionHandler implements g_2 {

    /**
     * curPermissions is taken before the dialog opens, so a cancel reports the list as it was
     * then.
     */
    @Override
    public void a(@NonNull final Activity activity, @NonNull final List<String> permissions, @Nullable final k_2 callback) {
        final List<String> curPermissions = h.t.a.o0.a((Context) activity, permissions);
        for (String permission : permissions) {
            if (h.t.a.o0.b(permission) && !h.t.a.o0.b((Context) activity, new String[]{permission})
                    && (Build.VERSION.SDK_INT >= 30
                    || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission))) {
                break;
            }
        }

        DialogHelper.instance.buildAltButtons(activity,
                 activity.getString(R.string.warm_prompt),
                activity.getString(R.string.permission_read_write),
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm), (dialog, which) -> {
            // Code 3 sends the full permission list back through d0.a with this handler. Code 2
            // reports a denial. Any other value does nothing, and the callback hears nothing.
            if (which == 3) {
                d0.a(activity, new ArrayList<>(permissions), this, callback);
            } else if (which == 2) {
                // With no callback, cancelling just closes the dialog.
                if (callback == null) {
                    return;
                }
                callback.a(curPermissions, false);
            }
        }).show();
    }

    /**
     * The callback learns of the denial before the toast is shown. If no denied permission maps to
     * a label, a generic hint is shown instead of a named one.
     */
    @Override
    public void b(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable k_2 callback) {
        if (callback != null) {
            callback.a(deniedPermissions, never);
        }
        List<String> permissionLabels = PermissionNameUtils.toPermissionLabels(activity, deniedPermissions);
        String message;
        if (permissionLabels.isEmpty()) {
            message = activity.getString(R.string.common_permission_fail_hint);
        } else {
            String permissionName = PermissionNameUtils.joinPermissionLabels(activity, permissionLabels);
            message = activity.getString(R.string.common_permission_fail_assign_hint, permissionName);
        }
        ToastHelper.showToast(message);
    }

    /**
     * Passes on only the granted subset and whether all were granted.
     */
    @Override
    public void a(@NonNull Activity activity, @NonNull List<String> requestList, @NonNull List<String> grantList, boolean all, @Nullable k_2 callback) {
        if (callback == null) {
            return;
        }
        callback.b(grantList, all);
    }

    @Override
    public void a(@NonNull final Activity activity, @NonNull final List<String> deniedPermissions, boolean never, @Nullable final k_2 callback) {

    }
}
