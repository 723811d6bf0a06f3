/*
 * Holds the two views of the fragment_single_new_product layout, a RecyclerView and a
 * SmartRefreshLayout, and declares no bound variable. Instances come from inflate or bind. The
 * overloads without a component supply the default one and forward, so every path ends in
 * ViewDataBinding with the same layout id.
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

public abstract class SingleNewProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A refresh container from the SmartRefreshLayout library; pull and load behaviour is set up by
   * the code that uses this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SingleNewProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SingleNewProductBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_new_product, root, attachToRoot, component);
  }

  @NonNull
  public static SingleNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a parentless view tree; the caller attaches getRoot() to its own container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_new_product, null, false, component);
  }

  @Deprecated
  public static SingleNewProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleNewProductBinding) ViewDataBinding.bind(component, view, R.layout.fragment_single_new_product);
  }
}
