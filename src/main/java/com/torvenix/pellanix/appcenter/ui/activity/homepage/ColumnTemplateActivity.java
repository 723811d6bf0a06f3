/*
 * Shows a routable list of apps for one column, driven by intent extras: a title, a data id and an
 * order style. initView reads those extras before building the action bar and running the base
 * initialization, because both the title and the adapter's style come from them. loadData sends
 * the shared request params plus the data id and a page size of 10 to ColumnTemplateVM. Tapping a
 * row opens the jump URL of that row's app through PageJumpRouter.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.ui.binding.ColumnTemplateBinding;
import appcenter.ui.adapter.AppColumnAdapter;
import com.torvenix.pellanix.appcenter.vm.homepage.ColumnTemplateVM;
import app.base.vm.PageLoadViewModel;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.download.okhttp.CommonUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(
   path = "/appCenter/ColumnTemplateActivity"
)
public final class ColumnTemplateActivity extends BasePageLoadActivity<AppInfoEntity, ColumnTemplateBinding> implements OnItemClickListener {
   /**
    * Kept so onItemClick can look up the tapped item by position.
    */
   @Nullable
   public AppColumnAdapter columnTemplateAdapter;
   /**
    * Null until initViewModel runs; getViewModel and loadData both tolerate that.
    */
   @Nullable
   public ColumnTemplateVM columnTemplateVM;
   /**
    * The empty default is replaced in initView and becomes null when the intent has no extras.
    */
   @Nullable
   public String title = "";
   public int dataId;
   public int orderStyle;
   public final int refreshLayoutId = R.id.refreshLayout;
   public final int recyclerViewId = R.id.recyclerView;

   /**
    * Starts from the shared request params and then sets dataId and pageSize, replacing any
    * same-named entries; for example, dataId 42 adds dataId=42 and pageSize=10.
    */
   private final Map<String, Object> getColumnParams() {
      Map<String, Object> params = RequestParams.getObjectParams(this);
      params.put("dataId", this.dataId);
      params.put("pageSize", 10);
      return params;
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.activity_column_template;
   }

   @Override
   public int getRecyclerViewId() {
      return this.recyclerViewId;
   }

   @Override
   public int getRefreshLayoutId() {
      return this.refreshLayoutId;
   }

   private final void initActionBar() {
      ColumnTemplateBinding binding = (ColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setTitle(this.title, "#000000");
         }
      }

      binding = (ColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
         }
      }

      binding = (ColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }

      binding = (ColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
               backBtn.setOnClickListener((view) -> {
                  onBackClick(this, view);
               });
            }
         }
      }

   }

   public static final void onBackClick(ColumnTemplateActivity activity, View view) {
      activity.finish();
   }

   @Override
   @Nullable
   public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
      // Uses orderStyle, which initView reads from the intent before it calls the base initView.
      this.columnTemplateAdapter = new AppColumnAdapter(null, this.orderStyle);
      BaseLoadMoreModule loadMoreModule = this.columnTemplateAdapter.getLoadMoreModule();
      if (loadMoreModule != null) {
         // Starts loading the next page while six items are still left to scroll, so a new page
         // begins loading before the list runs out.
         loadMoreModule.setPreLoadNumber(6);
      }

      BaseQuickAdapter adapter = (BaseQuickAdapter)this.columnTemplateAdapter;
      if (adapter != null) {
         // Routes row taps to this activity's onItemClick.
         adapter.setOnItemClickListener((OnItemClickListener)this);
      }

      return (BaseQuickAdapter)this.columnTemplateAdapter;
   }

   @Override
   @Nullable
   public PageLoadViewModel<AppInfoEntity> getViewModel() {
      // May return null if called before initViewModel.
      return this.columnTemplateVM;
   }

   @Override
   @Nullable
   public String getClassName() {
      return this.title;
   }

   @Override
   public void initView() {
      Bundle extras = this.getIntent().getExtras();
      // If the intent has no extras, the title is null; both the action bar and getClassName then
      // receive null.
      this.title = extras != null ? extras.getString("title") : null;
      Bundle dataExtras = this.getIntent().getExtras();
      // Read under the key manage_dataid, with 0 when the key or the extras are absent.
      this.dataId = dataExtras != null ? dataExtras.getInt("manage_dataid", 0) : 0;
      Bundle styleExtras = this.getIntent().getExtras();
      // The style arrives as a String and is converted with 0 as the fallback.
      this.orderStyle = CommonUtils.parseIntOr(styleExtras != null ? styleExtras.getString("orderStyle") : null, 0);
      // Must follow the title read, because setTitle uses this.title.
      this.initActionBar();
      super.initView();
   }

   @Override
   public void initViewModel() {
      // Assigned here; the base class calls this hook and getViewModel then returns this instance.
      this.columnTemplateVM = this.getActivityViewModel(ColumnTemplateVM.class);
   }

   @Override
   public void loadData() {
      ColumnTemplateVM viewModel = this.columnTemplateVM;
      if (viewModel != null) {
         // Sends the column request before the base loadData; if the view model is still null, no
         // request is made.
         viewModel.loadRequest(this.getColumnParams());
      }

      super.loadData();
   }

   @Override
   public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
      // The item stays null when there is no adapter; jumpUrl also stays null when the item has no
      // app.
      AppInfoEntity item = null;
      if (this.columnTemplateAdapter != null) {
         item = (AppInfoEntity)this.columnTemplateAdapter.getItem(position);
      }

      String jumpUrl = null;
      if (item != null) {
         AppEntity app = item.getApp();
         if (app != null) {
            jumpUrl = app.getJumpUrl();
         }
      }

      // Called even when jumpUrl is null.
      PageJumpRouter.jumpByUrl(this, jumpUrl, null);
   }
}
