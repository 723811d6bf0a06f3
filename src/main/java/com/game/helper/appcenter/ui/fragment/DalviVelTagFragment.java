package com.game.helper.appcenter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import appcenter.cache.CacheManagerVM;
import appcenter.cache.HomeDataCache;
import app.dalvivel.DalviVelTagViewModel;
import app.ui.binding.FragmentZeroYuanListBinding;
import com.game.helper.appcenter.ui.adapter.OneYuanTagAdapter;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DalviVelTagFragment extends BasePageLoadFragment<AppInfoEntity, FragmentZeroYuanListBinding> {
    @NotNull
    public static final String ARG_DATA_ID = "data_id";
    @NotNull
    public static final String ARG_FEATURE_PROPERTY_IDS = "featurePropertyIds";
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    public OneYuanTagAdapter tagAdapter;
    @NotNull
    public final Lazy viewModel$delegate;
    @NotNull
    public final Lazy cacheVM$delegate;

    public DalviVelTagFragment() {
        // both view models are scoped to this fragment
        Function0<Fragment> viewModelOwner = () -> this;
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DalviVelTagViewModel.class), () -> ((ViewModelStoreOwner) viewModelOwner.invoke()).getViewModelStore(), () -> {
            Object owner = viewModelOwner.invoke();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = null;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            return factory;
        });
        Function0<Fragment> cacheOwner = () -> this;
        this.cacheVM$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CacheManagerVM.class), () -> ((ViewModelStoreOwner) cacheOwner.invoke()).getViewModelStore(), () -> {
            Object owner = cacheOwner.invoke();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = null;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            return factory;
        });
    }

    private final CacheManagerVM getCacheVM() {
        return (CacheManagerVM) this.cacheVM$delegate.getValue();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_zero_yuan_list;
    }

    @Override
    public void lazyInit() {
        this.tagAdapter = new OneYuanTagAdapter(HomeDataCache.INSTANCE.getDalviVelList());
        if (HomeDataCache.INSTANCE.getDalviVelList() != null) {
            setShowLoadingView(false);
            Log.i("Dev.Log", "有缓存数据");
        }
        DalviVelTagViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        viewModel.setDataId(arguments != null ? arguments.getInt("data_id", 0) : 0);
        Bundle arguments1 = getArguments();
        int[] featurePropertyIds = arguments1 != null ? arguments1.getIntArray(ARG_FEATURE_PROPERTY_IDS) : null;
        if (featurePropertyIds != null && featurePropertyIds.length != 0) {
            // comma-separated id list
            StringBuilder sb = new StringBuilder();
            int length = featurePropertyIds.length;
            for (int i = 0; i < length; i++) {
                sb.append(featurePropertyIds[i]).append(",");
            }
            DalviVelTagViewModel viewModel1 = getViewModel();
            String sb2 = sb.toString();
            String substring = sb2.substring(0, sb.length() - 1);
            viewModel1.setFeaturePropertyIds(substring);
        }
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
    public void loadSuccess(boolean isRefresh, @Nullable List<? extends AppInfoEntity> data) {
        super.loadSuccess(isRefresh, data);
        if (isRefresh && getContext() != null) {
            CacheManagerVM cacheVM = getCacheVM();
            Context requireContext = requireContext();
            cacheVM.saveCacheData(requireContext, "dalviVel", TypeIntrinsics.isMutableList(data) ? data : null);
            HomeDataCache.INSTANCE.setDalviVelList(!TypeIntrinsics.isMutableList(data) ? null : (List<AppInfoEntity>) data);
            Log.i("Dev.Log", "新数据");
        }
    }

    @Override
    @NotNull
    public DalviVelTagViewModel getViewModel() {
        return (DalviVelTagViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final DalviVelTagFragment newInstance(int dataId, @Nullable int[] featurePropertyIds) {
            DalviVelTagFragment fragment = new DalviVelTagFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_DATA_ID, dataId);
            bundle.putIntArray(ARG_FEATURE_PROPERTY_IDS, featurePropertyIds);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
