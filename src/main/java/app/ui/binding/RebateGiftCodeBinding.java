/*
 * Gives typed access to a RecyclerView and a SmartRefreshLayout in the fragment_rebate_gift_code
 * layout. Static inflate and bind overloads create instances. The short forms add
 * DataBindingUtil's default component and call deprecated forms that pass this layout's resource
 * id to ViewDataBinding.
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

public abstract class RebateGiftCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both view arguments are stored unchecked after the superclass has received the component, root
   * and local field count.
   */
  public RebateGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RebateGiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a root arrives here, so this method is still used despite its
    // deprecation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_gift_code, root, attachToRoot, component);
  }

  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns an unattached view without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_gift_code, null, false, component);
  }

  @Deprecated
  public static RebateGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding that ViewDataBinding.bind returns for this layout id to this class.
    return (RebateGiftCodeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rebate_gift_code);
  }
}
