/*
 * Intercepts XXPermissions storage requests. Before the system request it shows a prompt dialog.
 * Afterwards it forwards the results to the caller's callback and adds a failure toast that names
 * the denied permissions through PermissionNameUtils.
 */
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

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储权限
 */
public final class StoragePermissionHandler implements IPermissionInterceptor {

    @Override
    public void launchPermissionRequest(@NonNull final Activity activity, @NonNull final List<String> permissions, @Nullable final OnPermissionCallback callback) {
        // The denied list is taken before the dialog opens, and a cancel reports this list rather
        // than the full request.
        final List<String> curPermissions = XXPermissions.getDenied((Context) activity, permissions);
        for (String permission : permissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted((Context) activity, new String[]{permission})
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission))) {
                break;
            }
        }

        DialogHelper.instance.showAltButtons(activity,
                 activity.getString(R.string.warm_prompt),
                activity.getString(R.string.permission_read_write),
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm), (dialog, which) -> {
            // Code 3 starts the request for the full permission list with this handler. Code 2
            // reports a denial. Any other value does nothing, and the callback hears nothing.
            if (which == 3) {
                // Passes a fresh copy of the list, with this handler as the interceptor.
                PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), this, callback);
            } else if (which == 2) {
                if (callback == null) {
                    return;
                }
                callback.onDenied(curPermissions, false);
            }
        }).show();
    }

    /**
     * The callback is told first. A toast then shows a generic failure hint when no denied
     * permission has a label, or otherwise a hint naming them, such as the storage label for a
     * denied WRITE_EXTERNAL_STORAGE.
     */
    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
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
     * Forwards only the granted subset, together with the all-granted flag. With no callback,
     * nothing happens.
     */
    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> requestList, @NonNull List<String> grantList, boolean all, @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onGranted(grantList, all);
    }

    @Override
    public void finishPermissionRequest(@NonNull final Activity activity, @NonNull final List<String> deniedPermissions, boolean never, @Nullable final OnPermissionCallback callback) {

    }
}
