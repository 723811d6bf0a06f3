/*
 * Shows a paged list of treasure items in a RecyclerView, with a sticky header and a LoadSir
 * load-state overlay. On its first lazy display it may show a one-time notice dialog, sets up the
 * sticky view and the list, shows the loading state and asks the view model to refresh. Results
 * come back through the LiveData registered in observe. A full load replaces the adapter data, a
 * load-more appends a transformed page, and new-treasure updates patch matching rows in place. A
 * home refresh status of 2, a login event or a retry tap each trigger another refresh.
 */
package accounttransaction.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.NewTreasureBean;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import accounttransaction.adapter.TakeTreasureAdapter;
import accounttransaction.viewmodel.TreasureListViewModel;
import accounttransaction.viewmodel.BaseListViewModel;
import accounttransaction.viewmodel.BmTransactionViewModel;
import accounttransaction.detail.TreasureHeaderModel;
import com.torvenix.accounttransaction.ui.widget.sticky.PagingDecoration;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.TakeTreasureHeaderBinding;
import accounttransaction.databinding.SmallTakeTreasureListBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.fragment.LazyVmFragment;
import app.util.ConfigUtils;
import app.util.JsonHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.ui.util.LoadViewHelper;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmallAccountTakeTreasureListFragment extends LazyVmFragment<SmallTakeTreasureListBinding> {
    @NotNull
    private final String SHOW_TREASURE_NOTICE = "show_treasure_notcie";
    @NotNull
    private final Lazy viewModelLazy;
    @NotNull
    private final Lazy homeViewModelLazy;
    @NotNull
    private final TakeTreasureAdapter mAdapter;
    @Nullable
    private LoadService<?> loadService;
    /**
     * True from construction until lazyInit runs; onResume skips reporting unopened items while it
     * is set, because no list has been loaded yet.
     */
    private boolean isFirstShow;

    private final void initStickyView(SmallTakeTreasureListBinding binding) {
        TakeTreasureHeaderBinding listHeaderBinding = binding.headerInclude;
        Context context = this.getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // Adds dp4 of bottom padding to the header container; without a context the
                // padding is left unchanged.
                int npInt = resources.getDimensionPixelSize(R.dimen.dp4);
                listHeaderBinding.containerLayout.setPadding(0, 0, 0, npInt);
            }
        }
        // Tapping the sticky header rebinds the header model to the adapter item at the tapped
        // index.
        binding.stickyHeader.setDataCallback(index -> this.onTreasureItemClick(listHeaderBinding, index));
        PagingDecoration decoration = new PagingDecoration(binding.stickyHeader, 100);
        // PageCallback shows or hides the sticky header as the decoration reports page changes
        // during scrolling.
        decoration.setPageListener(new PageCallback(binding));
        binding.recyclerView.addItemDecoration(decoration);
    }

    private final BmTransactionViewModel getHomeViewModel() {
        return (BmTransactionViewModel) this.homeViewModelLazy.getValue();
    }

    private final TreasureListViewModel getViewModel() {
        return (TreasureListViewModel) this.viewModelLazy.getValue();
    }

    private final void showTreasureTips() {
        String noticeJson = ConfigUtils.getString("account_transaction_return_bmd");
        // The notice appears only when the user has not opted out and the config value is a
        // non-empty JSON string.
        if (!ConfigUtils.getBoolean(this.SHOW_TREASURE_NOTICE) && !TextUtils.isEmpty(noticeJson)) {
                        Map data;
            try {
                // A parse failure is logged and treated as no data, so a malformed config value
                // just means no dialog.
                Type type = new MapTypeToken().getType();
                data = (Map) JsonHelper.getGson().fromJson(noticeJson, type);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }
            // A missing or empty treasure_content entry skips the dialog.
            if (data != null && !TextUtils.isEmpty((CharSequence) data.get("treasure_content"))) {
                Context context = this.getContext();
                if (context != null) {
                    DialogHelper.instance.showTitled(context, this.getString(R.string.str_treasure_introduce_title),
                            (String) data.get("treasure_content"), "我已知晓,前往购买",
                            new CommonDialog.DialogClickListener() {
                        @Override
                        public void onDialogClick(@Nullable CommonDialog dialog, int type) {
                            // type 3 with the check box ticked: never show the notice again
                            if (type == 3 && dialog != null && dialog.isChecked()) {
                                ConfigUtils.putBoolean(SHOW_TREASURE_NOTICE, true);
                            }
                        }
                    }).setCheckText("不再提醒").show();
                }
            }
        }
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // getViewModel forces the lazy here; the same instance is bound as viewModel and also
        // supplies the header model.
        DataBindingConfig config = new DataBindingConfig(this.getLayoutId(), this.getViewModel());
        config.addBinding(BindingVariables.viewModel, this.getViewModel());
        config.addBinding(BindingVariables.treasureHeaderModel, this.getViewModel().getTreasureHeaderModel());
        return config;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_small_take_treasure_list;
    }

    @Override
    public void observe() {
        // Each observer is tied to this fragment's lifecycle; the refresh status comes from the
        // activity-scoped view model and everything else from the list view model.
        this.getViewModel().getNewTreasureData().observe(this, bean -> this.onTreasureChanged(bean));
        this.getHomeViewModel().getRefreshLiveData().observe(this, status -> this.onRefreshStatusChanged(status));
        this.getViewModel().getLoadLiveData().observe(this, list -> this.showTreasureList(list));
        this.getViewModel().getErrorLiveData().observe(this, message -> this.showLoadError(message));
        this.getViewModel().getLoadMoreLiveData().observe(this, list -> this.appendTreasureItems(list));
        this.getViewModel().getHasMoreLiveData().observe(this, hasMore -> this.onHasMoreChanged(hasMore));
    }

    @Override
    public void lazyInit() {
        this.showTreasureTips();
        // Cleared here so that later onResume calls report unopened items.
        this.isFirstShow = false;
        SmallTakeTreasureListBinding binding = this.getBinding();
        if (binding != null) {
            this.initStickyView(binding);
            this.initRecycleView(binding);
        }
        LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        // The results arrive through showTreasureList or showLoadError, which are registered in
        // observe.
        this.getViewModel().refresh();
        // Subscribes to LoginComplete events; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onLoginEvent(@NotNull LoginComplete event) {
        this.getViewModel().refresh();
    }

    @Override
    public void onResume() {
        // Skipped before the first lazyInit and while the fragment is hidden; otherwise every
        // resume sends the adapter's unopened indexes to the view model.
        if (!this.isFirstShow && !this.isHidden()) {
            this.getViewModel().unOpenTreasureList(this.mAdapter.getUnOpenIndexCollection());
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadSir loadSir = LoadSir.getDefault();
        SmallTakeTreasureListBinding binding = this.getBinding();
        // loadService stays null until this runs, which is why every later use checks it; a retry
        // tap on a status page calls onRetryClick.
        this.loadService = loadSir.register(binding != null ? binding.frameLayout : null, it -> this.onRetryClick(it));
    }

    private final void initRecycleView(SmallTakeTreasureListBinding binding) {
        // A load-more first reports unopened indexes and then requests the next page.
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> this.reloadTreasureList(binding));
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.recyclerView.setAdapter(this.mAdapter);
    }

    public SmallAccountTakeTreasureListFragment() {
        // One producer feeds both the store and the factory lookups, so both resolve to this
        // fragment.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TreasureListViewModel.class),
                new OwnerStoreProvider(ownerProducer), new OwnerFactoryProvider(ownerProducer, this));
        this.homeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BmTransactionViewModel.class),
                new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
        this.mAdapter = new TakeTreasureAdapter();
        this.isFirstShow = true;
    }

    private void onRetryClick(View it) {
        LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        this.getViewModel().refresh();
    }

    private void reloadTreasureList(SmallTakeTreasureListBinding binding) {
        // Uses the view model bound to the layout rather than getViewModel; if the binding holds
        // none, neither the report nor the load happens.
        TreasureListViewModel treasureListViewModel = binding.getViewModel();
        if (treasureListViewModel != null) {
            treasureListViewModel.unOpenTreasureList(this.mAdapter.getUnOpenIndexCollection());
        }
        BaseListViewModel baseListViewModel = binding.getViewModel();
        if (baseListViewModel != null) {
            baseListViewModel.loadMore();
        }
    }

    /**
     * An empty page only ends the shared refresh. Otherwise getItem(itemCount - 2), index 8 when the
     * adapter holds 10 items, is handed to transform together with the new page.
     */
    private void appendTreasureItems(List list) {
        BmTransactionFragment.Companion.setRefreshState(true);
        if (!list.isEmpty()) {
            TakeTreasureAdapter takeTreasureAdapter = this.mAdapter;
            TakeTreasureBean takeTreasureBean = takeTreasureAdapter.getItem(takeTreasureAdapter.getItemCount() - 2);
            this.mAdapter.addData((Collection) TakeTreasureBean.Companion.transform(list, takeTreasureBean));
        }
    }

    private void onTreasureItemClick(TakeTreasureHeaderBinding headerBinding, int index) {
        // Releases the header model's timer before binding the tapped item; nothing happens when
        // the header has no model.
        TakeTreasureBean element = this.mAdapter.getItem(index);
        TreasureHeaderModel treasureHeaderModel = headerBinding.getItem();
        if (treasureHeaderModel != null) {
            treasureHeaderModel.releaseTimer();
        }
        TreasureHeaderModel treasureHeaderModel2 = headerBinding.getItem();
        if (treasureHeaderModel2 != null) {
            treasureHeaderModel2.bindTake(element);
        }
    }

    private void onTreasureChanged(NewTreasureBean bean) {
        // A null bean or a null detail list leaves the adapter untouched.
        if (bean == null) return;
        Iterable iterable = bean.getTreasureDetailVoList();
        if (iterable == null) return;
        long lastTermNo = 0L;
        for (TakeTreasureBean data : (Iterable<TakeTreasureBean>) iterable) {
            // A non-zero status maps to item type 102 and zero maps to 101; type 100 marks a term
            // header row.
            data.setItemType(data.getTreasureStatus() != 0 ? 102 : 101);
            // refresh the term header (item type 100) once per new term
            if (data.getTermNo() != lastTermNo) {
                // lastTermNo starts at 0, so a leading item with term 0 never triggers a header
                // scan. For terms 5, 5, 6 the adapter is scanned twice, once for 5 and once for 6.
                lastTermNo = data.getTermNo();
                Iterable items = this.mAdapter.getData();
                int index = 0;
                for (Object item : items) {
                    TakeTreasureBean it = (TakeTreasureBean) item;
                    if (it.getTermNo() == data.getTermNo() && it.getItemType() == 100) {
                        // A clone is stored so that the header row and the item row replaced below
                        // do not share one object.
                        TakeTreasureBean clone = data.clone();
                        clone.setItemType(100);
                        // The scan does not stop at the first match, so every header row of that
                        // term is replaced.
                        this.mAdapter.getData().set(index, clone);
                        this.mAdapter.notifyItemChanged(index, clone);
                    }
                    index++;
                }
            }
            // A result of -1 means no matching row is in the list, and this update is dropped.
            int position = this.mAdapter.getItemPosition(data);
            if (position != -1) {
                this.mAdapter.getData().set(position, data);
                this.mAdapter.notifyItemChanged(position, data);
            }
        }
    }

    private void onRefreshStatusChanged(Integer status) {
        // Only status 2 acts, by hiding the hint text and reloading; null and every other value
        // are ignored.
        if (status != null && status.intValue() == 2) {
            SmallTakeTreasureListBinding binding = this.getBinding();
            TextView tips = binding != null ? binding.hintText : null;
            if (tips != null) {
                tips.setVisibility(View.GONE);
            }
            this.getViewModel().refresh();
        }
    }

    private void showTreasureList(List it) {
        // Both outcomes end the shared refresh; an empty list shows the empty message in place of
        // the list.
        BmTransactionFragment.Companion.setRefreshState(true);
        if (it.isEmpty()) {
            LoadViewHelper.INSTANCE.showEmptyMessage(this.loadService, "暂无相关夺宝数据", 0);
        } else {
            LoadService<?> loadService = this.loadService;
            if (loadService != null) {
                loadService.showSuccess();
            }
            BmTransactionFragment.Companion.setLoadingState(true);
            // Transforms with a null previous item, unlike appendTreasureItems, which passes an
            // existing row, and replaces all adapter data with the result.
            this.mAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) TakeTreasureBean.Companion.transform(it, null)));
            SmallTakeTreasureListBinding binding = this.getBinding();
            if (binding != null) {
                RecyclerView recyclerView = binding.recyclerView;
                if (recyclerView != null) {
                    // Scrolls back to the top after a full reload.
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    private void showLoadError(String it) {
        // Marks the refresh as failed; the message text is not shown, only the error status page.
        BmTransactionFragment.Companion.setRefreshState(false);
        LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    private void onHasMoreChanged(Boolean it) {
        BaseLoadMoreModule loadMoreModule = this.mAdapter.getLoadMoreModule();
        // When true, further pages may be requested and the current load-more is completed; when
        // false, load-more is disabled and marked ended, with false passed to loadMoreEnd.
        loadMoreModule.setEnableLoadMore(it.booleanValue());
        if (it.booleanValue()) {
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            this.mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }
}
