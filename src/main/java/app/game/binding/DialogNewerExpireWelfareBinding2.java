/*
 * Concrete binding for dialog_newer_expire_welfare. It finds iv_close and iv_welfare through the
 * id table and passes them to the base class as closeIcon and welfareImage. With no variables, its
 * binding pass only clears dirtyFlags.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

/**
 * Binds dialog_newer_expire_welfare. It has no variables, so running the bindings only clears the
 * flag.
 */
public class DialogNewerExpireWelfareBinding2 extends DialogNewerExpireWelfareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_close takes slot 1 and iv_welfare slot 2; the private constructor reads the same indexes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_welfare, 2);
    }

    /**
     * The value -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogNewerExpireWelfareBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root at slot 0 plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogNewerExpireWelfareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: slot 1 becomes closeIcon and slot 2 becomes welfareImage in the base
        // constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables, so any id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pass, because there is nothing to bind.
            dirtyFlags = 0L;
        }
    }
}
