/*
 * Supplies the concrete binding for activity_game_free. A static table maps view ids to slot
 * numbers. The library walks the inflated tree and fills an eight-slot array from that table, and
 * the array constructor passes the slots up to the parent's fields. The layout holds no variables,
 * so the binding work comes down to one dirty-flag long guarded by this object's monitor:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class ActivityGameFreeBindingImpl extends ActivityGameFreeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The start value of -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings run.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // The bare R here is the app's own. The other ids use the fully qualified
        // com.torvenix.btgame R class.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.btgame.R.id.frame_layout, 2);
        sViewsWithIds.put(com.torvenix.btgame.R.id.tv_rechargeable_card, 3);
        sViewsWithIds.put(com.torvenix.btgame.R.id.linear_activity_game, 4);
        sViewsWithIds.put(com.torvenix.btgame.R.id.recycler_view, 5);
        sViewsWithIds.put(com.torvenix.btgame.R.id.tv_activity_rules, 6);
        sViewsWithIds.put(com.torvenix.btgame.R.id.tv_determine, 7);
    }

    public ActivityGameFreeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 8 covers slot 0 for the root plus slots 1 through 7 for the seven ids in
        // the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared here, because no view in this layout has an expression to
            // re-evaluate.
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
            // The flag is set under the lock and requestRebind is called outside it, so scheduling
            // the pass never holds this object's monitor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // This binding observes no fields, so no change event can mark it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Answers true for any variable id but stores nothing, because no field exists to hold a
        // value.
        return true;
    }

    public ActivityGameFreeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are not passed in field order. Slot 3 (tv_rechargeable_card) goes last and becomes
        // tvRechargeableCard, and slots 6 and 7 become tvActivityRules and tvDetermine. The 0
        // tells the base class that no fields are observed.
        super(dataBindingComponent, view, 0, (BamenActionBar) objArr[1], (FrameLayout) objArr[2], (LinearLayout) objArr[4], (RecyclerView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[3]);
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clears the root's tag, which was the marker mapBindings used to find it. setRootTag then
        // stores this binding on the root view, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
