package accounttransaction.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.torvenix.pellanix.accounttransaction.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

import e.p.a.FragmentViewModelLazyKt;

import h.j.a.b.a.BaseQuickAdapter;
import h.j.a.b.a.z.OnItemClickListener;
import accounttransaction.adapter.ClosedAdapter;
import accounttransaction.viewmodel.ClosedViewModel;
import accounttransaction.databinding.FragmentClosedBinding;
import app.base.fragment.BasePageLoadFragment;

import o.Lazy;
import o.e3.x.Reflection;

import s.d.a.NotNull;
import s.d.a.Nullable;

/**
 * 已关闭
 */
public final class ClosedFragment extends BasePageLoadFragment<InAuditBean, FragmentClosedBinding> implements OnItemClickListener {
    /**
     * Created lazily and kept in this fragment's own ViewModelStore, so it belongs to this
     * fragment and is not shared with the host activity.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    @Nullable
    public ClosedAdapter mAdapter;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public ClosedFragment() {
        ClosedFragmentOwner closedFragmentOwner = new ClosedFragmentOwner(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(ClosedViewModel.class), new ClosedViewModelStoreProvider(closedFragmentOwner), new ClosedViewModelFactoryProvider(closedFragmentOwner, this));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recyclerView;
    }

    /**
     * Reload from the load-state page calls onComplete() first, then loadMore().
     */
    public static final void onRetryClicked(ClosedFragment closedFragment, View view) {
        closedFragment.onComplete();
        closedFragment.loadMore();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_closed);
    }

    @Override
    public void lazyInit() {
        LoadSir loadSir = LoadSir.getDefault();
        FragmentClosedBinding binding = getBinding();
        // With no binding, null is passed as the target. Reload goes through onRetryClicked.
        setLoadService(loadSir.register(binding != null ? binding.refreshLayout : null, new Callback.OnReloadListener() {
            @Override
            public final void onReload(View view) {
                ClosedFragment.onRetryClicked(ClosedFragment.this, view);
            }
        }));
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

    @Override
    @Nullable
    public BaseQuickAdapter<InAuditBean, BaseViewHolder> getSelfAdapter() {
        // A new adapter is made on every call, and mAdapter is replaced.
        this.mAdapter = new ClosedAdapter();
        ClosedAdapter closedAdapter = this.mAdapter;
        if (closedAdapter != null) {
            closedAdapter.a(this);
        }
        return this.mAdapter;
    }

    @Override
    @NotNull
    public ClosedViewModel getViewModel() {
        return (ClosedViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Details open by goods id, not order number, and always with status "5". No item at the
        // position means nothing opens.
        ClosedAdapter closedAdapter = this.mAdapter;
        InAuditBean inAuditBean = closedAdapter != null ? (InAuditBean) closedAdapter.c(position) : null;
        if (inAuditBean != null) {
            startActivity(new Intent(getHostActivity(), (Class<?>) TransactionDetailsActivity.class).putExtra("id", String.valueOf(inAuditBean.getGoodsId())).putExtra("status", "5").putExtra("transactionIn", true));
        }
    }
}
