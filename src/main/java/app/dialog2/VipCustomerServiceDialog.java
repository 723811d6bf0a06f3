package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.torvenix.pellanix.bean.VipCustomerBean;

import app.util.QqHelper;
import app.util.ViewClickUtils;
import ui.widget.BaseBindingDialog;
import app.download.okhttp.CommonUtils;
import app.game.binding.DialogVipCustomerServiceBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class VipCustomerServiceDialog extends BaseBindingDialog<DialogVipCustomerServiceBinding> {
   @NotNull
   public final VipCustomerBean customerInfo;

   public VipCustomerServiceDialog(@NotNull Context context, @NotNull VipCustomerBean info) {
      super(context);
      this.customerInfo = info;
      DialogVipCustomerServiceBinding binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            this.setContentView(root);
         }
      }

      Window window = this.getWindow();
      if (window != null) {
         // full-screen width and height
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      this.setupViews();
   }

   private final void setupViews() {
      DialogVipCustomerServiceBinding binding = (DialogVipCustomerServiceBinding)this.getBinding();
      TextView tvTitle = binding != null ? binding.tvTitle : null;
      if (tvTitle != null) {
         tvTitle.setText(CommonUtils.INSTANCE.toSpanned(this.customerInfo.getText()));
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         LinearLayoutCompat layoutQq = binding.layoutQq;
         if (layoutQq != null) {
            ViewClickUtils.clickNoRepeat(layoutQq, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 1) {
                     QqHelper.addQq(VipCustomerServiceDialog.this.getContext(), String.valueOf(VipCustomerServiceDialog.this.customerInfo.getQq()));
                  } else if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 2) {
                     QqHelper.openQqUrl(VipCustomerServiceDialog.this.getContext(), VipCustomerServiceDialog.this.customerInfo.getQqUrl());
                  }

                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         LinearLayoutCompat layoutWechat = binding.layoutWechat;
         if (layoutWechat != null) {
            ViewClickUtils.clickNoRepeat(layoutWechat, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 1) {
                     QqHelper.openQqUrl(VipCustomerServiceDialog.this.getContext(), VipCustomerServiceDialog.this.customerInfo.getWechatUrl());
                  }

                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         AppCompatImageView ivClose = binding.ivClose;
         if (ivClose != null) {
            ViewClickUtils.clickNoRepeat(ivClose, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return com.torvenix.btgame.R.layout.dialog_vip_customer_service;
   }
}
