/*
 * Binds fragment_open_service_list, holding a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout as final fields. The public entry points without a component supply
 * DataBindingUtil's default one. The deprecated overloads pass the layout id to ViewDataBinding to
 * inflate or bind, then cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class OpenServiceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike ApplicationRecordBinding and HomeCollectionBinding, this constructor also takes a
   * LinearLayout (rootLayout) ahead of the list and the refresh layout. Callers must keep that
   * argument order.
   */
  public OpenServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView serviceRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false behaves like the single-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OpenServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (OpenServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static OpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the layout id maps to another binding class.
    return (OpenServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_list, null, false, bindingComponent);
  }

  @Deprecated
  public static OpenServiceListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The argument order here is component, view, layout id. That order selects ViewDataBinding's
    // static bind rather than recursing into this method.
    return (OpenServiceListBinding)bind(bindingComponent, view, R.layout.fragment_open_service_list);
  }
}
