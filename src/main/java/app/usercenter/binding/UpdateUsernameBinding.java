/*
 * Implements the binding for a LinearLayout root that holds a username input and a text view used
 * to show an input error, on top of FragmentUpdateUsernameBinding. mapBindings collects three
 * views, the root plus the two ids listed in sViewsWithIds, and the constructor passes the two
 * children to the base class. With no variables to bind, the synchronized mDirtyFlags only records
 * whether a rebind is pending. invalidateAll sets it, and executeBindings resets it to zero.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class UpdateUsernameBinding extends FragmentUpdateUsernameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The input goes to slot 1 and the error text to slot 2; the constructor casts them to
        // TextInputEditText and TextView.
        sViewsWithIds.put(R.id.id_et_fragment_updateUsername_inputUsername, 1);
        sViewsWithIds.put(R.id.id_tv_fragment_updateUsername_showTelErr, 2);
    }

    /**
     * Initialised to -1 so the binding reports pending work until its first execution.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public UpdateUsernameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 matches the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    public UpdateUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[1], (android.widget.TextView) bindings[2]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two children are found by id, not by tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted and none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
