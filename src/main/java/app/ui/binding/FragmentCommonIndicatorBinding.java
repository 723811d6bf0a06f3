/*
 * Abstract binding for fragment_common_indicator that holds a FrameLayout, a MagicIndicator, a
 * TextView and a divider View as final fields, set once in the constructor. Static inflate and
 * bind methods create instances. The short overloads pass DataBindingUtil.getDefaultComponent(),
 * and the deprecated overloads take the component explicitly and cast what ViewDataBinding returns
 * for R.layout.fragment_common_indicator.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCommonIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  public FragmentCommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, MagicIndicator magicIndicator, TextView textView, View divider) {
    // The local field count is passed straight to ViewDataBinding, which uses it to size its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.magicIndicator = magicIndicator;
    this.textView = textView;
    this.divider = divider;
  }

  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommonIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommonIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCommonIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_indicator, null, false, component);
  }

  @Deprecated
  public static FragmentCommonIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, using the given component.
    return (FragmentCommonIndicatorBinding)bind(component, view, R.layout.fragment_common_indicator);
  }
}
