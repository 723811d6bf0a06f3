/*
 * Builds the dialog_common_description binding. Sixteen view ids are mapped to slots 1 through 16
 * of a seventeen-slot array, and the slots are passed to the parent in the parent's field order,
 * which is not slot order. The ConstraintLayout root sits in slot 0 and is kept only in this
 * class. Nothing is bound from data: a single dirty flag is raised by invalidateAll at
 * construction and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.R;

public class DialogCommonDescriptionBindingImpl extends DialogCommonDescriptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of these lines, but the constructor reads them out of
        // order. For example, R.id.iv_close is slot 2 and becomes closeIcon, the first view
        // argument.
        sViewsWithIds.put(R.id.tv_version_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tv_update_subtitle, 4);
        sViewsWithIds.put(R.id.version, 5);
        sViewsWithIds.put(R.id.tv_updated_version, 6);
        sViewsWithIds.put(R.id.tv_update_introduction, 7);
        sViewsWithIds.put(R.id.tv_update_content, 8);
        sViewsWithIds.put(R.id.mod_update_hint, 9);
        sViewsWithIds.put(R.id.linear_update, 10);
        sViewsWithIds.put(R.id.tv_next_time, 11);
        sViewsWithIds.put(R.id.tv_update_immediately, 12);
        sViewsWithIds.put(R.id.tv_stronger_update, 13);
        // R.id.rl_update in slot 14 becomes updateProgressLayout, and R.id.pb_progressBar in slot
        // 15 becomes progressBar.
        sViewsWithIds.put(R.id.rl_update, 14);
        sViewsWithIds.put(R.id.pb_progressBar, 15);
        sViewsWithIds.put(R.id.tv_update_speed, 16);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommonDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root in slot 0. A new id needs both a larger count
        // here and its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogCommonDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, so the slots go in as 2, 10, 9, 15, 14,
        // 11, 13, 8, 12, 7, 16, 4, 6, 1, 5, with slot 3 last for lineView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout. This cast throws if the layout's root is of another
        // type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, a rebind only resets the flag.
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
