/*
 * Concrete binding that maps a SmartRefreshLayout root and a RecyclerView with id recycler_view
 * into a two-slot array and hands them to FragmentPlayOnlineCommentBinding's constructor. The
 * lifecycle methods only set and clear a dirty flag, since nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.appcenter.R;

/** The binding of R.layout.fragment_play_online_comment: views only, no variables. */
public class RecyclerRefreshBinding3 extends FragmentPlayOnlineCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    public RecyclerRefreshBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is one slot for the root plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerRefreshBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is inherited; clearing its tag removes the layout marker mapBindings used,
        // and setRootTag then lets DataBindingUtil.getBinding(root) find this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flag inside the lock pairs with the writes in executeBindings and
            // invalidateAll, which also lock on this.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false, so callers are told that no variable with this id is used by the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declared last but still initialised before the constructor body runs, so invalidateAll
     * overwrites this all-bits-set value with 1 during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
