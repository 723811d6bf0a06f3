// Stand-in for XXPermissions (com.hjq.permissions, not served): PermissionFragment, the invisible fragment that asks the system for the permissions (or, for
// all-files access, opens its settings page) and reports the answer.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    private final ActivityResultLauncher<String[]> mRuntimeLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onAnswered());
    private final ActivityResultLauncher<android.content.Intent> mSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> askRuntime());

    public static void beginRequest(Activity activity, ArrayList<String> permissions,
            IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        // Only a FragmentActivity gets a system request in this stub. XXPermissions adds its
        // fragment to any Activity, so a plain Activity would still be asked there.
        if (!(activity instanceof FragmentActivity)) {
            // nowhere to ask from: report what is granted as it stands
            report(activity, permissions, interceptor, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // recreated by the system without its request: nothing to do
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (mRequested) {
            return;
        }
        mRequested = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && mPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isGranted(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            mSettingsLauncher.launch(XXPermissions.settingsIntent(requireContext(), mPermissions));
        } else {
            askRuntime();
        }
    }

    /** Asks for the runtime permissions (all-files access below Android 11 means the storage pair). */
    private void askRuntime() {
        List<String> runtime = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(requireContext(), mPermissions)) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            onAnswered();
        } else {
            mRuntimeLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void onAnswered() {
        Activity activity = getActivity();
        if (activity != null) {
            report(activity, mPermissions, mInterceptor, mCallback);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private static void report(Activity activity, ArrayList<String> permissions,
            IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
        } else {
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
            }
            boolean never = false;
            for (String permission : denied) {
                if (!XXPermissions.isSpecial(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
        // Here skipRequest is always false, even when nothing was denied and askRuntime went
        // straight to onAnswered. XXPermissions passes true when every permission was already
        // granted and no request was made.
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }
}
