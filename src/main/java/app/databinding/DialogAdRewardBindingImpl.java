/*
 * Builds the dialog_ad_reward binding from a view tree. mapBindings fills a three-slot array;
 * slots 1 and 2 go to the parent's reward and text fields, and slot 0, the LinearLayout root, is
 * kept only here. There are no variables, so a single dirty flag is set by invalidateAll and
 * cleared by executeBindings, and setVariable stores nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.R;

public class DialogAdRewardBindingImpl extends DialogAdRewardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.reward lands in slot 1 and R.id.text in slot 2. These indices must match the casts
        // in the constructor.
        sViewsWithIds.put(R.id.reward, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    /**
     * -1L has all bits set, so the binding reads as pending until invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogAdRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogAdRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root is not one of the parent's fields, so it is held here as mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned: it raises the flag and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

}
