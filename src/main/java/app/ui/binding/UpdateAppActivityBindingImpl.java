/*
 * Builds the concrete binding for a ConstraintLayout-rooted layout with nineteen mapped child
 * views, from an action bar through text, edit, check box, progress and frame views. It passes
 * them, cast, to the UpdateSharingAppBinding parent. The short constructor asks mapBindings for
 * twenty slots. The long one keeps slot 0 in constraintRoot, clears its tag, tags the root with
 * this binding and calls invalidateAll. One dirty flag under this object's monitor is all the
 * binding tracks: invalidateAll sets it and schedules a rebind, executeBindings clears it without
 * touching views, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class UpdateAppActivityBindingImpl extends UpdateSharingAppBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen ids take slots 1 to 19. A new mapped view would take slot 20, and the count
        // passed to mapBindings would then have to grow to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_update_hint, 2);
        sViewsWithIds.put(R.id.iv_update_icon, 3);
        sViewsWithIds.put(R.id.tv_update_app_name, 4);
        sViewsWithIds.put(R.id.tv_edit_app, 5);
        sViewsWithIds.put(R.id.tv_current_version, 6);
        sViewsWithIds.put(R.id.tv_current_size, 7);
        sViewsWithIds.put(R.id.tv_update_version, 8);
        sViewsWithIds.put(R.id.tv_update_size, 9);
        sViewsWithIds.put(R.id.fl_add_container, 10);
        sViewsWithIds.put(R.id.tv_update_add, 11);
        sViewsWithIds.put(R.id.app_update_state, 12);
        sViewsWithIds.put(R.id.pgb_update, 13);
        sViewsWithIds.put(R.id.tv_update_progress, 14);
        sViewsWithIds.put(R.id.tv_edit_content_title, 15);
        sViewsWithIds.put(R.id.et_edit_content, 16);
        sViewsWithIds.put(R.id.cb_update_agreement, 17);
        sViewsWithIds.put(R.id.tv_update_agreement, 18);
        sViewsWithIds.put(R.id.linear_loading, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public UpdateAppActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public UpdateAppActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views grouped by type, not by slot: the two FrameLayouts are slots 12
        // then 10, and the eleven TextViews run 7, 6, 5, 15, 11, 18, 4, 2, 14, 9, 8. Swapping two
        // arguments of the same type still compiles, so a slip shows only as the wrong view in a
        // field.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is kept here as constraintRoot; every other slot goes to the parent.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Comes last, after every field and tag is set, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Clears the flag without writing to any of the nineteen views.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction this returns true, since the flag is 1. After
            // executeBindings it returns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field can report a
        // change.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
