package app.msgcenter.tabsub;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import e.p.a.h0;

import h.j.a.b.a.r;
import h.j.a.b.a.z.f_2;
import app.util.PageJumpRouter;
import app.callback.EmptyCallback;
import app.callback.ErrorCallback;
import app.callback.LoadingCallback;
import app.callback.NoNetworkCallback;
import app.msgcenter.adapter.SysSubMessageAdapter;
import app.usercenter.databinding.FragmentMessageSysSublistBinding;
import app.ui.widget2.CustomLoadMoreView;
import app.msgcenter.viewmodel.UserMessageViewModel;
import app.download.okhttp.NetworkUtils;
import app.basecommons.base.fragment.LazyVmFragment;

import java.util.Collection;
import java.util.List;

import o.Lazy;
import o.l2;
import o.Metadata;
import o.e3.JvmStatic;
import o.e3.x.Intrinsics;
import o.e3.x.Reflection;
import o.e3.x.DefaultConstructorMarker;

import s.d.a.NotNull;
import s.d.a.Nullable;

@Metadata(d1 = {"\u0000@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u0000 &2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001&B\u0005¢\u0006\u0002\u0010\u0003J\r\u0010\u001f\u001a\u00020 H\u0016¢\u0006\u0002\u0010!J\b\u0010\"\u001a\u00020#H\u0016J\b\u0010$\u001a\u00020#H\u0016J\b\u0010%\u001a\u00020#H\u0002R \u0010\u0004\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0005X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0011X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015R\u001b\u0010\u0019\u001a\u00020\u001a8FX\u0086\u0084\u0002¢\u0006\f\n\u0004\b\u001d\u0010\u001e\u001a\u0004\b\u001b\u0010\u001c¨\u0006'"}, d2 = {"Lcom/torvenix/pellanix/msgcenter/ui/fragment/SysMsgSubFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/LazyVmFragment;", "Lcom/torvenix/pellanix/usercenter/databinding/FragmentMessageSysSublistBinding;", "()V", "loadService", "Lcom/kingja/loadsir/core/LoadService;", "getLoadService", "()Lcom/kingja/loadsir/core/LoadService;", "setLoadService", "(Lcom/kingja/loadsir/core/LoadService;)V", "mAdapter", "Lcom/torvenix/pellanix/msgcenter/ui/rvadapter/BmSysSubMessageAdapter;", "getMAdapter", "()Lcom/torvenix/pellanix/msgcenter/ui/rvadapter/BmSysSubMessageAdapter;", "setMAdapter", "(Lcom/torvenix/pellanix/msgcenter/ui/rvadapter/BmSysSubMessageAdapter;)V", "mTargetId", "", "getMTargetId", "()Ljava/lang/String;", "setMTargetId", "(Ljava/lang/String;)V", "mType", "getMType", "setMType", "viewModel", "Lcom/torvenix/pellanix/msgcenter/viewmodel/UserMessageViewModel;", "getViewModel", "()Lcom/torvenix/pellanix/msgcenter/viewmodel/UserMessageViewModel;", "viewModel$delegate", "Lkotlin/Lazy;", "getLayoutId", "", "()Ljava/lang/Integer;", "lazyInit", "", "observe", "scrollToBottom", "Companion", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SysMsgSubFragment extends LazyVmFragment<FragmentMessageSysSublistBinding> {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final Lazy viewModel$delegate;
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public String mTargetId;
    @Nullable
    public String mType;
    @NotNull
    public SysSubMessageAdapter mAdapter = new SysSubMessageAdapter();

    public SysMsgSubFragment() {
        // The view model is scoped to this fragment's own store and default factory
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = h0.a(this, Reflection.b(UserMessageViewModel.class), new ViewModelStoreProvider(fragmentProvider), new ViewModelFactoryProvider(fragmentProvider, this));
    }

    public static final void onItemClick(SysMsgSubFragment sysMsgSubFragment, r quickAdapter, View view, int position) {
        UserMessageEntity sysMessageManagerData = (UserMessageEntity) quickAdapter.g().get(position);
        if (sysMessageManagerData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", sysMessageManagerData.getTitle());
            PageJumpRouter.jumpByUrl(sysMsgSubFragment.getContext(), sysMessageManagerData.getJumpRule(), bundle);
        }
    }

    public static final void onLoadMoreFailed(SysMsgSubFragment sysMsgSubFragment, l2 event) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.mAdapter.w().o();
    }

    public static final void onLoginStateChanged(SysMsgSubFragment sysMsgSubFragment, String message) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        if (!NetworkUtils.Companion.isNetworkAvailable()) {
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

    @JvmStatic
    @NotNull
    public static final SysMsgSubFragment newInstance(@NotNull String type, @NotNull String targetId) {
        return companion.newInstance(type, targetId);
    }

    public static final void onRetryClick(SysMsgSubFragment sysMsgSubFragment, View view) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        LoadService<?> loadService = sysMsgSubFragment.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        sysMsgSubFragment.getViewModel().refresh();
    }

    public static final void onMessagesChanged(SysMsgSubFragment sysMsgSubFragment, List list) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        LoadService<?> loadService = sysMsgSubFragment.loadService;
        if (loadService != null) {
            loadService.showSuccess();
        }
        boolean z = false;
        if (sysMsgSubFragment.getViewModel().getPage() == 1) {
            sysMsgSubFragment.mAdapter.c((Collection) list);
        } else if (list == null || list.isEmpty()) {
        } else {
            Intrinsics.d(list, "it");
            sysMsgSubFragment.mAdapter.a((Collection) list);
        }
        if (sysMsgSubFragment.getViewModel().getPage() == 1) {
            z = true;
        }
        // A first page with fewer than 10 items ends loading more
        if (z && (list == null ? 0 : list.size()) < 10) {
            sysMsgSubFragment.mAdapter.w().a(z);
        } else {
            sysMsgSubFragment.mAdapter.w().m();
        }
    }

    private final void scrollToBottom() {
        FragmentMessageSysSublistBinding binding;
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        if (!((binding = (FragmentMessageSysSublistBinding) getBinding()) == null || (recyclerView = binding.recyclerView) == null || (layoutManager = recyclerView.getLayoutManager()) == null)) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset((this.mAdapter.s() + this.mAdapter.g().size()) - 1, 0);
        }
    }

    public static final void showErrorState(SysMsgSubFragment sysMsgSubFragment, l2 event) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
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

    @NotNull
    public final UserMessageViewModel getViewModel() {
        return (UserMessageViewModel) this.viewModel$delegate.getValue();
    }

    public final void setMAdapter(@NotNull SysSubMessageAdapter sysSubMessageAdapter) {
        Intrinsics.e(sysSubMessageAdapter, "<set-?>");
        this.mAdapter = sysSubMessageAdapter;
    }

    public final void setMTargetId(@Nullable String str) {
        this.mTargetId = str;
    }

    public final void setMType(@Nullable String str) {
        this.mType = str;
    }

    public final void setLoadService(@Nullable LoadService<?> loadService) {
        this.loadService = loadService;
    }

    public static final void onRefreshEvent(SysMsgSubFragment sysMsgSubFragment, l2 event) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.mAdapter.w().m();
        sysMsgSubFragment.mAdapter.w().c(false);
        sysMsgSubFragment.mAdapter.w().a(sysMsgSubFragment.getViewModel().getPage() == 1);
    }

    @Override
    public void lazyInit() {
        RecyclerView recyclerView;
        RecyclerView loadTarget;
        FragmentMessageSysSublistBinding binding = (FragmentMessageSysSublistBinding) getBinding();
        if (!(binding == null || (loadTarget = binding.recyclerView) == null)) {
            this.loadService = LoadSir.getDefault().register(loadTarget, view -> onRetryClick(this, view));
        }
        getViewModel().setSub(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mType = arguments.getString("type");
            this.mTargetId = arguments.getString("targetId");
            UserMessageViewModel viewModel = getViewModel();
            String str = this.mType;
            viewModel.setType(str == null ? -1 : Integer.parseInt(str));
            getViewModel().setTargetId(this.mTargetId);
        }
        this.mAdapter = new SysSubMessageAdapter();
        this.mAdapter.w().a(new CustomLoadMoreView());
        this.mAdapter.w().a(() -> loadMoreData(this));
        this.mAdapter.w().c(true);
        this.mAdapter.a((f_2) (adapter, view, position) -> onItemClick(this, adapter, view, position));
        FragmentMessageSysSublistBinding listBinding = (FragmentMessageSysSublistBinding) getBinding();
        if (!(listBinding == null || (recyclerView = listBinding.recyclerView) == null)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(this.mAdapter);
        }
        getViewModel().refresh();
    }

    @Override
    public void observe() {
        getViewModel().getDataLiveData().a(this, list -> onMessagesChanged(this, list));
        getViewModel().getLoadMoreEndLiveData().a(this, event -> onRefreshEvent(this, event));
        getViewModel().getLoadMoreFailLiveData().a(this, event -> onLoadMoreFailed(this, event));
        getViewModel().getEmptyLiveData().a(this, event -> showErrorState(this, event));
        getViewModel().getErrorLiveData().a(this, message -> onLoginStateChanged(this, message));
    }

    public static final void loadMoreData(SysMsgSubFragment sysMsgSubFragment) {
        Intrinsics.e(sysMsgSubFragment, "this$0");
        sysMsgSubFragment.getViewModel().loadMore();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final SysMsgSubFragment newInstance(@NotNull String type, @NotNull String targetId) {
            Intrinsics.e(type, "type");
            Intrinsics.e(targetId, "targetId");
            SysMsgSubFragment sysMsgSubFragment = new SysMsgSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("targetId", targetId);
            sysMsgSubFragment.setArguments(bundle);
            return sysMsgSubFragment;
        }
    }
}
