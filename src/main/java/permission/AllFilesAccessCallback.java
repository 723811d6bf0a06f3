package permission;

import android.content.Context;

import app.util.ToastHelper;

import h.t.a.k_2;
import h.t.a.o0;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AllFilesAccessCallback implements k_2 {
    public final a<l2> onDenied;
    public final a<l2> onGranted;
    public final Context context;

    public AllFilesAccessCallback(a<l2> onGranted, Context context, a<l2> onDenied) {
        this.onGranted = onGranted;
        this.context = context;
        this.onDenied = onDenied;
    }

    @Override
    public void b(@NotNull List<String> permissions, boolean allGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // onGranted runs even when allGranted is false.
        this.onGranted.invoke();
    }

    @Override
    public void a(@NotNull List<String> permissions, boolean doNotAskAgain) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // On a permanent denial, onDenied is not run. The permissions are handed to o0.c instead.
        if (doNotAskAgain) {
            ToastHelper.showToast("永久拒绝授权，请手动授予对所有文件的访问权限");
            o0.c(this.context, permissions);
            return;
        }
        // onDenied is optional; the failure toast shows either way.
        a<l2> deniedAction = this.onDenied;
        if (deniedAction != null) {
            deniedAction.invoke();
        }
        ToastHelper.showToast("所有文件的访问权限获取失败");
    }
}
