/*
 * Maps the new-games page's views once, when the binding is built, and afterwards keeps only a
 * dirty flag. The two-argument constructor collects the views by id through mapBindings and passes
 * the array to the three-argument one. That constructor hands the views to the superclass and
 * registers this binding on the root view. A rebind reads no variables, so it only clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binds the new-games page layout (its two tab texts and the child fragment container). It holds
 * no data variables; its only state is the dirty-flag word.
 */
public class FragmentNewTourBinding2 extends FragmentNewTourBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll in the constructor resets this to 1, so a new binding reports pending work
     * until its first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The number is the view's slot in the array that mapBindings returns. Slot 0 is the root,
        // so with three ids the array size must be 4.
        sViewsWithIds.put(R.id.tv_new_online_games, 1);
        sViewsWithIds.put(R.id.tv_single_new_product, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public FragmentNewTourBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentNewTourBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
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
