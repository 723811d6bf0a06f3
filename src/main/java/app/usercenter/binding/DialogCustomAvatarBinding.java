/*
 * Maps the custom-avatar dialog layout onto CustomAvatarDialogBinding: mapBindings fills six
 * slots, slots 1 to 5 are handed to the superclass and slot 0 becomes mboundView0. The binding has
 * no variables or observed fields, so invalidateAll just sets mDirtyFlags and schedules a rebind,
 * and executeBindings just clears the flag; both take the instance lock.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of dialog_custom_avatar: it only finds the views (close area, upload row, rules row,
 * choose-default text, limit notice); the dialog sets their listeners itself.
 */
public class DialogCustomAvatarBinding extends CustomAvatarDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // These numbers decide which element of the bindings array each view lands in, and the
        // constructor's casts rely on them: slot 3 must be a RelativeLayout, for example.
        sViewsWithIds.put(R.id.v_custom_avatar_close, 1);
        sViewsWithIds.put(R.id.ll_upload_head_dialog, 2);
        sViewsWithIds.put(R.id.rl_regulations, 3);
        sViewsWithIds.put(R.id.tv_select_default_avatar, 4);
        sViewsWithIds.put(R.id.tv_avatar_limit_notice, 5);
    }

    public DialogCustomAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogCustomAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Reports every variable as set while storing nothing; nothing in this binding reads
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
