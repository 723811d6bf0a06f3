/*
 * Provides typed access to the RecyclerView and SmartRefreshLayout of the
 * fragment_my_gift_can_receive layout, with static factories that inflate it or bind an existing
 * view. Calls go from the default-component factories into deprecated overloads that take a
 * component, and from there into ViewDataBinding with this layout's id.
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

public abstract class MyGiftCanReceiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MyGiftCanReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refreshLayout) {
    // The super call hands _root to ViewDataBinding as the binding's root view. list and
    // refreshLayout are then stored as given, with no null check despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the returned binding's root view is already a
    // child of root. Adding it to a parent again throws IllegalStateException.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyGiftCanReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, null, false, component);
  }

  @Deprecated
  public static MyGiftCanReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyGiftCanReceiveBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_gift_can_receive);
  }
}
