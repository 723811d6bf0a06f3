/*
 * Shows a guide dialog with a five-page image banner and two actions: close, or open a profile in
 * an external app. The constructor inflates the binding, installs it, stretches the window to full
 * width with wrapped height, and then runs initView, which builds the banner and wires both taps.
 * The jump action first checks that the app with the hard-coded package name is installed. Only
 * then does it start an intent for the fixed profile URI and dismiss; otherwise it shows a toast
 * and the dialog stays open.
 */
package app.welfare.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;
import app.download.util.AppInstallChecker;
import app.usercenter.binding.DialogTiktokFollowGuideBinding;
import app.util.ToastHelper;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.usercenter.R;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import welfare.rebate.ui.adapter.FollowGuideBannerAdapter;

public final class TikTokFollowGuideDialog extends BamenAbsDialog {
   @NotNull
   public final DialogTiktokFollowGuideBinding binding;

   public TikTokFollowGuideDialog(@NotNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      DialogTiktokFollowGuideBinding inflated = DialogTiktokFollowGuideBinding.inflate(this.getLayoutInflater(), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, null, false)");
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      // Width fills the screen and height follows the content; if there is no window, the default
      // size remains.
      Window window = this.getWindow();
      if(window != null) {
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }

      this.initView();
   }

   @NotNull
   public final DialogTiktokFollowGuideBinding getBinding() {
      return this.binding;
   }

   public final void initView() {
      // Pages appear in the order they are added, first through fifth, and the adapter receives
      // this list of drawable resource IDs.
      ArrayList images = new ArrayList();
      Integer image = Integer.valueOf(R.drawable.ic_follow_guide_first);
      images.add(image);
      image = Integer.valueOf(R.drawable.ic_follow_guide_second);
      images.add(image);
      image = Integer.valueOf(R.drawable.ic_follow_guide_third);
      images.add(image);
      image = Integer.valueOf(R.drawable.ic_follow_guide_fourth);
      images.add(image);
      image = Integer.valueOf(R.drawable.ic_follow_guide_fifth);
      images.add(image);
      DialogTiktokFollowGuideBinding binding = this.binding;
      binding.banner.setAdapter(new FollowGuideBannerAdapter((List)images));
      binding.banner.setIndicator(new RectangleIndicator(this.getContext()));
      // Blocking descendant focus stops the banner's page views from taking focus.
      binding.banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      // Indicator sizes are converted from dp, so on a screen with density 3 the selected mark is
      // 24 px wide and the others are 12 px wide, 12 px tall and 12 px apart.
      binding.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(8.0F));
      binding.banner.setIndicatorNormalWidth(BannerUtils.dp2px(4.0F));
      binding.banner.setIndicatorHeight(BannerUtils.dp2px(4.0F));
      binding.banner.setIndicatorSpace(BannerUtils.dp2px(4.0F));
      binding.banner.setIndicatorSelectedColor(ContextCompat.getColor(this.getContext(), R.color.main_color));
      binding.banner.setIndicatorNormalColor(ContextCompat.getColor(this.getContext(), R.color.color_d8d8d8));
      binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
      IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
      margins.topMargin = BannerUtils.dp2px(10.0F);
      binding.banner.setIndicatorMargins(margins);
      binding.banner.setIndicatorRadius(20);
      AppCompatImageView closeImage = binding.closeImage;
      Intrinsics.checkNotNullExpressionValue(closeImage, "ivClose");
      ViewClickUtils.setClickListener(closeImage, new Function1() {
         public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            TikTokFollowGuideDialog.this.dismiss();
         }

         @Override
         public Object invoke(Object arg) {
            this.onClick((View)arg);
            return Unit.INSTANCE;
         }
      });
      AppCompatTextView goTiktokText = binding.titleText;
      Intrinsics.checkNotNullExpressionValue(goTiktokText, "tvGoTiktok");
      // The dialog is dismissed only after startActivity returns, so if starting the activity
      // throws, the dialog stays open; the toast branch never dismisses.
      ViewClickUtils.setClickListener(goTiktokText, new Function1() {
         public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if(AppInstallChecker.isInstalled(TikTokFollowGuideDialog.this.getContext(), "com.ss.android.ugc.aweme")) {
               Intent intent = new Intent();
               intent.setData(Uri.parse("snssdk1128://user/profile/1234567890"));
               TikTokFollowGuideDialog.this.getContext().startActivity(intent);
               TikTokFollowGuideDialog.this.dismiss();
            } else {
               ToastHelper.showToast("未安装此应用");
            }

         }

         @Override
         public Object invoke(Object arg) {
            this.onClick((View)arg);
            return Unit.INSTANCE;
         }
      });
   }
}
