package app.ui.fragment.newgame;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.downframework.data.entity.AppInfo;

import app.ui.binding.BaseNewGameBinding;
import app.center.adapter.AppColumnListAdapter;
import app.newgame.appointment.vm.NewGameStartVM;
import app.base.vm.PageLoadViewModel;
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment;
import ui.widget.DateHeaderDecoration;
import com.torvenix.framework.utils.AppIdValidator;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewGameStartFragment extends BaseObserverPageLoadFragment<AppInfoEntity, BaseNewGameBinding> {
    public static final int pageSize = 10;
    @NotNull
    public static final NewGameStartFactory companion = new NewGameStartFactory(null);
    @Nullable
    public AppColumnListAdapter mAdapter;
    @Nullable
    public NewGameStartVM newGameStartVM;

    public static final class NewGameStartFactory {
        public NewGameStartFactory() {
        }

        public NewGameStartFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final NewGameStartFragment newInstance() {
            return new NewGameStartFragment();
        }
    }

    public static final AppColumnListAdapter access$getMAdapter$p(NewGameStartFragment newGameStartFragment) {
        return newGameStartFragment.mAdapter;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.new_game_recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.new_game_refresh_layout;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_new_game_start);
    }

    @Override
    public void initView() {
        BaseNewGameBinding baseNewGameBinding = getBinding();
        RecyclerView recyclerView = baseNewGameBinding != null ? baseNewGameBinding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DateHeaderDecoration(getContext()) {
                // Header text for an item: its date, or empty when it has none
                @Override
                @NotNull
                public String getHeaderName(int position) {
                    if (NewGameStartFragment.access$getMAdapter$p(NewGameStartFragment.this) != null) {
                        BaseQuickAdapter adapter = NewGameStartFragment.access$getMAdapter$p(NewGameStartFragment.this);
                        List list;
                        int size;
                        if (adapter != null && (list = adapter.getData()) != null) {
                            size = list.size();
                        } else {
                            size = 0;
                        }
                        if (position < size) {
                            BaseQuickAdapter itemAdapter = NewGameStartFragment.access$getMAdapter$p(NewGameStartFragment.this);
                            String fallback = null;
                            List items;
                            AppInfoEntity entity;
                            if (itemAdapter != null && (items = itemAdapter.getData()) != null) {
                                entity = (AppInfoEntity) items.get(position);
                            } else {
                                entity = null;
                            }
                            if (!TextUtils.isEmpty(entity != null ? entity.getDate() : null)) {
                                return String.valueOf(entity != null ? entity.getDate() : fallback);
                            }
                        }
                    }
                    return "";
                }
            });
        }
    }

    @Override
    public void initViewModel() {
        this.newGameStartVM = getViewModel(NewGameStartVM.class);
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        AppColumnListAdapter appColumnListAdapter = new AppColumnListAdapter(null, getString(R.string.new_game_start));
        this.mAdapter = appColumnListAdapter;
        return appColumnListAdapter;
    }

    @Override
    public void handleExcption(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (AppIdValidator.isValid(appInfo != null ? appInfo.getAppid() : 0L)) {
            AppColumnListAdapter appColumnListAdapter = this.mAdapter;
            if (appColumnListAdapter != null) {
                appColumnListAdapter.showException(appInfo);
            }
        }
    }

    @Override
    @Nullable
    public PageLoadViewModel<AppInfoEntity> getViewModel() {
        return this.newGameStartVM;
    }

    @Override
    public int updateProgress(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        AppColumnListAdapter appColumnListAdapter = this.mAdapter;
        if (appColumnListAdapter != null) {
            appColumnListAdapter.updateProgress(appInfo);
        }
        return super.updateProgress(obj);
    }

    @Override
    public void handleAppDelete(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (AppIdValidator.isValid(appInfo != null ? appInfo.getAppid() : 0L)) {
            AppColumnListAdapter appColumnListAdapter = this.mAdapter;
            if (appColumnListAdapter != null) {
                appColumnListAdapter.updateProgress(appInfo);
            }
        }
        super.handleAppDelete(obj);
    }
}
