package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.torvenix.btgame.R;

import o.e3.x.w_2;
import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(
   d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\r\n\u0002\b\u0007\u0018\0 %2\u00020\u0001:\u0002%&B\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0014\u001a\u00020\u0015H\u0002J\b\u0010\u0016\u001a\u00020\u0015H\u0016J\u0010\u0010\u0017\u001a\u00020\u00002\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019J\u000e\u0010\u0017\u001a\u00020\u00002\u0006\u0010\u0018\u001a\u00020\u001aJ\u0010\u0010\u0017\u001a\u00020\u00002\b\u0010\u0018\u001a\u0004\u0018\u00010\u001bJ\u0010\u0010\u001c\u001a\u00020\u00002\b\u0010\u001d\u001a\u0004\u0018\u00010\u0019J\u000e\u0010\u001c\u001a\u00020\u00002\u0006\u0010\u001d\u001a\u00020\u001aJ\u0010\u0010\u001c\u001a\u00020\u00002\b\u0010\u001d\u001a\u0004\u0018\u00010\u001bJ\u0010\u0010\u001e\u001a\u00020\u00002\b\u0010\u001f\u001a\u0004\u0018\u00010\u0019J\u0010\u0010\u001e\u001a\u00020\u00002\b\u0010\u001f\u001a\u0004\u0018\u00010 J\u000e\u0010\u001e\u001a\u00020\u00002\u0006\u0010\u001f\u001a\u00020\u001aJ\b\u0010\r\u001a\u00020\u0015H\u0002J\u0010\u0010!\u001a\u00020\u00002\b\u0010\t\u001a\u0004\u0018\u00010\nJ\u000e\u0010\"\u001a\u00020\u00002\u0006\u0010#\u001a\u00020\u001aJ\u0010\u0010\"\u001a\u00020\u00002\b\u0010#\u001a\u0004\u0018\u00010\u001bJ\b\u0010$\u001a\u00020\u0015H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006'"},
   d2 = {"Lcom/torvenix/pellanix/weight/dialog/PrivacyPolicyDialog;", "Landroid/app/Dialog;", "mContext", "Landroid/content/Context;", "canceledOnTouchOutside", "", "(Landroid/content/Context;Z)V", "contentView", "Landroid/view/View;", "listener", "Lcom/torvenix/pellanix/weight/dialog/PrivacyPolicyDialog$OnDialogClickListener;", "getListener", "()Lcom/torvenix/pellanix/weight/dialog/PrivacyPolicyDialog$OnDialogClickListener;", "setListener", "(Lcom/torvenix/pellanix/weight/dialog/PrivacyPolicyDialog$OnDialogClickListener;)V", "tvCancel", "Landroid/widget/TextView;", "tvConfirm", "tvContent", "tvTitle", "initView", "", "onBackPressed", "setCancel", "cancel", "Landroid/text/SpannableStringBuilder;", "", "", "setConfirm", "confirm", "setContent", "content", "", "setOnClickListener", "setTitleText", "title", "show", "Companion", "OnDialogClickListener", "app_btgamemyappRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class PrivacyPolicyDialog extends Dialog {
   public static final int CLICK_CANCEL = 1;
   public static final int CLICK_CONFIRM = 2;
   @d_2
   public static final PrivacyPolicyDialog.PrivacyPolicyDialogFactory FACTORY = new PrivacyPolicyDialog.PrivacyPolicyDialogFactory(null);
   @d_2
   public final Context context;
   public final boolean canceledOnTouchOutside;
   @d_2
   public final View rootView;
   @e_2
   public TextView titleView;
   @e_2
   public TextView contentView;
   @e_2
   public TextView cancelView;
   @e_2
   public TextView confirmView;
   @e_2
   public PrivacyPolicyDialog.OnDialogClickListener listener;

   public PrivacyPolicyDialog(Context mContext, boolean canceledOnTouchOutside) {
      super(mContext);
      this.context = mContext;
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      super.requestWindowFeature(1);
      View view = View.inflate(this.context, R.layout.dialog_privacy_policy, null);
      this.rootView = view;
      super.setContentView(this.rootView);
      this.initView();
      this.setOnClickListener();
   }

   public PrivacyPolicyDialog(Context context, boolean canceledOnTouchOutside, w_2 marker) {
      this(context, canceledOnTouchOutside);
   }

   private final void initView() {
      this.titleView = (TextView) super.findViewById(R.id.tv_title);
      this.contentView = (TextView) super.findViewById(R.id.tv_content);
      this.cancelView = (TextView) super.findViewById(R.id.tv_cancel);
      this.confirmView = (TextView) super.findViewById(R.id.tv_confirm);
      super.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
   }

   private final void setOnClickListener() {
      TextView textView = this.cancelView;
      if (textView != null) {
         textView.setOnClickListener(view -> onCancelClick(this, view));
      }

      textView = this.confirmView;
      if (textView != null) {
         textView.setOnClickListener(view -> onConfirmClick(this, view));
      }
   }

   @Override
   public void show() {
      this.rootView.requestLayout();
      super.show();
   }

   @d_2
   public final PrivacyPolicyDialog setCancel(int cancel) {
      TextView textView = this.cancelView;
      if (textView != null) {
         textView.setText(cancel);
      }

      return this;
   }

   @d_2
   public final PrivacyPolicyDialog setCancel(@e_2 String cancel) {
      if (cancel == null) {
         return this;
      } else {
         TextView textView = this.cancelView;
         if (textView != null) {
            textView.setText(cancel);
         }

         return this;
      }
   }

   @d_2
   public final PrivacyPolicyDialog setCancel(@e_2 SpannableStringBuilder cancel) {
      if (cancel == null) {
         return this;
      } else {
         TextView textView = this.cancelView;
         if (textView != null) {
            textView.setText(cancel);
         }

         return this;
      }
   }

   @d_2
   public final PrivacyPolicyDialog setConfirm(int confirm) {
      TextView textView = this.confirmView;
      if (textView != null) {
         textView.setText(confirm);
      }

      return this;
   }

   @d_2
   public final PrivacyPolicyDialog setConfirm(@e_2 String confirm) {
      if (confirm == null) {
         return this;
      } else {
         TextView textView = this.confirmView;
         if (textView != null) {
            textView.setText(confirm);
         }

         return this;
      }
   }

   @d_2
   public final PrivacyPolicyDialog setConfirm(@e_2 SpannableStringBuilder confirm) {
      if (confirm == null) {
         return this;
      } else {
         TextView textView = this.confirmView;
         if (textView != null) {
            textView.setText(confirm);
         }

         return this;
      }
   }

   @d_2
   public final PrivacyPolicyDialog setContent(int content) {
      TextView textView = this.contentView;
      if (textView != null) {
         textView.setText(content);
      }

      return this;
   }

   @d_2
   public final PrivacyPolicyDialog setContent(@e_2 CharSequence content) {
      if (content == null) {
         return this;
      } else {
         TextView textView = this.contentView;
         if (textView != null) {
            textView.setText(content);
         }

         return this;
      }
   }

   @d_2
   public final PrivacyPolicyDialog setContent(@e_2 SpannableStringBuilder content) {
      if (content == null) {
         return this;
      } else {
         TextView textView = this.contentView;
         if (textView != null) {
            textView.setText(content);
         }

         textView = this.contentView;
         if (textView != null) {
            textView.setHighlightColor(0);
         }

         // makes clickable spans in the content react to taps
         textView = this.contentView;
         if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
         }

         return this;
      }
   }

   // the back key does not close this dialog
   @Override
   public void onBackPressed() {
   }

   @d_2
   public final PrivacyPolicyDialog setTitleText(int title) {
      TextView textView = this.titleView;
      if (textView != null) {
         textView.setText(title);
      }

      return this;
   }

   @d_2
   public final PrivacyPolicyDialog setTitleText(@e_2 String title) {
      if (title == null) {
         return this;
      } else {
         TextView textView = this.titleView;
         if (textView != null) {
            textView.setText(title);
         }

         return this;
      }
   }

   @e_2
   public final PrivacyPolicyDialog.OnDialogClickListener getListener() {
      return this.listener;
   }

   public final void setListener(@e_2 PrivacyPolicyDialog.OnDialogClickListener listener) {
      this.listener = listener;
   }

   @d_2
   public final PrivacyPolicyDialog setListener2(@e_2 PrivacyPolicyDialog.OnDialogClickListener listener) {
      this.listener = listener;
      return this;
   }

   public static final void onCancelClick(PrivacyPolicyDialog dialog, View view) {
      OnDialogClickListener listener = dialog.listener;
      if (listener != null && listener != null) {
         listener.onClick(dialog, 1);
      }

      dialog.dismiss();
   }

   public static final void onConfirmClick(PrivacyPolicyDialog dialog, View view) {
      OnDialogClickListener listener = dialog.listener;
      if (listener != null && listener != null) {
         listener.onClick(dialog, 2);
      }

      dialog.dismiss();
   }

   public static final class PrivacyPolicyDialogFactory {
      public PrivacyPolicyDialogFactory() {
      }

      @d_2
      public final PrivacyPolicyDialog create(@d_2 Context context, boolean canceledOnTouchOutside) {
         return new PrivacyPolicyDialog(context, canceledOnTouchOutside, null);
      }

      @d_2
      public final PrivacyPolicyDialog create(@d_2 Context context) {
         return new PrivacyPolicyDialog(context, true, null);
      }

      public PrivacyPolicyDialogFactory(w_2 marker) {
         this();
      }
   }

   public interface OnDialogClickListener {
      void onClick(@e_2 PrivacyPolicyDialog dialog, int which);
   }
}
