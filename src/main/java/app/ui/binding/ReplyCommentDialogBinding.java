/*
 * Gives typed access to the MultiPickResultView, comment edit text, pick image view and submit
 * button of R.layout.dialog_fragment_reply_comment. A concrete subclass passes these to the
 * constructor, which stores each once. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result
 * to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class ReplyCommentDialogBinding extends ViewDataBinding {

  @NonNull
  public final MultiPickResultView pickResultView;

  @NonNull
  public final AppCompatEditText commentEdit;

  @NonNull
  public final AppCompatImageView pickImage;

  @NonNull
  public final AppCompatButton submitButton;

  public ReplyCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiPickResultView pickResultView, AppCompatEditText commentEdit,
      AppCompatImageView pickImage, AppCompatButton submitButton) {
    // _localFieldCount is the number of observables the subclass registers with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pickResultView = pickResultView;
    this.commentEdit = commentEdit;
    this.pickImage = pickImage;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The non-deprecated forms supply DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ReplyCommentDialogBinding bind(@NonNull View view) {
    // Forwards to the deprecated bind; the view should be the root of the dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If inflateInternal returns a different binding class, the cast throws ClassCastException.
    return ((ReplyCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, root, attachToParent, component));
  }

  @NonNull
  public static ReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached, so the caller must add it to a hierarchy.
    return ((ReplyCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, null, false, component));
  }

  @Deprecated
  public static ReplyCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view with the given component.
    return ((ReplyCommentDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_reply_comment));
  }
}
