/*
 * Connects the sign-success pop-up layout to SignSuccessPopBinding: mapBindings builds a nine-slot
 * array, and slot 0 (the root) goes to the superclass along with slots 1 to 8 instead of being
 * kept in a field here. The constructor then clears the tag of the inherited rootLayout, registers
 * the binding on the root and marks it dirty. No variable is bound, so executeBindings only resets
 * mDirtyFlags.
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

/** The binding of dialog_sign_successfully_pop: it only finds its views; the dialog fills them. */
public class DialogSignSuccessfullyPopBinding extends SignSuccessPopBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.tv_reward_double_take, 2);
        sViewsWithIds.put(R.id.tv_available_beans, 3);
        sViewsWithIds.put(R.id.tv_available_card, 4);
        sViewsWithIds.put(R.id.tv_sign_beans, 5);
        sViewsWithIds.put(R.id.tv_sign_card, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.view_close, 8);
    }

    public DialogSignSuccessfullyPopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogSignSuccessfullyPopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout and slot 8 to RelativeLayout, so the root and view_close
        // must keep those types in the layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RelativeLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[8]);
        // Clears the layout tag before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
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
            // Any non-zero value means a rebind is pending; requestRebind schedules
            // executeBindings to clear it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
