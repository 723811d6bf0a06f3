/*
 * Declares the abstract binding for the fragment_contact_info layout, which exposes a Material
 * text input and a hint text view. There are no bindable variables, so the caller reads the input
 * and sets the hint directly through these fields. The overloads without a component call the
 * component-taking ones with DataBindingUtil's default.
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

/**
 * Has no abstract members, so a concrete subclass only has to supply the two views.
 */
public abstract class FragmentContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView hintText;

  /**
   * The local field count passed to the parent tells it how many observable fields the subclass
   * tracks.
   */
  public FragmentContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the concrete class that inflateInternal returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_info, root, attachToRoot, (Object) component);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_info, null, false, (Object) component);
  }

  @Deprecated
  public static FragmentContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_contact_info.
    return (FragmentContactInfoBinding)bind((Object) component, view, R.layout.fragment_contact_info);
  }
}
