/*
 * Binds a layout whose root is a LinearLayout with two text views, one for a time and one for a
 * measurement, and fills the views declared by IncludeAppDetailDescriptionBinding. It keeps no
 * root field of its own. The root goes to the parent first, and its tag is cleared through the
 * parent's descContainer field. Construction maps a three-slot array, passes the views up, tags
 * the root and marks the binding dirty for a first, empty rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class InternalTimeBinding extends IncludeAppDetailDescriptionBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_internal_time, 1);
        viewsWithIds.put(R.id.tv_internal_measurement, 2);
    }

    // dirty flag
    public  long dirtyFlags = -1;

    public InternalTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public InternalTimeBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slot 0, the root, is passed first. tv_internal_measurement in slot 2 comes before
        // tv_internal_time in slot 1 because the parent's parameters take them in that order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.descContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
