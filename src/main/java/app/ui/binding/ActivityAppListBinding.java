/*
 * Holds typed references to the seven views of the activity_app_list layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each short
 * factory fills in DataBindingUtil's default component and hands off to a deprecated overload.
 * That overload calls the data binding library with R.layout.activity_app_list, and a concrete
 * subclass supplies the view instances through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;

public abstract class ActivityAppListBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CommonProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The views arrive already found in the inflated tree and are kept in final fields, so they stay
   * fixed for the life of the binding. The first three arguments go unchanged to the base class.
   */
  public ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, EditText searchInput,
      LinearLayout emptyLayout, CommonProgressBar progressBar, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. Otherwise a
    // non-null root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_list, null, false, component);
  }

  @Deprecated
  public static ActivityAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_app_list tree, because the binding is
    // looked up by that layout id.
    return (ActivityAppListBinding)bind(component, view, R.layout.activity_app_list);
  }
}
