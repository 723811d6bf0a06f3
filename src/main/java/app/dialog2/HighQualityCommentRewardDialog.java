package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ViewClickUtils;
import app.download.okhttp.CommonUtils;
import app.game.binding.HighQualityCommentRewardDialogBinding;
import com.app.main.forum.dialog.BaseDialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B5\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\nR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0011"},
    d2 = {"Lcom/torvenix/pellanix/weight/dialog/HighQualityCommentRewardDialog;",
        "Lcom/torvenix/pellanix/forum/dialog/BamenAbsDialog;", "context", "Landroid/content/Context;", "rewardContent",
        "", "claimRewards", "Lkotlin/Function0;", "", "dismiss",
        "(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V",
        "binding", "Lcom/torvenix/pellanix/databinding/DialogHighQualityCommentRewardBinding;", "getBinding",
        "()Lcom/torvenix/pellanix/databinding/DialogHighQualityCommentRewardBinding;", "getDismiss",
        "()Lkotlin/jvm/functions/Function0;", "app_btgamemyappRelease"},
    k = 1,
    mv = {1, 6, 0},
    xi = 48
)
public final class HighQualityCommentRewardDialog extends BaseDialog {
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
         window.setLayout(-1, -2);
      }

      HighQualityCommentRewardDialogBinding views = this.binding;
      views.tvRewardContent.setText((CharSequence)CommonUtils.INSTANCE.toSpanned(rewardContent));
      AppCompatImageView ivClaimRewards = views.ivClaimRewards;
      ViewClickUtils.setThrottledClick(ivClaimRewards, 0L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(@NotNull View it) {
            claimRewards.invoke();
            HighQualityCommentRewardDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      }, 1, (Object)null);
      AppCompatImageView ivClose = views.ivClose;
      ViewClickUtils.setThrottledClick(ivClose, 0L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(@NotNull View it) {
            HighQualityCommentRewardDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      }, 1, (Object)null);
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
