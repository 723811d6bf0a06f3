/*
 * Shows a list of time-limited tasks in a RecyclerView and overlays loading, empty, error and
 * no-network pages through LoadSir. The view model is created lazily through ViewModelLazy, using
 * the two provider classes that follow. loadData registers the LoadSir service, attaches an
 * adapter, shows loading and calls refresh, which asks the view model to run limitTask. Results
 * arrive through the LiveData subscribed in observe rather than as return values. A retry shows
 * loading again and repeats refresh.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.core.modules.appcenter.BR;
import app.ui.binding.ActivityTimeLimitTaskBinding;
import app.center.adapter.TaskCenterAdapter;
import app.viewmodel.task.TimeLimitTaskVM;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.ui.util.RequestParams;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/appCenter/TimeLimitTaskActivity")
public final class TimeLimitTaskActivity extends BmBaseActivity<ActivityTimeLimitTaskBinding> {

    /**
     * Set in the constructor; its first getValue creates the view model in this activity's store
     * or returns the existing one.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Null until loadData registers it; the callbacks check for null and skip state changes before
     * that.
     */
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public TaskCenterAdapter adapter;
    /**
     * The initial backing list given to the adapter; later results replace the adapter's data
     * through setList.
     */
    @NotNull
    public List<LimitTaskInfo> mData = new ArrayList<>();

    private final TimeLimitTaskVM getViewModel() {
        return (TimeLimitTaskVM)this.viewModel$delegate.getValue();
    }

    private final void initActionBar() {
        ActivityTimeLimitTaskBinding binding = this.getBinding();
        BamenActionBar actionBar;
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                // Uses the same string resource that getClassName returns.
                actionBar.setTitle(this.getString(R.string.sending_tickets), R.color.black_000000);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener((v) -> {
                        onBackClicked(this, v);
                    });
                }
            }
        }
    }

    public static final void onBackClicked(TimeLimitTaskActivity activity, View it) {
        activity.finish();
    }

    private final void refresh() {
        // The request map comes from RequestParams for this context; limitTask returns nothing
        // here, and the list arrives through the LiveData observed in observe.
        Map<String, Object> params = RequestParams.getObjectParams(this);
        this.getViewModel().limitTask(params);
    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.sending_tickets);
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(this.getLayoutId(), this.getViewModel());
        // Exposes the view model to the layout under the handlerId binding variable, in addition
        // to the view model passed in the config itself.
        config.addBinding(BR.handlerId, this.getViewModel());
        return config;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_time_limit_task;
    }

    @Override
    public void initView() {
        this.initActionBar();
    }

    @Override
    public void loadData() {
        RecyclerView recyclerView;
        // Registering only while the field is null means repeated loadData calls reuse one
        // LoadService; the adapter, however, is rebuilt on each call.
        if (this.loadService == null) {
            LoadSir loadSir = LoadSir.getDefault();
            ActivityTimeLimitTaskBinding binding = this.getBinding();
            // LoadSir takes the RecyclerView as its target and shows its state pages in that
            // view's place; tapping reload on those pages runs onRetryClicked.
            this.loadService = loadSir.register(binding != null ? binding.recyclerView : null, (v) -> {
                onRetryClicked(this, v);
            });
        }

        ActivityTimeLimitTaskBinding binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                this.adapter = new TaskCenterAdapter(this.mData);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(this.adapter);
            }
        }

        LoadService<?> service = this.loadService;
        if (service != null) {
            // Loading is shown before the request, so the first result or error replaces it.
            service.showCallback(LoadingCallback.class);
        }

        this.refresh();
    }

    /**
     * Shows loading again and sends the same request; the outcome again arrives through the
     * observers.
     */
    public static final void onRetryClicked(TimeLimitTaskActivity activity, View it) {
        LoadService<?> service = activity.loadService;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }

        activity.refresh();
    }

    @Override
    public void observe() {
        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and stops them when it is destroyed.
        this.getViewModel().getTimeLimit().observe(this, list -> onDataChanged(this, list));
        this.getViewModel().getErrorLiveData().observe(this, message -> onNetworkStateChanged(this, message));
    }

    public static final void onDataChanged(TimeLimitTaskActivity activity, List<LimitTaskInfo> it) {
        // An empty list shows the empty page with its message and image, and leaves the adapter's
        // previous rows untouched behind it.
        if (it.isEmpty()) {
            LoadViewHelper.INSTANCE.showEmptyMessage(activity.loadService, "暂无限时任务", R.drawable.no_data_page);
        } else {
            LoadService<?> service = activity.loadService;
            if (service != null) {
                service.showSuccess();
            }

            TaskCenterAdapter quickAdapter = activity.adapter;
            if (quickAdapter != null) {
                quickAdapter.setList(it);
            }
        }

    }

    // Without a connection the no-network page is shown, otherwise the error page
    public static final void onNetworkStateChanged(TimeLimitTaskActivity activity, String it) {
        // The error text itself is not used; only the current connectivity decides which page
        // appears.
        if (!NetworkUtils.networkStatus.isNetworkConnected()) {
            LoadService<?> service = activity.loadService;
            if (service != null) {
                service.showCallback(NoNetworkCallback.class);
            }
        } else {
            LoadService<?> service = activity.loadService;
            if (service != null) {
                service.showCallback(ErrorCallback.class);
            }
        }

    }

    public TimeLimitTaskActivity() {
        ViewModelFactoryProvider factoryPromise = new ViewModelFactoryProvider(this);
        // The view model's class, a store supplier and a factory supplier are passed in; none is
        // called until getValue first runs.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TimeLimitTaskVM.class), new ViewModelStoreProvider(this), factoryPromise);
    }
}
