/*
 * Concrete binding for a modification details layout with a title, features text, characteristics
 * text and reminder, extending DetailModificationCharacteristicsBinding. Its constructor maps five
 * slots, passes the root layout and the four text views to the superclass, clears the root's tag
 * and schedules a rebind. The layout has no expressions, so executeBindings only resets the dirty
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public class ModificationDetailBinding extends DetailModificationCharacteristicsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first pass; invalidateAll later sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modification_title, 1);
        sViewsWithIds.put(R.id.tv_game_features, 2);
        sViewsWithIds.put(R.id.tv_modification_characteristics, 3);
        sViewsWithIds.put(R.id.tv_reminder, 4);
    }

    public ModificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ModificationDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root layout in slot 0 goes to the superclass together with the texts; this class
        // keeps no field of its own for it.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2], (MyTextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        root.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with no observed fields, no change triggers a rebind.
        return false;
    }
}
