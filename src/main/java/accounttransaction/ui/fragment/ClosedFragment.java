/*
 * Shows the paged list of closed orders. The base page-load fragment drives refresh and paging
 * through the two view ids and the adapter supplied here, while LoadSir wraps the refresh layout
 * to show loading and error pages. Tapping a row opens the transaction details screen by class
 * name with status "5" and the goods id.
 */
package accounttransaction.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import accounttransaction.adapter.ClosedAdapter;
import accounttransaction.viewmodel.ClosedViewModel;
import accounttransaction.databinding.ClosedFragmentBinding;
import app.base.fragment.BasePageLoadFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 已关闭
 */
public final class ClosedFragment extends BasePageLoadFragment<InAuditBean, ClosedFragmentBinding> implements OnItemClickListener {
    /**
     * Creates the view model on first use and keeps it in this fragment's own ViewModelStore, so
     * every getViewModel() call returns the same instance.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    /**
     * Set by each getSelfAdapter() call and null before that, so every use checks it first.
     */
    @Nullable
    public ClosedAdapter mAdapter;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public ClosedFragment() {
        ClosedFragmentOwner closedFragmentOwner = new ClosedFragmentOwner(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClosedViewModel.class), new ClosedViewModelStoreProvider(closedFragmentOwner), new ClosedViewModelFactoryProvider(closedFragmentOwner, this));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recyclerView;
    }

    /**
     * Reload from the load-state page shows the loading page and loads the first page again.
     */
    public static final void onRetryClicked(ClosedFragment closedFragment, View view) {
        closedFragment.showLoadingView();
        closedFragment.refresh();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_closed);
    }

    @Override
    public void lazyInit() {
        LoadSir loadSir = LoadSir.getDefault();
        ClosedFragmentBinding binding = getBinding();
        // The load service is installed before the base initialisation runs; a null binding passes
        // null as the target view.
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
        // Each call builds a fresh adapter, replaces mAdapter and routes its row clicks to
        // onItemClick.
        this.mAdapter = new ClosedAdapter();
        ClosedAdapter closedAdapter = this.mAdapter;
        if (closedAdapter != null) {
            closedAdapter.setOnItemClickListener(this);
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
        ClosedAdapter closedAdapter = this.mAdapter;
        // A null adapter or null item at this position opens nothing.
        InAuditBean inAuditBean = closedAdapter != null ? closedAdapter.getItem(position) : null;
        if (inAuditBean != null) {
            // Unlike the sold list, the details screen is started by class name and receives the
            // goods id as a string under "id" rather than an order number; the status is always
            // "5" for closed orders.
            startActivity(new Intent().setClassName(requireActivity(), "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity").putExtra("id", String.valueOf(inAuditBean.getGoodsId())).putExtra("status", "5").putExtra("transactionIn", true));
        }
    }
}
