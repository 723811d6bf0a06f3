/*
 * Gives the card-details page typed access to its views and binds nothing. mapBindings fills a
 * twenty-slot array from the root, the constructor casts each slot to its field, and
 * executeBindings only clears the dirty flag. The fields are public and final, so the page that
 * owns the binding reads and writes the views directly.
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
 * The binding of activity_card_details: a card's face value, balance, rebate note and its detail rows (scope, instructions, introduction, group, purchase time), and the suitable-games link. It has no variables.
 */
public class ActivityCardDetailsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the order in which the constructor assigns the fields; slot 0 is the
        // root layout, so the array needs 20 entries for the 19 ids.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_owner, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_note, 7);
        sViewsWithIds.put(R.id.ll_row1, 8);
        sViewsWithIds.put(R.id.ll_row2, 9);
        sViewsWithIds.put(R.id.tv_type, 10);
        sViewsWithIds.put(R.id.ll_row3, 11);
        sViewsWithIds.put(R.id.tv_number, 12);
        sViewsWithIds.put(R.id.ll_row4, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.ll_row5, 15);
        sViewsWithIds.put(R.id.tv_extra, 16);
        sViewsWithIds.put(R.id.ll_row6, 17);
        sViewsWithIds.put(R.id.tv_amount, 18);
        sViewsWithIds.put(R.id.tv_footer, 19);
    }

    /**
     * Starts at -1 (all bits set) and is overwritten with 1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvOwner;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final LinearLayout llRow1;
    @NonNull
    public final LinearLayout llRow2;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final LinearLayout llRow3;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final LinearLayout llRow4;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final LinearLayout llRow5;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final LinearLayout llRow6;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvFooter;

    public ActivityCardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must be one more than the highest slot in sViewsWithIds, or mapping that
        // view would fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, so no observable is ever
        // registered here.
        super(bindingComponent, root, 0);
        // Each cast must match the view type declared in the layout for that id; a mismatch throws
        // ClassCastException when the binding is built.
        this.actionBar = (BamenActionBar) bindings[1];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tvStatus = (TextView) bindings[3];
        this.tvOwner = (TextView) bindings[4];
        this.rlBottom = (RelativeLayout) bindings[5];
        this.tvName = (TextView) bindings[6];
        this.tvNote = (TextView) bindings[7];
        this.llRow1 = (LinearLayout) bindings[8];
        this.llRow2 = (LinearLayout) bindings[9];
        this.tvType = (TextView) bindings[10];
        this.llRow3 = (LinearLayout) bindings[11];
        this.tvNumber = (TextView) bindings[12];
        this.llRow4 = (LinearLayout) bindings[13];
        this.tvDate = (TextView) bindings[14];
        this.llRow5 = (LinearLayout) bindings[15];
        this.tvExtra = (TextView) bindings[16];
        this.llRow6 = (LinearLayout) bindings[17];
        this.tvAmount = (TextView) bindings[18];
        this.tvFooter = (TextView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound from data, so a pass just reports the binding as clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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
        // Claims every variable id without storing the value; nothing here would read it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change needs a rebind.
        return false;
    }
}
