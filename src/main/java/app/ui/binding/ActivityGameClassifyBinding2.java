/*
 * Binds activity_game_classify's root and four id-mapped views into the superclass, whose fields
 * hold them. The public constructor maps five slots. The other constructor hands slots 1 to 4 to
 * the superclass, keeps slot 0 as the root and requests a rebind. With no variables and no
 * observed fields, mDirtyFlags is the only state this class keeps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/** The binding of R.layout.activity_game_classify: views only, no variables. */
public class ActivityGameClassifyBinding2 extends ActivityGameClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_game_classify, 3);
        sViewsWithIds.put(R.id.view_mask, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameClassifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: slot 0 for the root plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityGameClassifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the LinearLayout at slot 3 before the scroll view at slot 2; the
        // order follows its parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped, then setRootTag ties the
        // root to this binding.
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

    /**
     * The initializer runs right after super(...), so invalidateAll in the constructor replaces
     * this value with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
