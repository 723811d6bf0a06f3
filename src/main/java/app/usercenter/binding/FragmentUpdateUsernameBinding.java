/*
 * Gives typed access to the username input and the hint text of the fragment_update_username
 * layout. Static inflate overloads end in inflateInternal with that layout id. Bind overloads end
 * in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() fills in when no component is
 * passed and may be null. Both fields are final and assigned once in the constructor.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentUpdateUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText usernameEdit;

  /**
   * The input comes before the hint in the parameters. Their types differ, so swapping them does
   * not compile.
   */
  public FragmentUpdateUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText usernameEdit, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameEdit = usernameEdit;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpdateUsernameBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_update_username tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means the same tree is built whatever root is passed.
    return (FragmentUpdateUsernameBinding)ViewDataBinding.<FragmentUpdateUsernameBinding>inflateInternal(inflater, R.layout.fragment_update_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and attachToRoot false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: it has no parent until added.
    return (FragmentUpdateUsernameBinding)ViewDataBinding.<FragmentUpdateUsernameBinding>inflateInternal(inflater, R.layout.fragment_update_username, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUpdateUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentUpdateUsernameBinding)bind(component, view, R.layout.fragment_update_username);
  }
}
