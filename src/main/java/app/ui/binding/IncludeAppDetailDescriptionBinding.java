/*
 * Holds typed references to three views of R.layout.include_app_detail_internal_description: a
 * LinearLayout and two TextViews. The constructor stores them after ViewDataBinding's setup.
 * Factories without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView descContent;

  /**
   * The two TextView parameters share a type, so swapping descTitle and descContent still compiles
   * but fills the wrong fields.
   */
  public IncludeAppDetailDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout descContainer, TextView descTitle,
      TextView descContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descContainer = descContainer;
    this.descTitle = descTitle;
    this.descContent = descContent;
  }

  @NonNull
  public static IncludeAppDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this form and the four-argument form differ only
    // in who picks it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAppDetailDescriptionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAppDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_internal_description, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAppDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAppDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added to a
    // container.
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_internal_description, null, false, component);
  }

  @Deprecated
  public static IncludeAppDetailDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must be the same one the factories inflate.
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.include_app_detail_internal_description);
  }
}
