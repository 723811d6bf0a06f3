/*
 * Binds each history version to a row that shows its name, its version with size, and a download
 * button whose state comes from a DownloadInfo built from that version's package. As rows bind,
 * positionMap records the row of each AppInfo's app id. updateDownloadInfo and
 * notifyDownloadChanged look that id up and call notifyItemChanged with the AppInfo as payload.
 * The three-argument convert then updates only the button, without rebinding the texts. A download
 * can reach its row only after that row has bound at least once.
 */
package app.center.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.downframework.data.entity.AppInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.download.util.DownloadTaskHelper;
import app.home.callback.SafeClickListener;
import app.util.TalkingDataBuilder;

/**
 * The history versions of one search result (SearchAppAdapter's nested list): each row is one
 * version with its own download button.
 */
public final class AppHistoryVersionAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
    /** app id of a version's package to its row, filled as rows bind */
    private final ConcurrentHashMap<Long, Integer> positionMap = new ConcurrentHashMap<>();
    /**
     * Prefix of the analytics event name sent on each download tap; a null title is concatenated
     * as the text "null".
     */
    private final String tdTitle;

    public AppHistoryVersionAdapter(@Nullable List<AppInfoEntity> data, @Nullable String tdTitle,
                                    @Nullable String searchCode, @Nullable Integer appId) {
        super(R.layout.item_app_history_version, data);
        this.tdTitle = tdTitle;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull AppInfoEntity item) {
        AppEntity app = item.getApp();
        AppPackageEntity pkg = item.getAndroidPackage();
        holder.setText(R.id.tv_version_name, app != null ? app.getName() : "");
        holder.setText(R.id.tv_version_info, pkg != null ? pkg.getVersion() + " · " + pkg.getSizeStr() : "");
        // A row layout without the button gets its texts bound and nothing else.
        BmDetailProgressNewButton button = holder.getViewOrNull(R.id.bpb_item_down);
        if (button == null) {
            return;
        }
        if (pkg == null) {
            // INVISIBLE rather than GONE keeps the button's space, so rows without a package keep
            // the same layout.
            button.setVisibility(View.INVISIBLE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setListInfo(pkg);
        downloadInfo.setAppName(app != null ? app.getName() : null);
        downloadInfo.setIcon(app != null ? app.getIcon() : null);
        AppInfo info = DownloadTaskHelper.toListAppInfo(downloadInfo);
        // getItemPosition is the index in the data list, and notifyItemChanged needs the adapter
        // position, so the header count is added: the third item with one header is stored as 3.
        // Entries are never removed, so an id keeps its last bound row until it binds again.
        positionMap.put(info.getAppid(), getItemPosition(item) + getHeaderLayoutCount());
        button.setType("blue");
        button.updateProgress(info.getProgress());
        button.updateStatus(info);
        button.setOnButtonListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@Nullable View v) {
                TalkingDataBuilder.onEventWithParam(getContext(), tdTitle + "_点击下载历史版本",
                        app != null && app.getName() != null ? app.getName() : "");
                // toListAppInfo is called again at tap time instead of reusing info, so the
                // download starts from a newly built AppInfo.
                DownloadTaskHelper.reportAndStartDownload(getContext(), DownloadTaskHelper.toListAppInfo(downloadInfo),
                        button, item.getJumpUrl());
            }
        });
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull AppInfoEntity item, @NotNull List<?> payloads) {
        // An AppInfo payload moves only the button's progress and state.
        if (!payloads.isEmpty() && payloads.get(0) instanceof AppInfo) {
            BmDetailProgressNewButton button = holder.getViewOrNull(R.id.bpb_item_down);
            if (button != null) {
                button.updateProgress(((AppInfo) payloads.get(0)).getProgress());
                button.updateStatus((AppInfo) payloads.get(0));
            }
        } else {
            // Payloads that are not an AppInfo, and binds with no payload, are left to the base
            // class.
            super.convert(holder, item, payloads);
        }
    }

    /** A download of one of these versions changed: its row shows the new state. */
    public final void updateDownloadInfo(@Nullable AppInfo info) {
        notifyDownloadChanged(info);
    }

    public final void notifyDownloadChanged(@Nullable AppInfo info) {
        // A null info, or an id whose row has not bound yet, finds no position and changes
        // nothing.
        Integer position = info != null ? positionMap.get(info.getAppid()) : null;
        if (position != null) {
            notifyItemChanged(position, info);
        }
    }
}
