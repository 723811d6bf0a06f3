/*
 * Gives typed, final access to the action bar, launch list and SmartRefreshLayout of the
 * activity_new_tour_launch layout, with no binding variables. Callers get an instance through the
 * static inflate or bind methods. These pass the layout id to ViewDataBinding and cast the result,
 * and the shorter overloads fill in the default binding component.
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
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewTourLaunchBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView launchList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public NewTourLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView launchList, SmartRefreshLayout refreshLayout) {
    // The three views are assigned once, and _localFieldCount tells the base class how many
    // observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.launchList = launchList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static NewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewTourLaunchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_new_tour_launch instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal builds the tree and its binding in one call; the cast assumes the layout
    // maps to this class.
    return (NewTourLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_tour_launch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewTourLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the root comes back detached, so an activity would hand getRoot() to
    // setContentView itself.
    return (NewTourLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_tour_launch, null, false, bindingComponent);
  }

  @Deprecated
  public static NewTourLaunchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to create; a view from another layout
    // would fail the cast.
    return (NewTourLaunchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_tour_launch);
  }
}
