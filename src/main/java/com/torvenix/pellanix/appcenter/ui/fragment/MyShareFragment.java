/*
 * Shows the user's shared apps as a paged list, plus a hint that counts local share drafts.
 * lazyInit runs initData to build the adapter, the list and the listeners, then calls requestData.
 * requestData asks the view model for the current page of 10 rows and passes each observed reply
 * to getAppShareList. getAppShareList picks the loading-state screen, replaces or appends rows,
 * and ends load-more on a short page. The page field is shared state: onRefresh resets it to 1,
 * onLoadMore derives it from the row count, and getAppShareList reads it to tell a first page from
 * a later one.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.MyShareBinding;
import app.center.adapter.MyShareAdapter;
import appcenter.vm.MyCollectVM;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity;
import com.torvenix.pellanix.basecommons.bean.BiuAppEntity;
import com.torvenix.pellanix.basecommons.bean.BiuAppUpgradeRecordEntity;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.download.okhttp.SystemUserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的-我的分享
 */
public final class MyShareFragment extends BaseObserverLazyFragment<MyShareBinding> {
   /**
    * Null until initData creates it. Every use re-reads this field and checks it for null, so code
    * that runs before initData skips its adapter steps.
    */
   @Nullable
   public MyShareAdapter adapter;
   /**
    * Wraps refreshLayout once initLoadService has run. It switches the screen between the loading,
    * error, no-network, empty and content states.
    */
   @Nullable
   public LoadService<?> loadService;
   /**
    * Set in initViewModel. While it is null, requestData builds its parameters but sends no
    * request.
    */
   @Nullable
   public MyCollectVM myCollectVM;
   /**
    * A 1-based page number sent as pageNum. A value of 1 marks a first page, whose reply replaces
    * the list instead of being appended.
    */
   public int page = 1;
   /**
    * Holds the result of the last successful draft query in getDraftsInfo. Its size is the count
    * written into emptyText.
    */
   @NotNull
   public List<AppShareInfo> appList = new ArrayList<>();
   /**
    * Obtained once, when the fragment is constructed, from the shared database session.
    * getDraftsInfo queries it.
    */
   public AppShareInfoDao appShareInfoDao = BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao();

   /**
    * Wires the refresh, load-more and click listeners. It reads this.adapter, so it must run after
    * initData has created the adapter, which is the order initData uses.
    */
   private final void iniView() {
      MyShareBinding binding = this.getBinding();
      if (binding != null) {
         SmartRefreshLayout refreshLayout = binding.refreshLayout;
         if (refreshLayout != null) {
            // Pull-up loading on the refresh layout is turned off. Paging goes through the
            // adapter's load-more module instead.
            refreshLayout.setEnableLoadMore(false);
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         SmartRefreshLayout refreshLayout = binding.refreshLayout;
         if (refreshLayout != null) {
            // A pull-to-refresh reloads page 1 and re-reads the draft count.
            refreshLayout.setOnRefreshListener(it -> this.onRefresh());
         }
      }

      MyShareAdapter shareAdapter = this.adapter;
      if (shareAdapter != null) {
         BaseLoadMoreModule loadMoreModule = shareAdapter.getLoadMoreModule();
         if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(() -> this.onLoadMore());
         }
      }

      shareAdapter = this.adapter;
      BaseLoadMoreModule loadMoreModule;
      if (shareAdapter != null) {
         loadMoreModule = shareAdapter.getLoadMoreModule();
      } else {
         loadMoreModule = null;
      }

      if (loadMoreModule != null) {
         loadMoreModule.setLoadMoreView(new CustomLoadMoreView());
      }

      shareAdapter = this.adapter;
      if (shareAdapter != null) {
         // The tapped row is looked up again in the adapter's current data. If the row or its
         // BiuApp is missing, appId stays null and String.valueOf sends the text "null" as the id.
         shareAdapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) -> {
            MyShareAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
               List<AppInfoEntity> data = currentAdapter.getData();
               int size;
               if (data != null) {
                  size = data.size();
               } else {
                  size = 0;
               }

               // With an empty list the tap does nothing.
               if (size != 0) {
                  Bundle bundle = new Bundle();
                  currentAdapter = this.adapter;
                  AppInfoEntity entity;
                  BiuAppEntity biuApp;
                  Integer appId;
                  if (currentAdapter != null && (data = currentAdapter.getData()) != null
                        && (entity = data.get(position)) != null && (biuApp = entity.getBiuApp()) != null) {
                     appId = biuApp.getAppId();
                  } else {
                     appId = null;
                  }

                  bundle.putString("appId", String.valueOf(appId));
                  // Only this route sets isShareApp to true. The tv_view_original_app child tap
                  // opens the same screen without it.
                  bundle.putBoolean("isShareApp", true);
                  ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
               }
            }
         });
      }

      shareAdapter = this.adapter;
      if (shareAdapter != null) {
         // Child clicks arrive only for the two view ids registered in initData.
         shareAdapter.setOnItemChildClickListener((OnItemChildClickListener) (baseAdapter, view, position) -> {
            // The update button takes one of two paths. A row with upgrade records shares its
            // first record. Otherwise the share is built from the row's app, detail and package
            // entities.
            if (view.getId() == R.id.myShare_game_update) {
               MyShareAdapter currentAdapter = this.adapter;
               List<AppInfoEntity> data;
               AppInfoEntity entity;
               List<BiuAppUpgradeRecordEntity> upgradeRecords;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null) {
                  upgradeRecords = entity.getBiuAppUpgradeRecords();
               } else {
                  upgradeRecords = null;
               }

               // ObjectUtils.isEmpty screens out null or empty record lists. The count is then
               // read again, so the record path runs only when there is at least one record.
               if (!ObjectUtils.Companion.isEmpty(upgradeRecords)) {
                  currentAdapter = this.adapter;
                  int recordCount;
                  if (currentAdapter != null && (data = currentAdapter.getData()) != null
                        && (entity = data.get(position)) != null
                        && (upgradeRecords = entity.getBiuAppUpgradeRecords()) != null) {
                     recordCount = upgradeRecords.size();
                  } else {
                     recordCount = 0;
                  }

                  // share the first upgrade record instead of the original app
                  if (recordCount > 0) {
                     List<String> imgPaths = new ArrayList<>();
                     currentAdapter = this.adapter;
                     BiuAppUpgradeRecordEntity record;
                     if (currentAdapter != null && (data = currentAdapter.getData()) != null
                           && (entity = data.get(position)) != null
                           && (upgradeRecords = entity.getBiuAppUpgradeRecords()) != null) {
                        record = upgradeRecords.get(0);
                     } else {
                        record = null;
                     }

                     List<AppScreenshotsEntity> screenshots;
                     if (record != null) {
                        screenshots = record.getAppScreenshots();
                     } else {
                        screenshots = null;
                     }

                     // A null screenshot URL becomes an empty string, so imgPaths keeps one entry
                     // per screenshot, in order.
                     if (screenshots != null && !screenshots.isEmpty()) {
                        int count = screenshots.size();
                        for (int index = 0; index < count; index++) {
                           String url = screenshots.get(index).getUrl();
                           imgPaths.add(url == null ? "" : url);
                        }
                     }

                     currentAdapter = this.adapter;
                     BiuAppEntity biuApp;
                     if (currentAdapter != null && (data = currentAdapter.getData()) != null
                           && (entity = data.get(position)) != null) {
                        biuApp = entity.getBiuApp();
                     } else {
                        biuApp = null;
                     }

                     AppShareInfo info = new AppShareInfo();
                     // On this path every field comes from the upgrade record, not from the row's
                     // app entity. A missing record would give appId 0 and null text.
                     info.setAppId(record != null ? record.getAppId() : 0L);
                     info.setUploadImgIcon(record != null ? record.getIcon() : null);
                     info.setName(record != null ? record.getName() : null);
                     info.setVersion(record != null ? record.getVersion() : null);
                     info.setVersionCode(record != null ? record.getVersionCode() : null);
                     info.setFeatures(record != null ? record.getFeatures() : null);
                     info.setIntroduction(record != null ? record.getIntroduction() : null);
                     info.setPackageName(record != null ? record.getPackageName() : null);
                     info.setLocalImgPaths(imgPaths);
                     Bundle bundle = new Bundle();
                     // Only a BiuApp in state 4 adds state 4 to the bundle and puts update
                     // content, identification and the cached user id into the info. The user id
                     // is 0 when no user is cached.
                     if (biuApp != null && biuApp.getState() == 4) {
                        bundle.putInt("state", 4);
                        info.setUpdateContent(record != null ? record.getUpdateContent() : null);
                        info.setIdentification(biuApp.getIdentification());
                        SystemUserCache userInfo = UserInfoCache.getUserInfo();
                        info.setUserId(userInfo != null ? userInfo.id : 0L);
                     }

                     bundle.putSerializable("shareInfo", info);
                     // sizeStr is passed beside shareInfo in the bundle rather than inside it.
                     bundle.putString("sizeStr", record != null ? record.getSizeStr() : null);
                     ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/UpdateShareAppActivity");
                     // Returning here keeps the fallback path below from opening a second share
                     // screen.
                     return;
                  }
               }

               // Fallback path, reached when the row has no usable upgrade records.
               List<String> imgPaths = new ArrayList<>();
               currentAdapter = this.adapter;
               List<AppScreenshotsEntity> screenshots;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null) {
                  screenshots = entity.getAppScreenshots();
               } else {
                  screenshots = null;
               }

               if (screenshots != null && !screenshots.isEmpty()) {
                  int count = screenshots.size();
                  for (int index = 0; index < count; index++) {
                     String url = screenshots.get(index).getUrl();
                     if (url == null) {
                        url = "";
                     }

                     imgPaths.add(url);
                  }
               }

               currentAdapter = this.adapter;
               AppEntity app;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null) {
                  app = entity.getApp();
               } else {
                  app = null;
               }

               currentAdapter = this.adapter;
               AppDetailEntity appDetail;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null) {
                  appDetail = entity.getAppDetail();
               } else {
                  appDetail = null;
               }

               currentAdapter = this.adapter;
               AppPackageEntity androidPackage;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null) {
                  androidPackage = entity.getAndroidPackage();
               } else {
                  androidPackage = null;
               }

               AppShareInfo info = new AppShareInfo();
               // The id, icon and name come from the app entity, with 0 as the id when it is
               // absent. The version and package fields come from the Android package, and the
               // features and introduction from the app detail.
               info.setAppId(app != null ? app.getId() : 0L);
               info.setUploadImgIcon(app != null ? app.getIcon() : null);
               info.setName(app != null ? app.getName() : null);
               info.setVersion(androidPackage != null ? androidPackage.getVersion() : null);
               info.setVersionCode(androidPackage != null ? androidPackage.getVersionCode() : null);
               info.setFeatures(appDetail != null ? appDetail.getFeatures() : null);
               info.setIntroduction(appDetail != null ? appDetail.getIntroduction() : null);
               info.setPackageName(androidPackage != null ? androidPackage.getPackageName() : null);
               info.setLocalImgPaths(imgPaths);
               Bundle bundle = new Bundle();
               bundle.putSerializable("shareInfo", info);
               bundle.putString("sizeStr", androidPackage != null ? androidPackage.getSizeStr() : null);
               ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/UpdateShareAppActivity");
            } else if (view.getId() == R.id.tv_view_original_app) {
               Bundle bundle = new Bundle();
               MyShareAdapter currentAdapter = this.adapter;
               List<AppInfoEntity> data;
               AppInfoEntity entity;
               BiuAppEntity biuApp;
               Integer appId;
               if (currentAdapter != null && (data = currentAdapter.getData()) != null
                     && (entity = data.get(position)) != null && (biuApp = entity.getBiuApp()) != null) {
                  appId = biuApp.getAppId();
               } else {
                  appId = null;
               }

               bundle.putString("appId", String.valueOf(appId));
               ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
            }
         });
      }

   }

   private final void onRefresh() {
      this.page = 1;
      this.requestData();
      // A refresh also re-reads the local draft count, which requestData does not touch.
      this.getDraftsInfo();
   }

   private final void initLoadService() {
      LoadSir loadSir = LoadSir.getDefault();
      MyShareBinding binding = this.getBinding();
      // A tap on a state view shows the loading state and requests the page currently in page.
      // After a failed first page, page is still 1, so the retry reloads that page.
      this.loadService = loadSir.register(binding != null ? binding.refreshLayout : null, it -> {
         LoadService<?> service = this.loadService;
         if (service != null) {
            service.showCallback(LoadingCallback.class);
         }

         this.requestData();
      });
   }

   /**
    * Works out the next page from the number of rows already shown instead of adding one. For
    * example, 20 rows give 20 / 10 + 1 = 3. Without an adapter, page keeps its old value.
    */
   private final void onLoadMore() {
      MyShareAdapter shareAdapter = this.adapter;
      if (shareAdapter != null) {
         List<AppInfoEntity> data = shareAdapter.getData();
         int size = 0;
         if (data != null) {
            size = data.size();
         }

         this.page = size / 10 + 1;
      }

      this.requestData();
   }

   /**
    * Handles every reply that requestData observes. A null list counts as a failed request.
    */
   private final void getAppShareList(List<AppInfoEntity> appInfoList) {
      MyShareAdapter shareAdapter = this.adapter;
      if (shareAdapter != null) {
         BaseLoadMoreModule loadMoreModule = shareAdapter.getLoadMoreModule();
         if (loadMoreModule != null) {
            // Both the load-more and the refresh indicators are stopped first, whichever of them
            // started the request.
            loadMoreModule.loadMoreComplete();
         }
      }

      MyShareBinding binding = this.getBinding();
      if (binding != null) {
         SmartRefreshLayout refreshLayout = binding.refreshLayout;
         if (refreshLayout != null) {
            refreshLayout.finishRefresh();
         }
      }

      if (appInfoList == null) {
         // A failed first page replaces the screen with the error or no-network state, depending
         // on connectivity. A failed later page only goes to loadMoreModule.loadMoreFail(), and the rows
         // already shown are left as they are.
         if (this.page == 1) {
            if (NetworkUtils.NetworkStatus.isConnected()) {
               LoadService<?> service = this.loadService;
               if (service != null) {
                  service.showCallback(ErrorCallback.class);
               }
            } else {
               LoadService<?> service = this.loadService;
               if (service != null) {
                  service.showCallback(NoNetworkCallback.class);
               }
            }
         } else {
            shareAdapter = this.adapter;
            if (shareAdapter != null) {
               BaseLoadMoreModule loadMoreModule = shareAdapter.getLoadMoreModule();
               if (loadMoreModule != null) {
                  loadMoreModule.loadMoreFail();
               }
            }
         }
      } else if (this.page == 1) {
         if (appInfoList.isEmpty()) {
            LoadService<?> service = this.loadService;
            if (service != null) {
               service.showCallback(EmptyCallback.class);
            }
         } else {
            LoadService<?> service = this.loadService;
            if (service != null) {
               service.showSuccess();
            }

            shareAdapter = this.adapter;
            if (shareAdapter != null) {
               shareAdapter.setList(appInfoList);
            }
         }
      } else {
         shareAdapter = this.adapter;
         if (shareAdapter != null) {
            // Later pages are appended. An empty later page adds nothing and then falls through to
            // the short-page check below.
            shareAdapter.addData(appInfoList);
         }
      }

      // a short page means there is nothing more to load
      if (appInfoList != null && appInfoList.size() < 10) {
         shareAdapter = this.adapter;
         List<AppInfoEntity> data;
         int size;
         if (shareAdapter != null && (data = shareAdapter.getData()) != null) {
            size = data.size();
         } else {
            size = 0;
         }

         // The 10 above matches pageSize in requestData. A short reply of 4 rows on a first page
         // gives a total of 4, so loadMoreEnd(true) is called. The same 4 rows after a full page of 10 give
         // a total of 14, so the other call is made. The same 6 is passed to setPreLoadNumber in
         // initData.
         if (size > 6) {
            shareAdapter = this.adapter;
            if (shareAdapter != null) {
               BaseLoadMoreModule loadMoreModule = shareAdapter.getLoadMoreModule();
               if (loadMoreModule != null) {
                  loadMoreModule.loadMoreEnd(false);
               }
            }
         } else {
            shareAdapter = this.adapter;
            if (shareAdapter != null) {
               BaseLoadMoreModule loadMoreModule = shareAdapter.getLoadMoreModule();
               if (loadMoreModule != null) {
                  loadMoreModule.loadMoreEnd(true);
               }
            }
         }
      }
   }

   @Nullable
   public final LoadService<?> getLoadService() {
      return this.loadService;
   }

   public final void setLoadService(@Nullable LoadService<?> loadService) {
      this.loadService = loadService;
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.fragment_my_share;
   }

   @Override
   public void initViewModel() {
      this.myCollectVM = this.getViewModel(MyCollectVM.class);
   }

   @Nullable
   public final MyShareAdapter getAdapter() {
      return this.adapter;
   }

   public final void setAdapter(@Nullable MyShareAdapter adapter) {
      this.adapter = adapter;
   }

   /**
    * Drafts are stored share rows with no update content for the cached user id. A result shows
    * the count in emptyText: 3 rows give "您有3篇草稿". No rows hide the view.
    */
   @SuppressLint("SetTextI18n")
   public final void getDraftsInfo() {
      try {
         SystemUserCache userInfo = UserInfoCache.getUserInfo();
         // Both conditions are combined: UpdateContent must be null and UserId must equal the
         // cached user's id. With no cached user, the id condition is given null.
         List<AppShareInfo> list = this.appShareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.UpdateContent.isNull(), new WhereCondition[]{AppShareInfoDao.Properties.UserId.eq(userInfo != null ? Long.valueOf(userInfo.id) : null)}).list();
         // appList is replaced even when the result is empty, so its size follows the last
         // successful query.
         this.appList = list;
         TextView draftsText = null;
         if (!list.isEmpty()) {
            MyShareBinding binding = this.getBinding();
            TextView emptyText;
            if (binding != null) {
               emptyText = binding.emptyText;
            } else {
               emptyText = null;
            }

            if (emptyText != null) {
               // The same emptyText view serves as the draft hint. It is made visible here and
               // hidden when there are no drafts.
               emptyText.setVisibility(View.VISIBLE);
            }

            binding = this.getBinding();
            if (binding != null) {
               draftsText = binding.emptyText;
            }

            if (draftsText != null) {
               draftsText.setText("您有" + this.appList.size() + "篇草稿");
            }
         } else {
            MyShareBinding binding = this.getBinding();
            if (binding != null) {
               draftsText = binding.emptyText;
            }

            if (draftsText != null) {
               draftsText.setVisibility(View.GONE);
            }
         }
      } catch (Exception e) {
         // a failed query leaves the drafts hint unchanged
      }

   }

   /**
    * Creates a new, empty adapter on every call, so calling it again drops the loaded rows.
    * iniView then attaches the listeners to that new adapter.
    */
   public final void initData() {
      MyShareAdapter shareAdapter = new MyShareAdapter(new ArrayList<>());
      this.adapter = shareAdapter;
      BaseLoadMoreModule loadMoreModule;
      if (shareAdapter != null) {
         loadMoreModule = shareAdapter.getLoadMoreModule();
      } else {
         loadMoreModule = null;
      }

      if (loadMoreModule != null) {
         // Load-more starts before the end of the list is reached, while 6 rows are still to be
         // shown. getAppShareList uses the same 6 as its threshold.
         loadMoreModule.setPreLoadNumber(6);
      }

      shareAdapter = this.adapter;
      if (shareAdapter != null) {
         // Only these two ids deliver child clicks to the listener set in iniView.
         shareAdapter.addChildClickViewIds(new int[]{R.id.myShare_game_update, R.id.tv_view_original_app});
      }

      // The list is given a vertical linear layout before the adapter is attached.
      LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      MyShareBinding binding = this.getBinding();
      RecyclerView recyclerView;
      if (binding != null) {
         recyclerView = binding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setLayoutManager(manager);
      }

      binding = this.getBinding();
      recyclerView = null;
      if (binding != null) {
         recyclerView = binding.recyclerView;
      }

      if (recyclerView != null) {
         recyclerView.setAdapter(this.adapter);
      }

      // iniView needs the adapter created above. initLoadService needs the binding's
      // refreshLayout.
      this.iniView();
      this.initLoadService();
      this.getDraftsInfo();
      binding = this.getBinding();
      if (binding != null) {
         TextView emptyText = binding.emptyText;
         if (emptyText != null) {
            // Tapping the draft hint opens the drafts screen through the shared
            // MyShareFragmentDraftsClick instance, with 1000 passed to clickNoRepeat as its
            // interval.
            ViewClickUtils.clickNoRepeat(emptyText, 1000L, MyShareFragmentDraftsClick.INSTANCE);
         }
      }

   }

   @Override
   public void lazyInit() {
      // initData comes first, so the adapter and loadService already exist when getAppShareList
      // handles the first reply.
      this.initData();
      this.requestData();
   }

   /**
    * Each call subscribes to the LiveData returned by getAppShareList, bound to the view's
    * lifecycle owner. Updates stop reaching getAppShareList once the view is destroyed.
    */
   public final void requestData() {
      Map<String, Object> params = RequestParams.getObjectParams(this.getContext());
      // pageNum is read from page when the call is made, so callers set page before calling.
      params.put("pageNum", this.page);
      params.put("pageSize", 10);
      MyCollectVM viewModel = this.myCollectVM;
      if (viewModel != null) {
         LiveData liveData = viewModel.getAppShareList(params);
         if (liveData != null) {
            liveData.observe(this.getViewLifecycleOwner(), (Observer<List<AppInfoEntity>>) list -> this.getAppShareList(list));
         }
      }

   }
}
