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

import app.game.toolbox.appcenter.databinding.ActivityColumnTemplateBinding;
import appcenter.ui.adapter.AppColumnAdapter;
import app.game.toolbox.appcenter.vm.homepage.ColumnTemplateVM;
import app.base.vm.PageLoadViewModel;
import app.util.PageJumpRouter;
import app.game.toolbox.basecommons.utils.RequestParams;
import app.download.okhttp.CommonUtils;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010%\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\n\u0010\u0018\u001a\u0004\u0018\u00010\u0013H\u0016J\r\u0010\u0019\u001a\u00020\tH\u0016\u00a2\u0006\u0002\u0010\u001aJ\u0014\u0010\u001b\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\u001d0\u001cH\u0002J\u0016\u0010\u001e\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020 \u0018\u00010\u001fH\u0014J\b\u0010!\u001a\u00020\"H\u0002J\b\u0010#\u001a\u00020\"H\u0016J\b\u0010$\u001a\u00020\"H\u0016J\b\u0010%\u001a\u00020\"H\u0016J(\u0010&\u001a\u00020\"2\u000e\u0010'\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u001f2\u0006\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020\tH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\tX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0014\u0010\u0010\u001a\u00020\tX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u000fR\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0014\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u00158VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0016\u0010\u0017\u00a8\u0006+"},
   d2 = {"Lcom/torvenix/pellanix/appcenter/ui/activity/homepage/ColumnTemplateActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BasePageLoadActivity;", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "Lcom/torvenix/pellanix/appcenter/databinding/ActivityColumnTemplateBinding;", "Lcom/chad/library/adapter/base/listener/OnItemClickListener;", "()V", "columnTemplateVM", "Lcom/torvenix/pellanix/appcenter/vm/homepage/ColumnTemplateVM;", "dataId", "", "mAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/homepage/ColumnTemplateAdapter;", "orderStyle", "recyclerViewId", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "title", "", "viewModel", "Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getViewModel", "()Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "getClassName", "getLayoutId", "()Ljava/lang/Integer;", "getParams", "", "", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initActionBar", "", "initView", "initViewModel", "loadData", "onItemClick", "adapter", "view", "Landroid/view/View;", "position", "appCenter_release"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
@Route(
   path = "/appCenter/ColumnTemplateActivity"
)
public final class ColumnTemplateActivity extends BasePageLoadActivity<AppInfoEntity, ActivityColumnTemplateBinding> implements OnItemClickListener {
   @Nullable
   public AppColumnAdapter columnTemplateAdapter;
   @Nullable
   public ColumnTemplateVM columnTemplateVM;
   @Nullable
   public String title = "";
   public int dataId;
   public int orderStyle;
   public final int refreshLayoutId = R.id.refreshLayout;
   public final int recyclerViewId = R.id.recyclerView;

   private final Map<String, Object> getParams() {
      Map<String, Object> params = RequestParams.Companion.getCommonParams(this);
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
      ActivityColumnTemplateBinding binding = (ActivityColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setTitle(this.title, "#000000");
         }
      }

      binding = (ActivityColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
         }
      }

      binding = (ActivityColumnTemplateBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }

      binding = (ActivityColumnTemplateBinding)this.getBinding();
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
      this.columnTemplateAdapter = new AppColumnAdapter(null, this.orderStyle);
      BaseLoadMoreModule loadMoreModule = this.columnTemplateAdapter.getLoadMoreModule();
      if (loadMoreModule != null) {
         loadMoreModule.setPreLoadNumber(6);
      }

      BaseQuickAdapter adapter = (BaseQuickAdapter)this.columnTemplateAdapter;
      if (adapter != null) {
         adapter.setOnItemClickListener((OnItemClickListener)this);
      }

      return (BaseQuickAdapter)this.columnTemplateAdapter;
   }

   @Override
   @Nullable
   public PageLoadViewModel<AppInfoEntity> getViewModel() {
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
      this.title = extras != null ? extras.getString("title") : null;
      Bundle dataExtras = this.getIntent().getExtras();
      this.dataId = dataExtras != null ? dataExtras.getInt("manage_dataid", 0) : 0;
      Bundle styleExtras = this.getIntent().getExtras();
      this.orderStyle = CommonUtils.parseIntOr(styleExtras != null ? styleExtras.getString("orderStyle") : null, 0);
      this.initActionBar();
      super.initView();
   }

   @Override
   public void initViewModel() {
      this.columnTemplateVM = (ColumnTemplateVM)this.createViewModel(ColumnTemplateVM.class);
   }

   @Override
   public void loadData() {
      ColumnTemplateVM viewModel = this.columnTemplateVM;
      if (viewModel != null) {
         viewModel.loadRequest(this.getParams());
      }

      super.loadData();
   }

   @Override
   public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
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

      PageJumpRouter.jumpByUrl(this, jumpUrl, null);
   }
}
