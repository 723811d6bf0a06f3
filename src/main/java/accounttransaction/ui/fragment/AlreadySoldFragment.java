/*
 * Shows the paged list of sold orders. The base page-load fragment drives refresh and paging
 * through the two view ids and the adapter supplied here. The adapter keeps a countdown timer per
 * row, and the fragment cancels them all on destroy and whenever the view model's cancel-timers
 * signal fires. After each load, orders the seller has not read are sent to the view model as a
 * comma-joined id list. A sticky event bus subscription keeps the latest red-dot state, so a
 * red-success signal can clear its price marker, and tapping a row opens the details screen with a
 * status derived from the goods status.
 */
package accounttransaction.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.accounttransaction.bean.TradingRedDotBean;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import accounttransaction.adapter.AlreadySoldAdapter;
import accounttransaction.viewmodel.AlreadySoldViewModel;
import accounttransaction.databinding.FragmentAlreadySoldBinding;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.trade.config.BindingVariables;
import app.ui.util.RequestParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 已售
 */
public final class AlreadySoldFragment extends BasePageLoadFragment<InAuditBean, FragmentAlreadySoldBinding> implements OnItemClickListener {
    /**
     * Creates the view model on the first getValue() and keeps it in this fragment's own
     * ViewModelStore, so every getViewModel() call returns the same instance.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    /**
     * Replaced by each getSelfAdapter() call and null until the base class asks for an adapter,
     * which is why every use checks it first.
     */
    @Nullable
    public AlreadySoldAdapter mAdapter;
    public final int refreshLayoutId;
    public final int recyclerViewId;
    /**
     * Latest red-dot state from the sticky subscription; it stays null until such an event has
     * been posted, and then cancelRedPoint does nothing.
     */
    @Nullable
    public TradingRedDotBean redEvent;

    public AlreadySoldFragment() {
        AlreadySoldFragmentOwner alreadySoldFragmentOwner = new AlreadySoldFragmentOwner(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlreadySoldViewModel.class), new AlreadySoldViewModelStoreProvider(alreadySoldFragmentOwner), new AlreadySoldViewModelFactoryProvider(alreadySoldFragmentOwner, this));
        this.refreshLayoutId = com.torvenix.pellanix.accounttransaction.R.id.refreshLayout;
        this.recyclerViewId = com.torvenix.pellanix.accounttransaction.R.id.recyclerView;
    }

    /**
     * Runs when the view model's cancel-timers LiveData emits; the Unit payload carries no data
     * and only acts as a signal.
     */
    public static final void onRefreshRequested(AlreadySoldFragment alreadySoldFragment, Unit unit) {
        alreadySoldFragment.cancelAllTimers();
    }

    /**
     * Reload from the load-state page shows the loading page and loads the first page again.
     */
    public static final void onRetryClicked(AlreadySoldFragment alreadySoldFragment, View view) {
        alreadySoldFragment.showLoadingView();
        alreadySoldFragment.refresh();
    }

    /**
     * Walks the adapter's SparseArray of timers by index and cancels each one, looking it up again
     * by key in the current map. It returns early when there is no adapter or no map, and an empty
     * map skips the loop because size is 0. Timers are cancelled but stay in the map.
     */
    private final void cancelAllTimers() {
        AlreadySoldAdapter alreadySoldAdapter = this.mAdapter;
        if ((alreadySoldAdapter != null ? alreadySoldAdapter.getCountDownMap() : null) == null) {
            return;
        }
        AlreadySoldAdapter alreadySoldAdapter2 = this.mAdapter;
        if (alreadySoldAdapter2 != null) {
            SparseArray<CountDownTimer> sparseArray = alreadySoldAdapter2.getCountDownMap();
            if (sparseArray != null) {
                int size = sparseArray.size();
                if (size > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        int key = sparseArray.keyAt(index);
                        CountDownTimer countDownTimer = sparseArray.valueAt(index);
                        AlreadySoldAdapter alreadySoldAdapter3 = this.mAdapter;
                        SparseArray<CountDownTimer> currentTimers;
                        // The map is read from the adapter again for each key, so an adapter that
                        // has become null yields no timer instead of an exception.
                        CountDownTimer item = (alreadySoldAdapter3 == null || (currentTimers = alreadySoldAdapter3.getCountDownMap()) == null) ? null : currentTimers.get(key);
                        if (item != null) {
                            item.cancel();
                        }
                        // next is index + 1, so with size 3 the loop handles indices 0, 1 and 2
                        // and returns after the third.
                        if (next >= size) {
                            return;
                        } else {
                            index = next;
                        }
                    }
                }
            }
        }
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout to the view model and also exposes it to the layout under the viewModel
        // binding variable.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        dataBindingConfig.addBindingParam(BindingVariables.viewModel, getViewModel());
        return dataBindingConfig;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_sold);
    }

    @Override
    public void observe() {
        // Base observers are attached first; the two added here react only while this fragment's
        // lifecycle is active.
        super.observe();
        getViewModel().getRedSuccess().observe(this, unit -> AlreadySoldFragment.cancelRedPoint(AlreadySoldFragment.this, unit));
        getViewModel().getCancelAllTimers().observe(this, unit -> AlreadySoldFragment.onRefreshRequested(AlreadySoldFragment.this, unit));
    }

    @Override
    public void lazyInit() {
        // LoadSir wraps the refresh layout so that loading, error and success pages can take its
        // place; a null binding passes null as the target.
        LoadSir loadSir = LoadSir.getDefault();
        FragmentAlreadySoldBinding binding = getBinding();
        setLoadService(loadSir.register(binding != null ? binding.refreshLayout : null, new Callback.OnReloadListener() {
            @Override
            public final void onReload(View view) {
                AlreadySoldFragment.onRetryClicked(AlreadySoldFragment.this, view);
            }
        }));
        super.lazyInit();
        // Registering delivers any sticky TradingRedDotBean at once, so redEvent can be set before
        // the first load finishes; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The callback runs after a load and reports the orders the seller has not yet read.
        setLoadSuccess(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean bool) {
                    readUnreadOrders(bool.booleanValue());
                    return Unit.INSTANCE;
                }

                // Marks the loaded orders the seller has not read yet as read
                public final void readUnreadOrders(boolean success) {
                    CharSequence ids;
                    List<InAuditBean> data;
                    AlreadySoldAdapter alreadySoldAdapter = AlreadySoldFragment.this.mAdapter;
                    // With no adapter or no data, ids stays null and no request is sent.
                    if (alreadySoldAdapter == null || (data = alreadySoldAdapter.getData()) == null) {
                        ids = null;
                    } else {
                        List unreadOrders = new ArrayList();
                        for (Object item : data) {
                            // A seller read status of 0 marks an unread order; any other value is
                            // left out.
                            if (((InAuditBean) item).getSellerReadStatus() == 0) {
                                unreadOrders.add(item);
                            }
                        }
                        Collection arrayList = new ArrayList(unreadOrders.size());
                        Iterator it = unreadOrders.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((InAuditBean) it.next()).getGoodsId());
                        }
                        List list = CollectionsKt.toMutableList(arrayList);
                        // Goods ids are joined with commas: unread items with goods ids 12 and 15
                        // give "12,15".
                        ids = list != null ? android.text.TextUtils.join(",", list) : null;
                    }
                    boolean hasIds = false;
                    // An empty list joins to an empty string, so hasIds stays false and nothing is
                    // sent when every order is already read.
                    if (ids != null) {
                        if (ids.length() > 0) {
                            hasIds = true;
                        }
                    }
                    if (hasIds) {
                        // The joined ids go under "ids" into the shared request parameters built
                        // from the fragment's context.
                        Map<String, Object> commonParams = RequestParams.commonParams(AlreadySoldFragment.this.getContext());
                        commonParams.put("ids", ids);
                        AlreadySoldFragment.this.getViewModel().ordersSellerRead(commonParams);
                    }
                }
            });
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
        // A new adapter replaces mAdapter on each call, and clicks on its rows come back to
        // onItemClick.
        this.mAdapter = new AlreadySoldAdapter();
        AlreadySoldAdapter alreadySoldAdapter = this.mAdapter;
        if (alreadySoldAdapter != null) {
            alreadySoldAdapter.setOnItemClickListener(this);
        }
        return this.mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled after the base destroy so countdowns stop once the fragment is
        // gone; unregistering ends the subscription started in lazyInit.
        cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; because it is sticky, the last posted state arrives even if it
     * was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onTransactionRedPoint(@NotNull TradingRedDotBean tradingRedDotBean) {
        this.redEvent = tradingRedDotBean;
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        AlreadySoldAdapter alreadySoldAdapter = this.mAdapter;
        // Position indexes the adapter's current data; a null adapter or null item opens nothing.
        InAuditBean inAuditBean = alreadySoldAdapter != null ? alreadySoldAdapter.getItem(position) : null;
        if (inAuditBean != null) {
            int goodsStatus = inAuditBean.getGoodsStatus();
            // Goods status maps to the details status: 3 gives "4", 6 gives "7", 7 gives "8", and
            // any other value also gives "4". The order number identifies the order, and
            // transactionIn is always true here.
            startActivity(new Intent(getActivity(), (Class<?>) TransactionDetailsActivity.class).putExtra("orderNo", inAuditBean.getOrderNo()).putExtra("status", goodsStatus != 3 ? goodsStatus != 6 ? goodsStatus != 7 ? "4" : "8" : "7" : "4").putExtra("transactionIn", true));
        }
    }

    @Override
    @NotNull
    public AlreadySoldViewModel getViewModel() {
        return (AlreadySoldViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Runs when the view model's red-success LiveData emits and clears the price marker on the
     * last red-dot state received.
     */
    public static final void cancelRedPoint(AlreadySoldFragment alreadySoldFragment, Unit unit) {
        TradingRedDotBean redEvent = alreadySoldFragment.redEvent;
        if (redEvent != null) {
            redEvent.cancelPriceRed();
        }
    }
}
