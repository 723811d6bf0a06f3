/*
 * Gives typed, non-null access to the views of the activity_voucher_details layout: an action bar,
 * seven layoutVoucher LinearLayouts, two RelativeLayouts and eleven text views. inflate builds the
 * tree from that layout and bind wraps an existing one; every overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that id, which returns the instance
 * whose constructor fills the fields. No bindable variables are declared, so callers write the
 * voucher text into the views directly.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so instances exist only as the subclass returned by inflate or bind.
 */
public abstract class VoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  /**
   * The seven layoutVoucher fields share the suffixes No, Time, Amount, Status, Remark, Type and
   * User with seven of the text views below.
   */
  @NonNull
  public final LinearLayout layoutVoucherNo;

  @NonNull
  public final LinearLayout layoutVoucherTime;

  @NonNull
  public final LinearLayout layoutVoucherAmount;

  @NonNull
  public final LinearLayout layoutVoucherStatus;

  @NonNull
  public final LinearLayout layoutVoucherRemark;

  @NonNull
  public final LinearLayout layoutVoucherType;

  @NonNull
  public final LinearLayout layoutVoucherUser;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucherNo;

  @NonNull
  public final TextView tvVoucherTime;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherStatus;

  @NonNull
  public final TextView tvVoucherRemark;

  @NonNull
  public final TextView tvVoucherType;

  @NonNull
  public final TextView tvVoucherUser;

  /**
   * tvVoucherCode, tvVoucherDesc and tvVoucherAction have no layoutVoucher field with a matching
   * suffix.
   */
  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherDesc;

  @NonNull
  public final TextView tvVoucherAction;

  /**
   * Parameters follow field order: seven LinearLayouts, then two RelativeLayouts, then eleven
   * TextViews. A swap inside one run compiles but attaches the wrong view.
   */
  public VoucherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, LinearLayout layoutVoucherNo, LinearLayout layoutVoucherTime,
      LinearLayout layoutVoucherAmount, LinearLayout layoutVoucherStatus,
      LinearLayout layoutVoucherRemark, LinearLayout layoutVoucherType,
      LinearLayout layoutVoucherUser, RelativeLayout rlTop, RelativeLayout rlBottom,
      TextView tvTitle, TextView tvVoucherNo, TextView tvVoucherTime, TextView tvVoucherAmount,
      TextView tvVoucherStatus, TextView tvVoucherRemark, TextView tvVoucherType,
      TextView tvVoucherUser, TextView tvVoucherCode, TextView tvVoucherDesc,
      TextView tvVoucherAction) {
    // Java requires this call first; ViewDataBinding takes the root and component before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.layoutVoucherNo = layoutVoucherNo;
    this.layoutVoucherTime = layoutVoucherTime;
    this.layoutVoucherAmount = layoutVoucherAmount;
    this.layoutVoucherStatus = layoutVoucherStatus;
    this.layoutVoucherRemark = layoutVoucherRemark;
    this.layoutVoucherType = layoutVoucherType;
    this.layoutVoucherUser = layoutVoucherUser;
    this.rlTop = rlTop;
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
    this.tvVoucherNo = tvVoucherNo;
    this.tvVoucherTime = tvVoucherTime;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherStatus = tvVoucherStatus;
    this.tvVoucherRemark = tvVoucherRemark;
    this.tvVoucherType = tvVoucherType;
    this.tvVoucherUser = tvVoucherUser;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherDesc = tvVoucherDesc;
    this.tvVoucherAction = tvVoucherAction;
  }

  /**
   * Root may be null when attachToRoot is false; with true the new tree is added to root.
   */
  @NonNull
  public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an inflated activity_voucher_details tree and uses the default component.
   */
  public static VoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate ends here, and the cast narrows the inflateInternal
   * result.
   */
  @Deprecated
  @NonNull
  public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VoucherDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root carries no container layout parameters.
   */
  @NonNull
  public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; calls inflateInternal with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VoucherDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_details, null, false, component);
  }

  /**
   * Deprecated; passes the component, view and layout id to ViewDataBinding.bind in that order.
   */
  @Deprecated
  public static VoucherDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoucherDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_voucher_details);
  }
}
