/*
 * Supplies the concrete binding for dialog_recurring_user. Five ids are mapped to slots 1 through
 * 5, and the library fills a six-slot array from the inflated tree. The array constructor casts
 * each slot to its view type and passes it to the parent. With no variables to bind, the only
 * state is a dirty-flag long guarded by this object's monitor: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public class DialogRecurringUserBindingImpl extends DialogRecurringUserBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The start value of -1 sets every bit, so pending bindings are reported before the first
     * pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot numbers follow the order of the put calls here. They must match the array indexes
        // the constructor below reads.
        sViewsWithIds.put(R.id.relative_recurring, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.cb_nomore, 3);
        sViewsWithIds.put(R.id.btn_go_voucher, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public DialogRecurringUserBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 6 covers the root at slot 0 plus the five ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag only, because the layout has no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports success for every id without storing a value.
        return true;
    }

    public DialogRecurringUserBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in reverse. Slot 4 (btn_go_voucher) is first as the button, and slot 1
        // (relative_recurring) is last as the RelativeLayout.
        super(dataBindingComponent, view, 0, (Button) objArr[4], (CheckBox) objArr[3], (ImageView) objArr[5], (RecyclerView) objArr[2], (RelativeLayout) objArr[1]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Clears the root tag, attaches this binding to the root and requests the first pass.
        invalidateAll();
    }
}
