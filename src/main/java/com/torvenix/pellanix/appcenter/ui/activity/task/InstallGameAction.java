/*
 * Kotlin lambda with no arguments. When invoked, it passes the captured activity and AppInfo to
 * DownloadTaskHelper.reportAndStartDownload, with null for the last two arguments, and returns
 * Unit.INSTANCE. Unlike InstallAndFinishAction, it leaves the activity open.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import com.torvenix.downframework.data.entity.AppInfo;
import app.download.util.DownloadTaskHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallGameAction extends Lambda implements Function0 {
    private void installGame() {
        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, null, null);
    }

    @Override
    public Object invoke() {
        installGame();
        return Unit.INSTANCE;
    }

    final VoucherAcquisitionActivity activity;
    final AppInfo appInfo;
    public InstallGameAction(VoucherAcquisitionActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
