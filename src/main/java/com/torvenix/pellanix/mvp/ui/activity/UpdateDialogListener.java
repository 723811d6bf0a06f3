/*
 * Handles the two buttons of the update dialog for BmWebViewActivity and reports each choice.
 * Confirming shows a start-update toast, downloads the APK when version info and a download URL
 * are present, and reports operationWay 1. Cancelling dismisses the activity's update dialog and
 * reports operationWay 2. Both paths write eventType 2 into the report map and send it through the
 * activity's WebViewVM when one exists.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import com.torvenix.pellanix.basecommons.bean.UpdateVersion;
import com.torvenix.pellanix.webmodule.R;

import androidx.fragment.app.DialogFragment;

import app.util.ToastHelper;
import app.update.dialog.UpdateInfoDialogFragment;
import web.viewmodel.WebViewVM;

import java.util.Map;

public final class UpdateDialogListener implements UpdateInfoDialogFragment.OnButtonClickListener {
    public final Context val$a;
    public final UpdateVersion.VersionInfo val$b;
    /**
     * The report map is changed in place, so the caller's map keeps the last eventType and
     * operationWay written here.
     */
    public final Map<String, String> val$c;
    public final BmWebViewActivity val$d;

    public UpdateDialogListener(Context context, UpdateVersion.VersionInfo info, Map<String, String> map, BmWebViewActivity activity) {
        this.val$a = context;
        this.val$b = info;
        this.val$c = map;
        this.val$d = activity;
    }

    @Override
    public void onUpdateClick(@Nullable View view) {
        ToastHelper.INSTANCE.showResToast(this.val$a, R.string.start_update);
        UpdateVersion.VersionInfo vv = this.val$b;
        // With no info or no URL the download is skipped, yet the toast has already shown and the
        // report still goes out.
        if (vv != null) {
            String downloadUrl = vv.getDownloadUrl();
            if (downloadUrl != null) {
                BmWebViewActivity.downloadApk(this.val$d, this.val$a, downloadUrl, this.val$b.getVersionNo());
            }
        }
        this.val$c.put("eventType", "2");
        this.val$c.put("operationWay", "1");
        WebViewVM webViewVM = BmWebViewActivity.getWebViewVM(this.val$d);
        if (webViewVM != null) {
            webViewVM.versionUpdateReport(this.val$c);
        }
    }

    @Override
    public void onCancelClick(@Nullable View view) {
        // Only the cancel path dismisses the dialog here; the update path leaves it as it is.
        DialogFragment updateDialog = BmWebViewActivity.getUpdateDialog(this.val$d);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        this.val$c.put("eventType", "2");
        this.val$c.put("operationWay", "2");
        WebViewVM webViewVM = BmWebViewActivity.getWebViewVM(this.val$d);
        if (webViewVM != null) {
            webViewVM.versionUpdateReport(this.val$c);
        }
    }
}
