/*
 * Declares the fields for the fragment_already_purchased layout, a MagicIndicator and a
 * NoHorizontalViewPager, and the static ways to build a binding for it. The short inflate and bind
 * overloads add DataBindingUtil's default component and delegate to deprecated forms. Those forms
 * call ViewDataBinding.inflateInternal or bind with this layout id. A subclass resolves the two
 * views and hands them to the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class FragmentAlreadyPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoHorizontalViewPager viewPager;

  /**
   * Parameters come view pager first and indicator second, the reverse of the field order. The two
   * types differ, so a swap fails to compile instead of crossing the views.
   */
  public FragmentAlreadyPurchasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoHorizontalViewPager viewPager, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static FragmentAlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlreadyPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentAlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the fragment's view unattached, leaving attachment to the
    // caller.
    return ViewDataBinding.<FragmentAlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, null, false, component);
  }

  @Deprecated
  public static FragmentAlreadyPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is of another type.
    return (FragmentAlreadyPurchasedBinding)ViewDataBinding.bind(component, view, R.layout.fragment_already_purchased);
  }
}
