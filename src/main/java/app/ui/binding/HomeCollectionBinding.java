/*
 * Binds the fragment_home_collection layout, holding its RecyclerView and SmartRefreshLayout. It
 * has the same shape as ApplicationRecordBinding but is tied to a different layout id, and the two
 * classes are unrelated, so neither can be cast to the other. Convenience inflate and bind methods
 * add DataBindingUtil's default component and forward to deprecated overloads that do the work
 * through ViewDataBinding.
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

public abstract class HomeCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HomeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if fragment_home_collection resolves to a binding class
    // other than this one.
    return (HomeCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_collection, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_collection, null, false, bindingComponent);
  }

  @Deprecated
  public static HomeCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Use this when the view tree already exists. No inflation happens; the binding is only
    // attached to the given view.
    return (HomeCollectionBinding)bind(bindingComponent, view, R.layout.fragment_home_collection);
  }
}
