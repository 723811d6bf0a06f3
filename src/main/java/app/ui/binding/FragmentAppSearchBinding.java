/*
 * Binds the search results screen. A six-slot array is filled from the root: the root in slot 0 is
 * kept as rootLayout, and slots 1 to 5 go to the base class in the order its constructor expects.
 * setVariable routes BR.viewModel to setViewModel, which stores the model without scheduling a
 * rebind. mDirtyFlags is set to 1 by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.core.modules.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;

import app.search.vm.AppSearchVM;

/** The binding of R.layout.fragment_app_search (the search results): views only, the view model kept. */
public class FragmentAppSearchBinding extends AppSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the refresh layout and its list; 3 to 5 are the empty-result
        // container, its image and its text.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.rl_search_empty, 3);
        sViewsWithIds.put(R.id.iv_search_empty, 4);
        sViewsWithIds.put(R.id.tv_search_empty, 5);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentAppSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentAppSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 4, 1, 3, 2, 5, the base constructor's parameter order rather than the slot
        // order, so each cast must stay beside its own slot.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // The root must be a FrameLayout or this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppSearchVM viewModel) {
        // Stored only; no flag is set and no rebind requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the only variable of this layout is its view model
        if (BR.viewModel == variableId) {
            // The cast lets null through, but a model of any other class throws
            // ClassCastException.
            setViewModel((AppSearchVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a rebind requested by invalidateAll has not yet run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits set, the same value as -1; this initializer runs after the super constructor
     * returns, and the later invalidateAll then replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
