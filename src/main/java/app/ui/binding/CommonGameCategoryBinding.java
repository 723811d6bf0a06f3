/*
 * Keeps the action bar, MagicIndicator and ViewPager of R.layout.activity_common_game_category as
 * final fields, set once by a concrete subclass's constructor. Inflating goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through ViewDataBinding.bind,
 * each with that layout id; the non-deprecated forms supply DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CommonGameCategoryBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public CommonGameCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, MagicIndicator indicator, ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the deprecated overload, with DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CommonGameCategoryBinding bind(@NonNull View view) {
    // Forwards to the deprecated bind with the default component; the view is expected to be the
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast is not checked, so another binding class from inflateInternal throws
    // ClassCastException.
    return ((CommonGameCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_game_category, root, attachToParent, component));
  }

  @NonNull
  public static CommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, and the caller adds it to the hierarchy.
    return ((CommonGameCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_game_category, null, false, component));
  }

  @Deprecated
  public static CommonGameCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view with the given component.
    return ((CommonGameCategoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_common_game_category));
  }
}
