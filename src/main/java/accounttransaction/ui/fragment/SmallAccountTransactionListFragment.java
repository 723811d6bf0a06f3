/*
 * Shows a paged list of trade items in a RecyclerView, driven by a SaleListViewModel whose
 * LiveData streams are wired up in observe(). lazyInit builds the adapter, the LoadSir status
 * layer and the item click routing, then registers for EventBus events that trigger refreshes,
 * filter changes or removal of guide items. Pages arrive through loadSuccess, which replaces the
 * rows on page 1 and appends later pages, while refresh() disables load-more until the next first
 * page lands. An activity-scoped BmTransactionViewModel can request a refresh, and a
 * fragment-scoped TreasureGuideViewModel supplies guide items attached to the same adapter.
 */
package accounttransaction.ui.fragment;

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import accounttransaction.eventbus.SearchBus;
import accounttransaction.adapter.AtHomeAdapter;
import app.accounttransaction.notes.TreasureGuideAttachView;
import accounttransaction.viewmodel.SaleListViewModel;
import accounttransaction.viewmodel.BmTransactionViewModel;
import accounttransaction.viewmodel.TreasureGuideViewModel;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.vm.PageLoadViewModel;
import app.base.fragment.LazyVmFragment;
import app.model.holder.BooleanHolder;
import app.util.TalkingDataBuilder;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.download.okhttp.SystemUserCache;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.FragmentSmallTransactionListBinding;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmallAccountTransactionListFragment extends LazyVmFragment<FragmentSmallTransactionListBinding> {


    /**
     * Created in initView and null until lazyInit runs, which is why every observer and event
     * handler checks it first.
     */
    @Nullable
    public AtHomeAdapter mAdapter;
    @Nullable
    public SaleListViewModel listViewModel;
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public TreasureGuideAttachView mTreasureGuidView;
    /**
     * Initial backing list handed to the adapter when it is constructed.
     */
    @NotNull
    public List<AtHomeBean> mDatas = new ArrayList<>();

    /**
     * Scoped to the host activity's store and factory, so other fragments of that activity get the
     * same BmTransactionViewModel instance; it is created on the first getValue.
     */
    @NotNull
    public final Lazy shareViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BmTransactionViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelFactory(this));



    /**
     * Scoped to this fragment through OwnerViewModelStore and OwnerViewModelFactory, both fed by a
     * provider that returns this fragment.
     */
    @NotNull
    public final Lazy guideViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TreasureGuideViewModel.class), new OwnerViewModelStore(new FragmentOwnerProvider(this)), new OwnerViewModelFactory(new FragmentOwnerProvider(this), this));

    /**
     * The first call creates the ViewModel through the Lazy, and later calls return the same
     * instance.
     */
    private final TreasureGuideViewModel getGuideViewModel() {
        return (TreasureGuideViewModel) guideViewModel.getValue();
    }


    private final BmTransactionViewModel getShareViewModel() {
        return (BmTransactionViewModel) shareViewModel.getValue();
    }


    /**
     * Builds the list UI only when the binding and its RecyclerView exist, then always creates the
     * guide view and registers with EventBus.
     */
    private void initView() {
        FragmentSmallTransactionListBinding b = getBinding();
        if (null != b) {
            RecyclerView recyclerView = b.recyclerView;

            if (recyclerView != null) {
                mAdapter = new AtHomeAdapter(mDatas);
                // Sets the pre-load threshold to six items, so the next page is requested before
                // the last row is reached.
                mAdapter.getLoadMoreModule().setPreLoadNumber(6);

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(mAdapter);
                // The status layer is registered only once; a repeated initView keeps the existing
                // LoadService and its retry handler.
                if (loadService == null) {
                    loadService = LoadSir.getDefault().register(recyclerView, this::onRetryClick);
                }




                // Asks listViewModel for the next page, and the results come back through the data
                // stream observed in observe().
                mAdapter.getLoadMoreModule().setOnLoadMoreListener(
                        () -> loadMoreData()
                );
                mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

                // Routes the tap by the current user's role for this item: seller, buyer, or
                // neither.
                mAdapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) ->
                        {
                            AtHomeBean bean = mAdapter.getItem(position);

                            // The event parameter joins the master name and the trade title with
                            // an underscore, for example "A" and "B" give "A_B".
                            TalkingDataBuilder.onEventWithParam(mAdapter.getContext(), "交易页出售专区点击", bean.getMasterName()+"_"+bean.getTradeTitle());

                            SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser();
                            // 当前用户是卖家
                            if (userInfo != null && bean.getUserId() == userInfo.id) {
                                Intent intent = new Intent().setClassName(requireContext(), "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity");
                                intent.putExtra("id", String.valueOf(bean.getId()));

                                // 没有成交时间
                                if (TextUtils.isEmpty(bean.getClinchTime())) {
                                    intent.putExtra("status", "2");
                                } else {
                                    intent.putExtra("orderNo", bean.getOrderNo());
                                    intent.putExtra("status", "4");
                                }
                                intent.putExtra("transactionIn", true);
                                startActivity(intent);
                            } else {

                                SystemUserCache userInfo1 = UserInfoCache.CachedIdentifiers.getCurrentUser();
                                // 当前用户是买家
                                if (userInfo1 != null && bean.getBuyUserId() == userInfo1.id ) {
                                    Intent intent = new Intent().setClassName(requireContext(), "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity");
                                    intent.putExtra("id", String.valueOf(bean.getId()));
                                    intent.putExtra("orderNo", bean.getOrderNo());
                                    intent.putExtra("status", "1");
                                    intent.putExtra("transactionIn", true);
                                    startActivity(intent);
                                } else {

                                    // Any other user, including one who is not logged in, sees the
                                    // commodity page, with is_clinch true when a clinch time
                                    // exists.
                                    Intent intent = new Intent(requireContext(), CommodityDetailsActivity.class);
                                    intent.putExtra("game_id", bean.getGameId());
                                    intent.putExtra("id", String.valueOf(bean.getGoodsId()));
                                    intent.putExtra("is_clinch", !TextUtils.isEmpty(bean.getClinchTime()));
                                    startActivity(intent);
                                }

                            }

                        }
                        );
            }
        }

        // Created even when the binding is missing, so the treasures observer and onTreasureClose
        // have a view to work with.
        mTreasureGuidView = new TreasureGuideAttachView(getContext());
        //注册某个对象的事件
        EventBus.getDefault().register(this);

    }


    /**
     * Forwards the load-more request, and does nothing while listViewModel is null.
     */
    private void loadMoreData() {
        PageLoadViewModel viewModel = this.listViewModel;
        if (viewModel != null) {
            viewModel.loadMore();
        }
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // Binds listViewModel to the layout's viewModel variable.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), listViewModel);
        config.addBindingParam(BindingVariables.viewModel, listViewModel);
        return config;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_small_transaction_list;
    }

    @Override
    public void initViewModel() {
        // observe reads this field and registers no list observers while it is null.
        this.listViewModel = getViewModel(SaleListViewModel.class);
    }

    /**
     * Connects each ViewModel stream to a UI reaction, using this fragment as the lifecycle owner
     * so the observers stop with it.
     */
    @Override
    public void observe() {
        PageLoadViewModel viewModel = this.listViewModel;


        if (viewModel != null) {
            LiveData<List<AtHomeBean>> dataLiveData = viewModel.getDataLiveData();
            if (dataLiveData != null) {
                dataLiveData.observe(this, (Observer<List<AtHomeBean>>) (data) -> {
                    PageLoadViewModel viewModel1 = listViewModel;
                    // Page 1 counts as a refresh and replaces the rows; any other page is
                    // appended.
                    loadSuccess(viewModel1 != null && viewModel1.getPage() == 1, data);
                });
            }
        }

        PageLoadViewModel viewModel2 = this.listViewModel;
        if (viewModel2 != null) {
            LiveData<Unit> endLiveData = viewModel2.getLoadMoreEndLiveData();

            if (endLiveData != null) {
                endLiveData.observe(this, (Observer<Unit>) (data) -> {
                    BaseQuickAdapter adapter2 = mAdapter;
                    if (adapter2 != null) {
                        BaseLoadMoreModule loadMore = adapter2.getLoadMoreModule();
                        if (loadMore != null) {
                            // Marks pagination as finished when the ViewModel reports no more
                            // pages, passing false, whereas loadSuccess passes true for a short
                            // first page.
                            loadMore.loadMoreEnd(false);
                        }
                    }

                });
            }
        }
        PageLoadViewModel viewModel3 = this.listViewModel;
        if (viewModel3 != null) {
            LiveData<Unit> failLiveData = viewModel3.getLoadMoreFailLiveData();
            if (failLiveData != null ) {
                failLiveData.observe(this, (Observer<Unit>) (data) -> onLoadMoreFailed(this, data));
            }
        }
        PageLoadViewModel viewModel4 = this.listViewModel;
        if (viewModel4 != null) {
            LiveData emptyLiveData = viewModel4.getEmptyLiveData();
            if (emptyLiveData != null ) {
                emptyLiveData.observe(this, (Observer<Unit>) (data) -> showEmptyView(this, data));
            }
        }
        PageLoadViewModel viewModel5 = this.listViewModel;
        if (viewModel5 != null ) {
            LiveData errorLiveData = viewModel5.getErrorLiveData();
            if (errorLiveData != null) {
                // On a load error both parent state flags are cleared, and the status layer shows
                // the error page when a network is available, otherwise the no-network page.
                errorLiveData.observe(this, (Observer<String>) (data) -> {
                    BmTransactionFragment.Companion.setRefreshState(false);
                    BmTransactionFragment.Companion.setLoadingState(false);
                    Class callbackClass = NetworkUtils.isNetworkAvailable() ? ErrorCallback.class : NoNetworkCallback.class;
                    if (loadService != null) {
                        loadService.showCallback(callbackClass);
                    }
                });
            }

        }
        SaleListViewModel viewModel6 = this.listViewModel;
        if (viewModel6 != null) {
            LiveData sortModeLive = viewModel6.getSortModeLive();
            if (sortModeLive != null) {
                // Each new sort mode value opens the sort dialog preset to that value.
                sortModeLive.observe(this, (Observer<Integer>) (data) -> showSortDialog(data));
            }
        }

        // Only the value 0 triggers a refresh; null and every other value are ignored.
        getShareViewModel().getRefreshLiveData().observe(this, (Observer<Integer>) (data) -> {
            if (data != null && data == 0) {
                refresh();
            }
        });


        // Does nothing until initView has created the adapter.
        getGuideViewModel().getTreasures().observe(this, (Observer<List>) (data) -> {
            if (mAdapter != null) {
                // When guide items exist, any status page is hidden and the items are attached to
                // the list adapter.
                if (!data.isEmpty()) {
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    TreasureGuideAttachView guideView = mTreasureGuidView;
                    if (guideView != null && mAdapter != null) {
                        guideView.attach(mAdapter, data);
                    }
                } else {
                    List data2 = mAdapter.getData();
                    int size = 0;
                    if (data2 != null) {
                        size = data2.size();
                    }

                    // With no guide items and no list rows, shows the sale empty text when the
                    // type is "sale", otherwise the deal empty text.
                    if (size <= 0) {
                        SaleListViewModel typeViewModel = listViewModel;
                        String type = typeViewModel != null ? typeViewModel.getType() : null;

                        if ("sale".equals(type)) {
                            LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "抱歉,暂无相关出售数据", 0);
                        } else {
                            LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "抱歉,暂无相关成交数据", 0);
                        }
                    }


                }

            }
        });

    }


    /**
     * Opens SortDialogFragment preset to the current sort type, and passes the type the user picks
     * to changeSortMode on listViewModel.
     */
    private void showSortDialog(int type) {
        SortDialogFragment dialogFragment = SortDialogFragment.Companion.newInstance(type);
        dialogFragment.setOnSortSelectedListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer number) {
                onSortSelection(number);
                return Unit.INSTANCE;
            }

            private void onSortSelection(int sortType) {
                SaleListViewModel viewModel = listViewModel;
                if (viewModel != null) {
                    viewModel.changeSortMode(sortType);
                }
            }
        });
        // Shown through the child fragment manager under the tag "sortFragment".
        dialogFragment.show(getChildFragmentManager(), "sortFragment");

    }


    @Override
    public void lazyInit() {
        this.initView();
    }


    /**
     * 刷新列表
     */
    public final void refresh() {
        if (mAdapter != null) {
            BaseLoadMoreModule loadMore = mAdapter.getLoadMoreModule();


            if (loadMore != null) {
                // Load-more is switched off while page 1 reloads, so scrolling cannot request a
                // later page during the refresh; loadSuccess turns it back on when page 1 arrives.
                loadMore.setEnableLoadMore(false);
            }
        }

        PageLoadViewModel viewModel = this.listViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers the case where initView never ran and this fragment was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Applies a search selection: the item name becomes the filter label, the item id becomes the
     * game id, the filter is marked active, and the list is refreshed.
     */
    @Subscribe
    public final void onEvent(@NotNull SearchBus searchBus) {
        SaleListViewModel viewModel = listViewModel;
        if (viewModel != null) {
            viewModel.getFilterLabel().setValue(searchBus.getItemName());
            viewModel.setGameId(searchBus.getItemId());
            viewModel.getFilterActive().setValue(true);
            refresh();
        }
    }

    @Subscribe
    public final void onTreasureClose(@NotNull TreasureCloseEvent event) throws InterruptedException {
        // Null or empty good numbers are ignored; otherwise the matching guide item is removed
        // from the guide view.
        if (!TextUtils.isEmpty(event.getGoodNo())) {
            TreasureGuideAttachView guideView = mTreasureGuidView;
            if (guideView != null) {
                guideView.removeClosed(event.getGoodNo());
            }
        }

    }

    @Subscribe
    public final void updateData(@Nullable BooleanHolder editPriceBus) {
        // A null holder counts as not enabled.
        boolean isUpdate = editPriceBus != null && editPriceBus.getEnabled();
        // An enabled holder always refreshes; otherwise the list refreshes only while it is still
        // on page 1, leaving later loaded pages as they are.
        if (isUpdate) {
            refresh();
        } else {
            PageLoadViewModel viewModel = listViewModel;
            if (viewModel != null && viewModel.getPage() == 1) {
                refresh();
            }

        }
    }

    private void onRetryClick(View view) {
        LoadService loadService1 = loadService;
        if (loadService1 != null) {
            // After a tap on the error or no-network page, the loading page is shown before the
            // reload starts.
            loadService1.showCallback(LoadingCallback.class);
        }

        refresh();
    }

    /**
     * 加载数据成功
     */
    private void loadSuccess(boolean isRefresh, List<AtHomeBean> data) {
        // Both parent state flags are set to true on success, even when there is no adapter to
        // fill.
        BmTransactionFragment.Companion.setLoadingState(true);
        BmTransactionFragment.Companion.setRefreshState(true);

        if (mAdapter == null) {
            return;
        }
        //刷新数据
        if (isRefresh) {

            // A first page clears the status layer, replaces all rows and turns load-more back on
            // after refresh() switched it off.
            if (loadService != null) loadService.showSuccess();
            if (mAdapter != null){
                mAdapter.setNewData(data);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);}

        } else {
            // Later pages are appended only when they contain data.
            if (data != null && !data.isEmpty()) {
               if (mAdapter != null) mAdapter.addData(data);
            }
        }

        int size = data != null ? data.size() : 0;


        // A first page with fewer than ten rows ends pagination at once; for example, 7 rows give
        // loadMoreEnd(true), while 10 or more rows, or any later page however short, give
        // loadMoreComplete and wait for the next request.
        if (isRefresh && size < 10) {
            if (mAdapter != null) {
                BaseLoadMoreModule loadMore = mAdapter.getLoadMoreModule();
                if (loadMore != null) loadMore.loadMoreEnd(isRefresh);
            }
        } else {
            if (mAdapter != null) {
                BaseLoadMoreModule loadMore = mAdapter.getLoadMoreModule();
                if (loadMore != null) {
                    loadMore.loadMoreComplete();
                }

            }

        }

    }


    /**
     * Puts the load-more footer into its failed state, and does nothing when the adapter was never
     * created.
     */
    public static final void onLoadMoreFailed(SmallAccountTransactionListFragment fragment, Unit unit) {
        BaseQuickAdapter adapter2 = fragment.mAdapter;
        if (adapter2 != null) {
            BaseLoadMoreModule loadMore = adapter2.getLoadMoreModule();
            if (loadMore != null) {
                loadMore.loadMoreFail();
            }

        }
    }

    /**
     * Clears the refresh flag, sets the loading flag, and shows the sale empty text when the type
     * is "sale", otherwise the deal empty text.
     */
    public static final void showEmptyView(SmallAccountTransactionListFragment fragment, Unit unit) {
        BmTransactionFragment.Companion.setRefreshState(false);
        BmTransactionFragment.Companion.setLoadingState(true);

        SaleListViewModel viewModel = fragment.listViewModel;
        String type = viewModel != null ? viewModel.getType() : null;

        if ("sale".equals(type)) {
            LoadViewHelper.INSTANCE.showEmptyMessage(fragment.loadService, "抱歉,暂无相关出售数据", 0);
        } else {
            LoadViewHelper.INSTANCE.showEmptyMessage(fragment.loadService, "抱歉,暂无相关成交数据", 0);
        }
    }

}
