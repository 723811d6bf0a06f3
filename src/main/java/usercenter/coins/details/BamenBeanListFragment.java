package usercenter.coins.details;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.fragment.BasePageLoadFragment;
import app.ui.callback.LoadingCallback;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.adapter.BamenBeanRecordAdapter;
import app.usercenter.binding.FragmentBamenBeanListBinding;
import app.usercenter.vm.BamenBeanListVM;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BamenBeanListFragment extends BasePageLoadFragment<BamenBeanRecordInfo, FragmentBamenBeanListBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Lazy viewModel;
    public final int refreshLayoutId;
    public final int recyclerViewId;
    @NotNull
    public final BamenBeanRecordAdapter mAdapter;

    public BamenBeanListFragment() {
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            @NotNull
            public final Fragment invoke() {
                return BamenBeanListFragment.this;
            }
        };
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BamenBeanListVM.class),
                new Function0<ViewModelStore>() {
                    @Override
                    @NotNull
                    public final ViewModelStore invoke() {
                        ViewModelStore viewModelStore =
                                ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(viewModelStore,
                                "ownerProducer().viewModelStore");
                        return viewModelStore;
                    }
                }, new Function0<ViewModelProvider.Factory>() {
                    @Override
                    @NotNull
                    public final ViewModelProvider.Factory invoke() {
                        Object owner = ownerProducer.invoke();
                        boolean isDefaultOwner =
                                owner instanceof HasDefaultViewModelProviderFactory;
                        ViewModelProvider.Factory factory = null;
                        HasDefaultViewModelProviderFactory defaultOwner;
                        if (isDefaultOwner) {
                            defaultOwner =
                                    (HasDefaultViewModelProviderFactory) owner;
                        } else {
                            defaultOwner = null;
                        }
                        if (defaultOwner != null) {
                            factory =
                                    defaultOwner.getDefaultViewModelProviderFactory();
                        }
                        if (factory == null) {
                            factory = BamenBeanListFragment.this.getDefaultViewModelProviderFactory();
                        }
                        Intrinsics.checkNotNullExpressionValue(factory,
                                "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                        return factory;
                    }
                });
        refreshLayoutId = R.id.refreshLayout;
        recyclerViewId = R.id.recycler_view;
        mAdapter = new BamenBeanRecordAdapter();
    }

    public static final void onRetry(BamenBeanListFragment fragment,
                                     View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadService loadService = fragment.getLoadService();
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        fragment.refresh();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_bamen_bean_list;
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<BamenBeanRecordInfo, BaseViewHolder> getSelfAdapter() {
        return mAdapter;
    }


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        SmartRefreshLayout layout = null;
        Integer requestParams;
        if (arguments != null) {
            requestParams = arguments.getInt("requestParams");
        } else {
            requestParams = null;
        }
        // 1 lists income records, 2 lists expenditure records
        if (requestParams != null && requestParams.intValue() == 1) {
            getViewModel().setTransFlag("income");
        } else if (requestParams != null && requestParams.intValue() == 2) {
            getViewModel().setTransFlag("expenditure");
        }
        SystemUserCache userInfo = UserInfoCache.getUserInfo();
        getViewModel().setUserId(userInfo != null ? userInfo.id : 0L);


        LoadSir loadSir = LoadSir.getDefault();
        FragmentBamenBeanListBinding binding = getBinding();
        if (binding != null) {
            layout = binding.refreshLayout;
        }

        Callback.OnReloadListener reloadListener;
        reloadListener = (view) -> {
            onRetry(this, view);
        };


        setLoadService(loadSir.register(layout, reloadListener));
    }

    @Override
    @NotNull
    public BamenBeanListVM getViewModel() {
        return (BamenBeanListVM) this.viewModel.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final BamenBeanListFragment newInstance(int requestParams) {
            Bundle bundle = new Bundle();
            bundle.putInt("requestParams", requestParams);
            BamenBeanListFragment fragment = new BamenBeanListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
