package permission;

import android.content.Context;
import android.os.Build;

import h.t.a.o0;

import o.e3.w.a;
import o.e3.x.l0;
import o.i0;
import o.l2;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J.\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00040\b2\u0010\b\u0002\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\bJ\u000e\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\f", d2 = {"Lcom/torvenix/pellanix/basecommons/permissions/PermissionUtils;",
        "", "()V", "getDenied", "", "context", "Landroid/content/Context;", "onGranted", "Lkotlin/Function0;",
        "onDenied", "isGranted", "", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AllFilesAccessUtils {
    @d_2
    public static final AllFilesAccessUtils instance = new AllFilesAccessUtils();

    public static void requestAllFilesAccess$default(AllFilesAccessUtils utils, Context context, a onGranted, a onDenied, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onDenied = null;
        }
        utils.requestAllFilesAccess(context, onGranted, onDenied);
    }

    public final void requestAllFilesAccess(@d_2 Context context, @d_2 a<l2> onGranted, @e_2 a<l2> onDenied) {
        l0.e(context, "context");
        l0.e(onGranted, "onGranted");
        o0.c(context)
                .a("android.permission.MANAGE_EXTERNAL_STORAGE")
                .a(new StoragePermissionHandler())
                .a(new AllFilesAccessCallback(onGranted, context, onDenied));
    }

    public final boolean hasAllFilesAccess(@d_2 Context context) {
        l0.e(context, "context");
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
