/*
 * Exposes every row, input field, clear icon, label and text of the activity_rebate_apply_submit
 * layout as final fields. It also holds two @Bindable variables, a ClickHandler and a
 * PurchaseFormViewModel. The getters return the stored references directly, while the setters are
 * abstract, so the concrete subclass decides what assigning a variable does to the views.
 * Instances come from the static inflate and bind factories, which end in inflateInternal or
 * ViewDataBinding.bind with this layout id. When no component is passed, those factories use
 * DataBindingUtil.getDefaultComponent().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import page.viewmodel.PurchaseFormViewModel;

public abstract class ActivityRebateApplySubmitBinding extends ViewDataBinding {
  /**
   * Click handler variable for the layout. It starts null, and getViewModel returns it as stored.
   */
  @Bindable
  public ClickHandler mViewModel;

  /**
   * Form model variable. It starts null, and nothing in this class assigns it, so its value comes
   * from the subclass's setRebateModel or from direct writes to this public field.
   */
  @Bindable
  public PurchaseFormViewModel mRebateModel;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EditText bankEdit;

  @NonNull
  public final TextView bankLabel;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeLabel;

  /**
   * Clear icons exist for the account, bank, name and phone inputs only; the code input has none.
   */
  @NonNull
  public final ImageView clearAccountIcon;

  @NonNull
  public final ImageView clearBankIcon;

  @NonNull
  public final ImageView clearNameIcon;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView moneyText;

  /**
   * Ten row containers wrap the form lines, from account through submit.
   */
  @NonNull
  public final RelativeLayout rowAccount;

  @NonNull
  public final RelativeLayout rowAmount;

  @NonNull
  public final RelativeLayout rowBank;

  @NonNull
  public final RelativeLayout rowCode;

  @NonNull
  public final RelativeLayout rowName;

  @NonNull
  public final RelativeLayout rowPhone;

  @NonNull
  public final RelativeLayout rowRemark;

  @NonNull
  public final RelativeLayout rowSubmit;

  @NonNull
  public final RelativeLayout rowTime;

  @NonNull
  public final RelativeLayout rowType;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView remarkLabel;

  /**
   * The parameters come in a different order from the field declarations, so a caller must follow
   * this list exactly. Swapping two arguments of the same type, such as two EditTexts or two
   * RelativeLayouts, still compiles but stores the wrong view in a field.
   */
  public ActivityRebateApplySubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText accountEdit, EditText nameEdit,
      EditText bankEdit, EditText phoneEdit, EditText codeEdit, BamenActionBar actionBar,
      ImageView clearAccountIcon, ImageView clearNameIcon, ImageView clearBankIcon,
      ImageView clearPhoneIcon, RelativeLayout rowAccount, RelativeLayout rowName,
      RelativeLayout rowBank, RelativeLayout rowPhone, RelativeLayout rowCode,
      RelativeLayout rowAmount, RelativeLayout rowType, RelativeLayout rowTime,
      RelativeLayout rowRemark, RelativeLayout rowSubmit, TextView accountLabel, TextView nameLabel,
      TextView bankLabel, TextView phoneLabel, TextView codeLabel, TextView amountLabel,
      TextView typeLabel, TextView timeLabel, TextView remarkLabel, TextView submitLabel,
      TextView ruleText, TextView tipText, TextView hintText, TextView moneyText,
      TextView balanceText, TextView unitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.accountEdit = accountEdit;
    this.nameEdit = nameEdit;
    this.bankEdit = bankEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.actionBar = actionBar;
    this.clearAccountIcon = clearAccountIcon;
    this.clearNameIcon = clearNameIcon;
    this.clearBankIcon = clearBankIcon;
    this.clearPhoneIcon = clearPhoneIcon;
    this.rowAccount = rowAccount;
    this.rowName = rowName;
    this.rowBank = rowBank;
    this.rowPhone = rowPhone;
    this.rowCode = rowCode;
    this.rowAmount = rowAmount;
    this.rowType = rowType;
    this.rowTime = rowTime;
    this.rowRemark = rowRemark;
    this.rowSubmit = rowSubmit;
    this.accountLabel = accountLabel;
    this.nameLabel = nameLabel;
    this.bankLabel = bankLabel;
    this.phoneLabel = phoneLabel;
    this.codeLabel = codeLabel;
    this.amountLabel = amountLabel;
    this.typeLabel = typeLabel;
    this.timeLabel = timeLabel;
    this.remarkLabel = remarkLabel;
    this.submitLabel = submitLabel;
    this.ruleText = ruleText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.moneyText = moneyText;
    this.balanceText = balanceText;
    this.unitText = unitText;
    this.divider = divider;
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateApplySubmitBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_rebate_apply_submit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClickHandler getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete subclass supplies whatever happens on assignment. Writing mViewModel
   * directly skips that work.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  @Nullable
  public PurchaseFormViewModel getRebateModel() {
    return mRebateModel;
  }

  /**
   * Same contract as setViewModel, for the form model. Writing mRebateModel directly skips the
   * subclass's handling.
   */
  public abstract void setRebateModel(@Nullable PurchaseFormViewModel rebateModel);

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return (ActivityRebateApplySubmitBinding)ViewDataBinding.<ActivityRebateApplySubmitBinding>inflateInternal(inflater, R.layout.activity_rebate_apply_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class yields the same view
    // tree.
    return (ActivityRebateApplySubmitBinding)ViewDataBinding.<ActivityRebateApplySubmitBinding>inflateInternal(inflater, R.layout.activity_rebate_apply_submit, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRebateApplySubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_rebate_apply_submit. ViewDataBinding.bind resolves the
    // binding for that layout id, and this method casts the result.
    return (ActivityRebateApplySubmitBinding)bind(component, view, R.layout.activity_rebate_apply_submit);
  }
}
