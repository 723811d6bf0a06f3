/*
 * Looks up the views of a real-name anti-addiction page and stores a view model, with no data
 * expressions to bind. setViewModel only keeps the reference: it neither sets a flag nor requests
 * a rebind. The flags serve only so that hasPendingBindings reports true after invalidateAll until
 * the next executeBindings clears them.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.RealNameAntiAddictionVM;

/**
 * The binding of activity_real_name_anti_addiction: it finds the views and holds the view model;
 * the page writes the name and ID lines and sets the button's listener itself.
 */
public class ActivityRealNameAntiAddictionBinding extends RealNameAntiAddictionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 7 are these seven views, which is why mapBindings is asked
     * for 8 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_real_name_again, 2);
        sViewsWithIds.put(R.id.tv_real_name_info_label, 3);
        sViewsWithIds.put(R.id.tv_real_name_id_card, 4);
        sViewsWithIds.put(R.id.tv_real_name_name, 5);
        sViewsWithIds.put(R.id.tv_real_name_status, 6);
        sViewsWithIds.put(R.id.tv_real_name_warning, 7);
    }

    public ActivityRealNameAntiAddictionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityRealNameAntiAddictionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange gets no registrations to report.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable RealNameAntiAddictionVM vm) {
        this.mViewModel = vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false
            // until the next invalidateAll.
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
        // Any other variable id returns false, so the caller knows it does not belong to this
        // layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RealNameAntiAddictionVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
