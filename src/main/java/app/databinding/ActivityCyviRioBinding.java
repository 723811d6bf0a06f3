/*
 * Typed binding for the activity_tip_off layout, which exposes a single FrameLayout named
 * container. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class ActivityCyviRioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Takes the container view already found in the inflated tree and passes the local field count
   * to ViewDataBinding unchanged.
   */
  public ActivityCyviRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityCyviRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCyviRioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyviRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root. With root null
    // there is no parent, so attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tip_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCyviRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyviRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tip_off, null, false, component);
  }

  @Deprecated
  public static ActivityCyviRioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_tip_off.
    return (ActivityCyviRioBinding)bind(component, view, R.layout.activity_tip_off);
  }
}
