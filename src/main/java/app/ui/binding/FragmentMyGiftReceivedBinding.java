/*
 * Abstract binding for fragment_my_gift_received that exposes a RecyclerView and a
 * SmartRefreshLayout as final fields. Instances come from the static inflate and bind methods. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, and those call ViewDataBinding with R.layout.fragment_my_gift_received and cast the
 * result.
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

public abstract class FragmentMyGiftReceivedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMyGiftReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Both views are stored as given, and the constructor does not check either one for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so callers need not pass
    // a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyGiftReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyGiftReceivedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gift_received, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return (FragmentMyGiftReceivedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gift_received, null, false, component);
  }

  @Deprecated
  public static FragmentMyGiftReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout.
    return (FragmentMyGiftReceivedBinding)bind(component, view, R.layout.fragment_my_gift_received);
  }
}
