/*
 * Holds direct references to the action bar, the three text views, the list and the refresh
 * container of the activity_income_details layout, so callers reach them without looking up views.
 * Instances come from the static factories. Each inflate overload ends in inflateInternal with
 * that layout id. Each bind overload ends in ViewDataBinding.bind on a view that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(),
 * which is null when no default component has been registered.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityIncomeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Assigns each view exactly once. The fields are final and marked non-null, so a caller must
   * pass views that exist in the layout. _bindingComponent and _localFieldCount go straight to
   * ViewDataBinding.
   */
  public ActivityIncomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView amountText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIncomeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_income_details fixes which layout is inflated, whatever root is passed.
    return (ActivityIncomeDetailsBinding)ViewDataBinding.<ActivityIncomeDetailsBinding>inflateInternal(inflater, R.layout.activity_income_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return (ActivityIncomeDetailsBinding)ViewDataBinding.<ActivityIncomeDetailsBinding>inflateInternal(inflater, R.layout.activity_income_details, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIncomeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_income_details layout. The result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityIncomeDetailsBinding)bind(component, view, R.layout.activity_income_details);
  }
}
