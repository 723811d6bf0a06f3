/*
 * Maps the reward network-error layout into its parent binding. mapBindings fills three slots: the
 * root in slot 0, the title in 1 and the retry text in 2. The second constructor passes them on.
 * invalidateAll sets dirtyFlags to 1 and requestRebind schedules executeBindings, which only
 * resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;

/** Binding of reward_net_work_error: its root layout (slot 0), the title and the retry text. */
public class RewardNetWorkErrorBinding2 extends RewardNetWorkErrorBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_net_error_title, 1);
        viewsWithIds.put(R.id.tv_net_error_retry, 2);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll lowers it to 1.
     */
    public long dirtyFlags = -1;

    public RewardNetWorkErrorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public RewardNetWorkErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the two texts first and the root layout last, so slot 0 goes in third;
        // swapping the TextView slots would swap title and retry.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        errorLayout.setTag(null);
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
