/*
 * Binds a layout of RelativeLayout rows, TextViews and ToggleButtons, handing the views to
 * NotifySettingBindingBase as typed fields. The first constructor maps the view tree into a
 * 12-slot array: slot 0 is the root ConstraintLayout and slots 1 to 11 come from the viewsWithIds
 * table. The second constructor casts each slot to its view type. No variables or observable
 * fields are bound, so the only state is dirtyFlags. invalidateAll() sets it to 1 and schedules a
 * rebind, and executeBindings() resets it to 0.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class NotifySettingBinding extends NotifySettingBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports pending work even before the constructor sets it
     * to 1.
     */
    public long dirtyFlags = -1;

    static {
        // No layouts are pulled in through include, so mapBindings has none to resolve.
        includedLayouts = null;

        // View ids mapped to their slots in the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.action_bar, 1);
        viewsWithIds.put(R.id.rl_sms_verification_for_recall, 2);
        viewsWithIds.put(R.id.tv_sms_verification_for_recall, 3);
        viewsWithIds.put(R.id.sw_phone_number_check, 4);
        viewsWithIds.put(R.id.tv_transaction_sms_notification, 5);
        viewsWithIds.put(R.id.rl_commodity_price_reduction_message, 6);
        viewsWithIds.put(R.id.tv_commodity_price_reduction_message, 7);
        viewsWithIds.put(R.id.tb_price_reduction_check, 8);
        viewsWithIds.put(R.id.rl_commodity_bargaining_message, 9);
        viewsWithIds.put(R.id.tv_commodity_bargaining_message, 10);
        viewsWithIds.put(R.id.tb_bargaining_check, 11);
    }

    public NotifySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven ids above. Moving an id to a slot past 11
        // would need this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public NotifySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, slot 11, mapped from tb_bargaining_check, is the sixth view argument. The 0
        // means no observable local fields are tracked.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (ToggleButton) bindings[4]
                , (ToggleButton) bindings[11]
                , (ToggleButton) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Mapping locates bound views through their tags, so once it is done the root layout's tag
        // is reset to null.
        rootLayout.setTag(null);
        // Stores this binding on root, so a later lookup of the binding from that view finds it.
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    // Clears the dirty flags; this layout has no bound expressions to apply.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings() and invalidateAll() write them under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist here, so the flags alone decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, so executeBindings() never has a variable to apply.
        return true;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base class, no observed field can trigger a rebind
        // here.
        return false;
    }
}
