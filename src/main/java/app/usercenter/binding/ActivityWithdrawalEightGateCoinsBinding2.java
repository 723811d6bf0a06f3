/*
 * Finds the views of the withdrawal layout and hands seventeen of them to the superclass
 * constructor in its parameter order; the root only has its tag cleared. mapBindings fills an
 * 18-slot array keyed by sViewsWithIds, and the flag methods just track a pending pass, since no
 * values are bound.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/** The binding of activity_withdrawal_eight_gate_coins: it only finds its views; the activity sets them up. */
public class ActivityWithdrawalEightGateCoinsBinding2 extends ActivityWithdrawalEightGateCoinsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending until the constructor's invalidateAll sets it to 1 and a pass
     * zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each number is a slot in the bindings array; 2 must be an AppCompatButton, 4 an
        // AppCompatEditText, 5 and 6 AppCompatImageButtons, 16 and 17 any View and the rest
        // AppCompatTextViews, or the casts below throw.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_apply_for_withdrawal, 2);
        sViewsWithIds.put(R.id.tv_setting_account, 3);
        sViewsWithIds.put(R.id.et_withdrawal_amount, 4);
        sViewsWithIds.put(R.id.ib_clear, 5);
        sViewsWithIds.put(R.id.ib_account_management, 6);
        sViewsWithIds.put(R.id.tv_full_withdrawal, 7);
        sViewsWithIds.put(R.id.exchange_rate_text, 8);
        sViewsWithIds.put(R.id.min_amount_text, 9);
        sViewsWithIds.put(R.id.max_amount_text, 10);
        sViewsWithIds.put(R.id.fee_text, 11);
        sViewsWithIds.put(R.id.btn_customer_service, 12);
        sViewsWithIds.put(R.id.notice_text, 13);
        sViewsWithIds.put(R.id.rule_text, 14);
        sViewsWithIds.put(R.id.confirm_text, 15);
        sViewsWithIds.put(R.id.view_withdrawal_account_bg, 16);
        sViewsWithIds.put(R.id.divider_bottom, 17);
    }

    public ActivityWithdrawalEightGateCoinsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 and ids numbered 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityWithdrawalEightGateCoinsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass parameter order; moving a slot here without changing
        // the superclass hands a view to the wrong field.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatButton) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[4], (AppCompatImageButton) bindings[5],
                (AppCompatImageButton) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15], (View) bindings[16], (View) bindings[17]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never requests a rebind.
        return false;
    }
}
