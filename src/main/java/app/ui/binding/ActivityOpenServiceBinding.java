/*
 * Binds the open-service layout directly on ViewDataBinding and keeps the root LinearLayout, the
 * action bar and the pager in its own fields. mapBindings fills four slots from viewsWithIds; slot
 * 2, the indicator, is mapped but kept in no field. The constructor ends with invalidateAll, which
 * sets dirtyFlags to 1 and requests a rebind. executeBindings only resets the flag to 0, and
 * hasPendingBindings reports whether that has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding for activity_open_service: the action bar and the pager; the title strip is looked up
 * by id. The layout has no variables.
 */
public class ActivityOpenServiceBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 in the mapBindings array; slot 0 is the root LinearLayout.
        viewsWithIds.put(R.id.action_bar, 1);
        viewsWithIds.put(R.id.magic_indicator_open_service, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ViewPager viewPager;

    // dirty flag
    public  long dirtyFlags = -1;

    public ActivityOpenServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ActivityOpenServiceBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Zero observable fields means nothing in this layout is watched for changes, and
        // onFieldChange returns false for any call.
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout's binding tag on the root once the slots are mapped.
        this.rootLayout.setTag(null);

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Reports any variable id as set, though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
