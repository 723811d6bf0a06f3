/*
 * Holds the two text views of R.layout.adapter_label_list, set once by a concrete subclass's
 * constructor. Its inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the non-deprecated ones add DataBindingUtil's
 * default component.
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

public abstract class LabelListBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public LabelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LabelListBinding bind(@NonNull View view) {
    // The view should be an adapter_label_list root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // This is a plain cast: a binding of another class throws ClassCastException.
    return ((LabelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_label_list, root, attachToParent, component));
  }

  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached for the caller to place.
    return ((LabelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_label_list, null, false, component));
  }

  @Deprecated
  public static LabelListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view with the given component.
    return ((LabelListBinding)ViewDataBinding.bind(component, view, R.layout.adapter_label_list));
  }
}
