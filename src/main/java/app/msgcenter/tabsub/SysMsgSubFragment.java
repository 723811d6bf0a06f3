/*
 * Shows a paged list of user messages for one type and target, driven by a UserMessageViewModel.
 * newInstance stores type and targetId in the arguments. lazyInit reads them into the view model,
 * registers LoadSir over the recycler view, builds the adapter with its load-more and click
 * handlers, then calls refresh. observe subscribes to five LiveData streams. Their handlers
 * replace or append list data, end or fail load-more, and switch the LoadSir state to empty,
 * no-network or error. Retry and load-more lead back to the view model through refresh and
 * loadMore.
 */
package app.msgcenter.tabsub;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.PageJumpRouter;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.msgcenter.adapter.SysSubMessageAdapter;
import app.usercenter.binding.MessageSysSublistBinding;
import app.ui.widget2.CustomLoadMoreView;
import app.msgcenter.viewmodel.UserMessageViewModel;
import app.download.okhttp.NetworkUtils;
import app.base.fragment.LazyVmFragment;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SysMsgSubFragment extends LazyVmFragment<MessageSysSublistBinding> {
    @NotNull
    public static final Companion companion = new Companion();
    /**
     * The view model is resolved on the first getViewModel call, not in the constructor.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Null until lazyInit registers it over the recycler view, so every use checks for null first.
     */
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public String mTargetId;
    /**
     * Holds the type as text; lazyInit parses it to an int for the view model.
     */
    @Nullable
    public String mType;
    /**
     * Replaced by a fresh instance in lazyInit; the handlers read this field on each call, so they
     * act on the adapter that is actually attached.
     */
    @NotNull
    public SysSubMessageAdapter mAdapter = new SysSubMessageAdapter();

    public SysMsgSubFragment() {
        // The view model is scoped to this fragment's own store and default factory
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserMessageViewModel.class), new ViewModelStoreProvider(fragmentProvider), new ViewModelFactoryProvider(fragmentProvider, this));
    }


    /**
     * Looks up the tapped item in the adapter's data. A null entry is ignored; otherwise the
     * item's jump rule is opened with its title passed under the key "title".
     */
    public static final void onItemClick(SysMsgSubFragment sysMsgSubFragment, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        UserMessageEntity sysMessageManagerData = (UserMessageEntity) quickAdapter.getData().get(position);
        if (sysMessageManagerData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", sysMessageManagerData.getTitle());
            PageJumpRouter.jumpByUrl(sysMsgSubFragment.getContext(), sysMessageManagerData.getJumpRule(), bundle);
        }
    }

    /**
     * Handles the view model's load-more failure event by putting the adapter's load-more footer
     * into its failed state.
     */
    public static final void onLoadMoreFailed(SysMsgSubFragment sysMsgSubFragment, Unit event) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Handles the error stream and ignores the message text: with no network it shows the
     * no-network state, otherwise the error state.
     */
    public static final void onLoginStateChanged(SysMsgSubFragment sysMsgSubFragment, String message) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        if (!NetworkUtils.isNetworkAvailable()) {
            LoadService<?> loadService = sysMsgSubFragment.loadService;
            if (loadService != null) {
                loadService.showCallback(NoNetworkCallback.class);
            }
        } else {
            LoadService<?> loadService = sysMsgSubFragment.loadService;
            if (loadService != null) {
                loadService.showCallback(ErrorCallback.class);
            }
        }
    }

    @NotNull
    public static final SysMsgSubFragment newInstance(@NotNull String type, @NotNull String targetId) {
        return companion.newInstance(type, targetId);
    }

    /**
     * LoadSir retry hook: shows the loading state first, then asks the view model to reload from
     * the start.
     */
    public static final void onRetryClick(SysMsgSubFragment sysMsgSubFragment, View view) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        LoadService<?> loadService = sysMsgSubFragment.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        sysMsgSubFragment.getViewModel().refresh();
    }

    /**
     * On page 1 the adapter data is replaced, even by null; on later pages only non-empty lists
     * are appended, so an empty later page leaves the list unchanged.
     */
    public static final void onMessagesChanged(SysMsgSubFragment sysMsgSubFragment, List list) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        LoadService<?> loadService = sysMsgSubFragment.loadService;
        if (loadService != null) {
            loadService.showSuccess();
        }
        boolean firstPage = false;
        if (sysMsgSubFragment.getViewModel().getPage() == 1) {
            sysMsgSubFragment.mAdapter.setNewInstance((List<UserMessageEntity>) list);
        } else if (list == null || list.isEmpty()) {
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            sysMsgSubFragment.mAdapter.addData((Collection<UserMessageEntity>) list);
        }
        // firstPage repeats the page check after the data step; it decides between ending and
        // completing load-more.
        if (sysMsgSubFragment.getViewModel().getPage() == 1) {
            firstPage = true;
        }
        // A first page with fewer than 10 items ends loading more
        if (firstPage && (list == null ? 0 : list.size()) < 10) {
            // A null first page counts as zero items, so it also ends. For example, page 1 with 7
            // items ends with true, while page 1 with 10 items or page 2 with 3 items only
            // completes; ending on later pages comes from the load-more-end event.
            sysMsgSubFragment.mAdapter.getLoadMoreModule().loadMoreEnd(firstPage);
        } else {
            sysMsgSubFragment.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Scrolls to the last row, counting header rows: one header plus five items gives position 5.
     * The cast needs a LinearLayoutManager, which lazyInit installs. A missing binding, recycler
     * view or layout manager skips the scroll.
     */
    private final void scrollToBottom() {
        MessageSysSublistBinding binding;
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        if (!((binding = (MessageSysSublistBinding) getBinding()) == null || (recyclerView = binding.recyclerView) == null || (layoutManager = recyclerView.getLayoutManager()) == null)) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset((this.mAdapter.getHeaderLayoutCount() + this.mAdapter.getData().size()) - 1, 0);
        }
    }

    /**
     * Handles the view model's empty event by showing LoadSir's empty state.
     */
    public static final void showErrorState(SysMsgSubFragment sysMsgSubFragment, Unit event) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        LoadService<?> loadService = sysMsgSubFragment.loadService;
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @NotNull
    public final SysSubMessageAdapter getMAdapter() {
        return this.mAdapter;
    }

    @Nullable
    public final String getMTargetId() {
        return this.mTargetId;
    }

    @Nullable
    public final String getMType() {
        return this.mType;
    }

    @Nullable
    public final LoadService<?> getLoadService() {
        return this.loadService;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_message_sys_sublist);
    }

    /**
     * The first call creates or fetches the view model through the lazy delegate; later calls
     * return the same instance.
     */
    @NotNull
    public final UserMessageViewModel getViewModel() {
        return (UserMessageViewModel) this.viewModel$delegate.getValue();
    }

    public final void setMAdapter(@NotNull SysSubMessageAdapter sysSubMessageAdapter) {
        Intrinsics.checkNotNullParameter(sysSubMessageAdapter, "<set-?>");
        this.mAdapter = sysSubMessageAdapter;
    }

    public final void setMTargetId(@Nullable String targetId) {
        this.mTargetId = targetId;
    }

    public final void setMType(@Nullable String type) {
        this.mType = type;
    }

    public final void setLoadService(@Nullable LoadService<?> loadService) {
        this.loadService = loadService;
    }

    /**
     * Handles the load-more-end event. It completes any running load and turns off auto load-more
     * for a list shorter than the screen. It then ends load-more, passing true only while the view
     * model is on page 1.
     */
    public static final void onRefreshEvent(SysMsgSubFragment sysMsgSubFragment, Unit event) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.mAdapter.getLoadMoreModule().loadMoreComplete();
        sysMsgSubFragment.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        sysMsgSubFragment.mAdapter.getLoadMoreModule().loadMoreEnd(sysMsgSubFragment.getViewModel().getPage() == 1);
    }

    /**
     * The order matters. LoadSir is registered first, then the view model is configured and the
     * adapter is built and attached. Refresh comes last, so the first results find a ready
     * adapter.
     */
    @Override
    public void lazyInit() {
        RecyclerView recyclerView;
        RecyclerView loadTarget;
        MessageSysSublistBinding binding = (MessageSysSublistBinding) getBinding();
        if (!(binding == null || (loadTarget = binding.recyclerView) == null)) {
            // LoadSir wraps the recycler view so it can swap state views over it; without a
            // binding no load service exists and every state change is skipped.
            this.loadService = LoadSir.getDefault().register(loadTarget, view -> onRetryClick(this, view));
        }
        getViewModel().setSub(true);
        Bundle arguments = getArguments();
        // Without arguments, mType and mTargetId stay as they were, and the view model keeps
        // whatever type and target it already had.
        if (arguments != null) {
            this.mType = arguments.getString("type");
            this.mTargetId = arguments.getString("targetId");
            UserMessageViewModel viewModel = getViewModel();
            String type = this.mType;
            // A missing type becomes -1; text that is not a whole number makes parseInt throw
            // NumberFormatException.
            viewModel.setType(type == null ? -1 : Integer.parseInt(type));
            getViewModel().setTargetId(this.mTargetId);
        }
        // The new adapter must get its load-more view and listeners before it is attached below.
        this.mAdapter = new SysSubMessageAdapter();
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreData(this));
        // Lets load-more fire even when the first page does not fill the screen; onRefreshEvent
        // turns this off again.
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        this.mAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> onItemClick(this, adapter, view, position));
        MessageSysSublistBinding listBinding = (MessageSysSublistBinding) getBinding();
        if (!(listBinding == null || (recyclerView = listBinding.recyclerView) == null)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(this.mAdapter);
        }
        getViewModel().refresh();
    }

    /**
     * Each observer is tied to this fragment's lifecycle and forwards to one of the static
     * handlers above.
     */
    @Override
    public void observe() {
        getViewModel().getDataLiveData().observe(this, list -> onMessagesChanged(this, list));
        getViewModel().getLoadMoreEndLiveData().observe(this, event -> onRefreshEvent(this, event));
        getViewModel().getLoadMoreFailLiveData().observe(this, event -> onLoadMoreFailed(this, event));
        getViewModel().getEmptyLiveData().observe(this, event -> showErrorState(this, event));
        getViewModel().getErrorLiveData().observe(this, message -> onLoginStateChanged(this, message));
    }

    /**
     * Called by the adapter's load-more listener to fetch the next page.
     */
    public static final void loadMoreData(SysMsgSubFragment sysMsgSubFragment) {
        Intrinsics.checkNotNullParameter(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.getViewModel().loadMore();
    }

    public static final class Companion {
        public Companion() {
        }

            @NotNull
        public final SysMsgSubFragment newInstance(@NotNull String type, @NotNull String targetId) {
            // Both values are required; a null throws before the fragment is built.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(targetId, "targetId");
            SysMsgSubFragment sysMsgSubFragment = new SysMsgSubFragment();
            Bundle bundle = new Bundle();
            // These keys match the ones lazyInit reads, and type must be an integer in text form
            // for that parse to succeed.
            bundle.putString("type", type);
            bundle.putString("targetId", targetId);
            sysMsgSubFragment.setArguments(bundle);
            return sysMsgSubFragment;
        }
    }
}
