/*
 * Concrete binding for activity_ignored whose only data work is driving the included
 * single_game_application binding. The static tables tell ViewDataBinding.mapBindings how to fill
 * a six-slot array: slots 0 and 1 hold the two LinearLayoutCompat containers, slot 2 the include,
 * and slots 3 to 5 the id-matched views. The second constructor then casts those slots into
 * fields. A dirtyFlags word guarded by synchronized(this) records pending work: invalidateAll and
 * include changes set bits, and executeBindings clears them and rebinds the include.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.usercenter.config.BindingVariables;

public class IgnoredActivityBindingImpl extends IgnoredActivityBinding {

    @Nullable

    public static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(6);

    @Nullable

    public static final SparseIntArray viewsWithIds;

    @NonNull

    public final LinearLayoutCompat headerLayout;

    @NonNull

    public final LinearLayoutCompat footerLayout;

    public long dirtyFlags;

    static {

        // Declares that the view in slot 1 contains one include of single_game_application, whose
        // binding goes in slot 2.
        includedViews.setIncludes(1, new String[]{"single_game_application"}, new int[]{2}, new int[]{R.layout.single_game_application});

        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.action_bar, 3);

        viewsWithIds.put(R.id.refresh_layout, 4);

        viewsWithIds.put(R.id.recycler_view, 5);

    }

    public IgnoredActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree once and returns the six-slot array that the
        // three-argument constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, viewsWithIds));

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        this.singleGameApplication.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the include, since the local field count passed to super is 1. Changes
        // reported with any other id are not handled.
        if (localFieldId == 0) {

            return onGameApplicationChanged((SingleGameApplicationBinding)object, fieldId);

        } else {

            return false;

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (this.dirtyFlags != 0L) {

                return true;

            }

        }

        // Checked outside the lock, so pending work in the include counts even when this binding's
        // own flags are clear.
        if (this.singleGameApplication.hasPendingBindings()) {

            return true;

        } else {

            return false;

        }

    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Sets bit 1 and drops bit 0; for example, flags 0b01 become 0b10. Either way the word
            // is nonzero, so hasPendingBindings reports true until executeBindings runs.
            this.dirtyFlags = 2L;

        }

        this.singleGameApplication.invalidateAll();

        this.requestRebind();

    }

    public IgnoredActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1, (BamenActionBar) bindings[3], (SingleGameApplicationBinding) bindings[2], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4]);

        this.dirtyFlags = -1L;

        this.headerLayout = (LinearLayoutCompat) bindings[0];

        this.headerLayout.setTag((Object)null);

        this.footerLayout = (LinearLayoutCompat) bindings[1];

        this.footerLayout.setTag((Object)null);

        // Tags root with this binding so that a later bind on the same view can find it.
        this.setRootTag(root);

        this.invalidateAll();

    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            // Flags are cleared before the include is rebound, so a change that arrives during
            // that call sets a fresh bit instead of being lost.
            this.dirtyFlags = 0L;

        }

        ViewDataBinding.executeBindingsOn(this.singleGameApplication);

    }

    private boolean onGameApplicationChanged(SingleGameApplicationBinding binding, int fieldId) {

        // Only a change of the whole include (_all) marks bit 0. Any other field id is reported as
        // unhandled.
        if (fieldId == BindingVariables._all) {

            synchronized(this) {

                this.dirtyFlags |= 1L;

                return true;

            }

        } else {

            return false;

        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Ignores both arguments and returns true for every id, so this binding stores no
        // variable.
        return true;

    }

}
