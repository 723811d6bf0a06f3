/*
 * Kotlin lambda with no arguments. When invoked, it passes the captured activity and AppInfo to
 * DownloadTaskHelper.reportAndStartDownload, with null for the last two arguments, and then
 * finishes the voucher activity.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import com.torvenix.downframework.data.entity.AppInfo;
import app.download.util.DownloadTaskHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallAndFinishAction extends Lambda implements Function0 {
    private void installAndFinish() {
        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, null, null);
        // Runs right after the download call returns, so the voucher screen closes.
        activity.finish();
    }

    @Override
    public Object invoke() {
        installAndFinish();
        // Function0 requires a result, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }

    final VoucherAcquisitionActivity activity;
    final AppInfo appInfo;
    public InstallAndFinishAction(VoucherAcquisitionActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
