/*
 * Binds the comment_reply_head layout: a header made from a nested CommentDetailsAppBinding,
 * followed by views for content, images, praise, rating, sorting, reply counts, official reply and
 * thematic sections. The constructor links the nested header as a contained binding, so binding
 * work for it goes through this object. The default-component factories delegate to deprecated
 * overloads that take a component and call ViewDataBinding with the comment_reply_head layout id,
 * casting the result explicitly. No bindable variable is declared, so the class only hands out
 * view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentReplyHeadBinding extends ViewDataBinding {
  /**
   * This is a whole child binding for an included layout rather than a single view. Its own views
   * are reached through it, and setContainedBinding in the constructor ties it to this binding.
   */
  @NonNull
  public final CommentDetailsAppBinding replyHeader;

  @NonNull
  public final CommentAssNineGridView nineGridView;

  @NonNull
  public final AppCompatImageView ivBiu;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageView ivHonorTitle;

  @NonNull
  public final AppCompatTextView tvIlluminated;

  @NonNull
  public final AppCompatTextView tvAuditing;

  @NonNull
  public final AppCompatTextView tvReplyTitle;

  @NonNull
  public final AppCompatImageView ivReply;

  @NonNull
  public final AppCompatTextView tvSortLatest;

  @NonNull
  public final AppCompatImageView ivDivineComment;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  /**
   * sbPraise, ivPraise, tvPraiseCount and flPraise are independent references. This class keeps no
   * state linking them, so any coordination between them is left to callers.
   */
  @NonNull
  public final ShineButton sbPraise;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatImageView ivUserHead;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatImageView ivEssenceComment;

  @NonNull
  public final RatingBar2 ratingBar;

  @NonNull
  public final AppCompatTextView tvReplyCount;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvOfficialReplyTitle;

  @NonNull
  public final AppCompatTextView tvOfficialReplyContent;

  @NonNull
  public final CircleImageView ivOfficialReply;

  @NonNull
  public final AppCompatTextView tvSortDefault;

  @NonNull
  public final FrameLayout flPraise;

  @NonNull
  public final LinearLayoutCompat llThematic;

  @NonNull
  public final RotateTextView tvReward;

  @NonNull
  public final AppCompatTextView tvIpAddress;

  @NonNull
  public final AppCompatTextView tvThematicTitle;

  @NonNull
  public final View viewOfficialReply;

  @NonNull
  public final View viewSortLine;

  @NonNull
  public final View viewReplyLine;

  /**
   * Several parameters share a type (AppCompatTextView, AppCompatImageView, View), so passing two
   * of them in swapped order would still compile and would store the wrong view in each field.
   */
  public CommentReplyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentDetailsAppBinding replyHeader, CommentAssNineGridView nineGridView,
      AppCompatImageView ivBiu, AppCompatTextView tvContent, View viewDivider,
      AppCompatImageView ivHonorTitle, AppCompatTextView tvIlluminated, AppCompatTextView tvAuditing,
      AppCompatTextView tvReplyTitle, AppCompatImageView ivReply, AppCompatTextView tvSortLatest,
      AppCompatImageView ivDivineComment, AppCompatTextView tvPraiseCount, ShineButton sbPraise,
      AppCompatImageView ivPraise, AppCompatTextView tvTime, AppCompatImageView ivUserHead,
      AppCompatTextView tvUserName, AppCompatImageView ivEssenceComment, RatingBar2 ratingBar,
      AppCompatTextView tvReplyCount, AppCompatTextView tvReport, AppCompatTextView tvOfficialReplyTitle,
      AppCompatTextView tvOfficialReplyContent, CircleImageView ivOfficialReply, AppCompatTextView tvSortDefault,
      FrameLayout flPraise, LinearLayoutCompat llThematic, RotateTextView tvReward,
      AppCompatTextView tvIpAddress, AppCompatTextView tvThematicTitle, View viewOfficialReply,
      View viewSortLine, View viewReplyLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyHeader = replyHeader;
    // Reads this.replyHeader, so it has to come after the assignment above. It marks this binding
    // as the container of replyHeader, so the child's rebind requests and executePendingBindings
    // calls are forwarded here instead of running on their own.
    setContainedBinding(this.replyHeader);
    this.nineGridView = nineGridView;
    this.ivBiu = ivBiu;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
    this.ivHonorTitle = ivHonorTitle;
    this.tvIlluminated = tvIlluminated;
    this.tvAuditing = tvAuditing;
    this.tvReplyTitle = tvReplyTitle;
    this.ivReply = ivReply;
    this.tvSortLatest = tvSortLatest;
    this.ivDivineComment = ivDivineComment;
    this.tvPraiseCount = tvPraiseCount;
    this.sbPraise = sbPraise;
    this.ivPraise = ivPraise;
    this.tvTime = tvTime;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.ivEssenceComment = ivEssenceComment;
    this.ratingBar = ratingBar;
    this.tvReplyCount = tvReplyCount;
    this.tvReport = tvReport;
    this.tvOfficialReplyTitle = tvOfficialReplyTitle;
    this.tvOfficialReplyContent = tvOfficialReplyContent;
    this.ivOfficialReply = ivOfficialReply;
    this.tvSortDefault = tvSortDefault;
    this.flPraise = flPraise;
    this.llThematic = llThematic;
    this.tvReward = tvReward;
    this.tvIpAddress = tvIpAddress;
    this.tvThematicTitle = tvThematicTitle;
    this.viewOfficialReply = viewOfficialReply;
    this.viewSortLine = viewSortLine;
    this.viewReplyLine = viewReplyLine;
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false is used only to build layout params for the
    // inflated root. With true, the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // flPraise.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommentReplyHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommentReplyHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_reply_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching, so LayoutInflater
    // does not turn the root element's layout_* attributes from XML into layout params.
    return (CommentReplyHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_reply_head, null, false, component);
  }

  @Deprecated
  public static CommentReplyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder comes from the comment_reply_head id passed here, not from the view, so the view
    // must be the root of that layout for the cast to hold.
    return (CommentReplyHeadBinding) ViewDataBinding.bind(component, view, R.layout.comment_reply_head);
  }
}
