/*
 * Concrete binding for dialog_onekey_register that finds five views by id and keeps a single dirty
 * flag without binding any data. mapBindings returns a six-slot array: slot 0 is the LinearLayout
 * root, kept in rootLayout, and slots 1 to 5 hold the views registered in sViewsWithIds. The
 * constructor then invalidates, which marks the binding dirty and requests a rebind that only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OnekeyRegisterDialogBindingImpl extends OnekeyRegisterDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the view's slot in the bindings array; the username view takes slot 2 and
        // the password view slot 3.
        sViewsWithIds.put(R.id.ll_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_dialog_showUsername, 2);
        sViewsWithIds.put(R.id.tv_dialog_showPassword, 3);
        sViewsWithIds.put(R.id.tv_i_know, 4);
        sViewsWithIds.put(R.id.tv_save_to_album, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public OnekeyRegisterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OnekeyRegisterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so slot 3 (tv_dialog_showPassword)
        // goes before slot 2 (tv_dialog_showUsername).
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[5]);
        this.rootLayout = (LinearLayout)bindings[0];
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
        // Accepts any id and stores nothing, as this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = -1L;
}
