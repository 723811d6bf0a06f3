/*
 * Gives the recharge rebate dialog typed access to its eighteen views: a nineteen-slot array is
 * filled by id, slot 0 holding the root. The private constructor casts each slot and passes them,
 * in slot order, to the base class. The binding keeps no variables or observed fields, so its only
 * state is mDirtyFlags. That flag starts at -1, is set to 1 by invalidateAll, which also asks for
 * a rebind, is cleared by executeBindings and is tested by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

/**
 * Binding for dialog_recharge_rebate (RechargeRebateDialog): the apply button, the close icon, the
 * grade list or the rebate text, the rule, gain-way and currency texts, the weekend and festival
 * labels and the dividers. It binds no variables.
 */
public class DialogRechargeRebateBinding extends RechargeRebateDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 1 to 18 and match the order of the super arguments one for one, so a new view
        // needs a new slot here, a larger array size in the constructor and a new argument at the
        // same position.
        sViewsWithIds.put(R.id.tv_rebate_apply, 1);
        sViewsWithIds.put(R.id.iv_rebate_close, 2);
        sViewsWithIds.put(R.id.ll_rebate_grade, 3);
        sViewsWithIds.put(R.id.tv_rebate_text, 4);
        sViewsWithIds.put(R.id.rv_rebate_grade, 5);
        sViewsWithIds.put(R.id.sv_rebate_text, 6);
        sViewsWithIds.put(R.id.tv_rebate_amount, 7);
        sViewsWithIds.put(R.id.tv_rebate_festival, 8);
        sViewsWithIds.put(R.id.tv_rebate_currency, 9);
        sViewsWithIds.put(R.id.tv_rebate_gain_way, 10);
        sViewsWithIds.put(R.id.tv_rebate_rule_text, 11);
        sViewsWithIds.put(R.id.tv_rebate_rule, 12);
        sViewsWithIds.put(R.id.tv_rebate_weekend, 13);
        sViewsWithIds.put(R.id.view_rebate_top, 14);
        sViewsWithIds.put(R.id.view_rebate_middle, 15);
        sViewsWithIds.put(R.id.view_rebate_bottom, 16);
        sViewsWithIds.put(R.id.view_rebate_left, 17);
        sViewsWithIds.put(R.id.view_rebate_right, 18);
    }

    public long mDirtyFlags = -1L;

    public DialogRechargeRebateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus the eighteen ids; a slot number of 19 or more would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogRechargeRebateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both the grade list (slot 5) and the rebate text scroll (slot 6) are taken from the same
        // layout; the cast types must match the layout's widgets, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (MaxHeightRecyclerView) bindings[5],
                (NestedScrollView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (View) bindings[14],
                (View) bindings[15],
                (View) bindings[16],
                (View) bindings[17],
                (View) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, after the root's tag was cleared, so the view can lead
        // back to its binding.
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind, so the first frame clears it to 0
        // through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the binding's lock so this write and the reset in executeBindings do
            // not interleave with the read in hasPendingBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since this layout declares none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a rebind only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
