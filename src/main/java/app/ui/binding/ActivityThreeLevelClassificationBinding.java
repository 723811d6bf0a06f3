/*
 * Binding for activity_three_level_classification, exposing an action bar, a MagicIndicator, a
 * ViewPager and a divider view. Static inflate overloads build the view tree and the binding from
 * the layout, while bind overloads wrap a view that already exists. Each convenience form fills in
 * DataBindingUtil's default component and defers to a deprecated overload, and only those
 * deprecated overloads call into ViewDataBinding.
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

public abstract class ActivityThreeLevelClassificationBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are assigned in argument order (action bar, indicator, pager, divider), which differs
   * from their declaration order; callers must pass views in this order.
   */
  public ActivityThreeLevelClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, MagicIndicator magicIndicator,
      ViewPager viewPager, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated elsewhere instead of creating a new tree.
   */
  public static ActivityThreeLevelClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_three_level_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_three_level_classification, null, false, component);
  }

  @Deprecated
  public static ActivityThreeLevelClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view comes from activity_three_level_classification.
    return (ActivityThreeLevelClassificationBinding) ViewDataBinding.bind(component, view, R.layout.activity_three_level_classification);
  }
}
