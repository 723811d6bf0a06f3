/*
 * Shows small PopupWindows built from inflated layouts, sends each item tap to a ResultCallback
 * and then dismisses the popup. The show methods sit on a single shared companion instance, and
 * all of them build their window through createPopupWindow so every popup gets the same setup. The
 * text and two-item popups are placed by calculatePosition against the right screen edge and
 * report 0 when tapped. The order popup drops down under its anchor, highlights the current choice
 * and reports the label string that was tapped. A popup is shown only when an anchor is given.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.basecommons.R;

import app.config.callback.ResultCallback;

import com.torvenix.pellanix.basecommons.utils.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PopupShowUtils {
   /**
    * This is the shared instance through which callers reach the show methods. calculatePosition
    * is also reached through it.
    */
   @NotNull
   public static final PopupShowUtils.Companion companion = new PopupShowUtils.Companion(null);

   public static final class Companion {
      public Companion() {
      }

      /**
       * The popup's listener runs this method. It reports 0 no matter which item was tapped, so
       * callers tell items apart only by which callback fires.
       */
      public static final void onFirstItemClick(ResultCallback callback, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback != null) {
            callback.onResult(0);
         }

         popupWindow.dismiss();
      }

      /**
       * This reports the same value, 0, as the first item. Only the callback used is different.
       */
      public static final void onSecondItemClick(ResultCallback callback2, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback2 != null) {
            callback2.onResult(0);
         }

         popupWindow.dismiss();
      }

      /**
       * A null or empty title keeps whatever text the layout already has.
       */
      public final void showTextPopup(@Nullable View anchor, @Nullable Context context, @Nullable String title, @Nullable ResultCallback<Integer> callback) {
         View view = View.inflate(context, R.layout.popup_simple_textview, null);
         LinearLayout linearContainer = (LinearLayout)view.findViewById(R.id.linear_container);
         TextView tv1 = (TextView)view.findViewById(R.id.tv);
         if (!TextUtils.isEmpty(title)) {
            tv1.setText(title);
         }

         // This fails at once if inflation gave back null, before any window is created.
         Intrinsics.checkNotNullExpressionValue(view, "view");
         PopupWindow popupWindow = this.createPopupWindow(view);
         // The listener is set on the whole container, so a tap anywhere in the popup counts, not
         // only a tap on the text.
         linearContainer.setOnClickListener(it -> onTextPopupClick(callback, popupWindow, it));
         // With a null anchor, the popup is built and wired up but never shown.
         if (anchor != null) {
            int[] location = PopupShowUtils.companion.calculatePosition(anchor, view);
            // calculatePosition lines the popup's right edge up with the screen's right edge, so
            // this moves it 30 px away from that edge. For example, a screen 1080 px wide and a
            // popup 300 px wide give x = 780, which becomes 750.
            location[0] -= 30;
            popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1]);
         }

      }

      /**
       * This reports the second label exactly as passed in, even if that label was empty and the
       * layout's default text was shown instead.
       */
      public static final void onSecondOrderClick(ResultCallback callback2, String title1, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback2 != null) {
            callback2.onResult(title1);
         }

         popupWindow.dismiss();
      }

      public static final void onThirdOrderClick(ResultCallback callback3, String title2, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback3 != null) {
            callback3.onResult(title2);
         }

         popupWindow.dismiss();
      }

      /**
       * The text popup reports 0 and then dismisses.
       */
      public static final void onTextPopupClick(ResultCallback callback, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback != null) {
            callback.onResult(0);
         }

         popupWindow.dismiss();
      }

      /**
       * Each label has its own callback, and both callbacks receive 0.
       */
      public final void showTwoItemPopup(@Nullable View anchor, @Nullable Context context, @Nullable String title1, @Nullable String title2, @Nullable ResultCallback<Integer> callback, @Nullable ResultCallback<Integer> callback2) {
         View view = View.inflate(context, R.layout.popup_two_item_textview, null);
         TextView tv1 = (TextView)view.findViewById(R.id.tv1);
         if (!TextUtils.isEmpty(title1)) {
            tv1.setText(title1);
         }

         TextView tv2 = (TextView)view.findViewById(R.id.tv2);
         if (!TextUtils.isEmpty(title2)) {
            tv2.setText(title2);
         }

         Intrinsics.checkNotNullExpressionValue(view, "view");
         PopupWindow popupWindow = this.createPopupWindow(view);
         tv1.setOnClickListener(it -> onFirstItemClick(callback, popupWindow, it));
         tv2.setOnClickListener(it -> onSecondItemClick(callback2, popupWindow, it));
         if (anchor != null) {
            int[] location = PopupShowUtils.companion.calculatePosition(anchor, view);
            location[0] -= 30;
            popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1]);
         }

      }

      /**
       * The labels order, title1 and title2 fill the three rows in that order. cur chooses which
       * row is highlighted, and a tap reports the matching label string.
       */
      public final void showOrderPopup(@Nullable View anchor, @Nullable Context context_order, @Nullable String cur, @Nullable String order, @Nullable String title1, @Nullable String title2, @Nullable ResultCallback<String> callback, @Nullable ResultCallback<String> callback2, @Nullable ResultCallback<String> callback3, @Nullable PopupWindow.OnDismissListener dismissListener) {
         View view = View.inflate(context_order, R.layout.popup_order_textview, null);
         TextView tv1 = (TextView)view.findViewById(R.id.tv1);
         if (!TextUtils.isEmpty(order)) {
            tv1.setText(order);
         }

         TextView tv2 = (TextView)view.findViewById(R.id.tv2);
         if (!TextUtils.isEmpty(title1)) {
            tv2.setText(title1);
         }

         TextView tv3 = (TextView)view.findViewById(R.id.tv3);
         if (!TextUtils.isEmpty(title2)) {
            tv3.setText(title2);
         }

         // Highlight the entry matching the current selection
         if (context_order != null) {
            // The checks run in order, so if the same label appears twice only the first matching
            // row is highlighted. If cur matches no label, nothing is highlighted. areEqual treats
            // two nulls as equal, so a null cur with a null order highlights the first row.
            if (Intrinsics.areEqual((Object)cur, (Object)order)) {
               tv1.setTextColor(ContextCompat.getColor(context_order, R.color.main_color));
            } else if (Intrinsics.areEqual((Object)cur, (Object)title1)) {
               tv2.setTextColor(ContextCompat.getColor(context_order, R.color.main_color));
            } else if (Intrinsics.areEqual((Object)cur, (Object)title2)) {
               tv3.setTextColor(ContextCompat.getColor(context_order, R.color.main_color));
            }
         }

         Intrinsics.checkNotNullExpressionValue(view, "view");
         PopupWindow popupWindow = this.createPopupWindow(view);
         tv1.setOnClickListener(it -> onFirstOrderClick(callback, order, popupWindow, it));
         tv2.setOnClickListener(it -> onSecondOrderClick(callback2, title1, popupWindow, it));
         tv3.setOnClickListener(it -> onThirdOrderClick(callback3, title2, popupWindow, it));
         if (anchor != null) {
            // This drops the popup 10 px below the anchor with no horizontal offset. The gravity
            // value 80 is Gravity.BOTTOM.
            popupWindow.showAsDropDown(anchor, 0, 10, 80);
         }

         // The dismiss listener is attached after the popup is shown. It still runs on every later
         // dismissal, including the one that follows an item tap.
         if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
         }

      }

      public static final void onFirstOrderClick(ResultCallback callback, String order, PopupWindow popupWindow, View it) {
         Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
         if (callback != null) {
            callback.onResult(order);
         }

         popupWindow.dismiss();
      }

      private final PopupWindow createPopupWindow(View view) {
         // The -2 values are WRAP_CONTENT, so the window takes the measured size of its content.
         PopupWindow popupWindow = new PopupWindow(view, -2, -2);
         popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // With a background set and outside touches enabled, a touch outside the popup dismisses
         // it. Being focusable also lets the popup receive key events such as back.
         popupWindow.setOutsideTouchable(true);
         popupWindow.setFocusable(true);
         popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
         return popupWindow;
      }

      // Places the popup at the right screen edge, above the anchor when there is not enough room below it
      private final int[] calculatePosition(View anchor, View contentView) {
         int[] position = new int[2];
         int[] location = new int[2];
         anchor.getLocationOnScreen(location);
         int anchorHeight = anchor.getHeight();
         int yScreen = DisplayUtils.getScreenHeight(anchor.getContext());
         int xScreen = DisplayUtils.getScreenWidth(anchor.getContext());
         // Measuring with zero (UNSPECIFIED) specs gives the content's natural size before the
         // view has ever been laid out.
         contentView.measure(0, 0);
         int popupHeight = contentView.getMeasuredHeight();
         int pupupWidth = contentView.getMeasuredWidth();
         // The room below the anchor is the screen height minus the anchor's top and its height.
         // For example, with a screen 2000 px tall, an anchor top of 1800 and an anchor height of
         // 100, only 100 px remain. A popup 300 px tall then goes at y = 1500, so it ends at the
         // anchor's top.
         boolean flag = yScreen - location[1] - anchorHeight < popupHeight;
         if (flag) {
            position[0] = xScreen - pupupWidth;
            position[1] = location[1] - popupHeight;
         } else {
            position[0] = xScreen - pupupWidth;
            // When the popup fits below, it starts right at the anchor's bottom edge.
            position[1] = location[1] + anchorHeight;
         }

         return position;
      }

      /**
       * This constructor only delegates to the no-argument one. The static field above calls it
       * with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
