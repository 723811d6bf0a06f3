/*
 * Binds a layout with a LinearLayout root holding a horizontal date-tab scroller, its tab row, a
 * refresh container and a list, and fills the views declared by FragmentOpenServiceTodayBinding.
 * Construction maps the root into a five-slot array, casts each slot to its view type, records the
 * binding on the root and marks it dirty. executeBindings later just clears that mark, because
 * nothing is bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class DateTabBinding extends FragmentOpenServiceTodayBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.hsv_date_tab_container, 1);
        viewsWithIds.put(R.id.ll_date_tab, 2);
        viewsWithIds.put(R.id.today_refresh_layout, 3);
        viewsWithIds.put(R.id.today_recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public DateTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the four ids in viewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public DateTabBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slots 4 and 3 are swapped relative to the id order. today_recycler_view in slot 4 is
        // passed third and today_refresh_layout in slot 3 is passed fourth, matching the parent's
        // parameters. Each cast throws ClassCastException if the layout's view at that slot has
        // another type.
        super(bindingComponent, root, 0
                , (android.widget.HorizontalScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
