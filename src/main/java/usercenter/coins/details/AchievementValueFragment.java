package usercenter.coins.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;

import app.base.fragment.BasePageLoadFragment;
import app.usercenter.adapter.AchievementDetailsAdapter;
import app.usercenter.binding.FragmentAchievementValueBinding;
import app.usercenter.vm.PagedTaskRequest;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementValueFragment extends BasePageLoadFragment<AchievementDetailsEntity, FragmentAchievementValueBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final AchievementDetailsAdapter mAdapter = new AchievementDetailsAdapter();
    @NotNull
    public final Lazy viewModel;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public AchievementValueFragment() {
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            @NotNull
            public final Fragment invoke() {
                return AchievementValueFragment.this;
            }
        };
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PagedTaskRequest.class), new Function0<ViewModelStore>() {
            @Override
            @NotNull
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            @NotNull
            public final ViewModelProvider.Factory invoke() {
                Object owner = ownerProducer.invoke();
                boolean isDefaultOwner = owner instanceof HasDefaultViewModelProviderFactory;
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory defaultOwner;
                if (isDefaultOwner) {
                    defaultOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    defaultOwner = null;
                }
                if (defaultOwner != null) {
                    factory = defaultOwner.getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = AchievementValueFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        });
        refreshLayoutId = R.id.refreshLayout;
        recyclerViewId = R.id.recycler_view;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_achievement_value;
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
    public BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder> getSelfAdapter() {
        return mAdapter;
    }

    @Override
    public void initView() {
        PagedTaskRequest viewModel = getViewModel();
        Bundle arguments = getArguments();
        String transFlag;
        if (arguments != null) {
            transFlag = arguments.getString("transFlag");
        } else {
            transFlag = null;
        }
        viewModel.setTransFlag(transFlag == null ? "" : transFlag);
    }

    @Override
    @NotNull
    public PagedTaskRequest getViewModel() {
        return (PagedTaskRequest) viewModel.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final AchievementValueFragment newInstance(@NotNull String transFlag) {
            Intrinsics.checkNotNullParameter(transFlag, "transFlag");
            Bundle bundle = new Bundle();
            bundle.putString("transFlag", transFlag);
            AchievementValueFragment fragment = new AchievementValueFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
