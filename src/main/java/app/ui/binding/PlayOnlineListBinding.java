/*
 * Gives the fragment_play_online_list layout a binding with a FrameLayout container, a
 * MagicIndicator and a divider view, plus static inflate and bind factories. The plain factories
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, which call
 * ViewDataBinding with the layout id. The constructor passes the framework arguments up and stores
 * the three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PlayOnlineListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public PlayOnlineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MagicIndicator indicator, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.divider = divider;
  }

  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayOnlineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_list, null, false, component);
  }

  @Deprecated
  public static PlayOnlineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binder registered for fragment_play_online_list returning a
    // PlayOnlineListBinding.
    return (PlayOnlineListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_play_online_list);
  }
}
