/*
 * Binds a FrameLayout root holding one RecyclerView and sets nothing on it. The constructor maps
 * two views, gives the list to the base class and calls invalidateAll, whose rebind runs
 * executeBindings to clear the flag.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * No includes and no observed fields. Bit 1 is the only dirty flag.
 */
public class FragmentMessageSysSublistBinding extends MessageSysSublistBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // The list sits in slot 1 and the root in slot 0, which is why mapBindings gets 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentMessageSysSublistBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, sViewsWithIds));
    }

    public FragmentMessageSysSublistBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.mboundView0 = (FrameLayout) objArr[0];
        // Drops the tag mapBindings used to find the root; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no views to update, the rebind only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and the value is not kept.
        return true;
    }
}
