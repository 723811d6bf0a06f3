package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails;
import com.torvenix.pellanix.appcenter.databinding.ActivityGoodGamePushBinding;
import app.center.adapter.AppColumnListAdapter;
import com.torvenix.pellanix.appcenter.vm.GoodGamePushVM;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.ui.widget2.CustomLoadMoreView;
import com.torvenix.pellanix.common.utils.ContentUtils;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.loadpage.callback.EmptyCallback;
import com.torvenix.pellanix.loadpage.callback.ErrorCallback;
import com.torvenix.pellanix.loadpage.callback.LoadingCallback;
import com.torvenix.pellanix.loadpage.callback.NetErrorCallback;
import com.torvenix.downframework.data.entity.AppInfo;
import app.download.okhttp.CommonUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.r;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

@Metadata(d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\0\n\u0002\b\b\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\t\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0012\u001a\u00020\u0006H\u0016J\r\u0010\u0013\u001a\u00020\u0014H\u0016\u00a2\u0006\u0002\u0010\u0015J\u0012\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J\u0010\u0010\u001a\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\b\u0010\u001b\u001a\u00020\u0017H\u0016J\b\u0010\u001c\u001a\u00020\u0017H\u0016J\b\u0010\u001d\u001a\u00020\u0017H\u0002J\b\u0010\u001e\u001a\u00020\u0017H\u0016J\b\u0010\u001f\u001a\u00020\u0017H\u0016J\"\u0010 \u001a\u00020\u00172\u0006\u0010!\u001a\u00020\"2\u0010\u0010#\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010%\u0018\u00010$H\u0002J\b\u0010&\u001a\u00020\u0017H\u0016J\b\u0010'\u001a\u00020\u0017H\u0002J\b\u0010(\u001a\u00020\u0017H\u0002J\u0012\u0010)\u001a\u00020\u00172\b\u0010*\u001a\u0004\u0018\u00010\u0006H\u0016J\b\u0010+\u001a\u00020\u0017H\u0016J\b\u0010,\u001a\u00020\u0017H\u0016J\u0010\u0010-\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0019H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006."}, d2 = {"Lcom/torvenix/pellanix/appcenter/ui/activity/GoodGamePushActivity;", "Lcom/torvenix/downframework/ui/activity/BaseObserverFragmentActivity;", "Lcom/torvenix/pellanix/appcenter/databinding/ActivityGoodGamePushBinding;", "Lcom/torvenix/pellanix/basecommons/base/interfaces/BaseLoadPageContract$View;", "()V", "MSG_ID", "", "goodGameVm", "Lcom/torvenix/pellanix/appcenter/vm/GoodGamePushVM;", "getGoodGameVm", "()Lcom/torvenix/pellanix/appcenter/vm/GoodGamePushVM;", "goodGameVm$delegate", "Lkotlin/Lazy;", "mAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/AppColumnListAdapter;", "mLoadSir", "Lcom/kingja/loadsir/core/LoadService;", "mMsgId", "getClassName", "getLayoutId", "", "()Ljava/lang/Integer;", "handleAppDelete", "", "obj", "", "handleExcption", "initView", "loadData", "loadMore", "loadMoreEnd", "loadMoreFail", "loadSuccess", "isRefresh", "", "data", "", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "observe", "refresh", "requestDetailData", "showErrorView", "msg", "showLoadingView", "showNoDataView", "updateProgress", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/appCenter/GoodGamePushActivity")
public final class GoodGamePushActivity extends com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity<com.torvenix.pellanix.appcenter.databinding.ActivityGoodGamePushBinding> implements com.torvenix.pellanix.basecommons.base.interfaces.BaseLoadPageContract.View {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String MSG_ID = "id";
    @org.jetbrains.annotations.Nullable()
    public com.kingja.loadsir.core.LoadService<?> mLoadSir;
    @org.jetbrains.annotations.Nullable()
    public app.center.adapter.AppColumnListAdapter mAdapter;
    @org.jetbrains.annotations.Nullable()
    public java.lang.String mMsgId;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy goodGameVm$delegate;
    
    public GoodGamePushActivity() {
        super();
        ViewModelFactoryGetter factoryProducer = new ViewModelFactoryGetter(this);
        goodGameVm$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GoodGamePushVM.class), new ViewModelStoreGetter(this), factoryProducer);
    }
    
    private final com.torvenix.pellanix.appcenter.vm.GoodGamePushVM getGoodGameVm() {
        return (GoodGamePushVM) goodGameVm$delegate.getValue();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_good_game_push;
    }
    
    @java.lang.Override()
    public void initView() {
        LoadSir loadSir = LoadSir.getDefault();
        ActivityGoodGamePushBinding rootBinding = getBinding();
        RecyclerView recyclerView = null;
        mLoadSir = loadSir.register(rootBinding != null ? rootBinding.recyclerView : null, view -> onRetryClick(this, view));
        ActivityGoodGamePushBinding titleBinding = getBinding();
        if (titleBinding != null) {
            BamenActionBar actionBar = titleBinding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
                actionBar.setMiddleTitle(getString(R.string.bm_good_game_push_page));
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
        Intent intent = getIntent();
        mMsgId = intent != null ? intent.getStringExtra(MSG_ID) : null;
        String pageName = getString(R.string.bm_good_game_push_page);
        AppColumnListAdapter adapter = new AppColumnListAdapter(null, pageName);
        this.mAdapter = adapter;
        if (adapter != null) {
            adapter.w().a(() -> onLoadMoreRequested(this));
            adapter.w().a(new CustomLoadMoreView());
        }
        ActivityGoodGamePushBinding listBinding = getBinding();
        RecyclerView list;
        if (listBinding != null) {
            list = listBinding.recyclerView;
        } else {
            list = null;
        }
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        ActivityGoodGamePushBinding adapterBinding = getBinding();
        if (adapterBinding != null) {
            recyclerView = adapterBinding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.mAdapter);
        }
        requestDetailData();
    }
    
    @java.lang.Override()
    public void observe() {
        getGoodGameVm().getAppList().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getNoticeDetail().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getLoadMoreFail().observe(this, value -> onLoadMoreFail(this, value));
        getGoodGameVm().getNoData().observe(this, value -> onNoData(this, value));
        getGoodGameVm().getLoadMoreEnd().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getErrorMessage().observe(this, value -> onChanged(this, value));
    }
    
    @java.lang.Override()
    public void loadData() {
        // the detail request is started from initView
    }
    
    private final void requestDetailData() {
        GoodGamePushVM viewModel = getGoodGameVm();
        String msgId = mMsgId;
        viewModel.requestDetail(msgId == null ? "" : msgId);
    }
    
    private final void loadSuccess(boolean isRefresh, java.util.List<com.torvenix.pellanix.basecommons.bean.AppInfoEntity> data) {
        if (this.mAdapter == null) {
            return;
        }
        if (isRefresh) {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showSuccess();
            }
            r adapter = this.mAdapter;
            if (adapter != null) {
                adapter.d(data);
            }
        } else if (data != null && !data.isEmpty()) {
            r adapter = this.mAdapter;
            if (adapter != null) {
                adapter.a((Collection) data);
            }
        }
        int size = data != null ? data.size() : 0;
        if (isRefresh && size < 10) {
            r adapter = this.mAdapter;
            if (adapter != null) {
                h_2 loadMoreModule = adapter.w();
                if (loadMoreModule != null) {
                    loadMoreModule.a(isRefresh);
                }
            }
        } else {
            r adapter = this.mAdapter;
            if (adapter != null) {
                h_2 loadMoreModule = adapter.w();
                if (loadMoreModule != null) {
                    loadMoreModule.m();
                }
            }
        }
    }
    
    @java.lang.Override()
    public void handleAppDelete(@org.jetbrains.annotations.Nullable()
    java.lang.Object obj) {
        AppInfo info = obj instanceof AppInfo ? (AppInfo) obj : null;
        AppColumnListAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.updateAppItem(info);
        }
    }
    
    @java.lang.Override()
    public void handleExcption(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        AppInfo info;
        if (obj instanceof AppInfo) {
            info = (AppInfo) obj;
        } else {
            info = null;
        }
        if (CommonUtils.isValidId(info != null ? info.getAppid() : 0L)) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.handleAppException(info);
            }
        }
    }
    
    @java.lang.Override()
    public int updateProgress(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        AppInfo info = (AppInfo) obj;
        if (CommonUtils.isValidId(info.getAppid())) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.updateAppItem(info);
            }
        }
        return super.updateProgress(obj);
    }
    
    private final void loadMore() {
        r adapter = this.mAdapter;
        h_2 loadMoreModule;
        if (adapter != null) {
            loadMoreModule = adapter.w();
        } else {
            loadMoreModule = null;
        }
        if (loadMoreModule != null) {
            loadMoreModule.c(true);
        }
        getGoodGameVm().loadMore();
    }
    
    private final void refresh() {
        r adapter = this.mAdapter;
        h_2 loadMoreModule;
        if (adapter != null) {
            loadMoreModule = adapter.w();
        } else {
            loadMoreModule = null;
        }
        if (loadMoreModule != null) {
            loadMoreModule.c(false);
        }
        getGoodGameVm().refresh();
    }
    
    @java.lang.Override()
    public void showNoDataView() {
        LoadService<?> service = mLoadSir;
        if (service != null) {
            service.showCallback(EmptyCallback.class);
        }
    }
    
    @java.lang.Override()
    public void showLoadingView() {
        LoadService<?> service = mLoadSir;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }
    }
    
    @java.lang.Override()
    public void showErrorView(@org.jetbrains.annotations.Nullable()
    java.lang.String msg) {
        if (!NetworkUtils.Companion.isNetworkAvailable()) {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showCallback(NetErrorCallback.class);
            }
        } else {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showCallback(EmptyCallback.class);
            }
        }
    }
    
    @java.lang.Override()
    public void loadMoreFail() {
        r adapter = this.mAdapter;
        if (adapter != null) {
            h_2 loadMoreModule = adapter.w();
            if (loadMoreModule != null) {
                loadMoreModule.o();
            }
        }
    }
    
    @java.lang.Override()
    public void loadMoreEnd() {
        r adapter = this.mAdapter;
        if (adapter != null) {
            h_2 loadMoreModule = adapter.w();
            if (loadMoreModule != null) {
                h_2.a(loadMoreModule, false, 1, null);
            }
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getClassName() {
        String pageName = getString(R.string.bm_good_game_push_page);
        return pageName;
    }
    
    public static final void onRetryClick(GoodGamePushActivity this$0, View view) {
        LoadService service = this$0.mLoadSir;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }
        this$0.refresh();
    }
    
    public static final void onBackClick(GoodGamePushActivity this$0, View view) {
        this$0.onBackPressed();
    }
    
    public static final void onLoadMoreRequested(GoodGamePushActivity this$0) {
        this$0.loadMore();
    }
    
    public static final void onNoData(GoodGamePushActivity this$0, Unit value) {
        this$0.showNoDataView();
    }
    
    public static final void onLoadMoreFail(GoodGamePushActivity this$0, Unit value) {
        this$0.loadMoreFail();
    }
    
    public static final void onChanged(GoodGamePushActivity this$0, List list) {
        if (list != null) {
            this$0.loadSuccess(this$0.getGoodGameVm().getPageNum() == 1, CollectionsKt.toMutableList((Collection) list));
        }
    }
    
    public static final void onChanged(GoodGamePushActivity this$0, Unit value) {
        this$0.loadMoreEnd();
    }
    
    public static final void onChanged(GoodGamePushActivity this$0, String msg) {
        this$0.showErrorView(msg);
    }
    
    public static final void onChanged(GoodGamePushActivity this$0, NoticeDetails details) {
        if (details != null) {
            this$0.getGoodGameVm().setDataId(String.valueOf(details.getDataId()));
            ActivityGoodGamePushBinding titleBinding = this$0.getBinding();
            if (titleBinding != null) {
                BamenActionBar actionBar = titleBinding.actionBar;
                if (actionBar != null && !TextUtils.isEmpty(details.getTitle())) {
                    actionBar.setMiddleTitle(details.getTitle());
                }
            }
            ActivityGoodGamePushBinding contentBinding = this$0.getBinding();
            if (contentBinding != null) {
                TextView content = contentBinding.tvContent;
                if (content != null && !TextUtils.isEmpty(details.getContent())) {
                    content.setText(ContentUtils.Companion.format(details.getContent()));
                }
            }
            this$0.showLoadingView();
            this$0.refresh();
        } else {
            LoadService service = this$0.mLoadSir;
            if (service != null) {
                service.showCallback(ErrorCallback.class);
            }
        }
    }
}
