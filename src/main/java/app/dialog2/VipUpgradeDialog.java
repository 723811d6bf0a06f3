package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.bean.VipUnreadSumBean;
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity;

import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import ui.widget.BaseBindingDialog;
import app.game.binding.DialogVipUpgradeBinding;
import app.view.vip.VipUpgradeRewardAdapter;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipUpgradeDialog extends BaseBindingDialog<DialogVipUpgradeBinding> {
   @NotNull
   public final Context mContext;
   @NotNull
   public final VipUnreadSumBean bean;
   @NotNull
   public final Function0<Unit> receive;
   @Nullable
   public VipUpgradeRewardAdapter mAdapter;
   @NotNull
   public static final VipUpgradeDialog.UpgradeDialogHelper Companion = new VipUpgradeDialog.UpgradeDialogHelper();
   public static boolean guardActive;

   public VipUpgradeDialog(@NotNull Context mContext, @NotNull VipUnreadSumBean bean, @NotNull Function0<Unit> receive) {
      super(mContext);
      this.mContext = mContext;
      this.bean = bean;
      this.receive = receive;

      super.requestWindowFeature(Window.FEATURE_NO_TITLE);
      DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            this.setContentView(root);
         }
      }

      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

      this.setupRecycler();
      this.bindListeners();
      this.bindTexts();
   }

   @SuppressLint({"SetTextI18n"})
   private final void bindTexts() {
      if (this.bean.getDiscountPlan() == 0) {
         DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
         TextView tvAction = binding != null ? binding.tvAction : null;
         if (tvAction != null) {
            tvAction.setText("前往平台币商城");
         }

         binding = (DialogVipUpgradeBinding)this.getBinding();
         TextView tvRewardTip = binding != null ? binding.tvRewardTip : null;
         if (tvRewardTip != null) {
            String rebateText = String.format("可享平台币卡%d返还", Arrays.copyOf(new Object[]{this.bean.getRebate()}, 1));
            tvRewardTip.setText(rebateText);
         }

         binding = (DialogVipUpgradeBinding)this.getBinding();
         if (binding != null) {
            AppCompatImageView ivReward = binding.ivReward;
            if (ivReward != null) {
               ivReward.setImageResource(com.torvenix.btgame.R.drawable.ic_bmb_card);
            }
         }
      } else {
         DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
         TextView tvAction = binding != null ? binding.tvAction : null;
         if (tvAction != null) {
            tvAction.setText("查看特权");
         }

         binding = (DialogVipUpgradeBinding)this.getBinding();
         TextView tvRewardTip = binding != null ? binding.tvRewardTip : null;
         if (tvRewardTip != null) {
            tvRewardTip.setText("可享领成就加成特权");
         }

         binding = (DialogVipUpgradeBinding)this.getBinding();
         if (binding != null) {
            AppCompatImageView ivReward = binding.ivReward;
            if (ivReward != null) {
               ivReward.setImageResource(com.torvenix.btgame.R.drawable.ic_medal);
            }
         }
      }

      TextView tvTitle = null;
      DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
      TextView tvLevel = binding != null ? binding.tvLevel : null;
      if (tvLevel != null) {
         tvLevel.setText("恭喜，您已升级至VIP" + this.bean.getLevel());
      }

      binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         tvTitle = binding.tvTitle;
      }

      if (tvTitle != null) {
         tvTitle.setText(this.bean.getTitle());
      }

   }

   private final void bindListeners() {
      DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         AppCompatImageView ivClose = binding.ivClose;
         if (ivClose != null) {
            ViewClickUtils.clickNoRepeat(ivClose, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  VipUpgradeDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         AppCompatImageView ivReceive = binding.ivReceive;
         if (ivReceive != null) {
            ViewClickUtils.clickNoRepeat(ivReceive, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  VipUpgradeDialog.this.receive.invoke();
                  VipUpgradeDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         AppCompatTextView tvAction = binding.tvAction;
         if (tvAction != null) {
            ViewClickUtils.clickNoRepeat(tvAction, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  if (VipUpgradeDialog.this.bean.getDiscountPlan() == 0) {
                     PageJumpRouter.jumpByUrl(VipUpgradeDialog.this.mContext, VipUpgradeDialog.this.bean.getUrl(), null);
                  } else {
                     VipUpgradeDialog.this.getContext().startActivity(new Intent(VipUpgradeDialog.this.getContext(), LeadingTheWayActivity.class));
                  }

                  VipUpgradeDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   private final void setupRecycler() {
      this.setCanceledOnTouchOutside(false);
      this.mAdapter = new VipUpgradeRewardAdapter(this.bean.getAwardList());
      DialogVipUpgradeBinding binding = (DialogVipUpgradeBinding)this.getBinding();
      if (binding != null) {
         RecyclerView rvAward = binding.rvAward;
         if (rvAward != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
            // horizontal list
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvAward.setLayoutManager(manager);
            rvAward.setAdapter(this.mAdapter);
         }
      }

   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return com.torvenix.btgame.R.layout.dialog_vip_upgrade;
   }

   public static final class UpgradeDialogHelper {
      public UpgradeDialogHelper() {
      }

      public final boolean isGuardActive() {
         return VipUpgradeDialog.guardActive;
      }

      public final void setGuardActive(boolean guardActive) {
         VipUpgradeDialog.guardActive = guardActive;
      }
   }
}
