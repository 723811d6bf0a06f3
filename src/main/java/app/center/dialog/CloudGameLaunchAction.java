/*
 * Wraps a CloudGameDialog as a no-argument Kotlin callback. When invoked, it starts a tracked
 * download of the dialog's AppInfo using the dialog's context. CloudGameDialog hands it to the
 * all-files-access request.
 */
package app.center.dialog;

import app.download.util.DownloadTaskHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloudGameLaunchAction extends Lambda<Unit> implements Function0<Unit> {
  public final CloudGameDialog cloudGameDialog;

  public CloudGameLaunchAction(CloudGameDialog cloudGameDialog) {
    super(0);
    this.cloudGameDialog = cloudGameDialog;
  }

  @Override
  public Unit invoke() {
    launch();
    return Unit.INSTANCE;
  }

  public final void launch() {
    DownloadTaskHelper.startDownloadWithTrack(this.cloudGameDialog.getContext(), this.cloudGameDialog.getAppInfo(), true);
  }
}
