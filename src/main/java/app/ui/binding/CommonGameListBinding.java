/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_common_game_list layout and
 * supplies inflate and bind factories for it. Each short factory adds
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload of the same kind, which
 * passes the layout id to ViewDataBinding. The constructor forwards the framework arguments and
 * keeps the two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommonGameListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The fields are final and assigned only here, so list and refreshLayout point at the same views
   * for as long as the binding exists.
   */
  public CommonGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CommonGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonGameListBinding bind(@NonNull View view) {
    // getDefaultComponent() returns null unless a default was set through
    // DataBindingUtil.setDefaultComponent, and that null is passed on unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, null, false, component);
  }

  @Deprecated
  public static CommonGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonGameListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_game_list);
  }
}
