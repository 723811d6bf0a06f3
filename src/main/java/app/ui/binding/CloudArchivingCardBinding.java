/*
 * Binds the included-card form of the cloud-archiving layout. It passes a ConstraintLayout root
 * and three text views to IncludeAppDetailCloudArchivingBinding. The short constructor maps four
 * slots (the root plus the title, content and look ids), and the long one casts them, tags the
 * root and requests a first rebind. The layout has no variables, so the dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class CloudArchivingCardBinding extends IncludeAppDetailCloudArchivingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so ids start at 1. The constructor below reads exactly
        // these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cloud_archiving_title, 1);
        sViewsWithIds.put(R.id.tv_cloud_archiving_content, 2);
        sViewsWithIds.put(R.id.tv_cloud_archiving_look, 3);
    }

    public long mDirtyFlags = -1L;

    public CloudArchivingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CloudArchivingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 0 and then slots 2, 3, 1 (content, look, title). Both
        // orders must change together.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tag on the root that the superclass stored as rootLayout, and then attaches
        // this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value reads as pending. Here 1 marks a full invalidation, and requestRebind
        // schedules executeBindings to clear it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
