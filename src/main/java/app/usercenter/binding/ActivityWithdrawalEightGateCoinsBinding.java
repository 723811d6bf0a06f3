/*
 * Collects the seventeen views of the activity_withdrawal_eight_gate_coins layout: the action bar,
 * one button, one edit text, two image buttons, ten AppCompatTextViews and two plain Views. Every
 * static inflate and bind overload resolves to ViewDataBinding with this layout id, passing
 * DataBindingUtil's default component when the caller gives none. The class is abstract, so a
 * concrete subclass provides the views through the constructor.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityWithdrawalEightGateCoinsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final AppCompatButton btnApplyForWithdrawal;

    @NonNull
    public final AppCompatTextView tvSettingAccount;

    @NonNull
    public final AppCompatEditText etWithdrawalAmount;

    @NonNull
    public final AppCompatImageButton ibClear;

    @NonNull
    public final AppCompatImageButton ibAccountManagement;

    @NonNull
    public final AppCompatTextView tvFullWithdrawal;

    @NonNull
    public final AppCompatTextView exchangeRateText;

    @NonNull
    public final AppCompatTextView minAmountText;

    @NonNull
    public final AppCompatTextView maxAmountText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView btnCustomerService;

    @NonNull
    public final AppCompatTextView noticeText;

    @NonNull
    public final AppCompatTextView ruleText;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final View viewWithdrawalAccountBg;

    @NonNull
    public final View dividerBottom;

    /**
     * All seventeen views are assigned by position, and ten of them share the AppCompatTextView
     * type, so swapping two of those arguments compiles but leaves fields pointing at the wrong
     * views; the order must match the field list exactly.
     */
    public ActivityWithdrawalEightGateCoinsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            BamenActionBar actionBar,
            AppCompatButton btnApplyForWithdrawal,
            AppCompatTextView tvSettingAccount,
            AppCompatEditText etWithdrawalAmount,
            AppCompatImageButton ibClear,
            AppCompatImageButton ibAccountManagement,
            AppCompatTextView tvFullWithdrawal,
            AppCompatTextView exchangeRateText,
            AppCompatTextView minAmountText,
            AppCompatTextView maxAmountText,
            AppCompatTextView feeText,
            AppCompatTextView btnCustomerService,
            AppCompatTextView noticeText,
            AppCompatTextView ruleText,
            AppCompatTextView confirmText,
            View viewWithdrawalAccountBg,
            View dividerBottom) {
        // The component, root and localFieldCount go to ViewDataBinding before any view field is
        // set.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.btnApplyForWithdrawal = btnApplyForWithdrawal;
        this.tvSettingAccount = tvSettingAccount;
        this.etWithdrawalAmount = etWithdrawalAmount;
        this.ibClear = ibClear;
        this.ibAccountManagement = ibAccountManagement;
        this.tvFullWithdrawal = tvFullWithdrawal;
        this.exchangeRateText = exchangeRateText;
        this.minAmountText = minAmountText;
        this.maxAmountText = maxAmountText;
        this.feeText = feeText;
        this.btnCustomerService = btnCustomerService;
        this.noticeText = noticeText;
        this.ruleText = ruleText;
        this.confirmText = confirmText;
        this.viewWithdrawalAccountBg = viewWithdrawalAccountBg;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static ActivityWithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent; false only uses parent for layout
        // parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalEightGateCoinsBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal is generic in its return type, so the binding type is inferred from this
        // method's declared return without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false, so the root comes back detached and the caller must place it; the
        // return type is again inferred.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins, (ViewGroup) null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityWithdrawalEightGateCoinsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns a plain ViewDataBinding, so a cast is needed here, and it
        // succeeds only when the view came from this layout.
        return (ActivityWithdrawalEightGateCoinsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_withdrawal_eight_gate_coins);
    }
}
