/*
 * Binds the search screen layout by mapping the root and eleven id'd views into a twelve-slot
 * array and passing the views to the FragmentSearchKeyBinding constructor. The static viewsWithIds
 * table fixes each view's slot, and the second constructor reads slots back by those same indices,
 * so the two must stay in step. No data is bound: setVariable accepts anything, onFieldChange
 * watches nothing, and executeBindings only clears the single dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.nex3z.flowlayout.FlowLayout;

public class GameSearchBinding extends FragmentSearchKeyBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nested_view, 1);
        viewsWithIds.put(R.id.rl_search_history, 2);
        viewsWithIds.put(R.id.tv_history, 3);
        viewsWithIds.put(R.id.view_delete, 4);
        viewsWithIds.put(R.id.flow_history, 5);
        viewsWithIds.put(R.id.ib_history_more, 6);
        viewsWithIds.put(R.id.hot_rv, 7);
        viewsWithIds.put(R.id.fuzzy_rv, 8);
        viewsWithIds.put(R.id.rl_welfare_newbie_expire, 9);
        viewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 10);
        viewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 11);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public GameSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slot 0 for the root plus slots 1 to 11 from viewsWithIds; the second
        // constructor reads index 11, so a smaller array would fail there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public GameSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order: slot 5
        // (flow_history) goes first and slot 1 (nested_view) goes sixth.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[7]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (GradationScrollView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageButton) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Resets the root layout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the pending flag under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block; only the flag write needs the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although no variable is stored, so callers get true for
        // unknown ids too.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so no field change ever causes a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
