/*
 * Pairs the recent-updates screen's action bar with its list. The three short factory methods
 * forward to the deprecated ones with DataBindingUtil's default component. Those deprecated
 * methods call inflateInternal or bind with activity_recent_updates, so every path builds the
 * binding from that one layout.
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

/**
 * Binds R.layout.activity_recent_updates: an action bar over a list.
 */
public abstract class ActionBarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the views it is given; the local field count goes unchanged to ViewDataBinding.
   */
  public ActionBarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActionBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActionBarRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is also added to root; the binding is returned either
    // way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_updates, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActionBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_updates, null, false, bindingComponent);
  }

  @Deprecated
  public static ActionBarRecyclerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind, not this class's overload, because the argument types
    // differ: the component comes first, then the view and the layout id.
    return (ActionBarRecyclerBinding) bind(bindingComponent, view, R.layout.activity_recent_updates);
  }
}
