/*
 * Binding for the activity_game_label layout that exposes its action bar and flow layout as public
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in ViewDataBinding.bind. The shorter forms only fill in
 * DataBindingUtil's default component before delegating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

public abstract class ActivityGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final FlowLineNewLinLayout flowLayout;

  /**
   * The view arguments are stored exactly as given, and _localFieldCount is passed straight to
   * ViewDataBinding; instances are normally produced through the inflate and bind paths below.
   */
  public ActivityGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, FlowLineNewLinLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_label, null, false, component);
  }

  @Deprecated
  public static ActivityGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of an activity_game_label inflation.
    return (ActivityGameLabelBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_label);
  }
}
