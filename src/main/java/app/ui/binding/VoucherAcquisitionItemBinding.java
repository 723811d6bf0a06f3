/*
 * Holds the views of one item_voucher_acquisition row, two images, seven text views and three
 * divider views, plus an AppExclusivesBean variable. inflate builds a new row and bind wraps an
 * existing one. The short overloads supply the default binding component and forward to the ones
 * that take it explicitly, so every path uses the same layout id. The constructor stores the
 * twelve views in the order they are passed, which must follow the parameter list exactly because
 * several parameters share a type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

public abstract class VoucherAcquisitionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView useText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The value returned by getVoucher; storing it is left to the subclass that implements
   * setVoucher.
   */
  @Bindable
  public AppExclusivesBean mVoucher;

  public VoucherAcquisitionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title, ImageView logo, TextView amountText,
      TextView dateText, TextView statusText, TextView typeText, TextView codeText,
      TextView useText, View divider1, View divider2, View divider3) {
    // The seven TextView and three View parameters share types, so swapping two arguments still
    // compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.logo = logo;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.codeText = codeText;
    this.useText = useText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  public abstract void setVoucher(@Nullable AppExclusivesBean voucher);

  @Nullable
  public AppExclusivesBean getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static VoucherAcquisitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout params, and attachToRoot decides
    // whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VoucherAcquisitionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherAcquisitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_acquisition, root, attachToRoot, component);
  }

  @NonNull
  public static VoucherAcquisitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherAcquisitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_acquisition, null, false, component);
  }

  @Deprecated
  public static VoucherAcquisitionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (VoucherAcquisitionItemBinding) ViewDataBinding.bind(component, view, R.layout.item_voucher_acquisition);
  }
}
