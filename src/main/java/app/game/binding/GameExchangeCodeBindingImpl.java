/*
 * Supplies the concrete binding for activity_game_exchange_code. It is the only class here that
 * manages a nested binding. The library fills a thirteen-slot array: slot 0 is the root, slot 1 is
 * the view that hosts the include, slot 2 is the included binding itself, and slots 3 to 12 come
 * from the id table. The dirty-flag long uses two bits. Bit value 2 marks a full invalidation, and
 * bit value 1 marks a change reported by the included binding. executeBindings clears both and
 * then runs the included binding's pending work. Pending checks, invalidation and lifecycle owner
 * changes are all passed on to the nested binding.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.btgame.R;

public class GameExchangeCodeBindingImpl extends GameExchangeCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The start value of -1 sets every bit, so both this binding and the include are due for a
     * first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // the view at index 1 hosts the included info layout bound at index 2
        INCLUDES.setIncludes(1, new String[]{"include_game_exchange_code_info"}, new int[]{2}, new int[]{R.layout.include_game_exchange_code_info});
        // Ids start at slot 3 because slots 1 and 2 are taken by the include host and the included
        // binding.
        sViewsWithIds = new SparseIntArray();
        // action_bar is looked up in a different resource class from the other ids, so it must be
        // defined there for the lookup to find the view.
        sViewsWithIds.put(com.torvenix.pellanix.R.id.action_bar, 3);
        sViewsWithIds.put(R.id.relative_free_delivery, 4);
        sViewsWithIds.put(R.id.tv_rechargeable_card, 5);
        sViewsWithIds.put(R.id.tv_download_game, 6);
        sViewsWithIds.put(R.id.tv_rechargeable_card_name, 7);
        sViewsWithIds.put(R.id.tv_exchange_code, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.tv_instructions, 10);
        sViewsWithIds.put(R.id.tv_go_my_gift, 11);
        sViewsWithIds.put(R.id.tv_activity_rules, 12);
    }

    public GameExchangeCodeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slots 0 to 12: the root, the include host, the included binding, then ten ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, INCLUDES, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included binding runs outside the lock, after this binding's flags are cleared. A
        // change reported during that run sets bit 1 again instead of being lost.
        ViewDataBinding.executeBindingsOn(this.includeGameExchangeCodeInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the synchronized block. The result is true if either this binding's
        // flags or the include's own state show pending work.
        if (this.includeGameExchangeCodeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets the invalidation bit and clears bit 1. For example, a later include
            // change ORs in 1, giving 3, and executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so both refresh in the same pass.
        this.includeGameExchangeCodeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The include is the only observed field, registered as field 0. Any other field index
        // returns false and does not mark this binding dirty.
        if (i != 0) {
            return false;
        }
        return onIncludeChanged((GameExchangeCodeInfoBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the include, so both bindings observe under one lifecycle.
        this.includeGameExchangeCodeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every variable id but stores nothing, because the layout holds no variable
        // fields.
        return true;
    }

    public GameExchangeCodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 tells the base class there is one observed field, the include. Slot 4
        // (relative_free_delivery) becomes relativeFreeDelivery, and slot 1, the include host,
        // becomes relativeExchangeCode. Slot 5 (tv_rechargeable_card) and slot 7
        // (tv_rechargeable_card_name) become the last two text fields.
        super(dataBindingComponent, view, 1, (BamenActionBar) objArr[3], (GameExchangeCodeInfoBinding) objArr[2], (RelativeLayout) objArr[4], (RelativeLayout) objArr[1], (TextView) objArr[12], (TextView) objArr[9], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[11], (TextView) objArr[10], (TextView) objArr[5], (TextView) objArr[7]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        // The include host's tag is cleared as well, because mapBindings used it to locate that
        // view just like the root.
        this.relativeExchangeCode.setTag(null);
        setRootTag(view);
        // Runs last, so that every field and tag is in place before the first pass is requested.
        invalidateAll();
    }

    private boolean onIncludeChanged(GameExchangeCodeInfoBinding gameExchangeCodeInfoBinding, int i) {
        // Only change id 0 marks the binding dirty. Other ids return false and leave the flags
        // unchanged.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1 and keeps any pending full invalidation (bit value 2), so a value of 2
            // becomes 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
