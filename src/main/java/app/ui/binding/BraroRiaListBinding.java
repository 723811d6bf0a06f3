/*
 * Holds the action bar, recycler view and refresh layout of R.layout.activity_game_video_list,
 * which a concrete subclass fills in through its constructor. The inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id; only the
 * deprecated ones take a component.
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

public abstract class BraroRiaListBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three references are final and set once; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  public BraroRiaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BraroRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The non-deprecated entry points forward with DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BraroRiaListBinding bind(@NonNull View view) {
    // The view should be the root of an activity_game_video_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BraroRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // This is a direct cast: if inflateInternal yields a different binding class, it throws
    // ClassCastException.
    return ((BraroRiaListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_video_list, root, attachToParent, component));
  }

  @NonNull
  public static BraroRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BraroRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToParent false, the caller must add the returned root to a
    // hierarchy.
    return ((BraroRiaListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_video_list, null, false, component));
  }

  @Deprecated
  public static BraroRiaListBinding bind(@NonNull View view, @Nullable Object component) {
    return ((BraroRiaListBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_video_list));
  }
}
