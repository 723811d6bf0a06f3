package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ViewClickUtils;
import app.download.okhttp.CommonUtils;
import app.game.binding.HighQualityCommentRewardDialogBinding;
import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighQualityCommentRewardDialog extends BamenAbsDialog {
   @NotNull
   public final HighQualityCommentRewardDialogBinding binding;
   @NotNull
   public final Function0<Unit> onDismiss;

   public HighQualityCommentRewardDialog(@Nullable Context context, @Nullable String rewardContent, @NotNull final Function0<Unit> claimRewards, @NotNull Function0<Unit> dismiss) {
      super(context);
      this.onDismiss = dismiss;
      HighQualityCommentRewardDialogBinding inflated = HighQualityCommentRewardDialogBinding.inflate(this.getLayoutInflater(), (ViewGroup)null, false);
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      Window window = this.getWindow();
      if (window != null) {
         // full width, wrap content height
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }

      HighQualityCommentRewardDialogBinding views = this.binding;
      views.rewardContentText.setText(CommonUtils.INSTANCE.toSpanned(rewardContent));
      AppCompatImageView ivClaimRewards = views.claimRewardsIcon;
      ViewClickUtils.clickNoRepeat(ivClaimRewards, 400L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(@NotNull View it) {
            claimRewards.invoke();
            HighQualityCommentRewardDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      });
      AppCompatImageView ivClose = views.closeIcon;
      ViewClickUtils.clickNoRepeat(ivClose, 400L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(@NotNull View it) {
            HighQualityCommentRewardDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      });
      this.setOnDismissListener(dialogInterface -> this.onDismiss.invoke());
   }

   @NotNull
   public final HighQualityCommentRewardDialogBinding getBinding() {
      return this.binding;
   }

   @NotNull
   public final Function0<Unit> getOnDismiss() {
      return this.onDismiss;
   }
}
