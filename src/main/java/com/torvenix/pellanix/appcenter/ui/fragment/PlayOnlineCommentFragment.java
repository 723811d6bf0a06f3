package com.torvenix.pellanix.appcenter.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.FragmentPlayOnlineCommentBinding;
import com.torvenix.pellanix.appcenter.ui.adapter.GameListAdapter;
import com.torvenix.pellanix.appcenter.vm.CommonGameListVM;
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.utils.RequestParams;
import com.torvenix.pellanix.common.BmConstants;

import h.j.a.b.a.b0.h_2;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u001f2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u001fB\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\u0013\u001a\u00020\nH\u0016\u00a2\u0006\u0002\u0010\u0014J\u0014\u0010\u0015\u001a\u000e\u0012\u0004\u0012\u00020\u0017\u0012\u0004\u0012\u00020\u00180\u0016H\u0002J\u0016\u0010\u0019\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u001b\u0018\u00010\u001aH\u0014J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u001dH\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\u00020\nX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\nX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\fR\u001c\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u00108VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006 ", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/PlayOnlineCommentFragment;",
        "Lcom/torvenix/pellanix/basecommons/base/fragment/BasePageLoadFragment;",
        "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;",
        "Lcom/torvenix/pellanix/appcenter/databinding/FragmentPlayOnlineCommentBinding;", "()V", "gameViewModel",
        "Lcom/torvenix/pellanix/appcenter/vm/CommonGameListVM;", "mAdapter",
        "Lcom/torvenix/pellanix/appcenter/ui/adapter/GameListAdapter;", "recyclerViewId", "", "getRecyclerViewId", "()I",
        "refreshLayoutId", "getRefreshLayoutId", "viewModel",
        "Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getViewModel",
        "()Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getLayoutId", "()Ljava/lang/Integer;",
        "getParams", "", "", "", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;",
        "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initViewModel", "", "lazyInit", "Companion",
        "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PlayOnlineCommentFragment extends BasePageLoadFragment<AppInfoEntity, FragmentPlayOnlineCommentBinding> {
    @Nullable
    public CommonGameListVM gameViewModel;
    @Nullable
    public GameListAdapter mAdapter;
    public final int refreshLayoutId = R.id.refreshLayout;
    public final int recyclerViewId = R.id.recycler_view;

    private final Map<String, Object> getParams() {
        Map<String,Object> params = RequestParams.CommonParams.getCommonParams(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            params.put("gameTagId", bundle.getInt(BmConstants.gameTagIdKey));
            params.put("customCategoryId", bundle.getInt(BmConstants.customCategoryQueryKey));
            String string = bundle.getString(BmConstants.GAME_RULE, "hot");
            params.put("rule", string);
            params.put("packageSizeStart", 0);
            params.put("packageSizeEnd", Long.MAX_VALUE);
            params.put("terminal", "h5");
        }
        return params;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_play_online_comment;
    }

    @Override
    public void initViewModel() {
        this.gameViewModel = createViewModel(CommonGameListVM.class);
    }

    @Override
    public void lazyInit() {
        CommonGameListVM gameListViewModel = this.gameViewModel;
        if (gameListViewModel != null) {
            gameListViewModel.loadGames(getParams());
        }
        super.lazyInit();
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    @Nullable
    @Override
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        this.mAdapter = new GameListAdapter(null);
        GameListAdapter gameListAdapter = this.mAdapter;
        h_2 loadMoreModule = gameListAdapter != null ? gameListAdapter.w() : null;
        if (loadMoreModule != null) {
            loadMoreModule.b(6);
        }
        return this.mAdapter;
    }

    @Nullable
    @Override
    public BasePageLoadViewModel<AppInfoEntity> getViewModel() {
        return this.gameViewModel;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PlayOnlineCommentFragment newInstance(@Nullable Bundle bundle) {
            PlayOnlineCommentFragment fragment = new PlayOnlineCommentFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @NotNull
    public static final Companion companion = new Companion(null);
}
