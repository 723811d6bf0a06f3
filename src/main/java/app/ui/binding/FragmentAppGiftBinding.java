/*
 * Binds the gift page to its list: a two-slot array holds the root at 0 and the list at 1, and the
 * list goes to the base class. setGift only stores the view model in mGift and schedules nothing.
 * The rebind cycle just moves dirtyFlags from 1, set by invalidateAll, to 0 in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.appdetails.comment.AppGiftVM;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of fragment_app_gift: the root in slot 0, its list in slot 1.
 */
public class FragmentAppGiftBinding extends AppGiftBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The only id; the constructor reads it back as bindings[1].
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    public long dirtyFlags = -1;

    public FragmentAppGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public FragmentAppGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at recycler_view that is not a RecyclerView makes this cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGift(@Nullable AppGiftVM gift) {
        // Only stored: no flag is set and no rebind is requested, so nothing on screen is changed
        // by this call.
        this.mGift = gift;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions in the layout, a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No variable id is accepted here, so callers reach mGift through setGift.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
