/*
 * Binds one package-number item. The public constructor maps five slots and forwards them to the
 * private array constructor. That constructor passes the four texts to the superclass, links the
 * binding to the root and marks it dirty. Afterwards only mDirtyFlags changes: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding for item_package_number (PackageNumberView): the code, its label, 复制 and the gift's
 * name. It binds no variables.
 */
public class ItemPackageNumberBinding2 extends ItemPackageNumberBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_package_number, 1);
        sViewsWithIds.put(R.id.tv_package_label, 2);
        sViewsWithIds.put(R.id.tv_package_copy, 3);
        sViewsWithIds.put(R.id.tv_package_name, 4);
    }

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 before the first rebind is
     * requested.
     */
    public long mDirtyFlags = -1L;

    public ItemPackageNumberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so outside code can create the binding only from a root view and can never supply
     * its own bindings array.
     */
    private ItemPackageNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
