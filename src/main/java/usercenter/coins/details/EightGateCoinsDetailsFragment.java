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
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 $2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001$B\u0005\u00a2\u0006\u0002\u0010\u0005J\r\u0010\u0018\u001a\u00020\rH\u0016\u00a2\u0006\u0002\u0010\u0019J\u0016\u0010\u001a\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001bH\u0014J\b\u0010\u001d\u001a\u00020\u001eH\u0014J(\u0010\u001f\u001a\u00020\u001e2\u000e\u0010 \u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u001b2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\rH\u0016R\u001c\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0014\u0010\f\u001a\u00020\rX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0014\u0010\u0010\u001a\u00020\rX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u000fR\u001b\u0010\u0012\u001a\u00020\u00138VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0016\u0010\u0017\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006%", d2 = {"Lcom/torvenix/pellanix/usercenter/ui/fragment/EightGateCoinsDetailsFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/BasePageLoadFragment;", "Lcom/torvenix/pellanix/usercenter/bean/cashflow/FlowingInfo;", "Lcom/torvenix/pellanix/usercenter/databinding/FragmentEightGateCoinsDetailsBinding;", "Lcom/chad/library/adapter/base/listener/OnItemClickListener;", "()V", "mAdapter", "Lcom/torvenix/pellanix/usercenter/adapter/RevenueExpenditureAdapter;", "getMAdapter", "()Lcom/torvenix/pellanix/usercenter/adapter/RevenueExpenditureAdapter;", "setMAdapter", "(Lcom/torvenix/pellanix/usercenter/adapter/RevenueExpenditureAdapter;)V", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel", "Lcom/torvenix/pellanix/usercenter/vm/RevenueExpenditureVM;", "getViewModel", "()Lcom/torvenix/pellanix/usercenter/vm/RevenueExpenditureVM;", "viewModel$delegate", "Lkotlin/Lazy;", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initView", "", "onItemClick", "adapter", "view", "Landroid/view/View;", "position", "Companion", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class EightGateCoinsDetailsFragment extends BasePageLoadFragment<FlowingInfo, FragmentEightGateCoinsDetailsBinding> implements OnItemClickListener {
    @NotNull
    public static final EightGateCoinsDetailsFragment.Companion Companion = new EightGateCoinsDetailsFragment.Companion(null);
    @Nullable
    public RevenueExpenditureAdapter mAdapter;
    @NotNull
    public final Lazy viewModel$delegate;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/torvenix/pellanix/usercenter/ui/fragment/EightGateCoinsDetailsFragment$Companion;", "", "()V", "getInstance", "Lcom/torvenix/pellanix/usercenter/ui/fragment/EightGateCoinsDetailsFragment;", "requestParams", "", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EightGateCoinsDetailsFragment getInstance(int requestParams) {
            return ViewClickUtils.withArgs(new EightGateCoinsDetailsFragment(), $this$withArgs -> {
                $this$withArgs.putInt("requestParams", requestParams);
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
