/*
 * Shows a dialog that invites the user to rate one app. The constructor fills the dialog's views
 * from a RecommendPopBean: the icon, corner mark, name, an optional score and up to two tags. It
 * also wires a close button and a rating radio group. Picking a rating calls startPostComment,
 * which maps the checked button to a star count and packs the app's id, icon, name, download
 * count, size text and that count into a Bundle. It then starts PostCommentActivity and dismisses
 * the dialog. Every app field is read through null-checked chains, so a missing AppInfoEntity or
 * AppEntity passes null strings or zero numbers onward.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity;
import com.torvenix.pellanix.basecommons.bean.AppCountEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.bean.RecommendPopBean;
import com.torvenix.btgame.R;

import app.util.ViewClickUtils;
import app.game.binding.DialogPostCommentBinding;
import app.download.okhttp.CommonUtils;
import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PostCommentDialog extends BamenAbsDialog {
   /**
    * Inflated once in the constructor and used as the whole content view; getBinding hands out
    * this same instance.
    */
   @NotNull
   public final DialogPostCommentBinding binding;

   /**
    * context and recommendPopInfo are captured by the rating listener, so startPostComment reads
    * the bean as it is at the time of the tap, not at construction.
    */
   public PostCommentDialog(@NotNull Context context, @NotNull RecommendPopBean recommendPopInfo) {
      super(context);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      String tagsText = null;
      // Inflated with no parent because the dialog window becomes its parent when setContentView
      // runs on the next line.
      DialogPostCommentBinding inflated = DialogPostCommentBinding.inflate(layoutInflater, null, false);
      this.binding = inflated;
      super.setContentView(this.binding.getRoot());
      Window window = super.getWindow();
      // The window is made full width with content height; if getWindow returns null, the sizing
      // is skipped and the content is still set.
      if (window != null) {
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }

      DialogPostCommentBinding binding = this.binding;
      binding.contentText.setText(CommonUtils.INSTANCE.toSpanned(recommendPopInfo.getText()));
      BmRoundCardImageView iconView = binding.appIconView;
      AppInfoEntity appInfo = recommendPopInfo.getAppInfo();
      AppEntity app;
      String icon;
      // Short-circuit evaluation assigns app only when appInfo is non-null; a null appInfo or a
      // null app leaves icon null.
      if (appInfo != null && (app = appInfo.getApp()) != null) {
         icon = app.getIcon();
      } else {
         icon = null;
      }
      iconView.setIconImage(icon);

      // The same BmRoundCardImageView carries both the icon and the corner-mark tag image.
      BmRoundCardImageView tagIconView = binding.appIconView;
      AppInfoEntity cornerInfo = recommendPopInfo.getAppInfo();
      tagIconView.setTagImage(cornerInfo != null ? cornerInfo.getAppCornerMarks() : null);

      TextView nameView = binding.appNameText;
      AppInfoEntity nameInfo = recommendPopInfo.getAppInfo();
      AppEntity nameApp;
      String masterName;
      if (nameInfo != null && (nameApp = nameInfo.getApp()) != null) {
         masterName = nameApp.getMasterName();
      } else {
         masterName = null;
      }
      nameView.setText(masterName);

      // the score is only shown when it parses to a positive number
      if (!TextUtils.isEmpty(recommendPopInfo.getAverageScore())
            && CommonUtils.INSTANCE.parseDoubleOr(recommendPopInfo.getAverageScore(), 0.0) > 0.0) {
         // For example "4.5" parses to 4.5 and is shown. "0", empty text or an unparsable string
         // (which falls back to 0.0) leave both views as the layout defines them.
         binding.scoreText.setText(recommendPopInfo.getAverageScore());
         binding.scoreText.setVisibility(View.VISIBLE);
         binding.scoreContainer.setVisibility(View.VISIBLE);
      }

      // at most the first two tags, joined with a middle dot
      TextView tagView = binding.tagText;
      AppInfoEntity tagInfo = recommendPopInfo.getAppInfo();
      if (tagInfo != null) {
         List<TagsEntity> tags = tagInfo.getTags();
         if (tags != null) {
            // With tags A, B and C, take gives [A, B] and the result is "A · B". The limit of -1
            // means no truncation, so "..." is not appended. Names come from TagNameFunction.
            List<TagsEntity> firstTags = CollectionsKt.take(tags, 2);
            if (firstTags != null) {
               tagsText = CollectionsKt.joinToString(firstTags, " \u00b7 ", "", "", -1, "...", TagNameFunction.INSTANCE);
            }
         }
      }
      // tagsText stays null when appInfo or its tag list is null, which clears the tag text.
      tagView.setText(tagsText);

      AppCompatImageView closeButton = binding.closeButton;
      // Local Kotlin Function1 so that clickNoRepeat can run the dismiss; the arity of 1 matches
      // its single View argument.
      final class DismissClick extends Lambda<Unit> implements Function1<View, Unit> {
         DismissClick() {
            super(1);
         }

         @Override
         public final Unit invoke(@NotNull View it) {
            PostCommentDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      }
      ViewClickUtils.clickNoRepeat(closeButton, 400L, new DismissClick());
      // Any change of the checked button starts the comment screen at once; there is no separate
      // submit step.
      binding.ratingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         public final void onCheckedChanged(RadioGroup group, int checkedId) {
            PostCommentDialog.startPostComment(context, recommendPopInfo, PostCommentDialog.this, group, checkedId);
         }
      });
   }

   @NotNull
   public final DialogPostCommentBinding getBinding() {
      return this.binding;
   }

   /**
    * Builds the extras for PostCommentActivity from the bean, starts it from the given context and
    * only then dismisses dialog.
    */
   public static final void startPostComment(Context context, RecommendPopBean recommendPopInfo, PostCommentDialog dialog, RadioGroup group, int checkedId) {
      // the chosen rating button decides the preselected star count
      float starStep;
      switch (checkedId) {
         // Mapping: rb_trample_thunder 1, rb_bored 2, rb_fun 3, rb_wonderful 4, rb_pushing 5. Any
         // other id, such as -1 when the group's check is cleared, gives 0.
         case R.id.rb_bored:
            starStep = 2.0F;
            break;
         case R.id.rb_fun:
            starStep = 3.0F;
            break;
         case R.id.rb_pushing:
            starStep = 5.0F;
            break;
         case R.id.rb_trample_thunder:
            starStep = 1.0F;
            break;
         case R.id.rb_wonderful:
            starStep = 4.0F;
            break;
         default:
            starStep = 0.0F;
            break;
      }

      Intent intent = new Intent(context, PostCommentActivity.class);
      Bundle bundle = new Bundle();
      AppInfoEntity appInfo = recommendPopInfo.getAppInfo();
      // downloadNum defaults to 0 and sizeStr to null; each is overwritten only when every link of
      // its chain is non-null.
      int downloadNum = 0;
      AppEntity app;
      int id;
      if (appInfo != null && (app = appInfo.getApp()) != null) {
         id = app.getId();
      } else {
         id = 0;
      }
      // A bean without an app still puts the key, with the value 0, so the activity never finds
      // appId absent.
      bundle.putInt("appId", id);

      AppInfoEntity iconInfo = recommendPopInfo.getAppInfo();
      String sizeStr = null;
      AppEntity iconApp;
      String icon;
      if (iconInfo != null && (iconApp = iconInfo.getApp()) != null) {
         icon = iconApp.getIcon();
      } else {
         icon = null;
      }
      bundle.putString("icon", icon);

      AppInfoEntity nameInfo = recommendPopInfo.getAppInfo();
      AppEntity nameApp;
      String masterName;
      if (nameInfo != null && (nameApp = nameInfo.getApp()) != null) {
         masterName = nameApp.getMasterName();
      } else {
         masterName = null;
      }
      bundle.putString("name", masterName);

      AppInfoEntity countInfo = recommendPopInfo.getAppInfo();
      if (countInfo != null) {
         AppCountEntity appCount = countInfo.getAppCount();
         if (appCount != null) {
            downloadNum = appCount.getDownloadNum();
         }
      }
      bundle.putInt("downCount", downloadNum);

      AppInfoEntity packageInfo = recommendPopInfo.getAppInfo();
      if (packageInfo != null) {
         AppPackageEntity androidPackage = packageInfo.getAndroidPackage();
         if (androidPackage != null) {
            sizeStr = androidPackage.getSizeStr();
         }
      }
      bundle.putString("sizeStr", sizeStr);
      bundle.putFloat("starStep", starStep);
      intent.putExtras(bundle);
      context.startActivity(intent);
      // Runs after startActivity, so the dialog closes whichever rating was picked.
      dialog.dismiss();
   }
}
