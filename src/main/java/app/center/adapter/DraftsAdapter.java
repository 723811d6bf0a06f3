/*
 * Shows saved share drafts as a list, with an edit mode for multi-select deletion and live upload
 * status on each row. Each bind records the row's share button, progress bar and status view under
 * the draft's identification. uploadProgress, refreshStatus and refreshFaile look those views up
 * by that key and update them in place. A finished or failed upload, or a one-off progress event,
 * also reloads the list from the greenDAO table and rebinds it. Selection lives in selectedItems
 * and is mirrored to the hosting DraftsActivity's select-all control, so the adapter's context
 * must be a DraftsActivity.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage;
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.DraftsActivity;

import app.util.ImageLoaderUtils;
import app.util.ToastHelper;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.WhereCondition;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows are AppShareInfo drafts inflated from item_drafts. LoadMoreModule supplies the
 * addLoadMoreModule hook for paging.
 */
public final class DraftsAdapter extends BaseQuickAdapter<AppShareInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true, rows show their checkbox and hide the progress frame. convert reads this flag on
     * every bind, so change it through setDeleteVisible, which also rebinds.
     */
    public boolean editMode;

    /**
     * DAO for the draft table, taken from the shared database session in the constructor. It is
     * used both to delete drafts and to reload the list.
     */
    @NotNull
    public AppShareInfoDao shareInfoDao;

    /**
     * Each bind puts the row's views under its identification, so the latest bind for a key wins.
     * A recycled view is first removed from under its earlier key.
     */
    @NotNull
    public final Map<String,TextView> shareButtonViews = new LinkedHashMap();

    /**
     * Status text view of each bound row, keyed by draft identification. uploadProgress and
     * refreshFaile write into it.
     */
    @NotNull
    public final Map<String,TextView> statusViews = new LinkedHashMap();

    /**
     * Each draft's getHeatIcon value, recorded on bind and keyed by identification.
     */
    @NotNull
    public final Map<String,Integer> itemProgressValues = new LinkedHashMap();

    /**
     * Selected rows in the order they were checked. deleteItem and the select-all state depend
     * on its size matching the item count.
     */
    @NotNull
    public final List<AppShareInfo> selectedItems = new ArrayList<>();

    /**
     * Progress bar of each bound row, keyed by identification. uploadProgress drives it, and
     * status 2, status 3 and refreshStatus reset it to 0.
     */
    @NotNull
    public final Map<String,ProgressBar> progressBars = new LinkedHashMap();

    public DraftsAdapter(@Nullable List<AppShareInfo> list) {
        super(R.layout.item_drafts, list);
        this.shareInfoDao = BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao();
    }

    /**
     * Deletes every selected draft from both the shown list and the database, then clears the
     * selection. With nothing selected it only shows a not-selected toast. Afterwards the
     * activity's select-all control is turned off, and the empty view is shown when no drafts
     * remain.
     */
    public final void deleteItem() {
        if (this.selectedItems.size() <= 0) {
            ToastHelper.INSTANCE.showResToast(getContext(), R.string.not_selected);
            return;
        }
        int size = this.selectedItems.size();
        for (int i = 0; i < size; i++) {
            getData().remove(this.selectedItems.get(i));
            this.shareInfoDao.delete(this.selectedItems.get(i));
        }
        this.selectedItems.clear();
        // A single full rebind after the loop, instead of per-item notifications. convert then
        // sees the emptied selection and unchecks every row.
        notifyDataSetChanged();
        // The cast assumes the adapter was built with a DraftsActivity as its context; any other
        // context throws ClassCastException here.
        DraftsActivity context = (DraftsActivity) getContext();
        context.updateSelectedAll(false);
        if (getData().size() == 0) {
            context.showNoDataView();
        }
    }

    @NotNull
    public final AppShareInfoDao getShareInfoDao() {
        return this.shareInfoDao;
    }

    /**
     * Reports whether edit mode is on, not whether the adapter itself is visible.
     */
    public final boolean isVisible() {
        return this.editMode;
    }

    /**
     * Clearing first means no draft appears twice after all data is copied in. The rebind then
     * checks every row's checkbox.
     */
    public final void selectAll() {
        this.selectedItems.clear();
        this.selectedItems.addAll(getData());
        notifyDataSetChanged();
    }

    public final void unSelectAll() {
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Runs when a draft's upload state changes and finds the row bound to that draft's
     * identification. The row's button reads release when both features and introduction are
     * non-empty, and editor otherwise. Its progress bar is reset and the whole list is reloaded. A
     * draft with no bound row changes nothing.
     */
    public final void refreshStatus(@NotNull AppShareInfo appShareInfo) {
        Intrinsics.checkNotNullParameter(appShareInfo, "appShareInfo");
        Iterator<String> it = this.shareButtonViews.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (Intrinsics.areEqual(next, appShareInfo.getIdentification())) {
                if (!TextUtils.isEmpty(appShareInfo.getFeatures()) && !TextUtils.isEmpty(appShareInfo.getIntroduction())) {
                    TextView shareButton = this.shareButtonViews.get(next);
                    if (shareButton != null) {
                        shareButton.setText(R.string.release);
                    }
                } else {
                    TextView shareButton = this.shareButtonViews.get(next);
                    if (shareButton != null) {
                        shareButton.setText(R.string.editor);
                    }
                }
                ProgressBar progressBar = this.progressBars.get(next);
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
                // reload the current user's drafts, newest first
                getData().clear();
                SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser();
                // When no user is cached, null is passed as the UserId value to match.
                getData().addAll(this.shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(userInfo == null ? null : Long.valueOf(userInfo.id)), new WhereCondition[0]).orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebinding every row makes each checkbox and progress frame swap visibility to match the new
     * mode.
     */
    public final void setDeleteVisible(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public final void setShareInfoDao(@NotNull AppShareInfoDao appShareInfoDao) {
        Intrinsics.checkNotNullParameter(appShareInfoDao, "<set-?>");
        this.shareInfoDao = appShareInfoDao;
    }

    /**
     * Binds one draft in this order: name, size and time; the row's views registered under its
     * identification for later callbacks; status-dependent labels; the icon; and finally the
     * checkbox, restored from selectedItems before a fresh listener is attached.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AppShareInfo appShareInfo) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(appShareInfo, "item");
        baseViewHolder.setText(R.id.drafts_game_name, appShareInfo.getName());
        // The size is divided by 1048576 (1024 × 1024) and suffixed with M. For an integral size
        // the division truncates, so 3,670,016 shows as 3M.
        baseViewHolder.setText(R.id.drafts_game_size, (appShareInfo.getSize() / 1048576) + "M");
        baseViewHolder.setText(R.id.drafts_time, appShareInfo.getUploadTime());
        Map<String, TextView> map = this.shareButtonViews;
        String identification = appShareInfo.getIdentification();
        Intrinsics.checkNotNullExpressionValue(identification, "item.identification");
        map.values().remove(baseViewHolder.getView(R.id.tv_share_button));
        map.put(identification, baseViewHolder.getView(R.id.tv_share_button));
        Map<String, ProgressBar> map2 = this.progressBars;
        String identification2 = appShareInfo.getIdentification();
        Intrinsics.checkNotNullExpressionValue(identification2, "item.identification");
        map2.values().remove(baseViewHolder.getView(R.id.share_progressBar));
        map2.put(identification2, baseViewHolder.getView(R.id.share_progressBar));
        Map<String, TextView> map3 = this.statusViews;
        String identification3 = appShareInfo.getIdentification();
        Intrinsics.checkNotNullExpressionValue(identification3, "item.identification");
        map3.values().remove(baseViewHolder.getView(R.id.drafts_status));
        map3.put(identification3, baseViewHolder.getView(R.id.drafts_status));
        Map<String, Integer> map4 = this.itemProgressValues;
        String identification4 = appShareInfo.getIdentification();
        Intrinsics.checkNotNullExpressionValue(identification4, "item.identification");
        map4.put(identification4, Integer.valueOf(appShareInfo.getHeatIcon()));
        // Status 1 uploading, 2 stopped with a continue button, 3 uploaded. Status 1 leaves the
        // button and progress for uploadProgress. Other values set no status text here.
        int status = appShareInfo.getStatus();
        if (status != 1) {
            if (status == 2) {
                baseViewHolder.setText(R.id.drafts_status, R.string.stoping);
                baseViewHolder.setText(R.id.tv_share_button, R.string.uploadcontinue);
                ((ProgressBar) baseViewHolder.getView(R.id.share_progressBar)).setProgress(0);
            } else if (status == 3) {
                baseViewHolder.setText(R.id.drafts_status, R.string.upload_success);
                String features = appShareInfo.getFeatures();
                Intrinsics.checkNotNullExpressionValue(features, "item.features");
                String introduction = appShareInfo.getIntroduction();
                Intrinsics.checkNotNullExpressionValue(introduction, "item.introduction");
                // After a finished upload the button offers release only when both texts have at
                // least 10 characters. For example, a 9-character introduction keeps the editor
                // label.
                if (TextUtils.isEmpty(features) || TextUtils.isEmpty(introduction) || features.length() < 10 || introduction.length() < 10) {
                    baseViewHolder.setText(R.id.tv_share_button, R.string.editor);
                } else {
                    baseViewHolder.setText(R.id.tv_share_button, R.string.release);
                }
                ((ProgressBar) baseViewHolder.getView(R.id.share_progressBar)).setProgress(0);
            }
        } else {
            baseViewHolder.setText(R.id.drafts_status, R.string.uploading);
        }
        // A non-empty custom icon URL is loaded with rounded corners of 10. Otherwise the stored
        // icon bytes, when present, are decoded into a bitmap.
        if (!TextUtils.isEmpty(appShareInfo.getCustomIcon())) {
            ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
            Context context = getContext();
            String customIcon = appShareInfo.getCustomIcon();
            View view = baseViewHolder.getView(R.id.drafts_game_icon);
            Intrinsics.checkNotNullExpressionValue(view, "holder.getView(R.id.drafts_game_icon)");
            imageLoaderUtils.loadUrlCorners(context, customIcon, (ImageView) view, 10);
        } else if (appShareInfo.getIcon() != null) {
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(appShareInfo.getIcon(), 0, appShareInfo.getIcon().length);
            ((ImageView) baseViewHolder.getView(R.id.drafts_game_icon)).setImageBitmap(bitmapDecodeByteArray);
        }
        // The listener is cleared before setChecked. Restoring a recycled checkbox's state then
        // cannot fire the previous row's listener and alter selectedItems.
        View checkBox = baseViewHolder.getView(R.id.id_item_check_box);
        Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getView<CheckBox>(R.id.id_item_check_box)");
        ((CheckBox) checkBox).setOnCheckedChangeListener(null);
        ((CheckBox) checkBox).setChecked(selectedItems.contains(appShareInfo));
        if (editMode) {
            baseViewHolder.setGone(R.id.id_item_check_box, false);
            baseViewHolder.setGone(R.id.fl_progress, true);
        } else {
            baseViewHolder.setGone(R.id.id_item_check_box, true);
            baseViewHolder.setGone(R.id.fl_progress, false);
        }
        View itemCheckBox = baseViewHolder.getView(R.id.id_item_check_box);
        Intrinsics.checkNotNullExpressionValue(itemCheckBox, "holder.getView<CheckBox>(R.id.id_item_check_box)");
        ((CheckBox) itemCheckBox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DraftsAdapter.onItemCheckedChanged(DraftsAdapter.this, appShareInfo, compoundButton, isChecked);
            }
        });
    }

    /**
     * Keeps selectedItems in step with a row's checkbox. It tells DraftsActivity when the
     * selection becomes full or stops being full.
     */
    public static final void onItemCheckedChanged(DraftsAdapter draftsAdapter, AppShareInfo appShareInfo, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(draftsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(appShareInfo, "$item");
        if (isChecked) {
            // A full selection already holds every row, for example after selectAll, so a further
            // check event adds nothing and no duplicate enters the list.
            if (draftsAdapter.selectedItems.size() >= draftsAdapter.getData().size()) {
                return;
            }
            draftsAdapter.selectedItems.add(appShareInfo);
            // With 4 rows, checking the fourth brings the size to 4 and turns the activity's
            // select-all on.
            if (draftsAdapter.selectedItems.size() == draftsAdapter.getData().size()) {
                ((DraftsActivity) draftsAdapter.getContext()).updateSelectedAll(true);
                return;
            }
            return;
        }
        // The comparison runs before the removal, while the selection is still full. With 3 of 3
        // selected, unchecking one turns select-all off and then drops the size to 2.
        if (draftsAdapter.selectedItems.size() == draftsAdapter.getData().size()) {
            ((DraftsActivity) draftsAdapter.getContext()).updateSelectedAll(false);
        }
        draftsAdapter.selectedItems.remove(appShareInfo);
    }

    /**
     * Delegates to the LoadMoreModule interface's default implementation.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }

    /**
     * Applies one progress event to the row bound to the message's identification. It marks the
     * row uploading, shows the percentage on its button and moves its bar; progress 42 shows 42%
     * and sets the bar to 42. When isOnce is true the list is also reloaded from the database.
     */
    @SuppressLint("SetTextI18n")
    public final void uploadProgress(@NotNull UploadMessage uploadMessage) {
        Intrinsics.checkNotNullParameter(uploadMessage, "uploadMessage");
        Iterator<String> it = this.shareButtonViews.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (Intrinsics.areEqual(next, uploadMessage.getIdentification())) {
                TextView statusView = this.statusViews.get(next);
                if (statusView != null) {
                    statusView.setText(R.string.uploading);
                }
                TextView shareButton = this.shareButtonViews.get(next);
                if (shareButton != null) {
                    shareButton.setText(uploadMessage.getProgress() + "%");
                }
                ProgressBar progressBar = this.progressBars.get(next);
                if (progressBar != null) {
                    progressBar.setProgress(uploadMessage.getProgress());
                }
                if (uploadMessage.isOnce()) {
                    getData().clear();
                    SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser();
                    getData().addAll(this.shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(userInfo == null ? null : Long.valueOf(userInfo.id)), new WhereCondition[0]).orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list());
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles a stopped upload: the matching row shows the stopped status and a continue button,
     * then the whole list is reloaded and rebound.
     */
    public final void refreshFaile(@NotNull AppShareInfo appShareInfo) {
        Intrinsics.checkNotNullParameter(appShareInfo, "appShareInfo");
        Iterator<String> it = this.shareButtonViews.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (Intrinsics.areEqual(next, appShareInfo.getIdentification())) {
                TextView statusView = this.statusViews.get(next);
                if (statusView != null) {
                    statusView.setText(R.string.stoping);
                }
                TextView shareButton = this.shareButtonViews.get(next);
                if (shareButton != null) {
                    shareButton.setText(R.string.uploadcontinue);
                }
                getData().clear();
                SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser();
                getData().addAll(this.shareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.UserId.eq(userInfo == null ? null : Long.valueOf(userInfo.id)), new WhereCondition[0]).orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list());
                notifyDataSetChanged();
            }
        }
    }

}
