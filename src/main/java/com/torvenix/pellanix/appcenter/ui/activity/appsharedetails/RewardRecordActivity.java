package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.download.bean.ShareRewardBean;

import app.game.toolbox.appcenter.databinding.ActivityRewardRecordBinding;
import app.center.adapter.ShareRewardAdapter;
import app.game.toolbox.appcenter.vm.appsharedetails.RewardRecordVM;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\r\u0010\u0013\u001a\u00020\u0006H\u0016\u00a2\u0006\u0002\u0010\u0014J\u0016\u0010\u0015\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016H\u0014J\b\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010\u001a\u001a\u00020\u0019H\u0016R\u0014\u0010\u0005\u001a\u00020\u0006X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u001b\u0010\u000b\u001a\u00020\f8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u001b"},
   d2 = {"Lcom/torvenix/pellanix/appcenter/ui/activity/appsharedetails/RewardRecordActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BasePageLoadActivity;", "Lcom/torvenix/pellanix/download/bean/ShareRewardBean;", "Lcom/torvenix/pellanix/appcenter/databinding/ActivityRewardRecordBinding;", "()V", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel", "Lcom/torvenix/pellanix/appcenter/vm/appsharedetails/RewardRecordVM;", "getViewModel", "()Lcom/torvenix/pellanix/appcenter/vm/appsharedetails/RewardRecordVM;", "viewModel$delegate", "Lkotlin/Lazy;", "getClassName", "", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initActionBar", "", "initView", "appCenter_release"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class RewardRecordActivity extends BasePageLoadActivity<ShareRewardBean, ActivityRewardRecordBinding> {
   public final int refreshLayoutId = R.id.refreshLayout;
   public final int recyclerViewId = R.id.recyclerView;
   @NotNull
   public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RewardRecordVM.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.activity_reward_record;
   }

   @Override
   @Nullable
   public BaseQuickAdapter<ShareRewardBean, BaseViewHolder> getSelfAdapter() {
      return new ShareRewardAdapter(null);
   }

   @Override
   public int getRecyclerViewId() {
      return this.recyclerViewId;
   }

   @Override
   @NotNull
   public String getClassName() {
      String className = this.getString(R.string.reward_record);
      return className;
   }

   @Override
   public int getRefreshLayoutId() {
      return this.refreshLayoutId;
   }

   private final void initActionBar() {
      ActivityRewardRecordBinding binding = (ActivityRewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setTitle(R.string.reward_record, "#000000");
         }
      }

      binding = (ActivityRewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
         }
      }

      binding = (ActivityRewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }

      binding = (ActivityRewardRecordBinding)this.getBinding();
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

   public static final void onBackClick(RewardRecordActivity activity, View view) {
      activity.finish();
   }

   @Override
   @NotNull
   public RewardRecordVM getViewModel() {
      return (RewardRecordVM)this.viewModel$delegate.getValue();
   }

   @Override
   public void initView() {
      this.initActionBar();
      ((RewardRecordVM)this.getViewModel()).setTargetId(this.getIntent().getLongExtra("targetId", -1L));
      super.initView();
   }
}
