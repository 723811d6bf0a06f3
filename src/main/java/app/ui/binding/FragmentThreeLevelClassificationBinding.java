/*
 * Holds direct references to the three-level classification page's views, filled once when the
 * binding is built and never reassigned. The public constructor finds the six id'd views and the
 * root with mapBindings. The array constructor casts each slot into its field, clears the root's
 * tag and registers the binding on the root. With no variables to bind, the rebind cycle only sets
 * and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

/** The binding of R.layout.fragment_three_level_classification: the categories down the side, the sub-category and size filter row, the games below. No variables. */
public class FragmentThreeLevelClassificationBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_classify, 1);
        sViewsWithIds.put(R.id.classify_content, 2);
        sViewsWithIds.put(R.id.ll_filter, 3);
        sViewsWithIds.put(R.id.ll_sub_type, 4);
        sViewsWithIds.put(R.id.tv_package_size, 5);
        // These slot numbers, 1 to 6, must match the indexes read in the array constructor,
        // because both refer to the same array.
        sViewsWithIds.put(R.id.fl_filter, 6);
    }
    @NonNull
    public final RecyclerView rvClassify;
    @NonNull
    public final LinearLayout classifyContent;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llSubType;
    @NonNull
    public final TextView tvPackageSize;
    @NonNull
    public final FrameLayout flFilter;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentThreeLevelClassificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentThreeLevelClassificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0);
        this.rvClassify = (RecyclerView) bindings[1];
        this.classifyContent = (LinearLayout) bindings[2];
        this.llFilter = (LinearLayout) bindings[3];
        this.llSubType = (LinearLayout) bindings[4];
        this.tvPackageSize = (TextView) bindings[5];
        this.flFilter = (FrameLayout) bindings[6];
        // The root comes from slot 0 and is read after the other fields. Every field is final, so
        // each must be assigned exactly once in this constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything stale. executeBindings has no per-view work, so a single bit is
            // enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
