/*
 * Concrete binding for the all-card layout: it finds seven id-bearing views, hands them to the
 * AllCardBinding constructor and wires two click listeners to the view model. setViewModel stores
 * the model and sets the single dirty bit. The next executeBindings takes the model under the
 * lock, clears the flag and installs or removes both listeners. No observable fields are
 * registered, so only a new view model or invalidateAll leads to a rebind in this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM;

import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_all_card: the merge bar's subtitle opens the card description and its
 * button submits the selected cards, both through the view model.
 */
public class ActivityAllCardBinding extends AllCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.card_container, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityAllCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in slot 0 and the table's seven ids in slots 1 to 7, in
        // the order the constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityAllCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5],
                (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AllBmBeanCardVM vm) {
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        AllBmBeanCardVM vm;
        synchronized (this) {
            // Reading the model and clearing the flag in one locked block means a setViewModel
            // that lands after it sets the bit again and gets its own rebind.
            vm = mViewModel;
            mDirtyFlags = 0;
        }
        if (vm != null) {
            // The method references capture this vm, so until the next rebind, clicks still reach
            // the model that was current at binding time. backButton's clicks go to btnSubmit.
            backButton.setOnClickListener(vm::btnSubmit);
            subtitleText.setOnClickListener(vm::cardDescription);
        } else {
            // With no view model, both listeners are removed, so the views do nothing when
            // clicked.
            backButton.setOnClickListener(null);
            subtitleText.setOnClickListener(null);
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
            // Bit 0 is the only flag, and it stands for the view model.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AllBmBeanCardVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }
}
