/*
 * Typed access to the activity_third_party_payment layout: an action bar, a price background
 * image, a price text, a payment-method text and a recycler view. Static inflate overloads create
 * the view tree, and bind overloads wrap one that already exists. Overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component, and those call
 * ViewDataBinding with the fixed layout id. ActivityThirdPartyPaymentBindingImpl supplies the
 * found views to the constructor, which fills the final fields once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityThirdPartyPaymentBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatImageView ivPaymentPriceBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  /**
   * Parameter order is not slot order. The subclass passes recyclerView from bindings[5] ahead of
   * tvPayPrice from bindings[3] and tvPaymentMethod from bindings[4]. Reordering parameters here
   * means changing those casts to match.
   */
  public ActivityThirdPartyPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatImageView ivPaymentPriceBg, RecyclerView recyclerView,
      AppCompatTextView tvPayPrice, AppCompatTextView tvPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivPaymentPriceBg = ivPaymentPriceBg;
    this.recyclerView = recyclerView;
    this.tvPayPrice = tvPayPrice;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the moment of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThirdPartyPaymentBinding bind(@NonNull View view) {
    // Resolves to the deprecated two-argument bind with the default component, so the view must
    // come from activity_third_party_payment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root. With root null the flag has
    // nothing to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for adding the root view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_payment, null, false, component);
  }

  @Deprecated
  public static ActivityThirdPartyPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from activity_third_party_payment.
    return (ActivityThirdPartyPaymentBinding)bind(component, view, R.layout.activity_third_party_payment);
  }
}
