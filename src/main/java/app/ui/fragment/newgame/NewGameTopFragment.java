/*
 * Shows a paged, pull-to-refresh list of app entries in a recycler view. Page loading is handled
 * by the base fragment through the view model, adapter and view ids supplied here.
 * Companion.newInstance stores an id in the arguments. initView reads it back into mDataId and
 * hands it to the view model that initViewModel created, so initViewModel must run first for the
 * id to reach it. getSelfAdapter keeps the adapter it builds in mAdapter, and the download
 * callbacks forward AppInfo changes to that adapter, doing nothing while it is still null.
 */
package app.ui.fragment.newgame;

import android.os.Bundle;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.downframework.data.entity.AppInfo;

import app.base.vm.PageLoadViewModel;
import app.ui.binding.NewGameTopBinding;
import app.center.adapter.AppColumnListAdapter;
import app.newgame.appointment.vm.NewGameTopVM;
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment;
import com.torvenix.framework.utils.AppIdValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewGameTopFragment extends BaseObserverPageLoadFragment<AppInfoEntity, NewGameTopBinding> {
    @NotNull
    public static final String ARG_DATA_ID = "data_id";
    public static final int PAGE_SIZE3 = 10;
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Set only by getSelfAdapter, and each call replaces it with a fresh adapter.
     */
    @Nullable
    public AppColumnListAdapter mAdapter;
    @Nullable
    public String mDataId;
    @Nullable
    public NewGameTopVM newGameTopVM;

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_new_game_top);
    }

    @Override
    public void initViewModel() {
        this.newGameTopVM = getViewModel(NewGameTopVM.class);
    }

    @Override
    public void handleAppDelete(@Nullable Object obj) {
        // The argument must be an AppInfo or null, or the cast throws. Unlike the two handlers
        // below, this one makes no id check, so a null value reaches the adapter.
        AppInfo appInfo = (AppInfo) obj;
        AppColumnListAdapter adapter = this.mAdapter;
        if (adapter != null && adapter != null) {
            adapter.updateProgress(appInfo);
        }
    }

    @Override
    public void handleExcption(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        // A null AppInfo yields -1L for the check, and the adapter is touched only when
        // AppIdValidator accepts the id.
        if (AppIdValidator.isValid(appInfo != null ? appInfo.getAppid() : -1L)) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.showException(appInfo);
            }
        }
    }

    @Override
    public int updateProgress(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (AppIdValidator.isValid(appInfo != null ? appInfo.getAppid() : -1L)) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null && adapter != null) {
                adapter.updateProgress(appInfo);
            }
        }
        // The base result is returned whether or not a row was updated.
        return super.updateProgress(obj);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.new_game_top_recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.new_game_top_refresh_layout;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        // Created with a null data list; the second argument is the new_game_top string resource.
        AppColumnListAdapter appColumnListAdapter = new AppColumnListAdapter(null, getString(R.string.new_game_top));
        this.mAdapter = appColumnListAdapter;
        return appColumnListAdapter;
    }

    @Override
    @Nullable
    public PageLoadViewModel<AppInfoEntity> getViewModel() {
        return this.newGameTopVM;
    }

    @Override
    public void initView() {
        String dataId = null;
        // With no arguments, mDataId and the view model's id keep their prior values.
        if (getArguments() != null) {
            Bundle it = getArguments();
            if (it != null) {
                dataId = it.getString(ARG_DATA_ID);
            }
            this.mDataId = dataId;
            NewGameTopVM viewModel = this.newGameTopVM;
            if (viewModel != null) {
                viewModel.setDataId(dataId);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final NewGameTopFragment newInstance(@Nullable String dataId) {
            NewGameTopFragment fragment = new NewGameTopFragment();
            Bundle bundle = new Bundle();
            // A null id is stored as such and read back as null in initView.
            bundle.putString(NewGameTopFragment.ARG_DATA_ID, dataId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
