/*
 * Turns permission strings into localized labels and joins them into message text. Only the
 * storage permissions are recognised. toPermissionLabels maps them to labels, joinPermissionLabels
 * builds the text, and describeDeniedPermissions chains the two.
 */
package permission;

import android.content.Context;
import android.os.Build;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限名称转换工具
 */
public final class PermissionNameUtils {
    /**
     * 将拒绝的权限集合描述为可读文本。
     */
    public static String describeDeniedPermissions(Context context, List<String> deniedPermissions) {
        List<String> permissionLabels = toPermissionLabels(context, deniedPermissions);
        return joinPermissionLabels(context, permissionLabels);
    }

    /**
     * 将权限标签集合拼成可读文本。
     */
    public static String joinPermissionLabels(Context context, List<String> permissionLabels) {
        // A null or empty list yields the unknown-permission string. So describeDeniedPermissions
        // on unrecognised permissions never returns empty text.
        if (permissionLabels == null || permissionLabels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder permissionNameText = new StringBuilder();
        // There is no separator before the first label, so [A, B, C] becomes A、B、C.
        for (String label : permissionLabels) {
            if (permissionNameText.length() == 0) {
                permissionNameText.append(label);
            } else {
                // 中文顿号
                permissionNameText.append("、").append(label);
            }
        }
        return permissionNameText.toString();
    }

    /**
     * 将权限集合转换为用户可读标签列表，并自动去重。
     */
    @NonNull
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        List<String> permissionLabels = new ArrayList<>();
        // A null context or a null list returns the empty list, never null.
        if (context == null) {
            return permissionLabels;
        }
        if (permissions == null) {
            return permissionLabels;
        }
        for (String permission : permissions) {
            switch (permission) {
                // Read and write share one storage label, so a request for both adds it only once.
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storageLabel = context.getString(R.string.common_permission_storage);
                    if (!permissionLabels.contains(storageLabel)) {
                        permissionLabels.add(storageLabel);
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // Before R, that is API 30, this permission gets no label, so a list holding
                    // only this permission maps to an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String allFileLabel = context.getString(R.string.common_permission_all_file_access);
                        if (!permissionLabels.contains(allFileLabel)) {
                            permissionLabels.add(allFileLabel);
                        }
                    }
                    break;
                // Any other permission adds no label.
                default:
                    break;
            }
        }
        return permissionLabels;
    }
}
