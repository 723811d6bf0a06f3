/*
 * Binding for the activity_bm_more layout that exposes only a FrameLayout container and a
 * BamenActionBar and declares no data variables. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the
 * activity_bm_more id to ViewDataBinding to inflate or bind.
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
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class BmMoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BamenActionBar actionBar;

  public BmMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BamenActionBar actionBar) {
    // Stores both views exactly as passed, with no null check despite @NonNull. Because they are
    // final, the references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionBar = actionBar;
  }

  @NonNull
  public static BmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BmMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_more, null, false, component);
  }

  @Deprecated
  public static BmMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen from the activity_bm_more id supplied here, not derived from the view,
    // so the view passed in must be the root of that layout.
    return (BmMoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_bm_more);
  }
}
