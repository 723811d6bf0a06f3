/*
 * Binds a layout whose root is a GrayFrameLayout and fills the twelve views declared by
 * FragmentHomeRecommendBinding. These are a refresh container and a list, plus several image,
 * RelativeLayout and text views for the newcomer, main and expiry panels. Construction maps the
 * root into a thirteen-slot array, casts every slot to the type the parent expects, keeps the
 * root, records the binding on it and calls invalidateAll. executeBindings writes nothing into the
 * views and only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout;

public class WelfareBinding extends FragmentHomeRecommendBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Twelve ids in slots 1 to 12 plus the root in slot 0 give the 13 passed to mapBindings.
        viewsWithIds.put(R.id.refresh_layout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.iv_welfare_new_comers, 3);
        viewsWithIds.put(R.id.iv_welfare_new_comers_icon, 4);
        viewsWithIds.put(R.id.iv_welfare_new_comers_close, 5);
        viewsWithIds.put(R.id.rl_welfare_container, 6);
        viewsWithIds.put(R.id.iv_main_welfare, 7);
        viewsWithIds.put(R.id.iv_welfare_main_close, 8);
        viewsWithIds.put(R.id.tv_count_down, 9);
        viewsWithIds.put(R.id.rl_welfare_newbie_expire, 10);
        viewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 11);
        viewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 12);
    }
    // views
    @NonNull
    public final GrayFrameLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public WelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public WelfareBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The order follows the parent's parameters, not slot numbers. tv_count_down maps to 9, so
        // bindings[9] is cast to TextView and becomes the eleventh argument, just before
        // tv_welfare_newbie_expire_time from slot 12.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout = (com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so the binding reports pending work until
        // executeBindings has run once.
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
