/*
 * Binds the new-game appointment fragment layout. A hint text, a refresh layout and a recycler
 * view are looked up by id into a four-slot array and handed to FragmentNewGameAppointmentBinding,
 * while the linear root stays here. Nothing is bound from data, and the dirty flag only tracks
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGameAppointmentBinding extends FragmentNewGameAppointmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are used; the superclass constructor takes them in reverse, with the
        // recycler view (slot 3) first and the hint text (slot 1) last.
        viewsWithIds.put(R.id.tv_rebate_hint, 1);
        viewsWithIds.put(R.id.new_game_appointment_refresh_layout, 2);
        viewsWithIds.put(R.id.new_game_appointment_recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public NewGameAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root slot plus the three id'd views; the second constructor reads index 3,
        // so a smaller array would fail there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public NewGameAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases and the local field count is 0, so this returns false every
        // time.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
