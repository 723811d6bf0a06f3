/*
 * Shows the user's browse history as a list fed by the LiveData of BrowseRecordsViewModel. refresh
 * and loadMore set the view model's page and call request, and each result comes back through
 * onDataLoaded, where convertData turns records into header and app rows and activityList decides
 * what the screen and the load-more footer show. tagList is state shared between them: convertData
 * records which headers it has emitted and refresh clears it. EventBus download events reach the
 * adapter as progress or exception updates between registration in onCreate and unregistration in
 * onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity;
import app.ui.binding.BrowseRecordsBinding;
import app.center.adapter.GameBrowseRecordsAdapter;
import appcenter.vm.BrowseRecordsViewModel;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.forum.event.NotifyProgressEvent;
import app.ui.util.LoadViewHelper;
import com.torvenix.downframework.data.entity.AppInfo;
import app.core.download.manager.ActivityTracker;
import com.torvenix.framework.utils.AppIdValidator;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Browse-history screen. Records load page by page through BrowseRecordsViewModel and are grouped
 * under a "今天" and a "更早" header row.
 */
@Route(path = "/appCenter/GameBrowseRecordsActivity")
public final class GameBrowseRecordsActivity extends BmBaseActivity<BrowseRecordsBinding> {
   /**
    * Set when activityList gets a null list and cleared on any non-null one, so loadMore can tell
    * whether to advance the page.
    */
   public boolean fail;
   @Nullable
   public LoadService<?> loadService;
   @NotNull
   public final List<String> tagList = new ArrayList<>();
   @NotNull
   public final GameBrowseRecordsAdapter mAdapter = new GameBrowseRecordsAdapter(this.getClassName());
   @NotNull
   public final Lazy viewModelDelegate;

   public GameBrowseRecordsActivity() {
      // Nothing is resolved here: the store and factory are asked for only on first access, once
      // the activity is attached.
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BrowseRecordsViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
   }

   /**
    * These static helpers take the activity explicitly and are the targets of the listeners set in
    * initView and onLoadOnClick.
    */
   public static final void onBackClick(GameBrowseRecordsActivity activity, View v) {
      activity.finish();
   }

   public static final void onLoadMore(GameBrowseRecordsActivity activity) {
      activity.loadMore();
   }

   public static final void onRefresh(GameBrowseRecordsActivity activity, RefreshLayout it) {
      activity.refresh();
   }

   /**
    * The loading state replaces the error or no-network page before the new request runs.
    */
   public static final void onRetryClick(GameBrowseRecordsActivity activity, View v) {
      LoadService<?> loadService = activity.loadService;
      if (loadService != null) {
         loadService.showCallback(LoadingCallback.class);
      }

      activity.refresh();
   }

   /**
    * A null payload gives app id 0 to the validity check, so only payloads with a valid id reach
    * the adapter. The returned int is ignored by onEvent.
    */
   private final int updateProgress(Object obj) {
      AppInfo info = (AppInfo) obj;
      if (AppIdValidator.isValid(info != null ? info.getAppid() : 0L)) {
         this.mAdapter.updateProgress(info);
      }

      return 0;
   }

   /**
    * A null list means the request failed. A failed page 1 replaces the whole screen with a
    * no-network or error state, chosen by current connectivity. A failure on a later page keeps
    * the rows already shown. recordCount is the number of records the server sent for the page.
    */
   private final void activityList(List<GameBrowseRecordsEntity> activityEntities, int recordCount) {
      // Both the pull-to-refresh spinner and the load-more footer are stopped first, whatever the
      // outcome, so neither stays busy after a failure.
      BrowseRecordsBinding binding = getBinding();
      if (binding != null) {
         SmartRefreshLayout refreshLayout = binding.refreshLayout;
         if (refreshLayout != null) {
            refreshLayout.finishRefresh();
         }
      }

      this.mAdapter.getLoadMoreModule().loadMoreComplete();
      if (activityEntities == null) {
         this.fail = true;
         if (this.getViewModel().getPage() == 1) {
            if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
               LoadService<?> loadService = this.loadService;
               if (loadService != null) {
                  loadService.showCallback(NoNetworkCallback.class);
               }
            } else {
               LoadService<?> loadService = this.loadService;
               if (loadService != null) {
                  loadService.showCallback(ErrorCallback.class);
               }
            }
         } else {
            this.mAdapter.getLoadMoreModule().loadMoreFail();
         }
      } else {
         this.fail = false;
         if (this.getViewModel().getPage() == 1) {
            // An empty first page shows the empty-data state without calling setList, so the
            // adapter's current rows are not replaced.
            if (activityEntities.isEmpty()) {
               LoadViewHelper.INSTANCE.showEmptyMessage(this.loadService, "暂无数据", R.drawable.no_data_page);
            } else {
               LoadService<?> loadService = this.loadService;
               if (loadService != null) {
                  loadService.showSuccess();
               }

               this.mAdapter.setList(activityEntities);
            }
         } else if (!activityEntities.isEmpty()) {
            this.mAdapter.addData(activityEntities);
         }
      }

      // A page of fewer than 10 records is the last one; a full page of 10 keeps loading more
      if (activityEntities != null) {
         // Counts the server's records, not the rows: header rows and records without an app
         // do not change it. For example, 10 records of which one has no app still load more.
         if (recordCount < 10) {
            // The row count includes headers. For example, a first page of 3 records all from
            // today gives 1 header plus 3 app rows, 4 rows, so loadMoreEnd(true) is called.
            if (this.mAdapter.getData().size() < 6) {
               this.mAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
               this.mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
         } else if (recordCount == 10) {
            // The next page is requested once 6 rows remain before the end of the list.
            this.mAdapter.getLoadMoreModule().setPreLoadNumber(6);
         }
      }
   }

   /**
    * Returns null for null input so activityList can tell a failed request from an empty page. A
    * header is inserted just before the first record of its kind seen since the last refresh, so
    * header order follows record order. A record whose app is null still triggers its header but
    * adds no row of its own.
    */
   private final List<GameBrowseRecordsEntity> convertData(List<BrowseHistoryEntity> dataList) {
      if (dataList == null) {
         return null;
      }

      List<GameBrowseRecordsEntity> res = new ArrayList<>();
      for (BrowseHistoryEntity it : dataList) {
         // Android's DateUtils.isToday compares the parsed millisecond time with the device's
         // current local date.
         boolean isToday = DateUtils.isToday(com.torvenix.pellanix.core.utils.DateUtils.parseDate(it.getCreateTime()).getTime());
         // Each section header is added only once across pages
         if (isToday && !this.tagList.contains("今天")) {
            res.add(new GameBrowseRecordsEntity("今天"));
            this.tagList.add("今天");
         }

         if (!isToday && !this.tagList.contains("更早")) {
            res.add(new GameBrowseRecordsEntity("更早"));
            this.tagList.add("更早");
         }

         AppInfoEntity app = it.getApp();
         if (app != null) {
            res.add(new GameBrowseRecordsEntity(app));
         }
      }

      return res;
   }

   private final BrowseRecordsViewModel getViewModel() {
      // The first call creates or restores the view model through the lazy delegate.
      return (BrowseRecordsViewModel) this.viewModelDelegate.getValue();
   }

   private final void loadMore() {
      // After a failed request the same page is requested again
      if (!this.fail) {
         BrowseRecordsViewModel viewModel = this.getViewModel();
         viewModel.setPage(viewModel.getPage() + 1);
      }

      // The result arrives later through the LiveData observed in observe, not as a return value.
      this.getViewModel().request();
   }

   private final void refresh() {
      // Clearing first lets the reloaded first page emit its headers again.
      this.tagList.clear();
      this.getViewModel().setPage(1);
      this.getViewModel().request();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
      // The attach here is paired with detach in onDestroy.
      ActivityTracker.getInstance().attach(this);
   }

   @Override
   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
      ActivityTracker.getInstance().detach();
   }

   @Subscribe
   public void onEvent(@NotNull NotifyProgressEvent event) {
      // Progress payloads go through updateProgress, which filters out invalid app ids.
      this.updateProgress(event.obj);
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.activity_game_browse_records;
   }

   @Override
   public void initView() {
      // Each binding access is null-checked, and a missing view skips only its own setup step.
      BrowseRecordsBinding binding = this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
            actionBar.setMiddleTitle(this.getString(R.string.browse_records), R.color.black_000000);
            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
               backBtn.setOnClickListener(v -> onBackClick(this, v));
            }
         }
      }

      BrowseRecordsBinding refreshBinding = this.getBinding();
      if (refreshBinding != null) {
         SmartRefreshLayout refreshLayout = refreshBinding.refreshLayout;
         if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener((OnRefreshListener) it -> {
               onRefresh(this, it);
            });
         }
      }

      // Scrolling near the end calls loadMore, which requests the next page unless the last
      // request failed.
      this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore(this));
      BrowseRecordsBinding listBinding = this.getBinding();
      if (listBinding != null) {
         RecyclerView recyclerView = listBinding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.mAdapter);
         }
      }

      // loadService must be registered before the loading state can be shown, so onLoadOnClick
      // runs first.
      this.onLoadOnClick();
      LoadService<?> loadService = this.loadService;
      if (loadService != null) {
         loadService.showCallback(LoadingCallback.class);
      }
   }

   private final void onLoadOnClick() {
      LoadSir loadSir = LoadSir.getDefault();
      BrowseRecordsBinding binding = this.getBinding();
      // LoadSir wraps the refresh layout so the loading, error, empty and no-network pages take
      // its place; a click on those pages goes to onRetryClick.
      this.loadService = loadSir.register(binding != null ? binding.refreshLayout : null, v -> onRetryClick(this, v));
   }

   @Override
   public void loadData() {
      // The first load uses the same path as pull-to-refresh: page 1 with headers reset.
      this.refresh();
   }

   @Override
   public void observe() {
      // Observing with this activity as owner ties delivery to its lifecycle.
      this.getViewModel().getLiveData().observe(this, list -> onDataLoaded(this, list));
   }

   public static final void onDataLoaded(GameBrowseRecordsActivity activity, List list) {
      // recordCount is the raw list size before conversion, and 0 when the list is null.
      activity.activityList(activity.convertData(list), list != null ? list.size() : 0);
   }

   private final void handleExcption(Object obj) {
      // Same id filtering as updateProgress, but the adapter shows the exception state for the
      // app.
      AppInfo info = (AppInfo) obj;
      if (AppIdValidator.isValid(info != null ? info.getAppid() : 0L)) {
         this.mAdapter.showException(info);
      }
   }

   @Subscribe
   public void onEvent(@NotNull NotifyExceptionEvent event) {
      this.handleExcption(event.obj);
   }

   private final void handleAppDelete(Object obj) {
      AppInfo info = (AppInfo) obj;
      this.mAdapter.showException(info);
   }

   @Subscribe
   public void onEvent(@NotNull NotifyAppDeleteEvent event) {
      this.handleAppDelete(event.obj);
   }

   @Override
   @NotNull
   public String getClassName() {
      // Also passed to the adapter when mAdapter is built.
      return "游戏浏览记录";
   }
}
