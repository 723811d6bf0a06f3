package com.torvenix.pellanix.appcenter.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.FragmentPlayOnlineCommentBinding;
import com.torvenix.pellanix.appcenter.ui.adapter.GameListAdapter;
import com.torvenix.pellanix.appcenter.vm.CommonGameListVM;
import app.base.vm.BasePageLoadViewModel;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayOnlineCommentFragment extends BasePageLoadFragment<AppInfoEntity, FragmentPlayOnlineCommentBinding> {
    @Nullable
    public CommonGameListVM gameViewModel;
    @Nullable
    public GameListAdapter mAdapter;
    public final int refreshLayoutId = R.id.refreshLayout;
    public final int recyclerViewId = R.id.recycler_view;

    private final Map<String, Object> getParams() {
        Map<String,Object> params = RequestParams.commonParams(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            params.put("gameTagId", bundle.getInt(AppConfig.gameTagIdKey));
            params.put("customCategoryId", bundle.getInt(AppConfig.customCategoryQueryKey));
            String string = bundle.getString(AppConfig.ruleKey, "hot");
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
        this.gameViewModel = getViewModel(CommonGameListVM.class);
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
        BaseLoadMoreModule loadMoreModule = gameListAdapter != null ? gameListAdapter.getLoadMoreModule() : null;
        if (loadMoreModule != null) {
            loadMoreModule.setPreLoadNumber(6);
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
