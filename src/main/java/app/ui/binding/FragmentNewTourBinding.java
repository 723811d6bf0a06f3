/*
 * Binds the fragment_new_tour layout, giving typed access to a FrameLayout container and two
 * TextViews. The short factories add DataBindingUtil's default component and defer to deprecated
 * overloads that call the data binding library with R.layout.fragment_new_tour.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentNewTourBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The views are stored as given and stay fixed. Since the container is a FrameLayout, content
   * placed in it stacks in one area.
   */
  public FragmentNewTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only with a non-null root. When it is false, a non-null root only
    // lends layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_tour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_tour, null, false, component);
  }

  @Deprecated
  public static FragmentNewTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a fragment_new_tour tree.
    return (FragmentNewTourBinding)bind(component, view, R.layout.fragment_new_tour);
  }
}
