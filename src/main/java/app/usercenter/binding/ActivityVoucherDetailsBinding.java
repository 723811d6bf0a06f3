/*
 * Binds the voucher-details layout: mapBindings fills a 23-slot array from sViewsWithIds, slots 1
 * to 21 go to the superclass constructor in its parameter order, and slot 22, the suitable-games
 * text, is kept in a field of this class along with the root. No expressions are bound, so
 * invalidateAll sets a single pending bit that executeBindings clears.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_voucher_details, with the suitable-games link. It has no variables.
 */
public class ActivityVoucherDetailsBinding extends VoucherDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids 2 to 8 are LinearLayouts, 9 and 10 RelativeLayouts and 11 to 22 TextViews; each
        // number must match the cast at that index in the array constructor.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.layout_voucher_no, 2);
        sViewsWithIds.put(R.id.layout_voucher_time, 3);
        sViewsWithIds.put(R.id.layout_voucher_amount, 4);
        sViewsWithIds.put(R.id.layout_voucher_status, 5);
        sViewsWithIds.put(R.id.layout_voucher_remark, 6);
        sViewsWithIds.put(R.id.layout_voucher_type, 7);
        sViewsWithIds.put(R.id.layout_voucher_user, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.rl_bottom, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_voucher_no, 12);
        sViewsWithIds.put(R.id.tv_voucher_time, 13);
        sViewsWithIds.put(R.id.tv_voucher_amount, 14);
        sViewsWithIds.put(R.id.tv_voucher_status, 15);
        sViewsWithIds.put(R.id.tv_voucher_remark, 16);
        sViewsWithIds.put(R.id.tv_voucher_type, 17);
        sViewsWithIds.put(R.id.tv_voucher_user, 18);
        sViewsWithIds.put(R.id.tv_voucher_code, 19);
        sViewsWithIds.put(R.id.tv_voucher_desc, 20);
        sViewsWithIds.put(R.id.tv_voucher_action, 21);
        sViewsWithIds.put(R.id.tv_suitable_game, 22);
    }

    /**
     * Pending from creation with every bit set; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSuitableGame;

    public ActivityVoucherDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus ids numbered 1 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ActivityVoucherDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21]);
        // Slot 22 is kept here rather than passed up, so the superclass takes only 21 views.
        this.tvSuitableGame = (TextView) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to write into views, so a pass only clears the flag.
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
        // Ignores the value; returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change leads to a rebind.
        return false;
    }
}
