/*
 * Holds typed references to an action bar, a video list and a SmartRefreshLayout from the
 * activity_game_video layout, and declares no binding variables. Callers get an instance through
 * the static inflate or bind methods, which pass that layout id to ViewDataBinding and cast the
 * result. The shorter overloads fill in the default binding component.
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

public abstract class BraroRiaBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public BraroRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView videoList, SmartRefreshLayout refreshLayout) {
    // Fields are assigned once and are final; the views must already exist in the tree passed as
    // _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.videoList = videoList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BraroRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BraroRiaBinding bind(@NonNull View view) {
    // Binds a tree inflated elsewhere instead of inflating a new one; view must come from
    // activity_game_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BraroRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BraroRiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BraroRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BraroRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as inflating with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container itself.
    return (BraroRiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_video, null, false, bindingComponent);
  }

  @Deprecated
  public static BraroRiaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast assumes that
    // id matches this class.
    return (BraroRiaBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_game_video);
  }
}
