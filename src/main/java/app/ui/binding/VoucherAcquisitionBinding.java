/*
 * Abstract binding for the activity_voucher_acquisition layout. It exposes the action bar, acquire
 * button, voucher list and empty text, plus a VoucherAcquisitionVM variable whose setter a
 * concrete subclass implements. The static inflate and bind methods pass that layout id to
 * ViewDataBinding and cast the result, so callers always receive the concrete subclass through
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.viewmodel.task.VoucherAcquisitionVM;

public abstract class VoucherAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button acquireButton;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public VoucherAcquisitionVM mVoucher;

  public VoucherAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button acquireButton, RecyclerView voucherList, TextView emptyText) {
    // _localFieldCount is the number of observable fields the subclass registers, and the four
    // views are stored once as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.acquireButton = acquireButton;
    this.voucherList = voucherList;
    this.emptyText = emptyText;
  }

  /**
   * Each subclass decides how storing the view model marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setVoucher(@Nullable VoucherAcquisitionVM voucher);

  @Nullable
  public VoucherAcquisitionVM getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static VoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; attachToRoot true adds the inflated tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VoucherAcquisitionBinding bind(@NonNull View view) {
    // For a view already inflated from activity_voucher_acquisition.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding that holds its views.
    return (VoucherAcquisitionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_acquisition, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the caller places getRoot() itself.
    return (VoucherAcquisitionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_acquisition, null, false, bindingComponent);
  }

  @Deprecated
  public static VoucherAcquisitionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from activity_voucher_acquisition.
    return (VoucherAcquisitionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_voucher_acquisition);
  }
}
