/*
 * Builds everything in one pass. The public constructor maps eight slots with mapBindings. The
 * array constructor passes seven views to the superclass, keeps the root, clears the root's tag
 * and links the binding to it. No variables are bound, so each rebind only resets mDirtyFlags
 * under this object's lock.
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

import com.torvenix.pellanix.appcenter.R;

/** The binding of R.layout.fragment_zero_yuan_zone: the tab row (four tabs) and the page container below. No variables. */
public class FragmentZeroYuanZoneBinding extends ZeroYuanZoneFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_zero_yuan_content, 1);
        sViewsWithIds.put(R.id.fl_zero_yuan_tab, 2);
        sViewsWithIds.put(R.id.tv_tab_first, 3);
        sViewsWithIds.put(R.id.tv_tab_second, 4);
        sViewsWithIds.put(R.id.tv_tab_third, 5);
        sViewsWithIds.put(R.id.tv_tab_fourth, 6);
        // fragment_container takes the highest slot, 7, which is why mapBindings gets a size of 8.
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentZeroYuanZoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments to the superclass are not in slot order: slot 6 comes before slots 4 and 5.
     * All three are TextViews, so moving one would still compile and run but would hand a
     * different tab to that parameter.
     */
    public FragmentZeroYuanZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 内容区（加载页包住它） 1, 标签栏容器 2, 四个标签 3-6, 标签页容器 7
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[7],
                (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[5]);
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
            // 1 is the only flag value this binding sets; any nonzero value reads as a pending
            // rebind.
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
