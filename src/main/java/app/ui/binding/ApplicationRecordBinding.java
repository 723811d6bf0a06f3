/*
 * Binds the fragment_application_record layout and exposes its RecyclerView and its
 * SmartRefreshLayout as final fields. The overloads without a component argument supply
 * DataBindingUtil's default component and fall through to deprecated overloads. Those hand the
 * layout id to ViewDataBinding and cast the returned binding to this class.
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

public abstract class ApplicationRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views are stored exactly as passed. Because they are final and annotated non-null, they
   * must be resolved from the inflated hierarchy before construction.
   */
  public ApplicationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. The returned root therefore has no parent
    // and no container-derived layout params until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ApplicationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ApplicationRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ApplicationRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application_record, null, false, bindingComponent);
  }

  @Deprecated
  public static ApplicationRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ApplicationRecordBinding)bind(bindingComponent, view, R.layout.fragment_application_record);
  }
}
