/*
 * Gives typed access to the ten views of the dialog_fragment_illuminate_comment layout: an icon, a
 * title, a subtitle and content text, and left, right and confirm texts. Three plain divider views
 * separate them. No variables are bound, so the class only stores final references. Static inflate
 * and bind methods pass that layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IlluminateCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  public IlluminateCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView contentText, AppCompatTextView leftText,
      AppCompatTextView rightText, AppCompatTextView confirmText, View topDivider,
      View middleDivider, View bottomDivider) {
    // Each view is assigned once to the field of the same name; a subclass must pass the views in
    // this exact order.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.confirmText = confirmText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static IlluminateCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IlluminateCommentDialogBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from the dialog layout, such as a view a dialog created
    // earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IlluminateCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the dialog layout and returns its binding with all ten views in
    // place.
    return (IlluminateCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IlluminateCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IlluminateCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, which suits a dialog that adds the returned
    // root itself.
    return (IlluminateCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, null, false, bindingComponent);
  }

  @Deprecated
  public static IlluminateCommentDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from dialog_fragment_illuminate_comment.
    return (IlluminateCommentDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_illuminate_comment);
  }
}
