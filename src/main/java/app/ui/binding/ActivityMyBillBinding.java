/*
 * Binding for the activity_mybill layout, holding its action bar, title text, content container,
 * refresh layout and list. Inflation and binding both go through ViewDataBinding with
 * R.layout.activity_mybill. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyBillBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters arrive in a different order than the fields are declared (titleView second,
   * refreshLayout last), so a caller must follow this signature, not the field list.
   */
  public ActivityMyBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, TextView titleView, LinearLayoutCompat contentLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Default-component entry point for inflating under a parent; it forwards to the four-argument
   * overload below.
   */
  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is typed as ActivityMyBillBinding without an
    // explicit cast, unlike the bind path below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mybill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // window or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mybill, null, false, component);
  }

  @Deprecated
  public static ActivityMyBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyBillBinding) ViewDataBinding.bind(component, view, R.layout.activity_mybill);
  }
}
