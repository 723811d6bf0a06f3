package usercenter.coins.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.base.fragment.BasePageLoadFragment;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.adapter.RevenueExpenditureAdapter;
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo;
import app.usercenter.binding.FragmentEightGateCoinsDetailsBinding;
import com.torvenix.pellanix.usercenter.ui.activity.BmBeanDetailsActivity;
import app.usercenter.vm.RevenueExpenditureVM;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EightGateCoinsDetailsFragment extends BasePageLoadFragment<FlowingInfo, FragmentEightGateCoinsDetailsBinding> implements OnItemClickListener {
    @NotNull
    public static final EightGateCoinsDetailsFragment.Companion Companion = new EightGateCoinsDetailsFragment.Companion(null);
    @Nullable
    public RevenueExpenditureAdapter mAdapter;
    @NotNull
    public final Lazy viewModel$delegate;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EightGateCoinsDetailsFragment getInstance(int requestParams) {
            return ViewClickUtils.withArgs(new EightGateCoinsDetailsFragment(), args -> {
                args.putInt("requestParams", requestParams);
                return Unit.INSTANCE;
            });
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public EightGateCoinsDetailsFragment() {
        Function0<Fragment> fragmentProvider$iv = () -> this;
        KClass viewModelClass$iv = Reflection.getOrCreateKotlinClass(RevenueExpenditureVM.class);
        Function0<ViewModelStore> storeProducer$iv = () -> ((ViewModelStoreOwner) fragmentProvider$iv.invoke()).getViewModelStore();
        // Use the owner's default factory if it has one, otherwise this fragment's
        Function0<ViewModelProvider.Factory> factoryProducer$iv = () -> {
            Object owner = fragmentProvider$iv.invoke();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = null;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            return factory;
        };
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass$iv, storeProducer$iv, factoryProducer$iv);
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recycler_view;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_eight_gate_coins_details);
    }

    @Nullable
    public final RevenueExpenditureAdapter getMAdapter() {
        return this.mAdapter;
    }

    public final void setMAdapter(@Nullable RevenueExpenditureAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<FlowingInfo, BaseViewHolder> getSelfAdapter() {
        this.mAdapter = new RevenueExpenditureAdapter(null);
        RevenueExpenditureAdapter revenueExpenditureAdapter = this.mAdapter;
        if (revenueExpenditureAdapter != null) {
            revenueExpenditureAdapter.setOnItemClickListener(this);
        }
        return this.mAdapter;
    }

    @Override
    public void initView() {
        RevenueExpenditureVM viewModel = getViewModel();
        Bundle arguments = getArguments();
        viewModel.setRequestParams(arguments != null ? arguments.getInt("requestParams") : 0);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        List data;
        Intent intent = new Intent(getContext(), BmBeanDetailsActivity.class);
        Bundle bundle = new Bundle();
        FlowingInfo flowingInfo = null;
        RevenueExpenditureAdapter currentAdapter = this.mAdapter;
        if (!(currentAdapter == null || (data = currentAdapter.getData()) == null)) {
            flowingInfo = (FlowingInfo) data.get(position);
        }
        bundle.putSerializable("flowing", flowingInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    @NotNull
    public RevenueExpenditureVM getViewModel() {
        return (RevenueExpenditureVM) this.viewModel$delegate.getValue();
    }
}
