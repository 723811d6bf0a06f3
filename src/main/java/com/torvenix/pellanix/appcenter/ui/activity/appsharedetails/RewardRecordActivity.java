/*
 * Shows a list of ShareRewardBean records by filling the page-load base class's hooks with this
 * screen's layout, refresh-layout and recycler-view ids, a ShareRewardAdapter and a
 * RewardRecordVM. The view model is created lazily through ViewModelLazy, using the two provider
 * classes alongside to supply this activity's own view-model store and default factory. initView
 * styles the action bar, passes the targetId intent extra to the view model and only then hands
 * control to the base class.
 */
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

import app.ui.binding.RewardRecordBinding;
import app.center.adapter.ShareRewardAdapter;
import com.torvenix.pellanix.appcenter.vm.appsharedetails.RewardRecordVM;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardRecordActivity extends BasePageLoadActivity<ShareRewardBean, RewardRecordBinding> {
   public final int refreshLayoutId = R.id.refreshLayout;
   public final int recyclerViewId = R.id.recyclerView;
   /**
    * Nothing is created until the first getValue; the store and factory providers are invoked
    * then, so the view model lives in this activity's store.
    */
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
      // Null gives the adapter no initial items.
      return new ShareRewardAdapter(null);
   }

   @Override
   public int getRecyclerViewId() {
      return this.recyclerViewId;
   }

   @Override
   @NotNull
   public String getClassName() {
      // The localized reward-record string serves as both the reported class name and the
      // action-bar title.
      return this.getString(R.string.reward_record);
   }

   @Override
   public int getRefreshLayoutId() {
      return this.refreshLayoutId;
   }

   /**
    * Each of the four steps re-reads the binding and null-checks it and its action bar, so a
    * missing binding or bar skips that step instead of throwing.
    */
   private final void initActionBar() {
      RewardRecordBinding binding = (RewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setTitle(R.string.reward_record, "#000000");
         }
      }

      binding = (RewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
         }
      }

      binding = (RewardRecordBinding)this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }

      binding = (RewardRecordBinding)this.getBinding();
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

   /**
    * Target of the back-button lambda; it only closes this activity.
    */
   public static final void onBackClick(RewardRecordActivity activity, View view) {
      activity.finish();
   }

   @Override
   @NotNull
   public RewardRecordVM getViewModel() {
      // The first call creates the view model through the lazy delegate; later calls return that
      // same instance.
      return (RewardRecordVM)this.viewModel$delegate.getValue();
   }

   @Override
   public void initView() {
      // The target id is stored before super.initView, so it is already set when the base
      // initialization runs; a missing extra yields -1.
      this.initActionBar();
      ((RewardRecordVM)this.getViewModel()).setTargetId(this.getIntent().getLongExtra("targetId", -1L));
      super.initView();
   }
}
