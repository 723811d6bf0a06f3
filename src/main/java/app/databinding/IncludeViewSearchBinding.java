/*
 * Typed access to the include_view_search layout, which holds a search edit text, a clear button,
 * a search button and a cancel text. Each inflate and bind overload resolves to ViewDataBinding
 * with the fixed layout id. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class IncludeViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageButton ibClear;

  @NonNull
  public final AppCompatImageButton ibSearch;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Receives the four views already found in the inflated tree and stores them in the final
   * fields.
   */
  public IncludeViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageButton ibClear, AppCompatImageButton ibSearch,
      AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ibSearch = ibSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is taken at call time, not cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeViewSearchBinding bind(@NonNull View view) {
    // Forwards to the deprecated bind with the default component, so the view must come from
    // include_view_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. A null root leaves the view unattached whatever
    // the flag says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_view_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_view_search, null, false, component);
  }

  @Deprecated
  public static IncludeViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from include_view_search.
    return (IncludeViewSearchBinding)bind(component, view, R.layout.include_view_search);
  }
}
