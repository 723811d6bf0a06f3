/*
 * Abstract binding for the fragment_app_recharge_gift layout. It holds the single list view and
 * the RechargeGiftViewModel variable, while a concrete subclass supplies setGift and the binding
 * logic. The static factories either inflate that layout or bind an already inflated view, and
 * each ends in a ViewDataBinding call whose result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

import app.appdetails.comment.RechargeGiftViewModel;

public abstract class AppRechargeGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftList;

  @Bindable
  public RechargeGiftViewModel mGift;

  public AppRechargeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftList) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    // The list is assigned once and never replaced, so adapters set on it live as long as this
    // binding.
    this.giftList = giftList;
  }

  public abstract void setGift(@Nullable RechargeGiftViewModel gift);

  @Nullable
  public RechargeGiftViewModel getGift() {
    return mGift;
  }

  @NonNull
  public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any component set app-wide on
    // DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppRechargeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AppRechargeGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_recharge_gift, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout's root parameters are not resolved against one and the
    // returned tree is unattached.
    return (AppRechargeGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_recharge_gift, null, false, bindingComponent);
  }

  @Deprecated
  public static AppRechargeGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a fragment_app_recharge_gift inflation for the cast to this type to
    // hold.
    return (AppRechargeGiftBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_recharge_gift);
  }
}
