/*
 * Shows an app's guides as a paged list on top of BasePageLoadFragment, where tapping a row opens
 * the guide. lazyInit passes the app id from the arguments to a view model taken from the hosting
 * activity's store, so fragments of that activity share one instance, then lets the base class
 * start. getSelfAdapter, getRecyclerViewId and getRefreshLayoutId give the base class its adapter
 * and view ids. Tapping a row opens the guide's url through the web view route.
 */
package app.appdetails.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.ui.binding.FragmentAppDetailsStrategyBinding;
import app.center.adapter.AppDetailsStrategyAdapter;
import app.appdetails.comment.AppDetailsStrategyVM;
import app.util.ViewClickUtils;
import app.base.fragment.BasePageLoadFragment;
import app.core.base.config.AppConfig;
import app.forum.vm.FootprintVm;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**app-攻略模块*/
public final class AppStrategyFragment extends BasePageLoadFragment<StrategyListInfo, FragmentAppDetailsStrategyBinding> implements OnItemClickListener {
    public AppDetailsStrategyAdapter mAdapter;
    public int appId;
    /**
     * Resolved on the first getViewModel call from the activity's ViewModelStore and default
     * factory, so it must not be read before the fragment is attached.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppDetailsStrategyVM.class), () -> {
        return requireActivity().getViewModelStore();
    }, () -> {
        return requireActivity().getDefaultViewModelProviderFactory();
    });


    /**
     * Both ids are assigned in the instance initializer at the end of the class.
     */
    public final int refreshLayoutId;

    public final int recyclerViewId;
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_app_details_strategy;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle  bundle = new Bundle();
        // The item's id goes to the web view route as topicId, and its url as url.
        StrategyListInfo item = mAdapter.getItem(position);
        bundle.putString("topicId", String.valueOf(item.id));
        // the guide's page, which the web page opens
        bundle.putString("url", item.url);
        ARouter.getInstance().build("/webModule/WebViewActivity").with(bundle).navigation();
    }

    @Override
    public void lazyInit() {
        Bundle arguments = getArguments();
        // With arguments but no appId key the id falls back to AppConfig.introductionL; with no
        // arguments at all it is 0.
        appId = arguments != null ? arguments.getInt("appId", AppConfig.introductionL) : 0;
        // The view model gets the id before super.lazyInit runs.
        getViewModel().setAppId(appId);
        super.lazyInit();
        // Pull-to-refresh is turned off after the base setup.
        setEnableRefresh(false);
        new FootprintVm().footprint(2);
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    public BaseQuickAdapter<StrategyListInfo, BaseViewHolder> getSelfAdapter() {
        this.mAdapter = new AppDetailsStrategyAdapter(null);
        // Whether load-more also fires when the first page does not fill the screen depends on
        // AppConfig.loadMoreFlag.
        BaseLoadMoreModule loadMoreModule = mAdapter != null ? mAdapter.getLoadMoreModule() : null;
        if (loadMoreModule != null) {
            loadMoreModule.setEnableLoadMoreIfNotFullPage(AppConfig.loadMoreFlag);
        }
        if(mAdapter!=null)mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    public AppDetailsStrategyVM getViewModel() {
        return (AppDetailsStrategyVM) viewModelDelegate.getValue();
    }


    public static final class Factory {
        public Factory() {
        }

        /**
         * Returns a new fragment with the appId argument set, which lazyInit reads back.
         */
        public final AppStrategyFragment getInstance(int appId) {
            return ViewClickUtils.withArgs(new AppStrategyFragment(), bundle -> {
                bundle.putInt("appId", appId);
                return Unit.INSTANCE;
            });
        }
    }

    {
        refreshLayoutId = R.id.refreshLayout;
        recyclerViewId = R.id.recycler_view;
    }

    public static final Factory companion = new Factory();
}
