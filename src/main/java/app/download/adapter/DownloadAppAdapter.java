/*
 * Binds download entries into a sectioned list. Header rows get a title and a one-key control.
 * Normal rows get an icon, a title, a progress bar, size and status text, and an action button,
 * all taken from the entry's AppInfo. A full bind runs renderItem, while a payload bind runs
 * refreshItem, which redraws only the bar and the button from the AppInfo carried by the first
 * payload. Both paths share setProgress and updateBarState, and updateBarState can write back into
 * the AppInfo: appstatus and state when the package file is gone, and the last download size
 * through formatSpeed.
 */
package app.download.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.download.view.BmProgressButton;
import com.torvenix.pellanix.download.view.DownloadBar;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import app.util.ImageLoaderUtils;
import app.download.util.AppStatusHelper;
import app.download.util.DownloadPaths;
import app.download.data.DownloadItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载管理
 */
public final class DownloadAppAdapter extends BaseSectionQuickAdapter<DownloadItem, BaseViewHolder> {

    /**
     * setNormalLayout registers layoutResId as the layout for non-header rows, next to the header
     * layout handed to the parent.
     */
    public DownloadAppAdapter(int headerLayoutResId, int layoutResId, @Nullable List<DownloadItem> data) {
        super(headerLayoutResId, layoutResId, data);
        this.setNormalLayout(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DownloadItem item) {
        this.renderItem(holder, item);
    }

    /**
     * The one-key control is visible only when the header text equals "进行中" exactly; any other
     * header, including null, hides it.
     */
    public void bindItem(@NotNull BaseViewHolder helper, @NotNull DownloadItem item) {
        helper.setText(R.id.down_app_item_header_text, item.getHeader());
        if (TextUtils.equals("进行中", item.getHeader())) {
            helper.setVisible(R.id.down_app_item_header_one_key, true);
        } else {
            helper.setVisible(R.id.down_app_item_header_one_key, false);
        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DownloadItem item, @NotNull List<? extends Object> payloads) {
        this.refreshItem(holder, item, payloads);
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder holder, @NotNull DownloadItem section) {
        this.bindItem(holder, section);
    }

    public void renderItem(@NotNull BaseViewHolder holder, @NotNull DownloadItem item) {
        if (item.getAppInfo() != null) {
            AppInfo appInfo = item.getAppInfo();
            ImageView item_download_list_icon = (ImageView)holder.getViewOrNull(R.id.item_download_list_icon);
            ImageLoaderUtils.loadUrl(getContext(), appInfo.getIcon(), item_download_list_icon);
            // The title prefix depends on sign: "1" adds "(变速版)", "3" adds "(脚本版)", and any other
            // value adds nothing. In every case masterName is used when it is non-empty, otherwise
            // appname.
            if (TextUtils.equals("1", appInfo.getSign())) {
                if (TextUtils.isEmpty(appInfo.getMasterName())) {
                    holder.setText(R.id.item_download_list_title, "(变速版)" + appInfo.getAppname());
                } else {
                    holder.setText(R.id.item_download_list_title, "(变速版)" + appInfo.getMasterName());
                }
            } else if (TextUtils.equals("3", appInfo.getSign())) {
                if (TextUtils.isEmpty(appInfo.getMasterName())) {
                    holder.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.getAppname());
                } else {
                    holder.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.getMasterName());
                }
            } else if (TextUtils.isEmpty(appInfo.getMasterName())) {
                holder.setText(R.id.item_download_list_title, appInfo.getAppname());
            } else {
                holder.setText(R.id.item_download_list_title, appInfo.getMasterName());
            }

            DownloadBar item_download_list_progressbar = (DownloadBar)holder.getViewOrNull(R.id.item_download_list_progressbar);
            // With appstatus 2 the bar is driven as 100, which hides it whatever progress is
            // stored.
            if (appInfo.getAppstatus() == 2) {
                this.setProgress(item_download_list_progressbar, 100);
            } else {
                this.setProgress(item_download_list_progressbar, appInfo.getProgress());
            }
            // updateBarState reads appInfo.getProgress() itself, not the forced 100, so with
            // appstatus 2 and progress 40 it takes its appstatus-2 branch.
            this.updateBarState(item_download_list_progressbar, appInfo);
            BmProgressButton item_download_list_action = (BmProgressButton)holder.getViewOrNull(R.id.item_download_list_action);
            if (item_download_list_action != null) {
                item_download_list_action.setText(appInfo);
            }

            // Shown only for the item at getData().size() - 1 when the size exceeds 5. With 8 entries
            // it appears only at position 7; with 5 or fewer it is always gone.
            holder.setGone(R.id.view_height, this.getItemPosition(item) != this.getData().size() - 1 || this.getData().size() <= 5);
            RelativeLayout layout = (RelativeLayout)holder.getViewOrNull(R.id.item_download_circle_voucher);
            if (layout != null) {
                // The container starts hidden and reappears
                // if either the circle or the voucher qualifies. When getAppDetail() is null, the
                // two children keep their previous visibility.
                layout.setVisibility(View.GONE);
            }

            if (item.getAppDetail() != null) {
                // The circle shows only when the tool circle is non-empty and has a non-empty jump
                // URL; otherwise it is gone.
                if (ObjectUtils.Companion.isNotEmpty(item.getAppDetail().getToolAppCircle()) && !TextUtils.isEmpty(item.getAppDetail().getToolAppCircle().getJumpUrl())) {
                    holder.setVisible(R.id.item_download_circle, true);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.setGone(R.id.item_download_circle, true);
                }

                // The voucher needs faceAmountSum above zero, so a sum of 0 hides it.
                if (ObjectUtils.Companion.isNotEmpty(item.getAppDetail().getDiscountAndAmountInfo()) && item.getAppDetail().getDiscountAndAmountInfo().getFaceAmountSum() > 0) {
                    holder.setVisible(R.id.item_download_voucher, true);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.setGone(R.id.item_download_voucher, true);
                }
            }
        }

    }

    /**
     * payloads must be non-empty, since only get(0) is read. Only a DownloadItem payload with a
     * non-null AppInfo changes views, and the bound item itself is not used. Unlike renderItem,
     * progress is not forced to 100 here for appstatus 2.
     */
    public void refreshItem(BaseViewHolder helper, DownloadItem item, @NotNull List<? extends Object> payloads) {
        super.convert(helper, item, payloads);
        DownloadBar item_download_list_progressbar = (DownloadBar)helper.getViewOrNull(R.id.item_download_list_progressbar);
        Object payload = payloads.get(0);
        if (payload instanceof DownloadItem) {
            AppInfo appInfo = ((DownloadItem)payload).getAppInfo();
            if (appInfo != null) {
                this.setProgress(item_download_list_progressbar, appInfo.getProgress());
                this.updateBarState(item_download_list_progressbar, appInfo);
                BmProgressButton item_download_list_action = (BmProgressButton)helper.getViewOrNull(R.id.item_download_list_action);
                if (item_download_list_action != null) {
                    item_download_list_action.setText(appInfo);
                }
            }
        }

    }

    /**
     * Exactly 100 hides the bar without setting its value; any other value, for example 40, shows
     * the bar and sets 40.
     */
    private void setProgress(@Nullable DownloadBar downloadBar, int percent) {
        if (downloadBar != null) {
            if (percent == 100) {
                downloadBar.setmProgressBarVisibility(false);
            } else {
                downloadBar.setmProgressBarVisibility(true);
                downloadBar.setProgressBar(percent);
            }

        }
    }

    public final void updateBarState(@Nullable DownloadBar downloadBar, @NotNull AppInfo appInfo) {
        if (downloadBar != null) {
            downloadBar.setAppLabel(appInfo.getNameSuffix());
            // Status and size are cleared first, so every branch below writes only what it needs
            // and a branch that writes nothing leaves both empty.
            downloadBar.setStatus("");
            downloadBar.setSize("");

            int percent = appInfo.getProgress();
            int appStatus = appInfo.getAppstatus();
            int state = appInfo.getState();
            // Cases for a finished download: an install state checks the file, state 8 with
            // appstatus 0 shows the deleted message, and otherwise failure or version text is
            // shown depending on appstatus and state.
            if (percent == 100) {
                if (AppStatusHelper.isInstallState(state, appStatus)) {
                    if (DownloadPaths.exists(appInfo.getApksavedpath())) {
                        downloadBar.setSize("<font color='#323232'>已下载完成,期待您的安装!</font>");
                    } else {
                        // The reset values are stored in the shared AppInfo, so they last for
                        // later binds. When isInstallState does not match state 8 with appstatus
                        // 0, the else-branch below then shows the same deleted message.
                        appInfo.setAppstatus(0);
                        appInfo.setState(8);
                        downloadBar.setSize("<font color='#E63946'>安装包已删除，请重新下载!</font>");
                    }
                } else if (state != 8 || appStatus != 0) {
                    // When appstatus is not 2 and state is not 5, only states 3 and 4 write
                    // anything, namely downloaded/total and "下载失败". Any other state leaves both
                    // texts empty.
                    if (appStatus != 2 && state != 5) {
                        if (state == 3 || state == 4) {
                            downloadBar.setSize("<font color='#323232'>" + DownloadPaths.formatSize(appInfo.getFakeDownload()) + "/</font><font color='#9E9E9E'>" + DownloadPaths.formatSize(appInfo.getGameSize()) + "</font>");
                            downloadBar.setStatus("下载失败");
                        }
                    } else {
                        String s = DownloadPaths.formatSize(appInfo.getGameSize());
                        // The version is left out when it is empty or the literal "null", and the
                        // size is left out when it is empty or "0M".
                        downloadBar.setSize("<font color='#323232'>" + (!TextUtils.isEmpty(appInfo.getVersion()) && !TextUtils.equals("null", appInfo.getVersion()) ? appInfo.getVersion() : "") + " </font><font color='#9E9E9E'>" + (!TextUtils.isEmpty(s) && !TextUtils.equals("0M", s) ? s : "") + "</font>");
                    }
                } else {
                    downloadBar.setSize("<font color='#E63946'>安装包已删除，请重新下载!</font>");
                }
            } else if (appStatus == 2) {
                // For appstatus 2 below 100 percent, the size shown is the fake download size, not
                // gameSize.
                String s = DownloadPaths.formatSize(appInfo.getFakeDownload());
                downloadBar.setSize("<font color='#323232'>" + (!TextUtils.isEmpty(appInfo.getVersion()) && !TextUtils.equals("null", appInfo.getVersion()) ? appInfo.getVersion() : "") + " </font><font color='#9E9E9E'>" + (!TextUtils.isEmpty(s) && !TextUtils.equals("0M", s) ? s : "") + "</font>");
            } else {
                downloadBar.setSize("<font color='#323232'>" + DownloadPaths.formatSize(appInfo.getFakeDownload()) + "/</font><font color='#9E9E9E'>" + DownloadPaths.formatSize(appInfo.getGameSize()) + "</font>");

                // Speed appears only while state is 2; every other state in this branch reads
                // "已暂停".
                if (state == 2) {
                    downloadBar.setStatus(this.formatSpeed(appInfo));
                } else {
                    downloadBar.setStatus("已暂停");
                }
            }

        }
    }

    /**
     * Speed is the growth of the fake download size since the previous call, and each call stores
     * the current size as the new baseline. For example, last 10 MB and now 12 MB gives 2 MB,
     * shown with "/s". A second call with no growth in between yields 0.
     */
    private final String formatSpeed(AppInfo appInfo) {
        long downloadSize = appInfo.getFakeDownload();
        long speed = downloadSize - appInfo.getLastDownloadSize();
        appInfo.setLastDownloadSize(downloadSize);
        // The value is capped at 100 MB.
        if (speed > 100L * 1024L * 1024L) {
            speed = 100L * 1024L * 1024L;
        }

        // A current size smaller than the stored baseline gives a negative difference, which is
        // shown as 0.
        if (speed < 0L) {
            speed = 0L;
        }

        String formatSpeed = Formatter.formatFileSize(this.getContext(), speed) + "/s";
        return formatSpeed;
    }
}
