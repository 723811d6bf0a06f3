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

/**
 * Binding for the comment_reply_head layout. Every view field is final and is set once in the
 * constructor, so adding or removing a view means changing the field, the constructor parameter
 * and the assignment together.
 */
public abstract class CommentReplyHeadBinding extends ViewDataBinding {
  /**
   * This field holds the binding of an included layout, not a plain view. The constructor
   * registers it as a child binding.
   */
  @NonNull
  public final CommentDetailsAppBinding replyHeader;

  @NonNull
  public final CommentAssNineGridView imageGrid;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView floorText;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView replyCountText;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final RatingBar2 ratingBar;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final RotateTextView tagText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * Views are assigned by position. Many arguments share a type, so swapping two of them still
   * compiles but silently binds the wrong views. _localFieldCount is passed straight to the base
   * class.
   */
  public CommentReplyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentDetailsAppBinding replyHeader, CommentAssNineGridView imageGrid,
      AppCompatImageView avatarImage, AppCompatTextView nameText, View divider,
      AppCompatImageView vipIcon, AppCompatTextView timeText, AppCompatTextView floorText,
      AppCompatTextView replyText, AppCompatImageView levelIcon, AppCompatTextView dateText,
      AppCompatImageView badgeIcon, AppCompatTextView countText, ShineButton likeButton,
      AppCompatImageView shareIcon, AppCompatTextView moreText, AppCompatImageView moreIcon,
      AppCompatTextView replyCountText, AppCompatImageView starIcon, RatingBar2 ratingBar,
      AppCompatTextView scoreText, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView contentText, CircleImageView userAvatar, AppCompatTextView userName,
      FrameLayout container, LinearLayoutCompat actionLayout, RotateTextView tagText,
      AppCompatTextView hintText, AppCompatTextView footerText, View dividerTop,
      View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyHeader = replyHeader;
    // This registers the included binding as a child, so pending bindings and a lifecycle owner
    // set on this binding also reach the header. Without it, the header's expressions would not
    // refresh along with this one. It must come after the assignment above, because it reads the
    // field.
    setContainedBinding(this.replyHeader);
    this.imageGrid = imageGrid;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.divider = divider;
    this.vipIcon = vipIcon;
    this.timeText = timeText;
    this.floorText = floorText;
    this.replyText = replyText;
    this.levelIcon = levelIcon;
    this.dateText = dateText;
    this.badgeIcon = badgeIcon;
    this.countText = countText;
    this.likeButton = likeButton;
    this.shareIcon = shareIcon;
    this.moreText = moreText;
    this.moreIcon = moreIcon;
    this.replyCountText = replyCountText;
    this.starIcon = starIcon;
    this.ratingBar = ratingBar;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.container = container;
    this.actionLayout = actionLayout;
    this.tagText = tagText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommentReplyHeadBinding bind(@NonNull View view) {
    // The view must be the root of an inflated comment_reply_head layout, because it is matched
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.comment_reply_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.comment_reply_head, null, false, component);
  }

  @Deprecated
  public static CommentReplyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.comment_reply_head);
  }
}
