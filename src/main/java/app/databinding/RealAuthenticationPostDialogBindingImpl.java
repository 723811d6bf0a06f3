/*
 * Concrete binding for dialog_real_authentication_post that finds seven views by id under a
 * FrameLayout root and binds no data. mapBindings fills an eight-slot array, with slot 0 for the
 * root and slots 1 to 7 from sViewsWithIds. The second constructor passes those slots to the
 * parent, keeps the root in rootLayout, tags it and invalidates. Afterwards dirtyFlags is the only
 * state: invalidateAll sets it to 1L, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RealAuthenticationPostDialogBindingImpl extends RealAuthenticationPostDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from the progress bar at 1 to the cancel text at 7; the constructor reads them
        // back by these numbers.
        sViewsWithIds.put(R.id.pb_check_user_loading, 1);
        sViewsWithIds.put(R.id.rl_check_user_container, 2);
        sViewsWithIds.put(R.id.tv_check_user_title, 3);
        sViewsWithIds.put(R.id.tv_check_user_content, 4);
        sViewsWithIds.put(R.id.tv_check_user_content_remarks, 5);
        sViewsWithIds.put(R.id.tv_check_user_confirm, 6);
        sViewsWithIds.put(R.id.tv_check_user_cancel, 7);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public RealAuthenticationPostDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RealAuthenticationPostDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes progress and container first, then the texts in cancel, confirm,
        // content, remarks, title order, which here means slots 7, 6, 4, 5, 3.
        super(bindingComponent, root, 0, (ProgressBar)bindings[1], (RelativeLayout)bindings[2], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[3]);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, since the binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = -1L;
}
