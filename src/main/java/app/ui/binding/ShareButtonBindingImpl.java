/*
 * Binds a FrameLayout root that holds a ProgressBar and a TextView, with no variables. The
 * constructor maps three slots, passes the progress bar and text view to the superclass, keeps the
 * root and calls invalidateAll(). invalidateAll() sets mDirtyFlags, hasPendingBindings() reads it
 * and executeBindings() clears it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ShareButtonBindingImpl extends ShareButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ProgressBar takes slot 1 and the TextView slot 2, while slot 0 is the root.
        sViewsWithIds.put(R.id.share_progressBar, 1);
        sViewsWithIds.put(R.id.tv_share_button, 2);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout root;

    public ShareButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the mapping read from the root; setRootTag(root) then stores this
        // binding on that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is stored, and every id yields true.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x1 before the rebind request.
            mDirtyFlags = 0x1L;
        }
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
    public void executeBindings() {
        // Zeroes every pending bit, after which hasPendingBindings() returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time: the local field count passed up is 0, so no field is observed.
        return false;
    }
}
