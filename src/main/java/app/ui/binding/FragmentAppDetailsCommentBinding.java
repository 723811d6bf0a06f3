/*
 * Holds the comment tab's refresh layout, list and back-to-top button, found by id into a
 * four-slot array whose slot 0 is the root. The three views reach the base class in reverse slot
 * order. The class keeps a single dirty flag for the binding library: it is set by invalidateAll,
 * cleared by executeBindings and reported by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of fragment_app_details_comment, the detail page's comment tab: the refreshing list of
 * comments and the back-to-top button over it. The root is slot 0.
 */
public class FragmentAppDetailsCommentBinding extends AppDetailsCommentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the refresh layout, 2 the list inside it, 3 the back-to-top image.
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.iv_back_top, 3);
    }

    public long dirtyFlags = -1;

    public FragmentAppDetailsCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public FragmentAppDetailsCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as 3, 2, 1, the order of the base constructor's parameters rather than the slot
        // order; keep each cast paired with its slot when editing.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; 1 is the only flag used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
