/*
 * Abstract holder for the order detail screen's action bar and fifteen text views, all final and
 * set once through the constructor. Its factories pass DataBindingUtil's default component to
 * deprecated overloads that take the component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_order_detail, and the library
 * then builds the concrete subclass that finds the views and calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binds R.layout.activity_order_detail: the action bar and the order's title, amount, state, time, number and payment rows.
 */
public abstract class BaseOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar babActionBar;

  /**
   * Most fields come in pairs, a name and the same name plus Value. Six pairs make twelve fields,
   * and tvOrderAmount, tvOrderState and tvTitle stand alone, for fifteen text views in all.
   */
  @NonNull
  public final AppCompatTextView tvActualPayment;

  @NonNull
  public final AppCompatTextView tvActualPaymentValue;

  @NonNull
  public final AppCompatTextView tvBmCoin;

  @NonNull
  public final AppCompatTextView tvBmCoinCard;

  @NonNull
  public final AppCompatTextView tvBmCoinCardValue;

  @NonNull
  public final AppCompatTextView tvBmCoinValue;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvCreateTimeValue;

  @NonNull
  public final AppCompatTextView tvOrderAmount;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderNumberValue;

  @NonNull
  public final AppCompatTextView tvOrderState;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoucher;

  @NonNull
  public final AppCompatTextView tvVoucherValue;

  /**
   * Fifteen parameters share the AppCompatTextView type, so a swap in the subclass's call still
   * compiles but puts text in the wrong view. Keep the subclass's argument order matching this
   * list.
   */
  public BaseOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar babActionBar,
      AppCompatTextView tvActualPayment,
      AppCompatTextView tvActualPaymentValue,
      AppCompatTextView tvBmCoin,
      AppCompatTextView tvBmCoinCard,
      AppCompatTextView tvBmCoinCardValue,
      AppCompatTextView tvBmCoinValue,
      AppCompatTextView tvCreateTime,
      AppCompatTextView tvCreateTimeValue,
      AppCompatTextView tvOrderAmount,
      AppCompatTextView tvOrderNumber,
      AppCompatTextView tvOrderNumberValue,
      AppCompatTextView tvOrderState,
      AppCompatTextView tvTitle,
      AppCompatTextView tvVoucher,
      AppCompatTextView tvVoucherValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babActionBar = babActionBar;
    this.tvActualPayment = tvActualPayment;
    this.tvActualPaymentValue = tvActualPaymentValue;
    this.tvBmCoin = tvBmCoin;
    this.tvBmCoinCard = tvBmCoinCard;
    this.tvBmCoinCardValue = tvBmCoinCardValue;
    this.tvBmCoinValue = tvBmCoinValue;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberValue = tvOrderNumberValue;
    this.tvOrderState = tvOrderState;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
    this.tvVoucherValue = tvVoucherValue;
  }

  @NonNull
  public static BaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; the default component is null unless one was set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseOrderDetailBinding bind(@NonNull View view) {
    // Expects the root view of an activity_order_detail tree and binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflation path ends in inflateInternal with this layout id. Renaming the layout means
    // changing both calls, this one and the two-argument form below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
  }

  @Deprecated
  public static BaseOrderDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves to the inherited three-argument bind, whose ViewDataBinding result is narrowed by
    // the cast.
    return (BaseOrderDetailBinding) bind(bindingComponent, view, R.layout.activity_order_detail);
  }
}
