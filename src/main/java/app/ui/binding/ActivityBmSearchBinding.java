/*
 * Abstract binding for the activity_bm_search layout that exposes a FrameLayout and the included
 * search-view binding as final fields. Callers get an instance through the static inflate or bind
 * methods. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding with R.layout.activity_bm_search and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import app.databinding.IncludeViewSearchBinding;

public abstract class ActivityBmSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IncludeViewSearchBinding viewSearch;

  public ActivityBmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, IncludeViewSearchBinding viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.viewSearch = viewSearch;
    // Registers the included search binding as a child of this one, so the child's rebind requests
    // go through this binding.
    setContainedBinding(viewSearch);
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBmSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBmSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached.
    return (ActivityBmSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_search, null, false, component);
  }

  @Deprecated
  public static ActivityBmSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, which builds or fetches the binding
    // for a view that was already inflated.
    return (ActivityBmSearchBinding)bind(component, view, R.layout.activity_bm_search);
  }
}
