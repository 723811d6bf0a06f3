/*
 * Binds one item_recharge_rebate row: four TextViews, three divider Views and one bindable
 * RechargeRebateGradeEntity. Unlike the view fields, the entity is mutable state. setGradeEntity
 * is abstract, so the concrete subclass decides how the entity reaches mGradeEntity and the views,
 * while getGradeEntity only reads the field back. The static factories add DataBindingUtil's
 * default component and forward to deprecated overloads that let ViewDataBinding create the
 * binding for the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

public abstract class RechargeRebateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rebateTitleText;

  @NonNull
  public final TextView rebateAmountText;

  @NonNull
  public final TextView rebateRateText;

  @NonNull
  public final TextView rebateStatusText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @Bindable
  public RechargeRebateGradeEntity mGradeEntity;

  /**
   * Only the views are passed in. The entity is not a constructor argument and is supplied
   * afterwards through setGradeEntity.
   */
  public RechargeRebateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rebateTitleText, TextView rebateAmountText, TextView rebateRateText,
      TextView rebateStatusText, View divider1, View divider2, View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebateTitleText = rebateTitleText;
    this.rebateAmountText = rebateAmountText;
    this.rebateRateText = rebateRateText;
    this.rebateStatusText = rebateStatusText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @NonNull
  public static RechargeRebateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, the parent is typically passed as root with attachToRoot false. The row then
    // gets the parent's layout params without being added yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeRebateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RechargeRebateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeRebateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RechargeRebateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_rebate, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RechargeRebateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns an unattached root with no container layout params.
    return (RechargeRebateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_rebate, null, false, bindingComponent);
  }

  @Deprecated
  public static RechargeRebateItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RechargeRebateItemBinding)bind(bindingComponent, view, R.layout.item_recharge_rebate);
  }

  /**
   * Abstract, so the concrete binding for this layout must implement it. mGradeEntity is public,
   * but assigning it directly skips whatever this method does on set, so values should go through
   * here.
   */
  public abstract void setGradeEntity(@Nullable RechargeRebateGradeEntity gradeEntity);

  @Nullable
  public RechargeRebateGradeEntity getGradeEntity() {
    // Reads mGradeEntity directly and returns null unless something has assigned it.
    return mGradeEntity;
  }
}
