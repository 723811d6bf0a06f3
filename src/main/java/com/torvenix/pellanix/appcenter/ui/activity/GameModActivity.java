/*
 * Shows a list of apps for one data id by giving the base page-load activity its layout, recycler
 * view and refresh layout ids. The adapter and view model reach the base through getSelfAdapter
 * and getViewModel. loadData puts this screen's request params on the view model before the base
 * load runs. Download callbacks from the base and start-download events from EventBus update the
 * matching adapter item and the download indicator in the action bar, whose right button opens the
 * download manager.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.ActivityGameModBinding;
import app.center.adapter.AppCommonAdapter;
import appcenter.vm.AppCommonVM;
import app.base.vm.BasePageLoadViewModel;
import app.home.callback.SafeClickListener;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity;
import app.download.util.AppStatusHelper;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered with ARouter under this path; the extras "title" and "manage_dataid" set the heading
 * and which list is requested.
 */
@Route(path = "/appCenter/GameModActivity")
public final class GameModActivity extends BaseObserverPageLoadActivity<AppInfoEntity, ActivityGameModBinding> {

    /**
     * Read from the int extra "manage_dataid" and widened to long; it is 0 when the bundle or key
     * is missing, and is sent as the "dataId" request param.
     */
    public long dataId;

    @Nullable
    public String title;

    @Nullable
    public AppCommonVM appCommonVM;

    /**
     * Created in getSelfAdapter; each call there replaces it with a new empty adapter, and this
     * reference is the one the download callbacks update.
     */
    @Nullable
    public AppCommonAdapter mAdapter;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    /**
     * The ids are fixed here so the base class gets the same views from getRefreshLayoutId and
     * getRecyclerViewId.
     */
    public GameModActivity() {
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recycler_view;
    }

    private final void initDownStatus() {
                ActivityGameModBinding binding = getBinding();
        // When the binding is null, null is passed instead of the action bar.
        AppStatusHelper.updateDownloadStatus(binding != null ? binding.actionBar : null);
    }

    public static final void onBackClick(GameModActivity activity, View view) {
        activity.finish();
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        // Starts with an empty list and a false flag; rows are filled later as pages load.
        this.mAdapter = new AppCommonAdapter(new ArrayList(), false);
        return this.mAdapter;
    }

    @Override
    @Nullable
    public BasePageLoadViewModel<AppInfoEntity> getViewModel() {
        // Returns null until initViewModel has assigned the view model.
        return this.appCommonVM;
    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.game_mod_page);
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    /**
     * Delivered on the main thread, so the action bar indicator is updated directly whenever a
     * download start is announced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
        this.initDownStatus();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_game_mod;
    }

    @Override
    public void initView() {
        // The base setup runs first, then the extras and action bar are configured.
        super.initView();
        Bundle extras = this.getIntent().getExtras();
        this.title = extras != null ? extras.getString("title") : null;
        extras = this.getIntent().getExtras();
        long id;
        if (extras != null) {
            // The extra is read as an int and widened on assignment.
            id = extras.getInt("manage_dataid", 0);
        } else {
            id = 0L;
        }

        this.dataId = id;
        ActivityGameModBinding binding = this.getBinding();
        if (binding != null) {
            BamenActionBar titleBar = binding.actionBar;
            if (titleBar != null) {
                titleBar.setMiddleTitleColorRes(this.title, R.color.black_000000);
            }
        }

        binding = this.getBinding();
        BamenActionBar actionBar;
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar rightBar = binding.actionBar;
            if (rightBar != null) {
                ImageView rightBtn = rightBar.getRightBtn();
                if (rightBtn != null) {
                    // Opens the download manager screen by class, with no extras.
                    rightBtn.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(@Nullable View v) {
                            Intent intent = new Intent(GameModActivity.this, DownloadManagerActivity.class);
                            GameModActivity.this.startActivity(intent);
                        }
                    });
                }
            }
        }

        // Sets the download indicator once at startup; later changes come from events and
        // callbacks.
        this.initDownStatus();
    }

    /**
     * Starts from the shared request params and adds dataId, filterRule 1 and a page size of 10;
     * for example, dataId 7 adds dataId=7, filterRule=1 and pageSize=10 to the common entries.
     */
    private final Map<String, Object> buildRequestParams() {
        Map<String, Object> map = RequestParams.getObjectParams(this);
        map.put("dataId", this.dataId);
        map.put("filterRule", 1);
        map.put("pageSize", 10);
        return map;
    }

    @Override
    public void initViewModel() {
        this.appCommonVM = this.getActivityViewModel(AppCommonVM.class);
    }

    @Override
    public void handleExcption(@Nullable Object obj) {
        // obj is cast to AppInfo, so a value of any other non-null type throws ClassCastException;
        // null passes the cast and goes to the adapter.
        AppInfo info = (AppInfo) obj;
        AppCommonAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.updateProgress(info);
        }

        this.initDownStatus();
    }

    @Override
    public void loadData() {
        AppCommonVM viewModel = this.appCommonVM;
        if (viewModel != null) {
            // The params must be set before super.loadData so that the base load uses this
            // activity's dataId.
            viewModel.setAppCommonParams(this.buildRequestParams());
        }

        super.loadData();
    }

    @Override
    public void handleAppDelete(@Nullable Object obj) {
        // A deleted app refreshes its row and the download indicator, the same as a failed
        // download.
        AppInfo info = (AppInfo) obj;
        AppCommonAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.updateProgress(info);
        }

        this.initDownStatus();
    }

    @Override
    public int updateProgress(@Nullable Object obj) {
        // Progress is forwarded to the adapter only once it exists; the return value is always 0.
        if (this.mAdapter != null) {
            AppCommonAdapter adapter = this.mAdapter;
            if (adapter != null) {
                AppInfo info = (AppInfo) obj;
                adapter.updateProgress(info);
            }
        }

        return 0;
    }
}
