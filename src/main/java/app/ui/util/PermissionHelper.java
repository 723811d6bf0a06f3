/*
 * Wraps runtime permission requests around one lazily created shared instance. requestPermissions
 * stores the request code and may show a prompt dialog first. It then either asks the system or,
 * when the dialog is closed another way, feeds a denied result straight into the activity's
 * onRequestPermissionsResult. That callback is expected to pass its arguments to
 * handlePermissionResult, which reports onGranted or onDenied only for the stored code.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torvenix.pellanix.basecommons.R;

import app.dialog.DialogHelper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤1 new  PermissionHelper.getInstance();
 * <p>
 * 步骤2  重写  @Override
 * public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
 * @NonNull int[] grantResults) {
 * PermissionHelper.getInstance().handlePermissionResult(requestCode, permissions,
 * grantResults, new PermissionHelper.PermissionCallback() {
 * @Override public void onDenied() {
 * ToastUtils.showShort("授权失败，部分权限未正常授予");
 * }
 * @Override public void onGranted() {
 * }
 * });
 * <p>
 * }
 * <p>
 * 步骤3 需要权限的方法中    if (PermissionHelper.getInstance()
 * .hasPermissions(activity,
 * <p>
 * Manifest.permission.RECORD_AUDIO,
 * Manifest.permission.CAMERA,
 * Manifest.permission.WRITE_EXTERNAL_STORAGE,
 * Manifest.permission.READ_EXTERNAL_STORAGE)) {
 * //有权限
 * } else {
 * PermissionHelper
 * .getInstance()
 * .requestPermissions(activity, "申请获取写手机存储、录音等权限", REQUEST_CODE,
 * Manifest.permission.RECORD_AUDIO,
 * Manifest.permission.CAMERA,
 * Manifest.permission.WRITE_EXTERNAL_STORAGE,
 * Manifest.permission.READ_EXTERNAL_STORAGE);
 * <p>
 * }
 *
 */
public class PermissionHelper {

    public static PermissionHelper INSTANCE;
    /**
     * Code of the latest request, starting at 100; handlePermissionResult ignores results carrying
     * any other code.
     */
    public int requestCode = 100;

    public static PermissionHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PermissionHelper();
        }
        return INSTANCE;
    }

    //请求权限
    public void requestPermissions(Activity activity, String content, int requestCode, @NonNull String... permission) {
        // Always shows the prompt dialog first.
        requestPermissions(activity, content, requestCode, true, permission);
    }

    //请求权限
    public void requestPermissions(Activity activity, String content, int requestCode,
            boolean showTipsDialog, @NonNull String... permission) {
        // Stored before the dialog, so a request made while this dialog is open replaces the code
        // the confirm button sends; the denial path keeps this call's requestCode.
        this.requestCode = requestCode;
        if (showTipsDialog) {
            DialogHelper.showFlagMessage(activity,
                    activity.getString(R.string.warm_prompt), content, (dialog, which) -> {
                        // 3 表示确认按钮
                        if (which == 3) {
                            ActivityCompat.requestPermissions(activity, permission, this.requestCode);
                        } else {
                            // A simulated denial: the activity gets a single PERMISSION_DENIED
                            // entry, so handlePermissionResult goes to onDenied. Activity has
                            // onRequestPermissionsResult only from API 23.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int[] grandResults = new int[]{PackageManager.PERMISSION_DENIED};
                                activity.onRequestPermissionsResult(requestCode, permission, grandResults);
                            }
                        }
                    }, false).show();
        } else {
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }
    }

    /***
     * 是否有这个权限
     */
    public boolean hasPermissions(Context activity, @NonNull String... permission) {
        // Before API 23 permissions are granted at install, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Collects the permissions not yet granted and returns true only when none are; an empty
        // argument list returns true.
        List<String> neededPmissionList = new ArrayList<>();
        for (int i = 0; i < permission.length; i++) {
            int result = ContextCompat.checkSelfPermission(activity, permission[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                neededPmissionList.add(permission[i]);
            }
        }
        return neededPmissionList.size() == 0;
    }

    /***
     * 结果处理
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, PermissionCallback callback) {

        // Example: with 100 stored, a result for code 101 calls neither callback method.
        if (this.requestCode == requestCode) {
            boolean hasDeniedPermission = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDeniedPermission = true;
                    break;
                }
            }
            // One denial is enough for onDenied. An empty grantResults array also reports onDenied.
            if (hasDeniedPermission) {
                //有权限被拒绝
                callback.onDenied();
            } else {
                //全部授权了
                callback.onGranted();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }


}
