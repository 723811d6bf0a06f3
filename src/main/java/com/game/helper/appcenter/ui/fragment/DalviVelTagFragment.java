package com.game.helper.appcenter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import appcenter.cache.CacheManagerVM;
import appcenter.cache.HomeDataCache;
import com.game.helper.appcenter.ui.adapter.OneYuanTagAdapter;
import com.game.helper.appcenter.vm.oneyuan.OneYuanTagVM;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import e.p.a.FragmentViewModelLazyKt;

import e.s.HasDefaultViewModelProviderFactory;
import e.s.ViewModelProvider;
import e.s.ViewModelStoreOwner;

import h.j.a.b.a.BaseQuickAdapter;

import java.util.List;

import o.Lazy;
import o.Metadata;
import o.e3.w.Function0;
import o.e3.x.Reflection;
import o.e3.x.TypeIntrinsics;

import s.d.a.NotNull;
import s.d.a.Nullable;

@Metadata(d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\b\u0002\u0018\0 $2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001$B\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\u0018\u001a\u00020\fH\u0016\u00a2\u0006\u0002\u0010\u0019J\u0016\u0010\u001a\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001bH\u0014J\b\u0010\u001d\u001a\u00020\u001eH\u0016J \u0010\u001f\u001a\u00020\u001e2\u0006\u0010 \u001a\u00020!2\u000e\u0010\"\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010#H\u0016R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\u000b\u001a\u00020\f8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000eR\u0014\u0010\u000f\u001a\u00020\f8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u000eR\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0013\u001a\u00020\u00148VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\n\u001a\u0004\b\u0015\u0010\u0016\u00a8\u0006%", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/DalviVelTagFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/BasePageLoadFragment;", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "Lcom/torvenix/pellanix/appcenter/databinding/FragmentZeroYuanListBinding;", "()V", "cacheVM", "Lcom/torvenix/pellanix/appcenter/appcache/CacheManagerVM;", "getCacheVM", "()Lcom/torvenix/pellanix/appcenter/appcache/CacheManagerVM;", "cacheVM$delegate", "Lkotlin/Lazy;", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "tagAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/OneYuanTagAdapter;", "viewModel", "Lcom/torvenix/pellanix/appcenter/vm/oneyuan/OneYuanTagVM;", "getViewModel", "()Lcom/torvenix/pellanix/appcenter/vm/oneyuan/OneYuanTagVM;", "viewModel$delegate", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "lazyInit", "", "loadSuccess", "isRefresh", "", "data", "", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class DalviVelTagFragment extends BasePageLoadFragment {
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
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(OneYuanTagVM.class), () -> ((ViewModelStoreOwner) viewModelOwner.invoke()).getViewModelStore(), () -> {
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
        this.cacheVM$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(CacheManagerVM.class), () -> ((ViewModelStoreOwner) cacheOwner.invoke()).getViewModelStore(), () -> {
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
        OneYuanTagVM viewModel = getViewModel();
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
            OneYuanTagVM viewModel1 = getViewModel();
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
    public void loadSuccess(boolean isRefresh, @Nullable List data) {
        super.loadSuccess(isRefresh, data);
        if (isRefresh && getContext() != null) {
            CacheManagerVM cacheVM = getCacheVM();
            Context requireContext = requireContext();
            cacheVM.saveCacheData(requireContext, "dalviVel", TypeIntrinsics.u(data) ? data : null);
            HomeDataCache.INSTANCE.setDalviVelList(!TypeIntrinsics.u(data) ? null : data);
            Log.i("Dev.Log", "新数据");
        }
    }

    @Override
    @NotNull
    public OneYuanTagVM getViewModel() {
        return (OneYuanTagVM) this.viewModel$delegate.getValue();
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
