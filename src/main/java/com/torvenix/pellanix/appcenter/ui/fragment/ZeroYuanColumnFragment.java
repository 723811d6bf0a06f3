/*
 * Shows one column of the zero-yuan zone as a paged list built on BasePageLoadFragment. The
 * overrides give the base class its layout, the recycler and refresh view ids, the adapter and the
 * view model. lazyInit creates the ZeroYuanTagAdapter and passes the column's dataId from the
 * arguments to ZeroYuanZoneVM, and only then runs the base class's lazyInit.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import app.base.fragment.BasePageLoadFragment;
import app.center.adapter.ZeroYuanTagAdapter;
import app.dalvivel.ZeroYuanZoneVM;
import app.ui.binding.FragmentZeroYuanListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One zero-yuan column page of the zero-yuan zone: the games of the column (dataId) with their coupons, paged.
 */
public final class ZeroYuanColumnFragment extends BasePageLoadFragment<AppInfoEntity, FragmentZeroYuanListBinding> {
    @NotNull
    public static final String ARG_DATA_ID = "data_id";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Null until lazyInit creates it, so getSelfAdapter returns null if it is called earlier.
     */
    @Nullable
    public ZeroYuanTagAdapter tagAdapter;
    /**
     * Resolved on the first getValue through a ViewModelProvider scoped to this fragment, so the
     * same ZeroYuanZoneVM lasts across configuration changes.
     */
    @NotNull
    public final Lazy<ZeroYuanZoneVM> viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(this).get(ZeroYuanZoneVM.class));

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_zero_yuan_list;
    }

    @Override
    public void lazyInit() {
        // Created before super.lazyInit, so getSelfAdapter has an adapter to return from then on.
        this.tagAdapter = new ZeroYuanTagAdapter(null);
        Bundle arguments = getArguments();
        // If the arguments or the key are missing, the dataId is 0; it is set before the base
        // setup runs.
        getViewModel().setDataId(arguments != null ? arguments.getInt(ARG_DATA_ID, 0) : 0);
        super.lazyInit();
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refresh_layout;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
        return this.tagAdapter;
    }

    @Override
    @NotNull
    public ZeroYuanZoneVM getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        @NotNull
        public final ZeroYuanColumnFragment newInstance(int dataId) {
            ZeroYuanColumnFragment fragment = new ZeroYuanColumnFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_DATA_ID, dataId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
