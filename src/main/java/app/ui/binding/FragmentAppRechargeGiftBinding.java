/*
 * Gives the recharge-gift page its list view. A two-slot array is filled by id, with the root at
 * slot 0 and gift_list at 1, and the list is passed on to the base class. The view model given to
 * setGift is kept in mGift and nothing more. The pending-rebind flag is set to 1 by invalidateAll
 * and reset to 0 by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.appdetails.comment.RechargeGiftViewModel;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of fragment_app_recharge_gift: the root in slot 0, its list in slot 1.
 */
public class FragmentAppRechargeGiftBinding extends AppRechargeGiftBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // gift_list takes slot 1, the index the constructor casts.
        viewsWithIds.put(R.id.gift_list, 1);
    }

    public long dirtyFlags = -1;

    public FragmentAppRechargeGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root and this one id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public FragmentAppRechargeGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast expects a RecyclerView at gift_list and throws ClassCastException on any other
        // widget.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGift(@Nullable RechargeGiftViewModel gift) {
        // Keeps the model only; it neither marks the binding dirty nor asks for a rebind.
        this.mGift = gift;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from mGift, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, even the view model's, so setGift is the way to supply it.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
