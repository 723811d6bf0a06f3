/*
 * Shows a title-less dialog from the dialog_privacy_policy layout, with a title, content text and
 * cancel and confirm buttons. Dialogs are built through FACTORY.create. The constructor inflates
 * the layout, looks up the four TextViews and attaches the click handlers, so the chainable
 * setters can be called in any order before show. A tap on cancel or confirm reports CLICK_CANCEL
 * or CLICK_CONFIRM to the listener, if one is set, and then dismisses the dialog. Back presses are
 * ignored, so closing it takes one of those buttons, a touch outside when allowed, or a direct
 * dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvenix.btgame.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyPolicyDialog extends Dialog {
   /**
    * These values reach OnDialogClickListener.onClick as which.
    */
   public static final int CLICK_CANCEL = 1;
   public static final int CLICK_CONFIRM = 2;
   /**
    * Shared factory; its create(context) overload sets canceledOnTouchOutside to true.
    */
   @NotNull
   public static final PrivacyPolicyDialog.PrivacyPolicyDialogFactory FACTORY = new PrivacyPolicyDialog.PrivacyPolicyDialogFactory(null);
   @NotNull
   public final Context context;
   /**
    * Applied in initView. When it is true, a touch outside cancels the dialog without calling the
    * listener, since only the two buttons report to it.
    */
   public final boolean canceledOnTouchOutside;
   @NotNull
   public final View rootView;
   /**
    * The four views are assigned in initView. Any of them is null if the layout lacks its id, and
    * the setters for that view then do nothing.
    */
   @Nullable
   public TextView titleView;
   @Nullable
   public TextView contentView;
   @Nullable
   public TextView cancelView;
   @Nullable
   public TextView confirmView;
   /**
    * Optional; when it is null, button taps still dismiss the dialog.
    */
   @Nullable
   public PrivacyPolicyDialog.OnDialogClickListener listener;

   /**
    * Order matters: requestWindowFeature must come before setContentView, and initView must run
    * before setOnClickListener, which reads the views it assigns.
    */
   public PrivacyPolicyDialog(Context mContext, boolean canceledOnTouchOutside) {
      super(mContext);
      this.context = mContext;
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      super.requestWindowFeature(Window.FEATURE_NO_TITLE);
      View view = View.inflate(this.context, R.layout.dialog_privacy_policy, null);
      this.rootView = view;
      super.setContentView(this.rootView);
      this.initView();
      this.setOnClickListener();
   }

   /**
    * The marker argument is not read; this only delegates to the two-argument constructor for the
    * factory.
    */
   public PrivacyPolicyDialog(Context context, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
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
         // Both buttons go through static handlers that take the dialog, so they share the same
         // report-then-dismiss path.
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

   /**
    * The int overloads treat the value as a string resource id and need no null check.
    */
   @NotNull
   public final PrivacyPolicyDialog setCancel(int cancel) {
      TextView textView = this.cancelView;
      if (textView != null) {
         textView.setText(cancel);
      }

      return this;
   }

   @NotNull
   public final PrivacyPolicyDialog setCancel(@Nullable String cancel) {
      // A null argument keeps the text the view already has instead of clearing it; every nullable
      // setter here behaves this way.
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

   @NotNull
   public final PrivacyPolicyDialog setCancel(@Nullable SpannableStringBuilder cancel) {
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

   @NotNull
   public final PrivacyPolicyDialog setConfirm(int confirm) {
      TextView textView = this.confirmView;
      if (textView != null) {
         textView.setText(confirm);
      }

      return this;
   }

   @NotNull
   public final PrivacyPolicyDialog setConfirm(@Nullable String confirm) {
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

   @NotNull
   public final PrivacyPolicyDialog setConfirm(@Nullable SpannableStringBuilder confirm) {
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

   @NotNull
   public final PrivacyPolicyDialog setContent(int content) {
      TextView textView = this.contentView;
      if (textView != null) {
         textView.setText(content);
      }

      return this;
   }

   /**
    * Java picks this overload at compile time for any CharSequence whose static type is not
    * SpannableStringBuilder, such as a SpannableString. Such text is shown, but without
    * LinkMovementMethod its clickable spans do not react to taps.
    */
   @NotNull
   public final PrivacyPolicyDialog setContent(@Nullable CharSequence content) {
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

   @NotNull
   public final PrivacyPolicyDialog setContent(@Nullable SpannableStringBuilder content) {
      if (content == null) {
         return this;
      } else {
         TextView textView = this.contentView;
         if (textView != null) {
            textView.setText(content);
         }

         // A transparent highlight stops a colored background from showing on a span while it is
         // pressed.
         textView = this.contentView;
         if (textView != null) {
            textView.setHighlightColor(Color.TRANSPARENT);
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

   @NotNull
   public final PrivacyPolicyDialog setTitleText(int title) {
      TextView textView = this.titleView;
      if (textView != null) {
         textView.setText(title);
      }

      return this;
   }

   @NotNull
   public final PrivacyPolicyDialog setTitleText(@Nullable String title) {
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

   @Nullable
   public final PrivacyPolicyDialog.OnDialogClickListener getListener() {
      return this.listener;
   }

   public final void setListener(@Nullable PrivacyPolicyDialog.OnDialogClickListener listener) {
      this.listener = listener;
   }

   /**
    * Same effect as setListener, but returns the dialog so the call can sit in a setter chain;
    * passing null removes the listener.
    */
   @NotNull
   public final PrivacyPolicyDialog setOnDialogClickListener(@Nullable PrivacyPolicyDialog.OnDialogClickListener listener) {
      this.listener = listener;
      return this;
   }

   /**
    * The listener runs before dismiss, while the dialog is still showing. An exception thrown by
    * the listener skips the dismiss.
    */
   public static final void onCancelClick(PrivacyPolicyDialog dialog, View view) {
      OnDialogClickListener listener = dialog.listener;
      if (listener != null && listener != null) {
         listener.onClick(dialog, CLICK_CANCEL);
      }

      dialog.dismiss();
   }

   /**
    * Mirrors onCancelClick, reporting CLICK_CONFIRM instead.
    */
   public static final void onConfirmClick(PrivacyPolicyDialog dialog, View view) {
      OnDialogClickListener listener = dialog.listener;
      if (listener != null && listener != null) {
         listener.onClick(dialog, CLICK_CONFIRM);
      }

      dialog.dismiss();
   }

   /**
    * Each create call builds a new dialog; nothing is cached.
    */
   public static final class PrivacyPolicyDialogFactory {
      public PrivacyPolicyDialogFactory() {
      }

      @NotNull
      public final PrivacyPolicyDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
         return new PrivacyPolicyDialog(context, canceledOnTouchOutside, null);
      }

      @NotNull
      public final PrivacyPolicyDialog create(@NotNull Context context) {
         return new PrivacyPolicyDialog(context, true, null);
      }

      public PrivacyPolicyDialogFactory(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * which is CLICK_CANCEL or CLICK_CONFIRM, and dialog is the instance whose button was tapped.
    */
   public interface OnDialogClickListener {
      void onClick(@Nullable PrivacyPolicyDialog dialog, int which);
   }
}
