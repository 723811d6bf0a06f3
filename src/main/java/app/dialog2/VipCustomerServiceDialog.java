package app.dialog2;

import android.content.Context;
import android.view.View;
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

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Metadata(
    d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\r\u0010\b\u001a\u00020\tH\u0016\u00a2\u0006\u0002\u0010\nJ\b\u0010\u000b\u001a\u00020\fH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
    d2 = {"Lcom/torvenix/pellanix/weight/dialog/VIPCustomerServiceDialog;",
        "Lcom/torvenix/pellanix/basecommons/weight/BamenAbsKtDialog;",
        "Lcom/torvenix/pellanix/databinding/DialogVipCustomerServiceBinding;", "context", "Landroid/content/Context;",
        "info", "Lcom/torvenix/pellanix/bean/VipCustomerBean;",
        "(Landroid/content/Context;Lcom/torvenix/pellanix/bean/VipCustomerBean;)V", "getLayoutId", "",
        "()Ljava/lang/Integer;", "initView", "", "app_btgamemyappRelease"},
    k = 1,
    mv = {1, 6, 0},
    xi = 48
)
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
         window.setLayout(-1, -1);
      }

      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      this.setupViews();
   }

   private final void setupViews() {
      DialogVipCustomerServiceBinding binding = (DialogVipCustomerServiceBinding)this.getBinding();
      TextView tvTitle = binding != null ? binding.tvTitle : null;
      if (tvTitle != null) {
         tvTitle.setText((CharSequence)CommonUtils.INSTANCE.toSpanned(this.customerInfo.getText()));
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         LinearLayoutCompat layoutQq = binding.layoutQq;
         if (layoutQq != null) {
            ViewClickUtils.setThrottledClick(layoutQq, 0L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 1) {
                     QqHelper.startQqChat(VipCustomerServiceDialog.this.getContext(), String.valueOf(VipCustomerServiceDialog.this.customerInfo.getQq()));
                  } else if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 2) {
                     QqHelper.openLink(VipCustomerServiceDialog.this.getContext(), VipCustomerServiceDialog.this.customerInfo.getQqUrl());
                  }

                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            }, 1, (Object)null);
         }
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         LinearLayoutCompat layoutWechat = binding.layoutWechat;
         if (layoutWechat != null) {
            ViewClickUtils.setThrottledClick(layoutWechat, 0L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  if (VipCustomerServiceDialog.this.customerInfo.getQqType() == 1) {
                     QqHelper.openLink(VipCustomerServiceDialog.this.getContext(), VipCustomerServiceDialog.this.customerInfo.getWechatUrl());
                  }

                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            }, 1, (Object)null);
         }
      }

      binding = (DialogVipCustomerServiceBinding)this.getBinding();
      if (binding != null) {
         AppCompatImageView ivClose = binding.ivClose;
         if (ivClose != null) {
            ViewClickUtils.setThrottledClick(ivClose, 0L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(@NotNull View it) {
                  VipCustomerServiceDialog.this.dismiss();
                  return Unit.INSTANCE;
               }
            }, 1, (Object)null);
         }
      }

   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return com.torvenix.btgame.R.layout.dialog_vip_customer_service;
   }
}
