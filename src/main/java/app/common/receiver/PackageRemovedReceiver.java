/*
 * Broadcast receiver that compares each incoming intent's action with
 * Intent.ACTION_PACKAGE_REMOVED, the system broadcast sent when an app is uninstalled; onReceive
 * changes no state and returns without further work.
 */
package app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * function: 卸载应用
 */
public final class PackageRemovedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // The result of this comparison is not used.
        Intrinsics.areEqual(Intent.ACTION_PACKAGE_REMOVED, intent.getAction());
    }

    
}
