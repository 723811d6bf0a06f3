/*
 * Builds the developer page's binding by casting six mapped views into the base class and keeping
 * the root layout here. No data is bound, so the dirty flag only records that a pass is due.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Holds the developer page's views, and declares no bindable variables.
 */
public class ActivityDeveloperBinding extends com.torvenix.pellanix.usercenter.databinding.ActivityDeveloperBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot in the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.capture_switch, 2);
        sViewsWithIds.put(R.id.log_switch, 3);
        sViewsWithIds.put(R.id.url_input, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
        sViewsWithIds.put(R.id.info_text, 6);
    }

    /**
     * Taken from slot 0, the root of the inflated layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // status bit flag
    public long mDirtyFlags = -1L;

    public ActivityDeveloperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityDeveloperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the views go to the base constructor in slot order, 1 to
        // 6.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; 1 is the only bit used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        // No observable is registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
