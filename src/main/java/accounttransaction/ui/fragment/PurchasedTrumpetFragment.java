/*
 * Shows a paged, refreshable list of purchased entries in one of two modes, chosen by the integer
 * "type" argument. The view model is created lazily by createViewModelLazy, which is given
 * FragmentSupplier, ViewModelStoreProvider and ViewModelFactoryProvider, all scoped to this
 * fragment. lazyInit copies the argument into the view model and sets a label before it calls the
 * base lazyInit. getSelfAdapter and onItemClick then read that stored type. Countdown timers kept
 * by the type 0 adapter are cancelled when the fragment is destroyed and whenever the view model's
 * cancel signal emits.
 */
package accounttransaction.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import accounttransaction.adapter.TransactionCountdownAdapter;
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueTrumpetAdapter;
import accounttransaction.viewmodel.PurchasedTrumpetViewModel;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.PurchasedTrumpetBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.kingja.loadsir.core.LoadSir;

import kotlin.jvm.internal.Reflection;

/**
 * Listens to item clicks from both adapters. onItemClick decides which adapter to read from the
 * stored type, not from the adapter argument.
 */
public final class PurchasedTrumpetFragment extends app.base.fragment.BasePageLoadFragment<com.torvenix.accounttransaction.bean.InAuditBean, accounttransaction.databinding.PurchasedTrumpetBinding> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * Null until getSelfAdapter runs, so cancelAllTimers and onItemClick check it first.
     */
    @org.jetbrains.annotations.Nullable()
    public TransactionCountdownAdapter ordinaryTrumpetAdapter;
    /**
     * Returned for every type other than 0, but onItemClick reads it only when the type is 1.
     */
    @org.jetbrains.annotations.Nullable()
    public com.torvenix.accounttransaction.ui.rvadapter.SuperValueTrumpetAdapter superValueTrumpetAdapter;
    /**
     * Resource ids that the base page-load fragment gets through getRefreshLayoutId and
     * getRecyclerViewId.
     */
    public final int refreshLayoutId = com.torvenix.pellanix.accounttransaction.R.id.refreshLayout;
    public final int recyclerViewId = com.torvenix.pellanix.accounttransaction.R.id.recyclerView;
    /**
     * Bundle key written by Companion.newInstance and read in lazyInit, where a missing key means
     * type 0.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ARG_TYPE = "type";
    /**
     * Set up in the constructor; the view model itself is created on the first getViewModel call.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy viewModel$delegate;
    @org.jetbrains.annotations.NotNull()
    public static final accounttransaction.ui.fragment.PurchasedTrumpetFragment.Companion Companion = new accounttransaction.ui.fragment.PurchasedTrumpetFragment.Companion();
    
    public PurchasedTrumpetFragment() {
        super();
        // One supplier feeds both providers, so the store and the factory both come from this
        // fragment.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PurchasedTrumpetViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
    }
    
    @java.lang.Override()
    public int getRecyclerViewId() {
        return recyclerViewId;
    }
    
    @java.lang.Override()
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public accounttransaction.viewmodel.PurchasedTrumpetViewModel getViewModel() {
        return (PurchasedTrumpetViewModel) viewModel$delegate.getValue();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public com.chad.library.adapter.base.BaseQuickAdapter<com.torvenix.accounttransaction.bean.InAuditBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> getSelfAdapter() {
        ordinaryTrumpetAdapter = new TransactionCountdownAdapter();
        ordinaryTrumpetAdapter.setOnItemClickListener(this);
        superValueTrumpetAdapter = new SuperValueTrumpetAdapter();
        superValueTrumpetAdapter.setOnItemClickListener(this);
        // Every call rebuilds both adapters and replaces both fields. Type 0 returns the countdown
        // adapter, and any other value returns the second one.
        return getViewModel().getType() == 0 ? ordinaryTrumpetAdapter : superValueTrumpetAdapter;
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown timers so that none keeps ticking after the fragment is destroyed.
        cancelAllTimers();
    }
    
    // Cancels every countdown timer held by the ordinary adapter.
    private final void cancelAllTimers() {
        // Returns at once when getSelfAdapter has not run yet or the adapter holds no timer map.
        if (ordinaryTrumpetAdapter == null || ordinaryTrumpetAdapter.getCountDownMap() == null) {
            return;
        }
        // SparseArray keys are not indexes. With keys 3 and 7, i runs 0 and 1, keyAt gives 3 and
        // then 7, and each timer is looked up again by its key.
        SparseArray<CountDownTimer> timers = ordinaryTrumpetAdapter.getCountDownMap();
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            int key = timers.keyAt(i);
            CountDownTimer timer = null;
            if (ordinaryTrumpetAdapter != null && ordinaryTrumpetAdapter.getCountDownMap() != null) {
                timer = ordinaryTrumpetAdapter.getCountDownMap().get(key);
            }
            // Keys mapped to null are skipped.
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.torvenix.pellanix.basecommons.base.DataBindingConfig getDataBindingConfig() {
        // The view model is passed both as the config's state and as the layout's viewModel
        // binding variable.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBindingParam(BindingVariables.viewModel, getViewModel());
        return config;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return com.torvenix.pellanix.accounttransaction.R.layout.fragment_purchased_trumpet;
    }
    
    @java.lang.Override()
    public void observe() {
        super.observe();
        // Every emission cancels all timers; the emitted value itself is ignored.
        getViewModel().getCancelAllTimers().observe(this, unit -> cancelAllTimers());
    }
    
    @java.lang.Override()
    public void lazyInit() {
        LoadSir loadSir = LoadSir.getDefault();
        PurchasedTrumpetBinding binding = getBinding();
        // Registers refreshLayout with LoadSir, or null when there is no binding. The retry
        // callback shows the loading view and then refreshes.
        setLoadService(loadSir.register(binding != null ? binding.refreshLayout : null, view -> {
            showLoadingView();
            refresh();
        }));
        PurchasedTrumpetViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // The type is stored before the label line below reads it; absent arguments give type 0.
        viewModel.setType(arguments != null ? arguments.getInt(ARG_TYPE, 0) : 0);
        // Uses one fixed label string for type 0 and the other for any other value.
        getViewModel().getTvPurchaseTrumpetLabel().setValue(getViewModel().getType() == 0 ? "\u5171\u8d2d\u4e70\u5c0f\u53f7" : "\u5171\u6361\u6f0f\u5c0f\u53f7");
        super.lazyInit();
    }
    
    @java.lang.Override()
    public void onItemClick(@org.jetbrains.annotations.NotNull()
    com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @org.jetbrains.annotations.NotNull()
    android.view.View view, int position) {
        // Status starts as "8"; a type other than 0 or 1 opens nothing.
        int type = getViewModel().getType();
        String status = "8";
        if (type == 0) {
            if (ordinaryTrumpetAdapter != null) {
                // getItemOrNull yields null for a position outside the list, so such a click does
                // nothing.
                InAuditBean bean = ordinaryTrumpetAdapter.getItemOrNull(position);
                if (bean != null) {
                    // goods status 6 maps to "7", 7 keeps "8", any other to "1"
                    int goodsStatus = bean.getGoodsStatus();
                    if (goodsStatus == 6) {
                        status = "7";
                    } else if (goodsStatus != 7) {
                        status = "1";
                    }
                    // Opens the details screen with the mapped status, the order number and
                    // transactionIn set to true.
                    startActivity(new Intent(requireContext(), TransactionDetailsActivity.class).putExtra("status", status)
                            .putExtra("orderNo", bean.getOrderNo()).putExtra("transactionIn", true));
                }
            }
        } else if (type == 1) {
            if (superValueTrumpetAdapter != null) {
                InAuditBean bean = superValueTrumpetAdapter.getItemOrNull(position);
                if (bean != null) {
                    // goods status 6 maps to "7", 7 keeps "8", any other to "1"
                    int goodsStatus = bean.getGoodsStatus();
                    if (goodsStatus == 6) {
                        status = "7";
                    } else if (goodsStatus != 7) {
                        status = "1";
                    }
                    // Same extras as type 0, plus detectLeakage set to true.
                    startActivity(new Intent(requireContext(), TransactionDetailsActivity.class).putExtra("status", status)
                            .putExtra("orderNo", bean.getOrderNo()).putExtra("transactionIn", true)
                            .putExtra("detectLeakage", true));
                }
            }
        }
    }
    
    /**
     * Holds the factory method that puts the type into the arguments bundle.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final accounttransaction.ui.fragment.PurchasedTrumpetFragment newInstance(int type) {
            PurchasedTrumpetFragment fragment = new PurchasedTrumpetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_TYPE, type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
