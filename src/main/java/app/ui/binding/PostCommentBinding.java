/*
 * Holds final references to the views of activity_post_comment. These are an action bar, a Banner,
 * an avatar image, two LinearLayoutCompat containers, a MultiPickResultView, a submit button, a
 * PLEditText, an AndRatingBar with a RelativeLayout, and six AppCompatTextViews. The class
 * declares no bindable variables, so nothing here pushes data into the views; they are filled
 * directly through the fields. The static inflate and bind methods feed DataBindingUtil's default
 * component into deprecated overloads, which let ViewDataBinding create the binding for the layout
 * id and cast it to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

public abstract class PostCommentBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat leftContainer;

  @NonNull
  public final LinearLayoutCompat rightContainer;

  @NonNull
  public final MultiPickResultView pickResultView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final PLEditText contentEditText;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView likeCountText;

  @NonNull
  public final AppCompatTextView replyCountText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Parameters arrive in the same order as the fields. The six consecutive AppCompatTextView
   * parameters share a type, as do the two LinearLayoutCompat ones, so transposing any of them
   * compiles but binds the wrong view.
   */
  public PostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Banner banner, AppCompatImageView avatarImage,
      LinearLayoutCompat leftContainer, LinearLayoutCompat rightContainer,
      MultiPickResultView pickResultView, AppCompatButton submitButton, PLEditText contentEditText,
      AndRatingBar ratingBar, RelativeLayout ratingContainer, AppCompatTextView titleText,
      AppCompatTextView nicknameText, AppCompatTextView timeText, AppCompatTextView likeCountText,
      AppCompatTextView replyCountText, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.avatarImage = avatarImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.pickResultView = pickResultView;
    this.submitButton = submitButton;
    this.contentEditText = contentEditText;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.titleText = titleText;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.hintText = hintText;
  }

  @NonNull
  public static PostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only lends layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The caller must place the returned getRoot() into a
    // window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws ClassCastException if activity_post_comment resolves to a binding of another class.
    return (PostCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_comment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PostCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_comment, null, false, bindingComponent);
  }

  @Deprecated
  public static PostCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view tree instead of inflating one. The three-argument call goes to
    // ViewDataBinding's static bind, not to an overload here.
    return (PostCommentBinding)bind(bindingComponent, view, R.layout.activity_post_comment);
  }
}
