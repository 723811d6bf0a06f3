/*
 * Binds the sex update fragment as a plain view holder. It maps the root and three views (two
 * radio buttons and their group), passes those three to the superclass and binds no data. Its
 * dirty flag only records whether a pass has run since the last invalidateAll.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of fragment_update_sex: the two sex choices in their group; the form marks and saves the choice itself.
 */
public class FragmentUpdateSexBinding extends UpdateSexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until the constructor sets it to 1; each executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.id_rb_fragment_updateSex_male, 1);
        sViewsWithIds.put(R.id.id_rb_fragment_updateSex_female, 2);
        sViewsWithIds.put(R.id.id_rg_fragment_updateSex, 3);
    }

    public FragmentUpdateSexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the two buttons and the group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentUpdateSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the puts: the two buttons sit in slots 1 and 2 and the group in slot
        // 3, matching the cast types.
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[1], (AppCompatRadioButton) bindings[2], (RadioGroup) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only clears the flag.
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
        // Reports any variable id as accepted but keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
