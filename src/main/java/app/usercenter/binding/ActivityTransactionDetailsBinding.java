/*
 * Finds the views of the transaction-details layout once, at construction, and keeps each in a
 * final field for the page to fill. The two-argument constructor has mapBindings fill a six-slot
 * array keyed by sViewsWithIds and passes it to the array constructor, which casts each slot to
 * its field; the other methods only track whether a rebind is pending.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_transaction_details: the recharged amount, the balance, and the buy-card and VIP-privileges links. It has no variables.
 */
public class ActivityTransactionDetailsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // An id's number is its slot in the bindings array and must match the index cast for that
        // field, or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_buy_card, 4);
        sViewsWithIds.put(R.id.tv_privileges, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBuyCard;
    @NonNull
    public final TextView tvPrivileges;

    public ActivityTransactionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 for the root plus slots 1 to 5 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityTransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.tvMoney = (TextView) bindings[2];
        this.tvBalance = (TextView) bindings[3];
        this.tvBuyCard = (TextView) bindings[4];
        this.tvPrivileges = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to write into views, so a pass only clears the pending state.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
