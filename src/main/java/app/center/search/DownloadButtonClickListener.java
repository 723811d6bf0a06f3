/*
 * Handles a click on a search-result download button, which SearchAppAdapter creates for each row
 * with a package. It converts the stored DownloadInfo to an AppInfo and passes it to AppLauncher.
 * If the app's status is 2 but its package is neither installed nor enabled, it resets the status
 * and broadcasts the change instead of downloading. Otherwise it requests all-files access, and
 * the callback hands the entity, AppInfo and button back to SearchAppAdapter.startDown.
 */
package app.center.search;

import android.view.View;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.downframework.data.entity.AppInfo;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import app.download.util.AppInstallChecker;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import app.event.DownloadStatusEvent;
import app.home.callback.SafeClickListener;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;

public final class DownloadButtonClickListener extends SafeClickListener {
    /**
     * The four fields are fixed at construction, and downloadInfo is converted into a new AppInfo
     * on every click rather than once.
     */
    private final DownloadInfo downloadInfo;
    private final SearchAppAdapter adapter;
    private final AppInfoEntity entity;
    private final BmDetailProgressNewButton button;


    public DownloadButtonClickListener(DownloadInfo info
            , SearchAppAdapter adapter, AppInfoEntity entity
            , BmDetailProgressNewButton button) {
        super();
        this.downloadInfo = info;
        this.adapter = adapter;
        this.entity = entity;
        this.button = button;
    }

    @Override
    public void onSafeClick(@Nullable View v) {

        // Typed as Object, so each later use casts it back to AppInfo.
        Object info = DownloadTaskHelper.toListAppInfo(this.downloadInfo);

        AppLauncher.launch(this.adapter.getContext(), (AppInfo) info
                , NoOpHelper.instance.isEnabled(((AppInfo) info).getApppackagename()));
        // Status is read only after the AppLauncher call. The package is then checked against both
        // the installed-app lookup and NoOpHelper.
        if (((AppInfo) info).getAppstatus() == 2) {
            boolean isInstalled = AppInstallChecker.isInstalled(this.adapter.getContext(), ((AppInfo) info).getApppackagename());
            boolean isEnabled = NoOpHelper.instance.isEnabled(((AppInfo) info).getApppackagename());

            // Only when both checks fail does the click stop here. The user gets a reinstall
            // toast, the status goes back to 0, and a DownloadStatusEvent lets subscribers
            // refresh; no download starts.
            if (!isInstalled && !isEnabled) {
                ToastHelper.showToast(this.adapter.getContext(), "发现您已经卸载该应用，请重新安装");
                ((AppInfo) info).setAppstatus(0);
                EventBus eventBus = EventBus.getDefault();

                eventBus.post(new DownloadStatusEvent((AppInfo) info));
                return;
            }
        }
        // startDown runs only from inside this callback, so the download begins only if
        // requestAllFilesAccess invokes it; the third argument is passed as null.
        AllFilesAccessUtils.instance.requestAllFilesAccess(adapter.getContext(), new Function0<Unit>() {
            @Override
            public Unit invoke() {

                adapter.startDown(entity, (AppInfo) info, button);
                return Unit.INSTANCE;
            }
        }, null);
    }
}
