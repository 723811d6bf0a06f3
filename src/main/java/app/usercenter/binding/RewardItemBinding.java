/*
 * Binds a ConstraintLayout row holding three text views and shows one String variable, text, in
 * the contentText view. setText or setVariable with BindingVariables.TEXT stores the value, sets
 * bit 0 of mDirtyFlags and requests a rebind. invalidateAll sets bit 1 instead. executeBindings
 * takes a snapshot of the flags under the lock and calls TextViewBindingAdapter.setText when
 * either bit is set. The constructor hands the mapped views to the base class and then invalidates
 * everything, so the first pass always writes the text.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;

public class RewardItemBinding extends RewardItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 has no id here. mapBindings fills it from the view's binding tag, which is how
        // contentText at bindings[1] is found.
        sViewsWithIds.put(R.id.tv_gear, 2);
        sViewsWithIds.put(R.id.tv_reward_content, 3);
    }

    /**
     * -1 sets every bit, so the mask 0x3 in executeBindings matches even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public RewardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, contentText at 1, and the two id-mapped text views at 2 and
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing inside one lock means a setText that arrives while the view is
            // being updated sets bit 0 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so that the check and the write below use the same value.
        java.lang.String text = this.text;

        // bit 0: text changed, bit 1: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the "everything" bit. For example, if setText has already set bit 0, flags
            // become 3, and 3 & 0x3 is non-zero, so the text is written once.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public RewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives tv_gear from slot 2, tv_reward_content from slot 3 and
        // contentText from slot 1, in that order.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the tag that mapBindings used to locate contentText, now that the view is held in
        // a field.
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.TEXT == variableId) {
            // A non-String variable causes a ClassCastException here instead of being ignored.
            setText((java.lang.String) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        // The field is written before the flag is set, so executeBindings never sees bit 0 set
        // without the new value.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the TEXT change before the rebind is scheduled.
        notifyPropertyChanged(BindingVariables.TEXT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
