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
import app.download.ui.ObserverPageLoadFragment;
import ui.widget.DateHeaderDecoration;
import app.download.utils.AppIdValidator;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0006\u0018\0  2\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\u0013\u001a\u00020\nH\u0016\u00a2\u0006\u0002\u0010\u0014J\u0018\u0010\u0015\u001a\u0012\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016H\u0014J\u0012\u0010\u0018\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u0012\u0010\u001c\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\b\u0010\u001d\u001a\u00020\u0019H\u0014J\b\u0010\u001e\u001a\u00020\u0019H\u0016J\u0012\u0010\u001f\u001a\u00020\n2\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\u00020\n8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\n8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\fR\u001e\u0010\u000f\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0018\u00010\u00108VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006!", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/newGame/NewGameStartFragment;", "Lcom/torvenix/downframework/ui/fragments/BaseObserverPageLoadFragment;", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "Lcom/torvenix/pellanix/appcenter/databinding/FragmentNewGameStartBinding;", "()V", "mAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/AppColumnListAdapter;", "newGameStartVM", "Lcom/torvenix/pellanix/appcenter/vm/newgame/NewGameStartVM;", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel", "Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getViewModel", "()Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "handleAppDelete", "", "obj", "", "handleExcption", "initView", "initViewModel", "updateProgress", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class NewGameStartFragment extends ObserverPageLoadFragment<AppInfoEntity, BaseNewGameBinding> {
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
    public void onAttached() {
        this.newGameStartVM = obtainViewModel(NewGameStartVM.class);
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        String string = getString(R.string.new_game_start);
        AppColumnListAdapter appColumnListAdapter = new AppColumnListAdapter(null, string);
        this.mAdapter = appColumnListAdapter;
        return appColumnListAdapter;
    }

    @Override
    public void handleExcption(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (AppIdValidator.isValidAppId(appInfo != null ? appInfo.getAppid() : 0L)) {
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
    public void updateProgress(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        AppColumnListAdapter appColumnListAdapter = this.mAdapter;
        if (appColumnListAdapter != null) {
            appColumnListAdapter.updateProgress(appInfo);
        }
    }

    @Override
    public int handleAppDelete(@Nullable Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (AppIdValidator.isValidAppId(appInfo != null ? appInfo.getAppid() : 0L)) {
            AppColumnListAdapter appColumnListAdapter = this.mAdapter;
            if (appColumnListAdapter != null) {
                appColumnListAdapter.updateProgress(appInfo);
            }
        }
        return super.handleAppDelete(obj);
    }
}
