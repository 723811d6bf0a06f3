/*
 * Connects both buttons of its layout to one ClickHandler and leaves the two text inputs unbound.
 * setVariable and setViewModel store the handler, set dirty bit 0x1 and request a rebind.
 * executeBindings later reads the handler, wraps it in a reused ViewModelClickListener and
 * installs that listener on both buttons. Dirty bit 0x2 marks a full invalidation, so the 0x3 mask
 * in executeBindings reacts to either bit.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.usercenter.config.BindingVariables;

public class FragmentUpdateTelBinding extends UpdateTelFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two inputs are found by id, in slots 3 and 4. Slots 1 and 2 hold the buttons, found
        // through their binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.id_et_fragment_updateTel_inputTel, 3);
        sViewsWithIds.put(R.id.id_et_fragment_updateTel_inputIdentifyingCode, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public ViewModelClickListener mViewModelClickListener;

    public FragmentUpdateTelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentUpdateTelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3. Both are cast to the same type, so the compiler cannot
        // catch an order that differs from the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Clears the lookup tags on the bound views and the root, then stores this binding on
        // root.
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, separate from the handler bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingVariables.handler is accepted. Any other id returns false and changes
        // nothing.
        if (BindingVariables.handler == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending full-invalidation bit, so the next executeBindings still sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a handler set during
        // binding raises new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = this.viewModel;
        ViewModelClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null. Both buttons then get
                // setOnClickListener(null), which removes their click handling.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ViewModelClickListener()) : mViewModelClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(viewModelClickListener);
            this.submitButton.setOnClickListener(viewModelClickListener);
        }
    }
    // callback impls
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returns null for a null value, so a cleared handler yields no listener. Otherwise it
         * returns this, for chaining.
         */
        public ViewModelClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through, which is the only way the shared handler receives
            // which button fired.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
