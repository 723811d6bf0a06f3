/*
 * Binding for the dialog_app_remove layout with a separator view and two text views. Inflate
 * overloads create the views from the layout, and bind overloads attach to an existing view. All
 * of them reach ViewDataBinding through the deprecated overloads, and the others only supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogAppRemoveBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Stores the three views exactly as passed; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public DialogAppRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, container, false) returns a binding whose root is not yet a
    // child of container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_remove, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_remove, null, false, component);
  }

  @Deprecated
  public static DialogAppRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result; the view should be the root of a dialog_app_remove
    // inflation.
    return (DialogAppRemoveBinding) ViewDataBinding.bind(component, view, R.layout.dialog_app_remove);
  }
}
