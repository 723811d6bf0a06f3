/*
 * Binds the item_package_number layout, keeping its four TextViews in final fields so callers can
 * set text without view lookups. Static factories inflate the layout or bind an existing view. The
 * short overloads supply DataBindingUtil's default component and call deprecated ones that pass
 * R.layout.item_package_number to the data binding library.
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

public abstract class ItemPackageNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView extraView;

  /**
   * All four arguments share the TextView type, so a caller that passes them out of order still
   * compiles but fills the wrong fields.
   */
  public ItemPackageNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numberView, TextView labelView, TextView countView, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberView = numberView;
    this.labelView = labelView;
    this.countView = countView;
    this.extraView = extraView;
  }

  @NonNull
  public static ItemPackageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPackageNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent as root and attachToRoot false, the parent's layout parameters are applied
    // without adding the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_package_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_package_number, null, false, component);
  }

  @Deprecated
  public static ItemPackageNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_package_number tree, because the lookup uses that
    // layout id before the cast.
    return (ItemPackageNumberBinding)bind(component, view, R.layout.item_package_number);
  }
}
