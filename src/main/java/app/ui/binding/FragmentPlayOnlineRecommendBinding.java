/*
 * Abstract binding for fragment_play_online_recommend that keeps a RecyclerView and a
 * SmartRefreshLayout as final fields. The static factory methods are the way in. inflate and bind
 * without a component resolve DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which ask ViewDataBinding for R.layout.fragment_play_online_recommend and cast the
 * returned binding to this type.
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

public abstract class FragmentPlayOnlineRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentPlayOnlineRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Only the local field count reaches ViewDataBinding, and the two views are kept here as they
    // are passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here, so this overload and the deprecated four-argument
    // one produce the same binding when the default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayOnlineRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlayOnlineRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is a detached view tree with its binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlayOnlineRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_recommend, null, false, component);
  }

  @Deprecated
  public static FragmentPlayOnlineRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout, with the given component.
    return (FragmentPlayOnlineRecommendBinding)bind(component, view, R.layout.fragment_play_online_recommend);
  }
}
