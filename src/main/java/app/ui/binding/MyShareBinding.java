/*
 * Gives typed access to a RecyclerView, the SmartRefreshLayout and an empty-state TextView of the
 * fragment_my_share layout. Instances come from static inflate or bind overloads. The short forms
 * add DataBindingUtil's default component and pass to deprecated forms that give ViewDataBinding
 * this layout's resource id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * component, root and localFieldCount have the same roles as the underscore-prefixed parameters
   * of the other bindings and go unchanged to ViewDataBinding.
   */
  public MyShareBinding(Object component, View root, int localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * attachToParent has the same meaning as LayoutInflater's attachToRoot: when true, the inflated
   * view is added to root.
   */
  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static MyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // Every inflate overload with a root ends here, so this deprecated method is still on the call
    // path.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_share, root, attachToParent, component);
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_share, null, false, component);
  }

  @Deprecated
  public static MyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (MyShareBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_share);
  }
}
