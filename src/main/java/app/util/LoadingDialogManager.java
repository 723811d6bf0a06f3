/*
 * Keeps at most one progress dialog in the shared static field. showDialog dismisses any current
 * dialog, builds a new one through DialogHelper with the given message, and shows it, while
 * dismissDialog closes the dialog and clears the field.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.dialog.DialogHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 使用Dialog实现的Loading页面
 */
public final class LoadingDialogManager {

    @NotNull
    public static final LoadingDialogManager instance = new LoadingDialogManager();

    @Nullable
    public static Dialog dialog;

    public LoadingDialogManager() {
    }

    @JvmStatic
    public static final void showDialog(@NotNull android.content.Context ctx, @Nullable java.lang.String message) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        dismissDialog();

        if(dialog == null){
            // ctx must be an Activity instance, since it is cast to one before use.
            dialog = DialogHelper.showProgress((Activity) ctx, message).create();
        }

        if(dialog != null){
            dialog.setCancelable(true);
        }

        if(dialog != null){
            // The back key can cancel the dialog, but taps outside it cannot.
            dialog.setCanceledOnTouchOutside(false);
        }

        if(dialog != null){
            dialog.show();
        }

    }

    @JvmStatic
    public static final void dismissDialog() {
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * This affects only the current dialog, because the next showDialog creates a new dialog that
     * is cancelable again.
     */
    public final void disableCancelable() {
        if (dialog != null && dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
