/*
 * Zero-argument callback that forwards one prepared row to GameShortVideoAdapter.launchGame.
 * DownloadButtonClick creates a new one per click and hands it to the all-files access request, so
 * launchGame runs whenever that request invokes it.
 */
package app.center.adapter;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.downframework.data.entity.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadConfirmAction extends Lambda implements Function0 {
    public final GameShortVideoAdapter adapter;
    public final AppInfoEntity entity;
    public final AppInfo appInfo;
    public final BmDetailProgressNewButton button;

    public DownloadConfirmAction(GameShortVideoAdapter adapter, AppInfoEntity entity, AppInfo appInfo, BmDetailProgressNewButton button) {
        super(0);
        this.adapter = adapter;
        this.entity = entity;
        this.appInfo = appInfo;
        this.button = button;
    }

    @Override
    public Object invoke() {
        confirm();
        return Unit.INSTANCE;
    }

    public final void confirm() {
        GameShortVideoAdapter gameShortVideoAdapter = adapter;
        AppInfoEntity appInfoEntity = entity;
        AppInfo appInfo2 = appInfo;
        gameShortVideoAdapter.launchGame(appInfoEntity, appInfo2, button);
    }
}
