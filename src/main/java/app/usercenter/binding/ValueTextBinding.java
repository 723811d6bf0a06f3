/*
 * Binds one optional string to a ConstraintLayout root and its value text view. The text is shown
 * in the view, and both views receive a flag saying whether the text is empty. setText records a
 * dirty bit and requests a rebind. executeBindings later takes and clears the flags under the lock
 * and applies the text only when a relevant bit is set.
 */
package app.usercenter.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdaptersKt;
import app.usercenter.config.BindingVariables;

public class ValueTextBinding extends TextBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =  null;
    
    @NonNull
    public final ConstraintLayout constraintLayout;
    // status bit flag
    public long mDirtyFlags = -1L;

    public ValueTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is read as the root layout and slot 1 as the value text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ValueTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		 super(bindingComponent, root, 0
			, (TextView) bindings[1]);
		
    	this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Leaves bit 2 set, so the first executeBindings applies the text even if setText is never
        // called. The field starts at -1L but is overwritten here.
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
       
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
    	boolean variableSet = true;
    	    // Only the text variable is accepted. Any other id returns false and changes nothing,
    	    // and a non-String value would fail the cast.
    	    if (BindingVariables.text == variableId) {
    	        setText((String) variable);
    	    }
        else {
            variableSet = false;
        }
    	    return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
		this.text = text;
		synchronized(this) {
            // ORs in bit 1 rather than assigning, so a pending bit 2 from invalidateAll is kept.
            mDirtyFlags |= 1L; 
         }
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
		long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textGetBoolean = false;

        java.lang.String text = this.text;

        // Mask 3 covers both bits: after invalidateAll the flags are 2, and after setText alone
        // they are 1, so either case gives a non-zero result. For null or zero-length text,
        // isEmpty yields true, and that value is passed to setGone for both views.
        if ((dirtyFlags & 3L) != 0) {
            textGetBoolean = TextUtils.isEmpty(text);
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdaptersKt.setGone(this.constraintLayout, textGetBoolean);
            TextViewBindingAdapter.setText(this.valueView, text);
            BindingAdaptersKt.setGone(this.valueView, textGetBoolean);
        }
    }

}
