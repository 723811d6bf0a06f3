/*
 * Binds the rebate-apply fragment layout. Its root holds a list, a refresh layout and one nested
 * included binding, and this class forwards its own binding lifecycle to that nested binding. The
 * constructor maps the view tree into four slots, hands slots 1 to 3 to the superclass and marks
 * everything dirty. After that, invalidateAll, hasPendingBindings and executeBindings each act on
 * the local flag first and then on gameRebate. No variables or observed fields are bound here.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of fragment_rebate_apply: it finds the list and its refresh layout and binds the
 * included single_game_application panel (slot 1).
 */
public class FragmentRebateApplyBinding2 extends FragmentRebateApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), the constructor's invalidateAll sets it to 1, and each
     * executeBindings pass resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // The include is declared under the root (slot 0) and fills slot 1, so mapBindings builds
        // the nested binding in that slot rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"single_game_application"}, new int[]{1}, new int[]{R.layout.single_game_application});
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    public FragmentRebateApplyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must exceed the highest slot used (3), or mapBindings would have no room for
        // the refresh layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentRebateApplyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SingleGameApplicationBinding) bindings[1], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running the nested binding here, after the local flag is cleared, means one pass over
        // this binding also flushes the included panel.
        ViewDataBinding.executeBindingsOn(gameRebate);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the nested binding has any, even if this binding's own flag is
        // clear.
        return gameRebate.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the nested binding as well keeps both of them marked for the next pass.
        gameRebate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is known here, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
