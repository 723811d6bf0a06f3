/*
 * Shows a full-screen dialog that lists the rewards of a BmRecurringUserEntity in a three-column
 * grid. It has a button that opens the coupon package screen and an icon that closes it. The
 * constructor only stores the context and entity. onCreate sets the binding's root as content,
 * sizes the window and then calls initViews, so the grid and click handlers are wired only when
 * the dialog is created. initViews builds the RecurringRewardAdapter from the rewards and
 * configures each view through a fresh, null-checked getBinding call.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.btgame.R;

import app.util.ArouterUtils;
import ui.widget.BaseBindingDialog;
import app.game.binding.DialogRecurringUserBinding;
import app.welfare.reward.RecurringRewardAdapter;
import app.view.widget.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecurringUserDialog extends BaseBindingDialog<DialogRecurringUserBinding> {
   /**
    * Null until initViews runs.
    */
   @Nullable
   public RecurringRewardAdapter adapter;
   @NotNull
   public final Context mContext;
   @NotNull
   public final BmRecurringUserEntity mRecurringUser;

   public RecurringUserDialog(@NotNull Context mContext, @NotNull BmRecurringUserEntity mRecurringUser) {
      super(mContext);
      this.mContext = mContext;
      this.mRecurringUser = mRecurringUser;
   }

   /**
    * Dismisses first, then navigates to the coupon package route through ArouterUtils.
    */
   public static final void openCouponPackage(RecurringUserDialog dialog, Object it) {
      dialog.dismiss();
      ArouterUtils.INSTANCE.navigateTo("/userCenter/CouponPackageActivity");
   }

   @SuppressLint({"CheckResult"})
   private final void initViews() {
      this.adapter = new RecurringRewardAdapter(this.mRecurringUser.getReward());
      // The 3 columns here and the 3 passed to GridSpacingItemDecoration below go together; change
      // both at once.
      GridLayoutManager manager = new GridLayoutManager(this.mContext, 3);
      // Each step re-reads getBinding and checks for null, so a missing binding or RecyclerView
      // skips only that step.
      DialogRecurringUserBinding binding = this.getBinding();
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
      if (binding != null) {
         recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 5, true));
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         recyclerView = binding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setNestedScrollingEnabled(false);
      }

      binding = this.getBinding();
      if (binding != null) {
         recyclerView = binding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         // The adapter is attached before the list is refreshed below, so setList updates an
         // adapter the RecyclerView already shows.
         recyclerView.setAdapter(this.adapter);
      }

      // the rewards are passed to the adapter a second time via setList only when the list has at least
      // one entry; a null or empty list leaves the adapter as constructed
      if (this.mRecurringUser.getReward() != null) {
         List<RewardEntity> reward = this.mRecurringUser.getReward();
         if ((reward != null ? reward.size() : 0) > 0) {
            BaseQuickAdapter<RewardEntity, ?> rewardAdapter = this.adapter;
            if (rewardAdapter != null) {
               rewardAdapter.setList(this.mRecurringUser.getReward());
            }
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         Button button = binding.btnGoVoucher;
         if (button != null) {
            // ignores repeated taps within two seconds
            RxView.clicks(button).throttleFirst(2L, TimeUnit.SECONDS).subscribe(it -> openCouponPackage(this, it));
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         ImageView closeView = binding.ivClose;
         if (closeView != null) {
            closeView.setOnClickListener(view -> onCloseClick(this, view));
         }
      }
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      // Layout behind the base class's binding; onCreate uses that binding's root as the content
      // view.
      return R.layout.dialog_recurring_user;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding binding = this.getBinding();
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            this.setContentView(root);
         }
      }

      Window window = this.getWindow();
      if (window != null) {
         // MATCH_PARENT in both directions makes the window fill the screen; this comes after
         // setContentView.
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      // An outside touch closes the dialog as well, in addition to the close icon and the voucher
      // button.
      this.setCanceledOnTouchOutside(true);
      this.initViews();
   }

   /**
    * Handler for the close icon; it only dismisses and does not navigate.
    */
   public static final void onCloseClick(RecurringUserDialog dialog, View view) {
      dialog.dismiss();
   }
}
