/*
 * Binds a layout whose root is a FrameLayout and fills the ten views declared by BaseHomeBinding,
 * among them a status-bar spacer, a tab indicator, search, download and message icons with badge
 * views, and a ViewPager. The first constructor turns the root into an eleven-slot array using
 * viewsWithIds. The second casts the slots, passes them up, tags the root and triggers an initial
 * rebind. executeBindings sets no view values and only marks the binding clean.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class HomeBinding extends BaseHomeBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the array slot its view will occupy. Slot 0 stays reserved for the root,
        // so ten ids need an array of 11.
        viewsWithIds.put(R.id.status_bar_fix, 1);
        viewsWithIds.put(R.id.magic_indicator_home, 2);
        viewsWithIds.put(R.id.iv_home_search, 3);
        viewsWithIds.put(R.id.iv_home_download, 4);
        viewsWithIds.put(R.id.iv_download_red_point, 5);
        viewsWithIds.put(R.id.iv_home_message, 6);
        viewsWithIds.put(R.id.tv_message_unReadCount, 7);
        viewsWithIds.put(R.id.iv_message_red_point, 8);
        viewsWithIds.put(R.id.vp_home, 9);
        viewsWithIds.put(R.id.tv_to_installed, 10);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public HomeBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the parent's parameter order, which is not slot order. For example,
        // vp_home maps to 9, so bindings[9] is cast to ViewPager and passed last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.torvenix.pellanix.basecommons.view.CustomLottieView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind, so hasPendingBindings reports true until the
        // scheduled executeBindings resets it to 0.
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
