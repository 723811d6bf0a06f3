package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Concrete ActivityHomeH5Binding with three id-mapped views and no variables or observed fields.
 */
public class H5GameActivityBindingImpl extends ActivityHomeH5Binding  {

    @e.b.q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @e.b.q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes index 0, so these ids use 1 to 3 and the count passed below is 4.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.magic_h5_game, 2);
        sViewsWithIds.put(R.id.vp_h5_game, 3);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @e.b.o0
    public final android.widget.LinearLayout root;

    public H5GameActivityBindingImpl(@e.b.q0 e.l.l_2 bindingComponent, @e.b.o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public H5GameActivityBindingImpl(e.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Throws ClassCastException unless the layout root is a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        g();
    }

    @Override
    public boolean a(int variableId, @e.b.q0 Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void g() {
        synchronized(this) {
            // Replaces all pending bits with the single bit 0x1 before calling h(). f() then
            // returns true until mDirtyFlags is zeroed, as b() does.
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
