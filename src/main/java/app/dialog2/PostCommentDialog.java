package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.app.databinding.DialogPostCommentBinding;
import app.download.okhttp.CommonUtils;
import com.example.app.forum.dialog.BaseDialog;

import java.util.List;

import o.e3.w.l_2;
import o.e3.x.n0;
import o.i0;
import o.l2;
import o.u2.g0;

import s.d.a.d_2;

@i0(
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"},
   d2 = {"Lcom/torvenix/pellanix/weight/dialog/PostCommentDialog;", "Lcom/torvenix/pellanix/forum/dialog/BamenAbsDialog;", "context", "Landroid/content/Context;", "recommendPopInfo", "Lcom/torvenix/pellanix/bean/RecommendPopBean;", "(Landroid/content/Context;Lcom/torvenix/pellanix/bean/RecommendPopBean;)V", "binding", "Lcom/torvenix/pellanix/databinding/DialogPostCommentBinding;", "getBinding", "()Lcom/torvenix/pellanix/databinding/DialogPostCommentBinding;", "app_btgamemyappRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class PostCommentDialog extends BaseDialog {
   @d_2
   public final DialogPostCommentBinding binding;

   public PostCommentDialog(@d_2 Context context, @d_2 RecommendPopBean recommendPopInfo) {
      super(context);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      String tagsText = null;
      DialogPostCommentBinding inflated = DialogPostCommentBinding.inflate(layoutInflater, null, false);
      this.binding = inflated;
      super.setContentView(this.binding.getRoot());
      Window window = super.getWindow();
      if (window != null) {
         window.setLayout(-1, -2);
      }

      DialogPostCommentBinding binding = this.binding;
      binding.contentText.setText(CommonUtils.INSTANCE.toSpanned(recommendPopInfo.getText()));
      BmRoundCardImageView iconView = binding.appIconView;
      AppInfoEntity appInfo = recommendPopInfo.getAppInfo();
      AppEntity app;
      String icon;
      if (appInfo != null && (app = appInfo.getApp()) != null) {
         icon = app.getIcon();
      } else {
         icon = null;
      }
      iconView.setIconImage(icon);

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
         binding.scoreText.setText(recommendPopInfo.getAverageScore());
         binding.scoreText.setVisibility(0);
         binding.scoreContainer.setVisibility(0);
      }

      // at most the first two tags, joined with a middle dot
      TextView tagView = binding.tagText;
      AppInfoEntity tagInfo = recommendPopInfo.getAppInfo();
      if (tagInfo != null) {
         List<TagsEntity> tags = tagInfo.getTags();
         if (tags != null) {
            List firstTags = g0.f(tags, 2);
            if (firstTags != null) {
               tagsText = g0.a(firstTags, " \u00b7 ", null, null, 0, null, TagNameFunction.INSTANCE, 30, null);
            }
         }
      }
      tagView.setText(tagsText);

      AppCompatImageView closeButton = binding.closeButton;
      final class DismissClick extends n0 implements l_2 {
         DismissClick() {
            super(1);
         }

         public final void invoke(@d_2 View it) {
            PostCommentDialog.this.dismiss();
         }

         @Override
         public Object invoke(Object view) {
            this.invoke((View) view);
            return l2.a;
         }
      }
      ViewClickUtils.clickThrottled$default(closeButton, 0L, new DismissClick(), 1, null);
      binding.ratingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         public final void onCheckedChanged(RadioGroup group, int checkedId) {
            PostCommentDialog.startPostComment(context, recommendPopInfo, PostCommentDialog.this, group, checkedId);
         }
      });
   }

   @d_2
   public final DialogPostCommentBinding getBinding() {
      return this.binding;
   }

   public static final void startPostComment(Context context, RecommendPopBean recommendPopInfo, PostCommentDialog dialog, RadioGroup group, int checkedId) {
      // the chosen rating button decides the preselected star count
      float starStep;
      switch (checkedId) {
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
      int downloadNum = 0;
      AppEntity app;
      int id;
      if (appInfo != null && (app = appInfo.getApp()) != null) {
         id = app.getId();
      } else {
         id = 0;
      }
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
      dialog.dismiss();
   }
}
